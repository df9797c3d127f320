/*
 * Drives the share screen, opened with a document id, against a local DocumentServer, reusing the
 * staff-picker test helpers. shareWithDung opens the screen and waits for its delayed load, then
 * searches by name, selects the single match, presses OK and waits for the share call. The tests
 * check that a share shows up in the recipient's shared list, read straight from the service, and
 * that a draft is refused with a toast. They also check that a unit chosen in the multi-select
 * dialog narrows an empty-name search, and that with the service down there is no one to share
 * with.
 */
package com.rennedex.documentmanager.activities;

import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.find;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.later;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.row;
import static com.rennedex.documentmanager.activities.SearchStaffActivityTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.DocumentServer;

/** Sharing one of an.nguyen's documents, as the document row opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class ShareDocumentTest {
    /**
     * A new server per test, so a share made in one test is not seen by the next.
     */
    private DocumentServer server;

    @Before
    public void start() throws Exception {
        server = DocumentServer.start(0);
        System.setProperty("ws.url", server.url());
        Globals.getInstance().setUsername("an.nguyen");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The search result is asserted before selecting, so an empty search fails at that assertion
     * rather than on a null row later. The screen is returned so callers can check the toast and
     * finishing.
     */
    private ShareDocument shareWithDung(String documentId) throws InterruptedException {
        ShareDocument screen = Robolectric.buildActivity(ShareDocument.class, new Intent().putExtra("document_id", documentId)).setup().get();
        later();
        assertEquals(Arrays.asList("Pham Quoc Dung"), search(screen, R.id.staffFullName, "dung"));
        row(screen, R.id.recycler_staff, 0).findViewById(R.id.btnSelect).performClick();
        screen.findViewById(R.id.btnOK).performClick();
        // This second wait covers the share request, which is posted after OK.
        later();
        return screen;
    }

    /** The ids in dung.pham's "shared with me" list. */
    private static List<Long> sharedWithDung() throws Exception {
        List<Long> ids = new ArrayList<>();
        for (JUVDocuments doc : new JUVWebServiceSoap().LoadMyDocuments("YOUR_WS_USER", "YOUR_WS_PASSWORD", "dung.pham", 0, "", "", "", -2, "2")) {
            // The id field is numeric, which is why callers test membership with long literals
            // such as 103L.
            ids.add(doc.id);
        }
        return ids;
    }

    @Test
    public void sharingRecordsTheShareForThePickedStaff() throws Exception {
        // Proves the document was not already shared, so the final assertion shows this share
        // added it.
        assertFalse(sharedWithDung().contains(103L));
        ShareDocument screen = shareWithDung("103");

        assertEquals("Shared successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertTrue(sharedWithDung().contains(103L));
    }

    @Test
    public void aDraftIsNotShared() throws InterruptedException {
        // The share attempt is made the same way as for a normal document, and only the toast text
        // tells the draft case apart.
        shareWithDung("101");
        assertEquals("Docs in draft status are not allowed to share", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUnitSearchListsTheStaffOfThatUnit() throws InterruptedException {
        ShareDocument screen = Robolectric.buildActivity(ShareDocument.class, new Intent().putExtra("document_id", "103")).setup().get();
        later();
        screen.findViewById(R.id.searchMultiSpinnerUnlimited).performClick();
        AlertDialog units = (AlertDialog) ShadowDialog.getLatestDialog();
        // There is no filter in the dialog here, so the position indexes the full unit list and
        // the same value is passed as the id.
        find(units.getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2); // Accounting
        units.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // An empty name leaves the unit selection as the only criterion.
        assertEquals(Arrays.asList("Pham Quoc Dung"), search(screen, R.id.staffFullName, ""));
    }

    @Test
    public void withTheServiceDownThePreselectedStaffLeaveNoneToShareWith() throws InterruptedException {
        // Stopping the server before the screen loads means the preselected staff code is never
        // matched, so OK finds no one selected.
        server.stop();
        ShareDocument screen = Robolectric.buildActivity(ShareDocument.class,
                new Intent().putExtra("document_id", "103").putExtra("selectedStaff", new String[]{"NV004"})).setup().get();
        later();
        screen.findViewById(R.id.btnOK).performClick();
        assertEquals("You have to choose at least a staff to share", ShadowToast.getTextOfLatestToast());
    }
}
