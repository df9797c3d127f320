/*
 * Gives the rest of the app one place to issue API requests: each static method builds a Call on a
 * shared ApiService and enqueues it, so it returns at once and the result or failure reaches the
 * given Retrofit Callback. The ApiService and TokenManager are static and are set only by the
 * private constructor. That constructor runs once, when the eager instance is created during class
 * initialization.
 */
package com.rennedex.documentmanager.network;

import android.content.Context;

import com.rennedex.documentmanager.activities.LoginActivity;
import com.rennedex.documentmanager.model.ApiError;
import com.rennedex.documentmanager.model.EventRequest;
import com.rennedex.documentmanager.model.Events;
import com.rennedex.documentmanager.model.Login;
import com.rennedex.documentmanager.model.Partners;

import retrofit2.Callback;

public class QueryData {

    /**
     * This initializer must stay before the service and tokenManager declarations, and those must
     * keep no initializer; otherwise class initialization would run the later assignment and reset
     * the values the constructor just set.
     */
    private static QueryData instance = new QueryData();
    private static ApiService service;
    private static TokenManager tokenManager;
    /**
     * Page size of 10 offered to callers; it is public and not final, so a change by one caller is
     * seen by all.
     */
    public static int DEFAULT_LIT_PAGE=10;

    /*
        class pour effectuer des requêtes du client
     */

    private QueryData() {
        // Runs during class initialization, so the context from
        // LoginActivity.getContextOfApplication() must be available before any QueryData method is
        // first called; if this line throws, the class fails to initialize.
        tokenManager = TokenManager.getInstance(LoginActivity.getContextOfApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        // The service is created with tokenManager, and every request method below shares it.
        service = RetrofitBuilder.createServiceWithAuth(ApiService.class, tokenManager);
    }

    public static QueryData getInstance() {
        return instance;
    }

    public static void login(String ws_username, String ws_password, String username, String password, Callback<Login> callback){
        service.login(ws_username,ws_password, username,password).enqueue(callback);
    }

    public static void refresh(String refreshToken, Callback<Login> callback){
        service.refresh(refreshToken).enqueue(callback);
    }

    public static void allEvents(String sort, int page_size, long last_element, Callback<Events> callback){
        service.allEvents(sort,page_size,last_element).enqueue(callback);
    }

    public static void createEvent(EventRequest eventRequest, Callback<ApiError> callback){
        service.createEvent(eventRequest).enqueue(callback);
    }

    public static void searchEvents(String keyword, String user, String partner, Callback<Events> callback){
        service.searchEvents(keyword,user,partner).enqueue(callback);
    }

    public static void updateEvent(int id, EventRequest eventRequest, Callback<ApiError> callback){
        service.updateEvent(id,eventRequest).enqueue(callback);
    }

    public static void deleteEvent(long id, Callback<ApiError> callback){
        service.deleteEvent(id).enqueue(callback);
    }

    public static void detailsEvent(long id, Callback<Events> callback){
        service.detailsEvent(id).enqueue(callback);
    }

    public static void allPartners(String sort, int page_size, long last_element, Callback<Partners> callback){
        service.allPartners(sort,page_size,last_element).enqueue(callback);
    }

    public static void createPartner(String name, String address, Boolean emailOptIn, String phoneNumber, String description, Callback<ApiError> callback){
        service.createPartner(name,address, emailOptIn, phoneNumber, description).enqueue(callback);
    }

    public static void updatePartner(String name, String address, Boolean emailOptIn, String phoneNumber, String description, Callback<ApiError> callback){
        service.updatePartner(name,address, emailOptIn, phoneNumber, description).enqueue(callback);
    }

    public static void searchPartners(String keyword,Callback<Partners> callback){
        service.searchPartners(keyword).enqueue(callback);
    }

    public static void deletePartner(long id, Callback<ApiError> callback){
        service.deletePartner(id).enqueue(callback);
    }

    public static void detailsPartner(long id, Callback<Partners> callback){
        service.detailsPartner(id).enqueue(callback);
    }
}
