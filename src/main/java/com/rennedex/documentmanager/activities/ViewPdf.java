package com.rennedex.documentmanager.activities;

/**
 * The document viewer opened from the processing screen; it shows the "url" extra as ViewPdf2Activity does.
 */
public class ViewPdf extends ViewPdf2Activity {
}
