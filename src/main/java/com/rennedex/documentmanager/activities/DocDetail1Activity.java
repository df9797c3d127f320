/*
 * Shows one document fetched from a SOAP web service, lets the user edit and save it while its
 * status is draft, and shows it read-only otherwise. onCreate waits one second and then calls
 * display, which reads the document's identifying fields from the launching intent. A background
 * thread then fetches the content fields, document types, units, signing queue and received staff,
 * and the form is filled on the UI thread. Content fields are kept in mapDocContent keyed by field
 * name, and every field-reading helper goes through that map, so they only work once the
 * background load has assigned it. Staff pickers and the file chooser report back through
 * onActivityResult, UploadTask adds uploaded file names to fileList, and the save button sends the
 * whole form through updateDoc.
 */
package com.rennedex.documentmanager.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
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

import com.aditya.filebrowser.Constants;
import com.aditya.filebrowser.FileChooser;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.FileBrowserAdapter;
import com.rennedex.documentmanager.adapter.SimpleStaffAdapter;
import com.rennedex.documentmanager.bo.CompactStaff;
import com.rennedex.documentmanager.bo.StaffSign;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.utils.TouchyWebView;
import com.rennedex.documentmanager.webservice.Constant;
import com.rennedex.documentmanager.webservice.JUVArrayOfContent;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrStaffs;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrUnits;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVContent;
import com.rennedex.documentmanager.webservice.JUVDocumentQueue;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVHrStaffs;
import com.rennedex.documentmanager.webservice.JUVHrUnits;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * display detail of document
 */
public class DocDetail1Activity extends AppCompatActivity {

    // credentials of the webservice
    private static final String WS_USER = "YOUR_WS_USER";
    /**
     * Passed together with WS_USER as the first two arguments of each JUVWebServiceSoap call made
     * in this activity.
     */
    private static final String WS_PASSWORD = "YOUR_WS_PASSWORD";

    /**
     * Looked up inside the UI-thread part of display, after the background load finishes, so they
     * stay null until then.
     */
    private Button btnUpdate, btn_openContentWebView, btn_addReceivedBy, btn_addSignBy, btn_viewSigningStatus, btn_viewPdf;
    /**
     * spinner is filled with JUVDocuments and spinnerUnit with JUVHrUnits; the save handler casts
     * their selected items back to those types.
     */
    private Spinner spinner, spinnerUnit;


    /**
     * Filled on the background thread in display; used both as the unit spinner's data and to find
     * the position matching the document's UNIT field.
     */
    private JUVArrayOfHrUnits listUnits;
    /**
     * Raw name/value rows returned by LoadContentDocument; they are turned into mapDocContent
     * straight after loading.
     */
    private JUVArrayOfContent documentContent;
    /**
     * Field name to field value; built as a LinkedHashMap by ConvertMapFromArray, so
     * getArrayFromFieldName sees keys in the order the server sent them.
     */
    private Map<String, String> mapDocContent;
    /**
     * Recreated, not updated in place, each time a staff picker returns a result.
     */
    SimpleStaffAdapter receiveAdapter, signAdapter;
    /**
     * user name used to call the webservice
     */
    String globalUserName = "";
    /**
     * id of document
     */
    String document_id = "";
    /**
     * Matched case-insensitively against each JUVDocuments id by getIndex to preselect the type
     * spinner.
     */
    String document_type = "";
    /**
     * draft, processing, destroyed, rejected
     */
    String document_status = "";
    /**
     * Shown in the header by setTextRequestStaffName along with create_time.
     */
    String document_code = "";
    /**
     * When not empty, setTextRequestStaffName looks it up with LoadListStaff and shows the first
     * returned full name.
     */
    String document_staff_request_code = "";
    String document_staff_request_name = "";
    String create_time = "";
    /**
     * editText and editContent are found by the same view id, so both names refer to the one
     * content editor.
     */
    EditText editBaseOn, editContent, editReceivedBy, editText, editTitle, editPurpose, editEnd;
    /**
     * When checked, saving submits the document and validation also requires content; non-draft
     * documents get it checked and disabled.
     */
    Switch swIsSubmitted;
    TextView tvContent, tvDocCode, tvDocDateCreate, tvStaffRequestName;
    String[] staffReceivedCodes;
    /**
     * Starts as the RECEIVED_BY field values; after the receiver picker (request 1) returns, it
     * holds the returned staff codes instead and is resolved to names with LoadNameFromCode.
     */
    String[] receivedStaffNames;
    /**
     * staff_sign values of the signing queue in queue order; also the preselection passed to the
     * signer picker and the input for the signer names list.
     */
    String[] signedStaffCodes;
    /**
     * The value "1" marks a document whose text fields, content button and web view are all hidden
     * at the end of display.
     */
    String sign_pdf = "";
    FileBrowserAdapter fileAdapter;
    RecyclerView rcv_StaffSign, rcv_ReceiverStaff;
    /**
     * A ListView of attachment names backed by fileAdapter.
     */
    ListView rclFile;
    /**
     * Attachment names; replaced in display when the ATTACH_FILE field has a value, grown by
     * UploadTask, and joined with '*' by getFiles when saving.
     */
    ArrayList<String> fileList = new ArrayList<>();
    /**
     * Signer display names shown in rcv_StaffSign; recomputed from signedStaffCodes after each
     * signer pick.
     */
    ArrayList<String> tmpSign = new ArrayList<>();
    /**
     * Receiver display names shown in rcv_ReceiverStaff; first taken from listStaffReceived, later
     * resolved from picked codes.
     */
    ArrayList<String> tmpReceive = new ArrayList<>();
    /**
     * list of sign staff
     */
    ArrayList<StaffSign> listStaffSign = new ArrayList<>();
    /**
     * list of received staff
     */
    ArrayList<StaffSign> listStaffReceived = new ArrayList<>();

    private final int REQUEST_CODE_PICK_DIR = 11;
    private final int REQUEST_CODE_PICK_FILE = 12;
    /**
     * Request code given to the FileChooser started by the attach button; its result is uploaded
     * as Base64 text. Codes 1 and 2 are taken by the staff pickers.
     */
    private final int PICK_FILE_REQUEST = 13;

    // regex pattern to try and determine if a string contains HTML or not...
    private static final String HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    /**
     * Compiled once per activity and reused by every hasHTMLTags call.
     */
    private Pattern pattern = Pattern.compile(HTML_PATTERN);

