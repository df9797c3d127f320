/*
 * Checks that two staff adapters bind their rows inside a real RecyclerView hosted by a plain
 * AppCompatActivity. One adapter takes name strings; the other takes JUVHrStaffs objects and a
 * row-click listener. Each test attaches the list, measures and lays it out at 480×800, then reads
 * a row's TextView.
 */
package com.rennedex.documentmanager.adapter;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rennedex.documentmanager.webservice.JUVHrStaffs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SimpleStaffAdapterTest {

    @Test
    public void rowsShowTheStaffNamesInARecyclerView() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new SimpleStaffAdapter(Arrays.asList("Alice Nguyen", "Bao Tran"), activity));
        activity.setContentView(recycler);
        // Zero specs are UNSPECIFIED measures. The layout call then fixes the 480×800 bounds,
        // within which both rows are created as children.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);

        // The child count equals the item count only because both rows fit in 800 px.
        assertEquals(2, recycler.getChildCount());
        assertEquals("Bao Tran", ((TextView) recycler.getChildAt(1).findViewById(com.rennedex.documentmanager.R.id.staffName)).getText().toString());
    }

    @Test
    public void aStaffAdapterWithARowClickListenerShowsItsRows() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        JUVHrStaffs staff = new JUVHrStaffs();
        staff.fullName = "Tran Thi Binh";
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The listener does nothing; the test only checks binding, not click handling.
        recycler.setAdapter(new JUVStaffAdapter(activity, Arrays.asList(staff), (view, position) -> { }));
        activity.setContentView(recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);

        // This adapter writes the staff's fullName into the view with id name_doc, not staffName.
        assertEquals("Tran Thi Binh", ((TextView) recycler.getChildAt(0).findViewById(com.rennedex.documentmanager.R.id.name_doc)).getText().toString());
    }
}
