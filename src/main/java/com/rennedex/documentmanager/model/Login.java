/*
 * Login and refresh response: the API's errorCode and message plus the Auth data returned.
 */
package com.rennedex.documentmanager.model;

public class Login {

    int errorCode;
    String message;
    Auth data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Auth getData() {
        return data;
    }
}
