/*
 * Runs a four-page onboarding flow. A pager holds language, league, team and notification
 * fragments in that order, a circle indicator tracks the current page, and a Next button walks
 * through the pages. Each time a page is selected, the activity shows one shared, non-cancelable
 * progress dialog and asks a fragment to save or sync. Only in that fragment's callback does it
 * update the Skip and Next buttons for the new page. Skip stores the first five cached leagues as
 * favourites and writes default notification flags, then opens the main screen and closes this
 * one.
 */
package com.landenex.mysport.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.helper.MyTextView;

import app.ui.adapters.TabsPagerAdapter;
import api.SportApi;
import app.fragment.LanguageFragment;
import app.fragment.LeagueFragment;
import app.fragment.NotificationFragment;
import app.fragment.OnboardingTeamFragment;
import app.ui.FavouriteBaseActivity;
import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.LeagueCache;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class OnBoardingPreferenceActivity extends FavouriteBaseActivity {

    /**
     * Static, so it outlives this instance; each onCreate overwrites it with the pager from the
     * new layout.
     */
    public static ViewPager onboardingPager;
    CircleIndicator indicator;
    MyTextView skipButton;
    MyTextView nextButton;
    /**
     * Page 0 of the pager; the Next button calls its submitLanguage before moving on.
     */
    LanguageFragment leagueFragment;
    /**
     * Page 1; its saveSelection runs whenever any page other than page 3 becomes selected.
     */
    LeagueFragment teamFragment;
    /**
     * Page 2; it syncs favourite teams when page 3 is selected, and it receives forwarded activity
     * results.
     */
    OnboardingTeamFragment notificationFragment;
    /**
     * Page 3; on this page the Next button calls its submitLevel.
     */
    NotificationFragment summaryFragment;

    private ArrayList<Fragment> fragments;
    private TabsPagerAdapter pagerAdapter;
    public ProgressBar progressBar;

    /**
     * Created the first time a page is selected and reused for every later save or sync, so the
     * same dialog object is shown and dismissed each time.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(com.landenex.mysport.R.layout.activity_on_boarding);
        // Initialize ViewPager
        onboardingPager = findViewById(com.landenex.mysport.R.id.viewPager);
        // With four pages, a limit of 4 keeps every fragment alive while swiping, so the fragments
        // called from the page listener and buttons are not torn down.
        onboardingPager.setOffscreenPageLimit(4);
        indicator = findViewById(com.landenex.mysport.R.id.indicatorSignUpDetail);
        progressBar = findViewById(com.landenex.mysport.R.id.progressbar);
        skipButton = findViewById(com.landenex.mysport.R.id.tv_skip_all_settings);
        // Hidden at start; only updateNavigationButtons shows it again, for pages 1 and 2.
        skipButton.setVisibility(View.GONE);
        nextButton = findViewById(com.landenex.mysport.R.id.tv_next);

        // Create fragments
        leagueFragment = new LanguageFragment();
        teamFragment = new LeagueFragment();
        notificationFragment = new OnboardingTeamFragment();
        summaryFragment = new NotificationFragment();

        // Add fragments to list
        fragments = new ArrayList<>();
        fragments.add(leagueFragment);
        fragments.add(teamFragment);
        fragments.add(notificationFragment);
        fragments.add(summaryFragment);

        // Initialize PagerAdapter
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments, new String[]{"", "", "", ""});
        onboardingPager.setAdapter(pagerAdapter);

        // Bound after setAdapter because the indicator takes its dot count from the pager's
        // adapter.
        indicator.setViewPager(onboardingPager);


        onboardingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Save the league selection unless the last page was selected
                if (position != 3) {
                    // If teamFragment were null, pages 0 to 2 would fall through both branches and
                    // the buttons would keep their previous state.
                    if (teamFragment != null) {
                        // show progressbar
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(OnBoardingPreferenceActivity.this);
                        }
                        progressDialog.setMessage(getString(com.landenex.mysport.R.string.txt_please_wait));
                        progressDialog.setCancelable(false);
                        // The isShowing check stops a second show when pages change before the
                        // previous save has answered.
                        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                        // Success and failure are handled the same way: the dialog closes and the
                        // buttons update for the position captured here, so a failed save does not
                        // block moving on.
                        teamFragment.saveSelection(new PrefrencesSaveListener() {
                            @Override
                            public void onSuccess() {
                                // dismiss progress
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                updateNavigationButtons(position);
                            }

                            @Override
                            public void onFailed() {
                                // dismiss progress
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                updateNavigationButtons(position);
                            }
                        });
                        return;
                    }
                }
                // Sync favourite teams when the last page, after the teams page, is selected
                if (position == 3) {
                    if (notificationFragment != null) {
                        // show progressbar
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(OnBoardingPreferenceActivity.this);
                        }
                        progressDialog.setMessage(getString(com.landenex.mysport.R.string.txt_please_wait));
                        progressDialog.setCancelable(false);
                        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
                            progressDialog.show();
                        }

                        // Both callbacks again only close the dialog and set the buttons, which on
                        // this page means Done and no Skip.
                        notificationFragment.syncFavouriteTeams(OnBoardingPreferenceActivity.this, new PrefrencesSaveListener() {
                            @Override
                            public void onSuccess() {
                                // dismiss progress
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                updateNavigationButtons(position);
                            }

                            @Override
                            public void onFailed() {
                                // dismiss progress
                                if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                updateNavigationButtons(position);
                            }
                        });
                    }
                }
            }
        });

        // Set Next button click listener
        nextButton.setOnClickListener(view -> {

            // Page 0 submits the language before moving on, and pages 1 and 2 only move. The
            // league save itself happens in onPageSelected when the new page appears.
            if (onboardingPager.getCurrentItem() == 0) {
                // On the first onboarding screen: submit selected language and move to the second screen
                if (leagueFragment != null) {
                    leagueFragment.submitLanguage(activity);
                }
                goToPage(1);
            } else if (onboardingPager.getCurrentItem() == 1) {
                // On the second onboarding screen: move to the third screen
                goToPage(2);
            } else if (onboardingPager.getCurrentItem() == 2) {
                // On the third onboarding screen: move to the last screen
                goToPage(3);
            } else if (onboardingPager.getCurrentItem() == 3) {
                // On the last screen: submit level
                if (summaryFragment != null) {
                    // On the last page Next does not navigate; it only submits the level.
                    summaryFragment.submitLevel();
                }
            }
        });

        // Set Skip button click listener
        skipButton.setOnClickListener(view -> {
            // Skip bypasses the remaining pages and goes straight to finishOnboarding.
            finishOnboarding(activity);
        });

        // Check for network availability
        if (!SportApi.isNetworkAvailable(this)) {
            // Next stays hidden from here on because nothing below makes it visible again. Skip
            // can still reappear through updateNavigationButtons on pages 1 and 2.
            nextButton.setVisibility(View.GONE);
            skipButton.setVisibility(View.GONE);
        }
    }


    /**
     * Called only from save or sync callbacks, so the buttons trail the page until the fragment
     * answers. Example: reaching page 3 hides Skip and sets Next to Done; going back to page 1
     * shows Skip and sets Next to Next. Page 0 only hides Skip and leaves Next's text unchanged.
     */
    private void updateNavigationButtons(int position) {
        // Update skip and next buttons based on current position
        if (position == 0) {
            // On the first onboarding screen: hide skip button
            skipButton.setVisibility(View.GONE);
        } else if (position == 3) {
            // On the last onboarding screen: hide skip button and show 'Done' text
            skipButton.setVisibility(View.GONE);
            nextButton.setText(getString(com.landenex.mysport.R.string.txt_done));
        } else {
            // On other screens: show both skip and 'Next' buttons
            skipButton.setVisibility(View.VISIBLE);
            nextButton.setText(getString(com.landenex.mysport.R.string.txt_next));
        }
    }

    // Method to navigate to a specific page by position
    public void goToPage(int pageIndex) {
        // Triggers onPageSelected, and with it the dialog and save, unless pageIndex is already
        // the current page.
        onboardingPager.setCurrentItem(pageIndex);
    }

    // Method to finish onboarding and start MainSidebarActivity
    public void finishOnboarding(Activity activity) {
        // The stores are built from this activity; the activity parameter is used only for the
        // wait toasts.
        FavoriteLeaguesStore favoriteLeaguesStore = new FavoriteLeaguesStore(this);
        LeagueCache leagueCache = new LeagueCache(this);

        List<LeagueData> populars = leagueCache.getCachedLeagues();

        // A null cache means no leagues are stored yet, so the user is asked to wait and stays on
        // onboarding.
        if (populars != null) {
            // Clear the stored favourite leagues list
            List<LeagueData> leagueDataList = favoriteLeaguesStore.getLeagues();
            // The list from getLeagues is emptied and refilled with the new favourites before it
            // is passed to saveLeagues.
            leagueDataList.clear();

            // Needs six or more cached leagues; with exactly five, the else branch shows the wait
            // toast. With 12 cached, indices 0 to 4 become favourites.
            if (populars.size() > 5) {
                // Add the first 5 popular leagues to favorites
                for (int i = 0; i < 5; i++) {
                    leagueDataList.add(populars.get(i));
                }

                // Both callbacks are empty, so the flow goes on to the main screen without waiting
                // for the save result.
                favoriteLeaguesStore.saveLeagues(leagueDataList, new PrefrencesSaveListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed() {
                    }
                });

                // Set default notification preferences
                AppPreferences.getInstance().putInt("isNotificationEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiMatchStartEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiMatchReminderEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiMatchLineupSetEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiHalfTimeEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiMatchResultEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiGoalEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiYellowCardEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiRedCardEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiYellowRedCardEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiPenMissEnabled", 0);

                // Move to the main sidebar activity
                Intent intent = new Intent(OnBoardingPreferenceActivity.this, MainSidebarActivity.class);
                // NEW_TASK with CLEAR_TOP starts the main screen and clears activities above an
                // existing instance of it; finish() then removes onboarding so Back does not
                // return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

            } else {
                // Ask the user to wait
                Toast.makeText(activity, activity.getString(com.landenex.mysport.R.string.txt_wait), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Ask the user to wait
            Toast.makeText(activity, activity.getString(com.landenex.mysport.R.string.txt_wait), Toast.LENGTH_SHORT).show();
        }
    }


    // method to notify fragment when activityresult recieved
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 666 is forwarded, and only to the teams page at index 2.
        if (requestCode == 666) {
            // Index 2 is the OnboardingTeamFragment added third in onCreate; results with any
            // other request code are not passed on anywhere here.
            fragments.get(2).onActivityResult(requestCode, resultCode, data);
        }
    }
}
