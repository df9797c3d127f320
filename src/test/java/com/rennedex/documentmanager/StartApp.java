/*
 * Starts both local servers on free ports and points ws.url and api.url at them. It then asks the
 * package manager for the launcher activity, builds it under Robolectric and prints the texts its
 * window shows. print walks the view tree depth first and writes each visible text, or the hint in
 * brackets when the text is empty. The servers are stopped in finally, even when the launch fails.
 */
package com.rennedex.documentmanager;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.CalendarServer;
import standin.DocumentServer;

/**
 * The README's start: both stand-ins up, the manifest's launcher activity launched under
 * Robolectric (the app's host here), and the texts its screen shows printed.
 * Run: mvn -q -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        DocumentServer documents = DocumentServer.start(0);
        CalendarServer calendar = CalendarServer.start(0);
        System.setProperty("ws.url", documents.url());
        System.setProperty("api.url", calendar.url());
        try {
            Context context = RuntimeEnvironment.getApplication();
            // This is null when the manifest declares no launcher activity, which the next assert
            // reports.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no launcher activity in the manifest", launch);
            // asSubclass throws ClassCastException when the class named in the manifest is not an
            // Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("[app] document service " + documents.url() + ", calendar API " + calendar.url());
            System.out.println("[app] " + launcher.getSimpleName() + " shows:");
            print(screen.getWindow().getDecorView());
        } finally {
            documents.stop();
            calendar.stop();
        }
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there for both
        // GONE and INVISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Buttons extend TextView, so their labels are printed too; an empty field prints its
            // hint instead.
            if (text.getText().length() > 0) System.out.println("  " + text.getText());
            else if (text.getHint() != null) System.out.println("  [" + text.getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
