/*
 * Builds the search form, loads the document types in the background, and on Search packs the
 * fields into extras for the screen that resultScreen names. typeIds and the local typeNames list
 * are parallel by index, and index 0 is "All types" with id 0, so a spinner position maps straight
 * to a type id. Subclasses such as SearchDocProcessingActivity swap the two status spinners'
 * adapters after this onCreate and override resultScreen, so the rest of the form is reused
 * unchanged.
 */
package com.rennedex.documentmanager.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.ArrayList;
import java.util.List;

/**
 * The document search form. It sends the extras SearchDocsResultActivity reads: doc_code, doc_name,
 * from_date and to_date (dd/MM/yyyy), doc_type (a type id, "0" for all types) and the status and
 * doc_status labels.
 */
public class SearchDocsActivity extends AppCompatActivity {
    EditText edtDocCode;
    EditText edtDocName;
    EditText edtFromDate;
    EditText edtToDate;
    Spinner spinnerDocType;
    Spinner spinnerStatus;
    Spinner spinnerDocStatus;
    // Type ids in the order of the type spinner; the first entry, 0, is "All types".
    List<Long> typeIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_docs);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        edtDocCode = findViewById(R.id.edt_doc_code);
        edtDocName = findViewById(R.id.edt_doc_name);
        edtFromDate = findViewById(R.id.edt_from_date);
        edtToDate = findViewById(R.id.edt_to_date);
        spinnerDocType = findViewById(R.id.spinner_doc_type);
        spinnerStatus = findViewById(R.id.spinner_status);
        spinnerDocStatus = findViewById(R.id.spinner_doc_status);

        // Parallel to typeIds: the name at each position belongs to the id at the same position.
        final List<String> typeNames = new ArrayList<>();
        // The "All types" entry is added before loading starts, so it stays at position 0 even
        // when the types fail to load.
        typeNames.add(getString(R.string.all_doc_types));
        typeIds.add(0L);
        // the types load on AsyncTask's executor; the spinner is filled back on the UI thread
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                final JUVArrayOfDocuments types = loadTypes();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When loadTypes returned null, only the "All types" entry is offered.
                        if (types != null) {
                            for (JUVDocuments type : types) {
                                typeNames.add(type.type_name);
                                typeIds.add(type.id);
                            }
                        }
                        // The adapter is set only once loading has finished; until then the type
                        // spinner has no adapter.
                        spinnerDocType.setAdapter(new ArrayAdapter<>(SearchDocsActivity.this, R.layout.template_spinner_row, R.id.template_doc, typeNames));
                    }
                });
            }
        });

        findViewById(R.id.btn_search_docs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resultScreen() is called on every click, so a subclass override picks the screen
                // that opens.
                Intent intent = new Intent(SearchDocsActivity.this, resultScreen());
                intent.putExtra("doc_code", edtDocCode.getText().toString());
                intent.putExtra("doc_name", edtDocName.getText().toString());
                intent.putExtra("from_date", edtFromDate.getText().toString());
                intent.putExtra("to_date", edtToDate.getText().toString());
                // The spinner position is turned into a type id. Position 0 sends "0" for all
                // types, and position 2 sends the id of the second loaded type.
                intent.putExtra("doc_type", typeIds.get(spinnerDocType.getSelectedItemPosition()).toString());
                // The statuses are sent as the display text of the selected item, not as a
                // position, so the result screen matches on labels.
                intent.putExtra("status", spinnerStatus.getSelectedItem().toString());
                intent.putExtra("doc_status", spinnerDocStatus.getSelectedItem().toString());
                startActivity(intent);
            }
        });
    }

    /** The screen that shows the results of this form. */
    protected Class<?> resultScreen() {
        return SearchDocsResultActivity.class;
    }

    /**
     * Returns null when the request throws; the spinner then offers only "All types".
     */
    private JUVArrayOfDocuments loadTypes() {
        JUVWebServiceSoap ws = new JUVWebServiceSoap();
        try {
            return ws.LoadListDocumentType("YOUR_WEB_SERVICE_KEY", "YOUR_WEB_SERVICE_SECRET");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes this screen and returns to the one below it in the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
