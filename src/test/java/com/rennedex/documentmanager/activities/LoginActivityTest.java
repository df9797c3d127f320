/*
 * Robolectric tests that drive LoginActivity against a DocumentServer and a CalendarServer on free
 * ports, whose addresses reach the app as "ws.url" and "api.url". finishTasks and settle are
 * public static helpers that the other activity tests reuse to wait for AsyncTasks and run the
 * main looper. Each test clears the username and full name in Globals first, so the assertions on
 * them see only that test's sign-in.
 */
package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.TextView;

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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.CalendarServer;
import standin.DocumentServer;

/** The sign-in screen against both stand-ins: a seeded user gets in, refusals stay with their messages. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private DocumentServer documents;
    private CalendarServer calendar;

    @Before
    public void startServers() throws Exception {
        documents = DocumentServer.start(0);
        calendar = CalendarServer.start(0);
        // Document service address; it must be set before the screen is built.
        System.setProperty("ws.url", documents.url());
        // Calendar service address, read for the calendar sign-in.
        System.setProperty("api.url", calendar.url());
        // Cleared so a wrong password can be shown to leave the username null.
        Globals.getInstance().setUsername(null);
        Globals.getInstance().setUserFullName(null);
    }

    @After
    public void stopServers() {
        documents.stop();
        calendar.stop();
    }

    /** Waits for the screens' AsyncTasks queued so far (they run one after another), then runs their onPostExecute. */
    public static void finishTasks() throws InterruptedException {
        // The runnable queued behind all earlier tasks on the serial executor runs only after each
        // of them has finished its background work.
        CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(queued::countDown);
        // The wait ends after ten seconds even if the latch is still up; the test's own asserts
        // then show what did not finish.
        queued.await(10, TimeUnit.SECONDS);
        // onPostExecute runs on the main looper, so it must be idled for the results to reach the
        // screens.
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper for the given time, then lets the tasks that it queued finish and hand back their results. */
    public static void settle(java.time.Duration time) throws InterruptedException {
        // idleFor moves the looper clock forward, running what was posted with a delay up to that
        // time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
        // Three rounds, so a task that another task's onPostExecute queues also finishes, up to
        // three deep.
        for (int i = 0; i < 3; i++) {
            finishTasks();
        }
    }

    private static LoginActivity signIn(String username, String password) throws InterruptedException {
        // setupActivity creates, starts and resumes the screen, so its views can be filled in.
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) login.findViewById(R.id.etUserName)).setText(username);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        // The sign-in runs as an AsyncTask; its outcome is shown only after finishTasks.
        finishTasks();
        return login;
    }

    @Test
    public void aSeededUserIsSignedInToBothServicesAndTheDashboardOpens() throws Exception {
        // The calendar token is kept in the "prefs" shared preferences; the one held before
        // sign-in is noted to compare.
        TokenManager tokens = TokenManager.getInstance(RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE));
        String tokenBefore = tokens.getAccessToken();
        // Set so the test can show that sign-in clears them.
        Globals.getInstance().setOTP("123456"); // kept from the previous user's signing
        Globals.getInstance().setTimeMark(System.currentTimeMillis());
        LoginActivity login = signIn("an.nguyen", "an123");

        Intent next = shadowOf(login).getNextStartedActivity();
        // Compared by class name, since this test's package is not that of MainActivity.
        assertEquals("com.rennedex.documentmanager.MainActivity", next.getComponent().getClassName());
        assertEquals("an.nguyen", Globals.getInstance().getUsername());
        assertEquals("Nguyen Van An", Globals.getInstance().getUserFullName());
        assertEquals("", Globals.getInstance().getOTP()); // the new user asks for a code of their own
        assertEquals(0, Globals.getInstance().getTimeMark());
        // The calendar sign-in answers on OkHttp's thread; its token is then kept for the calendar calls.
        for (int i = 0; i < 500 && (tokens.getAccessToken() == null || tokens.getAccessToken().equals(tokenBefore)); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(tokens.getAccessToken());
        // A new token, not the one held before.
        assertNotEquals(tokenBefore, tokens.getAccessToken());
    }

    @Test
    public void aWrongPasswordStaysOnTheLoginScreenWithItsMessage() throws Exception {
        LoginActivity login = signIn("an.nguyen", "wrong");
        // The refusal keeps the login_failed message, and no screen opens.
        assertEquals(login.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        // The username stays null, as cleared in startServers.
        assertNull(Globals.getInstance().getUsername());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = signIn("an.nguyen", "");
        // The login_empty message is shown, and no screen opens.
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
