/*
 * Shows one document's details for viewing or editing, and saves changes, attached files and staff
 * choices back through a SOAP web service. onCreate waits one second, then display inflates the
 * layout, reads the document id, type, status, code and requester from the launching Intent, and
 * starts a background load of content fields, document types, units, the signing queue and the
 * received-staff list. When that load finishes, the UI thread fills the form, wires the buttons
 * and picks read-only or editable mode from document_status. Staff pickers and file pickers report
 * back through onActivityResult, which replaces listStaffReceived, listStaffSign or adds to
 * fileList before a later save sends them with updateDoc.
 */
package com.rennedex.documentmanager.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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

import com.aditya.filebrowser.Constants;
import com.aditya.filebrowser.FileChooser;
import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.FileBrowserAdapter;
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
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DocDetailSearchActivity extends AppCompatActivity {
    /**
     * Matches a '<', then any run of double-quoted text, single-quoted text or characters that are
     * not quotes or '>', then a closing '>'; for example "a<b>c" and "1 < 2 > 0" both match, while
     * "1 < 2" does not because no '>' follows.
     */
    private static final String HTML_PATTERN = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
    private Pattern pattern = Pattern.compile(HTML_PATTERN);

    /**
     * editContent and editText are bound to the same view id in display, so validation through
     * editText checks the same editor that the user types content into.
     */
    EditText editTitle, editBaseOn, editPurpose, editEnd, editReceivedBy, editContent, editText;
    Switch swIsSubmitted;
    /**
     * Filled from Globals in display and sent with the unit lookup, the document update and file
     * uploads as the acting user.
     */
    String globalUserName ="";

    /**
     * These fields come from Intent extras in display; document_id keys every content, queue,
     * staff and PDF request, and document_status decides which controls stay editable.
     */
    String document_id ="";
    String document_type ="";
    String document_status="";
    String document_code ="";
    String document_staff_request_code="";
    String document_staff_request_name="";
    TextView tvDocCode, tvStaffRequestName;
    private Button btnUpdate,btn_addReceivedBy,btn_addSignBy,btn_openContentWebView,btn_viewSigningStatus, btn_viewPdf;
    private Spinner spinner, spinnerUnit;
    /**
     * documentContent is the raw field list from the service; mapDocContent is the same data keyed
     * by field_name and is read by getValueFromFieldName and getArrayFromFieldName, so it must be
     * set before the UI runnable in display runs.
     */
    private JUVArrayOfContent documentContent;
    private Map<String,String> mapDocContent;
    /**
     * Loaded in the background and used both as the unit spinner's adapter data and to find the
     * spinner position of the UNIT field.
     */
    private JUVArrayOfHrUnits listUnits;
    /**
     * Names of attached files; filled from the ATTACH_FILE field, extended by UploadTask after
     * each successful upload, and joined with '*' by getFiles when saving.
     */
    ArrayList<String> fileList=new ArrayList<>();
    /**
     * Signing staff built from the document queue, replaced by the picker result for request code
     * 2, and sent by name when saving; validation refuses to save while it is empty.
     */
    ArrayList<StaffSign >     listStaffSign =new ArrayList<StaffSign>();

    /**
     * Staff who receive the document, loaded from the service and replaced by the picker result
     * for request code 1; their names are sent as the last argument of updateDoc.
     */
    ArrayList<StaffSign >     listStaffReceived =new ArrayList<StaffSign>();

    /**
     * Values passed to the received-staff picker as its "selectedStaff" extra; first taken from
     * the RECEIVED_BY content values, later replaced by the staff codes the picker returns.
     */
    String[] receivedStaffNames;

    /**
     * Used to decide whether CONTENT is rendered through Html.fromHtml or shown as plain text in
     * the editor.
     */
    public boolean hasHTMLTags(String text) {
        return pattern.matcher(text).find();
    }

    /**
     * The layout is not inflated here; display runs on the main looper after a one-second delay
     * behind a non-cancelable progress dialog, so no view field is set until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait ...", true, false);
        new android.os.Handler(getMainLooper()).postDelayed(
                new Runnable() {
                    public void run() {
                        display();
                        progress.dismiss();
                    }
                },
                1000);
    }

    /**
     * Hides the soft keyboard when the user presses down outside the EditText that currently has
     * focus.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are compared with the global visible rectangle so that both are
                // in screen space; a press inside the focused field leaves focus and keyboard as
                // they are.
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the tap still reaches whatever view was touched after
        // focus is cleared.
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Builds the screen and starts loading; the network calls run on a background thread via
     * AsyncTask.execute, and every view update is posted back with runOnUiThread.
     */
    private void display(){
        setContentView(R.layout.activity_doc_detail1);
        //load toolbar
        Toolbar tb = findViewById(R.id.toolbar);
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Read before the background load starts, because loadUnit sends this user name to the
        // service.
        globalUserName =Globals.getInstance().getUsername();
        Intent intent= getIntent();
        // Every extra is read as a String; a missing document_id makes the log call below throw,
        // and a missing document_status fails later when its lower-case form is compared.
        if(intent !=null){
            document_id = intent.getStringExtra("document_id");
            this.document_type =intent.getStringExtra("document_type");
            document_status = intent.getStringExtra("document_status");
            this.document_code =intent.getStringExtra("document_code");
            this.document_staff_request_code =intent.getStringExtra("staff_request_code");
            Log.d("get doc-id: ", document_id.toString());

        }

        tvDocCode = findViewById(R.id.tvDocCode);
        tvStaffRequestName = findViewById(R.id.tvStaffRequest);
        editContent =findViewById(R.id.editorContent);
        editText =findViewById(R.id.editorContent);

        editTitle = findViewById(R.id.editTitle);
        editBaseOn = findViewById(R.id.editBaseOn);
        editPurpose = findViewById(R.id.editPurpose);
        editEnd = findViewById(R.id.editEndContent);
        editReceivedBy = findViewById(R.id.editReceivedBy);
        swIsSubmitted = findViewById(R.id.swIsSubmitted);
        // JavaScript is off and the page is laid out in a single column; the view shows the HTML
        // content when the document is not a draft.
        TouchyWebView mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mWebView.setScrollbarFadingEnabled(false);
        //set staff request name
        setTextRequestStaffName();
        // These service calls run in sequence on one background thread; the UI runnable at the end
        // is posted only after all of them have returned.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                documentContent = getDocumentContent(document_id);
                // A null or empty content list gives an empty map, so every later field lookup
                // returns null or an empty list instead of throwing.
                mapDocContent= ConvertMapFromArray(documentContent);
                final JUVArrayOfDocuments types = loadType();
                listUnits= loadUnit();
                //get staff signing
                JUVArrayOfDocumentQueue arrSign =getSignOfDoc(document_id);
                // The signing queue fills both the staff codes pre-selected in the signing picker
                // and the StaffSign list used for validation and saving.
                if(arrSign !=null) {
                     signedStaffCodes = ConvertArrayDocQueueToString(arrSign);
                    listStaffSign =getArrayStaffSign(arrSign);
                }
                JUVArrayOfHrStaffs staffReceived=loadStaffReceived(document_id);
                if(staffReceived !=null) {
                    listStaffReceived = getArrayStaffSignFromHrStaff(staffReceived);
                }

                // Everything below reads the fields set above, so it must stay inside this
                // runnable, which is posted only after the loads finish.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        editTitle.setText(getValueFromFieldName("TITLE"));
                        editPurpose.setText(getValueFromFieldName("PURPOSE"));
                        editEnd.setText(getValueFromFieldName("END_CONTENT"));
                        String content = getValueFromFieldName("CONTENT");

                        //get base on
                        ArrayList<String> listBaseOn = getArrayFromFieldName("BASE_ON");
                        // Each BASE_ON value becomes one line with a trailing newline; for values
                        // "A" and "B" the field shows "A\nB\n", and getArray later splits that
                        // back into two entries.
                        String strBaseOn ="";
                        for(int i= 0; i<listBaseOn.size();i++ ) {
                            strBaseOn =strBaseOn + listBaseOn.get(i)+ "\n";
                        }
                        editBaseOn.setText(strBaseOn);

                        //get received by
                        ArrayList<String> listReceivedBy = getArrayFromFieldName("RECEIVED_BY");
                        String strReceivedBy ="";
                        for(int i= 0; i<listReceivedBy.size();i++ ) {
                            strReceivedBy =strReceivedBy + listReceivedBy.get(i)+ "\n";
                        }
                        editReceivedBy.setText(strReceivedBy);

                        // When CONTENT is missing, neither the editor nor the web view is filled.
                        if(content!=null) {
                            // Content with tags is shown in the editor as rendered text, so saving
                            // from the editor sends the text without the tags; plain content is
                            // set unchanged.
                            if(hasHTMLTags(content)){
                                editContent.setText(Html.fromHtml(content));

                            }
                            else{
                                editContent.setText(content);

                            }
                            // The web view always gets the raw content as HTML with an empty base
                            // URL, and is visible only when the document is not a draft.
                            mWebView.loadDataWithBaseURL("",content, "text/html", "UTF-8", "");

                        }

                        spinner = findViewById(R.id.spinnerTemplate);
                        // The spinner shows the document types; getIndex then selects the one
                        // whose id equals the document_type extra, or the first item when none
                        // does.
                        ArrayAdapter adapter = new ArrayAdapter(DocDetailSearchActivity.this,R.layout.template_spinner_row,R.id.template_doc,types);
                        spinner.setAdapter(adapter);

                        spinner.setSelection(getIndex(spinner, document_type));

                        spinnerUnit = findViewById(R.id.spinnerHRUnit);

                        ArrayAdapter unitAdapter = new ArrayAdapter(DocDetailSearchActivity.this,R.layout.template_spinner_row,R.id.template_doc,listUnits);
                        // After the adapter is set, the unit whose unitCode equals the UNIT field
                        // is selected (-1 when no unit matches), and receivedStaffNames is taken
                        // from the RECEIVED_BY values for the received-staff picker.
                        spinnerUnit.setAdapter(unitAdapter);
                        //auto get the pos of unit
                        spinnerUnit.setSelection(getPositionOfUnit(getValueFromFieldName("UNIT"), listUnits));
                        //get staff received
                        receivedStaffNames = ConvertArrayToString(getArrayFromFieldName("RECEIVED_BY"));
                        getArrayFromFieldName("SIGNED_BY");
                        btn_addReceivedBy= findViewById(R.id.btn_addReceive);

                        btn_addSignBy=  findViewById(R.id.btn_addSign);

                        btnUpdate=findViewById(R.id.btn_Save);

                        btn_openContentWebView = findViewById(R.id.btn_ViewContentWebView);
                        btn_viewSigningStatus = findViewById(R.id.btn_viewSigningStatus);
                        btn_viewPdf =findViewById(R.id.btn_viewPdf);

                        //set button searchStaff received
                        btn_addReceivedBy.setOnClickListener(new View.OnClickListener() {
                            // Opens the staff picker with request code 1, passing the current
                            // selection and list; onActivityResult replaces listStaffReceived and
                            // receivedStaffNames with the result.
                            @Override
                            public void onClick(View v) {
                                Intent myintent= new Intent(DocDetailSearchActivity.this,SearchStaffActivity.class);
                                myintent.putExtra("selectedStaff",receivedStaffNames);
                                myintent.putExtra("listStaffSign",listStaffReceived);

                                startActivityForResult(myintent,1);

                            }
                        });

                        //set button searchStaff  signing
                        btn_addSignBy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Request code 2 marks the signing picker; the result replaces
                                // signedStaffCodes and listStaffSign in onActivityResult.
                                Intent myintent= new Intent(DocDetailSearchActivity.this,SearchStaffActivity.class);
                                myintent.putExtra("selectedStaff",signedStaffCodes);
                                myintent.putExtra("listStaffSign",listStaffSign);
                                startActivityForResult(myintent,2);
                            }
                        });

                        btnUpdate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The spinners hold the service objects themselves, so the
                                // selected items are cast back to the unit and document type used
                                // by the save.
                                final  JUVHrUnits selectedUnit = (JUVHrUnits) spinnerUnit.getSelectedItem();
                                final  JUVDocuments selectedDocType = (JUVDocuments) spinner.getSelectedItem();

                                editBaseOn.getText().toString().split("\n");

                                // Validation runs on the UI thread before any dialog is shown; a
                                // failed check has already shown a Toast and the save stops here.
                                if(validateBeforeSaving(editTitle.getText().toString())==false){
                                    return;
                                }

                                final ProgressDialog progress = ProgressDialog.show(DocDetailSearchActivity.this, "Loading", "Please wait ...", true, false);
                                new android.os.Handler(getMainLooper()).postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                // The save runs off the UI thread; a null document
                                                // type skips the call and gives status 100, and
                                                // updateDoc also gives 100 when the service call
                                                // throws. The document type id goes in updateDoc's
                                                // documentType slot and document_type in its
                                                // signedType slot, staff are sent by name, and
                                                // attached files are joined by getFiles.
                                                AsyncTask.execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        //save document to webservice
                                                        final int status = selectedDocType == null ? 100 : updateDoc(selectedUnit, getArray(editBaseOn.getText().toString()), getArray(editReceivedBy.getText().toString()), getStaffNameFromArrayString(listStaffSign), selectedDocType.id.toString(), selectedDocType.document_type.toString(), editTitle.getText().toString(), editPurpose.getText().toString(), editContent.getText().toString(), editEnd.getText().toString(), swIsSubmitted.isChecked(), getFiles(fileList), getStaffNameFromArrayString(listStaffReceived));
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progress.dismiss();
                                                                // Only status 1 counts as success and opens
                                                                // MyDocsActivity; any other value, including 100,
                                                                // shows the failure alert.
                                                                if (status == 1) {
                                                                    Constant.alertBox(DocDetailSearchActivity.this, "The document was updated!", "Updating document");
                                                                    startActivity(new Intent(DocDetailSearchActivity.this, MyDocsActivity.class));

                                                                } else {

                                                                    Constant.alertBox(DocDetailSearchActivity.this, "The document was not updated!", "Updating document");
                                                                }
                                                            }
                                                        });
                                                    }
                                                });

                                            }
                                        },
                                        1000);



                            }
                        });
                        // Sends the content to ContentWebViewActivity as HTML.
                        btn_openContentWebView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent myintent= new Intent(DocDetailSearchActivity.this,ContentWebViewActivity.class);
                                if(content==null) {
                                    myintent.putExtra("content", "");
                                }
                                else {
                                    // While the editor is visible, edited text replaces the loaded
                                    // content and newlines become <br /> so line breaks survive as
                                    // HTML; when the editor is hidden the raw HTML is passed
                                    // unchanged.
                                    if(editContent.getVisibility()==View.VISIBLE){
                                        if(!content.equals(editContent.getText().toString())){
                                            myintent.putExtra("content", editContent.getText().toString().replaceAll("\n", "<br />"));
                                        }
                                        else {
                                            myintent.putExtra("content", content.replaceAll("\n", "<br />"));
                                        }
                                    }
                                    else
                                        myintent.putExtra("content", content);
                                }
                                startActivity(myintent);
                            }
                        });

                        // Only shown for documents in the processing status, as set further below.
                        btn_viewSigningStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DocDetailSearchActivity.this, SigningStatusActivity.class);
                                intent.putExtra("id",document_id );
                                startActivity(intent);
                            }
                        });

                        btn_viewPdf.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final ProgressDialog progress = ProgressDialog.show(DocDetailSearchActivity.this, "Loading", "Please wait ...", true, false);
                                new android.os.Handler(getMainLooper()).postDelayed(
                                        new Runnable() {
                                            public void run() {
                                                AsyncTask.execute(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // getContentOfDoc returns an empty string on
                                                        // failure, and the viewer is opened with that value
                                                        // as its url extra anyway.
                                                        String dataurl= getContentOfDoc(document_id);
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                progress.dismiss();
                                                                Intent intent = new Intent(DocDetailSearchActivity.this, ViewPdf2Activity.class);
                                                                intent.putExtra("url", dataurl);
                                                                startActivity(intent);
                                                            }
                                                        });
                                                    }
                                                });

                                            }
                                        },
                                        1000);


                            }
                        });

                        //_____________________________attach files_____________________________________
                        rclFile= findViewById(R.id.recycler_File);

                        getArrayFromFieldName("ATTACH_FILE");
                        // The stored value is a '*'-separated list of names; getArrayFromArrayPath
                        // drops its last character before splitting.
                        String strFile= getValueFromFieldName("ATTACH_FILE");
                        if(strFile!=null && !strFile.trim().isEmpty()){
                            fileList =new ArrayList<>(Arrays.asList(getArrayFromArrayPath(strFile)));
                        }

                        // The adapter keeps a reference to fileList and gets the status;
                        // UploadTask later adds to that list, which is why fileList must not be
                        // replaced after this point.
                        fileAdapter = new FileBrowserAdapter(fileList, document_status,DocDetailSearchActivity.this);
                        rclFile.setAdapter(fileAdapter);
                        fileAdapter.notifyDataSetChanged();
                        // Resizes the list view to fit all its rows, and is called again after
                        // each upload.
                        Helper.setListViewHeight(rclFile);


                        final Button selectFileBtn = findViewById(R.id.startFileBrowser4FileButtonID);
                        selectFileBtn.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Log.d("Browser", "StartFileBrowser4File button pressed");
                                Intent intent = new Intent(getApplicationContext(),
                                        FileChooser.class);
                                // Single selection means one file per pick; the result comes back
                                // as a Uri under PICK_FILE_REQUEST.
                                intent.putExtra("SELECTION_MODE", Constants.SELECTION_MODES.SINGLE_SELECTION.ordinal());
                                startActivityForResult(intent, PICK_FILE_REQUEST);

                            }
                        });

                        // The status is compared in lower case; only a draft gets the editable
                        // editor, while the web view and PDF button are hidden.
                        if(document_status.toLowerCase().equals("draft")) {
                            editContent.setEnabled(true);
                            editContent.setVisibility(View.VISIBLE);
                            mWebView.setVisibility(View.GONE);

                            editContent.invalidate();
                            mWebView.invalidate();
                            btn_viewPdf.setVisibility(View.GONE);

                        }
                        else {
                            // Any other status forces the switch on and disables it, removes key
                            // listeners so the text fields cannot be typed in, and hides the save
                            // and staff picker buttons.
                            swIsSubmitted.setChecked(true);
                            swIsSubmitted.setEnabled(false);

                            editTitle.setKeyListener(null);
                            editContent.setKeyListener(null);
                            editContent.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);

                            editBaseOn.setKeyListener(null);
                            editBaseOn.setEnabled(false);
                            editPurpose.setKeyListener(null);
                            editEnd.setKeyListener(null);
                            editReceivedBy.setEnabled(false);
                            spinner.setEnabled(false);
                            spinnerUnit.setEnabled(false);
                            btn_addReceivedBy.setVisibility(View.GONE);
                            btn_addSignBy.setVisibility(View.GONE);
                            btnUpdate.setVisibility(View.GONE);
                            btn_addReceivedBy.setVisibility(View.GONE);
                            btn_addSignBy.setVisibility(View.GONE);

                            selectFileBtn.setEnabled(false);
                            selectFileBtn.setText("Attach Files");
                            rclFile.setVisibility(View.VISIBLE);
                            editContent.invalidate();
                            mWebView.invalidate();

                            // Destroyed and rejected documents also lose the PDF view button;
                            // other non-draft statuses keep it.
                            if (document_status.toLowerCase().equals("destroyed") || document_status.toLowerCase().equals("rejected")) {
                                btn_viewPdf.setVisibility(View.GONE);
                            }
                        }


                        // The signing status button is hidden for every status other than
                        // processing, draft included.
                        if(!document_status.toLowerCase().equals("processing")) {
                            btn_viewSigningStatus.setVisibility(View.GONE);
                        }

                        // Installed last, after the edit mode is settled, so the touch handling
                        // applies to whatever fields remain editable.
                        scrollableEditTexts();
                    }
                });
            }
        });
    }


    /**
     * Lets each multi-line field scroll its own text inside the outer scrolling container.
     */
    private void  scrollableEditTexts(){
        //editcontent
        editContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the field has focus, the parent is asked not to intercept touches so drags
                // scroll the field; an ACTION_SCROLL event gives control back to the parent and is
                // consumed.
                if (editContent.hasFocus()) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_SCROLL:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                    }
                }
                // Returning false keeps the normal EditText handling, so taps and cursor moves
                // still work; the same pattern repeats for each field below.
                return false;
            }
        });

        //edittitle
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

        //editPurpose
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

        //editEnd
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

        //editBaseOn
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
     * Shows the document code right away and fills the requester name only if a staff code was
     * passed in.
     */
    private void setTextRequestStaffName(){
        tvDocCode.setText(this.document_code);
        if(!TextUtils.isEmpty(this.document_staff_request_code)){
            JUVArrayOfString staffCode = new JUVArrayOfString();
            staffCode.add(this.document_staff_request_code);
            JUVWebServiceSoap juvWebServiceSoap = new JUVWebServiceSoap();
            // The lookup runs on a background thread and the result is posted back; an empty
            // result sets an empty name.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    String staffName="";
                    try {

                        JUVArrayOfHrStaffs listStaff = juvWebServiceSoap.LoadListStaff("WS_USER_PLACEHOLDER","WS_PASSWORD_PLACEHOLDER", staffCode);
                        // Only the first matching staff entry is used for the name.
                        if(listStaff.size()>0) {
                            staffName=listStaff.get(0).fullName;
                        }
                        final String name = staffName;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvStaffRequestName.setText(name);
                            }
                        });

                    } catch (Exception e) {
                        // On a failed lookup the error is printed and the label keeps whatever
                        // text it had.
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Returns false and shows a Toast for the first empty required value. Title, base-on text,
     * received-by text and at least one signing staff are always required; content is required
     * only when the submit switch is on.
     */
    private boolean validateBeforeSaving(String title) {

       if(swIsSubmitted.isChecked()){
           if (title == null || title.length() == 0 || title.equals("") || title.trim().equals("")) {
               Toast.makeText(this, "Have to enter a title", Toast.LENGTH_LONG).show();
               return false;
           }
           // Whitespace-only text counts as empty, since the trimmed string is compared with "".
           if (editText.getText()==null ||  editText.getText().toString().length() == 0 || editText.getText().toString().equals("") ||  editText.getText().toString().trim().equals("")) {
               Toast.makeText(this, "Have to enter a content of doc", Toast.LENGTH_LONG).show();
               return false;
           }
           if (editBaseOn==null || editBaseOn.getText().toString().length() == 0 || editBaseOn.getText().toString().equals("") ||  editBaseOn.getText().toString().trim().equals("")) {
               Toast.makeText(this, "Have to enter a base on", Toast.LENGTH_LONG).show();
               return false;
           }
           if (editReceivedBy.getText()==null ||  editReceivedBy.getText().toString().length() == 0 || editReceivedBy.getText().toString().equals("") ||  editReceivedBy.getText().toString().trim().equals("")) {
               Toast.makeText(this, "Have to enter a received text of doc", Toast.LENGTH_LONG).show();
               return false;
           }

           // The signing list comes from the queue load or the signing picker; without any entry
           // the document cannot be saved, draft or not.
           if(listStaffSign==null || listStaffSign.size()==0){
                Toast.makeText(this, "Have to choose signing staffs", Toast.LENGTH_LONG).show();
                return false;

           }
       }
       else
       {

           if (title == null || title.length() == 0 || title.equals("") || title.trim().equals("")) {
               Toast.makeText(this, "Have to enter a title", Toast.LENGTH_LONG).show();
               return false;
           }
           if (editBaseOn==null || editBaseOn.getText().toString().length() == 0 || editBaseOn.getText().toString().equals("") ||  editBaseOn.getText().toString().trim().equals("")) {
               Toast.makeText(this, "Have to enter a base on", Toast.LENGTH_LONG).show();
               return false;
           }
           if (editReceivedBy.getText()==null ||  editReceivedBy.getText().toString().length() == 0 || editReceivedBy.getText().toString().equals("") ||  editReceivedBy.getText().toString().trim().equals("")) {
               Toast.makeText(this, "Have to enter a received text of doc", Toast.LENGTH_LONG).show();
               return false;
           }

           if(listStaffSign==null || listStaffSign.size()==0){
                Toast.makeText(this, "Have to choose signing staffs", Toast.LENGTH_LONG).show();
                return false;

           }

       }

        return true;
    }

    /**
     * Request codes 11 and 12 read a file-browser path extra; 13 is the code used by the attach
     * button. Codes 1 and 2 are used for the two staff pickers.
     */
    private final int REQUEST_CODE_PICK_DIR =11;
    private final int REQUEST_CODE_PICK_FILE=12;

    FileBrowserAdapter fileAdapter;
    ListView rclFile;
    private final int PICK_FILE_REQUEST=13;
    /**
     * Only RESULT_OK results are handled; staff picker results are recognised by a
     * receivedStaffCode extra, and file results by their request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {// if result received
        // Staff codes and names are read before the request code is checked, so they are looked up
        // for file picks as well and are null there.
        String[]  receivedStaffCode = data.getStringArrayExtra("receivedStaffCode");
        String[]  receivedStaffName = data.getStringArrayExtra("receivedStaffName");
            if(receivedStaffCode!=null) {
                // Received-staff result: the new list replaces listStaffReceived and the returned
                // codes become receivedStaffNames for the next picker launch.
                if (requestCode == 1) {
                    listStaffReceived = (ArrayList<StaffSign>) data.getSerializableExtra("listSelected");
                    receivedStaffNames = receivedStaffCode;
                    Log.d("result return: ", "size: "+receivedStaffName.length);
                }
                else
                if (requestCode ==2){
                    // Signing result: the returned codes and list replace the ones built from the
                    // document queue, and listStaffSign is what the save sends.
                    signedStaffCodes =receivedStaffCode;
                    listStaffSign = (ArrayList<StaffSign>) data.getSerializableExtra("listSelected");;
                }
            }

            // The nested result checks repeat the outer one, so only their success branches can
            // run here.
            if (requestCode == REQUEST_CODE_PICK_DIR) {
                if (resultCode == RESULT_OK) {
                    Toast.makeText(this, "Received DIRECTORY path from file browser:\n"
                                    + data.getStringExtra("ua.com.vassiliev.androidfilebrowser.directoryPathRet"),
                            Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Received NO result from file browser",
                            Toast.LENGTH_LONG).show();
                }
            }
            if (requestCode == REQUEST_CODE_PICK_FILE) {
                if (resultCode == RESULT_OK) {

                    String ret = data.getStringExtra("ua.com.vassiliev.androidfilebrowser.filePathRet");// getting path of file from file browser
                    // The extension runs from the last '.' to the end and the name from after the
                    // last '/' up to that dot; for "/sdcard/docs/report.pdf" that gives ".pdf" and
                    // "report".
                    int pos = ret.lastIndexOf(".");
                    int posName = ret.lastIndexOf("/") + 1;
                    String ext = ret.substring(pos);
                    String name = ret.substring(posName, pos);

                    // converting into byte array and uploading it
                    File file = new File(ret);
                    try {
                        // The whole file is read into memory, then sent by UploadTask with the
                        // name, and the extension is passed as the second parameter.
                        byte[] b = FileUtils.readFileToByteArray(file);
                        UploadTask uploadTask = new UploadTask(this, name);
                        uploadTask.execute(b, ext);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(this, "Received NO result from file browser",
                            Toast.LENGTH_LONG).show();
                }
            }

            // The path comes from the picked Uri; its file is read as a local file path.
            if (requestCode == PICK_FILE_REQUEST && data != null) {
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();

                    String ret = uri.getPath();// getting path of file from file browser
                    // The dot counts only when it follows the last '/': "/sdcard/v1.2/readme"
                    // gives an empty extension and the name "readme", while "/sdcard/a/b.txt"
                    // gives ".txt" and "b".
                    int pos = ret.lastIndexOf(".") > ret.lastIndexOf("/") ? ret.lastIndexOf(".") : ret.length(); // no extension: the whole name
                    int posName = ret.lastIndexOf("/") + 1;
                    String ext = ret.substring(pos);
                    String name = ret.substring(posName, pos);

                    Log.d("Test", ret);

                    // converting into byte array and uploading it
                    File file = new File(ret);
                    try {
                        byte[] b = FileUtils.readFileToByteArray(file);
                        // A new task per file; its result is added to fileList in onPostExecute,
                        // and a read error shows a Toast and starts no upload.
                        UploadTask uploadTask = new UploadTask(this, name);
                        uploadTask.execute(b, ext);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, "Cannot read the picked file", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Received NO result from file browser",
                            Toast.LENGTH_LONG).show();
                }
            }
            // The superclass is called only for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The toolbar's Up arrow goes to SearchDocsResultActivity like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(getApplicationContext(), SearchDocsResultActivity.class);
                // With CLEAR_TOP, an existing SearchDocsResultActivity in the task is brought
                // forward and the activities above it, this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
        }
        return false;
    }

    /**
     * The superclass is not called, so leaving the screen relies on the CLEAR_TOP navigation to
     * the search results.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SearchDocsResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }


    /**
     * Copies the strings in order into the service's string array type; a null array gives an
     * empty result.
     */
    JUVArrayOfString getStaffNameFromArrayString(String[] staff){
        JUVArrayOfString result= new  JUVArrayOfString();
        if(staff !=null){
            for(int i=0;i<staff.length;i++){
                result.add(staff[i]);
            }
        }
        return  result;
    }

    /**
     * Sends each StaffSign's name, not its code, in list order; a null list gives an empty result.
     */
    JUVArrayOfString getStaffNameFromArrayString(ArrayList<StaffSign > staff){
        JUVArrayOfString  result= new  JUVArrayOfString();
        if(staff !=null){
            for(int i=0;i< staff.size();i++){
                result.add(staff.get(i).getStaffName());
            }
        }
        return  result;
    }

    /**
     * Collects the staff codes in order; the list must not be null.
     */
    JUVArrayOfString getStaffCode(List<CompactStaff> listSelected) {
        JUVArrayOfString result = new JUVArrayOfString();
        for (int i = 0; i < listSelected.size(); i++) {
            result.add(listSelected.get(i).getCode());
        }
        return result;
    }
    /**
     * Joins the file names with '*': ["a.pdf","b.doc","c.png"] becomes "a.pdf*b.doc*c.png", one
     * file has no separator, and an empty list gives "".
     */
    String getFiles(List<String> listFiles) {
        String result = "";
        if (listFiles.size() > 0) {
            result = listFiles.get(0);
        }
        if (listFiles.size() > 1)
            for (int i = 1; i < listFiles.size(); i++) {
                result = result + "*" + listFiles.get(i);
            }
        return result;
    }

    /**
     * Splits multi-line text into one entry per line; String.split drops trailing empty strings,
     * so "A\nB\n" gives ["A","B"], while an empty string gives one empty entry.
     */
    JUVArrayOfString getArray(String strBaseOn) {
        JUVArrayOfString result = new JUVArrayOfString();
        String arrayBaseOn[] = strBaseOn.split("\n");
        for (int i = 0; i < arrayBaseOn.length; i++) {
            result.add(arrayBaseOn[i]);
        }

        return result;
    }


    /**
     * Returns null when the field is absent, which the callers of CONTENT and ATTACH_FILE check
     * for.
     */
    private String getValueFromFieldName(String fieldName) {
        return mapDocContent.get(fieldName);
    }

    /**
     * Drops the last character of the trimmed string and splits the rest on '*' (escaped, since
     * '*' is a regex quantifier); "a.pdf*b.doc*" gives ["a.pdf","b.doc"].
     */
    private String[] getArrayFromArrayPath(String strFile) {
        if(strFile==null) return null;
        strFile = strFile.trim();
        int pos = strFile.length()-1;
        String result =strFile.substring(0,pos);
       return result.split("\\*");
    }


    /**
     * Collects the value of every key that starts with fieldName, in the order the fields were
     * inserted into the map, so several numbered entries of one field come out in server order.
     */
    private ArrayList<String> getArrayFromFieldName(String fieldName) {
        ArrayList<String> result = new ArrayList<String>();
        String[] keySet = mapDocContent.keySet().toArray(new String[mapDocContent.size()]);
        for(int i=0; i< keySet.length;i++){
            String key = keySet[i];
            if(key.startsWith(fieldName))
                result.add( mapDocContent.get(key));
        }
        return result;
    }

    /**
     * Copies the list into an array of the same length; an empty list gives a zero-length array.
     */
    private String[] ConvertArrayToString(ArrayList<String> listContent) {
        int size = listContent.size();
        String[] result;
        if (size > 0) {
            result = new String[listContent.size()];
            for (int i = 0; i < listContent.size(); i++) {
                result[i] = listContent.get(i);
            }
        } else {
            result = new String[0];
        }
        return result;
    }

    /**
     * Signing staff codes taken from the document queue, or from the signing picker result; passed
     * as the signing picker's pre-selection.
     */
    String [] signedStaffCodes;
    /**
     * Takes staff_sign from each queue entry in order, after getSignOfDoc has removed entries with
     * type_assistant 3.
     */
    private String[] ConvertArrayDocQueueToString(JUVArrayOfDocumentQueue listContent) {
        int size = listContent.size();
        String[] result;
        if (size > 0) {
            result = new String[listContent.size()];
            for (int i = 0; i < listContent.size(); i++) {
                result[i] = listContent.get(i).staff_sign;
            }
        } else {
            result = new String[0];
        }
        return result;
    }

    /**
     * Each StaffSign keeps the entry's sign_order and staff_sign, so the signing order from the
     * queue is kept.
     */
    private ArrayList<StaffSign> getArrayStaffSign(JUVArrayOfDocumentQueue listContent) {
        int size = listContent.size();
        ArrayList<StaffSign> result= new ArrayList<>();
        if (size > 0) {

            for (int i = 0; i < size; i++) {
                result.add(new StaffSign(listContent.get(i).sign_order, listContent.get(i).staff_sign));
            }
        }

        return result;
    }

    /**
     * Each StaffSign is built from staff code, unit name and full name.
     */
    private ArrayList<StaffSign> getArrayStaffSignFromHrStaff(JUVArrayOfHrStaffs listContent) {
        int size = listContent.size();
        ArrayList<StaffSign> result= new ArrayList<>();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                result.add(new StaffSign(listContent.get(i).staffCode,listContent.get(i).unitName, listContent.get(i).fullName));
            }
        }
        return result;
    }

    /**
     * A LinkedHashMap keeps the server's field order, which getArrayFromFieldName relies on; a
     * repeated field_name keeps its first position but the last value.
     */
    private Map<String,String > ConvertMapFromArray(JUVArrayOfContent content) {
        Map<String,String>  listResult = new LinkedHashMap<>();
        if (content != null && content.size() != 0) {
            for (int i = 0; i < content.size(); i++) {
                JUVContent contentItem = content.get(i);
                listResult.put(contentItem.field_name, contentItem.field_value);
            }
        }

        return listResult;
    }

    /**
     * Compares unit codes with TextUtils.equals, so two nulls also count as a match; -1 means no
     * unit matched.
     */
    private int getPositionOfUnit(String unitCode, JUVArrayOfHrUnits listUnit ){
        int result=-1;
        for(int i=0; i<listUnit.size();i++) {
            if(TextUtils.equals(listUnit.get(i).unitCode, unitCode)){
                return  i;
            }
        }
        return  result;
    }
    /**
     * Maps unit code to unit name; a HashMap keeps no order, and a repeated code keeps the last
     * name.
     */
    private Map<String,String > ConvertMapFromArrayUnit(JUVArrayOfHrUnits unit) {
        Map<String,String>  listResult = new HashMap<>();
        if (unit != null && unit.size() != 0) {
            for (int i = 0; i < unit.size(); i++) {
                JUVHrUnits unitItem = unit.get(i);
                listResult.put(unitItem.unitCode, unitItem.unitName);
            }
        }

        return listResult;
    }



    /**
     * Runs a network call and so must be called off the main thread; on any exception it logs the
     * message and returns an empty list.
     */
    JUVArrayOfHrStaffs loadStaffReceived(String docId){
        JUVWebServiceSoap juvWebServiceSoap  =new JUVWebServiceSoap();
        JUVArrayOfHrStaffs  listresult =new JUVArrayOfHrStaffs();
        try {
            listresult= juvWebServiceSoap.LoadListStaffReceived("WS_USER_PLACEHOLDER","WS_PASSWORD_PLACEHOLDER", docId);

        } catch (Exception e) {
            Log.d("error", "LoadListStaffReceived: "+e.getMessage());
        }
        return listresult;

    }

    /**
     * Loads the units for globalUserName, which must be set before this runs; failures give an
     * empty list.
     */
    JUVArrayOfHrUnits loadUnit(){
        JUVArrayOfHrUnits listresult = new JUVArrayOfHrUnits();
        JUVWebServiceSoap juvWebServiceSoap  =new JUVWebServiceSoap();
        try {
            listresult = juvWebServiceSoap.LoadListUnit("WS_USER_PLACEHOLDER", "WS_PASSWORD_PLACEHOLDER", globalUserName);
        } catch (Exception e) {
            Log.d("error", "loadUnit: "+e.getMessage());
        }
        return listresult;
    }
    /**
     * Failures are logged and give an empty list, which leaves the type spinner empty.
     */
    JUVArrayOfDocuments loadType(){
        JUVArrayOfDocuments listresult = new JUVArrayOfDocuments();
        JUVWebServiceSoap juvWebServiceSoap  =new JUVWebServiceSoap();
        try {
            listresult = juvWebServiceSoap.LoadListDocumentType("WS_USER_PLACEHOLDER", "WS_PASSWORD_PLACEHOLDER");
        } catch (Exception e) {
            Log.d("error", "loadType: "+e.getMessage());
        }

        return listresult;

    }


    /**
     * On failure the error is printed and logged and an empty list is returned, which becomes an
     * empty field map.
     */
    private JUVArrayOfContent getDocumentContent(String docId) {
        JUVArrayOfContent listResult = new JUVArrayOfContent();
        JUVWebServiceSoap juvWebServiceSoap  =new JUVWebServiceSoap();
        try {
            listResult = juvWebServiceSoap.LoadContentDocument( "WS_USER_PLACEHOLDER","WS_PASSWORD_PLACEHOLDER", docId );
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("error: ",""+e.getMessage() );
        }
        return listResult;
    }

    /**
     * Returns the status code from the service, or 100 when the call throws; the caller treats
     * only 1 as success.
     */
    private int updateDoc(JUVHrUnits unit, JUVArrayOfString baseOn, JUVArrayOfString receivedFrom,
                           JUVArrayOfString signedStaff, String documentType, String signedType,  String title,
                          String purpose, String content, String endContent, boolean isSubmitted,String attachFile , JUVArrayOfString receivedStaffs) {
        int result = 100;

        JUVWebServiceSoap juvWebServiceSoap  =new JUVWebServiceSoap();
        try {
            result =juvWebServiceSoap.UpdateDocument("WS_USER_PLACEHOLDER" ,"WS_PASSWORD_PLACEHOLDER",globalUserName,documentType,signedType,
                    document_id ,unit ,title,baseOn,purpose ,content ,endContent ,receivedFrom,signedStaff ,isSubmitted,attachFile, receivedStaffs);
            Log.d("update the doc", "Status: " + result);
        } catch (Exception e) {
            e.printStackTrace();
            return  result;

        }
        return result;
    }

    /**
     * Loads the signing queue and then removes entries whose type_assistant is 3, but only when
     * the queue has more than one entry, so a single entry is kept whatever its type.
     */
    private JUVArrayOfDocumentQueue getSignOfDoc(String docId) {
        JUVArrayOfDocumentQueue listResult = new JUVArrayOfDocumentQueue();
        JUVWebServiceSoap juvWebServiceSoap = new JUVWebServiceSoap();

        try {
            listResult = juvWebServiceSoap.LoadDocumentQueue( "WS_USER_PLACEHOLDER","WS_PASSWORD_PLACEHOLDER",docId);
            Log.d("get sign staff", "Status: " + listResult.size());
            //drop queue entries whose type_assistant is 3
            int size= listResult.size();

            // removeIf exists only from API level 24; older devices use the index loop below.
            if(size >1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listResult.removeIf(new Predicate<JUVDocumentQueue>() {
                        @Override
                        public boolean test(JUVDocumentQueue o) {
                            return (o.type_assistant.intValue() == 3);
                        }
                    });
                } else {
                    // The loop runs from the end so each removal shifts only entries that were
                    // already checked.
                    for (int i = size - 1; i >= 0; i-- ) {
                        if (listResult.get(i).type_assistant.intValue() == 3) listResult.remove(i);
                    }
                }
            }
        }
        catch (Exception e) {
            // This runs on a background thread, so the error Toast is posted to the UI thread;
            // whatever the list held before the failure is still returned.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DocDetailSearchActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            e.printStackTrace();
        }


        return listResult;

    }

    /**
     * Compares the id of each spinner item, ignoring case, with the given string; returns 0 when
     * nothing matches, which selects the first type.
     */
    private int getIndex(Spinner spinner, String myString) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (((JUVDocuments) spinner.getItemAtPosition(i)).id.toString().equalsIgnoreCase(myString)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Asks the service for the document's PDF data for the current user; failures are printed and
     * give an empty string.
     */
    private String getContentOfDoc(String doc_id) {

        String result="";
        JUVWebServiceSoap juvWebServiceSoap = new JUVWebServiceSoap();
            try {
                result = juvWebServiceSoap.ViewPdfDocument2("WS_USER_PLACEHOLDER", "WS_PASSWORD_PLACEHOLDER",Globals.getInstance().getUsername(), doc_id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return result;
    }

    /**
     * A blocking SOAP call, so it must run off the main thread; UploadTask calls it from
     * doInBackground. Returns the service's string response, or "" on any exception.
     */
    public static String UploadFile(byte[] content, String  ws_user, String ws_password, String userName, String fileName) {

        SoapObject request = new SoapObject("http://tempuri.org/","UploadAttachFile");
        request.addProperty("content",content);
        request.addProperty("ws_user",ws_user);
        request.addProperty("ws_password", ws_password);
        request.addProperty("userName",userName);
        request.addProperty("fileName",fileName);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Registering MarshalBase64 lets the byte[] content property be sent as base64.
        new MarshalBase64().register(envelope);
        // dotNet selects the .NET style of SOAP serialization for the envelope.
        envelope.dotNet=true;
        envelope.setOutputSoapObject(request);

        // The endpoint can be overridden with the ws.url system property; the second argument is
        // only the default.
        HttpTransportSE httpTransport = new HttpTransportSE(System.getProperty("ws.url", "http://docs-api.example/API/WebService.asmx?wsdl"));
        httpTransport.debug = true; //debug

        try {
            httpTransport.call("http://tempuri.org/" +"UploadAttachFile",envelope);

            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            // The response is read as a single primitive value and returned as text.
            return response.toString();
        }
        catch(Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * Uploads one file's bytes in the background and adds the stored name to fileList once done;
     * execute takes the byte[] first and the extension string second.
     */
    private class UploadTask extends AsyncTask<Object, Integer, Void> {
        private String fileName;
        private Context mContext;
        private String uploadedFile;

        public UploadTask(Context context, String fn){
            mContext = context;
            fileName = fn;

        }
        public UploadTask(Context context) {
            mContext = context;

        }
        ProgressDialog progressDialog;

        /**
         * The progress dialog is shown on the UI thread before the upload starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("Uploading...");
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // A cancelable dialog only hides on back; the upload keeps running and onPostExecute
            // still adds the file.
            progressDialog.setCancelable(true);
            progressDialog.show();
        }
        /**
         * Runs on the UI thread, so fileList and the adapter can be changed here.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // A failed upload leaves uploadedFile null and nothing is added; the list is still
            // refreshed and resized.
            if (uploadedFile != null) fileList.add(uploadedFile);
            fileAdapter.notifyDataSetChanged();
            Helper.setListViewHeight(rclFile);

        }

        /**
         * Runs off the UI thread and makes the blocking SOAP upload with the name given to the
         * constructor.
         */
        @Override
        protected Void doInBackground(Object... obj) {
            byte[] b = (byte[]) obj[0];
            String ext = (String) obj[1];

            String uploadedName = UploadFile(b, "WS_USER_PLACEHOLDER", "WS_PASSWORD_PLACEHOLDER", globalUserName, fileName );
            // The extension is appended to the name the server returns: a response of "x17" with
            // ".pdf" stores "x17.pdf"; an empty response means failure.
            if (!uploadedName.isEmpty()) uploadedFile = uploadedName + ext;

            return null;
        }

    }
}
