/*
 * Fills the new-document form and sends it to the SOAP service. The spinners and each save run the
 * same way: a non-cancelable progress dialog appears, the work starts one second later on
 * AsyncTask's executor, and the result comes back on the UI thread. The two staff lists are shared
 * state. Each list is replaced in onActivityResult when SearchStaffActivity returns under request
 * code 1 (receiving) or 2 (signing), and both lists are read when the form is saved. Saving runs
 * readForm, then validateBeforeSaving, then createDoc in the background, and opens MyDocsActivity
 * only when the status is 1.
 */
package com.rennedex.documentmanager.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.adapter.SimpleStaffAdapter;
import com.rennedex.documentmanager.bo.StaffSign;
import com.rennedex.documentmanager.utils.Globals;
import com.rennedex.documentmanager.webservice.Constant;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVArrayOfHrUnits;
import com.rennedex.documentmanager.webservice.JUVArrayOfString;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVHrUnits;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The form for a new document: type and unit from the service, title, base-on lines, purpose,
 * content, end content, received-by lines, signing and receiving staff picked in
 * SearchStaffActivity, and draft or submit. On success MyDocsActivity opens with created_flag
 * "crt", which makes it reload.
 */
public class CreateDoc extends AppCompatActivity {

    // credentials of the webservice
    private static final String WS_USER = "YOUR_WS_USER";
    private static final String WS_PASSWORD = "YOUR_WS_PASSWORD";

