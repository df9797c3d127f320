/*
 * Loads the address in the "url" extra into a WebView with JavaScript turned on.
 */
package com.rennedex.documentmanager.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import com.rennedex.documentmanager.R;

/**
 * Shows the document PDF at the "url" extra (the address ViewPdfDocument2 returns).
 */
public class ViewPdf2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        // JavaScript is enabled for whatever page the address loads.
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // With a missing or empty address nothing is loaded, and the WebView stays blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
