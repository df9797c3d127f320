/*
 * Robolectric tests for the documents-to-process list, signing and rejecting with an OTP,
 * promulgating to chosen staff, and searching for documents to process, each against a fresh
 * DocumentServer. list sets the user in Globals and opens ProcessDocsActivity; tap finds a row by
 * title, waits, clicks it and returns the intent it started; open builds that screen and runs one
 * second of looper time. Outcomes are then checked on the server through LoadDocumentQueue and
 * LoadMyDocuments. Each test clears the OTP and time mark kept in Globals first, since a kept OTP
 * changes what the signing screen shows.
 */
package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.DocumentServer;

/**
 * Documents to process (ProcessDocsActivity, ProcessDocumentViewHolder), signing or rejecting them
 * (ProcessingDocActivity), promulgating (PromulgateDocActivity) and searching them, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProcessDocsTest {
    private DocumentServer server;

    @Before
    public void startServer() throws Exception {
        server = DocumentServer.start(0);
        System.setProperty("ws.url", server.url());
        // A kept OTP hides the OTP button and field, as the half-hour test shows, so every test
        // starts with none.
        Globals.getInstance().setOTP(""); // no OTP kept from another test
        Globals.getInstance().setTimeMark(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs what the screens post for later (their service calls sit behind progress dialogs). */
    private static void later(long millis) throws InterruptedException {
        // settle runs the looper for that time and then waits for the queued AsyncTasks.
        LoginActivityTest.settle(Duration.ofMillis(millis));
    }

    /** The documents to process ("doc_status" 5, as the dashboard opens it) of the user signed in. */
    private static ProcessDocsActivity list(String user, String docStatus) throws InterruptedException {
        // The list loads for whoever Globals holds, so the user must be set before the screen is
        // built.
        Globals.getInstance().setUsername(user);
        ProcessDocsActivity list = Robolectric.buildActivity(ProcessDocsActivity.class,
                new Intent().putExtra("doc_status", docStatus)).setup().get();
        // Ten milliseconds of looper time lets the posted load run.
        later(10);
        return list;
    }

    private static RecyclerView laidOut(Activity screen, int recyclerId) {
        RecyclerView recycler = screen.findViewById(recyclerId);
        // An exact 480 by 2000 size gives every row of these short lists a view; rows without a
        // view have no holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return recycler;
    }

    private static List<String> names(Activity screen, int recyclerId, int nameId) {
        RecyclerView recycler = laidOut(screen, recyclerId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            // Throws NullPointerException if a row lies beyond the laid-out height.
            names.add(((TextView) recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(nameId)).getText().toString());
        }
        return names;
    }

    /** Taps the row of that title once its row has loaded the sign order; gives the screen it starts, if any. */
    private static Intent tap(Activity screen, int recyclerId, String title) throws InterruptedException {
        // A title that is not listed gives -1, and the click below then fails on a null holder.
        int position = names(screen, recyclerId, R.id.name_doc).indexOf(title);
        later(100);
        // Laid out again, since the rows are bound anew once their sign order has loaded.
        laidOut(screen, recyclerId).findViewHolderForAdapterPosition(position).itemView.performClick();
        later(1);
        // Read from the application, which records activities started from any context; null when
        // the tap started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // One second lets the screen's load, which sits behind a progress dialog, finish.
        later(1000);
        return activity;
    }

    private static String lastAlert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void submit(ProcessingDocActivity screen) throws InterruptedException {
        screen.findViewById(R.id.btn_submit).performClick();
        // One second of looper time for the submit call.
        later(1000);
    }

    private static JUVDocumentQueue entryOf(String documentId, String user) throws Exception {
        // The queue entry of that user on that document, or null if the user has no entry.
        for (JUVDocumentQueue entry : new JUVWebServiceSoap().LoadDocumentQueue("YOUR_API_KEY", "YOUR_API_SECRET", documentId)) {
            if (entry.staff_sign.equals(user)) return entry;
        }
        return null;
    }

    @Test
    public void theListShowsTheDocumentsWaitingForTheUserAndATapOpensByTheSignOrder() throws InterruptedException {
        ProcessDocsActivity list = list("an.nguyen", "5");
        // The five documents in an.nguyen's list, in this order.
        assertEquals(Arrays.asList("Recruitment plan for accounting", "Supplier contract ACME", "Working from home policy",
                "Laptop purchase for accounting", "Monthly HR report June"), names(list, R.id.recycler_process_docs, R.id.name_doc));

        Intent pdf = tap(list, R.id.recycler_process_docs, "Supplier contract ACME"); // its turn, and a signed PDF ("1|") attached
        assertEquals(ViewPdf2Activity.class.getName(), pdf.getComponent().getClassName());
        // The PDF address ends with the document id, 202.
        assertTrue(pdf.getStringExtra("url").endsWith("/API/Pdf/202.pdf"));
    }

    @Test
    public void anAssistantWhoseSignersHaveNotAllSignedIsToldToWait() throws InterruptedException {
        // Document status "6" and the assistant giang.vo.
        ProcessDocsActivity list = list("giang.vo", "6");
        // The tap starts no screen.
        assertEquals(null, tap(list, R.id.recycler_process_docs, "Laptop purchase for accounting"));
        assertEquals("You have to wait others to sign!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFetchedOtpSignsAndTheDocumentWaitsForTheNextSignerThenTheOtpServesHalfAnHour() throws InterruptedException {
        Intent open = tap(list("an.nguyen", "5"), R.id.recycler_process_docs, "Recruitment plan for accounting");
        // The row opens ProcessingDocActivity, filled with the document's title.
        ProcessingDocActivity screen = open(ProcessingDocActivity.class, open);
        assertEquals("Recruitment plan for accounting", ((EditText) screen.findViewById(R.id.editTitle)).getText().toString());

        // Asks the server to issue an OTP for an.nguyen.
        screen.findViewById(R.id.btnGetOTP).performClick();
        later(1000);
        assertEquals("Send OTP code successfully", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.etOTP)).setText(server.lastOtp("an.nguyen"));
        submit(screen);
        assertEquals("The document was signed / rejected!", lastAlert());

        // chi.le now has the document waiting, so it moved on to the next signer.
        assertTrue(names(list("chi.le", "5"), R.id.recycler_process_docs, R.id.name_doc).contains("Recruitment plan for accounting"));
        ProcessDocsActivity mine = list("an.nguyen", "5");
        // It left an.nguyen's list.
        assertFalse(names(mine, R.id.recycler_process_docs, R.id.name_doc).contains("Recruitment plan for accounting"));

        // Within 30 minutes the next document needs no new OTP: the one kept is sent.
        ProcessingDocActivity next = open(ProcessingDocActivity.class, tap(mine, R.id.recycler_process_docs, "Working from home policy"));
        // The OTP kept from the first signing is reused, so neither the button nor the field
        // shows.
        assertEquals(View.INVISIBLE, next.findViewById(R.id.btnGetOTP).getVisibility());
        assertEquals(View.INVISIBLE, next.findViewById(R.id.etOTP).getVisibility());
        submit(next);
        assertEquals("The document has signed!", lastAlert()); // the last signer: ready to promulgate
    }

    @Test
    public void aWrongOtpIsRefusedAndChangesNothing() throws Exception {
        ProcessingDocActivity screen = open(ProcessingDocActivity.class,
                tap(list("an.nguyen", "5"), R.id.recycler_process_docs, "Monthly HR report June"));
        screen.findViewById(R.id.btnGetOTP).performClick();
        later(1000);
        ((EditText) screen.findViewById(R.id.etOTP)).setText(server.lastOtp("an.nguyen") + "0");
        submit(screen);
        assertEquals("Wrong OTP", lastAlert());
        // statusQueue stays 0, so the entry is unchanged.
        assertEquals(0, (int) entryOf("205", "an.nguyen").statusQueue);
        // The document is still waiting in an.nguyen's list.
        assertTrue(names(list("an.nguyen", "5"), R.id.recycler_process_docs, R.id.name_doc).contains("Monthly HR report June"));
    }

    @Test
    public void aRejectionIsRecorded() throws Exception {
        ProcessingDocActivity screen = open(ProcessingDocActivity.class,
                tap(list("an.nguyen", "5"), R.id.recycler_process_docs, "Monthly HR report June"));
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(1); // Reject Document: no OTP
        submit(screen);
        assertEquals("The document was signed / rejected!", lastAlert());
        JUVDocumentQueue entry = entryOf("205", "an.nguyen");
        // A rejection sets statusQueue to 2 and the note to "rejected".
        assertEquals(2, (int) entry.statusQueue);
        assertEquals("rejected", entry.note);
    }

    @Test
    public void aSignedDocumentPromulgatedToTwoStaffReachesThem() throws Exception {
        Intent open = tap(list("giang.vo", "5"), R.id.recycler_process_docs, "Salary adjustment 2024"); // the assistant's turn
        // The row tells the screen it opens for promulgation through this extra.
        assertTrue(open.getBooleanExtra("isPromulgating", false));
        ProcessingDocActivity screen = open(ProcessingDocActivity.class, open);
        screen.findViewById(R.id.btn_promulgate).performClick();
        // Promulgate starts PromulgateDocActivity, built from the intent recorded by the signing
        // screen.
        PromulgateDocActivity promulgate = open(PromulgateDocActivity.class, shadowOf(screen).getNextStartedActivity());

        // The signers and receivers come selected; take them all off, then pick a unit's staff.
        RecyclerView selected = laidOut(promulgate, R.id.rc_selectedStaffs);
        // Each pass takes off row 0 and lays the list out again, until no selected staff remain.
        while (selected.getAdapter().getItemCount() > 0) {
            laidOut(promulgate, R.id.rc_selectedStaffs).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete).performClick();
        }
        for (int[] ticks : new int[][]{{2}, {2, 1}}) { // Accounting, then Administration and Personnel instead
            promulgate.findViewById(R.id.searchMultiSpinnerUnlimited).performClick();
            // The multi-select spinner opens an AlertDialog; its ListView is found by walking the
            // dialog's views.
            AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
            ListView unitList = find(units.getWindow().getDecorView(), ListView.class);
            // Clicks rows by position, with the id equal to the position.
            for (int unit : ticks) unitList.performItemClick(null, unit, unit);
            // The positive button closes the dialog with the rows ticked.
            units.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            later(0); // the list hands on its ticks as it closes
        }
        promulgate.findViewById(R.id.btnSearch).performClick();
        later(1000);
        // The search on the chosen units finds these two staff, in this order.
        assertEquals(Arrays.asList("Nguyen Van An", "Tran Thi Binh"), names(promulgate, R.id.recycler_staff, R.id.staffName));
        // Row 0 is tapped twice; both an.nguyen and binh.tran receive the document, so each tap
        // picked a different person.
        for (int i = 0; i < 2; i++) {
            laidOut(promulgate, R.id.recycler_staff).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnSelect).performClick();
        }
        promulgate.findViewById(R.id.btnOK).performClick();
        later(1000);
        // The toast confirms the promulgation went through.
        assertEquals("Promulgate successfully", ShadowToast.getTextOfLatestToast());

        assertTrue(received("an.nguyen").contains("Salary adjustment 2024"));
        assertTrue(received("binh.tran").contains("Salary adjustment 2024"));
        assertFalse(received("dung.pham").contains("Salary adjustment 2024")); // taken off the selection
    }

    /** The titles shared with the user ("My Received Docs"). */
    private static List<String> received(String user) throws Exception {
        // Calls LoadMyDocuments with the values this test uses for received documents.
        JUVArrayOfDocuments docs = new JUVWebServiceSoap().LoadMyDocuments("YOUR_API_TOKEN", "YOUR_APP_SECRET", user, 0, "", "", "", -2, "2");
        List<String> titles = new ArrayList<>();
        // Only the titles are kept, in server order.
        for (int i = 0; i < docs.size(); i++) titles.add(docs.get(i).document_name);
        return titles;
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first, children in order, so the first match found is returned; null if the tree
        // has none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aSearchForDocumentsToProcessFindsTheMatchingOneAndOpensItsProcessingScreen() throws InterruptedException {
        // Set here, since this test opens no list to set it.
        Globals.getInstance().setUsername("an.nguyen");
        SearchDocProcessingActivity form = Robolectric.setupActivity(SearchDocProcessingActivity.class);
        ((EditText) form.findViewById(R.id.edt_doc_name)).setText("laptop");
        form.findViewById(R.id.btn_search_docs).performClick();
        // The search form starts the results screen; open builds it from the recorded intent and
        // runs its load.
        SearchDocsProcessingResultActivity results = open(SearchDocsProcessingResultActivity.class, shadowOf(form).getNextStartedActivity());
        // The found count is shown in a toast, with the text as given.
        assertEquals("1 documents are found!", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Laptop purchase for accounting"), names(results, R.id.recycler_my_docs, R.id.name_doc));

        Intent open = tap(results, R.id.recycler_my_docs, "Laptop purchase for accounting");
        // A search result opens ProcessingDocSeachActivity, not the screen the list opens.
        assertEquals(ProcessingDocSeachActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void withTheServiceDownThePromulgationScreenOpensAndItsSearchFindsNoStaff() throws InterruptedException {
        // Stopped before the screen opens, so its loads and its staff search all meet a closed
        // port.
        server.stop();
        PromulgateDocActivity promulgate = open(PromulgateDocActivity.class,
                new Intent().putExtra("document_id", "209").putExtra("selectedStaff", new String[]{"NV001"}));
        ((EditText) promulgate.findViewById(R.id.staffFullName)).setText("binh");
        promulgate.findViewById(R.id.btnSearch).performClick();
        later(1000);
        // The search still reports a count, zero.
        assertEquals("0 Staff was found!", lastAlert());
    }

    @Test
    public void withTheServiceDownTheListAndTheSearchResultsShowNoDocuments() throws InterruptedException {
        SearchDocProcessingActivity form = Robolectric.setupActivity(SearchDocProcessingActivity.class);
        ((EditText) form.findViewById(R.id.edt_doc_name)).setText("laptop");
        // The search is sent while the server is up, so only its intent is recorded.
        form.findViewById(R.id.btn_search_docs).performClick();
        // The list and the results screen both load after the server is gone.
        server.stop();
        // The list opens with no rows.
        assertEquals(0, laidOut(list("an.nguyen", "5"), R.id.recycler_process_docs).getAdapter().getItemCount());
        SearchDocsProcessingResultActivity results = open(SearchDocsProcessingResultActivity.class, shadowOf(form).getNextStartedActivity());
        // The results screen reports that nothing was found, with no rows.
        assertEquals("No document is found!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, laidOut(results, R.id.recycler_my_docs).getAdapter().getItemCount());
    }
}
