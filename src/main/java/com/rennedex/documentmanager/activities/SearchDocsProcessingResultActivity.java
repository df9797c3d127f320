/*
 * Runs a document search from filters passed in the launching Intent and lists the matches.
 * onCreate reads the extras and turns the two status labels into the numeric status and
 * status-code string that LoadMyDocuments expects. It then shows a progress dialog and, after a
 * delay, runs getDocuments on a worker thread, storing the list in myDocs. Back on the UI thread
 * it reports the count with a styled toast from showMessage and binds the list to the
 * RecyclerView. The action-bar Up arrow and the search item both return to
 * SearchDocProcessingActivity.
 */
package com.rennedex.documentmanager.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.JUVProcessedDocumentAdapter;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.List;

public class SearchDocsProcessingResultActivity extends AppCompatActivity {
    RecyclerView rcv;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Created in onCreate and replaced by a fresh dialog on each options-menu tap. The background
     * callback reads this field when it runs, so it dismisses whichever instance the field holds
     * at that moment.
     */
    private ProgressDialog progress;
    /**
     * Written on the AsyncTask worker thread and read only inside the runOnUiThread callback that
     * follows the write, so the UI code sees the finished result.
     */
    List<JUVDocuments> myDocs;
    /**
     * Copied from Globals in onCreate and sent as the user name on every LoadMyDocuments call. It
     * stays empty until onCreate sets it.
     */
    String globalUserName = "";

    @Override
    @SuppressLint("RestrictedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_docs_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Shows the Up arrow, whose android.R.id.home click is handled in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
        globalUserName = Globals.getInstance().getUsername();
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchDocsProcessingResultActivity.this, CreateDoc.class));
            }
        });
        // The add button is hidden on this screen, so its CreateDoc listener is not shown to the
        // user.
        fab.setVisibility(View.GONE);

        // Progress dialog shown while loading
        progress = new ProgressDialog(this);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog

        mLayoutManager = new LinearLayoutManager(this); // Creating a layout Manager

        rcv = findViewById(R.id.recycler_my_docs);
        rcv.setLayoutManager(mLayoutManager);

        Intent in = getIntent();
        // Get data from sending intent
        String doc_code = in.getStringExtra("doc_code");
        String doc_name = in.getStringExtra("doc_name");
        String from_date = in.getStringExtra("from_date");
        String to_date = in.getStringExtra("to_date");
        String doc_type = in.getStringExtra("doc_type");
        String strStatus = in.getStringExtra("status");
        String strDoc_status = in.getStringExtra("doc_status");
        // These defaults are kept when a label matches no case: iStatus -2 and status code "-1".
        Integer iStatus = -2;
        String strDocStatus = "-1";

        // A missing code or name is sent to the service as an empty string instead of null.
        if (doc_code == null) {
            doc_code = "";
        }

        if (doc_name == null) {
            doc_name = "";
        }

        // The "status" extra must be present, because a switch on a null String throws
        // NullPointerException. Only Draft and Processing also preset the status code. The other
        // labels change iStatus alone, and an unknown label leaves it at -2.
        switch (strStatus) {
            case "No Status":
                iStatus = -2;
                break;
            case "Draft":
                strDocStatus = "1";
                iStatus = -1;
                break;
            case "Processing":
                strDocStatus = "4";
                iStatus = 0;
                break;
            case "Rejected":
                iStatus = 2;
                break;
            case "Destroyed":
                iStatus = 3;
                break;
            case "Sent":
                iStatus = 4;
                break;
        }

        int doc_status = -1;

        // The labels must match the sender's text exactly, including the spelling "Submiting". A
        // label that matches nothing leaves doc_status at -1, and a null extra throws
        // NullPointerException as above.
        switch (strDoc_status) {
            case "All Documents":
                doc_status = 0;
                break;
            case "My Submitted Docs":
                doc_status = 1;
                break;
            case "My Received Docs":
                doc_status = 2;
                break;
            case "My Sent Docs":
                doc_status = 3;
                break;
            case "Waiting other to process":
                doc_status = 5;
                break;
            case "Submiting documents":
                doc_status = 6;
                break;
            case "Documents need processed":
                doc_status = 4;
                break;
        }

        // Turns the scope number into the service's code string and overrides whatever the status
        // switch chose. Example: "Draft" with "All Documents" first sets "1" and -1, then case 0
        // resets the code, so -1 and "-1" are sent. Cases 4 to 6 also force iStatus to 0, so
        // "Rejected" with "Documents need processed" sends 0 and "5".
        switch (doc_status) {
            case 0: // All documents
                strDocStatus = "-1";
                break;
            case 1: // My submitted documents
                strDocStatus = "1";
                break;
            case 2: // My received documents
                strDocStatus = "2";
                break;
            case 3: // My sent document
                strDocStatus = "3";
                break;
            case 4: // Documents need processed
                iStatus = 0;
                strDocStatus = "5";
                break;
            case 5: // Waiting other to process
                iStatus = 0;
                strDocStatus = "6";
                break;
            case 6: // Submitting documents
                iStatus = 0;
                strDocStatus = "0";
                break;
            // Reached only when doc_status is still -1, so the values from the status switch go
            // out unchanged.
            default:
                break;
        }

        Log.d("from date", from_date);
        Log.d("to date", to_date);

