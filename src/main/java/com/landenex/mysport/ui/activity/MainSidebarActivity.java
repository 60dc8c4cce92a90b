/*
 * Runs the app's main screen. It holds a drawer with a sidebar list and a settings footer, a
 * toolbar with a date strip and a live-match toggle, a four-page tab pager, and a frame that shows
 * Favourites in place of the pager. Sidebar taps go through showTabContent, which maps a sidebar
 * index to a pager page or to the frame. Page changes go through onFragmentSelected, which sets
 * the toolbar widgets, the title and the highlighted sidebar row. Dates from the strip, the picker
 * and the today button are kept in selectedDate and sent out as a "refreshSelectedDateList"
 * broadcast. Socket broadcasts are forwarded to the Matches page, and a Facebook login is
 * exchanged with the backend for a session before the profile header is redrawn.
 */
package com.landenex.mysport.ui.activity;

import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import app.ui.adapters.SidebarAdapter;
import app.ui.adapters.TabPagerAdapter2;

import api.SportApi;

import app.ui.FavouriteBaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.MySportApp;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.UserFBLogin;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SampleItem;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.helper.homeCalendar.HorizontalExpCalendar;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import app.fragment.FavoriteSidebarFragment;
import app.fragment.LeagueListFragment;
import app.fragment.MatchesFragment;
import app.fragment.PredictorFragment;
import app.fragment.SidebarNewsFragment;
import app.fragment.VideosFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.json.JSONObject;

import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.MatchUtils;
import app.util.UserSession;

/**
 * Drawer screen hosting a four-page pager, a sidebar list and a favourites frame. Pager order is
 * fixed in setupViewPager: 0 Matches, 1 News, 2 Leagues, 3 Predictor. Every page cast in this
 * class depends on that order.
 */
public class MainSidebarActivity extends FavouriteBaseActivity {
    /**
     * Set in setupViewPager during onCreate. Every instantiateItem call below checks it for null
     * first, because it is the only way this class reaches the live page fragments.
     */
    TabPagerAdapter2 pagerAdapter;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Banner whose visibility follows the current page: it is hidden on News and shown on every
     * other page. Each use checks it for null.
     */
    private AdView socketClient;

    public RelativeLayout settingsRow;
    private Switch darkModeSwitch;
    /**
     * Cached copy of the stored "isNightModeDarkTheme" flag, refreshed by syncNightModeSwitch.
     * onActivityResult compares it with the Settings result to decide whether the activity must be
     * recreated.
     */
    private boolean darkModeEnabled;

    private AppCompatImageView appLogo;
    private MyTextView titleText, userNameText, viewProfileText;
    private CircleImageView profileImage;

    /**
     * Both arrays are indexed by sidebar position (News, Matches, Leagues, Favourites, Predictor).
     * onCreate reads index i of each for string-array row i, so the arrays must keep at least as
     * many entries as sidebar_menu_list.
     */
    private int[] sidebarIcons = {R.drawable.ic_sidebar_news_default, R.drawable.ic_sidebar_matche_default, R.drawable.ic_sidebar_competition_default, R.drawable.ic_heart_empty_gray, R.drawable.ic_sidebar_epl_predictor_default};
    private int[] sidebarIconsSelected = {R.drawable.ic_sidebar_news_filled, R.drawable.ic_sidebar_matche_filled, R.drawable.ic_sidebar_competition_filled, R.drawable.ic_heart_filled_yellow, R.drawable.ic_sidebar_epl_predictor_filled};
    /**
     * Holds the selection state of each sidebar row. onFragmentSelected marks one row, or none for
     * an unknown fragment. onBackPressed and onActivityResult read row 3 to tell whether
     * Favourites is on screen.
     */
    private ArrayList<SampleItem> sidebarItems = new ArrayList<>();
    private SidebarAdapter sidebarAdapter;

    private CallbackManager fbCallbackManager;
    private LoginButton loginButton;
    /**
     * Set by the first back press at the root and cleared by a delayed runnable two seconds later.
     * A second press inside that window finishes the activity.
     */
    private boolean exitPending = false;

    public RelativeLayout liveMatchButton;
    private View liveMatchDot;
    private AppCompatImageView liveMatchIcon;
    private AppCompatImageView goTodayButton;
    public HorizontalExpCalendar calendar;
    private Calendar selectedDate = Calendar.getInstance();
    public RelativeLayout showCaseLayout;
    private TextView showcaseText;
    private TextView okShowcaseText;
    private View showcaseTimezone;
    /**
     * Set in onCreate when the launch intent carries "videoNotification", and exposed through the
     * getter and setter so other screens can read or clear it.
     */
    private boolean fromVideoNotification = false;
    LinearLayoutCompat adView;

