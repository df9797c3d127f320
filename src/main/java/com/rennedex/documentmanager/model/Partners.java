/*
 * Response wrapper pairing the API's errorCode and message with an array of partners.
 */
package com.rennedex.documentmanager.model;

public class Partners {

    int errorCode;
    String message;
    Partner[] data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Partner[] getData() {
        return data;
    }
}
