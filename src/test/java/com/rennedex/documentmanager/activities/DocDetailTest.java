/*
 * Robolectric tests that drive the document detail screens, the signing status screen and the file
 * chooser against a DocumentServer, then read back through JUVWebServiceSoap what the server
 * holds. Each test gets a fresh server from startServer, whose address reaches the app through the
 * "ws.url" system property, with the signed-in username set in Globals. open builds a screen with
 * the extras a document row gives and settles the looper so its loads finish. await polls for work
 * done on other threads, and field and LoadDocumentQueue check the result on the server side.
 * Tests that need failing calls point "ws.url" at port 1 of the loopback host.
 */
package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.aditya.filebrowser.FileChooser;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.bo.StaffSign;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfContent;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVContent;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import standin.DocumentServer;

/** The document screens (DocDetail1Activity, DocDetailSearchActivity, SigningStatusActivity) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DocDetailTest {
    /**
     * Gives each test an empty directory for the files picked in the chooser; JUnit deletes it
     * after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Replaced in every startServer, so no server state carries from one test to the next.
     */
    private DocumentServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port; url() then gives the address to hand to the
        // app.
        server = DocumentServer.start(0);
        // The app reads the service address from this property, so it has to be set before any
        // screen is built.
        System.setProperty("ws.url", server.url());
        // The screens take the signed-in user from the Globals singleton; upload paths carry it,
        // as in "Upload\an.nguyen\minutes.pdf".
        Globals.getInstance().setUsername("an.nguyen");
    }

    @After
    public void stopServer() {
        // Frees the port; a test that already stopped the server leaves nothing more to stop here
        // only if stop tolerates a second call.
        server.stop();
    }

    /** Opens a document with the extras a row of My documents (or of the search results) gives. */
    private static <T extends Activity> T open(Class<T> screen, String id, String type, String status) throws InterruptedException {
        // Only id, type and status vary; the code is derived from the id, so id "101" gives
        // "DOC-101", and the rest is fixed for every test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("document_id", id).putExtra("document_type", type).putExtra("create_time", "01-07-2025")
                .putExtra("document_status", status).putExtra("document_code", "DOC-" + id)
                .putExtra("staff_request_code", "NV001").putExtra("sign_pdf", "2");
        // setup() runs the screen through create, start and resume, so its load on create is
        // already queued.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Lets the content load queued on create finish and post its result before the test reads
        // any view.
        idle();
        return activity;
    }

    private static void idle() throws InterruptedException {
        // One second of looper time, then up to three rounds of waiting for queued AsyncTasks.
        LoginActivityTest.settle(Duration.ofSeconds(1));
    }

    /** Idles the main looper until the check holds (background uploads and downloads). */
    private static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds; each round idles the main looper so
        // results that other threads post to it are delivered.
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the check still does not hold after the last round.
        assertTrue(check.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        // Works for EditText too, since it extends TextView; any other view type throws
        // ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String field(String documentId, String name) throws Exception {
        // Reads the stored content straight from the server, so the check does not depend on what
        // the screen shows.
        JUVArrayOfContent content = new JUVWebServiceSoap().LoadContentDocument("YOUR_WS_USER", "YOUR_WS_PASSWORD", documentId);
        for (JUVContent c : content) {
            // The first field with that name wins.
            if (c.field_name.equals(name)) return c.field_value;
        }
        // Null when the document has no such field.
        return null;
    }

    @Test
    public void openingADocumentShowsItsContentFromTheService() throws InterruptedException {
        DocDetail1Activity detail = open(DocDetail1Activity.class, "101", "4", "Draft");

        assertEquals("Stationery purchase for Q3", text(detail, R.id.editTitle));
        assertTrue(text(detail, R.id.editorContent).contains("Details are set out below for review and signature."));
        assertEquals("Nguyen Van An", text(detail, R.id.tvStaffRequest));
        RecyclerView signers = detail.findViewById(R.id.recycler_signStaff);
        // Document 101 comes with one signer, so the signer list has one row.
        assertEquals(1, signers.getAdapter().getItemCount());
    }

    @Test
    public void theContentAndThePdfOfADocumentAreShown() throws Exception {
        DocDetail1Activity detail = open(DocDetail1Activity.class, "104", "1", "Sent");

        // Robolectric does not start the next screen, so the test takes the recorded intent and
        // builds ContentWebViewActivity from it itself.
        detail.findViewById(R.id.btn_ViewContentWebView).performClick();
        Intent contentIntent = shadowOf(detail).getNextStartedActivity();
        ContentWebViewActivity content = Robolectric.buildActivity(ContentWebViewActivity.class, contentIntent).setup().get();
        // The WebView shadow keeps the HTML last passed to loadDataWithBaseURL, which holds the
        // document body.
        assertTrue(shadowOf((WebView) content.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("Office hours from July."));

        detail.findViewById(R.id.btn_viewPdf).performClick();
        // Lets whatever the PDF button set going finish before the started intent is read.
        idle();
        Intent pdfIntent = shadowOf(detail).getNextStartedActivity();
        ViewPdf2Activity pdf = Robolectric.buildActivity(ViewPdf2Activity.class, pdfIntent).setup().get();
        String url = shadowOf((WebView) pdf.findViewById(R.id.webView)).getLastLoadedUrl();
        // The viewer loads exactly the address it was given in the "url" extra.
        assertEquals(pdfIntent.getStringExtra("url"), url);
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // Fetching that address from the server must give bytes that begin with the PDF header
            // "%PDF".
            assertEquals("%PDF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }

    @Test
    public void anEditedTitleAndChosenSignersAreWhatTheServiceHoldsAfterUpdate() throws Exception {
        DocDetail1Activity detail = open(DocDetail1Activity.class, "101", "4", "Draft");
        ((EditText) detail.findViewById(R.id.editTitle)).setText("Stationery purchase for Q4");
        // The add-signer button must start SearchStaffActivity; its answer is then faked with
        // receiveResult.
        detail.findViewById(R.id.btn_addSign).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchStaffActivity.class.getName(), pick.getComponent().getClassName());
        // Same shape as that screen's result: parallel arrays of staff codes and names, plus the
        // StaffSign list of the choice.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("receivedStaffCode", new String[]{"NV003"})
                .putExtra("receivedStaffName", new String[]{"Le Minh Chi"})
                .putExtra("listSelected", new ArrayList<>(Arrays.asList(new StaffSign(1, "NV003")))));

        // Saves the edited title and the chosen signers.
        detail.findViewById(R.id.btn_Save).performClick();
        idle();

        // The success dialog comes only after the save call has returned.
        assertEquals("The document was updated!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Stationery purchase for Q4", field("101", "TITLE"));
        JUVArrayOfDocumentQueue queue = new JUVWebServiceSoap().LoadDocumentQueue("YOUR_WS_USER", "YOUR_WS_PASSWORD", "101");
        assertEquals(2, queue.size()); // the chosen signer, then the stand-in's assistant of her unit (BGD)
        // Staff code NV003 is stored under the username "chi.le", and its queue entry comes first.
        assertEquals("chi.le", queue.get(0).staff_sign);
        assertEquals("giang.vo", queue.get(1).staff_sign);
    }

    /** Picks the file in the chooser the screen starts, pointed at the temp folder, and hands the result back. */
    private void pickFile(Activity detail, File file) {
        // The attach button starts the chooser; the intent it started is taken and adjusted.
        detail.findViewById(R.id.startFileBrowser4FileButtonID).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        // Points the chooser at the temp folder; in each test here that folder holds only the
        // picked file, so it is row 0.
        start.putExtra("INITIAL_DIRECTORY", file.getParent());
        FileChooser chooser = Robolectric.buildActivity(FileChooser.class, start).setup().get();
        ListView rows = chooser.getListView();
        // Clicking a file row makes the chooser set its result, which is checked next.
        rows.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Hands the chooser's result intent back to the detail screen under the same request
        // intent, as if the chooser had returned.
        shadowOf(detail).receiveResult(start, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
    }

    @Test
    public void aFilePickedInTheChooserIsUploadedAndListed() throws Exception {
        byte[] bytes = "minutes of the July meeting".getBytes(StandardCharsets.UTF_8);
        File picked = folder.newFile("minutes.pdf");
        Files.write(picked.toPath(), bytes);
        DocDetail1Activity detail = open(DocDetail1Activity.class, "101", "4", "Draft");
        // Two screens on two documents, 101 and 102, so the upload is checked on both detail
        // screens.
        DocDetailSearchActivity found = open(DocDetailSearchActivity.class, "102", "1", "Draft");

        pickFile(detail, picked);
        pickFile(found, picked);

        for (Activity screen : new Activity[]{detail, found}) {
            ListAdapter files = ((ListView) screen.findViewById(R.id.recycler_File)).getAdapter();
            // The upload runs off the main thread, so each list is polled until its last row names
            // the new file.
            await(() -> files.getCount() > 0 && ((String) files.getItem(files.getCount() - 1)).endsWith("minutes.pdf"));
        }
        // Row 1, because document 101 already lists one attachment at row 0: the quote that the
        // download test fetches.
        String listed = (String) ((ListView) detail.findViewById(R.id.recycler_File)).getAdapter().getItem(1);
        // Rows read "type|path": "2|" and then the server path built from "Upload", the username
        // and the file name.
        assertEquals("2|Upload\\an.nguyen\\minutes.pdf", listed);
        // substring(2) drops the "2|" prefix, leaving the server path; the server answers in
        // Base64.
        String stored = new JUVWebServiceSoap().DownloadAttachFile("YOUR_WS_USER", "YOUR_WS_PASSWORD", listed.substring(2));
        // The bytes read back equal those written to the picked file, so nothing was lost or
        // re-encoded.
        assertArrayEquals(bytes, java.util.Base64.getDecoder().decode(stored));
    }

    @Test
    public void aDownloadedAttachmentIsWrittenWholeAndOpened() throws Exception {
        // The download is written under the Download folder of external storage; mkdirs creates it
        // in Robolectric's file system first.
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        DocDetail1Activity detail = open(DocDetail1Activity.class, "101", "4", "Draft");
        ListView files = detail.findViewById(R.id.recycler_File);

        // getView with no view to reuse inflates a fresh row for attachment 0, whose download
        // button starts the fetch.
        files.getAdapter().getView(0, null, files).findViewById(R.id.download_btn).performClick();

        // peek leaves the intent in place, so the getNextStartedActivity that follows still sees
        // it.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).getNextStartedActivity().getAction());
        File written = new File(downloads, "stationery_quote.txt");
        // The whole text is compared, so a file written short or padded fails.
        assertEquals("Quote: 20 boxes of paper, 50 pens, 10 staplers. Total 3,200,000 VND.",
                new String(Files.readAllBytes(written.toPath()), StandardCharsets.UTF_8));

        DocDetail1Activity sent = open(DocDetail1Activity.class, "104", "1", "Sent"); // a PDF, handed to a viewer app to read
        ListView pdfs = sent.findViewById(R.id.recycler_File);
        pdfs.getAdapter().getView(0, null, pdfs).findViewById(R.id.download_btn).performClick();
        // The download again runs off the main thread, so the test polls until the viewer intent
        // is recorded.
        await(() -> shadowOf(sent).peekNextStartedActivity() != null);
        Intent view = shadowOf(sent).getNextStartedActivity();
        // The viewer gets a content: URI, not a file path.
        assertEquals("content", view.getData().getScheme());
        // The mask keeps only the read-grant bit, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    @Test
    public void theSigningStatusListsTheQueueWithoutAssistants() throws InterruptedException {
        // Document 103, processing, has a signing queue to show.
        DocDetail1Activity detail = open(DocDetail1Activity.class, "103", "2", "Processing");
        detail.findViewById(R.id.btn_viewSigningStatus).performClick();
        Intent start = shadowOf(detail).getNextStartedActivity();
        assertNotNull(start);
        SigningStatusActivity status = Robolectric.buildActivity(SigningStatusActivity.class, start).setup().get();
        idle();

        RecyclerView queue = status.findViewById(R.id.recycler_statusSigning);
        // RecyclerView makes row views only once measured and laid out; 480 by 800 leaves room for
        // both rows.
        queue.measure(0, 0);
        queue.layout(0, 0, 480, 800);
        assertEquals(2, queue.getChildCount());
        // Rows number the signers from 1 in queue order, each followed by the username.
        assertEquals("1. binh.tran", ((TextView) queue.getChildAt(0).findViewById(R.id.queue_staff)).getText().toString());
        assertEquals("2. chi.le", ((TextView) queue.getChildAt(1).findViewById(R.id.queue_staff)).getText().toString());

        // Back and Up return to whichever detail screen opened it
        status.onBackPressed();
        // Back closes the status screen.
        assertTrue(status.isFinishing());
        DocDetailSearchActivity found = open(DocDetailSearchActivity.class, "103", "2", "Processing");
        found.findViewById(R.id.btn_viewSigningStatus).performClick();
        SigningStatusActivity fromSearch = Robolectric.buildActivity(SigningStatusActivity.class, shadowOf(found).getNextStartedActivity()).setup().get();
        // The toolbar Up item sends android.R.id.home.
        shadowOf(fromSearch).clickMenuItem(android.R.id.home);
        assertTrue(fromSearch.isFinishing());
        // Up only finishes; it starts no other screen, so the detail screen below shows again.
        assertNull(shadowOf(fromSearch).getNextStartedActivity());
    }

    @Test
    public void anAttachmentMissingOnTheServerIsReportedAndNotOpened() throws Exception {
        // Document 211 lists an attachment at row 1 that the server cannot give.
        DocDetail1Activity detail = open(DocDetail1Activity.class, "211", "3", "Sent");
        ListView files = detail.findViewById(R.id.recycler_File);
        files.getAdapter().getView(1, null, files).findViewById(R.id.download_btn).performClick(); // budget_q1.txt

        // The error toast comes from the background download, so the test polls for it.
        await(() -> "Status = Error download".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void saveWithoutLoadedDocumentTypesSaysTheDocumentWasNotUpdated() throws InterruptedException {
        // Calls to port 1 of the loopback host fail, so the screens open with no document types
        // loaded.
        System.setProperty("ws.url", "http://127.0.0.1:1/API/WebService.asmx");
        for (Activity screen : new Activity[]{open(DocDetail1Activity.class, "101", "4", "Draft"), open(DocDetailSearchActivity.class, "102", "1", "Draft")}) {
            // Cleared so the dialog read below belongs to this screen's save, not to the one
            // before.
            ShadowAlertDialog.reset();
            ((EditText) screen.findViewById(R.id.editTitle)).setText("Title");
            ((EditText) screen.findViewById(R.id.editBaseOn)).setText("Base");
            ((EditText) screen.findViewById(R.id.editReceivedBy)).setText("All staff");
            // A signer is chosen so that only the missing document types stop the update.
            screen.findViewById(R.id.btn_addSign).performClick();
            shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                    .putExtra("receivedStaffCode", new String[]{"NV003"}).putExtra("receivedStaffName", new String[]{"Le Minh Chi"})
                    .putExtra("listSelected", new ArrayList<>(Arrays.asList(new StaffSign(1, "NV003")))));
            screen.findViewById(R.id.btn_Save).performClick();
            idle();
            // The save reports failure instead of saying the document was updated.
            assertEquals("The document was not updated!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
    }

    @Test
    public void aFileNamedWithoutADotIsUploadedFromTheSearchDetail() throws Exception {
        // A name with no dot, so the upload cannot take an extension from it.
        File picked = folder.newFile("minutes");
        Files.write(picked.toPath(), "minutes".getBytes(StandardCharsets.UTF_8));
        DocDetailSearchActivity found = open(DocDetailSearchActivity.class, "102", "1", "Draft");
        pickFile(found, picked);
        idle();
        // Row 0, since document 102 lists no attachment before the upload; the whole name is kept.
        assertEquals("2|Upload\\an.nguyen\\minutes", ((ListView) found.findViewById(R.id.recycler_File)).getAdapter().getItem(0));
    }

    @Test
    public void aFailedUploadListsNoAttachment() throws Exception {
        File picked = folder.newFile("minutes.pdf");
        Files.write(picked.toPath(), "minutes".getBytes(StandardCharsets.UTF_8));
        for (Activity screen : new Activity[]{open(DocDetail1Activity.class, "101", "4", "Draft"), open(DocDetailSearchActivity.class, "102", "1", "Draft")}) {
            // The row count before the upload, taken while the screen still loaded from the live
            // server.
            int listed = ((ListView) screen.findViewById(R.id.recycler_File)).getAdapter().getCount();
            // The address goes dead only for the pick, so only the upload fails.
            System.setProperty("ws.url", "http://127.0.0.1:1/API/WebService.asmx");
            pickFile(screen, picked);
            idle();
            // Restored so the next screen in the loop opens against the live server.
            System.setProperty("ws.url", server.url());
            // The failed upload adds no row.
            assertEquals(listed, ((ListView) screen.findViewById(R.id.recycler_File)).getAdapter().getCount());
        }
    }

    @Test
    public void numberedBaseOnAndReceivedByLinesShowInTheirOrder() throws InterruptedException {
        for (Activity screen : new Activity[]{open(DocDetail1Activity.class, "101", "4", "Draft"), open(DocDetailSearchActivity.class, "102", "1", "Draft")}) {
            // Each line of Base on ends with a newline, the last one included.
            assertEquals("Company charter 2020\nInternal rules on documents\n", text(screen, R.id.editBaseOn));
            assertEquals("Board of Directors\nArchive\n", text(screen, R.id.editReceivedBy));
        }
    }
}