    /**
     * Registered in onResume for the "socketDataRetrive" action and unregistered in onPause, so
     * socket messages only reach the Matches page while this screen is in the foreground. Intents
     * without a "socketResponse" extra are ignored.
     */
    public BroadcastReceiver socketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.hasExtra("socketResponse"))
                    onSocketData(intent.getStringExtra("socketResponse"));
            }
        }
    };

    /**
     * Uses the icon's tag as an on/off flag. A tag of 0 turns live mode on: tag 1, a green dot,
     * and a broadcast with showLiveMatches true. Any other tag, including none, broadcasts false
     * and resets the tag to 0.
     */
    public View.OnClickListener liveMatchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (liveMatchIcon.getTag() != null && ((Integer) liveMatchIcon.getTag()).intValue() == 0) {
                liveMatchIcon.setTag(1);
                liveMatchDot.setBackgroundResource(R.drawable.shape_circle_green_primarycolor_border);
                sendBroadcast(new Intent("refreshSelectedDateList").putExtra("showLiveMatches", true));
                return;
            } else {
                sendBroadcast(new Intent("refreshSelectedDateList").putExtra("showLiveMatches", false));
                resetLiveMatchButton();
                return;
            }
        }
    };

    /**
     * Sets the toolbar month label from the timestamp, then tells listening lists to reload. Every
     * caller passes a year-month-day string such as year-3-7, not a weekday name.
     */
    private void showSelectedDate(String dayOfWeek, long dateStamp) {
        String monthName = new SimpleDateFormat("MMM").format(dateStamp);
        ((MyTextView) findViewById(R.id.tvCalendarMonthName)).setText(monthName);
        sendBroadcast(new Intent("refreshSelectedDateList").putExtra("selectedDate", dayOfWeek));
    }

    /**
     * Looks up the drawer each time and skips the call if the layout has no drawer_layout view.
     */
    private void closeDrawer() {
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(8388611);
        }
    }

    /**
     * Sends the Facebook access token to the backend. Only a parsed SUCCESS that carries a data
     * object changes anything; FAILURE shows a toast, and every other result is dropped silently.
     */
    private void fetchUserProfile(String fbAccessToken) {
        SportApi.authenticateUser(R.string.connection_error, activity, fbAccessToken, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Logs the full JSON response, including the user's name, email and picture, under
                // a warning tag.
                Log.w("****RESPONSE****", response.toString());
                switch (ResultParser.parseNewResponse(response).getSuccess()) {
                    case ResultParser.FAILURE:
                        Toast.makeText(MainSidebarActivity.this, "Something wen`t wrong, Please try again...", Toast.LENGTH_SHORT).show();
                        return;
                    case ResultParser.SUCCESS:
                        UserFBLogin mFbLogin = new Gson().fromJson(response.toString(), UserFBLogin.class);
                        if (mFbLogin.getData() != null) {
                            UserSession.setLoggedIn(true);
                            UserSession.setUserId(mFbLogin.getData().getId());
                            UserSession.setUserName(mFbLogin.getData().getName());
                            UserSession.setUserEmail(mFbLogin.getData().getEmail());
                            String pic = mFbLogin.getData().getPic();
                            // A picture value that is null or already starts with "http" is stored
                            // as is. Any other value is treated as a relative path and prefixed
                            // with the service's base address.
                            UserSession.setUserPic(pic == null || pic.startsWith("http") ? mFbLogin.getData().getPic() : "https://app.scoreboard.example/" + mFbLogin.getData().getPic());
                            UserSession.setEmailVerified(mFbLogin.getData().getEmailVerified());
                            // The session fields are written before updateProfileView runs,
                            // because that method reads them back from UserSession to draw the
                            // drawer header.
                            fetchFavouriteData(mFbLogin.getData().getFavComp(), mFbLogin.getData().getFavTeams());
                            updateProfileView();
                            if (pagerAdapter != null)
                                ((PredictorFragment) pagerAdapter.instantiateItem(viewPager, 3)).checkLoginState();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Scrolls the date strip to selDate, then sets the today button's visibility from whether
     * selDate falls on today's date.
     */
    private void updateCalendar(Calendar selDate) {
        calendar.scrollToDate(selDate);
        goTodayButton.setVisibility(isSameDay(selDate) ? 8 : 0);
    }

    /**
     * Hashes every signing signature of the installed package with SHA and Base64-encodes the
     * result. Any failure, including a missing digest algorithm, is only logged.
     */
    public static void printHashKey(Context pContext) {
        try {
            // The signature hash is computed but not written anywhere
            for (Signature signature : pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), 64).signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), 0));
                new StringBuilder().append("printHashKey() Hash Key: ").append(hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("TAG", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("TAG", "printHashKey()", e);
        }
    }

    /**
     * Sidebar and pager indexes differ. For example, sidebar 0 (News) opens pager page 1, sidebar
     * 1 (Matches) opens page 0, and sidebar 4 (Predictor) opens page 3.
     */
    private void showTabContent(int index) {
        // Favourites is shown in the content frame, the other entries in the pager
        boolean showPager = true;
        switch (index) {
            case 0:
                viewPager.setCurrentItem(1);
                break;
            case 1:
                viewPager.setCurrentItem(0);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
            case 3:
                FavoriteSidebarFragment sidebarFragment = new FavoriteSidebarFragment();
                String tag = FavoriteSidebarFragment.class.getName();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                findViewById(R.id.viewpager).setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                // The Favourites fragment is pushed onto the back stack under its class name, so
                // each tap on the row adds a new entry.
                transaction.replace(R.id.content_frame_fragment, sidebarFragment).addToBackStack(tag).commit();
                // Called directly because opening the frame changes no pager page, so
                // onPageSelected would not fire for it.
                onFragmentSelected(sidebarFragment);
                showPager = false;
                break;
            case 4:
                viewPager.setCurrentItem(3);
                break;
            default:
                showPager = false;
                break;
        }
        // Also hides the content frame, so a Favourites screen left open is covered when the user
        // picks any pager entry.
        if (showPager) {
            findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.GONE);
        }

        // Index 0 here is the sidebar News entry, which matches the pager-page-1 check in
        // onFragmentSelected.
        if (index == 0 && socketClient != null) {
            socketClient.setVisibility(View.GONE);
        } else if (socketClient != null) {
            socketClient.setVisibility(View.VISIBLE);
        }

        closeDrawer();
    }

    /**
     * Takes a pager index, not a sidebar index. For example, tabIndex 2 shows the filled
     * competition icon on tab 2 and default icons on the other three.
     */
    private void updateTabIcons(int tabIndex) {
        setTabView(tabLayout.getTabAt(0).getCustomView(), tabIndex == 0 ? R.drawable.ic_sidebar_matche_filled : R.drawable.ic_sidebar_matche_default, getString(R.string.txt_matches));
        setTabView(tabLayout.getTabAt(1).getCustomView(), tabIndex == 1 ? R.drawable.ic_sidebar_news_filled : R.drawable.ic_sidebar_news_default, getString(R.string.txt_news));
        setTabView(tabLayout.getTabAt(2).getCustomView(), tabIndex == 2 ? R.drawable.ic_sidebar_competition_filled : R.drawable.ic_sidebar_competition_default, getString(R.string.txt_competition));
        setTabView(tabLayout.getTabAt(3).getCustomView(), tabIndex == 3 ? R.drawable.ic_sidebar_epl_predictor_filled : R.drawable.ic_sidebar_epl_predictor_default, "EPL GAME");
    }

    /**
     * Calling setChecked here also fires the switch's change listener. That listener sees
     * isPressed false and only calls this method again, which leaves the switch state as it is.
     */
    private void syncNightModeSwitch() {
        darkModeEnabled = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        if (darkModeEnabled) {
            darkModeSwitch.setChecked(true);
        } else {
            darkModeSwitch.setChecked(false);
        }
    }

    /**
     * Must run after tabLayout.setupWithViewPager, which creates the four tabs from the adapter.
     * Before that, getTabAt returns null.
     */
    private void setTabTitles() {
        tabLayout.getTabAt(0).setCustomView(createTabView(R.drawable.ic_sidebar_matche_default, "MATCHES"));
        tabLayout.getTabAt(1).setCustomView(createTabView(R.drawable.ic_sidebar_news_default, "NEWS"));
        tabLayout.getTabAt(2).setCustomView(createTabView(R.drawable.ic_sidebar_competition_default, "LEAGUES"));
        tabLayout.getTabAt(3).setCustomView(createTabView(R.drawable.ic_sidebar_epl_predictor_default, "EPL GAME"));
    }

    /**
     * Pages are added in the fixed order Matches, News, Leagues, Predictor. onPageSelected passes
     * the adapter's item for the new position to onFragmentSelected, so the toolbar follows swipes
     * as well as sidebar taps.
     */
    private void setupViewPager(ViewPager mViewPager) {
        pagerAdapter = new TabPagerAdapter2(getSupportFragmentManager());
        pagerAdapter.addFragment(new MatchesFragment(), getString(R.string.txt_matches));
        pagerAdapter.addFragment(new SidebarNewsFragment(), getString(R.string.txt_news));
        pagerAdapter.addFragment(new LeagueListFragment(), getString(R.string.txt_competition));
        pagerAdapter.addFragment(new PredictorFragment(), "EPL GAME");
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null) {
                    onFragmentSelected(pagerAdapter.getItem(position));
                }
                updateTabIcons(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The limit equals the page count (4), so every page stays alive off screen. The
        // instantiateItem casts to Matches and Predictor rely on those fragments existing.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
    }

    private void onVersionUpgrade() {
    }

    /**
     * The picker always opens on today's date, not on selectedDate. The local calendar shadows the
     * field of the same name, and the chosen date is handed to onDatePicked.
     */
    private void showDatePicker() {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, R.style.DatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                onDatePicked(year, month, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    /**
     * The icon's tag must already hold an Integer, as resetLiveMatchButton sets in onCreate. The
     * fade loop only starts when asked and live mode is off; otherwise any running animation on
     * the dot is cleared.
     */
    public void animateLiveDot(boolean enableAnim) {
        if (enableAnim && ((Integer) liveMatchIcon.getTag()) == 0) {
            Animation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setStartOffset(20);
            animation.setRepeatMode(2);
            animation.setRepeatCount(-1);
            liveMatchDot.setBackgroundResource(R.drawable.shape_circle_green_primarycolor_border);
            liveMatchDot.clearAnimation();
            liveMatchDot.startAnimation(animation);
            return;
        }
        liveMatchDot.clearAnimation();
    }

    /**
     * Cancels one fixed notification id on this screen's start and swallows any exception from the
     * lookup or the cancel.
     */
    public void cancelNotification(Context ctx) {
        try {
            ((NotificationManager) ctx.getSystemService("notification")).cancel(1111);
        } catch (Exception e) {
        }
    }

    /**
     * Returns the toggle to its off state. liveMatchClickListener and animateLiveDot both read the
     * 0 tag set here.
     */
    public void resetLiveMatchButton() {
        liveMatchIcon.setTag(0);
        liveMatchDot.setBackgroundResource(R.drawable.shape_circle_white_black_border);
    }

    /**
     * Does nothing once toggleShowcase(false) has stored the "showDateFilterShowCase" flag.
     * Otherwise it reveals the hint layout after a 500 ms delay.
     */
    protected void showDateFilterShowcase() {
        if (!AppPreferences.getInstance().getBoolean("showDateFilterShowCase", false)) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    showCaseLayout.setVisibility(View.VISIBLE);
                    toggleShowcase(true);
                }
            }, 500);
        }
    }

    /**
     * Showing fades in the hint texts and layout over 400 ms, and zooms the timezone marker in 150
     * ms later. Hiding zooms the marker out and fades the layout 100 ms later, then hides the
     * views and stores the flag so the hint never returns.
     */
    public void toggleShowcase(boolean show) {
        Animation.AnimationListener animListener;
        Animation fadeAnim;
        if (show) {
            fadeAnim = AnimationUtils.loadAnimation(this, 17432576);
            Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_in);
            fadeAnim.setDuration(400);
            zoomAnim.setDuration(400);
            zoomAnim.setStartOffset(150);
            okShowcaseText.startAnimation(fadeAnim);
            showcaseText.startAnimation(fadeAnim);
            showCaseLayout.startAnimation(fadeAnim);
            showcaseTimezone.startAnimation(zoomAnim);
            showcaseTimezone.setVisibility(View.VISIBLE);
            animListener = new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    showCaseLayout.setVisibility(View.VISIBLE);
                    showcaseText.setVisibility(View.VISIBLE);
                    okShowcaseText.setVisibility(View.VISIBLE);
                }
            };
        } else {
            fadeAnim = AnimationUtils.loadAnimation(this, 17432577);
            Animation zoomAnim2 = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_out);
            fadeAnim.setDuration(400);
            zoomAnim2.setDuration(400);
            fadeAnim.setStartOffset(100);
            showcaseTimezone.startAnimation(zoomAnim2);
            showCaseLayout.startAnimation(fadeAnim);
            animListener = new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    showCaseLayout.setVisibility(View.GONE);
                    showcaseText.setVisibility(View.GONE);
                    okShowcaseText.setVisibility(View.GONE);
                    AppPreferences.getInstance().putBoolean("showDateFilterShowCase", true);
                    showCaseLayout.setVisibility(View.GONE);
                }
            };
        }
        // The listener is attached right after startAnimation, before the next frame is drawn, so
        // it still receives onAnimationEnd.
        fadeAnim.setAnimationListener(animListener);
    }

    /**
     * Applies the dot animation first, then the dot's visibility. If visible is false, the dot is
     * gone even while its animation is set.
     */
    public void setLiveMatchVisible(boolean animate, boolean visible) {
        animateLiveDot(animate);
        liveMatchDot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the adapter's fragment for page 3, the Predictor page, or null before setupViewPager
     * has run.
     */
    public Fragment getEplFragment() {
        if (pagerAdapter != null) {
            return (Fragment) pagerAdapter.instantiateItem(viewPager, 3);
        }
        return null;
    }

    /**
     * Resets selectedDate to now. Calendar months are zero-based, so a month index of 2 is sent as
     * 3 in the date string.
     */
    public void goToToday() {
        selectedDate = Calendar.getInstance();
        updateCalendar(selectedDate);
        showSelectedDate(selectedDate.get(Calendar.YEAR) + "-" + (selectedDate.get(Calendar.MONTH) + 1) + "-" + selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.getTimeInMillis());
    }

    /**
     * Page 0 is the Matches page in the fixed pager order, so every socket message is parsed
     * there.
     */
    public void onSocketData(String socketServiceMessage) {
        if (pagerAdapter != null) {
            MatchesFragment matchesFragment = (MatchesFragment) pagerAdapter.instantiateItem(viewPager, 0);
            matchesFragment.parseSocketEvent(socketServiceMessage);
        }
    }

    /**
     * Inflates with a null parent, so the layout's root parameters are dropped and the TabLayout
     * sizes the view when it is attached.
     */
    public View createTabView(int icon, String tabName) {
        View tabView = LayoutInflater.from(MainSidebarActivity.this).inflate(R.layout.custom_home_tabs, null);
        ImageView tabImage = (ImageView) tabView.findViewById(R.id.ivTabIcon);
        MyTextView tabText = (MyTextView) tabView.findViewById(R.id.tvTabText);
        tabImage.setImageDrawable(ContextCompat.getDrawable(MainSidebarActivity.this, icon));
        tabText.setText(tabName);
        return tabView;
    }

    /**
     * Updates a tab view that already exists in place rather than inflating a new one, so
     * updateTabIcons can run on every page change.
     */
    public View setTabView(View tabView, int icon, String tabName) {
        ImageView tabImage = (ImageView) tabView.findViewById(R.id.ivTabIcon);
        MyTextView tabText = (MyTextView) tabView.findViewById(R.id.tvTabText);
        tabImage.setImageDrawable(ContextCompat.getDrawable(MainSidebarActivity.this, icon));
        tabText.setText(tabName);
        return tabView;
    }

    /**
     * The position set here is a sidebar index (Matches 1, News 0, Leagues 2, Favourites 3,
     * Predictor 4). It decides which row is highlighted; -1, for an unknown fragment, highlights
     * none.
     */
    public void onFragmentSelected(Fragment screenFragment) {
        int position = -1;
        // Stays empty for Matches and unknown fragments, which makes setTitle show the logo
        // instead of text.
        String title = "";
        if (screenFragment instanceof MatchesFragment) {
            position = 1;
            liveMatchButton.setVisibility(View.VISIBLE);
            calendar.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_help).setVisibility(View.GONE);
            setDateFilterVisible(true);
            findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.GONE);
        } else if (screenFragment instanceof SidebarNewsFragment) {
            position = 0;
            title = getString(R.string.txt_news);
            liveMatchButton.setVisibility(View.GONE);
            calendar.setVisibility(View.GONE);
            findViewById(R.id.txt_help).setVisibility(View.GONE);
            setDateFilterVisible(false);
            findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.GONE);
        } else if (screenFragment instanceof LeagueListFragment) {
            position = 2;
            title = getString(R.string.txt_competition);
            liveMatchButton.setVisibility(View.GONE);
            calendar.setVisibility(View.GONE);
            findViewById(R.id.txt_help).setVisibility(View.GONE);
            setDateFilterVisible(false);
            findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.GONE);
        } else if (screenFragment instanceof FavoriteSidebarFragment) {
            position = 3;
            title = getString(R.string.txt_favourites);
            liveMatchButton.setVisibility(View.GONE);
            calendar.setVisibility(View.GONE);
            findViewById(R.id.txt_help).setVisibility(View.GONE);
            setDateFilterVisible(false);
            findViewById(R.id.viewpager).setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.VISIBLE);
        } else if (screenFragment instanceof PredictorFragment) {
            position = 4;
            title = getString(R.string.txt_epl_prediction);
            liveMatchButton.setVisibility(View.GONE);
            calendar.setVisibility(View.GONE);
            findViewById(R.id.txt_help).setVisibility(View.VISIBLE);

            setDateFilterVisible(false);
            findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.GONE);
        } else {
            liveMatchButton.setVisibility(View.GONE);
            calendar.setVisibility(View.GONE);
            findViewById(R.id.txt_help).setVisibility(View.GONE);
            setDateFilterVisible(false);
            findViewById(R.id.viewpager).setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
            findViewById(R.id.content_frame_fragment).setVisibility(View.GONE);
        }

        // Pager page 1 is News, so the banner is hidden only while News is the current page, even
        // when the Favourites frame covers the pager.
        if (viewPager.getCurrentItem() == 1 && socketClient != null) {
            socketClient.setVisibility(View.GONE);
        } else if (socketClient != null) {
            socketClient.setVisibility(View.VISIBLE);
        }

        setTitle(title);
        // Selects only the row at position and clears every other row, then redraws the list.
        for (int i = 0; i < sidebarItems.size(); i++) {
            sidebarItems.get(i).setSelected(i == position);
        }
        sidebarAdapter.notifyDataSetChanged();
    }

    /**
     * Compares the given day with the current time. The year and day-of-year checks are what
     * separate dates, so the hour of the given calendar plays no part.
     */
    public boolean isSameDay(Calendar calendar) {
        Calendar tempCalendar = Calendar.getInstance();
        return tempCalendar.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && tempCalendar.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) && tempCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR);
    }

    public boolean isFromVideoNotification() {
        return fromVideoNotification;
    }

    /**
     * An empty or null title shows the logo. The title uses INVISIBLE rather than GONE so it keeps
     * its space in the toolbar.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            appLogo.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.INVISIBLE);
            return;
        }
        appLogo.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
    }

    /**
     * Both branches leave the button visible. Only the click listener and the icon tint, white for
     * enabled and light grey for disabled, tell the two states apart.
     */
    public void setLiveMatchEnabled(boolean enabled) {
        if (enabled) {
            liveMatchButton.setVisibility(View.VISIBLE);
            liveMatchButton.setOnClickListener(liveMatchClickListener);
            liveMatchIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_white));
            return;
        }
        liveMatchButton.setVisibility(View.VISIBLE);
        liveMatchButton.setOnClickListener(null);
        liveMatchIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_light_grey5));
    }

    /**
     * Pager page 1 is News. The change fires onPageSelected, which updates the toolbar and the
     * sidebar row.
     */
    public void showNewsPage() {
        viewPager.setCurrentItem(1);
    }

    /**
     * Hides the today button first. updateCalendar then shows it again only when the filter is
     * visible and the kept date is not today.
     */
    public void setDateFilterVisible(boolean visible) {
        findViewById(R.id.relSelectDate).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.relNewsToolbar).setVisibility(visible ? View.VISIBLE : View.GONE);
        goTodayButton.setVisibility(View.GONE);
        if (!visible) return;
        updateCalendar(selectedDate == null ? Calendar.getInstance() : selectedDate);
    }

    /**
     * Reads everything from UserSession. Glide shows the default picture while loading and on
     * failure, so a bad picture address still leaves an image in the header.
     */
    public void updateProfileView() {
        if (UserSession.isLoggedIn()) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(UserSession.getUserPic())
                    .error(R.drawable.ic_default_profile_pic_drawer)
                    .placeholder(R.drawable.ic_default_profile_pic_drawer);
            requestBuilder.into(profileImage);

            userNameText.setText(UserSession.getUserName());
            viewProfileText.setText(getString(R.string.txt_view_profile));
        } else {
            profileImage.setImageDrawable(ContextCompat.getDrawable(MainSidebarActivity.this, R.drawable.ic_default_profile_pic_drawer));
            userNameText.setText(getString(R.string.txt_hello_guest));
            // The underline covers the whole login prompt, marking it as tappable for a guest.
            SpannableString content = new SpannableString(getString(R.string.txt_login_here));
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            viewProfileText.setText(content);
        }
    }

    public void setFromVideoNotification(boolean fromVideoNotification) {
        this.fromVideoNotification = fromVideoNotification;
    }

    /**
     * Sets up the library's rating prompt: eligible from install day 0, after 3 launches, with a
     * reminder interval of 2 and no "later" button. It is then shown right away if those
     * conditions are met.
     */
    public void setupAds() {
        hotchemi.android.rate.AppRate.with(this)
                .setInstallDays(0)
                .setLaunchTimes(3)
                .setRemindInterval(2)
                .setShowLaterButton(false)
                .setDebug(false)
                .setOnClickButtonListener(new hotchemi.android.rate.OnClickButtonListener() {
                    // Every button status returns without doing anything, so the rating choice has
                    // no effect on this screen.
                    public void onClickButton(int status) {
                        switch (status) {
                            case 0:
                                return;
                            case 1:
                                return;
                            case 2:
                                return;
                            default:
                                return;
                        }
                    }
                })
                .monitor();
        hotchemi.android.rate.AppRate.showRateDialogIfMeetsConditions(this);
    }

    /**
     * Changes the kept Calendar in place. The picker's zero-based month is shifted by one in the
     * string, so month 0 is sent as "1".
     */
    public void onDatePicked(int year, int month, int dayOfMonth) {
        selectedDate.set(year, month, dayOfMonth);
        showSelectedDate(year + "-" + (month + 1) + "-" + dayOfMonth, selectedDate.getTimeInMillis());
        updateCalendar(selectedDate);
    }

    /**
     * The Facebook callback manager sees every result first, so a login started from the header
     * reaches the registered callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (fbCallbackManager != null) {
            fbCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Redraws the header only when it is not already in the "view profile" state. This code
        // also reuses 590 when it tells the Matches page about a timezone change.
        if (requestCode == 590 && !viewProfileText.getText().toString().equalsIgnoreCase(getString(R.string.txt_view_profile))) {
            updateProfileView();
            return;
        } else if (requestCode == 591 && resultCode == RESULT_OK) {
            updateProfileView();
            if (pagerAdapter != null) {
                ((PredictorFragment) pagerAdapter.instantiateItem(viewPager, 3)).startFacebookLogin();
                return;
            }
            return;
        } else {
            Fragment frag = getSupportFragmentManager().findFragmentById(R.id.content_frame_fragment);
            // Results go to the Videos fragment in the content frame when present, or to
            // Favourites while it is the selected sidebar entry, otherwise to the Matches page.
            if ((frag != null && (frag instanceof VideosFragment)) || (frag != null && (frag instanceof FavoriteSidebarFragment) && sidebarItems.get(3).isSelected())) {
                frag.onActivityResult(requestCode, resultCode, data);
            } else if (pagerAdapter != null) {
                ((MatchesFragment) pagerAdapter.instantiateItem(viewPager, 0)).onActivityResult(requestCode, resultCode, data);
            }
            // 151 is the Settings request code. A theme flag that differs from the cached
            // darkModeEnabled recreates the activity; otherwise a timezone change makes the
            // Matches page reload.
            if (requestCode == 151 && resultCode == RESULT_OK && data != null && data.hasExtra("IsThemeChanged")) {
                if (darkModeEnabled != data.getBooleanExtra("IsThemeChanged", false)) {
                    recreate();
                } else if (data.hasExtra("isTimeZoneChanged") && data.getBooleanExtra("isTimeZoneChanged", false) && pagerAdapter != null) {
                    ((MatchesFragment) pagerAdapter.instantiateItem(viewPager, 0)).onActivityResult(590, RESULT_OK, null);
                }
            }
        }
        // Runs for every branch except the early returns for 590 and 591, which skip the base
        // class handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The order of checks matters. An open drawer closes first; the Favourites frame returns
        // to the pager next; only then do the Predictor sheet and the double-press exit apply.
        if (((DrawerLayout) findViewById(R.id.drawer_layout)).isDrawerOpen(8388611)) {
            closeDrawer();
        } else if (((SampleItem) sidebarAdapter.getItem(3)).isSelected()) {
            switch (viewPager.getCurrentItem()) {
                case 0:
                    showTabContent(1);
                    break;
                case 1:
                    showTabContent(0);
                    break;
                case 2:
                    showTabContent(2);
                    break;
                case 3:
                    showTabContent(4);
                default:
                    break;
            }
            onFragmentSelected(pagerAdapter.getItem(viewPager.getCurrentItem()));
        } else {
            // The Predictor page may consume the press itself; when it does, the exit countdown
            // does not start.
            if (viewPager.getCurrentItem() == 3 && pagerAdapter != null && ((PredictorFragment) pagerAdapter.instantiateItem(viewPager, 3)).handleBackPress()) {
                Log.e("TAG", "Above condition is true to close EPL bottom sheet layout close");
            } else if (this.exitPending) {
                finish();
            } else {
                // The flag is cleared on a Handler two seconds later, so only two presses inside
                // that window exit.
                this.exitPending = true;
                Toast.makeText(this, getString(R.string.txt_press_again_to_exit), Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        MainSidebarActivity.this.exitPending = false;
                    }
                }, 2000);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets applies when the
        // layout is inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_sidebar);
        printHashKey(MainSidebarActivity.this);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must exist before setupWithViewPager builds tabs from it, and setTabTitles
        // must run after those tabs exist.
        setupViewPager(viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setTabTitles();

        AppPreferences.getInstance().putInt("isSetupped", 1);

        profileImage = findViewById(R.id.ivUserProfile);
        userNameText = findViewById(R.id.tvUserName);
        // A signed-in user opens the profile screen with code 591. A guest is logged out of
        // Facebook first, then a fresh login starts whose result arrives through
        // fbCallbackManager.
        findViewById(R.id.linUserProfile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLoggedIn()) {
                    startActivityForResult(new Intent(MainSidebarActivity.this, ViewProfileActivity.class), 591);
                    closeDrawer();
                } else {
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithReadPermissions(MainSidebarActivity.this, Arrays.asList("email", "public_profile"));
                }
            }
        });
        viewProfileText = findViewById(R.id.tvViewProfile_LoginHere);
        updateProfileView();

        fbCallbackManager = CallbackManager.Factory.create();
        loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
        LoginManager.getInstance().registerCallback(fbCallbackManager, new FacebookCallback<LoginResult>() {
            public void onCancel() {
                Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onCancel()");
            }

            public void onError(FacebookException exception) {
                Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onError()");
            }

            // Uses the SDK's current token rather than the one in loginResult, and passes its
            // string to fetchUserProfile for the backend exchange.
            public void onSuccess(LoginResult loginResult) {
                Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onSuccess()");
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                Log.e("UserFBLogin", "isLoggedIn : " + isLoggedIn);
                fetchUserProfile(accessToken.getToken());
            }
        });

        // Stays empty if the package lookup fails, so the label then reads just "v ".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((MyTextView) findViewById(R.id.tvVersion)).setText("v " + version);

        // These views must be found before resetLiveMatchButton, which sets the tag that the click
        // listener and animateLiveDot cast.
        liveMatchDot = findViewById(R.id.btnLiveMatchDot);
        liveMatchButton = (RelativeLayout) findViewById(R.id.relLiveMatchBtn);
        liveMatchIcon = (AppCompatImageView) findViewById(R.id.btnLiveMatch);
        resetLiveMatchButton();
        setupAds();
        liveMatchButton.setOnClickListener(liveMatchClickListener);

        setRequestedOrientation(1);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarDrawer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // Start Setup Up Calender for Home
        Calendar todayDate = Calendar.getInstance();

        // Starts the month label at the current month; showSelectedDate replaces it whenever the
        // date changes.
        String montName = new SimpleDateFormat("MMM").format(todayDate.getTimeInMillis());
        ((MyTextView) findViewById(R.id.tvCalendarMonthName)).setText(montName);
        calendar = (HorizontalExpCalendar) findViewById(R.id.calendar);
        calendar.setHorizontalExpCalListener(new HorizontalExpCalendar.DateSelectListener() {
            @Override
            public void onDateSelected(DateTime dateSelected) {
                // Joda months are one-based, so the string needs no shift, while Calendar.set
                // below subtracts 1 to match Calendar's zero-based months.
                String dayOfWeek = dateSelected.get(DateTimeFieldType.year()) + "-" + dateSelected.get(DateTimeFieldType.monthOfYear()) + "-" + dateSelected.get(DateTimeFieldType.dayOfMonth());
                Calendar todayDate = Calendar.getInstance();
                todayDate.set(dateSelected.get(DateTimeFieldType.year()), dateSelected.get(DateTimeFieldType.monthOfYear()) - 1, dateSelected.get(DateTimeFieldType.dayOfMonth()));
                // goTodayButton is assigned further down in onCreate, but this runs only when the
                // user picks a date, by which time the field is set.
                goTodayButton.setVisibility(isSameDay(todayDate)? View.GONE : View.VISIBLE);

                showSelectedDate(dayOfWeek, dateSelected.getMillis());
                new StringBuilder().append("onDateSelected: ").append(dateSelected.toString());
            }
        });
        // Finish Setup Up Calender for Home

        goTodayButton = (AppCompatImageView) findViewById(R.id.ivGoToday);
        // Starts hidden because the strip opens on today; updateCalendar and onDateSelected show
        // it once another day is chosen.
        goTodayButton.setVisibility(View.GONE);
        goTodayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToToday();
            }
        });


        showcaseTimezone = findViewById(R.id.showcaseTimezone);
        showCaseLayout = (RelativeLayout) findViewById(R.id.showCaseLayout);
        showcaseText = (TextView) findViewById(R.id.tvShowcaseText);
        okShowcaseText = (TextView) findViewById(R.id.tvOkShowcaseText);

        // Both the OK text and a tap anywhere on the overlay dismiss the hint, which also stores
        // the flag that keeps it from showing again.
        okShowcaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleShowcase(false);
            }
        });
        showCaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleShowcase(false);
            }
        });
        // onVersionUpgrade runs only when the stored versionCode is above 29; a missing value
        // falls back to 29 and skips it.
        if (29 < AppPreferences.getInstance().getInt("versionCode", 29)) {
            onVersionUpgrade();
        }
        cancelNotification(this);
        // Runs after the showcase views are found, since its delayed runnable uses them.
        showDateFilterShowcase();

        adView = findViewById(R.id.adView);
        loadBannerAd(adView);

        findViewById(R.id.relSelectDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

        findViewById(R.id.relNewsToolbar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNewsPage();
            }
        });

        findViewById(R.id.txt_help).setVisibility(View.GONE);
        findViewById(R.id.txt_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainSidebarActivity.this, HelpActivity.class);
                startActivity(intent);
            }
        });

        // The logo and title views must be set before any setTitle call. The showTabContent calls
        // further down reach setTitle through onFragmentSelected.
        appLogo = (AppCompatImageView) findViewById(R.id.ivAppLogoHorizontal);
        titleText = (MyTextView) findViewById(R.id.txt_title);
        titleText.setText(getString(R.string.app_name));
        setTitle("");

        // Row 1, Matches, starts selected, matching the Matches page that opens on a normal
        // launch.
        ListView listView = (ListView) findViewById(R.id.list);
        for (int i = 0; i < getResources().getStringArray(R.array.sidebar_menu_list).length; i++) {
            SampleItem item = new SampleItem();
            if (i == 1) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
            item.setIconDefault(sidebarIcons[i]);
            item.setIconSelected(sidebarIconsSelected[i]);
            item.setTitle(getResources().getStringArray(R.array.sidebar_menu_list)[i]);
            sidebarItems.add(item);
        }
        sidebarAdapter = new SidebarAdapter(this, sidebarItems);
        listView.setAdapter(sidebarAdapter);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.footer_drawer, null, false);

        listView.addFooterView(footer);

        settingsRow = (RelativeLayout) footer.findViewById(R.id.rel_settings);
        darkModeSwitch = (Switch) footer.findViewById(R.id.switch_dark_mode_drawer);
        // The Settings screen opens with code 151 only after the interstitial helper calls
        // onFinished, so any due full-screen ad is handled first.
        settingsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAdIfDue(MainSidebarActivity.this.activity,
                        InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_SETTINGS_ACTIVITY_VIEW,
                        new InterstitialAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                MatchUtils.ready = false;
                                Intent intent = new Intent(MainSidebarActivity.this, SettingsActivity.class);
                                startActivityForResult(intent, 151);
                                closeDrawer();
                            }
                        }
                );
            }
        });

        // The footer gets the list position just past the last row, so the size check keeps footer
        // taps out of showTabContent. A tap on the row already selected only closes the drawer.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < sidebarItems.size() && !sidebarItems.get(position).isSelected()) {
                    showTabContent(position);
                }
                closeDrawer();
            }
        });

        // A video notification opens sidebar entry 0 (pager News, tab 1); any other launch opens
        // entry 1 (pager Matches, tab 0). The tab icons are set explicitly because a switch to a
        // page that is already current fires no page event.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("videoNotification")) {
            fromVideoNotification = true;
            showTabContent(0);
            updateTabIcons(1);
        } else {
            showTabContent(1);
            updateTabIcons(0);
        }


        syncNightModeSwitch();

        // Only a real tap (isPressed) saves the new flag and restarts the activity in a fresh task
        // after 200 ms. Programmatic changes just re-sync the switch from preferences.
        darkModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView.isPressed()) {
                    buttonView.postDelayed(new Runnable() {
                        public void run() {
                            AppPreferences.getInstance().putBoolean("isNightModeDarkTheme", isChecked);
                            Intent mStartActivity = new Intent(MainSidebarActivity.this, MainSidebarActivity.class);
                            mStartActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            MainSidebarActivity.this.startActivity(mStartActivity);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            finish();
                        }
                    }, 200);
                    return;
                }
                syncNightModeSwitch();
            }
        });
    }

    @Override
    public void onPause() {
        // Pauses the banner and unregisters the socket receiver. Unregistering a receiver that is
        // not registered throws, so the call is wrapped in a try.
        if (socketClient != null) {
            socketClient.pause();
        }
        try {
            activity.unregisterReceiver(socketReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banner and registers the receiver as not exported, so only broadcasts sent
        // from inside the app reach onSocketData.
        super.onResume();
        if (socketClient != null)
            socketClient.resume();

        // Only logs whether the app's socket is connected; registration below happens either way.
        Log.e("TAG", (getApplication() != null && ((MySportApp) getApplication()).getSocket() != null && ((MySportApp) getApplication()).getSocket().connected()) ? "Socket is connected DrawerLeague" : "Socket is not connected DrawerLeague");
        try {
            activity.registerReceiver(socketReceiver, new IntentFilter("socketDataRetrive"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
