/*
 * Replacement for com.aditya.filebrowser.FileChooser (the file browser library is served by no
 * registry here), written from its callers: an activity that lists the folders and files of the
 * "INITIAL_DIRECTORY" extra (external storage when absent), keeping only the files whose extension
 * is in the ";"-separated "ALLOWED_FILE_EXTENSIONS" extra when given. Tapping a folder opens it,
 * Back goes up again to the first folder and then cancels; tapping a file finishes with RESULT_OK
 * and the file's Uri as the result's data (one file: SELECTION_MODES.SINGLE_SELECTION).
 */
package com.aditya.filebrowser;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileChooser extends ListActivity {
    private File initial;
    private File current;
    private List<File> entries = new ArrayList<>();
    private List<String> allowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String extensions = getIntent().getStringExtra("ALLOWED_FILE_EXTENSIONS");
        if (extensions != null) {
            allowed = Arrays.asList(extensions.toLowerCase().split(";"));
        }
        String dir = getIntent().getStringExtra("INITIAL_DIRECTORY");
        initial = dir == null ? Environment.getExternalStorageDirectory() : new File(dir);
        show(initial);
    }

    private void show(File folder) {
        current = folder;
        setTitle(folder.getPath());
        entries = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() || allowed == null || allowed.contains(extension(f))) {
                    entries.add(f);
                }
            }
        }
        Collections.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : entries) {
            names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private static String extension(File f) {
        int dot = f.getName().lastIndexOf('.');
        return dot < 0 ? "" : f.getName().substring(dot + 1).toLowerCase();
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        File picked = entries.get(position);
        if (picked.isDirectory()) {
            show(picked);
            return;
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!current.equals(initial) && current.getParentFile() != null) {
            show(current.getParentFile());
            return;
        }
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
