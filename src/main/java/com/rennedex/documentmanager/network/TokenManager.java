/*
 * Keeps the API login tokens in SharedPreferences behind one process-wide instance: saveToken
 * stores the access and refresh tokens, and getAccessToken reads the access token back, or null
 * when none is stored.
 */
package com.rennedex.documentmanager.network;

import android.content.SharedPreferences;

import com.rennedex.documentmanager.model.Auth;

/*
    Garde le jeton du login de l'API dans les preferences
 */

public class TokenManager {

    private static TokenManager INSTANCE = null;
    private SharedPreferences prefs;

    private TokenManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Only the first call's preferences are kept; later calls get that same instance whatever
     * preferences they pass.
     */
    public static synchronized TokenManager getInstance(SharedPreferences prefs) {
        if (INSTANCE == null) {
            INSTANCE = new TokenManager(prefs);
        }
        return INSTANCE;
    }

    public void saveToken(Auth token) {
        prefs.edit().putString("ACCESS_TOKEN", token.getAccess_token())
                .putString("REFRESH_TOKEN", token.getRefresh_token()).commit();
    }

    public String getAccessToken() {
        return prefs.getString("ACCESS_TOKEN", null);
    }

}
