/*
 * Result of API calls that return only an error code and a message.
 */
package com.rennedex.documentmanager.model;

public class ApiError {

    int errorCode;
    String message;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
