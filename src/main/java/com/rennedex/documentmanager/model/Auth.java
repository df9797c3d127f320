/*
 * Read-only holder of the login token fields. The class sets none of them, so each stays null or 0
 * until other code fills it.
 */
package com.rennedex.documentmanager.model;

/*
    Model du jeton rendu par le login de l'API
 */

public class Auth {

    String token_type;
    String access_token;
    String refresh_token;
    long expires_in;

    public String getToken_type() {
        return token_type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
