/*
 * Response wrapper pairing the API's errorCode and message with an array of events.
 */
package com.rennedex.documentmanager.model;

public class Events {

    int errorCode;
    String message;
    Event[] data;

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public Event[] getData() {
        return data;
    }
}
