package com.rennedex.documentmanager.activities;

import android.support.v7.app.AppCompatActivity;

/**
 * The new-document form (its form comes with the create-document work).
 */
public class CreateDoc extends AppCompatActivity {
}
