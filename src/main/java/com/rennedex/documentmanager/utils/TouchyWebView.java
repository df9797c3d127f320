/*
 * WebView that, on every touch event it receives, asks its ancestor views not to intercept the
 * rest of the gesture, so the web content keeps the events.
 */
package com.rennedex.documentmanager.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchyWebView extends WebView {

    public TouchyWebView(Context context)
    {
        super(context);
    }

    public TouchyWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TouchyWebView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Called before the default handling so a parent ViewGroup cannot take over the touch
        // stream partway through a gesture.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
