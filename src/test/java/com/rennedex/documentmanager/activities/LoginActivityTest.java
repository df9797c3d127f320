package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.rennedex.documentmanager.MainActivity;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.network.TokenManager;
import com.rennedex.documentmanager.utils.Globals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.CalendarServer;
import standin.DocumentServer;

/** Sign in, the dashboard it lands on, refusals, and sign out, against both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private DocumentServer documents;
    private CalendarServer calendar;

    @Before
    public void startServers() throws Exception {
        documents = DocumentServer.start(0);
        calendar = CalendarServer.start(0);
        System.setProperty("ws.url", documents.url());
        System.setProperty("api.url", calendar.url());
        Globals.getInstance().setUsername(null);
        Globals.getInstance().setUserFullName(null);
    }

    @After
    public void stopServers() {
        documents.stop();
        calendar.stop();
    }

    /** Waits for the screens' AsyncTasks queued so far (they run one after another), then runs their onPostExecute. */
    static void finishTasks() throws InterruptedException {
        CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
        queued.await(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper while background work runs, until the condition holds or 10 s pass. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    private static LoginActivity signIn(String username, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) login.findViewById(R.id.etUserName)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void signingInOpensTheDashboardWithTheFullNameAndTheCounters() throws Exception {
        final TokenManager tokens = TokenManager.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        final String tokenBefore = tokens.getAccessToken();
        final LoginActivity login = signIn("an.nguyen", "an123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null && tokens.getAccessToken() != null && !tokens.getAccessToken().equals(tokenBefore));
        // The calendar sign-in's token is kept for the calendar calls.
        assertNotNull(tokens.getAccessToken());
        assertNotEquals(tokenBefore, tokens.getAccessToken());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        finishTasks();
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Nguyen Van An", ((TextView) nav.getHeaderView(0).findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_need_processed)).getText().toString());
        assertEquals("6", ((TextView) main.findViewById(R.id.tv_wait_other)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_submitting)).getText().toString());
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithItsMessage() throws Exception {
        final LoginActivity login = signIn("an.nguyen", "wrong");
        finishTasks();
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = signIn("an.nguyen", "");
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signingOutReturnsToTheLoginScreen() throws Exception {
        Globals.getInstance().setUsername("an.nguyen");
        Activity main = Robolectric.setupActivity(MainActivity.class);
        finishTasks();
        main.findViewById(R.id.sign_out).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
