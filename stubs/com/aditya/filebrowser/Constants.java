/*
 * Replacement for com.aditya.filebrowser.Constants (the file browser library is served by no
 * registry here), written from its callers: the selection mode a caller passes to FileChooser in
 * the "SELECTION_MODE" extra, as the ordinal of SELECTION_MODES.
 */
package com.aditya.filebrowser;

public class Constants {

    public enum SELECTION_MODES {
        SINGLE_SELECTION
    }
}
