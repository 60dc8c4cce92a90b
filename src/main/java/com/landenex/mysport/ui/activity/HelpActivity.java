/*
 * Shows a help screen with four tabbed pages (how to play, scoring, rules, FAQ) in a view pager,
 * plus a banner ad. The tab highlight follows the selected page, and the ad view is paused and
 * resumed with the activity lifecycle when it is set.
 */
package com.landenex.mysport.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import com.google.android.material.tabs.TabLayout;
import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import app.ui.FavouriteBaseActivity;

import app.ui.adapters.TabPagerAdapter;

import app.fragment.HelpFaqFragment;
import app.fragment.HelpHowToPlayFragment;
import app.fragment.HelpRulesFragment;
import app.fragment.HelpScoringFragment;

import app.util.MatchUtils;

public class HelpActivity extends FavouriteBaseActivity {

    TabLayout tabLayout;
    ViewPager pager;
    TabPagerAdapter pagerAdapter;
    AdView adHelper;
    LinearLayoutCompat adContainer;

    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it changes is in place before
        // the layout is inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        pager = findViewById(R.id.htab_viewpager);
        tabLayout = findViewById(R.id.htab_tabs);

        toolbar = (Toolbar) findViewById(R.id.htab_toolbar);

        setSupportActionBar(toolbar);
        MyTextView textTitle = findViewById(R.id.txt_title);
        textTitle.setText(getString(R.string.txt_help));

        setupPager();

        adContainer = findViewById(R.id.adView);
        loadBannerAd(adContainer);

        findViewById(R.id.ivBack).setOnClickListener(view -> HelpActivity.this.onBackPressed());
    }

    /**
     * Tab order follows the order in which fragments are added: how to play, scoring, rules, FAQ.
     */
    private void setupPager() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new HelpHowToPlayFragment(), getString(R.string.txt_help_how_to_play));
        pagerAdapter.addFragment(new HelpScoringFragment(), getString(R.string.txt_help_scoring_system));
        pagerAdapter.addFragment(new HelpRulesFragment(), getString(R.string.txt_help_rules));
        pagerAdapter.addFragment(new HelpFaqFragment(), getString(R.string.txt_help_faq));

        // An offscreen limit equal to the page count (4) keeps every help page alive while
        // switching tabs.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        MatchUtils.setupPrimaryTabs(activity, tabLayout, pagerAdapter.getTitles());
        // Tab 0 is highlighted to match the starting page; the listener below moves the highlight
        // on each page change.
        MatchUtils.colorTabTitles(activity, tabLayout, 0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // highlights the tab of the shown page and shows the ad again
            @Override
            public void onPageSelected(int position) {
                MatchUtils.colorTabTitles(activity, tabLayout, position);
                // Every page change makes the ad container visible again, whatever its visibility
                // was before.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });


    }

    @Override
    public void onPause() {
        // Pauses the ad view before the superclass pause and resumes it after the superclass
        // resume, mirroring the lifecycle order.
        if (adHelper != null) {
            adHelper.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.resume();
        }
    }
}
