/*
 * Checks that both fields are filled, then LoginTask calls Login and looks up the user's staff
 * record off the main thread. onPostExecute sorts three outcomes: a failed call, a refused user,
 * or a full name. On success it writes the session values to Globals and starts the calendar
 * sign-in. That sign-in is asynchronous and not awaited, so MainActivity opens whatever happens to
 * the calendar token. The static application context is set on every onCreate and read by other
 * classes through getContextOfApplication.
 */
package com.rennedex.documentmanager.activities;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rennedex.documentmanager.MainActivity;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.model.Login;
import com.rennedex.documentmanager.network.QueryData;
import com.rennedex.documentmanager.network.TokenManager;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrStaffs;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: signs the user in to the document service, keeps the user name and full name in
 * Globals, signs in to the calendar API (its token kept by TokenManager) and opens the dashboard.
 */
public class LoginActivity extends AppCompatActivity {
    private static final String WS_USER = "YOUR_API_KEY";
    private static final String WS_PASSWORD = "YOUR_SECRET_KEY";

    /**
     * Stays null until the first onCreate of this activity has run.
     */
    private static Context contextOfApplication;

    EditText etUserName;
    EditText etPassword;
    Button btnLogin;

    /**
     * The application context kept by the last onCreate; QueryData reads its preferences.
     */
    public static Context getContextOfApplication() {
        return contextOfApplication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        contextOfApplication = getApplicationContext();

        etUserName = findViewById(R.id.etUserName);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the user name is trimmed; spaces in the password are kept as typed.
                String username = etUserName.getText().toString().trim();
                String password = etPassword.getText().toString();
                if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, R.string.login_empty, Toast.LENGTH_LONG).show();
                    return;
                }
                new LoginTask(username, password).execute();
            }
        });
    }

    /**
     * Signs in to the calendar API with the same credentials and keeps the answer's token.
     */
    private void loginCalendar(String username, String password) {
        // Nothing waits for this answer: the dashboard is already opening, so the token may be
        // saved later or not at all.
        QueryData.login(WS_USER, WS_PASSWORD, username, password, new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                Login login = response.body();
                // Retrofit gives a null body for unsuccessful HTTP responses, so such a response
                // takes the logging branch and saves no token.
                if (login != null && login.getData() != null) {
                    TokenManager.getInstance(getSharedPreferences("prefs", Context.MODE_PRIVATE)).saveToken(login.getData());
                } else {
                    Log.d("Calendar login", "refused: " + response.code());
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                Log.d("Calendar login", "failed: " + t.getMessage());
            }
        });
    }

    /**
     * Calls Login off the main thread and, when it succeeds, reads the user's staff record for the
     * full name. The result is null when the call failed, "" when the service refused the user.
     */
    private class LoginTask extends AsyncTask<Void, Void, String> {
        private final String username;
        private final String password;

        LoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        protected String doInBackground(Void... voids) {
            JUVWebServiceSoap service = new JUVWebServiceSoap();
            try {
                Integer result = service.Login(WS_USER, WS_PASSWORD, username, password);
                // Any result other than 1, or none, counts as a refusal and becomes "", which
                // shows login_failed.
                if (result == null || result != 1) {
                    return "";
                }
                // The user name is sent as the single staff code to look up.
                JUVArrayOfString codes = new JUVArrayOfString();
                codes.add(username);
                JUVArrayOfHrStaffs staffs = service.LoadListStaff(WS_USER, WS_PASSWORD, codes);
                // When no staff record comes back, the user name itself is shown as the full name.
                return (staffs != null && staffs.size() > 0) ? staffs.get(0).fullName : username;
            } catch (Exception ex) {
                ex.printStackTrace();
                // Any exception gives null, which shows login_error, a different message from a
                // refusal.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String fullName) {
            if (fullName == null) {
                Toast.makeText(LoginActivity.this, R.string.login_error, Toast.LENGTH_LONG).show();
                return;
            }
            if (fullName.isEmpty()) {
                Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_LONG).show();
                return;
            }
            Globals g = Globals.getInstance();
            g.setUsername(username);
            g.setUserFullName(fullName);
            // Each successful login clears the OTP and time mark left from any earlier session.
            g.setOTP("");
            g.setTimeMark(0);
            loginCalendar(username, password);
            // This activity is not finished, so Back from MainActivity returns to the login form.
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
        }
    }
}
