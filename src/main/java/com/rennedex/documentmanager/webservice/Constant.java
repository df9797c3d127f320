/*
 * Shows the two dialogs the screens share, each built with AlertDialog.Builder and shown at once:
 * a titled message closed by an OK button, and a yes/no question.
 */
package com.rennedex.documentmanager.webservice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialogs shared by the screens: a message with an OK button, and a yes/no question.
 */
public class Constant {

    public static void alertBox(Context context, String message, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * One listener serves both buttons, so it tells them apart by its which argument:
     * BUTTON_POSITIVE for yes, BUTTON_NEGATIVE for no.
     */
    public static void yesNoDialog(Context context, DialogInterface.OnClickListener listener, String message, String yes, String no) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(yes, listener)
                .setNegativeButton(no, listener)
                .show();
    }
}
