/*
 * Runs the dashboard screen: a toolbar whose home button opens a navigation drawer, drawer entries
 * and dashboard buttons that start other activities, and three tiles showing document counts from
 * a SOAP web service. onCreate reads the signed-in user from Globals into globalUserName, wires
 * the click listeners, binds the count TextViews through loadTextView and then starts a loadasync
 * task. onResume starts another task, so counts are fetched again each time the screen comes back
 * to the front. loadasync calls getNumberDocs, and through it getDocuments, off the main thread
 * and writes the results back to the tiles on it. The doc_status extras sent to the opened screens
 * use the same status codes the tiles count.
 */
package com.rennedex.documentmanager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennedex.documentmanager.activities.CreateDoc;
import com.rennedex.documentmanager.activities.LoginActivity;
import com.rennedex.documentmanager.activities.MyDocsActivity;
import com.rennedex.documentmanager.activities.ProcessDocsActivity;
import com.rennedex.documentmanager.bo.Notice;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Implements OnNavigationItemSelectedListener, but the drawer entries are handled by separate
 * click listeners set in onCreate, and onNavigationItemSelected only returns false.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Copied from Globals in onCreate and sent as the user name with every getDocuments and
     * getProcessedDocs request; it is not read again, so a later change in Globals is not seen by
     * this activity.
     */
    String globalUserName = "";
    String globalUserFullName = "";
    TextView tvUserName;
    View headerview;
    private DrawerLayout mDrawerLayout;
    TextView tvSignOut;
    RecyclerView rcv;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Shared by the drawer and dashboard click handlers; loadasync shows its own non-cancelable
     * dialog instead of this one.
     */
    private ProgressDialog progress;
    List<JUVDocuments> mData;
    NavigationView navigationView;
    TextView listSchedule;


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Set a Toolbar to replace the ActionBar.
        mDrawerLayout = findViewById(R.id.drawer_layout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorLoginStart));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // Tint the overflow menu icon
        Drawable icon = toolbar.getOverflowIcon();
        icon.setColorFilter(getResources().getColor(R.color.colorLoginStart), PorterDuff.Mode.SRC_ATOP);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        // The up arrow is replaced by a menu icon, and taps on it arrive in onOptionsItemSelected
        // as android.R.id.home.
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeAsUpIndicator(R.drawable.ic_menu_blue);
        // Username and full name are read once here; sign-out later sets both back to null in
        // Globals.
        Globals g = Globals.getInstance();
        globalUserName = g.getUsername();
        globalUserFullName = g.getUserFullName();
        // The title keeps the colour set on the toolbar above, which shows on its white background.
        ab.setTitle(getString(R.string.dashBoard));



        NavigationView navigationView = findViewById(R.id.nav_view);

        progress = new ProgressDialog(MainActivity.this);
        progress.setTitle("Loading");
        progress.setMessage("Wait while loading...");
        // Cancelable, so Back can close it while a delayed navigation from loadEventButtons is
        // pending, but the posted Runnable still runs and opens its screen.
        progress.setCancelable(true);

        // The user's full name is shown in the first header view of the drawer.
        headerview = navigationView.getHeaderView(0);
        tvUserName = headerview.findViewById(R.id.tvUserName);
        tvUserName.setText(globalUserFullName);
        tvSignOut = findViewById(R.id.sign_out);
        tvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Logout", "onClick: ");
                progress.show();
                // The signed-out user is forgotten, and the new task holds the login screen alone,
                // so Back cannot return to the dashboard.
                Globals.getInstance().setUsername(null);
                Globals.getInstance().setUserFullName(null);
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Runs after the login task has been started; with CLEAR_TASK this activity is
                // being removed from its task anyway.
                mDrawerLayout.closeDrawer(Gravity.START);
                progress.dismiss();
            }
        });

        createScheduleItem = findViewById(R.id.create_schedule_item);
        createScheduleItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Create schedule", "onClick: ");
                // The dialog is dismissed inside the same click callback that showed it, unlike
                // the one-second delayed handlers in loadEventButtons.
                progress.show();
                Intent intent = new Intent(MainActivity.this,CreateSchedule.class);
                startActivity(intent);
                mDrawerLayout.closeDrawer(Gravity.START);
                progress.dismiss();
            }
        });

        listSchedule = findViewById(R.id.list_schedule);
        listSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Log.d("CLICK", "onClick: ");
                Intent intent = new Intent(MainActivity.this,List_Schedule.class);
                startActivity(intent);
                mDrawerLayout.closeDrawer(Gravity.START);
                progress.dismiss();
            }
        });


        createdoc = findViewById(R.id.nav_createdoc);
        createdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Log.d("Create doc", "onClick: ");
                Intent intent = new Intent(MainActivity.this, CreateDoc.class);
                startActivity(intent);
                mDrawerLayout.closeDrawer(Gravity.START);
                progress.dismiss();
            }
        });
        alldoc = findViewById(R.id.nav_alldoc);
        alldoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                // Started without a doc_status extra, unlike the two shared-document entries
                // below, and this handler does not close the drawer.
                Intent intent = new Intent(MainActivity.this, MyDocsActivity.class);
                startActivity(intent);
                progress.dismiss();
            }
        });

        share_with_me = findViewById(R.id.nav_sharewithme);
        share_with_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Intent intent =new Intent(MainActivity.this, MyDocsActivity.class);
                // Same screen as the all-documents entry, told apart only by the doc_status extra,
                // here "2"; this handler also leaves the drawer open.
                intent.putExtra("doc_status", "2");
                startActivity(intent);
                progress.dismiss();
            }
        });

        share_by_me = findViewById(R.id.nav_sharebyme);
        share_by_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Intent intent = new Intent(MainActivity.this,MyDocsActivity.class);
                // Sends "3"; of the three drawer entries that open MyDocsActivity, only this one
                // closes the drawer.
                intent.putExtra("doc_status", "3");
                startActivity(intent);
                mDrawerLayout.closeDrawer(Gravity.START);
                progress.dismiss();

            }
        });
        // Both helpers must run before the loadasync below finishes, because its onPostExecute
        // writes into the TextViews that loadTextView looks up.
        loadEventButtons();
        loadTextView();

        mLayoutManager = new LinearLayoutManager(this);
        rcv = findViewById(R.id.recycler_notices);
        rcv.setLayoutManager(mLayoutManager);
        // On first launch onResume also starts a task right after this one, so the counts are
        // fetched twice and two loading dialogs are shown.
        loadasync loadData = new loadasync(this);
        loadData.execute();
    }

    TextView alldoc;
    TextView createScheduleItem;
    TextView createdoc;
    TextView share_by_me;
    TextView share_with_me;


    /**
     * Receives the status "5" count from loadasync.onPostExecute.
     */
    TextView tv_need_process;
    TextView textView;

    /**
     * Fetches status "4" documents dated within the last month, sending the range as one string of
     * the form "dd/MM/yyyy - dd/MM/yyyy" with the start date first. Joda's minusMonths clamps the
     * day to the end of a shorter month, so from the 31st the start falls on the last day of the
     * previous month when that month is shorter.
     */
    private List<JUVDocuments> getProcessingDocs() {
        //get the ending date
        String endDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .format(new Date());
        //get the starting date
        String startDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                .format(new DateTime().minusMonths(1).toDate());
        //get full date format
        String dateFull = startDate + " - " + endDate;

        //set data
        int skip = 0;
        String documentName = "";
        String documentContent = "";
        String type = "4";

        // The value 0 of skip fills both the skip and the take argument of getDocuments.
        return getDocuments(skip, documentName, documentContent, dateFull, skip, type);

    }

    /**
     * Returns how many documents of the given status the service sends back. A null result,
     * meaning the call threw, counts as 0. The take argument is passed on as getDocuments' take,
     * and the skip sent is always 0. Name, content and date are sent as empty strings.
     */
    private int getNumberDocs(String type, int take){
        int defaultSkip = 0;
        String emptyValue = "";
        // getDocuments takes skip, name, content, date, take, type in that order, so take goes in
        // the fifth position and the three empty strings fill name, content and date.
        List<JUVDocuments> array = getDocuments(defaultSkip,emptyValue, emptyValue, emptyValue, take, type);
        return array == null ? 0 : array.size();
    }

    /**
     * Makes one blocking LoadMyDocuments SOAP call with a new service object and the signed-in
     * user's name, passing the other arguments through unchanged. getNumberDocs, called from
     * loadasync.doInBackground, is what runs it on a worker thread rather than the main thread.
     */
    private JUVArrayOfDocuments getDocuments(Integer skip, String docName, String docContent, String date, Integer take, String type){

        JUVArrayOfDocuments docs = null;
        JUVWebServiceSoap service = new JUVWebServiceSoap();

        try{
            docs = service.LoadMyDocuments("YOUR_API_KEY", "YOUR_SECRET_KEY", globalUserName, skip, docName, docContent, date, take, type);
        }catch (Exception ex ){
            ex.printStackTrace();
        }

        return docs;
    }

    /**
     * Asks ViewProcessedDocument for the user's processed documents. The log line inside the try
     * also acts as a null check: a null reply throws at array.size(), lands in the catch, and null
     * is returned.
     */
    private List<JUVDocuments> getProcessedDocs(){
        List<JUVDocuments> array = null;
        JUVWebServiceSoap service = new JUVWebServiceSoap();

        try{
            array = service.ViewProcessedDocument("YOUR_API_KEY", "YOUR_SECRET_KEY", globalUserName);
            Log.d("processed docs", "Size: " + array.size());
        }catch (Exception ex ){
            ex.printStackTrace();
        }

        return array;
    }

    /**
     * Builds 20 sample notices with ids 0 to 19, titles "Noticing 1" to "Noticing 20" and the same
     * "Warning" text; the i+1 keeps titles one-based while ids stay zero-based.
     */
    List<Notice> createData(){

        List<Notice> data = new ArrayList<>();
        for(int i = 0; i < 20; i++){
            Notice current = new Notice(i,"Noticing "+ (i+1), "Warning" );

            data.add(current);
        }
        return data;
    }

    /**
     * Receives the status "6" count; tv_submitting below receives the status "1" count.
     */
    TextView tv_wait_other;
    TextView tv_submitting;

    /**
     * Binds the three views that loadasync.onPostExecute fills, matching count indexes 0, 1 and 2.
     */
    private void loadTextView(){
        tv_need_process = findViewById(R.id.tv_need_processed);
        tv_wait_other = findViewById(R.id.tv_wait_other);
        tv_submitting = findViewById(R.id.tv_submitting);
    }

    ImageView btn_need_process;
    ImageView btn_wait_other;
    ImageView btn_submitting;

    /**
     * Wires the dashboard buttons and tiles. All but the schedule button show the shared dialog,
     * then post a Runnable to the main looper that after 1000 ms dismisses it and starts the
     * target screen; the schedule button starts its screen at once.
     */
    private void loadEventButtons(){
        Button btn_my_docs = findViewById(R.id.btn_my_docs);
        btn_my_docs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Handler handler = new Handler(getApplicationContext().getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(MainActivity.this, MyDocsActivity.class);
                        startActivity(intent);
                    }
                }, 1000);

            }
        });

        Button btn_my_schedule = findViewById(R.id.btn_my_schedule);
        btn_my_schedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, List_Schedule.class);
                startActivity(intent);
            }
        });

        Button btn_process_docs = findViewById(R.id.btn_process_docs);
        btn_process_docs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Handler handler = new Handler(getApplicationContext().getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(MainActivity.this, ProcessDocsActivity.class);
                        // Opens the same screen with the same status "5" as the need-process tile
                        // below.
                        intent.putExtra("doc_status", "5");
                        startActivity(intent);
                    }
                }, 1000);

            }
        });

        Button btn_create_docs = findViewById(R.id.btn_create_docs);
        btn_create_docs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Handler handler = new Handler(getApplicationContext().getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(MainActivity.this, CreateDoc.class);

                        startActivity(intent);
                    }
                }, 1000);
            }
        });
        
        // The tile next to the status "5" count opens ProcessDocsActivity for that same status.
        btn_need_process = findViewById(R.id.btn_need_process);
        btn_need_process.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Handler handler = new Handler(getApplicationContext().getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(MainActivity.this, ProcessDocsActivity.class);
                        intent.putExtra("doc_status", "5");
                        startActivity(intent);
                    }
                }, 1000);
            }
        });

        btn_wait_other = findViewById(R.id.btn_wait_other);
        btn_wait_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Handler handler = new Handler(getApplicationContext().getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(MainActivity.this, MyDocsActivity.class);
                        // Status "6" matches the count in tv_wait_other; the extra int "status" 0
                        // is sent only by this tile and the submitting tile.
                        intent.putExtra("doc_status", "6");
                        intent.putExtra("status", 0);
                        startActivity(intent);
                    }
                }, 1000);
            }
        });

        btn_submitting = findViewById(R.id.btn_submitting);
        btn_submitting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progress.show();
                Handler handler = new Handler(getApplicationContext().getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        Intent intent = new Intent(MainActivity.this, MyDocsActivity.class);
                        // Status "1" matches the count shown in tv_submitting.
                        intent.putExtra("doc_status", "1");
                        intent.putExtra("status", 0);
                        startActivity(intent);
                    }
                }, 1000);
            }
        });
    }

    /**
     * Fetches the three dashboard counts. onPreExecute and onPostExecute run on the main thread
     * around doInBackground on a worker thread, so the blocking service calls stay off the UI
     * thread and the views are touched only from it.
     */
    private class loadasync  extends AsyncTask<Void,Void,String[]>{
        private ProgressDialog mprogress;
        private Context ctx;

        public loadasync(Context ctx){
            this.ctx = ctx;
        }
        @Override
        protected void onPreExecute() {
            // Not cancelable, so the dialog stays until all three service calls have returned;
            // each task creates its own dialog rather than using the shared progress field.
            mprogress = new ProgressDialog(ctx);
            mprogress.setCancelable(false);
            mprogress.setTitle("Loading");
            mprogress.setMessage("Please wait a moment... ");
            mprogress.show();
        }

        @Override
        protected void onPostExecute(String[] counts) {
            // counts always holds three strings from doInBackground: a failed or null reply gives
            // "0" there, not a missing entry.
            tv_need_process.setText(counts[0]);
            tv_wait_other.setText(counts[1]);
            tv_submitting.setText(counts[2]);
            mprogress.cancel();
            mprogress.dismiss();
        }

        @Override
        protected String[] doInBackground(Void... voids) {

            // Index order must match onPostExecute: 0 is need-process, 1 is wait-other, 2 is
            // submitting.
            String[] number = new String[3];
            // get number of docs which require processing
            number[0] = Integer.toString(getNumberDocs("5", 0));
            // get number of docs which require other processing 6
            number[1] = Integer.toString(getNumberDocs("6", 0));
            // get completed docs require completed 1
            number[2] = Integer.toString(getNumberDocs("1", 0));

            return number;
        }

    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again whenever the screen returns, such as coming
        // back from a screen opened from the dashboard, so the counts show changes made there.
        super.onResume();

        loadasync loadData = new loadasync(this);
        loadData.execute();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("Menu", "onClick: ");
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home indicator was set to the menu icon in onCreate, so this opens the
                // drawer instead of navigating up.
                mDrawerLayout.openDrawer(GravityCompat.START);
                return true;
            // This menu item shares its id with the drawer's create-schedule view; both start
            // CreateSchedule.
            case R.id.create_schedule_item:

                Log.d("CLICK", "onClick: ");
                Intent intent = new Intent(this,CreateSchedule.class);
                startActivity(intent);
                return true;
        }
        // Any other item falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return false;
    }
}
