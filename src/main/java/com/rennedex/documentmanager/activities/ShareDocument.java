/*
 * Lets the user find staff and choose who a document is shared with, then sends that choice to the
 * SOAP web service. onCreate reads the document id from the intent and, a second later,
 * bindControl wires the screen. It fills the unit multi-select spinner, sets up the search-result
 * list and the selected list, and seeds the selected list from an optional "selectedStaff" code
 * array. Search results live in listStaffs and chosen staff in selectedStaffs, and each row's
 * button callback moves a staff from one list to the other. OK sends the chosen staff codes with
 * the logged-in username, maps the service's integer reply to a toast and closes the screen.
 */
package com.rennedex.documentmanager.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.SpinnerListener;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.JUVSelectableStaffAdapter;
import com.rennedex.documentmanager.adapter.SelectedStaffAdapter;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.Constant;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrStaffs;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrUnits;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;
import com.rennedex.documentmanager.webservice.JUVHrUnits;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for picking staff to share one document with. Its web service calls run on AsyncTask's
 * executor. Each one is deferred one second behind a non-cancelable progress dialog, which stays
 * until its result is handed back to the main thread.
 */
public class ShareDocument extends AppCompatActivity {
    private List<JUVHrStaffs> currentSelectedItems = new ArrayList<>();
    JUVArrayOfHrUnits listAllUnit;
    RecyclerView rcv;
    /**
     * Adapter over listStaffs. bindListStaff rebuilds it every time a search replaces that list.
     */
    private JUVSelectableStaffAdapter mAd_listStaffs;
    private RecyclerView.LayoutManager mLayoutManager;
    EditText staffCode;
    EditText staffName;
    EditText email;
    String selectedUnitId = "";
    private SearchView searchView;
    private MultiSpinnerSearch searchMultiSpinnerUnlimited;
    private Button btnSearch;
    private Button btnOk;
    /**
     * Current search results shown in recycler_staff. bindListStaff replaces null with an empty
     * list, both before the first search and after a failed one.
     */
    List<JUVHrStaffs> listStaffs;
    List<JUVHrStaffs> mStaffs;
    /**
     * Staff chosen for sharing; their staffCode values are what OK sends. bindSelectedStaff
     * replaces this list on a worker thread when the intent carries preselected codes.
     */
    List<JUVHrStaffs> selectedStaffs;
    private RecyclerView.LayoutManager mLM_selectedStaffs;
    RecyclerView rcv_selectedStaffs;
    private SelectedStaffAdapter mAd_selectedStaffs;
    /**
     * String forms of the unit ids currently ticked in the spinner, rebuilt on every selection
     * callback and sent as the unit filter of SearchStaff.
     */
    ArrayList<String> selectedUnitIds = new ArrayList<>();
    String document_id = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_document);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                finish();
            }
        });

        // Passed to shareDoc unchanged, so a missing extra reaches the service as null; reply code
        // 2 is then shown as the null-or-empty id message.
        document_id = getIntent().getStringExtra("document_id");
        searchMultiSpinnerUnlimited = findViewById(R.id.searchMultiSpinnerUnlimited);
        final ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait ...", true, false);
        // bindControl loads units and the preselected staff over the network on AsyncTask's serial
        // executor. It starts one second after the dialog appears, and the dismissal is queued
        // behind those loads, so the dialog closes only after their results are handed back
        // (dismiss may be called from any thread).
        Handler h = new Handler(getMainLooper());
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                bindControl();
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                    }
                });
            }
        }, 1000);
    }
    /**
     * Runs on the main thread from the delayed Runnable in onCreate, so view lookups and listener
     * setup happen there and only the network calls move to AsyncTask. It looks up the three
     * search fields, starts the unit load, binds both lists and installs the Search and OK
     * handlers.
     */
    private void bindControl(){
        staffCode = this.findViewById(R.id.staffcode);
        staffName = this.findViewById(R.id.staffFullName);
        email = this.findViewById(R.id.staffemail);
        JUVHrUnits unit = new JUVHrUnits();
        unit.id = 0;
        unit.unitName = "Select Unit";
        JUVArrayOfHrUnits listAllUnit = new JUVArrayOfHrUnits();
        // The unit list is fetched off the main thread, and the spinner items are built back on
        // the UI thread because views may only be touched there.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // loadAllUnit returns an empty list when its call throws, so the spinner then
                // simply gets no items.
                listAllUnit.addAll(loadAllUnit());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayAdapter<JUVHrUnits> adapter = new ArrayAdapter<JUVHrUnits>(ShareDocument.this, R.layout.template_spinner_row, R.id.template_doc, listAllUnit);

                        List<KeyPairBoolData> listArray = new ArrayList<>();

                        for (int i = 0; i < listAllUnit.size();i++) {
                            KeyPairBoolData h = new KeyPairBoolData();
                            // Spinner ids are the units' own ids. These are what selectedUnitIds
                            // collects and what SearchStaff receives.
                            h.setId(listAllUnit.get(i).id);
                            h.setName(listAllUnit.get(i).unitName);
                            h.setSelected(false);
                            listArray.add(h);
                        }


                        searchMultiSpinnerUnlimited.setItems(listArray, -1, new SpinnerListener() {

                            @Override
                            public void onItemsSelected(List<KeyPairBoolData> items) {
                                // The listener reports the full selection each time
                                selectedUnitIds.clear();
                                // Only ticked entries are kept. For example, ticking the units
                                // with ids 4 and 9 leaves selectedUnitIds as ["4", "9"].
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).isSelected()) {
                                        selectedUnitIds.add(String.valueOf(items.get(i).getId()));
                                        Log.i("TEst", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());

                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
        btnSearch = this.findViewById(R.id.btnSearch);
        btnOk = this.findViewById(R.id.btnOK);
        // bindListStaff runs before bindSelectedStaff, so listStaffs and mAd_listStaffs already
        // exist when a selected row's callback adds a staff back to the search list.
        bindListStaff();
        bindSelectedStaff();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as onCreate: a non-cancelable dialog, then the work a second later
                // on the main thread. Here each path dismisses the dialog itself.
                final ProgressDialog progress = ProgressDialog.show(ShareDocument.this, "Loading", "Please wait ...", true, false);
                Handler h = new Handler(getMainLooper());
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Validation runs before any network call. When there is nothing to search
                        // on, the dialog closes and a toast explains why.
                        if(validateBeforeSearching()){
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The spinner's unit ids and the raw text of the three fields
                                    // go to SearchStaff as they are. getStaffs returns null if the
                                    // call throws.
                                    listStaffs = getStaffs(selectedUnitIds,staffCode.getText().toString(),staffName.getText().toString(),email.getText().toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null result (failed call) and an empty one both
                                            // show the alert. The list is then rebound anyway, so
                                            // the screen shows the empty result.
                                            if(listStaffs == null || listStaffs.size() == 0){
                                                Constant.alertBox(ShareDocument.this,"0 Staff was found!","System Message");
                                            }
                                            // A fresh adapter is needed because listStaffs now
                                            // points to a new list object that the previous
                                            // adapter was not given.
                                            bindListStaff();
                                            mAd_listStaffs.notifyDataSetChanged();
                                            progress.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                        else
                        {
                            progress.dismiss();
                            showMessage("You have to enter at least one field to search!");
                        }

                    }
                }, 1000);


            }

        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The username comes from the app-wide Globals singleton and is sent along with
                // the share request.
                String username = Globals.getInstance().getUsername();
                ArrayList<String> staffCodes = new ArrayList<String>();
                for(int i = 0 ; i<selectedStaffs.size() ; i++){
                    staffCodes.add(selectedStaffs.get(i).staffCode);
                }
                // With nothing selected the handler stops here, before any dialog or network call.
                if(staffCodes.size() == 0){
                    showMessage("You have to choose at least a staff to share");
                    return;
                }
                final ProgressDialog progress = ProgressDialog.show(ShareDocument.this, "Loading", "Please wait ...", true, false);
                Handler h = new Handler(getMainLooper());
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                // shareDoc yields -10 when the call throws, and no case below
                                // matches that value.
                                int result = shareDoc(username, document_id,staffCodes);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        // Known reply codes map to messages, and any other value
                                        // keeps this default. For example, result 5 shows the
                                        // draft message, while 7 or shareDoc's -10 shows this
                                        // text.
                                        String message = "Unknown error has occurred";
                                        switch (result){
                                            case 1:
                                                message = "Shared successfully";
                                                break;
                                            case -1:
                                                message = "An error occurred during sharing the doc";
                                                break;
                                            case 2:
                                                message = "The doc id's value is null or empty";
                                                break;
                                            case -2:
                                                message = "Wrong webservice authentication";
                                                break;
                                            case 3:
                                                message = "The document does not exist";
                                                break;
                                            case 4:
                                                message = "You have not selected any staffs to share with";
                                                break;
                                            case 5:
                                                message = "Docs in draft status are not allowed to share";
                                                break;
                                            default:
                                                break;
                                        }
                                        showMessage(message);
                                        // The screen closes whatever the result. The toast is
                                        // built on the application context, so it still shows
                                        // after finish().
                                        finish();
                                    }
                                });
                            }
                        });
                    }
                }, 1000);
            }
            });

    }
    /**
     * Shows a short toast tinted with colorPrimary and with white text. Context.getColor exists
     * only from API 23, so older versions use Resources.getColor instead.
     */
    private void showMessage(String message){
        Toast toast =Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view == null) { toast.show(); return; } // text toasts have no view when targeting API 30+
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            view.getBackground().setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        else {
            view.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        // android.R.id.message is the TextView inside the platform's default toast layout.
        TextView text = view.findViewById(android.R.id.message);
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            text.setTextColor(getColor(R.color.white));
        }
        else {
            text.setTextColor(getResources().getColor(R.color.white));
        }
        toast.show();
    }
    /**
     * Each call creates a new layout manager and a new adapter over listStaffs. When listStaffs is
     * null (first call or failed search) it becomes an empty list first, so the adapter never gets
     * null.
     */
    private void bindListStaff(){
        mLayoutManager =  new LinearLayoutManager(this);
        rcv = this.findViewById(R.id.recycler_staff);
        rcv.setLayoutManager(mLayoutManager);
        if(listStaffs == null){
            listStaffs = new JUVArrayOfHrStaffs();
        }
        mAd_listStaffs = new JUVSelectableStaffAdapter(getApplicationContext(), listStaffs, new JUVSelectableStaffAdapter.SelectItemClickListener(){

            @Override
            public void btnSelectOnClick(View view, int position) {

                Log.d("size: "+ selectedStaffs.size(),"position row "+position);
                // A staff already chosen, matched by staffCode, is refused with a toast. Otherwise
                // it moves from the results into the selected list.
                if(!checkExistInSelectedStaff(listStaffs.get(position))){
                    selectedStaffs.add(listStaffs.get(position));
                    listStaffs.remove(position);
                    mAd_selectedStaffs.notifyDataSetChanged();
                }
                else{
                    showMessage("This staff is existed in the selected staffs");
                }

            }
        });
        rcv.setAdapter(mAd_listStaffs);
        mAd_listStaffs.notifyDataSetChanged();
    }
    /**
     * Linear scan comparing staffCode with equals; a null or empty selected list returns false.
     * For example, with selected codes A1 and B2, an item coded B2 returns true at the second
     * step.
     */
    private boolean checkExistInSelectedStaff(JUVHrStaffs item){
        if(selectedStaffs == null)
        {
            return false;
        }
        int size = selectedStaffs.size();
        if(size == 0)
        {
            return false;
        }
        else{
            boolean isExist = false;
            for(int i = 0 ; i< size;i++){
                if(item.staffCode.equals(selectedStaffs.get(i).staffCode))
                {
                    isExist = true;
                    break;
                }
            }
            return isExist;
        }
    }
    /**
     * True when at least one unit is ticked or any of the three fields holds text that is not
     * blank after trimming. For example, only spaces in the name field and no unit ticked gives
     * false, and no search is sent.
     */
    private boolean validateBeforeSearching(){
        if((selectedUnitIds != null && selectedUnitIds.size() != 0)
                || (staffCode.getText() != null && staffCode.getText().length() != 0 && !staffCode.getText().equals("") && !staffCode.getText().toString().trim().equals(""))
                || (staffName.getText() != null && staffName.getText().length() != 0 && !staffName.getText().equals("") && !staffName.getText().toString().trim().equals(""))
                || (email.getText() != null && email.getText().length() != 0 && !email.getText().equals("") && !email.getText().toString().trim().equals(""))
        )
        {
            return true;
        }
        else
        {
            return false;
        }

    }
    /**
     * selectedStaffs starts as an empty list on the main thread. The worker replaces it only when
     * the intent carries a "selectedStaff" string array, and the adapter is made afterwards on the
     * UI thread, so it receives the final list object.
     */
    private void bindSelectedStaff(){
        Bundle extras = getIntent().getExtras();

        Intent mIntent = getIntent();
        mLM_selectedStaffs = new LinearLayoutManager(this);
        rcv_selectedStaffs = findViewById(R.id.rc_selectedStaffs);
        rcv_selectedStaffs.setLayoutManager(mLM_selectedStaffs);
        selectedStaffs =  new JUVArrayOfHrStaffs();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if(mIntent != null){
                    String[] staffCodes = mIntent.getStringArrayExtra("selectedStaff");
                    if(staffCodes != null){
                        // getStaffs(String[]) returns an empty list when LoadListStaff throws, so
                        // the adapter always gets a non-null list here.
                        selectedStaffs = getStaffs(staffCodes);
                        Log.d("staff from create doc: " , ""+selectedStaffs.size());
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAd_selectedStaffs =  new SelectedStaffAdapter(getApplicationContext(), selectedStaffs, new SelectedStaffAdapter.SelectItemClickListener() {
                            @Override
                            public void btnSelectOnClick(View view, int position) {
                                Log.d("Row: ", "deleted row " + position);
                                // A removed staff goes back to the end of the search results
                                // before it is dropped from the selected list.
                                listStaffs.add(selectedStaffs.get(position));
                                mAd_listStaffs.notifyDataSetChanged();
                                selectedStaffs.remove(position);
                            }
                        });
                        rcv_selectedStaffs.setAdapter(mAd_selectedStaffs);
                        mAd_selectedStaffs.notifyDataSetChanged();
                    }
                });
            }
        });

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch-down outside the focused EditText's on-screen bounds, focus is cleared and
        // the soft keyboard hidden. The event is always passed on to super, so the tap still
        // reaches its view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }
    /**
     * Blocking SOAP call, invoked here only from a worker thread. The field is set to an empty
     * list first, so that empty list is returned if LoadAllUnit throws; the result is also kept in
     * listAllUnit.
     */
    JUVArrayOfHrUnits loadAllUnit(){
        JUVWebServiceSoap api = new JUVWebServiceSoap();
        listAllUnit = new JUVArrayOfHrUnits();
        try {
            listAllUnit = api.LoadAllUnit("YOUR_WEBSERVICE_KEY","YOUR_WEBSERVICE_SECRET");
        }
        catch (Exception ex){
            Log.d("error","loadUnit: "+ex.getMessage());
        }
        return listAllUnit;
    }
    /**
     * Blocking search call; the unit ids are wrapped in the service's string array type. It
     * returns null if the call throws, and the Search handler treats that like an empty result.
     */
    private JUVArrayOfHrStaffs getStaffs(ArrayList<String> units,String staffcode, String staffName, String email){
        JUVWebServiceSoap api = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs staffs = null;
        JUVArrayOfString listUnitIds = new JUVArrayOfString();
        listUnitIds.addAll(units);
        try {
            staffs = api.SearchStaff("YOUR_WEBSERVICE_KEY","YOUR_WEBSERVICE_SECRET",staffcode,staffName,email,listUnitIds);
            Log.d("Got staffs","Size: " + staffs.size());
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return staffs;
    }
    /**
     * Returns an empty list on failure.
     */
    private JUVArrayOfHrStaffs getStaffs(String[] staffCodes){
        JUVWebServiceSoap api = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs staffs = null;
        JUVArrayOfString codes = new JUVArrayOfString();
        for(int i = 0; i < staffCodes.length;i++)
        {
            codes.add(staffCodes[i]);
        }
        try {
            staffs = api.LoadListStaff("YOUR_WEBSERVICE_KEY","YOUR_WEBSERVICE_SECRET",codes);
            Log.d("Got staffs","Size: " + staffs.size());
        }
        catch (Exception ex){
            ex.printStackTrace();
            staffs = new JUVArrayOfHrStaffs();
        }
        return staffs;
    }
    /**
     * Blocking call that sends the sharing user, the document id and the chosen staff codes. It
     * returns the service's reply code, or -10 if the call throws.
     */
    private int shareDoc( String userName, String docId, ArrayList<String> staffCodes){
        JUVWebServiceSoap api = new JUVWebServiceSoap();
        JUVArrayOfString codes = new JUVArrayOfString();
        codes.addAll(staffCodes);
        int result = -10;
        try {
            result = api.ShareDocument("YOUR_WEBSERVICE_KEY","YOUR_WEBSERVICE_SECRET",userName,docId,codes);

        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
}
