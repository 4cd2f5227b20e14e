/*
 * Only sets the layout and the title; the policy text comes from the layout, and a missing TITLE
 * extra hands setTitle null.
 */
package com.talvirix.djremix_kejujogetviral;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy under the title given in the "TITLE" extra.
 */
public class OurActivityPrivacy extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.our_activity_privacy);
        setTitle(getIntent().getStringExtra("TITLE"));
    }
}
