/*
 * Shows the HTML string passed in the "content" extra inside a WebView; the activity has one step,
 * run on creation.
 */
package com.rennedex.documentmanager.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.rennedex.documentmanager.R;

/**
 * Shows the HTML of the "content" extra.
 */
public class ContentWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        String content = getIntent().getStringExtra("content");
        // A missing extra loads an empty page rather than passing null, and with no base URL the
        // WebView gives the page "about:blank" as its address.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "UTF-8", null);
    }
}
