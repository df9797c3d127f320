/*
 * Robolectric tests for MyDocsActivity against a DocumentServer with "an.nguyen" signed in through
 * Globals. open builds the screen and runs its delayed load, ids reads the document ids the screen
 * holds and checks them against the adapter, and row scrolls to a position and returns its bound
 * view holder. One test walks the toolbar spinner filters; the other deletes a draft, is refused
 * on a sent document, and checks both outcomes on the server through LoadMyDocuments.
 */
package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import standin.DocumentServer;

/** My documents: the list, a filter of the toolbar spinner, and deleting from the list. */
@RunWith(RobolectricTestRunner.class)
public class MyDocsActivityTest {
    private DocumentServer server;

    @Before
    public void startServer() throws Exception {
        server = DocumentServer.start(0);
        // The address must be set before the screen is built, since its load reads it.
        System.setProperty("ws.url", server.url());
        Globals.getInstance().setUsername("an.nguyen");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static MyDocsActivity open() throws InterruptedException {
        MyDocsActivity activity = Robolectric.buildActivity(MyDocsActivity.class).setup().get();
        // One second of looper time lets the posted load run, and settle then waits for its
        // AsyncTask.
        LoginActivityTest.settle(java.time.Duration.ofSeconds(1)); // the delayed load
        return activity;
    }

    private static List<Long> ids(MyDocsActivity activity) {
        RecyclerView rcv = activity.findViewById(R.id.recycler_my_docs);
        // The screen's myDocs list and the adapter must agree in size, or the ids read would not
        // be what is shown.
        assertEquals(activity.myDocs.size(), rcv.getAdapter().getItemCount());
        List<Long> ids = new ArrayList<>();
        for (JUVDocuments doc : activity.myDocs) {
            // The ids keep list order, so the tests can check the sort.
            ids.add(doc.id);
        }
        return ids;
    }

    private static RecyclerView.ViewHolder row(MyDocsActivity activity, int position) throws InterruptedException {
        RecyclerView rcv = activity.findViewById(R.id.recycler_my_docs);
        // Scrolling makes the row at that position get bound; settle with zero time runs the
        // layout that follows.
        rcv.scrollToPosition(position);
        LoginActivityTest.settle(java.time.Duration.ZERO);
        // Null if that position has no view yet.
        return rcv.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void defaultListThenNeedProcessedThenReceivedFilter() throws InterruptedException {
        MyDocsActivity activity = open();
        // an's own documents of the last month, newest first
        assertEquals(Arrays.asList(101L, 103L, 102L, 105L, 106L, 104L), ids(activity));
        // The row cuts the title short: "Stationery purchase for Q3" shows as "Stationery purchase
        // for ...".
        assertEquals("Stationery purchase for ...", ((TextView) row(activity, 0).itemView.findViewById(R.id.name_doc)).getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The filter spinner lives as the action view of the toolbar's filter menu item.
        Spinner filter = (Spinner) toolbar.getMenu().findItem(R.id.action_filter).getActionView();
        // Position 10 of the drop-down is "Need processed ", trailing space included.
        TextView needProcessed = filter.getAdapter().getDropDownView(10, null, filter).findViewById(android.R.id.text1);
        assertEquals("Need processed ", needProcessed.getText().toString());
        needProcessed.performClick();
        // The filtered load runs as the unfiltered one does, so it needs the same settling.
        LoginActivityTest.settle(java.time.Duration.ofSeconds(1));

        // processing documents where it is an's turn to sign
        assertEquals(new HashSet<>(Arrays.asList(201L, 202L, 203L, 204L, 205L)), new HashSet<>(ids(activity)));

        // "My Received Docs" after another filter lists what it lists when picked first
        filter.getAdapter().getDropDownView(8, null, filter).findViewById(android.R.id.text1).performClick();
        LoginActivityTest.settle(java.time.Duration.ofSeconds(1));
        // Only document 211 is listed.
        assertEquals(Arrays.asList(211L), ids(activity));
    }

    @Test
    public void deletesADraftAndRefusesASentDocument() throws Exception {
        MyDocsActivity activity = open();

        // A long press on a row asks before deleting.
        row(activity, 0).itemView.performLongClick(); // 101, a draft
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure to delete this doc: Stationery purchase for Q3", shadowOf(confirm).getMessage().toString());
        // The positive button confirms, and the delete call starts.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Zero time is enough here, since the delete does not wait on a delayed post.
        LoginActivityTest.settle(java.time.Duration.ZERO);

        assertEquals("Successfully deleted doc: Stationery purchase for Q3", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // 101 is gone from the list, and the order of the rest is kept.
        assertEquals(Arrays.asList(103L, 102L, 105L, 106L, 104L), ids(activity));
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        List<JUVDocuments> drafts = ws.LoadMyDocuments("YOUR_API_TOKEN", "YOUR_APP_SECRET", "an.nguyen", 0, "", "", "", -1, "1");
        // The query the test calls drafts now gives only 102, so 101 was removed on the server,
        // not just from the screen.
        assertEquals(1, drafts.size());
        assertEquals(Long.valueOf(102), drafts.get(0).id);

        // After the delete, position 4 holds 104 (103, 102, 105, 106, 104).
        row(activity, 4).itemView.performLongClick(); // 104, sent
        assertEquals("Does not allow to delete the sent/processing/rejected/destroyed docs",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refusal leaves the list at five documents.
        assertEquals(5, ids(activity).size());
        List<JUVDocuments> sent = ws.LoadMyDocuments("YOUR_API_TOKEN", "YOUR_APP_SECRET", "an.nguyen", 0, "", "", "", 4, "-1");
        assertEquals(1, sent.size());
        // 104 is still on the server.
        assertTrue(sent.get(0).id == 104L);
    }
}