    private Spinner spinner, spinnerUnit;
    EditText editTitle, editBaseOn, editPurpose, editContent, editEnd, editReceivedBy;
    Switch swIsSubmitted;
    RecyclerView rcv_StaffSign, rcv_ReceiverStaff;
    /**
     * Copied from Globals in onCreate and sent as the acting user in every service call below, so
     * a later change to Globals does not reach this screen.
     */
    String globalUserName = "";
    /**
     * signing staff in sign order, and receiving staff (staff codes in getStaffName)
     */
    ArrayList<StaffSign> listStaffSign = new ArrayList<>();
    ArrayList<StaffSign> listStaffReceived = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_doc);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The support action bar is not null here because the toolbar was installed on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Up closes the form without saving; anything entered is lost.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        globalUserName = Globals.getInstance().getUsername();

        editTitle = findViewById(R.id.editTitle);
        editBaseOn = findViewById(R.id.editBaseOn);
        editPurpose = findViewById(R.id.editPurpose);
        editContent = findViewById(R.id.editorContent);
        editEnd = findViewById(R.id.editEndContent);
        editReceivedBy = findViewById(R.id.editReceivedBy);
        swIsSubmitted = findViewById(R.id.swIsSubmitted);
        spinner = findViewById(R.id.spinnerTemplate);
        spinnerUnit = findViewById(R.id.spinnerHRUnit);
        rcv_StaffSign = findViewById(R.id.recycler_signStaff);
        // Each RecyclerView needs a layout manager before it can show rows; both lists are plain
        // vertical lists.
        rcv_StaffSign.setLayoutManager(new LinearLayoutManager(this));
        rcv_ReceiverStaff = findViewById(R.id.recycler_receivedStaff);
        rcv_ReceiverStaff.setLayoutManager(new LinearLayoutManager(this));

        Button btn_addReceivedBy = findViewById(R.id.btn_addReceive);
        Button btn_addSignBy = findViewById(R.id.btn_addSign);
        Button btnSave = findViewById(R.id.btn_Save);
        btn_addReceivedBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request code tells onActivityResult which list the returned staff replace: 1
                // for receiving, 2 for signing.
                startSearchStaff(listStaffReceived, 1);
            }
        });
        btn_addSignBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startSearchStaff(listStaffSign, 2);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form is read and checked on the UI thread first, so an invalid form only
                // shows a toast and never opens the dialog.
                final TempDocument doc = readForm();
                if (!validateBeforeSaving(doc)) {
                    return;
                }
                // The unit is taken from the spinner here, on the UI thread, so the background
                // task never touches the widget.
                final JUVHrUnits unit = (JUVHrUnits) spinnerUnit.getSelectedItem();
                // The last argument makes the dialog non-cancelable, so it stays until the result
                // runnable dismisses it.
                final ProgressDialog progress = ProgressDialog.show(CreateDoc.this, "Loading", "Please wait ...", true, false);
                // The request starts one second after the dialog appears and is then moved off the
                // main thread, because Android refuses network calls on the main thread.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {
                                // The receiving staff are converted when the task runs, from
                                // whatever listStaffReceived holds at that moment.
                                final int status = createDoc(doc, unit, DocDetail1Activity.getStaffNameFromArrayString(listStaffReceived));
                                // Dismissing the dialog and starting an activity must happen on
                                // the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.dismiss();
                                        // Only status 1 counts as success. A null answer (turned
                                        // into 0), an exception (100) or any other value shows the
                                        // alert and keeps the form open for another try.
                                        if (status == 1) {
                                            Intent intent = new Intent(CreateDoc.this, MyDocsActivity.class);
                                            intent.putExtra("created_flag", "crt");
                                            startActivity(intent);
                                            // Finishing means Back from MyDocsActivity does not
                                            // return to the filled form.
                                            finish();
                                        } else {
                                            Constant.alertBox(CreateDoc.this, "The document was not created!", "Creating document");
                                        }
                                    }
                                });
                            }
                        });
                    }
                }, 1000);
            }
        });

        // types and units come from the service, loaded on AsyncTask's executor behind the progress dialog
        final ProgressDialog progress = ProgressDialog.show(this, "Loading", "Please wait ...", true, false);
        // The types and units load with the same one-second delay and background step as saving.
        new Handler(getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Both calls run one after the other on the same thread, so neither
                        // spinner is filled until both have returned.
                        final JUVArrayOfDocuments types = loadType();
                        final JUVArrayOfHrUnits units = loadUnit();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // ArrayAdapter writes each item's toString() into the template_doc
                                // TextView of the row layout.
                                spinner.setAdapter(new ArrayAdapter<JUVDocuments>(CreateDoc.this,
                                        R.layout.template_spinner_row, R.id.template_doc, types));
                                spinnerUnit.setAdapter(new ArrayAdapter<JUVHrUnits>(CreateDoc.this,
                                        R.layout.template_spinner_row, R.id.template_doc, units));
                                progress.dismiss();
                            }
                        });
                    }
                });
            }
        }, 1000);
    }

    /**
     * open the staff picker with the staff already chosen; a new document is a draft, so the
     * picked staff can be removed there
     */
    private void startSearchStaff(ArrayList<StaffSign> chosen, int requestCode) {
        Intent intent = new Intent(CreateDoc.this, SearchStaffActivity.class);
        // The current selection goes with the request, so the picker opens with the staff already
        // chosen.
        intent.putExtra("listStaffSign", chosen);
        intent.putExtra("draftOrNot", "draft");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a result without data leaves both lists as they were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        //result return from search staff activity, in the order chosen there
        String[] codes = data.getStringArrayExtra("receivedStaffCode");
        String[] names = data.getStringArrayExtra("receivedStaffName");
        if (codes == null) {
            return;
        }
        ArrayList<StaffSign> picked = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            // Sign order follows the order of picking and starts at 1: codes {"A","B"} become
            // StaffSign(1,"A") and StaffSign(2,"B").
            picked.add(new StaffSign(i + 1, codes[i]));
        }
        // The list keeps the codes and the adapter shows the names; the two arrays are matched by
        // index.
        SimpleStaffAdapter adapter = new SimpleStaffAdapter(new ArrayList<>(Arrays.asList(names)), this);
        if (requestCode == 1) { // receiving staff
            // The new selection replaces the old list instead of being added to it.
            listStaffReceived = picked;
            rcv_ReceiverStaff.setAdapter(adapter);
        } else if (requestCode == 2) { // signing staff
            listStaffSign = picked;
            rcv_StaffSign.setAdapter(adapter);
        }
    }

    /**
     * the form's fields; the type's id goes as document_type and its document_type as signed_type,
     * as the detail screen sends them
     */
    private TempDocument readForm() {
        TempDocument doc = new TempDocument();
        JUVDocuments docType = (JUVDocuments) spinner.getSelectedItem();
        JUVHrUnits unit = (JUVHrUnits) spinnerUnit.getSelectedItem();
        // With no selected type or unit, these fields keep whatever TempDocument starts with.
        if (docType != null) {
            doc.documentType = docType.id.toString();
            doc.signedType = docType.document_type.toString();
        }
        if (unit != null) {
            doc.unitId = unit.id;
        }
        doc.title = editTitle.getText().toString();
        doc.listBaseOnDoc = DocDetail1Activity.getArray(editBaseOn.getText().toString());
        doc.purpose = editPurpose.getText().toString();
        // Newlines become "<br />" so typed line breaks survive as HTML, for example "a\nb"
        // becomes "a<br />b".
        doc.content = editContent.getText().toString().replaceAll("\n", "<br />");
        doc.endContent = editEnd.getText().toString();
        doc.listReceivedBy = DocDetail1Activity.getArray(editReceivedBy.getText().toString());
        // The signing staff are converted at the moment the form is read, in their sign order.
        doc.listSignStaff = DocDetail1Activity.getStaffNameFromArrayString(listStaffSign);
        doc.isSubmit = swIsSubmitted.isChecked();
        // No attachment is sent; the file-name field is always an empty string.
        doc.listFileName = "";
        return doc;
    }

    /**
     * the detail screen's rules: a title, base-on and received-by text and signing staff always,
     * a content when submitting
     */
    private boolean validateBeforeSaving(TempDocument doc) {
        String message = null;
        // The checks run in order and only the first failure is reported. An empty title with
        // empty content shows only the title message.
        if (doc.title.trim().equals("")) {
            message = "Have to enter a title";
        } else if (doc.isSubmit && doc.content.trim().equals("")) {
            message = "Have to enter a content of doc";
        } else if (editBaseOn.getText().toString().trim().equals("")) {
            message = "Have to enter a base on";
        } else if (editReceivedBy.getText().toString().trim().equals("")) {
            message = "Have to enter a received text of doc";
        } else if (doc.listSignStaff.size() == 0) {
            message = "Have to choose signing staffs";
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * send request to server api to create the doc
     *
     * @return 1 if success, any other integer if fail
     */
    private int createDoc(TempDocument doc, JUVHrUnits unit, JUVArrayOfString staffReceive) {
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        try {
            Integer status = proxy.CreateDocument(WS_USER, WS_PASSWORD, globalUserName, doc.documentType, doc.signedType, unit,
                    doc.title, toArray(doc.listBaseOnDoc), doc.purpose, doc.content, doc.endContent, toArray(doc.listReceivedBy),
                    toArray(doc.listSignStaff), doc.isSubmit, doc.listFileName, staffReceive);
            Log.d("create the doc", "Status: " + status);
            // A null answer becomes 0 so that unboxing cannot throw; to the caller it means
            // failure, like any value other than 1.
            return status == null ? 0 : status;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception gives 100, another non-1 value, so the caller shows the same alert as
            // for a refusal.
            return 100;
        }
    }

    private JUVArrayOfString toArray(List<String> items) {
        JUVArrayOfString arr = new JUVArrayOfString();
        // The items are copied into the service's array type, which is what the proxy takes for
        // list parameters.
        arr.addAll(items);
        return arr;
    }

    /**
     * get list of unit of the user from hr
     */
    JUVArrayOfHrUnits loadUnit() {
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        // If the call throws, this empty array is returned, so the spinner gets an empty list
        // instead of null.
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
     */
    JUVArrayOfDocuments loadType() {
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        // Same fallback as loadUnit: on an exception the empty array created here is returned.
        JUVArrayOfDocuments d = new JUVArrayOfDocuments();
        try {
            d = proxy.LoadListDocumentType(WS_USER, WS_PASSWORD);
        } catch (Exception e) {
            Log.d("error", "loadType: " + e.getMessage());
        }
        return d;
    }
}
