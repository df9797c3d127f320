/*
 * Drives the document search flow end to end under Robolectric against a local DocumentServer. The
 * helper fills the search form and clicks search, then builds the results activity from the intent
 * the form started and waits for its delayed service call. The first test checks the name filter,
 * that tapping a result opens the detail screen with that document's id, and that back from detail
 * reopens the results screen through CLEAR_TOP. The second test checks that a signed-PDF result
 * goes to the PDF viewer instead.
 */
package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVDocuments;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.DocumentServer;

/** The search form, its results, and opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchDocsActivityTest {
    /**
     * Each test starts its own server and stops it in teardown, so no state carries between tests.
     */
    private DocumentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server bind any free port, so its address is read back through url()
        // rather than fixed.
        server = DocumentServer.start(0);
        // Set before any activity is built, so the screens' service calls reach this test's
        // server.
        System.setProperty("ws.url", server.url());
        // The Globals singleton outlives a single test, so every setup sets the user again.
        Globals.getInstance().setUsername("an.nguyen");
    }

    @After
    public void stopServer() {
        // Stopping here frees the port and ends the server's threads before the next test starts
        // its own.
        server.stop();
    }

    /**
     * docStatus is a spinner position, not a status value. The returned activity is built from the
     * exact intent the form started, so its extras are the ones the form wrote.
     */
    private static SearchDocsResultActivity search(String name, int docStatus) throws InterruptedException {
        SearchDocsActivity form = Robolectric.buildActivity(SearchDocsActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.edt_doc_name)).setText(name);
        ((Spinner) form.findViewById(R.id.spinner_doc_status)).setSelection(docStatus);
        form.findViewById(R.id.btn_search_docs).performClick();
        // Robolectric records the started intent but does not launch it, so the results activity
        // has to be built by hand from it.
        Intent search = shadowOf(form).getNextStartedActivity();
        assertEquals(SearchDocsResultActivity.class.getName(), search.getComponent().getClassName());

        SearchDocsResultActivity results = Robolectric.buildActivity(SearchDocsResultActivity.class, search).setup().get();
        // The results only appear once this one-second wait lets the screen's posted search run.
        LoginActivityTest.settle(java.time.Duration.ofSeconds(1));
        return results;
    }

    @Test
    public void searchByNameShowsOnlyTheMatchesAndOpensOne() throws Exception {
        // With spinner position 0, the name fragment alone decides the matches, and the assertion
        // also fixes their order.
        SearchDocsResultActivity results = search("ing", 0);
        List<String> names = new ArrayList<>();
        for (JUVDocuments doc : results.myDocs) {
            names.add(doc.document_name);
        }
        assertEquals(Arrays.asList("Annual team building trip", "Meeting room booking rules"), names);

        RecyclerView rcv = results.findViewById(R.id.recycler_my_docs);
        // Lets queued main-thread work run so the rows are bound. Otherwise
        // findViewHolderForAdapterPosition could return null.
        LoginActivityTest.settle(java.time.Duration.ZERO);
        rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LoginActivityTest.settle(java.time.Duration.ZERO); // the content fields, fetched in the background
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(DocDetailSearchActivity.class.getName(), open.getComponent().getClassName());
        // The document id travels as a String extra, not a number.
        assertEquals("103", open.getStringExtra("document_id"));

        // Back returns to the results screen below, which CLEAR_TOP hands the intent to
        DocDetailSearchActivity detail = Robolectric.buildActivity(DocDetailSearchActivity.class, open).setup().get();
        // Back starts an activity rather than only finishing, which is why a started intent is
        // expected next.
        detail.onBackPressed();
        Intent back = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchDocsResultActivity.class.getName(), back.getComponent().getClassName());
        // Masking tests for the CLEAR_TOP bit alone, so other flags on the intent do not affect
        // the check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TOP with a singleTop target means the existing results instance receives the
        // intent instead of a new one being created.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, results.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
    }

    @Test
    public void aResultWithASignedPdfOpensThePdfViewer() throws InterruptedException {
        SearchDocsResultActivity results = search("ACME", 4); // Documents need processed
        RecyclerView rcv = results.findViewById(R.id.recycler_my_docs);
        LoginActivityTest.settle(java.time.Duration.ZERO);
        rcv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The PDF request is posted after the content fields arrive, so a zero settle is followed
        // by a one-second one.
        LoginActivityTest.settle(java.time.Duration.ZERO); // the content fields, then the delayed PDF request
        LoginActivityTest.settle(java.time.Duration.ofSeconds(1));
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(ViewPdf2Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("202", open.getStringExtra("id"));
        // Only the suffix is checked because the host and port change with each server start.
        assertTrue(open.getStringExtra("url").endsWith("/API/Pdf/202.pdf"));
    }
}
