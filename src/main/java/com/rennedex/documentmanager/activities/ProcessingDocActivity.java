/*
 * Shows one document so the current user can sign or reject it. After a one-second delay behind a
 * progress dialog, display() sets the layout and reads the intent extras. A background runnable
 * then loads the document's fields, its sign queue, its receivers and the signers' names from the
 * SOAP service into instance fields. A UI-thread runnable reads those fields to fill read-only
 * views and wire the sign, OTP, view-content and promulgate buttons. The UI runnable must run only
 * after that load, because it reads mapDocContent, tmpSign and listStaffReceived without further
 * checks. The shared Globals singleton supplies the user name and holds the cached OTP and the
 * time of the last successful OTP request across screens.
 */
package com.rennedex.documentmanager.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.FileBrowserAdapter;
import com.rennedex.documentmanager.adapter.SimpleStaffAdapter;
import com.rennedex.documentmanager.bo.StaffSign;
import com.rennedex.documentmanager.helper.FileDownloader;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.utils.TouchyWebView;
import com.rennedex.documentmanager.webservice.Constant;
import com.rennedex.documentmanager.webservice.JUVArrayOfContent;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrStaffs;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVContent;
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Most fields are filled in two phases: display() assigns view references and intent extras on the
 * main thread, and the background runnable in display() assigns the loaded document data that the
 * UI runnable then reads.
 */
public class ProcessingDocActivity extends AppCompatActivity {

    // credentials passed to every web service call
    private static final String SERVICE_KEY = "YOUR_SERVICE_KEY";
    private static final String SERVICE_SECRET = "YOUR_SERVICE_SECRET";

    /**
     * The document fields in this group are made read-only in display() by removing their key
     * listeners; note is the only free-text input, and it is read when signing.
     */
    EditText editContent, editTitle, note, editBaseOn, editReceivedBy ,editEnd,editPurpose;
    EditText tvDocCode, tvDocDateCreate, tvStaffRequestName;
    TextView spinner_type, spinner_Unit;
    Switch swIsSubmitted;
    SimpleStaffAdapter signAdapter, receiveAdapter;
    /**
     * editOtp's visibility also decides which OTP is sent: the typed code when it is visible,
     * otherwise the one cached in Globals after an earlier successful signing.
     */
    EditText editText,editOtp;
    FileBrowserAdapter fileAdapter;
    private Spinner spinner;
    /**
     * The position in this array drives the signing flow: index 0 becomes sign value 1 (sign) and
     * index 1 becomes 2 (reject), and validate() skips the OTP check for index 1.
     */
    private static final String[] signActions = {"Sign Document", "Reject Document"};
    private String globalUserName = "";
    /**
     * Comes from the "id" extra and is the key for every document-specific service call; it stays
     * "" if the intent is null.
     */
    private String document_id = "";
    /**
     * Stays null until the background load in display() assigns it, so getValueFromFieldName and
     * getArrayFromFieldName may only run after that point, which the UI runnable guarantees.
     */
    private Map<String, String> mapDocContent;
    private JUVArrayOfContent documentContent;
    ListView rclFile;
    private ProgressDialog progress;
    RecyclerView rcv_StaffSign, rcv_ReceiverStaff;
    Button btnPromulgate;


    //check if processed docs or process docs
    Boolean isPromulgating = false;

    /**
     * Blocking network call, so it runs only from the background runnable in display(). If the
     * call throws, it returns an empty array, which turns into an empty map; every field lookup
     * then returns null and the views stay blank.
     */
    private JUVArrayOfContent getDocumentContent(String document_id){
        JUVWebServiceSoap soap = new JUVWebServiceSoap();

        try{
            return soap.LoadContentDocument(SERVICE_KEY,
                    SERVICE_SECRET,
                    document_id);

        }catch (Exception e) {
            e.printStackTrace();
            Log.d("error: ", "" + e.getMessage());
            return new JUVArrayOfContent();
        }
    }

    /**
     * A LinkedHashMap keeps the service's field order, which getArrayFromFieldName depends on.
     * With a duplicate field_name the later value wins but keeps the first entry's position; for
     * example, two "TITLE" entries leave the second value in the first slot.
     */
    private Map<String, String> ConvertMapFromArray(JUVArrayOfContent documentContent){

        Map<String,String> result = new LinkedHashMap<>();
        if(documentContent == null || documentContent.size() == 0)
            return result;

        for (int i=0; i<documentContent.size(); i++){
            JUVContent tmpContent = documentContent.get(i);
            result.put(tmpContent.field_name, tmpContent.field_value);
        }

        return result;
    }

