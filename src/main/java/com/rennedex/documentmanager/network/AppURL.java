/*
 * Defines a single shared constant holding the HTTP API's base address.
 */
package com.rennedex.documentmanager.network;

public class AppURL {

    /**
     * Plain HTTP on port 8000, ending in "/api" with no trailing slash.
     */
    public static final String baseUrlApi = "http://api.example:8000/api";
}
