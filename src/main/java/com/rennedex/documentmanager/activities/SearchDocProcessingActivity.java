package com.rennedex.documentmanager.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.rennedex.documentmanager.R;

/**
 * Search form for documents to process: the document search form with the labels that
 * SearchDocsProcessingResultActivity matches, opening that screen with the same extras.
 */
public class SearchDocProcessingActivity extends SearchDocsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.search_proc_title);
        spinnerStatus.setAdapter(ArrayAdapter.createFromResource(this, R.array.search_proc_statuses, android.R.layout.simple_spinner_item));
        spinnerDocStatus.setAdapter(ArrayAdapter.createFromResource(this, R.array.search_proc_doc_statuses, android.R.layout.simple_spinner_item));
    }

    @Override
    protected Class<?> resultScreen() {
        return SearchDocsProcessingResultActivity.class;
    }
}