    /**
     * return true if content has one or more html tags
     * @param content, string full content of doc
     * @return true/false
     */
    public boolean hasHTMLTags(String content) {
        // find succeeds on the first tag-like run anywhere in the text: "x<br/>y" matches, while
        // "a < b" does not because nothing closes the bracket; quoted attribute values may
        // themselves contain '>'.
        Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No layout is set here; views exist only once display runs after the delay below.
        super.onCreate(savedInstanceState);
        // Indeterminate and not cancelable, so the user cannot dismiss it while display is
        // pending.
        ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait ...", true, false);
        Handler mHandler = new Handler(getMainLooper());
        // The handler uses the main looper, so display runs on the UI thread; the dialog closes as
        // soon as display returns, while the network work it starts is still running.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                display();
                progress.dismiss();
            }
        }, 1000);
    }

    /**
     * close keyboard software when tap outside editText area
     *
     * @param ev, MotionEvent
     * @return a boolean value if click or not
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is examined, so the keyboard closes at the start of a tap and not
        // during moves.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                // Global coordinates are needed because getRawX and getRawY are screen
                // coordinates, not view-local ones.
                v.getGlobalVisibleRect(outRect);
                // A touch inside the focused editor leaves the keyboard open; only touches outside
                // its visible rectangle clear focus and hide it.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tapped view still gets it after the keyboard is
        // hidden.
        return super.dispatchTouchEvent( ev );
    }

    private void display(){
        // Inflated here rather than in onCreate, so every findViewById in this class must run
        // after this call.
        setContentView(R.layout.activity_doc_detail1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // Enables the up arrow; pressing it is handled in onOptionsItemSelected as
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Set before the background load because loadUnit and updateDoc send this name to the
        // service.
        globalUserName = Globals.getInstance().getUsername();
        Intent intent = getIntent();

        if (intent != null) {
            // getStringExtra returns null for any extra the caller did not put, so these fields
            // can become null here.
            document_id = intent.getStringExtra("document_id");
            document_type = intent.getStringExtra("document_type");
            document_status = intent.getStringExtra("document_status");
            document_code = intent.getStringExtra("document_code");
            document_staff_request_code = intent.getStringExtra("staff_request_code");
            create_time = intent.getStringExtra("create_time");
            sign_pdf = intent.getStringExtra("sign_pdf");
            Log.d("get doc-id: ", document_id);
        }

        tvContent = findViewById(R.id.lblContentWV);
        tvDocCode = findViewById(R.id.tvDocCode);
        tvDocDateCreate = findViewById(R.id.tvDocDate);
        tvStaffRequestName = findViewById(R.id.tvStaffRequest);
        editContent = findViewById(R.id.editorContent);
        editText = findViewById(R.id.editorContent);
        editTitle = findViewById(R.id.editTitle);
        editBaseOn = findViewById(R.id.editBaseOn);
        editPurpose = findViewById(R.id.editPurpose);
        editEnd = findViewById(R.id.editEndContent);
        editReceivedBy = findViewById(R.id.editReceivedBy);
        swIsSubmitted = findViewById(R.id.swIsSubmitted);
        final TouchyWebView mWebView = findViewById(R.id.webview);
        // JavaScript is turned off, so HTML content is only rendered, not run, in the web view.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        //show the scroll bar
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Keeps the scroll bars visible at all times instead of fading them out.
        mWebView.setScrollbarFadingEnabled(false);

        // Must come after the header views are found above; it sets their text at once and fills
        // in the requester name later.
        setTextRequestStaffName();

        // All network calls run one after another on this background thread; mapDocContent must be
        // assigned before the UI runnable below reads any field.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                documentContent = getDocumentContent(document_id);
                mapDocContent = ConvertMapFromArray(documentContent);
                // Declared final so the UI runnable can capture it for the type spinner.
                final JUVArrayOfDocuments types = loadType();
                listUnits = loadUnit();
                JUVArrayOfDocumentQueue listDocQ = getSignOfDoc(document_id);
                // Signer state is only replaced when the queue came back; otherwise
                // signedStaffCodes keeps its previous value.
                if (listDocQ != null) {
                    signedStaffCodes = ConvertArrayDocQueueToString(listDocQ);
                    listStaffSign = getArrayStaffSign(listDocQ);
                }

                // loadStaffReceived returns an empty list on failure, so the null check only
                // covers a null reply from the service.
                JUVArrayOfHrStaffs listReceivedByFromHr = loadStaffReceived(document_id);
                if (listReceivedByFromHr != null) {
                    listStaffReceived = getArrayStaffSignFromHrStaff(listReceivedByFromHr);
                }
                // Another blocking web-service call, done here to keep it off the UI thread; a
                // null signedStaffCodes makes LoadNameFromCode return an empty list.
                tmpSign = LoadNameFromCode(signedStaffCodes);

                // Views may only be touched on the UI thread, so all form filling is posted back
                // here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //get string of content
                        editTitle.setText(getValueFromFieldName("TITLE"));

                        // getValueFromFieldName returns null when the document has no such field.
                        editPurpose.setText(getValueFromFieldName("PURPOSE"));

                        editEnd.setText(getValueFromFieldName("END_CONTENT"));

                        // Final so the open-content listener below can compare it with the
                        // editor's current text.
                        final String content = getValueFromFieldName("CONTENT");

                        //set content of editor
                        if (content != null) {
                            // Text with tags is converted to styled text for the editor; plain
                            // text is shown as it is.
                            if (hasHTMLTags(content)){
                                editContent.setText(Html.fromHtml(content));
                            }else {
                                editContent.setText(content);
                            }

                            // The web view always gets the raw content as HTML, whichever form the
                            // editor got; it is shown only for non-draft documents.
                            mWebView.loadDataWithBaseURL("", content, "text/html", "UTF-8", "");

                        }

                        // Each BASE_ON-prefixed value becomes one line with a trailing newline:
                        // values "A" and "B" give "A\nB\n".
                        String baseOn = "";
                        ArrayList<String> listBaseOn = getArrayFromFieldName("BASE_ON");
                        for (int i = 0; i < listBaseOn.size(); i++) {
                            baseOn += listBaseOn.get(i) + "\n";
                        }
                        editBaseOn.setText(baseOn);
                        // Same joining as base-on, for the RECEIVED_BY-prefixed values.
                        String receivedBy = "";
                        ArrayList<String> listReceivedBy = getArrayFromFieldName("RECEIVED_BY");
                        for (int i = 0; i < listReceivedBy.size(); i++) {
                            receivedBy += listReceivedBy.get(i) + "\n";
                        }
                        editReceivedBy.setText(receivedBy);

                        //load document type into spinner
                        spinner = findViewById(R.id.spinnerTemplate);
                        ArrayAdapter<JUVDocuments> adapter = new ArrayAdapter<JUVDocuments>(DocDetail1Activity.this,
                                R.layout.template_spinner_row,R.id.template_doc, types);
                        spinner.setAdapter(adapter);

                        // getIndex falls back to 0, so an unknown document_type selects the first
                        // type.
                        spinner.setSelection(getIndex(spinner, document_type));

                        spinnerUnit = findViewById(R.id.spinnerHRUnit);
                        ArrayAdapter<JUVHrUnits> adapterHR = new ArrayAdapter<JUVHrUnits>(DocDetail1Activity.this,
                                R.layout.template_spinner_row,R.id.template_doc, listUnits);
                        spinnerUnit.setAdapter(adapterHR);
                        // getPositionOfUnit gives -1 when no unit code equals the UNIT field.
                        spinnerUnit.setSelection(getPositionOfUnit(getValueFromFieldName("UNIT"), listUnits));


                        // Becomes the preselection handed to the receiver picker.
                        receivedStaffNames = ConvertArrayToString(getArrayFromFieldName("RECEIVED_BY"));

                        ArrayList<String> listSignStaffs = getArrayFromFieldName("SIGNED_BY");

                        btn_addReceivedBy = findViewById(R.id.btn_addReceive);
                        btn_addSignBy = findViewById(R.id.btn_addSign);
                        btnUpdate = findViewById(R.id.btn_Save);
                        btn_openContentWebView = findViewById(R.id.btn_ViewContentWebView);
                        btn_viewSigningStatus = findViewById(R.id.btn_viewSigningStatus);
                        btn_viewPdf = findViewById(R.id.btn_viewPdf);


                        // Request code 1 marks the receiver picker's result in onActivityResult;
                        // the current receivers and the draft status go with it.
                        btn_addReceivedBy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(DocDetail1Activity.this, SearchStaffActivity.class);
                                //add a staff that already selected
                                intent.putExtra("selectedStaff", receivedStaffNames);
                                intent.putExtra("listStaffSign", listStaffReceived);
                                intent.putExtra("draftOrNot", document_status.toLowerCase());
                                startActivityForResult(intent, 1);
                            }
                        });
                        // Request code 2 marks the signer picker's result; the current signer
                        // codes and StaffSign list go with it.
                        btn_addSignBy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(DocDetail1Activity.this, SearchStaffActivity.class);
                                //add a staff that already selected
                                intent.putExtra("selectedStaff", signedStaffCodes);
                                intent.putExtra("listStaffSign", listStaffSign);
                                intent.putExtra("draftOrNot", document_status.toLowerCase());
                                startActivityForResult(intent, 2);
                            }
                        });

                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Read on the UI thread before the background save, since spinner
                                // state must not be read off the UI thread.
                                final JUVHrUnits _unit = (JUVHrUnits) spinnerUnit.getSelectedItem();
                                final JUVDocuments _docType = (JUVDocuments) spinner.getSelectedItem();
                                String baseOnString = editBaseOn.getText().toString();
                                ArrayList<String> containerBaseOn = new ArrayList<String>(Arrays.asList(baseOnString.split("\n")));
                                // A failed check shows a toast and nothing is sent.
                                if (validateBeforeSaving(editTitle.getText().toString()) ) {

                                    ProgressDialog progress = ProgressDialog.show(DocDetail1Activity.this, "Loading", "Please wait ...", true, false);
                                    Handler mHandler = new Handler(getMainLooper());
                                    // The save starts one second after the dialog appears and then
                                    // runs on a background thread.
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            AsyncTask.execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Status 100 stands for failure both when no type is
                                                    // selected and when updateDoc throws; editor
                                                    // newlines are sent as <br /> tags and attachments
                                                    // as one '*'-joined string.
                                                    final int status = _docType == null ? 100 : updateDoc(
                                                            _unit,
                                                            getArray(editBaseOn.getText().toString()),
                                                            getArray(editReceivedBy.getText().toString()),
                                                            getStaffNameFromArrayString(listStaffSign),
                                                            _docType.id.toString(),
                                                            _docType.document_type.toString(),
                                                            editTitle.getText().toString(),
                                                            editPurpose.getText().toString(),
                                                            editContent.getText().toString().replaceAll("\n", "<br />"),
                                                            editEnd.getText().toString(),
                                                            swIsSubmitted.isChecked(),
                                                            getFiles(fileList),
                                                            getStaffNameFromArrayString(listStaffReceived)
                                                    );

                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            progress.dismiss();
                                                            // Only status 1 counts as success; it sets the
                                                            // shared change flag and opens MyDocsActivity.
                                                            if (status == 1) {
                                                                Constant.alertBox(DocDetail1Activity.this, "The document was updated!", "Updating document");
                                                                Globals.getInstance().setChange(true);
                                                                startActivity(new Intent(DocDetail1Activity.this, MyDocsActivity.class));

                                                            } else {
                                                                Constant.alertBox(DocDetail1Activity.this, "The document was not updated!", "Updating document");
                                                            }
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    }, 1000);


                                }
                            }
                        });

                        // Null content sends an empty string.
                        btn_openContentWebView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(DocDetail1Activity.this, ContentWebViewActivity.class);
                                if (content == null) {
                                    intent.putExtra("content", "");
                                } else if (editContent.getVisibility() == View.VISIBLE) {
                                    if (!content.equals(editContent.getText().toString())) {
                                        intent.putExtra("content", editContent.getText().toString().replaceAll("\n", "<br />"));
                                    }else {
                                        intent.putExtra("content", content.replaceAll("\n", "<br />"));
                                    }

                                } else {
                                    // With the editor hidden (non-draft or sign-pdf documents) the
                                    // original content is sent unchanged.
                                    intent.putExtra("content", content);
                                }
                                startActivity(intent);
                            }
                        });

                        // Hidden further down unless the status is processing.
                        btn_viewSigningStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(DocDetail1Activity.this, SigningStatusActivity.class);
                                intent.putExtra("id", document_id);
                                startActivity(intent);
                            }
                        });

                        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ProgressDialog progress = ProgressDialog.show(DocDetail1Activity.this, "Loading", "Please wait ...", true, false);
                                Handler mHandler = new Handler(getMainLooper());
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        AsyncTask.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // getContentOfDoc returns "" on failure, and the
                                                // viewer is still opened with that value.
                                                String url = getContentOfDoc(document_id);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progress.dismiss();
                                                        Intent intent = new Intent(DocDetail1Activity.this, ViewPdf2Activity.class);
                                                        intent.putExtra("url", url);
                                                        startActivity(intent);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }, 1000);

                            }
                        });

                        rclFile = findViewById(R.id.recycler_File);
                        ArrayList<String> arrFileName = getArrayFromFieldName("ATTACH_FILE");
                        // A '*'-separated list whose last character is dropped when split:
                        // "a.pdf*b.doc*" gives ["a.pdf", "b.doc"].
                        String fileNames = getValueFromFieldName("ATTACH_FILE");
                        // A blank or missing field keeps fileList as it was, so
                        // getArrayFromArrayPath never sees an empty string.
                        if (fileNames != null && !fileNames.trim().isEmpty()) {
                            fileList = new ArrayList<String>(Arrays.asList(getArrayFromArrayPath(fileNames)));
                        }

                        // The document status is handed to the adapter together with the file
                        // names.
                        fileAdapter = new FileBrowserAdapter(fileList, document_status, DocDetail1Activity.this);
                        rclFile.setAdapter(fileAdapter);
                        fileAdapter.notifyDataSetChanged();
                        // Called again in UploadTask.onPostExecute whenever the attachment list
                        // changes.
                        Helper.setListViewHeight(rclFile);

                        rcv_StaffSign = findViewById(R.id.recycler_signStaff);
                        rcv_StaffSign.setLayoutManager(new LinearLayoutManager(DocDetail1Activity.this));

                        // tmpSign was filled on the background thread before this runnable was
                        // posted.
                        signAdapter = new SimpleStaffAdapter(tmpSign, DocDetail1Activity.this);
                        rcv_StaffSign.setAdapter(signAdapter);
                        signAdapter.notifyDataSetChanged();

                        rcv_ReceiverStaff = findViewById(R.id.recycler_receivedStaff);
                        rcv_ReceiverStaff.setLayoutManager(new LinearLayoutManager(DocDetail1Activity.this));

                        // Receiver names come straight from the full names in listStaffReceived,
                        // with no extra network call.
                        tmpReceive = LoadNameFromList(listStaffReceived);
                        receiveAdapter = new SimpleStaffAdapter(tmpReceive, DocDetail1Activity.this);
                        rcv_ReceiverStaff.setAdapter(receiveAdapter);
                        receiveAdapter.notifyDataSetChanged();

                        final Button mStartOpenFileButtonText = findViewById(R.id.startFileBrowser4FileButtonID);
                        mStartOpenFileButtonText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {

                                Log.d("Browser", "StartFileBrowser4File button pressed");
                                Intent intent = new Intent(getApplicationContext(), FileChooser.class);
                                // Single selection limited to office and PDF extensions; the pick
                                // returns with PICK_FILE_REQUEST.
                                intent.putExtra("SELECTION_MODE", Constants.SELECTION_MODES.SINGLE_SELECTION.ordinal());
                                intent.putExtra("ALLOWED_FILE_EXTENSIONS", "pdf;xls;xlsx;doc;docx;ppt;pptx");
                                intent.putExtra("INITIAL_DIRECTORY", "/storage");
                                startActivityForResult(intent, PICK_FILE_REQUEST);
                            }
                        });

                        //check status of document, disable fields if status not "Draft"
                        if (!document_status.toLowerCase().equals("draft")) {

                            swIsSubmitted.setChecked(true);
                            swIsSubmitted.setEnabled(false); //check and disable editable
                            // Removing the key listener stops typing while the view stays enabled,
                            // unlike editReceivedBy, which is disabled outright.
                            editTitle.setKeyListener(null);
                            editContent.setKeyListener(null);
                            // For non-draft documents the content is shown only as rendered HTML
                            // in the web view.
                            editContent.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            tvContent.setVisibility(View.VISIBLE);
                            editBaseOn.setKeyListener(null);
                            editPurpose.setKeyListener(null);
                            editEnd.setKeyListener(null);
                            editReceivedBy.setEnabled(false);
                            spinner.setEnabled(false);
                            spinnerUnit.setEnabled(false);
                            // The staff buttons stay visible so signers and receivers can still be
                            // viewed for a non-draft document.
                            btn_addReceivedBy.setVisibility(View.VISIBLE); //show button
                            btn_addSignBy.setVisibility(View.VISIBLE);
                            btnUpdate.setVisibility(View.GONE); //hide update button
                            mStartOpenFileButtonText.setEnabled(false);
                            mStartOpenFileButtonText.setText("Attach Files");
                            rclFile.setVisibility(View.VISIBLE);
                            editContent.invalidate();
                            mWebView.invalidate();

                            // Destroyed and rejected documents get no PDF button.
                            if (document_status.toLowerCase().equals("destroyed") || document_status.toLowerCase().equals("rejected")) {
                                btn_viewPdf.setVisibility(View.GONE);
                            }
                        } else { //draft status
                            // Drafts edit the content in the editor; the web view stays hidden.
                            editContent.setEnabled(true);
                            editContent.setVisibility(View.VISIBLE);
                            mWebView.setVisibility(View.GONE);
                            editContent.invalidate();
                            mWebView.invalidate();
                        }

                        // Signing status is offered only for documents in processing.
                        if (!document_status.toLowerCase().equals("processing")) {
                            btn_viewSigningStatus.setVisibility(View.GONE);
                        }

                        // Installed after the editors exist; it makes them scroll inside the
                        // page's scroll container.
                        scrollableEditTexts();

                        // Runs last, so for sign-pdf documents these hidden views override the
                        // visibility set above.
                        if (sign_pdf.compareTo("1") == 0){ // this document is a type sign pdf
                            editBaseOn.setVisibility(View.GONE);
                            editPurpose.setVisibility(View.GONE);
                            btn_openContentWebView.setVisibility(View.GONE);
                            editContent.setVisibility(View.GONE);
                            editEnd.setVisibility(View.GONE);
                            mWebView.setVisibility(View.GONE);
                            tvContent.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    /**
     * Full names in list order; if an exception is thrown, the names collected before it are
     * returned.
     */
    private ArrayList<String> LoadNameFromList(ArrayList<StaffSign> _lStaffCode){
        ArrayList<String> names = new ArrayList<>();
        try {
            for (int j =0; j< _lStaffCode.size();j++){
                names.add(_lStaffCode.get(j).getFullName());
            }
            return names;
        }catch (Exception e){
            e.printStackTrace();
        }
        return names;
    }


    /**
     * Blocking web-service call, so callers run it on a background thread; a null array or a
     * failed call gives an empty list.
     */
    private ArrayList<String> LoadNameFromCode(String[] _staffCode){
        ArrayList<String> names = new ArrayList<>();
        try {
            JUVArrayOfString staffCode = new JUVArrayOfString();
            for (int j =0; j< _staffCode.length;j++){
                staffCode.add(_staffCode[j]);
            }
            // One LoadListStaff call for all codes; names come back in the order the service
            // returns the staff.
            JUVArrayOfHrStaffs staffs = new JUVWebServiceSoap().LoadListStaff(WS_USER, WS_PASSWORD, staffCode);
            for (int i=0;i< staffs.size(); i++){
                names.add(staffs.get(i).fullName);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return names;
    }

    /**
     * handle overlayed scroll EditTexts to make them scroll properly inside a ScrollView.
     */
    private void scrollableEditTexts() {

            // While the editor has focus, the parent is told not to take the gesture, so a drag
            // scrolls the editor's text; ACTION_SCROLL, the mouse-wheel event, lets the parent
            // handle it again and is consumed. Returning false otherwise lets the EditText process
            // the touch as usual.
            editContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (editContent.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
            // Same scroll handling for the title editor.
            editTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (editTitle.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
            // Same scroll handling for the purpose editor.
            editPurpose.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (editPurpose.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
            // Same scroll handling for the closing-text editor.
            editEnd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (editEnd.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });
            // Same scroll handling for the base-on editor.
            editBaseOn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (editBaseOn.hasFocus()) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_SCROLL:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                return true;
                        }
                    }
                    return false;
                }
            });

    }

    /**
     * Code and date are shown at once; the requester's name is fetched in the background and set
     * later.
     */
    private void setTextRequestStaffName() {
        tvDocCode.setText(document_code);
        tvDocDateCreate.setText(create_time);
        // An empty or null code skips the lookup and leaves the name view untouched.
        if (!TextUtils.isEmpty(document_staff_request_code)) {
            JUVArrayOfString staffCode = new JUVArrayOfString();
            staffCode.add(document_staff_request_code);
            JUVWebServiceSoap proxy = new JUVWebServiceSoap();
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    String fullname = "";
                    try {
                        JUVArrayOfHrStaffs staff = proxy.LoadListStaff(WS_USER, WS_PASSWORD, staffCode);
                        // Only the first returned staff is used; no match leaves the name empty.
                        if (staff.size() > 0) {
                            fullname = staff.get(0).fullName;
                        }
                        final String name = fullname;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvStaffRequestName.setText(name);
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
     * validate data
     *
     * @param title, string
     * @return true/false if it is correct or not
     */
    private boolean validateBeforeSaving(String title) {
        // Both modes require a title, base-on text, received-by text and at least one signer;
        // submitting also requires content. The first failing check shows its toast and returns
        // false.
        if (swIsSubmitted.isChecked()) { //validate data if is going to submit
            if (title == null || title.length() == 0 || title.equals("") || title.trim().equals("")) {
                Toast.makeText(this, "Have to enter a title", Toast.LENGTH_LONG).show();
                return false;
            }
            // editText is the content editor, so this checks the document body.
            if (editText.getText() == null || editText.getText().toString().length() == 0 || editText.getText().toString().equals("") || editText.getText().toString().trim().equals("")) {
                Toast.makeText(this, "Have to enter a content of doc", Toast.LENGTH_LONG).show();
                return false;
            }
            if (editBaseOn == null || editBaseOn.getText().toString().length() == 0 || editBaseOn.getText().toString().equals("") || editBaseOn.getText().toString().trim().equals("")) {
                Toast.makeText(this, "Have to enter a base on", Toast.LENGTH_LONG).show();
                return false;
            }

            if (editReceivedBy.getText() == null || editReceivedBy.getText().toString().length() == 0 || editReceivedBy.getText().toString().equals("") || editReceivedBy.getText().toString().trim().equals("")) {
                Toast.makeText(this, "Have to enter a received text of doc", Toast.LENGTH_LONG).show();
                return false;
            }
            // Checks the StaffSign list, not the signer names shown on screen.
            if (listStaffSign == null || listStaffSign.size() == 0) {
                Toast.makeText(this, "Have to choose signing staffs", Toast.LENGTH_LONG).show();
                return false;
            }
        } else { //draft mode
            if (title == null || title.length() == 0 || title.equals("") || title.trim().equals("")) {
                Toast.makeText(this, "Have to enter a title", Toast.LENGTH_LONG).show();
                return false;
            }
            if (editBaseOn == null || editBaseOn.getText().toString().length() == 0 || editBaseOn.getText().toString().equals("") || editBaseOn.getText().toString().trim().equals("")) {
                Toast.makeText(this, "Have to enter a base on", Toast.LENGTH_LONG).show();
                return false;
            }

            if (editReceivedBy.getText() == null || editReceivedBy.getText().toString().length() == 0 || editReceivedBy.getText().toString().equals("") || editReceivedBy.getText().toString().trim().equals("")) {
                Toast.makeText(this, "Have to enter a received text of doc", Toast.LENGTH_LONG).show();
                return false;
            }
            if (listStaffSign == null || listStaffSign.size() == 0) {
                Toast.makeText(this, "Have to choose signing staffs", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Everything in this method, including the super call, runs only for RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            //result return from search staff activity
            String[] staffCodeReceive = data.getStringArrayExtra("receivedStaffCode");
            String[] staffNameReceive = data.getStringArrayExtra("receivedStaffName");

            if (staffCodeReceive != null) {
                if (requestCode == 1) { // add to receiving list
                    // Stores the picker's StaffSign list and its codes, then resolves the codes to
                    // names in the background for the receiver list.
                    listStaffReceived = (ArrayList<StaffSign>) data.getSerializableExtra("listSelected");
                    receivedStaffNames = staffCodeReceive;
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            tmpReceive = LoadNameFromCode(receivedStaffNames);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    receiveAdapter = new SimpleStaffAdapter(tmpReceive, DocDetail1Activity.this);
                                    rcv_ReceiverStaff.setAdapter(receiveAdapter);
                                    receiveAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                    Log.d("result return: ", "size: " + staffNameReceive.length);
                } else if (requestCode == 2) { //add to signing staff
                    // Same handling for signers: codes and StaffSign list are stored, then names
                    // are resolved and the signer list redrawn.
                    signedStaffCodes = staffCodeReceive;
                    listStaffSign = (ArrayList<StaffSign>) data.getSerializableExtra("listSelected");
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            tmpSign = LoadNameFromCode(signedStaffCodes);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    signAdapter = new SimpleStaffAdapter(tmpSign, DocDetail1Activity.this);
                                    rcv_StaffSign.setAdapter(signAdapter);
                                    signAdapter.notifyDataSetChanged();
                                }
                            });
                        }
                    });
                }

            }


            if (requestCode == REQUEST_CODE_PICK_DIR) {
                if (resultCode == Activity.RESULT_OK) {
                    Toast.makeText(
                            this,
                            "Received DIRECTORY path from file browser:\n"
                                    + data.getStringExtra("ua.com.vassiliev.androidfilebrowser.directoryPathRet"),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this,
                            "Received NO result from file browser",
                            Toast.LENGTH_LONG).show();
                }
            }

            if (requestCode == REQUEST_CODE_PICK_FILE) {
                if (resultCode == Activity.RESULT_OK) {
                    String newFile
                            = data.getStringExtra(
                            "ua.com.vassiliev.androidfilebrowser.filePathRet");
                    // For "/sdcard/a/report.pdf" the extension is ".pdf" (taken from the last dot)
                    // and the name is "report".
                    int indexExt = newFile.lastIndexOf(".");
                    int indexNameFile = newFile.lastIndexOf("/")+1;
                    String fileExt = newFile.substring(indexExt);
                    String fileName = newFile.substring(indexNameFile, indexExt);

                    File noteFile = new File(newFile);
                    // Reads the file from storage into byte array
                    byte[] readFile;
                    try {
                        readFile = FileUtils.readFileToByteArray(noteFile);
                        // The raw bytes and the extension are passed as the task's parameters.
                        new UploadTask(this, fileName).execute(readFile, fileExt);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(this,
                            "Received NO result from file browser",
                            Toast.LENGTH_LONG).show();
                }
            }

            // Checks data before reading it, since the chooser returns the picked file in getData.
            if (requestCode == PICK_FILE_REQUEST && data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri newFile = data.getData();
                    // The name is whatever follows the last '/': "/storage/x/plan.docx" gives
                    // "plan.docx"; the same URI path is then opened as a file.
                    int indexNameFile = newFile.getPath().lastIndexOf("/")+1;
                    String fileName = newFile.getPath().substring(indexNameFile);
                    Log.d("Test", newFile.getPath());

                    File noteFile = new File(newFile.getPath());
// Reads the file from storage into byte array
                    byte[] readFile;
                    try {
                        readFile = FileUtils.readFileToByteArray(noteFile);
                        // The file is sent as Base64 text; DEFAULT flags add line breaks to the
                        // encoded text.
                        new UploadTask(this, fileName).execute(Base64.encodeToString(readFile, Base64.DEFAULT));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(this,
                            "Received NO result from file browser",
                            Toast.LENGTH_LONG).show();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Copies the strings in order; a null array gives an empty list.
     */
    JUVArrayOfString getStaffNameFromArrayString(String[] arrString) {
        JUVArrayOfString arrOfStaffName = new JUVArrayOfString();
        if (arrString != null) {
            for (int i = 0; i < arrString.length; i++) {
                arrOfStaffName.add(arrString[i]);
            }
        }
        return arrOfStaffName;
    }

    /**
     * Collects getStaffName of each entry; updateDoc receives this for both the signer list and
     * the receiver list.
     */
    static JUVArrayOfString getStaffNameFromArrayString(ArrayList<StaffSign> staffSigns) {
        JUVArrayOfString arrOfStaffName = new JUVArrayOfString();
        if (staffSigns != null) {
            for (int i = 0; i < staffSigns.size(); i++) {
                arrOfStaffName.add(staffSigns.get(i).getStaffName());
            }
        }
        return arrOfStaffName;
    }

    /**
     * Codes in list order; the list must not be null.
     */
    JUVArrayOfString getStaffCode(List<CompactStaff> _staffs) {
        JUVArrayOfString arrCode = new JUVArrayOfString();
        for (int i = 0; i < _staffs.size(); i++) {
            arrCode.add(_staffs.get(i).getCode());
        }

        return arrCode;
    }

    /**
     * Joins with '*' and adds no trailing separator: ["a", "b", "c"] gives "a*b*c", and an empty
     * list gives "".
     */
    String getFiles(List<String> arrFilePath) {
        String arrFiles = "";
        if (arrFilePath.size() > 0) arrFiles = arrFilePath.get(0);
        if (arrFilePath.size() > 1) {
            for (int i = 1; i < arrFilePath.size(); i++) {
                arrFiles += "*" + arrFilePath.get(i);
            }
        }

        return arrFiles;
    }


    /**
     * Splits on newlines; String.split drops trailing empty parts, so "A\nB\n" gives ["A", "B"],
     * while an empty input gives one empty item.
     */
    static JUVArrayOfString getArray(String input) {
        JUVArrayOfString arr = new JUVArrayOfString();
        String[] singleItem = input.split("\n");
        for (int i = 0; i < singleItem.length; i++) {
            arr.add(singleItem[i]);
        }

        return arr;
    }

    /**
     * get value from field-name
     *
     * @param fieldName, string name of field
     * @return a string
     */
    private String getValueFromFieldName(String fieldName) {
        // Requires mapDocContent to be set; returns null for a field the document does not have.
        return mapDocContent.get(fieldName);
    }

    /**
     * convert string to array of string splitted by *
     *
     * @param input, string multi path of file
     * @return a array of string
     */
    private String[] getArrayFromArrayPath(String input) {
        // Callers must pass a non-blank string, since the trimmed text loses its final character
        // before being split on a literal '*'.
        if (input == null) {
            return null;
        }
        String originName = input.trim();
        originName = originName.substring(0, originName.length() - 1);
        return originName.split("\\*");
    }

    /**
     * @param fieldName, string name of field
     * @return a list of string with start with field-name
     */
    private ArrayList<String> getArrayFromFieldName(String fieldName) {
        // Matches by prefix, so "RECEIVED_BY" collects "RECEIVED_BY_1", "RECEIVED_BY_2" and so on,
        // in the map's insertion order; no match gives an empty list.
        ArrayList<String> arrString = new ArrayList<>();
        Set<String> setOfKey = mapDocContent.keySet();
        for (String key : setOfKey) {
            if (key.startsWith(fieldName)) {
                arrString.add(mapDocContent.get(key));
            }
        }

        return arrString;
    }

    /**
     * convert list of string to array of string
     * @param input, list of string
     * @return a array of string
     */
    private String[] ConvertArrayToString(ArrayList<String> input) {
        // Copies element by element; an empty list gives a zero-length array.
        if (input.size() > 0) {
            String[] arr = new String[input.size()];
            for (int i = 0; i < input.size(); i++) {
                arr[i] = input.get(i);
            }
            return arr;
        }

        return new String[0];
    }

    /**
     * convert list of object JUVDocumentQueue to array of string
     * @param input, list of JUVDocumentQueue
     * @return a array of string
     */
    private String[] ConvertArrayDocQueueToString(JUVArrayOfDocumentQueue input) {
        // One staff_sign per queue entry, in queue order; an empty queue gives a zero-length
        // array.
        if (input.size() > 0) {
            String[] arr = new String[input.size()];
            for (int i = 0; i < input.size(); i++) {
                arr[i] = input.get(i).staff_sign;
            }
            return arr;
        }
        return new String[0];
    }

    /**
     * get list of staff signing
     * @param input_args, list of JUVDocumentQueue
     * @return a list of StaffSign object
     */
    private ArrayList<StaffSign> getArrayStaffSign(JUVArrayOfDocumentQueue input_args) {
        // Each StaffSign gets the entry's sign order and signer code.
        int size = input_args.size();
        ArrayList<StaffSign> arr = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                arr.add(new StaffSign(input_args.get(i).sign_order.intValue(),
                        input_args.get(i).staff_sign));
            }
        }
        return arr;
    }

    /**
     * get list of received staff
     * @param input, list of object JUVHrStaffs
     * @return a list of StaffSign object
     */
    private ArrayList<StaffSign> getArrayStaffSignFromHrStaff(JUVArrayOfHrStaffs input) {
        // Each StaffSign gets the staff code, unit name and full name, in that order.
        int size = input.size();
        ArrayList<StaffSign> arr = new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                arr.add(new StaffSign(
                        input.get(i).staffCode,
                        input.get(i).unitName,
                        input.get(i).fullName));
            }
        }
        return arr;
    }

    /**
     * convert object JUVArrayOfContent to MAP which used field-name for key of MAP
     * @param _juvArrayOfContent, object JUVArrayOfContent
     * @return a MAP
     */
    private Map<String, String> ConvertMapFromArray(JUVArrayOfContent _juvArrayOfContent) {
        // Never returns null; a null or empty array gives an empty map, and a repeated field name
        // keeps its last value.
        Map<String, String> newMap = new LinkedHashMap<>();
        if (_juvArrayOfContent == null || _juvArrayOfContent.size() == 0 ) {
            return newMap;
        }
        for (int i=0; i<_juvArrayOfContent.size(); i++) {
            JUVContent juvContent = _juvArrayOfContent.get(i);
            newMap.put(juvContent.field_name, juvContent.field_value);
        }
        return newMap;
    }

    /**
     * TextUtils.equals allows a null code on either side; returns the first match or -1.
     */
    private int getPositionOfUnit(String unit_code, JUVArrayOfHrUnits listUnit) {
        for (int i = 0; i < listUnit.size(); i++) {
            if (TextUtils.equals(listUnit.get(i).unitCode, unit_code)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps each unit code to its unit name; a repeated code keeps the last name.
     */
    private Map<String, String> ConvertMapFromArrayUnit(JUVArrayOfHrUnits _juvArrayOfHrUnits) {
        Map<String, String> map = new HashMap<>();
        if (_juvArrayOfHrUnits == null || _juvArrayOfHrUnits.size() == 0 ) {
            return map;
        }
        for (int i = 0; i < _juvArrayOfHrUnits.size(); i++) {
            JUVHrUnits juvHrUnits = _juvArrayOfHrUnits.get(i);
            map.put(juvHrUnits.unitCode, juvHrUnits.unitName);
        }
        return map;
    }

    /**
     * get list of received staff
     *
     * @param _docId, string document id
     * @return a object JUVArrayOfHrStaffs
     */
    JUVArrayOfHrStaffs loadStaffReceived(String _docId) {
        // On failure the error is logged and the empty list created here is returned.
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        JUVArrayOfHrStaffs d = new JUVArrayOfHrStaffs();
        try {
            d = proxy.LoadListStaffReceived(WS_USER, WS_PASSWORD, _docId);
        } catch (Exception e) {
            Log.d("error", "LoadListStaffReceived: " + e.getMessage());
        }
        return d;
    }

    /**
     * get list of unit from hr
     *
     * @return object JUVArrayOfHrUnits
     */
    JUVArrayOfHrUnits loadUnit() {
        // Sends globalUserName, so it must run after display has set that field.
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        JUVArrayOfHrUnits d = new JUVArrayOfHrUnits();
        try {
            d = proxy.LoadListUnit(WS_USER, WS_PASSWORD, globalUserName);
        } catch (Exception e) {
            Log.d("error", "loadUnit: " + e.getMessage());
        }
        return d;
    }

    /**
     * get list of document type
     *
     * @return a object JUVArrayOfDocuments
     */
    JUVArrayOfDocuments loadType() {
        // An exception yields an empty list of document types.
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        JUVArrayOfDocuments d = new JUVArrayOfDocuments();
        try {
            d = proxy.LoadListDocumentType(WS_USER, WS_PASSWORD);
        } catch (Exception e) {
            Log.d("error", "loadType: " + e.getMessage());
        }
        return d;
    }

    /**
     * get content base on document id
     *
     * @param _docId, string document id
     * @return a object JUVArrayOfContent
     */
    private JUVArrayOfContent getDocumentContent(String _docId) {
        // On failure an empty content array is returned, so every field then reads as missing.
        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        try {
            return soap.LoadContentDocument(WS_USER, WS_PASSWORD, _docId);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error: ", "" + e.getMessage());
            return new JUVArrayOfContent();
        }
    }

    /**
     * send request to server api to update doc
     *
     * @param _unit, JUVHrUnit type
     * @param _baseOn, JUVArrayOfString type
     * @param _receivedBy, JUVArrayOfString type
     * @param _staffSignCode, JUVArrayOfString type
     * @param _docTypeId, String id of the doc type
     * @param _signedType, String document type of the doc type
     * @param _docTitle, String doc title
     * @param _purpose, String of purpose
     * @param _body, String of content of doc
     * @param _endBody, String of end content /regard...
     * @param isSubmitted, boolean status of doc (draft, processing)
     * @param arrFileName, String multi path of files name
     * @param listStaffNameReceived, list of received staff names
     * @return a integer 1 if success, any integer differ from 1 if fail.
     */
    private int updateDoc(JUVHrUnits _unit, JUVArrayOfString _baseOn, JUVArrayOfString _receivedBy, JUVArrayOfString _staffSignCode,
                          String _docTypeId, String _signedType, String _docTitle, String _purpose, String _body, String _endBody, boolean isSubmitted, String arrFileName, JUVArrayOfString listStaffNameReceived) {
        // document_id and globalUserName come from the activity's fields; any exception becomes
        // 100, which callers treat like any other non-1 status.
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        try {
            int status = proxy.UpdateDocument(WS_USER, WS_PASSWORD, globalUserName, _docTypeId, _signedType, document_id, _unit,
                    _docTitle, _baseOn, _purpose, _body, _endBody, _receivedBy, _staffSignCode, isSubmitted, arrFileName, listStaffNameReceived);
            Log.d("update the doc", "Status: " + status);
            return status;
        } catch (Exception e) {
            e.printStackTrace();
            return 100;
        }

    }

    /**
     * get the list of staff signed doc
     *
     * @param _docId, String Id of doc
     * @return a object JUVArrayOfDocumentQueue
     */
    private JUVArrayOfDocumentQueue getSignOfDoc(String _docId) {
        // Fetches the signing queue and drops entries whose type_assistant is 3.
        JUVWebServiceSoap soap = new JUVWebServiceSoap();
        JUVArrayOfDocumentQueue result = new JUVArrayOfDocumentQueue();
        try {
            result = soap.LoadDocumentQueue(WS_USER, WS_PASSWORD, _docId);
            Log.d("get sign staff", "Status: " + result.size());
            int totalNum = result.size();
            // Filtering happens only with more than one entry, so a single entry is kept even when
            // its type is 3.
            if (totalNum > 1) {
                // removeIf needs API level N; older devices use the manual loop below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    result.removeIf(new Predicate<JUVDocumentQueue>() {
                        @Override
                        public boolean test(JUVDocumentQueue user) {
                            return user.type_assistant.intValue() == 3;
                        }
                    });
                } else {
                    // iterate backwards so removals don't shift the remaining indexes
                    for (int i = totalNum - 1; i >= 0; i--) {
                        if (result.get(i).type_assistant.intValue() == 3) {
                            result.remove(i);
                        }
                    }
                }

            }
        } catch (Exception e) {
            // Toasts must be shown on the UI thread, since this method runs on a background
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DocDetail1Activity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            e.printStackTrace();
            // Returns whatever list was built before the exception: the empty one made above or a
            // partly filtered reply.
            return result;
        }
        return result;
    }

    /**
     * get index of item in Spinner
     *
     * @param spinner, Spinner object
     * @param input, String id of item in spinner
     * @return a integer value (index in the spinner)
     */
    private int getIndex(Spinner spinner, String input) {
        // Compares each item's id to the input ignoring case and stops at the first match; no
        // match gives 0.
        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (((JUVDocuments) spinner.getItemAtPosition(i)).id.toString().equalsIgnoreCase(input)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * handle event click
     *
     * @param item, object MenuItem
     * @return a boolean value
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // CLEAR_TOP with SINGLE_TOP brings back an existing MyDocsActivity and clears the
                // activities above it instead of starting a new copy.
                Intent intent = new Intent(this, MyDocsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                return true;
        }
        // Returning false leaves other menu items for other handlers.
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called; the same intent as the up button returns to MyDocsActivity.
        Intent intent = new Intent(this, MyDocsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * get the url of the pdf version of the doc
     *
     * @param docId, string id of doc
     * @return a string
     */
    private String getContentOfDoc(String docId) {
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        try {
            // Uses the username stored in Globals at the time of the call; the returned string is
            // passed to the viewer as its "url".
            return proxy.ViewPdfDocument2(WS_USER, WS_PASSWORD, Globals.getInstance().getUsername(), docId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * upload file to server
     *
     * @param file, content of file
     * @param wsUser, string
     * @param wsPassword, string
     * @param userName, string
     * @param fileName, string
     * @return a string
     */
    public static String UploadFile(String file, String wsUser, String wsPassword, String userName, String fileName) {
        // Builds the UploadAttachFile SOAP request by hand with ksoap2 and returns the response
        // text, or "" on any exception.
        SoapObject request = new SoapObject("http://tempuri.org/", "UploadAttachFile"); //create a request to a function named "UploadAttachFile"
        //add the parameters
        request.addProperty("content", file);
        request.addProperty("ws_user", wsUser);
        request.addProperty("ws_password", wsPassword);
        request.addProperty("userName", userName);
        request.addProperty("fileName", fileName);
        SoapSerializationEnvelope envelope = new
                SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Registering MarshalBase64 lets byte arrays be serialized as Base64 in the envelope.
        MarshalBase64 marshal = new MarshalBase64();
        marshal.register(envelope); //serialization
        // dotNet switches ksoap2 to the encoding style that .NET ASMX services expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE client = new
                HttpTransportSE("http://docs.example/API/WebService.asmx?wsdl");
        client.debug = true; //in case of any failure, provide debugging information to see the problem
        try {
            client.call("http://tempuri.org/UploadAttachFile", envelope);
            SoapPrimitive response = (SoapPrimitive)
                    envelope.getResponse();
            return response.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * background task to perform uploading file to server
     */
    private class UploadTask extends AsyncTask<Object, Integer, Void> {

        /**
         * The activity context, used to build the progress dialog.
         */
        private Context mContext;
        ProgressDialog progressDialog;
        /**
         * Name sent to the server for the uploaded file; null when the single-argument constructor
         * is used.
         */
        private String fileName;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the write visible
         * to the UI thread.
         */
        private String uploadedFile;

        public UploadTask(Context context, String name) {
            mContext = context;
            fileName = name;
        }

        public UploadTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the UI thread before the upload starts and dismissed in onPostExecute.
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Uploading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(true);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Only a non-empty reply is added as an attachment, so a failed upload leaves fileList
            // unchanged; the list is redrawn either way.
            if (!TextUtils.isEmpty(uploadedFile)) fileList.add(uploadedFile);
            fileAdapter.notifyDataSetChanged();
            Helper.setListViewHeight(rclFile);
        }

        @Override
        protected Void doInBackground(Object... wBytes) {
            // Expects the first parameter to be the file's Base64 text.
            String _fileData = (String) wBytes[0];
            String _response = "";

            JUVWebServiceSoap proxy = new JUVWebServiceSoap();
            try {
                // Any exception leaves the reply as "", which onPostExecute ignores.
                _response = proxy.UploadAttachFile(WS_USER, WS_PASSWORD, globalUserName, fileName, _fileData);
            } catch (Exception e) {
                e.printStackTrace();
            }

            uploadedFile = _response;
            return null;
        }
    }
}
