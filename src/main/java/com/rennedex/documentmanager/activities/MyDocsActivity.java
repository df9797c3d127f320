/*
 * Lists the signed-in user's documents from a SOAP web service in a RecyclerView, with filters
 * that come first from the launching intent and then from an action-bar spinner. onCreate reads
 * the username and the intent extras `status`, `doc_status` and `created_flag`. It then shows a
 * progress dialog and, one second later, fetches on AsyncTask's executor and installs a new
 * adapter on the UI thread. Each drop-down row of SimpleImageArrayAdapter maps its position to a
 * status code, a doc status and a date range, closes the popup and repeats the same delayed fetch.
 * Both paths write the shared `myDocs`, `rcv` and `progress` fields, and `userName` must be set
 * before any fetch.
 */
package com.rennedex.documentmanager.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.JUVDocumentsAdapter;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class MyDocsActivity extends AppCompatActivity {
    private static final String TOKEN = "YOUR_API_TOKEN";
    private static final String APPSECRET = "YOUR_APP_SECRET";

    RecyclerView rcv;

    List<JUVDocuments> myDocs;
    String userName = "";
    private RecyclerView.LayoutManager mLayoutManager;
    private ProgressDialog progress;
    /**
     * Holds the `status` intent extra; -2 means no extra was given and makes the first fetch send
     * a one-month date range instead of an empty one.
     */
    int status = -2;

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_docs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorLoginStart));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white_transparency));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_blue);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyDocsActivity.this,CreateDoc.class));
            }
        });

        // Read before any fetch, because getDocuments and DestroyDoc pass this field to every
        // service call.
        userName = Globals.getInstance().getUsername();
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        rcv = findViewById(R.id.recycler_my_docs);
        rcv.setLayoutManager(mLayoutManager);
        // Both dates use the dd/MM/yyyy pattern, and the first fetch joins them as "past -
        // current", so the service gets a single range string such as "dd/MM/yyyy - dd/MM/yyyy".
        final String curr_date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        final String past_date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new DateTime().minusMonths(1).toDate());
        final String doc_st;
        // With no `doc_status` extra, the filter falls back to "-1", the same value the spinner's
        // "No Status" row sends.
        if (getIntent().getStringExtra("doc_status") != null) {
            doc_st = getIntent().getStringExtra("doc_status");
        } else {
            doc_st = "-1";
        }

        // getIntExtra returns -2 when the extra is absent, which selects the dated branch in the
        // fetch below.
        status = getIntent().getIntExtra("status",-2);
        progress = ProgressDialog.show(this, "Loading",
                "Please wait ...", true, false);
        Handler mainHandler = new Handler(getMainLooper());
        // `created_flag` equal to "crt" forces a fetch even when `myDocs` already holds items; a
        // missing bundle leaves the flag empty.
        Bundle bundle = getIntent().getExtras();
        String createdFlag = "";
        if (bundle != null) {
            createdFlag = bundle.getString("created_flag");
        }
        if (myDocs == null || myDocs.size() == 0 || "crt".equals(createdFlag)) {
            // Posted one second later on the main looper, so the fetch starts after onCreate returns
            // and the dialog has been shown. The fetch runs on AsyncTask's executor and the adapter
            // is set back on the main thread.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    progress.dismiss();
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Example: opened without a `status` extra, the call is
                            // getDocuments(0, "", "", "past - current", -2, doc_st); with `status`
                            // 3 it sends an empty date instead.
                            if(status == -2){
                                myDocs = getDocuments(0, "", "", past_date + " - " + curr_date,status, doc_st);
                            }
                            else{
                                myDocs = getDocuments(0, "", "", "",status, doc_st);
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    JUVDocumentsAdapter adapter = new JUVDocumentsAdapter(MyDocsActivity.this, myDocs);
                                    rcv.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }
            }, 1000);
        }
    }

    /**
     * Runs the blocking service call, so it is only called from AsyncTask runnables. It returns
     * the service's list unchanged, or null after printing the stack trace when the call throws;
     * that null then reaches the adapter as the data list.
     */
    private JUVArrayOfDocuments getDocuments(Integer perpage, String per, String keyword, String date, Integer status, String docStatus) {

        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            return ws.LoadMyDocuments(TOKEN, APPSECRET, userName, perpage, per, keyword, date, status, docStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem actionItem = menu.findItem(R.id.action_filter);
        // The filter item's action view is a Spinner. It is given the id R.id.spinner so the
        // drop-down click handler can find it again with findViewById and close its popup.
        Spinner sp = (Spinner) actionItem.getActionView();
        sp.setId(R.id.spinner);
        sp.setAdapter(new SimpleImageArrayAdapter(this));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; every item, including that one, is also passed to
        // the superclass.
        switch (item.getItemId()) {
            case R.id.action_search:
                startActivity(new Intent(this, SearchDocsActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * Returns the service's integer result for the given document id, or -1 when the call throws,
     * in which case only the message is logged.
     */
    private int DestroyDoc(String id) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            return ws.DestroyDocument(TOKEN, APPSECRET, userName, id);
        } catch (Exception e) {
            Log.d("error", "destroydoc: " + e.getMessage());
        }
        return -1;
    }

    /**
     * Resolves a theme attribute to the resource id it points at, following references. An attr of
     * 0 returns 0 without touching the theme, and an unresolved attribute leaves resourceId at its
     * default of 0.
     */
    public static int getResIdFromAttribute(final Activity activity, final int attr) {
        if (attr == 0)
            return 0;
        final TypedValue typedvalueattr = new TypedValue();
        activity.getTheme().resolveAttribute(attr, typedvalueattr, true);
        return typedvalueattr.resourceId;
    }

    /**
     * Converts a dimension theme attribute, such as the action bar height, to whole pixels for the
     * current display, or returns 0 when the theme does not define it.
     */
    public static int getDimensionFromAttribute(Context ctx, int attrId) {
        TypedValue typedValue = new TypedValue();
        if (ctx.getTheme().resolveAttribute(attrId, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, ctx.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Spinner adapter whose closed view is only an overflow icon. Its drop-down rows are filter
     * labels, and tapping one stores that row's filter in the three fields below and reloads the
     * list.
     */
    public class SimpleImageArrayAdapter extends ArrayAdapter<String> {
        /**
         * Thirteen labels. Each index is the row position stored as the tag and matched by the
         * switch in the click handler, so reordering labels changes which filter each one sends.
         */
        private final String[] items = new String[]{"No Status", "Draft", "Processing", "Rejected", "Destroyed", "Sent", "All Documents",
                "My Submitted Docs", "My Received Docs", "My Sent Docs","Need processed ","Waiting other to process","Submiting documents"};
        /**
         * The fields keep the last tapped filter. They are written on the UI thread and read later
         * by the background fetch.
         */
        private int iStatus = -2;
        private String doc_status = "-1";
        private String date = "";
        public SimpleImageArrayAdapter(Context context) {
            // The layout resource is 0 because both the closed and drop-down views are built by
            // hand. The count and items also come from the overrides, not from the superclass's
            // own list.
            super(context, 0);
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public String getItem(int position) {
            return items[position];
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, parent, false);
            }

            final TextView tv = view.findViewById(android.R.id.text1);
            tv.setTextColor(Color.BLACK);
            tv.setText(items[position]);
            // The position is stored on the label so the click listener reads the current row even
            // after a recycled view is bound to another position.
            tv.setTag(position);
            // Only the "All Documents" row, position 6, shows the divider; every other row hides
            // it.
            final boolean isAllWidgets = position == 6;
            view.findViewById(R.id.action_divider).setVisibility(isAllWidgets ? View.VISIBLE : View.GONE);

            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Taps are handled on the label itself rather than through a spinner selection
            // listener, so this handler does its own popup dismissal and reload.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.d("onClick", tv.getText().toString());
                    String curr_date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
                    String past_date = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new DateTime().minusMonths(1).toDate());
                    // Every filter starts with the one-month range; only cases 2, 10 and 11 clear
                    // it so the service gets no date.
                    date = past_date + " - " + curr_date;
                    // Example: tapping "Processing" (tag 2) sends status 0, doc status "4" and an
                    // empty date, while "My Received Docs" (tag 8) sends -2, "2" and the one-month
                    // range.
                    switch ((int)tv.getTag()) {
                        case 0:
                            iStatus = -2;
                            doc_status = "-1";
                            break;
                        case 1:
                            iStatus = -1;
                            doc_status = "1";
                            break;
                        case 2:
                            iStatus = 0;
                            doc_status = "4";
                            date = "";
                            break;
                        case 3:
                            iStatus = 2;
                            doc_status = "1";

                            break;
                        case 4:

                            iStatus = 3;
                            doc_status = "1";
                            break;
                        case 5:
                            iStatus = 4;
                            doc_status = "-1";
                            break;
                        case 6:
                            iStatus = 0;
                            doc_status = "-1";
                            break;
                        case 7: // "My Submitted Docs"
                            doc_status = "1";
                            iStatus = 4;
                            break;
                        case 8://"My Received Docs"
                            iStatus = -2;
                            doc_status = "2";
                            break;
                        case 9://"My Sent Docs"
                            iStatus = -2;
                            doc_status = "3";
                            break;
                        case 10: //"Need processed, docstatus = 5
                            doc_status = "5";
                            date = "";
                            iStatus = 0;
                            break;
                        case 11: // "Waiting other to process"
                            doc_status = "6";
                            date = "";
                            iStatus = 0;
                            break;
                        case 12://Submiting documents
                            doc_status = "1";
                            iStatus = 0;
                            break;
                        default:
                            break;
                    }
                    // Dismiss spinner when click item
                    Spinner spinner = findViewById(R.id.spinner);
                    // The spinner is looked up by the id set in onCreateOptionsMenu. If the
                    // reflective call fails, the error is printed, the popup stays open and the
                    // reload still goes ahead.
                    if (spinner != null) {
                        try {
                            Method method = Spinner.class.getDeclaredMethod("onDetachedFromWindow");
                            method.setAccessible(true);
                            method.invoke(spinner);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Replaces the activity's shared dialog reference; the UI runnable below
                    // dismisses whichever dialog the field holds when it runs.
                    progress = ProgressDialog.show(getContext(), "Loading",
                            "Please wait ...", true, false);
                    // The application context's looper is the same main looper, so the fetch starts
                    // one second later. It runs on AsyncTask's executor and the adapter swap runs
                    // back on the UI thread.
                    Handler mainHandler = new Handler(getApplicationContext().getMainLooper());
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {

                                    // The filter fields are read when this runnable executes, one
                                    // second after the tap, not when the tap happened.
                                    myDocs = getDocuments(0, "", "", date,iStatus,doc_status);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            JUVDocumentsAdapter adapter = new JUVDocumentsAdapter(MyDocsActivity.this, myDocs);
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
            });
            return view;
        }

        /**
         * The closed spinner always shows the same square icon, whatever the position. Its side is
         * the theme's action bar height in pixels, and its background is the theme's
         * selectable-item drawable.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(R.drawable.ic_more_blue);
            int size = getDimensionFromAttribute(MyDocsActivity.this, R.attr.actionBarSize );
            image.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setBackgroundResource(getResIdFromAttribute(MyDocsActivity.this, R.attr.selectableItemBackground));
            return image;
        }
    }
}
