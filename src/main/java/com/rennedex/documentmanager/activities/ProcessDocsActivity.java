/*
 * Loads the signed-in user's documents for one document-status value passed in the `doc_status`
 * intent extra. The fetch uses status 0 and no page, keyword or date. onCreate reads the username,
 * shows a progress dialog and, after a 10 ms post, fetches on AsyncTask's executor. The result is
 * then bound to a JUVProcessedDocumentAdapter on the UI thread. The action bar's home item returns
 * to MainActivity, and search opens SearchDocProcessingActivity.
 */
package com.rennedex.documentmanager.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.rennedex.documentmanager.MainActivity;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.JUVProcessedDocumentAdapter;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.List;

public class ProcessDocsActivity extends AppCompatActivity {
    private static final String TOKEN = "YOUR_API_TOKEN";
    private static final String APPSECRET = "YOUR_APP_SECRET";

    private RecyclerView.LayoutManager mLayoutManager;
    RecyclerView rcv;
    /**
     * The default "1" is always overwritten in onCreate by the intent extra, which is null when
     * the extra is absent, and that value goes straight to the service.
     */
    String doc_status = "1";
    List<JUVDocuments> mData;
    String globalUserName = "";
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_docs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        doc_status = getIntent().getStringExtra("doc_status");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be set before the delayed fetch, because getDocuments and getProcessedDocs send it
        // as the user name.
        globalUserName = Globals.getInstance().getUsername();
        mLayoutManager = new LinearLayoutManager(this);
        rcv = findViewById(R.id.recycler_process_docs);
        rcv.setLayoutManager(mLayoutManager);
        Handler mainHandler = new Handler(getMainLooper());
        progress = ProgressDialog.show(this, "Loading",
                "Please wait ...", true, false);
        // The 10 ms delay lets onCreate return and the dialog appear before the fetch starts on
        // AsyncTask's executor. The list is set back on the main thread.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        mData = getProcessingDocs(doc_status);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // mData is empty when the service call threw.
                                JUVProcessedDocumentAdapter adapter = new JUVProcessedDocumentAdapter(getApplicationContext(), mData, new JUVProcessedDocumentAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(JUVDocuments item) {

                                    }
                                });
                                rcv.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // The dialog is closed only after the new adapter is attached.
                                progress.dismiss();
                            }
                        });
                    }
                });
            }
        }, 10);

    }

    /**
     * Fixes every other filter: page 0, empty paging and keyword, no date and status 0, so only
     * the doc status varies.
     */
    private List<JUVDocuments> getProcessingDocs(String doc_status) {
        return getDocuments(0, "", "", "", 0, doc_status);
    }

    /**
     * Returns an empty list when the service call throws, and the error is only printed.
     */
    private JUVArrayOfDocuments getDocuments(Integer perpage, String per, String keyword, String date, Integer status, String doc_status) {

        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            return ws.LoadMyDocuments(TOKEN, APPSECRET, globalUserName, perpage, per, keyword, date, status, doc_status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JUVArrayOfDocuments();
    }

    /**
     * Calls the separate processed-documents service method for the current user and logs the list
     * size. It returns null when the call throws, and also when it returns null, because
     * `doc.size()` then throws.
     */
    private List<JUVDocuments> getProcessedDocs() {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            List<JUVDocuments> doc = ws.ViewProcessedDocument(TOKEN, APPSECRET, globalUserName);
            Log.d("processed docs", "Size: " + doc.size());
            return doc;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP finishes any activities above an existing MainActivity in the task and
            // delivers the intent to it; the home item is also passed on to the superclass
            // afterwards.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);

        }
        // Both checks run independently; search starts a separate activity and this one stays on
        // the back stack.
        if (id == R.id.action_search) {
            startActivity(new Intent(ProcessDocsActivity.this, SearchDocProcessingActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
