package com.rennedex.documentmanager.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.rennedex.documentmanager.R;
import com.rennedex.documentmanager.webservice.JUVArrayOfDocuments;
import com.rennedex.documentmanager.webservice.JUVWebServiceSoap;

import java.util.ArrayList;

/**
 * Search form for documents to process: its fields become the extras SearchDocsProcessingResultActivity reads.
 */
public class SearchDocProcessingActivity extends AppCompatActivity {
    private static final String WS_USER = "YOUR_WS_USER";
    private static final String WS_PASSWORD = "YOUR_WS_PASSWORD";

    EditText editDocCode, editDocName, editFromDate, editToDate;
    Spinner spinnerType, spinnerStatus, spinnerDocStatus;
    // The type ids behind spinnerType's rows; 0 is "All types".
    ArrayList<Long> typeIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_doc_processing);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        editDocCode = findViewById(R.id.search_proc_doc_code);
        editDocName = findViewById(R.id.search_proc_doc_name);
        editFromDate = findViewById(R.id.search_proc_from_date);
        editToDate = findViewById(R.id.search_proc_to_date);
        spinnerType = findViewById(R.id.search_proc_doc_type);
        spinnerStatus = findViewById(R.id.search_proc_status);
        spinnerDocStatus = findViewById(R.id.search_proc_doc_status);

        ArrayList<String> typeNames = new ArrayList<>();
        typeNames.add(getString(R.string.search_proc_all_types));
        typeIds.add(0L);
        JUVArrayOfDocuments types = loadType();
        for (int i = 0; i < types.size(); i++) {
            typeNames.add(types.get(i).type_name);
            typeIds.add(types.get(i).id);
        }
        spinnerType.setAdapter(new ArrayAdapter<>(this, R.layout.template_spinner_row, R.id.template_doc, typeNames));

        Button btnSearch = findViewById(R.id.search_proc_button);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent result = new Intent(SearchDocProcessingActivity.this, SearchDocsProcessingResultActivity.class);
                result.putExtra("doc_code", editDocCode.getText().toString());
                result.putExtra("doc_name", editDocName.getText().toString());
                result.putExtra("from_date", editFromDate.getText().toString());
                result.putExtra("to_date", editToDate.getText().toString());
                result.putExtra("doc_type", String.valueOf(typeIds.get(spinnerType.getSelectedItemPosition())));
                result.putExtra("status", spinnerStatus.getSelectedItem().toString());
                result.putExtra("doc_status", spinnerDocStatus.getSelectedItem().toString());
                startActivity(result);
            }
        });
    }

    /**
     * The document types for the type spinner; an empty list when the call fails.
     */
    JUVArrayOfDocuments loadType() {
        JUVWebServiceSoap proxy = new JUVWebServiceSoap();
        JUVArrayOfDocuments d = new JUVArrayOfDocuments();
        try {
            d = proxy.LoadListDocumentType(WS_USER, WS_PASSWORD);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
