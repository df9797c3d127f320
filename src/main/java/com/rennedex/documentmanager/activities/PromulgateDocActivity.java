/*
 * Lets the user pick staff to receive a document and submits that list to a SOAP web service.
 * onCreate waits a second behind a loading dialog. It then calls bindControl, which fills the unit
 * multi-select spinner, wires the search and OK buttons, and calls bindListStaff and
 * bindSelectedStaff. Every network call runs on AsyncTask's serial executor and hands its result
 * back through runOnUiThread. Two shared lists hold the state: listStaffs holds the search results
 * and selectedStaffs the chosen recipients, and a row's select action in either list moves that
 * staff to the other. The OK button sends the staff codes in selectedStaffs, together with
 * document_id and the logged-in username.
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
import com.rennedex.documentmanager.webservice.JUVApiResponse;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrStaffs;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrUnits;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;
import com.rennedex.documentmanager.webservice.JUVHrUnits;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class PromulgateDocActivity extends AppCompatActivity {


    EditText staffCode, staffName, email;
    private List<JUVHrStaffs> currentSelectedItems = new ArrayList<>();
    /**
     * Current search results backing mAd_listStaffs. Each search replaces the whole list, and it
     * stays null until bindListStaff first swaps in an empty list. Staff moved out of
     * selectedStaffs are appended here.
     */
    java.util.List<JUVHrStaffs> listStaffs;
    /**
     * Recipients shown in the selected list and sent by the OK button. bindSelectedStaff creates
     * it empty on the UI thread and fills it there, only after the background loads finish.
     */
    java.util.List<JUVHrStaffs> selectedStaffs;
    JUVArrayOfHrUnits listAllUnit;
    List<JUVHrStaffs> mStaffs;
    /**
     * Staging list filled on the background thread in bindSelectedStaff. It may hold duplicates,
     * which are dropped when it is copied into selectedStaffs.
     */
    java.util.List<JUVHrStaffs> selectedStaffs_;
    String selectedUnitId = "";
    /**
     * Ids of the units ticked in the multi-select spinner, as strings. The list is rewritten on
     * each selection change and sent as the unit filter of the staff search.
     */
    ArrayList<String> selectedUnitIds = new ArrayList<>();
    /**
     * Id of the document being promulgated, read in onCreate from the launching intent's
     * "document_id" extra. It is used by the signer lookup, the receiver lookup and the final
     * promulgation call.
     */
    String document_id = "";
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.LayoutManager mLM_selectedStaffs;
    private JUVSelectableStaffAdapter mAd_listStaffs;
    private SelectedStaffAdapter mAd_selectedStaffs;
    RecyclerView rcv, rcv_selectedStaffs;
    private Button btnSearch, btnOk;
    private MultiSpinnerSearch searchMultiSpinnerUnlimited;
    private SearchView searchView;

    /**
     * On each touch-down that falls outside the visible bounds of the focused EditText, clears its
     * focus and hides the soft keyboard. The raw touch point is compared with those bounds. The
     * event is always passed on to super, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promulgate_doc);
        Toolbar mToolbar = findViewById(R.id.toolbar);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
        document_id = getIntent().getStringExtra("document_id");
        searchMultiSpinnerUnlimited = findViewById(R.id.searchMultiSpinnerUnlimited);

        // Indeterminate and non-cancelable, so the screen stays blocked until the queued dismissal
        // described below runs.
        final ProgressDialog progress = ProgressDialog.show(PromulgateDocActivity.this, "Loading", "Please wait ...", true, false);
        Handler handler = new Handler(getMainLooper());
        // bindControl loads the unit list and staff lists from the web service on AsyncTask's
        // serial executor. The one-second delay lets the non-cancelable dialog appear before that
        // work starts, and the dismissal is queued behind those loads, so the dialog closes once
        // their results are handed back (dismiss may be called from any thread).
        handler.postDelayed(new Runnable() {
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
     * Called once from onCreate's delayed runnable on the main thread. Fills the unit spinner
     * asynchronously, builds both list adapters and installs the button handlers. bindListStaff
     * must run before bindSelectedStaff, because the selected list's remove action writes into
     * listStaffs and mAd_listStaffs, which bindListStaff creates.
     */
    private void bindControl() {
        staffCode = findViewById(R.id.staffcode);
        staffName = findViewById(R.id.staffFullName);
        email = findViewById(R.id.staffemail);
//spinner

        JUVHrUnits item = new JUVHrUnits();
        item.id = 0;
        item.unitName = "Select Unit";

        final JUVArrayOfHrUnits lsUnits = new JUVArrayOfHrUnits();
        // Queued on AsyncTask's serial executor ahead of bindSelectedStaff's load and onCreate's
        // dismissal, so both of those run only after the unit list has arrived.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                // Runs off the UI thread. loadAllUnit returns an empty list when the service call
                // throws, and the spinner then simply shows no units.
                lsUnits.addAll(loadAllUnit());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ArrayAdapter arrayAdapter = new ArrayAdapter(PromulgateDocActivity.this, R.layout.template_spinner_row, R.id.template_doc, lsUnits);

                        List<KeyPairBoolData> listArray = new ArrayList<>();

                        for (int i = 0; i < lsUnits.size(); i++) {
                            KeyPairBoolData h = new KeyPairBoolData();
                            // Spinner ids are the units' own ids, so selectedUnitIds carries the
                            // ids of the units picked.
                            h.setId(lsUnits.get(i).id);
                            h.setName(lsUnits.get(i).unitName);
                            h.setSelected(false);
                            listArray.add(h);
                        }

                        // The spinner has no items until this call, so selectedUnitIds stays empty
                        // until the unit list arrives and the user ticks something.
                        searchMultiSpinnerUnlimited.setItems(listArray, -1, new SpinnerListener() {
                            @Override
                            public void onItemsSelected(List<KeyPairBoolData> items) {

                                // Only the entries selected now are kept.
                                selectedUnitIds.clear();
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).isSelected()) {
                                        selectedUnitIds.add(String.valueOf(items.get(i).getId()));
                                        Log.i("TEst" , i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
                                    }
                                }

                            }
                        });
                    }
                });
            }
        });

        btnSearch = findViewById(R.id.btnSearch);
        btnOk = findViewById(R.id.btnOK);


        bindListStaff();
        bindSelectedStaff();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("selected unit id: ", "" + selectedUnitIds.size());
                // Validation happens inside the one-second delay, so an empty search still shows
                // the dialog briefly before the message appears.
                final ProgressDialog progress = ProgressDialog.show(PromulgateDocActivity.this, "Loading", "Please wait ...", true, false);
                Handler handler = new Handler(getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (validateBeforeSearching()) {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The three text fields are read here on the background
                                    // thread. They are sent as typed, empty ones included,
                                    // together with the chosen unit ids.
                                    listStaffs = getStaffs(selectedUnitIds, staffCode.getText().toString(), staffName.getText().toString(), email.getText().toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A failed search gives null. bindListStaff then
                                            // replaces it with an empty list.
                                            if (listStaffs == null || listStaffs.size() == 0) {
                                                Constant.alertBox(PromulgateDocActivity.this, "0 Staff was found!", "System Message");
                                            }
                                            // listStaffs now refers to a new list object, so a
                                            // fresh adapter is built over it rather than only
                                            // notifying the old one.
                                            bindListStaff();
                                            mAd_listStaffs.notifyDataSetChanged();
                                            progress.dismiss();
                                        }
                                    });
                                }
                            });
                        } else {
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

                final String userName = Globals.getInstance().getUsername();
                final JUVApiResponse[] response = new JUVApiResponse[1];

                // selectedStaffs is created in bindSelectedStaff before any click can arrive. It
                // stays empty until the background load of signers and receivers completes, so an
                // early tap gets the message below.
                final int totalStaffs = selectedStaffs.size();
                // One-element arrays let the anonymous runnables below assign and read these
                // values, since captured locals must be effectively final.
                final ArrayList[] lsStaffCodes = new ArrayList[1];
                if (totalStaffs == 0) {
                    showMessage("You have to choose at least one staff!");
                    return;
                } else {
                    lsStaffCodes[0] = new ArrayList<>();
                    if (totalStaffs > 0) {
                        for (int i = 0; i < totalStaffs; i++) {
                            // Only staff codes are sent. For example, three selected staff give a
                            // list of their three codes in the order they appear in
                            // selectedStaffs.
                            lsStaffCodes[0].add(selectedStaffs.get(i).staffCode);
                        }
                        final ProgressDialog progress = ProgressDialog.show(PromulgateDocActivity.this, "Loading", "Please wait ...", true, false);
                        Handler handler = new Handler(getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AsyncTask.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The username was taken from the Globals singleton at
                                        // click time, not when the request runs.
                                        response[0] = promulgateDoc(userName, document_id, lsStaffCodes[0]);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                progress.dismiss();
                                                if (response[0] == null) {
                                                    showMessage("Cannot Promulgate. Please check");
                                                } else {
                                                    // An error_code of 1 is the only value treated as
                                                    // success. Any other code shows the service's
                                                    // Description text.
                                                    if (response[0].error_code == 1) {
                                                        showMessage("Promulgate successfully");
                                                    }//if successfully
                                                    else {
                                                        Log.d("Promulgate: ", String.valueOf(response[0]));
                                                        showMessage("Cannot Promulgate. Please check, error: " + response[0].Description);
                                                    }
                                                }//else
                                            }
                                        });
                                    }
                                });
                            }
                        }, 1000);

                    }//if total staffs != 0

                }
            }


        });


    }

    /**
     * Shows a short toast tinted with the primary colour and white text. Colours are looked up
     * with Context.getColor on API 23 and up, and with the older Resources.getColor below that.
     */
    private void showMessage(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view == null) { toast.show(); return; } // text toasts have no view when targeting API 30+
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.getBackground().setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            view.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
        TextView text = view.findViewById(android.R.id.message);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            text.setTextColor(getColor(R.color.white));
        }else{
            text.setTextColor(getResources().getColor(R.color.white));
        }
        toast.show();
    }

    /**
     * True when at least one unit is selected, or when the staff code, name or email field holds
     * something other than whitespace. For example, a name of only spaces with no unit fails,
     * while one ticked unit passes even with all fields empty.
     */
    private boolean validateBeforeSearching() {
        return (selectedUnitIds != null && selectedUnitIds.size() != 0)
                || (staffCode.getText() != null && staffCode.getText().length() != 0 && (!staffCode.getText().equals("")) && !staffCode.getText().toString().trim().equals(""))
                || (staffName.getText() != null && staffName.getText().length() != 0 && (!staffName.getText().equals("")) && !staffName.getText().toString().trim().equals(""))
                || (email.getText() != null && email.getText().length() != 0 && (!email.getText().equals("")) && !email.getText().toString().trim().equals(""));
    }

    /**
     * A blocking SOAP call, so callers run it off the main thread. It also stores the result in
     * listAllUnit. When the call throws, the empty list created before the try is returned, so
     * callers can add it without a null check.
     */
    JUVArrayOfHrUnits loadAllUnit() {
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        listAllUnit = new JUVArrayOfHrUnits();
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";
            listAllUnit = webServiceSoap.LoadAllUnit(soapToken, soapUser);
        } catch (Exception e) {
            Log.d("error", "loadUnit: " + e.getMessage());
        }
        return listAllUnit;
    }

    /**
     * Searches staff by unit ids plus code, name and email. Unlike the other lookups here, it
     * returns null on any exception; the search handler reports that as zero staff found, and
     * bindListStaff turns it into an empty list.
     */
    private JUVArrayOfHrStaffs getStaffs(ArrayList<String> selectedUnits, String staffCode, String staffFullName, String staffEmail) {
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs arrayOfHrStaffs = new JUVArrayOfHrStaffs();
        JUVArrayOfString unitCodes = new JUVArrayOfString();
        unitCodes.addAll(selectedUnits);
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";

            arrayOfHrStaffs = webServiceSoap.SearchStaff(soapToken, soapUser, staffCode, staffFullName, staffEmail, unitCodes);
            Log.d("Got staffs", "Size: " + arrayOfHrStaffs.size());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return arrayOfHrStaffs;
    }

    /**
     * Rebuilds the staff list adapter on every call, so each search shows a fresh adapter over the
     * current listStaffs. Its select action moves a staff from listStaffs into selectedStaffs
     * unless one with the same staffCode is already there. The row is removed by position, so
     * position must still index listStaffs.
     */
    private void bindListStaff() {
        //============bind list staff


        mLayoutManager = new LinearLayoutManager(this);
        rcv = findViewById(R.id.recycler_staff);
        rcv.setLayoutManager(mLayoutManager);
        if (listStaffs == null) {
            listStaffs = new JUVArrayOfHrStaffs();
        }
        mAd_listStaffs = new JUVSelectableStaffAdapter(getApplicationContext(), listStaffs, new JUVSelectableStaffAdapter.SelectItemClickListener() {
            @Override
            public void btnSelectOnClick(View view, final int position) {
                //add choosed staff to selected staffs
                Log.d("size: " + selectedStaffs.size(), "position row " + position);
                if (!checkExistInSelectedStaff(listStaffs.get(position)))
                {
                    selectedStaffs.add(listStaffs.get(position));
                    listStaffs.remove(position);
                    mAd_selectedStaffs.notifyDataSetChanged();
                }
                else
                {
                    showMessage("This staff is existed in the selected staffs");
                }

            }
        });
        rcv.setAdapter(mAd_listStaffs);
        mAd_listStaffs.notifyDataSetChanged();

//=======end
    }

    /**
     * Linear scan comparing staffCode strings, so two staff objects with the same code count as
     * one. A null or empty selectedStaffs gives false. The argument's staffCode must be non-null,
     * or the equals call throws.
     */
    private boolean checkExistInSelectedStaff(JUVHrStaffs juvHrStaffs) {
        boolean isExist = false;
        if (selectedStaffs == null) {

        } else {
            int size = selectedStaffs.size();
            if (size == 0)
                isExist = false;
            else {
                for (int i = 0; i < size; i++) {
                    if (juvHrStaffs.staffCode.equals(selectedStaffs.get(i).staffCode)) {
                        isExist = true;
                        break;
                    }
                }
            }
        }

        return isExist;
    }

