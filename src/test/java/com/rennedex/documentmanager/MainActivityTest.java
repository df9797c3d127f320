/*
 * Runs MainActivity under Robolectric against a DocumentServer on a free port, reached through the
 * ws.url property. Before each test, openDashboard puts the username and full name into the
 * Globals singleton, builds the activity and waits for its background loads through
 * LoginActivityTest.finishTasks. The tests then read the drawer header and the three counters,
 * click each listed button and drawer entry and check which activity it starts, and sign out.
 */
package com.rennedex.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.rennedex.documentmanager.activities.CreateDoc;
import com.rennedex.documentmanager.activities.LoginActivity;
import com.rennedex.documentmanager.activities.MyDocsActivity;
import com.rennedex.documentmanager.activities.ProcessDocsActivity;
import com.rennedex.documentmanager.activities.LoginActivityTest;
import com.rennedex.documentmanager.utils.Globals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.DocumentServer;

/** The dashboard of a signed-in user against the document stand-in: drawer name, counters, sign out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private DocumentServer documents;
    private MainActivity main;

    @Before
    public void openDashboard() throws Exception {
        // Port 0 takes any free port, and url() reports the one chosen, so ws.url can only be set
        // after start.
        documents = DocumentServer.start(0);
        System.setProperty("ws.url", documents.url());
        // Set before the activity is built, so that it is signed in from its first screen onward;
        // the drawer header must show this full name.
        Globals.getInstance().setUsername("an.nguyen");
        Globals.getInstance().setUserFullName("Nguyen Van An");
        main = Robolectric.setupActivity(MainActivity.class);
        // Lets the loads the activity started while it was created finish before any test reads
        // the screen.
        LoginActivityTest.finishTasks();
    }

    @After
    public void stopServer() {
        documents.stop();
    }

    @Test
    public void theDrawerShowsTheFullNameAndTheCountersComeFromTheService() {
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertEquals("Nguyen Van An", ((TextView) nav.getHeaderView(0).findViewById(R.id.tvUserName)).getText().toString());
        // These counts come from the DocumentServer's data for an.nguyen, so changing that data
        // changes the expected texts.
        assertEquals("5", ((TextView) main.findViewById(R.id.tv_need_processed)).getText().toString());
        assertEquals("6", ((TextView) main.findViewById(R.id.tv_wait_other)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_submitting)).getText().toString());
    }

    @Test
    public void everyButtonAndDrawerEntryOpensItsScreen() throws InterruptedException {
        // Pairs of a view id and the activity class it should start; only the class name is
        // checked, so the entries that open MyDocsActivity pass alike whatever extras they carry.
        Object[][] entries = {
                {R.id.btn_my_docs, MyDocsActivity.class}, {R.id.btn_my_schedule, List_Schedule.class},
                {R.id.btn_process_docs, ProcessDocsActivity.class}, {R.id.btn_create_docs, CreateDoc.class},
                {R.id.btn_need_process, ProcessDocsActivity.class}, {R.id.btn_wait_other, MyDocsActivity.class},
                {R.id.btn_submitting, MyDocsActivity.class}, {R.id.create_schedule_item, CreateSchedule.class},
                {R.id.list_schedule, List_Schedule.class}, {R.id.nav_createdoc, CreateDoc.class},
                {R.id.nav_alldoc, MyDocsActivity.class}, {R.id.nav_sharewithme, MyDocsActivity.class},
                {R.id.nav_sharebyme, MyDocsActivity.class}};
        for (Object[] entry : entries) {
            main.findViewById((Integer) entry[0]).performClick();
            // Runs pending work for up to two seconds, so a click that starts its screen only
            // after a background step has done so by the time of the check.
            LoginActivityTest.settle(Duration.ofSeconds(2));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity started by its own click.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void signingOutReturnsToTheLoginScreen() {
        main.findViewById(R.id.sign_out).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with the flag checks that CLEAR_TASK is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Signing out also clears the username held in Globals.
        assertNull(Globals.getInstance().getUsername());
    }
}
