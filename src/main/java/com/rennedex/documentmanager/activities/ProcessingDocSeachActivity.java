package com.rennedex.documentmanager.activities;

import android.view.MenuItem;

/**
 * The processing screen opened from SearchDocsProcessingResultActivity: the same screen, whose way back
 * (Up as well as Back) leads to the search results it was opened from, with their list kept.
 */
public class ProcessingDocSeachActivity extends ProcessingDocActivity {

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