//binding list staff end

    private JUVArrayOfHrStaffs getStaffs(String[] staffCodes) {
        // Looks up full staff records for the given codes. On any exception it returns an empty
        // list, so bindSelectedStaff can keep appending to the result.
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs arrayOfHrStaffs = new JUVArrayOfHrStaffs();
        JUVArrayOfString staffCodeArray = new JUVArrayOfString();
        for (int i = 0; i < staffCodes.length; i++) {
            staffCodeArray.add(staffCodes[i]);
        }
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";
            arrayOfHrStaffs = webServiceSoap.LoadListStaff(soapToken, soapUser, staffCodeArray);
            Log.d("Got staffs", "Size: " + arrayOfHrStaffs.size());
        } catch (Exception e) {
            e.printStackTrace();
            return new JUVArrayOfHrStaffs();
        }
        return arrayOfHrStaffs;
    }

    //staff which was received this document
    JUVArrayOfHrStaffs loadStaffReceived(String document_id) {
        // Fetches staff who have already received document_id. On failure it returns the empty
        // list created before the try, so the caller's addAll still works.
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs staffs = new JUVArrayOfHrStaffs();
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";
            staffs = webServiceSoap.LoadListStaffReceived(soapToken, soapUser, document_id);
        } catch (Exception e) {
            Log.d("error", "LoadListStaffReceived: " + e.getMessage());
        }
        return staffs;
    }

    /**
     * Same lookup as the String[] overload, fed with the signer codes from getSignOfDoc. An empty
     * code list is still sent to the service.
     */
    private JUVArrayOfHrStaffs getStaffs(ArrayList<String> staffCodes) {
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs arrayOfHrStaffs = new JUVArrayOfHrStaffs();
        JUVArrayOfString staffCodeArray = new JUVArrayOfString();
        for (int i = 0; i < staffCodes.size(); i++) {
            staffCodeArray.add(staffCodes.get(i));
        }
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";
            arrayOfHrStaffs = webServiceSoap.LoadListStaff(soapToken, soapUser, staffCodeArray);
            Log.d("Got staffs", "Size: " + arrayOfHrStaffs.size());
        } catch (Exception e) {
            e.printStackTrace();
            return new JUVArrayOfHrStaffs();
        }
        return arrayOfHrStaffs;
    }

    /**
     * Loads the document's queue and returns the staff_sign of each entry whose type_assistant is
     * not 3. The filter and collection run only when the queue holds more than one entry; with
     * zero or one entry the result is empty. Example: a queue of three entries, one with
     * type_assistant 3, gives the other two staff_sign values in queue order.
     */
    private ArrayList<String> getSignOfDoc(String document_id) {
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        JUVArrayOfDocumentQueue queue = new JUVArrayOfDocumentQueue();
        ArrayList<String> lsStaffSigned = new ArrayList<>();
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";
            queue = webServiceSoap.LoadDocumentQueue(soapToken, soapUser, document_id);
            Log.d("get sign staff", "Status: " + queue.size());
            int totalSize = queue.size();
            if (totalSize > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    queue.removeIf(new Predicate<JUVDocumentQueue>() {

                        @Override
                        public boolean test(JUVDocumentQueue juvDocumentQueue) {
                            return juvDocumentQueue.type_assistant == 3;
                        }
                    });
                } else {
                    //xoa co dieu kien
                    for (int i = totalSize - 1; i >= 0; i--) {
                        // Walking from the end keeps the indices of entries not yet visited valid
                        // after each remove.
                        if (queue.get(i).type_assistant == 3) {
                            queue.remove(i);
                        }
                    }
                }
                for (int i = 0; i < queue.size(); i++) {
                    lsStaffSigned.add(queue.get(i).staff_sign);
                }
            }


        } catch (Exception e) {
            // This method runs on a background thread, so the error toast is posted to the UI
            // thread. Any signer codes collected before the failure are still returned.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(PromulgateDocActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            e.printStackTrace();
            return lsStaffSigned;
        }
        return lsStaffSigned;
    }

    /**
     * Builds the recipient list from three sources, in order: staff codes passed in the intent's
     * "selectedStaff" extra, the document's signers, and staff who already received it. Loading
     * runs in the background into selectedStaffs_. The copy into selectedStaffs and the adapter
     * creation happen on the UI thread.
     */
    private void bindSelectedStaff() {
        Bundle extras = getIntent().getExtras();
        Intent it = getIntent();

        mLM_selectedStaffs = new LinearLayoutManager(this);
        rcv_selectedStaffs = findViewById(R.id.rc_selectedStaffs);
        rcv_selectedStaffs.setLayoutManager(mLM_selectedStaffs);
        selectedStaffs_ = new ArrayList<>();
        selectedStaffs = new ArrayList<>();

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (it != null) {
                    String[] selectedStaffsArray = it.getStringArrayExtra("selectedStaff");

                    if (!(selectedStaffsArray == null)) {
                        // Replaces the empty list created above, so the intent's staff come first
                        // and the later addAll calls append to the returned list.
                        selectedStaffs_ = getStaffs(selectedStaffsArray);
                        Log.d("staff from create doc: ", "" + selectedStaffs.size());
                    }
                }

                selectedStaffs_.addAll(getStaffs(getSignOfDoc(document_id)));

                selectedStaffs_.addAll(loadStaffReceived(document_id));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Duplicates are dropped through JUVHrStaffs's equals and hashCode. The
                        // HashSet gives the recipients no fixed order.
                        Set<JUVHrStaffs> noDuplicateStaffs = new HashSet<>();
                        noDuplicateStaffs.addAll(selectedStaffs_);
                        selectedStaffs.addAll(noDuplicateStaffs);

                        mAd_selectedStaffs = new SelectedStaffAdapter(getApplicationContext(), selectedStaffs, new SelectedStaffAdapter.SelectItemClickListener() {
                            @Override
                            public void btnSelectOnClick(View view, final int position) {
                                //move the removed staff back to the staff list
                                Log.d("Row: ", "deleted row " + position);
                                // Moves the staff back to the end of listStaffs, the reverse of
                                // the select action in bindListStaff, so it can be chosen again.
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

    /**
     * Sends the chosen staff codes for docId on behalf of userId and returns the service's
     * response. Any exception yields null, which the OK handler reports as a failure.
     */
    private JUVApiResponse promulgateDoc(String userId, String docId, ArrayList<String> staffCodes) {
        JUVWebServiceSoap webServiceSoap = new JUVWebServiceSoap();
        JUVArrayOfString staffCode = new JUVArrayOfString();
        JUVApiResponse response;
        staffCode.addAll(staffCodes);
        try {
            String soapToken = "SOAP_TOKEN_PLACEHOLDER";
            String soapUser = "SOAP_USER_PLACEHOLDER";
            response = webServiceSoap.PromulgateDoc(soapToken, soapUser, userId, docId, staffCode);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
            return response;
        }
        return response;
    }


}
