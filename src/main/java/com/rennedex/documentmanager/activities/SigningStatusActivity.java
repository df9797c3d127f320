/*
 * Shows the signing queue of one document in a RecyclerView. onCreate shows a non-cancelable
 * dialog and a second later calls display. display reads the document id from the "id" extra,
 * fetches the queue on a worker thread through getSignOfDoc and builds the adapter back on the UI
 * thread. getSignOfDoc drops entries whose type_assistant equals 3 before the list is shown. The
 * toolbar's up button and the back key both just finish the activity.
 */
package com.rennedex.documentmanager.activities;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.DocumentQueueAdapter;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.List;
import java.util.function.Predicate;

public class SigningStatusActivity extends AppCompatActivity {
    RecyclerView rclDocumentQueue;
    LinearLayoutManager mLayoutManager;
    DocumentQueueAdapter adapter;
    /**
     * Queue entries from getSignOfDoc; written on the worker thread and then read by the adapter
     * on the UI thread.
     */
    List<JUVDocumentQueue> listDocQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signing_status);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        final ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait ...", true, false);
        Handler h = new Handler(getMainLooper());
        // display runs one second after the dialog appears and calls the web service on
        // AsyncTask's serial executor. The dismissal is queued behind that call, so the dialog
        // closes once the list is handed back (dismiss may be called from any thread).
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                display();
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                    }
                });
            }
        }, 1000);

    }

    private void display() {
        String id = getIntent().getStringExtra("id");
        Log.d("ID: ",id);
        mLayoutManager = new LinearLayoutManager(this);
        // The web service call blocks, so it runs off the main thread. Views are looked up and the
        // adapter is set only inside runOnUiThread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                listDocQueue = getSignOfDoc(id);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rclDocumentQueue = findViewById(R.id.recycler_statusSigning);
                        rclDocumentQueue.setLayoutManager(mLayoutManager);
                        adapter = new DocumentQueueAdapter(getApplicationContext(), listDocQueue);
                        rclDocumentQueue.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    /**
     * Blocking fetch of a document's queue. If LoadDocumentQueue throws, the error text is toasted
     * and the empty list created first is returned.
     */
    private JUVArrayOfDocumentQueue getSignOfDoc(String document_id){
        JUVArrayOfDocumentQueue docQueue = new JUVArrayOfDocumentQueue();

        JUVWebServiceSoap api = new JUVWebServiceSoap();

        try {
            docQueue = api.LoadDocumentQueue("YOUR_WEBSERVICE_KEY","YOUR_WEBSERVICE_SECRET",document_id);
            Log.d("creat docs","Status: " + docQueue.size());
            // Sửa lại array, không hiện assistant sign
            int size = docQueue.size();
            // Filtering happens only with more than one entry, so a single-entry queue is shown
            // even when that entry is of type 3. For example, four entries with one of type 3
            // leave three rows.
            if(size > 1){
                // List.removeIf exists only from API 24. Earlier versions loop from the end, so
                // each removal leaves the indexes still to visit unchanged.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    docQueue.removeIf(new Predicate<JUVDocumentQueue>() {
                        @Override
                        public boolean test(JUVDocumentQueue t) {
                            return t.type_assistant.equals(3);
                        }
                    });
                } else {
                    for(int i = size - 1 ; i >= 0 ; i--){
                        if(docQueue.get(i).type_assistant.equals(3)){
                            docQueue.remove(i);
                        }
                    }
                }

            }

        }
        catch (Exception e){
            // This runs on the worker thread, so the toast is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SigningStatusActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            e.printStackTrace();
        }
        return docQueue;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // Back to whichever detail screen opened this one.
                finish();
                return true;
            default:
                return false;
        }

    }
    /**
     * Back behaves like the up button and simply finishes.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