// Now we can get documents here
        progress.show();
        // Final copies let the anonymous Runnables below capture locals that were reassigned
        // above. doc_type and the dates are never reassigned, so they are captured directly.
        final String _doc_code = doc_code;
        final String _doc_name = doc_name;
        final Integer _iStatus = iStatus;
        final String _strDoc_status = strDocStatus;
        // Bound to the main looper, so the delayed Runnable starts on the UI thread and then hands
        // the network call to a worker.
        Handler handler = new Handler(getMainLooper());
        // The query starts 1000 ms after progress.show(). It runs on AsyncTask's executor, and the
        // results are shown back on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Integer.parseInt runs outside getDocuments' try and throws
                        // NumberFormatException if doc_type is missing or not numeric. The two
                        // dates are sent as one string joined with " - ".
                        myDocs = getDocuments(Integer.parseInt(doc_type), _doc_code, _doc_name,
                                from_date + " - " + to_date, _iStatus, _strDoc_status);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                // myDocs is empty when the call failed. Both failed and empty results
                                // show the "not found" toast.
                                if (myDocs != null && myDocs.size() != 0) {
                                    showMessage(myDocs.size() + " documents are found!");
                                } else {
                                    showMessage("No document is found!");
                                }
                                // The item-click callback is empty, so tapping a row runs no code
                                // from this activity. The string "search" is passed through to the
                                // adapter.
                                JUVProcessedDocumentAdapter adapter = new JUVProcessedDocumentAdapter(SearchDocsProcessingResultActivity.this.getApplicationContext(), myDocs, new JUVProcessedDocumentAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(JUVDocuments item) {
                                    }
                                }, "search");

                                rcv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                progress.dismiss();
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    /**
     * Shows the message as a short toast tinted with colorPrimary and white text. API 23 and later
     * use Context.getColor; older versions use the Resources lookup. Both read the same colour
     * resources.
     */
    private void showMessage(String message) {
        // Showing a toast message
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view == null) { toast.show(); return; } // text toasts have no view when targeting API 30+
        //To change the Background of Toast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SRC_IN keeps the shape of the background drawable and fills it with the filter
            // colour.
            view.getBackground().setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            view.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // android.R.id.message is the TextView in the platform's default toast layout.
        TextView text = view.findViewById(android.R.id.message);
        //Change the text color of Toast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            text.setTextColor(getColor(R.color.white));
        } else {
            text.setTextColor(getResources().getColor(R.color.white));
        }
        toast.show();
    }

    /**
     * Returns the fetched list, or an empty one if anything throws. A null result is also caught
     * here, because the size() log then throws NullPointerException.
     */
    private JUVArrayOfDocuments getDocuments(Integer doc_type, String doc_code, String doc_name, String date_range, Integer status, String strDoc_status) {
        // A new SOAP client is built on every call, on the worker thread that calls it.
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            JUVArrayOfDocuments docs = ws.LoadMyDocuments("YOUR_WEB_SERVICE_KEY",
                    "YOUR_WEB_SERVICE_SECRET", globalUserName,
                    doc_type, doc_code, doc_name, date_range, status, strDoc_status);
            Log.d("Got docs", "Size: " + docs.size());
            return docs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JUVArrayOfDocuments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // A new dialog replaces the one held in the field, so a query callback still pending
            // dismisses this one instead.
            progress = new ProgressDialog(this);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
            Intent searchActivity = new Intent(SearchDocsProcessingResultActivity.this, SearchDocProcessingActivity.class);
            searchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(searchActivity);
            // startActivity returns at once, so the dialog is dismissed right after being shown.
            progress.dismiss();
        }
        // After the Up branch, control reaches the final super call, so both branches end in the
        // superclass handler.
        if (id == R.id.action_search) {
            progress = new ProgressDialog(this);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
            Intent searchActivity = new Intent(SearchDocsProcessingResultActivity.this, SearchDocProcessingActivity.class);
            searchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(searchActivity);
            progress.dismiss();
            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }
}
