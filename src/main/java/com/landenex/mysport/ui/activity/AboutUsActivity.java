/*
 * Shows a fixed about screen whose only computed text is the version name from MatchUtils,
 * formatted into a string resource.
 */
package com.landenex.mysport.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import app.ui.FavouriteBaseActivity;
import app.util.MatchUtils;

/**
 * About page opened from Settings: a toolbar with back, the app name and its version.
 */
public class AboutUsActivity extends FavouriteBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // The action bar exists because the toolbar was set on the line before, so these calls do
        // not hit null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ((MyTextView) findViewById(R.id.tvAboutVersion)).setText(getString(R.string.txt_about_version, MatchUtils.getAppVersionName(this)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and acts as back, closing this
        // screen; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
