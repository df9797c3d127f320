/*
 * Builds the staff lists for a new document: two buttons open SearchStaffActivity for a result,
 * one for receivers and one for signers. onActivityResult turns the returned parallel string
 * arrays into CompactStaff entries and appends them to the list matching the request code. Only
 * `receivedStaffs` is attached to a RecyclerView, through `staffAdapter`. The save menu item opens
 * MyDocsActivity.
 */
package com.rennedex.documentmanager.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.CompactStaffAdapter;
import com.rennedex.documentmanager.bo.CompactStaff;

import java.util.ArrayList;
import java.util.List;

public class ProcessCreatDocActivity extends AppCompatActivity {
    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rcvSign;
    private Button btn_addReceivedBy, btn_addSignBy;
    private SearchView searchView;
    List<CompactStaff> signStaffs = new ArrayList<CompactStaff>();
    /**
     * onActivityResult appends to this list and then calls notifyDataSetChanged on `staffAdapter`,
     * which was built over it.
     */
    List<CompactStaff> receivedStaffs = new ArrayList<CompactStaff>();
    CompactStaffAdapter staffAdapter;
    RecyclerView rcvReceived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_creat_doc);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initView
        btn_addReceivedBy = this.findViewById(R.id.btn_addReceive);
        btn_addSignBy = this.findViewById(R.id.btn_addSign);

        btn_addReceivedBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 adds the picks to receivedStaffs, the sign button's 2 to signStaffs.
                startActivityForResult(new Intent(ProcessCreatDocActivity.this, SearchStaffActivity.class), 1);
            }
        });
        btn_addSignBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(ProcessCreatDocActivity.this, SearchStaffActivity.class), 2);
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        rcvReceived = findViewById(R.id.recycler_receivedStaff);
        rcvReceived.setLayoutManager(mLayoutManager);
        // The adapter is created over `receivedStaffs` before any result can arrive, so later
        // appends show up after notifyDataSetChanged.
        staffAdapter = new CompactStaffAdapter(this, receivedStaffs);
        rcvReceived.setAdapter(staffAdapter);
        staffAdapter.notifyDataSetChanged();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // check if the request code is same as what is passed
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, or a cancelled search, are ignored; on RESULT_OK
        // the returned intent is dereferenced without a null check.
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            data.getStringExtra("editTextValue");
            // The three arrays are matched by index, and the loop runs over the code array's
            // length. Example: two codes with two names and two statuses add two entries, and
            // shorter name or status arrays throw ArrayIndexOutOfBoundsException.
            String[] receivedStaffCode = data.getStringArrayExtra("receivedStaffCode");
            String[] receivedStaffName = data.getStringArrayExtra("receivedStaffName");
            String[] receivedStaffStatus = data.getStringArrayExtra("receivedStaffStatus");
            // A missing name array throws here before the loop starts.
            Log.d("Test", String.valueOf(receivedStaffName.length));
            for (int i = 0; i < receivedStaffCode.length; i++) {
                (requestCode == 1 ? receivedStaffs : signStaffs).add(new CompactStaff(receivedStaffCode[i], receivedStaffName[i], receivedStaffStatus[i]));
            }
            // Entries are appended without a duplicate check, so picking the same person twice
            // lists them twice.
            staffAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.creating_doc, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.op_save:
                // MyDocsActivity is opened without extras, so it loads with its defaults: status
                // -2, doc status "-1" and the one-month date range.
                startActivity(new Intent(ProcessCreatDocActivity.this, MyDocsActivity.class));
                return true;

        }

        return super.onOptionsItemSelected(item);
    }
}
