/*
 * Declares the API endpoints as a Retrofit interface: each method maps to a path resolved against
 * the base URL and returns a Call that QueryData enqueues. Form-encoded methods send their
 * parameters as form fields, the two EventRequest methods send an object body, and the details and
 * delete methods put the id in the path. Responses are decoded into Login, Events, Partners or
 * ApiError.
 */
package com.rennedex.documentmanager.network;

import com.rennedex.documentmanager.model.ApiError;
import com.rennedex.documentmanager.model.EventRequest;
import com.rennedex.documentmanager.model.Events;
import com.rennedex.documentmanager.model.Login;
import com.rennedex.documentmanager.model.Partners;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    /*
    Liste des services de gestion des évènements du service de l'API
     */

    @POST("refresh")
    @FormUrlEncoded
    Call<Login> refresh(@Field ("refresh_token") String refreshToken);

    @POST("login")
    @FormUrlEncoded
    Call<Login> login(@Field ("ws_user") String ws_username, @Field ("ws_password") String ws_password, @Field("username") String username, @Field("password") String password);

    @POST("calander/all")
    @FormUrlEncoded
    Call<Events> allEvents(@Field("sort") String sort, @Field("page_size") int page_size, @Field("last_element") long last_element);

    @POST("calander/search")
    @FormUrlEncoded
    Call<Events> searchEvents(@Field("keyword") String keyword, @Field("user") String user, @Field("partner") String partner);

    @POST("calander/create")
    Call<ApiError> createEvent(@Body EventRequest eventRequest);

    /**
     * The id is an int here but a long in the details and delete methods; QueryData passes each
     * one straight through.
     */
    @POST("calander/{id}/update")
    Call<ApiError> updateEvent(@Path("id") int id, @Body EventRequest eventRequest);

    /**
     * Returns the Events wrapper, so the result is read from its data array rather than as a
     * single Event.
     */
    @GET("calander/details/{id}")
    Call<Events> detailsEvent (@Path("id") long id);

    @GET("calander/delete/{id}")
    Call<ApiError> deleteEvent(@Path("id") long id);

    @POST("partner/all")
    @FormUrlEncoded
    Call<Partners> allPartners(@Field("sort") String sort, @Field("page_size") int page_size, @Field("last_element") long last_element);

    /**
     * Retrofit leaves out a form field whose value is null, so a null Boolean or string is not
     * sent at all.
     */
    @POST("partner/create")
    @FormUrlEncoded
    Call<ApiError> createPartner(@Field("name") String name, @Field("address") String address, @Field("email") Boolean emailOptIn, @Field("phone_number") String phoneNumber, @Field("description") String description);

    @POST("partner/update")
    @FormUrlEncoded
    Call<ApiError> updatePartner(@Field("name") String name, @Field("address") String address, @Field("email") Boolean emailOptIn, @Field("phone_number") String phoneNumber, @Field("description") String description);

    @POST("partner/search")
    @FormUrlEncoded
    Call<Partners> searchPartners(@Field("keyword") String keyword);

    @GET("partner/delete/{id}")
    Call<ApiError> deletePartner(@Path("id") long id);

    @GET("partner/details/{id}")
    Call<Partners> detailsPartner (@Path("id") long id);

}
