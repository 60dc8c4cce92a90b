/*
 * Hosts the favourites screen. It sets up the toolbar with an up arrow, loads a banner ad and
 * places the favourites sidebar fragment into the content frame; back and up both close the
 * activity.
 */
package com.landenex.mysport.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import app.fragment.FavoriteSidebarFragment;

import app.ui.FavouriteBaseActivity;

public class FavoriteActivity extends FavouriteBaseActivity {


    FrameLayout contentFrame;
    LinearLayoutCompat adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite_show);

        // Sets the inherited activity field to this instance before any code that uses it.
        activity = this;


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MyTextView textTitle = findViewById(R.id.txt_title);
        textTitle.setText(getString(R.string.txt_favourites));


        adContainer = findViewById(R.id.adView);
        loadBannerAd(adContainer);

        //to switch the content frame
        contentFrame = (FrameLayout) findViewById(R.id.frame_layout);
        // The fragment replaces the frame's content and is added to the back stack.
        FavoriteSidebarFragment fragment = new FavoriteSidebarFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // here we place the fragment that we want to shown in container
        transaction.replace(R.id.frame_layout, fragment);
        // this is for back of the fragment
        transaction.addToBackStack(null);
        // the transaction is done
        transaction.commit();


    }

    @Override
    public void onBackPressed() {
        // Finishing directly keeps back from popping the only back-stack entry, which would leave
        // an empty frame.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            // Returns true because the up press is fully handled by closing the activity.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
