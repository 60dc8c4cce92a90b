/*
 * Launch screen that, when a network is available, makes sure three base URLs are stored, fetching
 * them once from the Firebase Realtime Database node "mysport" when any is missing or a refresh is
 * flagged, and then routes the user onward. openNextScreen connects the app socket, waits two
 * seconds and picks the next activity from the setup flag, the login state and a league-update
 * flag, in the set-up branch after any due interstitial. With no network, a cancelled read or an
 * empty node, it only shows a toast and stays on the splash.
 */
package com.landenex.mysport.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.landenex.mysport.MySportApp;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.FireBDataModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import api.SportApi;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.ui.FavouriteBaseActivity;

import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.UserSession;

public class SplashAct extends FavouriteBaseActivity {

    public void logExtras(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        for (String key : bundle.keySet()) {
            new StringBuilder().append(key).append(" ").append(String.valueOf(bundle.get(key)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onBeforeCreate();
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; the platform throws if content was
        // already added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.landenex.mysport",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        if (SportApi.isNetworkAvailable(this)) {
            //fetch base url
            boolean updateBaseUrl = AppPreferences.getInstance().getBoolean("updateBaseUrl", true);
            String baseUrl = AppPreferences.getInstance().getString("base", "");
            String baseUrlEnd = AppPreferences.getInstance().getString("baseend", "");
            String newsRssFeedUrl = AppPreferences.getInstance().getString("nURL", "");
            if (updateBaseUrl || baseUrl.isEmpty() || baseUrlEnd.isEmpty() || newsRssFeedUrl.isEmpty()) {
                //fetching from firebase
                FirebaseDatabase.getInstance().getReference()
                        .child("mysport")
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onCancelled(final DatabaseError databaseError) {
                                Toast.makeText(activity, "" + getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onDataChange(final DataSnapshot dataSnapshot) {
                                final FireBDataModel fireBDataModel = dataSnapshot.getValue(FireBDataModel.class);
                                // The snapshot maps to null when the node holds no data. Then
                                // nothing is written and the user stays on the splash with a
                                // toast.
                                if (fireBDataModel != null) {
                                    AppPreferences.getInstance().putString("base", fireBDataModel.getBASE_URL());
                                    AppPreferences.getInstance().putString("baseend", fireBDataModel.getSUB_URL());
                                    AppPreferences.getInstance().putString("nURL", fireBDataModel.getNEWS_RSS_FEED_URL());
                                    // The refresh flag is cleared only after all three URLs are
                                    // written, so a failed read is retried on the next launch.
                                    AppPreferences.getInstance().putBoolean("updateBaseUrl",false);
                                    openNextScreen();
                                } else {
                                    Toast.makeText(activity, "" + getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


            } else {
                openNextScreen();
            }
        } else {
            Toast.makeText(activity, "" + getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        logExtras(intent.getExtras());
    }

    public void openNextScreen() {
        MySportApp.getInstance().connectSocket(this);
        // Set to 1 on every path that reaches the next screen.
        AppPreferences.getInstance().putInt("isShowRateDialog", 1);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                int isSetupped = AppPreferences.getInstance().getInt("isSetupped", 0);

                // A setup flag of 0 sends the user to setup: FirstScreenActivity when not logged
                // in, otherwise OnBoardingPreferenceActivity, with no interstitial in this branch.
                if (isSetupped == 0) {
                    Intent intent;
                    if (!UserSession.isLoggedIn()) {
                        intent = new Intent(SplashAct.this, FirstScreenActivity.class);
                    } else {
                        intent = new Intent(SplashAct.this, OnBoardingPreferenceActivity.class);
                    }
                    startActivity(intent);
                    finish();
                } else {

                    InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MAIN_ACTIVITY_VIEW, new InterstitialAds.AdCallback() {
                        @Override
                        public void onFinished() {
                            Intent intent;
                            boolean updateleague = AppPreferences.getInstance().getBoolean("updateLeagues", false);
                            // A stored updateLeagues flag sends the user to
                            // CompetitionUpdateActivity instead of the main screen.
                            if (updateleague) {
                                intent = new Intent(SplashAct.this, CompetitionUpdateActivity.class);
                            } else {
                                intent = new Intent(SplashAct.this, MainSidebarActivity.class);
                            }
                            // Any extras that launched the splash are passed on to the next
                            // screen.
                            if (getIntent() != null && getIntent().getExtras() != null) {
                                intent.putExtras(getIntent().getExtras());
                            }
                            startActivity(intent);
                            // Finishing removes the splash from the back stack, so back does not
                            // return to it.
                            finish();
                        }
                    });

                }
            }
        }, 2000);

    }
}
