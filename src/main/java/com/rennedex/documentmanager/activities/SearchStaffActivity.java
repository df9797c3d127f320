/*
 * Lets the user search staff through a SOAP web service by unit, code, name or email, collect
 * results into an ordered selection, and return that selection to the calling activity. onCreate
 * waits one second and then calls bindControl. bindControl fills the unit multi-spinner, wires the
 * buttons and calls bindListStaff and bindSelectedStaff, which preloads the selection from the
 * "listStaffSign" extra. Network calls run on AsyncTask's serial executor, and their results are
 * applied on the UI thread through runOnUiThread. Clicking a result moves it into selectedStaffs,
 * and in draft mode clicking a selected row moves it back; OK or back builds result extras from
 * selectedStaffs.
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
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.Menu;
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
import com.rennedex.documentmanager.adapter.SwipeAndDragHelper;
import com.rennedex.documentmanager.bo.CompactStaff;
import com.rennedex.documentmanager.bo.StaffSign;
import com.rennedex.documentmanager.webservice.Constant;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrStaffs;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrUnits;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;
import com.rennedex.documentmanager.webservice.JUVHrUnits;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchStaffActivity extends AppCompatActivity {
    // Web service credentials
    private static final String WS_USERNAME = "YOUR_WS_USERNAME";
    /**
     * Passed as the first two arguments of every web service call in this activity.
     */
    private static final String WS_PASSWORD = "YOUR_WS_PASSWORD";

    RecyclerView rcv;
    private RecyclerView.LayoutManager mLayoutManager;
    private JUVSelectableStaffAdapter mAd_listStaffs;
    private SelectedStaffAdapter mAd_selectedStaffs;
    private Button btnSearch, btnOk, btnClear;
    EditText staffCode, staffName, email;

    /**
     * listStaffs backs the search-result list and selectedStaffs the chosen list; select clicks
     * move an entry from the first to the second, and in draft mode delete clicks move it back.
     */
    List<JUVHrStaffs> listStaffs, selectedStaffs;
    /**
     * Starts as "-" and is replaced in bindControl by the "draftOrNot" extra, or by "" when that
     * extra is absent. Exactly "draft" makes the selected list editable, and any value sorting
     * after "draft" locks the search controls.
     */
    String status = "-";
    RecyclerView rcv_selectedStaffs;

    private RecyclerView.LayoutManager mLM_selectedStaffs;
    private MultiSpinnerSearch searchMultiSpinnerUnlimited;
    /**
     * Last unit list fetched by loadAllUnit; it stays an empty list if the fetch throws.
     */
    JUVArrayOfHrUnits listAllUnit;
    /**
     * Ids of the units ticked in the spinner, held as strings; rebuilt on each selection change
     * and sent as the unit filter of a search.
     */
    ArrayList<String> selectedUnitIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_staff);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStaffActivity.this.finish();
            }
        });
        searchMultiSpinnerUnlimited = findViewById(R.id.searchMultiSpinnerUnlimited);
        // Indeterminate and not cancelable, so the user cannot dismiss it while the first data
        // loads.
        final ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait ...", true, false);
        final Handler handler = new Handler(getMainLooper());
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Load data
                bindControl();
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                    }
                });
            }
        };

        // bindControl's web service calls run on AsyncTask's serial executor, and the dismissal is
        // queued behind them, so the dialog closes once their results are handed back to the UI
        // thread (dismiss may be called from any thread). The one-second delay lets the progress
        // dialog appear before that work starts.
        handler.postDelayed(runnable, 1000);

    }

    /**
     * Binds listStaffs to the result RecyclerView with a fresh layout manager and adapter. It runs
     * at setup and again after every search, because each search replaces listStaffs with a new
     * list object that an older adapter would not see. A null list, left by a failed search, is
     * replaced by an empty one first.
     */
    private void bindListStaff() {
        mLayoutManager = new LinearLayoutManager(this);
        rcv = findViewById(R.id.recycler_staff);
        rcv.setLayoutManager(mLayoutManager);
        if (listStaffs == null) {
            listStaffs = new JUVArrayOfHrStaffs();
        }
        mAd_listStaffs = new JUVSelectableStaffAdapter(getApplicationContext(), listStaffs, new JUVSelectableStaffAdapter.SelectItemClickListener() {
            @Override
            public void btnSelectOnClick(View view, int position) {
                Log.d("size: " + selectedStaffs.size(), "position row " + position);
                // Select click: a staff whose code is already in selectedStaffs is refused with a
                // toast; otherwise it is appended to the end of the selection, which fixes its
                // order number in putDataBack, and removed from the results.
                if (!checkExistInSelectedStaff(listStaffs.get(position))) {
                    selectedStaffs.add(listStaffs.get(position));
                    listStaffs.remove(position);
                    mAd_selectedStaffs.notifyDataSetChanged();
                } else {
                    Toast.makeText(SearchStaffActivity.this, "This staff is existed in the selected staffs", Toast.LENGTH_LONG).show();
                }
            }
        });
        rcv.setAdapter(mAd_listStaffs);

        mAd_listStaffs.notifyDataSetChanged();
    }

    /**
     * Linear scan comparing staffCode strings; returns false when selectedStaffs is null or empty.
     * Example: selecting code "A12" while the selection already holds "A12" returns true and
     * blocks the duplicate.
     */
    private boolean checkExistInSelectedStaff(JUVHrStaffs staff) {
        boolean isExisted = false;
        if (selectedStaffs != null) {
            int scount = selectedStaffs.size();
            if (scount == 0) {
                return false;
            }
            for (int i = 0; i < scount; i++) {
                if (staff.staffCode.equals(selectedStaffs.get(i).staffCode)) {
                    isExisted = true;
                    break;
                } else {
                    isExisted = false;
                }
            }
        }
        return isExisted;
    }

    /**
     * Reads the mode, loads units in the background, wires Search and OK, then binds both lists;
     * every view lookup here depends on setContentView having run in onCreate.
     */
    private void bindControl() {
        if (getIntent().getStringExtra("draftOrNot") != null) {
            status = getIntent().getStringExtra("draftOrNot");
        } else {
            status = "";
        }

        staffCode = findViewById(R.id.staffcode);
        staffName = findViewById(R.id.staffFullName);
        email = findViewById(R.id.staffemail);
        JUVHrUnits unit = new JUVHrUnits();
        unit.id = 0;
        unit.unitName = "Select Unit";
        JUVArrayOfHrUnits listAllObUnits = new JUVArrayOfHrUnits();
        // Unit loading is queued on the serial AsyncTask executor, and the spinner is filled on
        // the UI thread only after loadAllUnit returns, so it stays empty until then.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                listAllObUnits.addAll(loadAllUnit());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayAdapter<JUVHrUnits> adapter = new ArrayAdapter<>(SearchStaffActivity.this, R.layout.template_spinner_row, R.id.template_doc, listAllObUnits);
                        List<KeyPairBoolData> listArray = new ArrayList<>();
                        // Each unit becomes one unticked spinner entry keyed by its numeric id and
                        // labelled with its unitName.
                        for (int i = 0; i < listAllObUnits.size(); i++) {
                            KeyPairBoolData h = new KeyPairBoolData();
                            h.setId(listAllObUnits.get(i).id);
                            h.setName(listAllObUnits.get(i).unitName);
                            h.setSelected(false);
                            listArray.add(h);
                        }
                        searchMultiSpinnerUnlimited.setItems(listArray, -1, new SpinnerListener() {
                            @Override
                            public void onItemsSelected(List<KeyPairBoolData> items) {
                                // The listener receives the whole item list, so the id list is
                                // cleared and rebuilt from the ticked items rather than updated
                                // one item at a time.
                                selectedUnitIds.clear();
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i).isSelected()) {
                                        selectedUnitIds.add(String.valueOf((items.get(i).getId())));
                                        Log.i("TEst", i + " : " + items.get(i).getName() + " : " + items.get(i).isSelected());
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
                // Same pattern as onCreate: the one-second post lets the dialog draw before
                // validation and the network call, and every branch below dismisses it.
                final ProgressDialog progress = ProgressDialog.show(SearchStaffActivity.this, "Loading", "Please wait ...", true, false);
                final Handler handler = new Handler(getMainLooper());
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (validateBeforeSearching()) {
                            AsyncTask.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Runs on the serial executor, so it waits behind any unit or
                                    // selection loading still queued. The result replaces the
                                    // listStaffs field, and a failed call sets it to null.
                                    listStaffs = getStaffs(selectedUnitIds, staffCode.getText().toString(), staffName.getText().toString(), email.getText().toString());
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An empty or null result only raises an alert;
                                            // bindListStaff still runs and turns null into an
                                            // empty list, which clears the old results.
                                            if (listStaffs == null || listStaffs.size() == 0) {
                                                Constant.alertBox(SearchStaffActivity.this, "0 Staff was found!", "System Message");
                                            }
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
                };

                handler.postDelayed(runnable, 1000);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putDataBack();
            }
        });

        // compareTo is lexicographic. "draft" gives 0 and "" or "-" give a negative value, so
        // those stay editable. "sent" gives a positive value because 's' comes after 'd', so
        // Search and OK are disabled and the filters hidden.
        if (status.compareTo("draft") > 0) {
            btnSearch.setEnabled(false);
            btnOk.setEnabled(false);
            searchMultiSpinnerUnlimited.setVisibility(View.GONE);
            staffCode.setVisibility(View.GONE);
            staffName.setVisibility(View.GONE);
            email.setVisibility(View.GONE);
        }

    }

    /**
     * Search is allowed when at least one unit is ticked or any of code, name or email contains
     * non-whitespace text. The trim check covers the other tests: a field holding "   " counts as
     * empty, so with no unit ticked and only spaces typed the method returns false.
     */
    private boolean validateBeforeSearching() {
        boolean ok = false;
        if (selectedUnitIds != null && selectedUnitIds.size() != 0) {
            ok = true;
        } else {
            if (staffCode.getText() == null || staffCode.getText().length() == 0 || staffCode.getText().equals("") || staffCode.getText().toString().trim().equals("")) {
                if (staffName.getText() == null || staffName.getText().length() == 0 || staffName.getText().equals("") || staffName.getText().toString().trim().equals("")) {
                    if (email.getText() == null || email.getText().length() == 0 || email.getText().equals("") || email.getText().toString().trim().equals("")) {

                    } else {
                        ok = true;
                    }
                } else {
                    ok = true;
                }
            } else {
                ok = true;
            }
        }
        return ok;
    }

    /**
     * Shows a short toast recoloured to colorPrimary with white text. The pre-M branches use
     * Resources.getColor because Context.getColor only exists from API 23.
     */
    private void showMessage(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view == null) { toast.show(); return; } // text toasts have no view when targeting API 30+

        //Gets the actual oval background of the Toast then sets the colour filter
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.getBackground().setColorFilter(getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        } else {
            view.getBackground().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }

        //Gets the TextView from the Toast so it can be edited
        TextView text = view.findViewById(android.R.id.message);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            text.setTextColor(getColor(R.color.white));
        } else {
            text.setTextColor(getResources().getColor(R.color.white));
        }

        toast.show();
    }

    /**
     * On each ACTION_DOWN outside the focused EditText's on-screen rectangle, the field loses
     * focus and the soft keyboard is hidden. The event is always passed on to super, so the touch
     * still reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //for hide keyboard when clicking outside
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sets selectedStaffs to an empty list at once, then in the background replaces it with staff
     * fetched for the "listStaffSign" extra. The adapter is built on the UI thread only
     * afterwards, so it wraps the final list object.
     */
    private void bindSelectedStaff() {
        Bundle extras = getIntent().getExtras();
        Intent intent = getIntent();

        ArrayList<String> list = new ArrayList<>();
        mLM_selectedStaffs = new LinearLayoutManager(this);
        rcv_selectedStaffs = findViewById(R.id.rc_selectedStaffs);
        rcv_selectedStaffs.setLayoutManager(mLM_selectedStaffs);
        selectedStaffs = new JUVArrayOfHrStaffs();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    //For receive audience list from intent
                    ArrayList<StaffSign> listSign = (ArrayList) intent.getSerializableExtra("listStaffSign");
                    if (listSign != null) {
                        if (listSign.size() > 0) {
                            // StaffSign entries are sorted by their own compareTo before their
                            // getStaffName values are collected, which fixes the order in which
                            // they are sent to the service.
                            Collections.sort(listSign);
                            for (int i = 0; i < listSign.size(); i++) {
                                Log.d("Order: " + i, String.valueOf(listSign.get(i).getOrder()));
                                list.add(listSign.get(i).getStaffName());
                            }
                        }
                        // The ArrayList overload returns an empty list rather than null when the
                        // call throws, so the adapter below never receives null.
                        selectedStaffs = getStaffs(list);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Only "draft" mode gets a click listener, which returns the clicked
                        // selected row to the results list and removes it from the selection;
                        // other modes get the adapter without a listener.
                        if (status.compareTo("draft") == 0) {
                            mAd_selectedStaffs = new SelectedStaffAdapter(getApplicationContext()
                                    , selectedStaffs, new SelectedStaffAdapter.SelectItemClickListener() {
                                @Override
                                public void btnSelectOnClick(View view, int position) {
                                    Log.d("Row: ", "deleted row " + position);
                                    listStaffs.add(selectedStaffs.get(position));
                                    mAd_listStaffs.notifyDataSetChanged();
                                    selectedStaffs.remove(position);
                                }
                            }
                            );
                        } else {
                            mAd_selectedStaffs = new SelectedStaffAdapter(getApplicationContext(), selectedStaffs);
                        }

                        // SwipeAndDragHelper is wired to the adapter, the adapter keeps the
                        // resulting ItemTouchHelper, and the helper is attached to the selected
                        // list after the adapter is set.
                        SwipeAndDragHelper swipeAndDragHelper = new SwipeAndDragHelper(mAd_selectedStaffs);
                        ItemTouchHelper touchHelper = new ItemTouchHelper(swipeAndDragHelper);
                        mAd_selectedStaffs.setTouchHelper(touchHelper);

                        rcv_selectedStaffs.setAdapter(mAd_selectedStaffs);
                        touchHelper.attachToRecyclerView(rcv_selectedStaffs);

                        mAd_selectedStaffs.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Fetches staff for the given codes and keys them by staffCode; when two returned records
     * share a code, the later one overwrites the earlier. Returns null if the call or the
     * iteration throws.
     */
    private HashMap<String, JUVHrStaffs> getHashMapStaffs(String[] arrCode) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVArrayOfString codes = new JUVArrayOfString();
        HashMap<String, JUVHrStaffs> result = new HashMap<>();
        for (int i = 0; i < arrCode.length; i++) {
            codes.add(arrCode[i]);
        }
        try {
            JUVArrayOfHrStaffs staffs = ws.LoadListStaff(WS_USERNAME, WS_PASSWORD, codes);
            Log.d("Got staffs", "Size: " + staffs.size());
            for (int i = 0; i < staffs.size(); i++) {
                result.put(staffs.get(i).staffCode, staffs.get(i));
            }
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Looks up staff by code and returns the service list as is. Returns null if the call throws,
     * or if it returns null, since size() then throws inside the try.
     */
    private JUVArrayOfHrStaffs getStaffs(String[] arrCode) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVArrayOfString codes = new JUVArrayOfString();

        for (int i = 0; i < arrCode.length; i++) {
            codes.add(arrCode[i]);
        }
        try {
            JUVArrayOfHrStaffs staffs = ws.LoadListStaff(WS_USERNAME, WS_PASSWORD, codes);
            Log.d("Got staffs", "Size: " + staffs.size());
            return staffs;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the names through the same LoadListStaff call as the code lookups; returns null on any
     * exception.
     */
    private JUVArrayOfHrStaffs getStaffsByName(String[] arrName) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVArrayOfString strNames = new JUVArrayOfString();

        for (int i = 0; i < arrName.length; i++) {
            strNames.add(arrName[i]);
        }
        try {
            JUVArrayOfHrStaffs staffs = ws.LoadListStaff(WS_USERNAME, WS_PASSWORD, strNames);
            Log.d("Got staffs", "Size: " + staffs.size());
            return staffs;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private JUVArrayOfHrStaffs getStaffs(ArrayList<String> arrCode) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVArrayOfString codes = new JUVArrayOfString();

        for (int i = 0; i < arrCode.size(); i++) {
            codes.add(arrCode.get(i));
        }
        try {
            JUVArrayOfHrStaffs staffs = ws.LoadListStaff(WS_USERNAME, WS_PASSWORD, codes);
            Log.d("Got staffs", "Size: " + staffs.size());
            return staffs;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // An empty selection when the call throws, as for a screen opened without listStaffSign.
        return new JUVArrayOfHrStaffs();
    }

    /**
     * Searches within a single unit id; returns null on any exception.
     */
    private JUVArrayOfHrStaffs getStaffs(String unitId, String staffCode, String staffName, String staffEmail) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVArrayOfString codes = new JUVArrayOfString();

        codes.add(unitId);
        try {
            JUVArrayOfHrStaffs staffs = ws.SearchStaff(WS_USERNAME, WS_PASSWORD, staffCode, staffName, staffEmail, codes);
            Log.d("Got staffs", "Size: " + staffs.size());
            return staffs;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Searches across all given unit ids and keeps only staff whose status is 1; a service reply
     * with statuses 1, 0, 1 yields two staff. Returns null on any exception, which the search
     * handler reports as 0 staff found.
     */
    private JUVArrayOfHrStaffs getStaffs(ArrayList<String> arrUnitId, String staffCode, String staffName, String staffEmail) {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        JUVArrayOfString codes = new JUVArrayOfString();
        codes.addAll(arrUnitId);
        try {
            JUVArrayOfHrStaffs staffs = ws.SearchStaff(WS_USERNAME, WS_PASSWORD, staffCode, staffName, staffEmail, codes);
            Log.d("Got staffs", "Size: " + staffs.size());
            JUVArrayOfHrStaffs retStaff = new JUVArrayOfHrStaffs();
            for (JUVHrStaffs staff : staffs) {
                if (staff.status == 1) {
                    retStaff.add(staff);
                }
            }
            return retStaff;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null, not an empty array, for an empty list; otherwise returns one CompactStaff per
     * staff in list order.
     */
    private CompactStaff[] getStaffFromHrStaff(List<JUVHrStaffs> staffs) {
        CompactStaff[] result = null;
        int count = staffs.size();
        if (count > 0) {
            result = new CompactStaff[count];
            for (int i = 0; i < count; i++) {
                result[i] = new CompactStaff(staffs.get(i).staffCode, staffs.get(i).fullName, staffs.get(i).status.toString());
            }
        }

        return result;
    }

    /**
     * Projects one field of every staff into an array in list order, so index i of the code, name
     * and status arrays refers to the same staff. An unknown type leaves every slot null.
     */
    private String[] getArrayFromStaff(List<JUVHrStaffs> staffs, int type) {
        // type: 1 = staff code, 2 = full name, 3 = status
        int count = staffs.size();
        String res[] = new String[count];
        switch (type) {
            case 1: {
                for (int i = 0; i < count; i++) {
                    res[i] = staffs.get(i).staffCode;
                }
                break;
            }

            case 2: {
                for (int i = 0; i < count; i++) {
                    res[i] = staffs.get(i).fullName;
                }
                break;
            }

            case 3: {
                for (int i = 0; i < count; i++) {
                    res[i] = staffs.get(i).status.toString();
                }
                break;
            }

        }
        return res;
    }

    /**
     * Refuses to close with an empty selection. Otherwise it returns codes, names and statuses as
     * parallel arrays, the count as a string in "editTextValue", and StaffSign entries numbered
     * from 1 in selection order. For example, selected codes X and Y give StaffSign(1, X) and
     * StaffSign(2, Y).
     */
    private void putDataBack() {
        String num = String.valueOf(selectedStaffs.size());
        int size = selectedStaffs.size();
        Intent intent = new Intent();
        if (size > 0) {
            String sCode[] = getArrayFromStaff(selectedStaffs, 1);
            ArrayList<StaffSign> listSigns = new ArrayList<>();
            for (int i = 0; i < selectedStaffs.size(); i++) {
                listSigns.add(new StaffSign(i + 1, selectedStaffs.get(i).staffCode));
            }
            intent.putExtra("receivedStaffCode", sCode);
            intent.putExtra("listSelected", listSigns);
            intent.putExtra("receivedStaffName", getArrayFromStaff(selectedStaffs, 2));
            intent.putExtra("receivedStaffStatus", getArrayFromStaff(selectedStaffs, 3));
            intent.putExtra("editTextValue", num);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showMessage("You have to choose at least one staff!");
        }
    }

    /**
     * Returns true without inflating anything, so the toolbar shows no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Unlike putDataBack, back always finishes with RESULT_OK, even with nothing selected.
     * "editTextValue" is always set (for example "0"), the three arrays only when the selection is
     * non-empty, and no "listSelected" extra is sent. super.onBackPressed is not called; finish
     * closes the activity.
     */
    @Override
    public void onBackPressed() {
        String num = String.valueOf(selectedStaffs.size());
        int size = selectedStaffs.size();
        Intent intent = new Intent();
        if (size > 0) {

            intent.putExtra("receivedStaffCode", getArrayFromStaff(selectedStaffs, 1));
            intent.putExtra("receivedStaffName", getArrayFromStaff(selectedStaffs, 2));
            intent.putExtra("receivedStaffStatus", getArrayFromStaff(selectedStaffs, 3));
        }

        intent.putExtra("editTextValue", num);
        //put result back
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on a worker thread from bindControl. The field is set to an empty list before the call,
     * so if LoadAllUnit throws, the caller still gets an empty list and the spinner ends up with
     * no entries.
     */
    JUVArrayOfHrUnits loadAllUnit() {
        JUVWebServiceSoap wS = new JUVWebServiceSoap();
        listAllUnit = new JUVArrayOfHrUnits();
        try {
            listAllUnit = wS.LoadAllUnit(WS_USERNAME, WS_PASSWORD);
        } catch (Exception ex) {
            Log.d("error", "loadUnit: " + ex.getMessage());
        }
        return listAllUnit;
    }
}
