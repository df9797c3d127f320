/*
 * Runs a document search from filters passed in the launching Intent and lists the matches with
 * JUVDocumentsAdapter. onCreate maps the status and scope labels to the values LoadMyDocuments
 * expects and shows a progress dialog. After a delay it queries through getDocuments on a worker
 * thread and posts the results to the UI thread for a toast and the RecyclerView. Back, the Up
 * arrow and the search item all start SearchDocsActivity with FLAG_ACTIVITY_CLEAR_TOP. The add
 * button stays visible here, and a failed query yields null rather than an empty list.
 */
package com.rennedex.documentmanager.activities;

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
import com.rennedex.documentmanager.adapter.JUVDocumentsAdapter;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.List;

public class SearchDocsResultActivity extends AppCompatActivity {
    RecyclerView rcv;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Used by the background callback, onBackPressed and backToLastActivity. Each options-menu tap
     * replaces it with a new dialog, and later hide or dismiss calls act on that newest instance.
     */
    private ProgressDialog progress;
    /**
     * Set on the worker thread and read only in the runOnUiThread callback that follows. It is
     * null when the query failed.
     */
    List<JUVDocuments> myDocs;
    /**
     * Taken from Globals in onCreate and sent as the user name with each query.
     */
    String globalUserName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_docs_search);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        globalUserName = Globals.getInstance().getUsername();

        // Visible on this screen; a tap opens CreateDoc on top of the results.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SearchDocsResultActivity.this, CreateDoc.class));
            }
        });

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
        // Fallbacks kept when a label matches nothing: iStatus -2 and status code "-1".
        Integer iStatus = -2;
        String strDocStatus = "-1";

        if (doc_code == null) {
            doc_code = "";
        }

        if (doc_name == null){
            doc_name = "";
        }

        // A missing "status" extra makes this switch throw NullPointerException. Draft and
        // Processing also preset the status code, while the other labels set only iStatus.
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

        // The labels must match the sender's text exactly, spelling "Submiting" included. An
        // unmatched label leaves doc_status at -1.
        switch (strDoc_status){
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

        // Case 0 leaves strDocStatus as the status switch set it. So "Draft" with "All Documents"
        // sends -1 and "1", and "Processing" with "All Documents" sends 0 and "4". Cases 4 to 6
        // force iStatus to 0 whatever the status label was.
        switch (doc_status) {
            case 0: // All documents
                if (strDocStatus.equals("-1")){
                }
                break;
            case 1: // My submitted documents
                strDocStatus = "1";
                break;
            case 2: // My received documents.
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
            default:
                break;
        }

        Log.d("from date", from_date);
        Log.d("to date", to_date);

        // Now we can get documents here
        progress.show();
        // Final copies so the anonymous Runnables can capture locals that were reassigned above.
        final String _doc_code = doc_code;
        final String _doc_name = doc_name;
        final Integer _iStatus = iStatus;
        final String _strDoc_status = strDocStatus;
        Handler handler = new Handler(getMainLooper());
        // The query starts 1000 ms after the dialog is shown. It runs on AsyncTask's executor,
        // and the results are shown back on the main thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // doc_type must be a numeric string, or parseInt throws
                        // NumberFormatException here outside any try. The dates are joined with "
                        // - " into one range string.
                        myDocs = getDocuments(Integer.parseInt(doc_type), _doc_code, _doc_name,
                                        from_date + " - " + to_date, _iStatus, _strDoc_status);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress.dismiss();
                                // The null check is needed because getDocuments returns null when
                                // the call throws. A failure and an empty list both show the "not
                                // found" toast.
                                if (myDocs != null && myDocs.size() != 0) {
                                    showMessage(myDocs.size() + " documents are found!");
                                } else {
                                    showMessage("No document is found!");
                                }
                                // The adapter receives the list as it is, null after a failure,
                                // with this activity as its context and the string "search".
                                JUVDocumentsAdapter adapter = new JUVDocumentsAdapter(SearchDocsResultActivity.this, myDocs, "search");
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


    /**
     * Shows a short toast whose background is tinted with colorPrimary and whose text is white.
     * The version checks pick Context.getColor on API 23 and later and the Resources lookup before
     * that.
     */
    private void showMessage(String message) {
        // Showing a toast message
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view == null) { toast.show(); return; } // text toasts have no view when targeting API 30+
        //To change the Background of Toast
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.getBackground().setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            view.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // Looks up the message TextView of the platform's default toast layout to recolour it.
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
     * Returns the service's list, or null if anything in the try throws. That includes a null
     * result, since the size() log then throws NullPointerException and the catch handles it.
     */
    private JUVArrayOfDocuments getDocuments(Integer doc_type, String doc_code, String doc_name, String date_range, Integer status, String strDoc_status) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            JUVArrayOfDocuments docs = ws.LoadMyDocuments("YOUR_WEB_SERVICE_KEY"
                                , "YOUR_WEB_SERVICE_SECRET", globalUserName, doc_type, doc_code, doc_name, date_range, status, strDoc_status);
            Log.d("Got docs", "Size: " + docs.size());
            return docs;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBackPressed(){
        progress.hide();
        Intent searchDocActivity = new Intent(getApplicationContext(), SearchDocsActivity.class);
        searchDocActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(searchDocActivity);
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
            progress = new ProgressDialog(this);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
            Intent searchActivity = new Intent(getApplicationContext(), SearchDocsActivity.class);
            searchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(searchActivity);
            progress.dismiss();
        }
        // Same navigation as Up, returning the superclass result at once.
        if (id == R.id.action_search) {
            progress = new ProgressDialog(this);
            progress.setTitle("Loading");
            progress.setMessage("Wait while loading...");
            progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
            progress.show();
            Intent searchActivity = new Intent(getApplicationContext(), SearchDocsActivity.class);
            searchActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(searchActivity);
            progress.dismiss();
            return super.onOptionsItemSelected(item);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only hides the progress dialog. Unlike dismiss, hide keeps the dialog so a later show() can
     * display it again.
     */
    void backToLastActivity(){
        progress.hide();
    }
}
