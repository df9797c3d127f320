/*
 * Exercises the staff picker opened in draft mode against a local DocumentServer. It also provides
 * static helpers that ShareDocumentTest imports: later() waits out the one-second posted calls,
 * row() forces a layout so a row's view exists, names() and texts() read one TextView from every
 * row, search() fills a field and searches, and find() walks a view tree. The tests cover a unit
 * search through the multi-select dialog, a name search, a refused empty search, and picking,
 * reordering, removing and returning staff. The last test checks the result when the service is
 * down.
 */
package com.rennedex.documentmanager.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.bo.StaffSign;
import com.rennedex.documentmanager.utils.Globals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.DocumentServer;

/** The staff picker as CreateDoc opens it (a draft), against the document stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchStaffActivityTest {
    private DocumentServer server;
    /**
     * Rebuilt in setup for every test. The static helpers take the activity as a parameter so
     * other test classes can pass their own screens.
     */
    private SearchStaffActivity screen;

    @Before
    public void open() throws Exception {
        server = DocumentServer.start(0);
        System.setProperty("ws.url", server.url());
        Globals.getInstance().setUsername("an.nguyen");
        // The draftOrNot extra set to "draft" matches how the document-creation screen opens this
        // picker, per the class comment.
        screen = Robolectric.buildActivity(SearchStaffActivity.class, new Intent().putExtra("draftOrNot", "draft")).setup().get();
        later(); // the units load behind the progress dialog
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs what the screen posts one second later (its service calls). */
    static void later() throws InterruptedException {
        LoginActivityTest.settle(Duration.ofSeconds(1));
    }

    static View row(Activity screen, int recyclerId, int position) {
        RecyclerView recycler = screen.findViewById(recyclerId);
        // An exact 480×2000 measure and layout makes the RecyclerView create view holders. Before
        // a layout, findViewHolderForAdapterPosition returns null. Rows past 2000 px would still
        // be missing, which the short lists here never reach.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> names(Activity screen, int recyclerId) {
        return texts(screen, recyclerId, R.id.staffName);
    }

    static List<String> texts(Activity screen, int recyclerId, int textId) {
        List<String> texts = new ArrayList<>();
        // The bound comes from the adapter's item count, not the child count, so no row is
        // skipped. Each row() call lays the list out again.
        for (int i = 0; i < ((RecyclerView) screen.findViewById(recyclerId)).getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(screen, recyclerId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Fills a field, searches, and gives the names listed. */
    static List<String> search(Activity screen, int fieldId, String text) throws InterruptedException {
        ((EditText) screen.findViewById(fieldId)).setText(text);
        screen.findViewById(R.id.btnSearch).performClick();
        later();
        return names(screen, R.id.recycler_staff);
    }

    /**
     * A depth-first, pre-order search that returns the first view of the type, the root itself
     * included, or null if none matches.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // The instanceof test in the loop condition guards the cast and ends the loop at once for
        // leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aSearchByUnitListsTheUnitsStaff() throws InterruptedException {
        TextView units = screen.findViewById(R.id.searchMultiSpinnerUnlimited);
        units.performClick();
        // The click opens the unit picker as an AlertDialog, which Robolectric reports as the
        // latest dialog.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        View content = picker.getWindow().getDecorView();
        // Typing in the dialog's own EditText narrows its ListView, here to exactly one unit,
        // which the count check below confirms.
        find(content, EditText.class).setText("account"); // the picker's own filter
        ListView list = find(content, ListView.class);
        assertEquals(1, list.getCount());
        // Selects position 0 of the filtered list. The view argument may be null because only the
        // position and id are used.
        list.performItemClick(null, 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog's dismissal and the spinner's text update run before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Accounting", units.getText().toString());

        screen.findViewById(R.id.btnSearch).performClick();
        later();
        assertEquals(Arrays.asList("Pham Quoc Dung"), names(screen, R.id.recycler_staff));
    }

    @Test
    public void aSearchByNameListsTheMatchingStaff() throws InterruptedException {
        assertEquals(Arrays.asList("Tran Thi Binh"), search(screen, R.id.staffFullName, "binh"));
    }

    @Test
    public void aSearchWithNoFieldFilledIsRefused() throws InterruptedException {
        // A field holding only spaces counts as empty, so no search runs, the list stays empty and
        // a toast explains why.
        assertEquals(Arrays.asList(), search(screen, R.id.staffFullName, "  "));
        assertEquals("You have to enter at least one field to search!", ShadowToast.getTextOfLatestToast());
    }

    /** Drags a selected row by its icon one row up or down. */
    private void drag(int position, int rows) {
        RecyclerView recycler = screen.findViewById(R.id.rc_selectedStaffs);
        View row = row(screen, R.id.rc_selectedStaffs, position);
        View icon = row.findViewById(R.id.ic_person);
        // Touch coordinates are relative to the RecyclerView, so the icon's centre is offset by
        // the row's position within it.
        float x = row.getLeft() + icon.getLeft() + icon.getWidth() / 2f;
        float y = row.getTop() + icon.getTop() + icon.getHeight() / 2f;
        // The target is 1.2 row heights away, so the row moves well past its neighbour. For
        // example, a 100 px row dragged by -1 ends 120 px above its start.
        float to = y + rows * row.getHeight() * 1.2f;
        long t = SystemClock.uptimeMillis();
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, to, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, to, 0));
        // Runs the pending move and settle work so the new order is in the adapter before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Swipes a selected row off to the right. */
    private void swipe(int position) throws InterruptedException {
        RecyclerView recycler = screen.findViewById(R.id.rc_selectedStaffs);
        View row = row(screen, R.id.rc_selectedStaffs, position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 5; i++) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100 + i * 80, y, 0));
        }
        later();
    }

    @Test
    public void pickedReorderedAndRemovedStaffComeBackInTheChosenOrder() throws InterruptedException {
        search(screen, R.id.staffemail, "@office.example");
        // Each selection takes the row out of the search list and the next row moves up, so
        // clicking row 0 four times picks the first four matches.
        for (int i = 0; i < 4; i++) { // An, Binh, Chi, Dung
            row(screen, R.id.recycler_staff, 0).findViewById(R.id.btnSelect).performClick();
        }
        assertEquals(Arrays.asList("Vo Thu Giang"), names(screen, R.id.recycler_staff));
        // Positions are zero-based, and the second drag works on the order the first one left.
        drag(0, 1); // An below Binh
        drag(3, -1); // Dung above Chi
        assertEquals(Arrays.asList("Tran Thi Binh", "Nguyen Van An", "Pham Quoc Dung", "Le Minh Chi"), names(screen, R.id.rc_selectedStaffs));
        // A removed staff member goes to the end of the search list, not back to its old place.
        row(screen, R.id.rc_selectedStaffs, 0).findViewById(R.id.btnDelete).performClick(); // Binh goes back to the search list
        assertEquals(Arrays.asList("Vo Thu Giang", "Tran Thi Binh"), names(screen, R.id.recycler_staff));
        swipe(0); // An too, as its remove button would
        assertEquals(Arrays.asList("Vo Thu Giang", "Tran Thi Binh", "Nguyen Van An"), names(screen, R.id.recycler_staff));

        // OK finishes the screen with RESULT_OK, returning only the two staff still selected.
        screen.findViewById(R.id.btnOK).performClick();
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The code and name arrays follow the order set by the drags, not the order of selection.
        assertArrayEquals(new String[]{"NV004", "NV003"}, result.getStringArrayExtra("receivedStaffCode"));
        assertArrayEquals(new String[]{"Pham Quoc Dung", "Le Minh Chi"}, result.getStringArrayExtra("receivedStaffName"));
        ArrayList<StaffSign> signs = (ArrayList<StaffSign>) result.getSerializableExtra("listSelected");
        // Sign orders count from 1, so the second entry carries order 2 and the second staff code.
        assertEquals(2, signs.get(1).getOrder());
        assertEquals("NV003", signs.get(1).getStaffName());
    }

    @Test
    public void withTheServiceDownTheGivenSignersComeBackAsNone() throws InterruptedException {
        // The server is stopped before the picker is built, so every load it makes fails.
        server.stop();
        ArrayList<StaffSign> signers = new ArrayList<>(Arrays.asList(new StaffSign(1, "NV002")));
        SearchStaffActivity picker = Robolectric.buildActivity(SearchStaffActivity.class,
                new Intent().putExtra("draftOrNot", "draft").putExtra("listStaffSign", signers)).setup().get();
        later();
        picker.onBackPressed();
        // The one signer passed in is not kept, so back reports "0" under editTextValue.
        assertEquals("0", shadowOf(picker).getResultIntent().getStringExtra("editTextValue"));
    }
}
