/*
 * Tests the screens that create a document, CreateDoc and ProcessCreatDocActivity, under
 * Robolectric against a DocumentServer reached through ws.url. open puts the username in Globals,
 * builds the form and fills its four texts; pick clicks a staff button, runs the
 * SearchStaffActivity it started, searches by name, selects the first row and hands the picker's
 * result back to the form. The helpers later, search, row, names and texts come from
 * SearchStaffActivityTest. After a save, the tests check the next screen, the status shown and,
 * through JUVWebServiceSoap, what the service stored.
 */
package com.rennedex.documentmanager.activities;

import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.later;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.names;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.row;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.search;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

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

import java.util.Arrays;

import standin.DocumentServer;

/** A new document from the form, its staff picked in SearchStaffActivity, against the document stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CreateDocTest {
    /**
     * The service credentials passed on each direct JUVWebServiceSoap call; they must be ones the
     * DocumentServer accepts.
     */
    private static final String WS_USER = "YOUR_WS_USER", WS_PASSWORD = "YOUR_WS_PASSWORD";
    private DocumentServer server;
    private CreateDoc form;

    @Before
    public void startServer() throws Exception {
        server = DocumentServer.start(0);
        // Port 0 takes any free port, so ws.url can only be set once url() knows which one.
        System.setProperty("ws.url", server.url());
    }

    /** The form as the signed-in user opens it, its texts filled. */
    private void open(String username) throws InterruptedException {
        // Set before the form is built; the saved document's requester is this user, and an
        // unknown one is refused, as the "nobody" test shows.
        Globals.getInstance().setUsername(username);
        form = Robolectric.buildActivity(CreateDoc.class).setup().get();
        later(); // types and units
        ((EditText) form.findViewById(R.id.editTitle)).setText("Parking rules");
        ((EditText) form.findViewById(R.id.editBaseOn)).setText("Decision 12/2024");
        ((EditText) form.findViewById(R.id.editorContent)).setText("Cars park in zone B.");
        ((EditText) form.findViewById(R.id.editReceivedBy)).setText("All staff");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The form's button opens the picker; one staff found by name is picked and the answer comes back. */
    private static void pick(Activity form, int buttonId, String name) throws InterruptedException {
        form.findViewById(buttonId).performClick();
        // The request intent is kept so that receiveResult can give the form back its own request
        // code.
        Intent opened = shadowOf(form).getNextStartedActivityForResult().intent;
        SearchStaffActivity picker = Robolectric.buildActivity(SearchStaffActivity.class, opened).setup().get();
        later();
        search(picker, R.id.staffFullName, name);
        // Row 0 is taken, so a name that matches several staff picks whichever one the picker
        // lists first.
        row(picker, R.id.recycler_staff, 0).findViewById(R.id.btnSelect).performClick();
        picker.findViewById(R.id.btnOK).performClick();
        // The picker's own result code is passed on, so a picker that did not set RESULT_OK
        // reaches the form as such.
        shadowOf(form).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aDocumentWithASignerAndAReceiverIsHeldAndListed() throws Exception {
        open("an.nguyen");
        pick(form, R.id.btn_addSign, "chi");
        pick(form, R.id.btn_addReceive, "dung");
        // Only the signer list is checked on screen; the receiver is checked on the service
        // further down.
        assertEquals(Arrays.asList("Le Minh Chi"), names(form, R.id.recycler_signStaff));
        ((Switch) form.findViewById(R.id.swIsSubmitted)).setChecked(true);
        form.findViewById(R.id.btn_Save).performClick();
        later();

        Intent myDocs = shadowOf(form).getNextStartedActivity();
        assertEquals(MyDocsActivity.class.getName(), myDocs.getComponent().getClassName());
        // "crt" is the flag the form puts on the MyDocsActivity intent, and the list is then
        // opened with that same intent.
        assertEquals("crt", myDocs.getStringExtra("created_flag"));
        MyDocsActivity list = Robolectric.buildActivity(MyDocsActivity.class, myDocs).setup().get();
        later();
        // indexOf gives -1 when the title is missing, and get(-1) then fails the test.
        int row = texts(list, R.id.recycler_my_docs, R.id.name_doc).indexOf("Parking rules");
        assertEquals("Processing", texts(list, R.id.recycler_my_docs, R.id.status_doc).get(row));
        // the service holds its signer (then the director's assistant) and its receiver
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVDocuments created = null;
        // Scans the user's documents for the saved title; created stays null when none matches,
        // and the next line then fails.
        for (JUVDocuments doc : ws.LoadMyDocuments(WS_USER, WS_PASSWORD, "an.nguyen", 0, "", "", "", -2, "-1")) {
            if ("Parking rules".equals(doc.document_name)) created = doc;
        }
        // The signer is stored by username (chi.le), while the receiver is checked by staff code
        // (NV004).
        assertEquals("chi.le", ws.LoadDocumentQueue(WS_USER, WS_PASSWORD, created.id.toString()).get(0).staff_sign);
        assertEquals("NV004", ws.LoadListStaffReceived(WS_USER, WS_PASSWORD, created.id.toString()).get(0).staffCode);
    }

    @Test
    public void aDocumentTheServiceRefusesShowsAMessage() throws InterruptedException {
        open("nobody"); // the service knows no such requester
        pick(form, R.id.btn_addSign, "chi");
        form.findViewById(R.id.btn_Save).performClick();
        later();

        // The refusal appears in an alert dialog, and the form does not finish.
        assertEquals("The document was not created!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(form.isFinishing());
    }

    @Test
    public void theStaffListOfANewDocumentGrowsWithEachPick() throws InterruptedException {
        Globals.getInstance().setUsername("an.nguyen");
        // Built with no intent, so both staff lists start empty.
        ProcessCreatDocActivity screen = Robolectric.buildActivity(ProcessCreatDocActivity.class).setup().get();
        pick(screen, R.id.btn_addReceive, "binh");
        pick(screen, R.id.btn_addSign, "chi");
        // Picks alternate between the two buttons, so each list must grow only with its own picks,
        // in the order they were made.
        pick(screen, R.id.btn_addReceive, "dung");
        assertEquals(Arrays.asList("Tran Thi Binh", "Pham Quoc Dung"), names(screen, R.id.recycler_receivedStaff));
        assertEquals("Le Minh Chi", screen.signStaffs.get(0).getName()); // a signer is no receiver

        // Saving here goes through the options menu, and the next activity is checked without
        // waiting on the service.
        shadowOf(screen).clickMenuItem(R.id.op_save);
        assertEquals(MyDocsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