    /**
     * Returns null for a field the service did not send; CONTENT is the only lookup whose caller
     * checks for null.
     */
    private String getValueFromFieldName(String field_name){
        return mapDocContent.get(field_name);
    }

    /**
     * These are filled from intent extras in display(); getStringExtra gives null for a missing
     * extra, so each can be null as well as "".
     */
    String document_code = "";
    String doc_type = "";
    String doc_unit = "";
    String document_status = "";
    String document_staff_request_code = "";

    String create_time = "";

    /**
     * Sets the code and date at once, then looks up the requester's full name by staff code on
     * AsyncTask's executor. The lookup is skipped when the code is null or empty. Only the first
     * returned staff is used, and a thrown call is only printed, so the name field stays as it
     * was.
     */
    private void setTextRequestStaffName(){
        tvDocCode.setText(document_code);
        tvDocDateCreate.setText(create_time);
        if(!TextUtils.isEmpty(document_staff_request_code)){
            JUVArrayOfString tmpList = new JUVArrayOfString();
            tmpList.add(document_staff_request_code);

            JUVWebServiceSoap soap = new JUVWebServiceSoap();
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    try {

                        JUVArrayOfHrStaffs hrStaff= soap.LoadListStaff(SERVICE_KEY,SERVICE_SECRET,
                                tmpList);

                        // An empty result shows "" instead of failing on get(0).
                        String requestStaff = (hrStaff.size() > 0) ? hrStaff.get(0).fullName : "";
                        // The name lookup runs on a background thread, so the view update has to
                        // be posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvStaffRequestName.setText(requestStaff);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });
        }
    }

    /**
     * Collects every value whose key starts with the prefix, so "BASE_ON" also picks up keys such
     * as "BASE_ON1". The order is the order in which the service sent the fields.
     */
    private ArrayList<String> getArrayFromFieldName(String field_name){
        ArrayList<String> result = new ArrayList<>();
        for(String key: mapDocContent.keySet()){
            if(key.startsWith(field_name)){
                result.add(mapDocContent.get(key));
            }
        }
        return result;
    }

    /**
     * Matches '<', then any run of double-quoted text, single-quoted text or characters other than
     * quotes and '>', then '>'. Quoted sections may contain '>'. For example, "<b>hi</b>" matches
     * at "<b>", while "a < b" has no closing '>' and does not match.
     */
    private static final String HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";

    private Pattern pattern = Pattern.compile(HTML_PATTERN);

    /**
     * find() succeeds on the first tag anywhere in the text; display() uses this to choose between
     * Html.fromHtml and plain text for CONTENT.
     */
    public boolean hasHTMLTags(String text){
        Matcher matcher = pattern.matcher(text);
        return  matcher.find();
    }

    ArrayList<StaffSign> listStaffSign = new ArrayList<>();
    ArrayList<StaffSign> listStaffReceived = new ArrayList<>();

    /**
     * Loads the sign queue and, when it has more than one entry, drops every entry whose
     * type_assistant is 3. For example, types [1, 3, 1] become [1, 1], but a queue with a single
     * type-3 entry is kept. On an exception it toasts the message and returns whatever result
     * holds, which is the initial empty array if the call itself threw.
     */
    private JUVArrayOfDocumentQueue getSignOfDoc(String doc_ID){
        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        JUVArrayOfDocumentQueue result = new JUVArrayOfDocumentQueue();
        try{
            result = soap.LoadDocumentQueue(SERVICE_KEY,
                        SERVICE_SECRET,
                                doc_ID);

            Log.d("get sign staff", "Status: " + result.size());

            int nSign = result.size();

            if(nSign > 1){
                // removeIf needs API 24; older devices take the manual loop below, which must give
                // the same result.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    result.removeIf(new Predicate<JUVDocumentQueue>() {
                        @Override
                        public boolean test(JUVDocumentQueue item) {
                            if(item.type_assistant == 3) return true;
                            return  false;
                        }
                    });
                }else{
                    // Walks backwards so that removing index i does not shift the entries still to
                    // be visited.
                    for(int i = nSign - 1; i >= 0; i--){

                        if(result.get(i).type_assistant == 3)
                            result.remove(i);
                    }

                }

            }
            return result;
        }catch (Exception e){
            // This method runs on a background thread, and a Toast has to be shown from the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ProcessingDocActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            e.printStackTrace();
        }
        return  result;
    }

    String[] signedStaffCodes;
    String[] receivedStaffNames;

    /**
     * Extracts staff_sign codes in queue order for LoadNameFromCode; an empty queue gives a
     * zero-length array rather than null.
     */
    private  String[] ConvertArrayDocQueueToString(JUVArrayOfDocumentQueue usingList){
        if(usingList.size() > 0){
            String[] result = new String[usingList.size()];
            for(int i = 0; i < usingList.size(); i++){
                result[i] = usingList.get(i).staff_sign;
            }
            return  result;
        }
        return new String[0];
    }

    /**
     * Pairs each entry's sign_order with its staff_sign, in queue order; an empty queue gives an
     * empty list.
     */
    private ArrayList<StaffSign> getArrayStaffSign(JUVArrayOfDocumentQueue docQueue){

        int nSign = docQueue.size();
        ArrayList<StaffSign> result = new ArrayList<>();

        if(nSign > 0){
            for(int i = 0; i < nSign; i++){

                result.add(new StaffSign(docQueue.get(i).sign_order, docQueue.get(i).staff_sign));
            }

        }
        return  result;
    }
    /**
     * Blocking call for the document's receivers; a thrown call is only logged and yields the
     * empty array, so the receiver list shows no rows.
     */
    JUVArrayOfHrStaffs loadStaffReceived(String document_id) {
        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs result = new JUVArrayOfHrStaffs();
        try {
            result = soap.LoadListStaffReceived(SERVICE_KEY,
                    SERVICE_SECRET,
                    document_id);
        } catch (Exception e) {
            Log.d("error", "LoadListStaffReceived: " + e.getMessage());
        }
        return result;
    }
    /**
     * Copies staffCode, unitName and fullName per staff; LoadNameFromList later reads only
     * fullName.
     */
    private ArrayList<StaffSign> getArrayStaffSignFromHrStaff(JUVArrayOfHrStaffs docQueue){

        int nSign = docQueue.size();
        ArrayList<StaffSign> result = new ArrayList<>();

        if(nSign > 0){
            for(int i = 0; i < nSign; i++){

                result.add(new StaffSign(docQueue.get(i).staffCode, docQueue.get(i).unitName, docQueue.get(i).fullName));
            }

        }
        return  result;
    }
    /**
     * Trims, drops the last character (the trailing '*' separator), then splits on a literal '*'
     * (escaped because '*' is a regex quantifier). For example, "a.pdf*b.doc*" becomes
     * "a.pdf*b.doc" and then ["a.pdf", "b.doc"]. Null gives null; the caller passes only non-blank
     * values.
     */
    private String[] getArrayFromArrayPath(String formatValue){
        if(formatValue == null) return null;
        formatValue = formatValue.trim();
        String tmp = formatValue.substring(0, formatValue.length()-1);
        return tmp.split("\\*");
    }
    ArrayList<String> tmpSign = new ArrayList<>();
    ArrayList<String> tmpReceive = new ArrayList<>();
    ArrayList<String> fileList = new ArrayList<>();
    /**
     * Resolves all codes to full names in one batch service call, keeping the order the service
     * returns. Any exception, including a null array making list.length throw, is caught, and an
     * empty list is returned because names are added only after the call succeeds.
     */
    private ArrayList<String> LoadNameFromCode(String[] list){
        ArrayList<String> nameList = new ArrayList<>();

        try {
            JUVArrayOfString arr_tmpSign = new JUVArrayOfString();
            for(int i = 0 ; i < list.length; i++){

                arr_tmpSign.add(list[i]);
            }
            JUVWebServiceSoap soap = new JUVWebServiceSoap();
            JUVArrayOfHrStaffs hrStaffName = null;

            hrStaffName = soap.LoadListStaff(SERVICE_KEY, SERVICE_SECRET,
                    arr_tmpSign);
            for (int i = 0; i < hrStaffName.size(); i++) {
                nameList.add(hrStaffName.get(i).fullName);

            }
            return nameList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameList;

    }
    /**
     * Uses no network: it reads fullName from each entry, so it can run on the UI thread.
     */
    private ArrayList<String> LoadNameFromList(ArrayList<StaffSign> list){
        ArrayList<String> nameList = new ArrayList<>();

        try {

            for(int i = 0 ; i < list.size(); i++){

                nameList.add(list.get(i).getFullName());
            }

            return nameList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameList;

    }
    /**
     * The layout is set only in display(), which runs one second later behind the progress dialog.
     * Posting the work lets the dialog draw before display() starts its service calls, which run on
     * AsyncTask's executor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ProgressDialog progress = ProgressDialog.show(this, "Loading",
                "Please wait ...", true, false);
        Handler handler = new Handler(getMainLooper());

        // Create a runnable with the pending work.
        Runnable pendingWork = new Runnable() {
            @Override
            public void run() {
                display();
                progress.dismiss();
            }
        };

        // Post the runnable after 1 second.
        final int delay = 1000; /*1 seconds*/
        handler.postDelayed(pendingWork, delay);

    }

    /**
     * Runs on the main thread from the delayed runnable in onCreate. The views that
     * setTextRequestStaffName writes must be looked up before it is called. All service calls are
     * made in the AsyncTask runnable, and every view that depends on loaded data is filled in the
     * runOnUiThread block that the runnable posts last.
     */
    private void display() {
        setContentView(R.layout.activity_processing_doc);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar() is non-null here because a toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        globalUserName = Globals.getInstance().getUsername();

        Intent intent = getIntent();

        // With no intent, every document field keeps its "" default and the service calls use an
        // empty id.
        if (intent != null) {
            document_id = intent.getStringExtra("id");

            isPromulgating = intent.getBooleanExtra("isPromulgating", false);

            document_code = intent.getStringExtra("document_code");

            document_staff_request_code = intent.getStringExtra("staff_request_code");

            create_time = intent.getStringExtra("create_time");

            doc_type = intent.getStringExtra("document_type");

            doc_unit = intent.getStringExtra("doc_unit");

            document_status = intent.getStringExtra("doc_status");


        }

        tvDocCode = findViewById(R.id.tvDocCode);
        tvDocDateCreate = findViewById(R.id.tvDocDate);
        tvStaffRequestName = findViewById(R.id.tvStaffRequest);

        editContent = findViewById(R.id.editorContent);
        // Removing the key listener stops typing while the text stays displayed.
        editContent.setKeyListener( null );

        editTitle = findViewById(R.id.editTitle);
        editTitle.setKeyListener( null );
        editBaseOn = findViewById(R.id.editBaseOn);
        editBaseOn.setKeyListener( null );
        editPurpose = findViewById(R.id.editPurpose);
        editPurpose.setKeyListener( null );
        editEnd = findViewById(R.id.editEndContent);
        editEnd.setKeyListener( null );

        editReceivedBy = findViewById(R.id.editReceivedBy);
        editReceivedBy.setKeyListener( null );
        swIsSubmitted = findViewById(R.id.swIsSubmitted);

        TouchyWebView webView = findViewById(R.id.webview);

        // JavaScript is off, and the document's CONTENT is later loaded as an inline HTML string,
        // not from a URL.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setScrollbarFadingEnabled(false);

        // Must follow the lookups of tvDocCode, tvDocDateCreate and tvStaffRequestName, because it
        // writes them immediately.
        setTextRequestStaffName();
        // The loads are sequential: field map, sign queue, receivers, then signer names. All of
        // them finish before the UI runnable is posted, so it never sees partly loaded data.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                documentContent = getDocumentContent(document_id);

                mapDocContent = ConvertMapFromArray(documentContent);

                //get sign of docs
                JUVArrayOfDocumentQueue docQueue = getSignOfDoc(document_id);

                if (docQueue != null) {

                    signedStaffCodes = ConvertArrayDocQueueToString(docQueue);
                    listStaffSign = getArrayStaffSign(docQueue);
                }

                JUVArrayOfHrStaffs hrStaffs = loadStaffReceived(document_id);
                if (hrStaffs != null) {
                    listStaffReceived = getArrayStaffSignFromHrStaff(hrStaffs);
                }

                // If docQueue was null, signedStaffCodes is still null here, and LoadNameFromCode
                // catches the failure and returns an empty list.
                tmpSign = LoadNameFromCode(signedStaffCodes);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Absent fields come back as null and leave these views empty.
                        editTitle.setText(getValueFromFieldName("TITLE"));
                        editPurpose.setText(getValueFromFieldName("PURPOSE"));

                        editEnd.setText(getValueFromFieldName("END_CONTENT"));

                        String content = getValueFromFieldName("CONTENT");

                        if(content != null){

                            // Tagged content is rendered through Html.fromHtml, and untagged text
                            // is shown as is; either way the WebView receives the raw string.
                            if (hasHTMLTags(content) == true) {
                                editContent.setText(Html.fromHtml(content));
                            } else {
                                editContent.setText(content);
                            }
                            webView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

                        }
                        ArrayList<String> arr_BaseOn = getArrayFromFieldName("BASE_ON");
                        String baseOn = "";
                        // Lists the prefix matches in the order the service sent them, one per line.
                        for(int iCount = 0; iCount < arr_BaseOn.size(); iCount++) {
                            baseOn += arr_BaseOn.get(iCount) + "\n";
                        }
                        editBaseOn.setText(baseOn);
                        // Receivers are joined the same way as BASE_ON, each followed by a
                        // newline; for example, ["A", "B"] becomes "A\nB\n".
                        ArrayList<String> arr_ReceivedBy = getArrayFromFieldName("RECEIVED_BY");

                        String receiver = "";
                        for(int iCount = 0; iCount < arr_ReceivedBy.size(); iCount++) {
                            receiver += arr_ReceivedBy.get(iCount) + "\n";
                        }

                        editReceivedBy.setText(receiver);

                        // These are plain TextViews despite their names and show the type and unit
                        // passed as intent extras.
                        spinner_type = findViewById(R.id.spinnerTemplate);
                        spinner_type.setText(doc_type);

                        spinner_Unit = findViewById(R.id.spinnerHRUnit);
                        spinner_Unit.setText(doc_unit);

                        arr_ReceivedBy = getArrayFromFieldName("RECEIVED_BY");


                        rclFile = findViewById(R.id.recycler_File);
                        ArrayList<String>  arr_File = getArrayFromFieldName("ATTACH_FILE");

                        String value_attachFile = getValueFromFieldName("ATTACH_FILE");

                        String[] file = null;

                        // Without a non-blank ATTACH_FILE value, fileList keeps its initial empty list.
                        if(value_attachFile != null && !value_attachFile.trim().isEmpty()){
                            file = (getArrayFromArrayPath(value_attachFile ));
                            fileList = new ArrayList<String>(Arrays.asList(file));
                        }

                        // The adapter gets the file names from ATTACH_FILE together with the
                        // status from the "doc_status" extra.
                        fileAdapter = new FileBrowserAdapter(fileList, document_status, ProcessingDocActivity.this);
                        rclFile.setAdapter(fileAdapter);
                        fileAdapter.notifyDataSetChanged();
                        Helper.setListViewHeight(rclFile);

                        rcv_StaffSign = findViewById(R.id.recycler_signStaff);
                        rcv_StaffSign.setLayoutManager(new LinearLayoutManager(ProcessingDocActivity.this));

                        // tmpSign holds the signers' full names in the order LoadNameFromCode
                        // returned them.
                        signAdapter = new SimpleStaffAdapter( tmpSign,ProcessingDocActivity.this);
                        rcv_StaffSign.setAdapter(signAdapter);
                        signAdapter.notifyDataSetChanged();

                        //Adapeter for receivedstaff
                        rcv_ReceiverStaff = findViewById(R.id.recycler_receivedStaff);
                        rcv_ReceiverStaff.setLayoutManager(new LinearLayoutManager(ProcessingDocActivity.this));
                        // Built here on the UI thread, which is possible because LoadNameFromList
                        // makes no service call.
                        tmpReceive = LoadNameFromList(listStaffReceived);
                        receiveAdapter = new SimpleStaffAdapter(tmpReceive, ProcessingDocActivity.this);
                        rcv_ReceiverStaff.setAdapter(receiveAdapter);
                        receiveAdapter.notifyDataSetChanged();

                        note = findViewById(R.id.process_note_text);


                        spinner = findViewById(R.id.spinner);
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(ProcessingDocActivity.this,
                                R.layout.simple_item_spinner, signActions);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);

                        editOtp = findViewById(R.id.etOTP);
                        // Captured when the screen is built and compared with the stored OTP time
                        // mark further down to decide whether the OTP controls start hidden.
                        long current_time = System.currentTimeMillis();

                        Button btn_sign = findViewById(R.id.btn_submit);
                        btnPromulgate = findViewById(R.id.btn_promulgate);

                        btnPromulgate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The promulgate screen receives the document id under the extra
                                // "document_id", not "id".
                                Intent promulgate = new Intent(ProcessingDocActivity.this, PromulgateDocActivity.class);
                                promulgate.putExtra("document_id", document_id);
                                startActivity(promulgate);

                            }
                        });

                        btn_sign.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Converts the spinner position to the service's sign value: 1 for
                                // sign, 2 for reject.
                                final int sign = spinner.getSelectedItemPosition()+1;
                                Log.d("sign value", Integer.toString(sign));
                                // If validation fails, a toast has already been shown and nothing
                                // else changes.
                                if(validate()) {
                                    final ProgressDialog progress = ProgressDialog.show(ProcessingDocActivity.this, "Processing",
                                            "Please wait ...", true, false);
                                    Handler handler = new Handler(getMainLooper());
                                    // Create a runnable with the pending work.
                                    final Runnable pendingWork = new Runnable() {
                                        @Override
                                        public void run() {

                                            // An empty note is replaced with a single space before
                                            // it is sent.
                                            String note_text = note.getText().toString().isEmpty() ? " " : note.getText().toString();
                                            final String otp_note;

                                            // A visible OTP field means no OTP is cached yet, so
                                            // the typed code is used; otherwise the code cached by
                                            // the last successful signing is reused.
                                            if (editOtp.getVisibility() == View.VISIBLE) {
                                                otp_note = editOtp.getText().toString();
                                            } else {
                                                otp_note = Globals.getInstance().getOTP();
                                            }

                                            // signDoc and checkPromulgate both block on the
                                            // network, so they run on AsyncTask's executor and
                                            // post the result back to the UI thread.
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    final int result;
                                                    if (sign == 1) {
                                                        result = signDoc(document_id, note_text, sign, otp_note);
                                                    } else {
                                                        // A rejection ignores the note field and the OTP,
                                                        // sending the fixed note "rejected" and a fixed OTP
                                                        // string.
                                                        result = signDoc(document_id, "rejected", sign, "123456");
                                                    }
                                                    // Short-circuiting means checkPromulgate makes its
                                                    // extra service call only when the sign call
                                                    // returned 1.
                                                    final boolean promulgate = result == 1 && checkPromulgate();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            progress.dismiss();
                                                            // Maps the service result to a message. Values
                                                            // without a case, such as the -4 that signDoc
                                                            // returns when the call throws, only dismiss the
                                                            // progress dialog.
                                                            switch (result) {
                                                                case 0:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "Failed to process the doc", "Processing of the document");
                                                                    break;
                                                                case -1:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "An exception occurred", "Processing of the document");
                                                                    break;
                                                                case -2:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "Webservice Authentication Error!", "Processing of the document");
                                                                    break;
                                                                case 1:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "The document was signed / rejected!", "Processing of the document");
                                                                    // After a success, the promulgate button appears only if
                                                                    // checkPromulgate() agreed. Code 8 below shows it
                                                                    // unconditionally.
                                                                    if (promulgate) {
                                                                        btnPromulgate.setVisibility(View.VISIBLE);
                                                                        btn_sign.setEnabled(false);
                                                                    }
                                                                    // Only an accepted signature caches the OTP. Hiding
                                                                    // the field makes the next signing reuse the cached
                                                                    // code instead of asking again.
                                                                    if (sign == 1) {
                                                                        Globals.getInstance().setOTP(otp_note);
                                                                        editOtp.setVisibility(View.INVISIBLE);
                                                                    }
                                                                    break;
                                                                case 2:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "The OTP is null!", "Processing of the document");
                                                                    break;
                                                                case 3:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "Wrong OTP", "Processing of the document");
                                                                    break;
                                                                case 4:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "Error when loading the signing staffs", "Processing of the document");
                                                                    break;
                                                                case 5:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "Waiting for another process", "Processing of the document");
                                                                    break;
                                                                case 6:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "Document was already signed!", "Processing of the document");
                                                                    break;
                                                                case 8:
                                                                    Constant.alertBox(ProcessingDocActivity.this, "The document has signed!", "Processing of the document");

                                                                    // Code 8 always offers promulgation and locks
                                                                    // signing, without asking checkPromulgate.
                                                                    btnPromulgate.setVisibility(View.VISIBLE);
                                                                    btn_sign.setEnabled(false);
                                                                    if (sign == 1) {
                                                                        Globals.getInstance().setOTP(otp_note);
                                                                        editOtp.setVisibility(View.INVISIBLE);
                                                                    }
                                                                    break;

                                                            }
                                                        }
                                                    });
                                                }
                                            });

                                        }
                                    };

                                    // Post the runnable after 1 second.
                                    final int delay = 1000; /*1 seconds*/
                                    handler.postDelayed(pendingWork, delay);

                                }
                            }
                        });

                        final Button btnGetOTP = findViewById(R.id.btnGetOTP);
                        btnGetOTP.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final ProgressDialog progress = ProgressDialog.show(ProcessingDocActivity.this, "Processing",
                                        "Please wait ...", true, false);

                                Handler handler = new Handler(getMainLooper());

                                // Create a runnable with the pending work.
                                Runnable pendingWork = new Runnable() {
                                    @Override
                                    public void run() {

                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // getOTP blocks on the network, so it runs on
                                                // AsyncTask's executor with the dialog already
                                                // showing.
                                                Integer result = getOTP();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        // Any code other than 1, -2, 0 or -4 (a thrown call) still stamps the
                                                        // time mark and hides the button.
                                                        if (result == 1) {
                                                            Toast.makeText(ProcessingDocActivity.this, "Send OTP code successfully", Toast.LENGTH_LONG).show();
                                                            long current_time = System.currentTimeMillis();
                                                            // Stamping the time starts the 1,800,000 ms (30
                                                            // minute) window checked below, so the OTP button
                                                            // stays hidden when the screen is next built within
                                                            // that window.
                                                            Globals.getInstance().setTimeMark(current_time);
                                                            btnGetOTP.setVisibility(View.INVISIBLE);
                                                        } else if (result == -2) {
                                                            Toast.makeText(ProcessingDocActivity.this, "Webservice authentication error", Toast.LENGTH_LONG).show();
                                                        } else if (result == 0 || result == -4) {
                                                            Toast.makeText(ProcessingDocActivity.this, "Fail", Toast.LENGTH_LONG).show();
                                                        } else {
                                                            long current_time = System.currentTimeMillis();
                                                            Globals.getInstance().setTimeMark(current_time);
                                                            btnGetOTP.setVisibility(View.INVISIBLE);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                };

                                // Post the runnable after 1 second.
                                final int delay = 1000; /*1 seconds*/
                                handler.postDelayed(pendingWork, delay);
                            }
                        });



                        // Hides the OTP controls only if the last time mark is at most 1,800,000
                        // ms (30 minutes) old and an OTP is cached. For example, a mark 10 minutes
                        // old plus a cached code hides them; after 31 minutes both are shown
                        // again.
                        if((current_time - Globals.getInstance().getTimeMark()) <= 1800000 && !Globals.getInstance().getOTP().isEmpty()) {
                            btnGetOTP.setVisibility(View.INVISIBLE);
                            editOtp.setVisibility(View.INVISIBLE);
                        } else {
                            btnGetOTP.setVisibility(View.VISIBLE);
                            editOtp.setVisibility(View.VISIBLE);
                        }

                        // Runs after the OTP visibility choice, so promulgating mode always wins
                        // over it.
                        if(isPromulgating){
                            btnPromulgate.setVisibility((View.VISIBLE));
                            editOtp.setVisibility(View.INVISIBLE);
                            btn_sign.setEnabled(false);
                            btnGetOTP.setVisibility(View.INVISIBLE);
                        }

                        Button btn_viewContent = findViewById(R.id.btn_viewContent);
                        // Fetches a link for the document's content in the background and opens
                        // ViewPdf with it under the "url" extra; if the call throws, ViewPdf still
                        // opens with an empty string.
                        btn_viewContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                final ProgressDialog progress = ProgressDialog.show(ProcessingDocActivity.this, "Processing",
                                        "Please wait ...", true, false);

                                Handler handler = new Handler(getMainLooper());

                                Runnable pendingWork = new Runnable() {
                                    @Override
                                    public void run() {

                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                String url = getContentOfDoc(document_id);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        Intent intent;
                                                        intent = new Intent(ProcessingDocActivity.this, ViewPdf.class);
                                                        intent.putExtra("url", url);
                                                        startActivity(intent);
                                                    }
                                                });
                                            }
                                        });


                                    }
                                };

                                final int delay = 1000; /*1 seconds*/
                                handler.postDelayed(pendingWork, delay);
                            }
                        });
                    }
                });
            }
        });
    }

    //used to hide virtual keyboard
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a touch-down counts. When it lands outside the focused EditText's visible
        // rectangle, focus is cleared and the soft keyboard is hidden; the event is then still
        // dispatched as usual.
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
     * The reject position (1) always passes. Otherwise it fails only when the OTP field is visible
     * and empty, because a hidden field means the cached OTP will be used.
     */
    private boolean validate() {
        if (spinner.getSelectedItemPosition() == 1) {
            return true;
        }

        if ((editOtp.getText().toString() == null || editOtp.getText().toString().equals(""))
                && editOtp.getVisibility() == View.VISIBLE) {
            Toast.makeText(this, "OTP can not be empty", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * Reports whether the current user is the first signer in the raw queue, comparing the first
     * entry's staff_sign with globalUserName. An empty queue or a thrown call gives false.
     */
    private boolean checkInOrder2Sign(String docID) {

        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        try {
            final String username = Globals.getInstance().getUsername();
            JUVArrayOfDocumentQueue result = soap.LoadDocumentQueue(SERVICE_KEY, SERVICE_SECRET, docID);
            if(result.size() > 0)
                return TextUtils.equals(result.get(0).staff_sign, globalUserName);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * True when the user has a pending entry (statusQueue 0) of type_assistant 3 with sign_order
     * above 1, and no other staff has a pending entry of another type. For example, [A order 1
     * type 1 status 1, user order 2 type 3 status 0] gives true; adding B order 3 type 1 status 0
     * makes it false. If loading the queue throws, it returns false.
     */
    private Boolean checkPromulgate() {

        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        Boolean result = false;

        try {
            String username = Globals.getInstance().getUsername();
            JUVArrayOfDocumentQueue docQueue = soap.LoadDocumentQueue(SERVICE_KEY, SERVICE_SECRET, document_id);


            if(docQueue.size() > 0){
                for (int i = 0; i < docQueue.size(); i++) {
                    JUVDocumentQueue entry = docQueue.get(i);
                    if (entry.sign_order > 1 && entry.staff_sign.equals(username) && entry.statusQueue == 0 && entry.type_assistant == 3) {
                        result = true;

                        for(int j = 0; j < docQueue.size(); j++){

                            // This inner scan resets result to false on any other staff's pending
                            // entry whose type is not 3.
                            if(!(docQueue.get(j).staff_sign.equals(username)) && docQueue.get(j).statusQueue == 0 && docQueue.get(j).type_assistant != 3){
                                result = false;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Blocking call that returns what ViewPdf receives as its "url"; a thrown call gives "".
     */
    private String getContentOfDoc(String document_id) {
        JUVWebServiceSoap soap = new JUVWebServiceSoap();

        try {
            return soap.ViewPdfDocument2(SERVICE_KEY, SERVICE_SECRET,
                    Globals.getInstance().getUsername(), document_id);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Returns -4 when the call throws. The click handler shows that as a failure, like 0.
     */
    private Integer getOTP() {
        JUVWebServiceSoap soap = new JUVWebServiceSoap();

        try {

            Integer result = soap.GetOTP(SERVICE_KEY, SERVICE_SECRET, globalUserName);
            Log.d("GETOTP: ", "result: " + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return -4;
        }
    }


    /**
     * Passes the service's result code straight through, or -4 if the call throws; the click
     * handler maps these codes to messages.
     */
    private int signDoc(String document_id, final String note, Integer sign, final String otp) {
        JUVWebServiceSoap soap = new JUVWebServiceSoap();

        int result = -9;
        try {
            result = soap.SignRejectDocument(SERVICE_KEY, SERVICE_SECRET,
                    globalUserName, document_id, otp, sign, note);

            Log.d("Sign the doc", "result: " + result);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return -4;
        }
    }



    /**
     * Opens tmp.pdf from the path built from the DIRECTORY_PICTURES name, the same place
     * DownloadFile writes to, with an ACTION_VIEW intent for PDFs; a toast is shown when no app
     * can handle it.
     */
    public void view() {
        File pdfFile = new File(Environment.DIRECTORY_PICTURES + "/" + "tmp.pdf");
        Uri path = Uri.fromFile(pdfFile);
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try{
            startActivity(pdfIntent);
        }catch(ActivityNotFoundException e){
            Toast.makeText(this, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
        }
    }
    public void download() {
        // The second argument is the file name DownloadFile creates, and view() opens that same
        // name.
        new DownloadFile().execute("http://maven.apache.org/maven-1.x/maven.pdf", "tmp.pdf");
    }



    //tool bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("Menu", "onClick: ");

        // The home (Up) button starts ProcessDocsActivity with CLEAR_TOP instead of only finishing
        // this screen.
        switch (item.getItemId()) {
            case android.R.id.home:

                Intent upIntent;

                upIntent = new Intent(this, ProcessDocsActivity.class);
                upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(upIntent);


                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on AsyncTask's background thread. The arguments are the source URL at index 0 and the
     * file name at index 1. It ignores the mkdir result, logs a failed createNewFile, and still
     * hands the file to FileDownloader.
     */
    private class DownloadFile extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            String extStorageDirectory = Environment.DIRECTORY_PICTURES;
            File folder = new File(extStorageDirectory);
            folder.mkdir();

            File pdfFile = new File(folder, fileName);

            try{
                pdfFile.createNewFile();
            }catch (IOException e){
                e.printStackTrace();
            }
            FileDownloader.downloadFile(fileUrl, pdfFile);
            return null;
        }
    }
}
