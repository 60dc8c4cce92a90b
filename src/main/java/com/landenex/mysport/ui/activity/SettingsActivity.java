/*
 * Settings screen that keeps the dark theme, time zone and app language in shared preferences and
 * sends each row tap to another screen, a share chooser, an email draft or the store listing.
 * onCreate fills the switch and both labels from stored values and registers the activity as the
 * click listener for every row; onClick then dispatches by view id. A theme toggle is saved and
 * the activity is recreated. A time-zone pick stores the zone, broadcasts a filter reset and sets
 * timeZoneChanged, which survives recreation through the saved-instance bundle. On back, the theme
 * flag and timeZoneChanged go back to the caller as the activity result.
 */
package com.landenex.mysport.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.ads.AdView;

import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import java.util.TimeZone;

import app.util.InterstitialAds;
import app.util.LanguageManager;
import app.util.AppPreferences;
import app.util.MatchUtils;

import timezone.TimeZonePickerDialog;
import timezone.TimeZoneDismissListener;
import timezone.TimeZoneItem;

import app.ui.FavouriteBaseActivity;

public class SettingsActivity extends FavouriteBaseActivity implements View.OnClickListener {

    /**
     * Holds the latest switch value. The delayed runnable reads it when it runs, not when it is
     * posted, so two quick toggles both write the final state.
     */
    boolean darkModeChecked;

    Switch darkModeSwitch;
    MyTextView timeZoneText,languageText;
    AlertDialog languageDialog;
    /**
     * languageCode is the pending choice inside the language dialog until OK commits it.
     * languageName is the display string for whichever code applyLanguageName last matched.
     */
    String languageCode, languageName;
    /**
     * Becomes true once any zone is picked here. It is restored in onCreate and saved in
     * onSaveInstanceState, so a recreate such as the one the theme switch triggers does not lose
     * it before onBackPressed reports it.
     */
    boolean timeZoneChanged = false;
    AdView lifecycleHelper;
    LinearLayoutCompat adViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout is built, because the theme switch recreates this activity
        // and the flag must outlive that.
        if (savedInstanceState != null) {
            timeZoneChanged = savedInstanceState.getBoolean("timeZoneChanged", false);
        }
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        MyTextView titleTxt = findViewById(R.id.txt_title);
        titleTxt.setText(getString(R.string.txt_settings));

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adViewContainer = findViewById(R.id.adView);
        loadBannerAd(adViewContainer);

        darkModeSwitch = findViewById(R.id.switch_dark_mode);
        boolean isDarkMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        darkModeSwitch.setChecked(isDarkMode);

        // The write and recreate() run 200 ms after the toggle. The preference is stored before
        // recreate(), so the rebuilt activity reads the new value when it sets the switch state.
        darkModeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            darkModeChecked = isChecked;
            buttonView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppPreferences.getInstance().putBoolean("isNightModeDarkTheme", darkModeChecked);
                    activity.recreate();
                }
            }, 200);
        });

        timeZoneText = findViewById(R.id.tvSelectedTimeZone);
        languageText = findViewById(R.id.tvSelectedLanguage);
        String selectedTimeZoneName = "";
        // Before the first pick no display name is stored, so the label falls back to the device's
        // default zone ID instead of showing an empty string.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getString("selectedTimeZoneDisplayName", ""))) {
            selectedTimeZoneName = TimeZone.getDefault().getID();
        } else {
            selectedTimeZoneName = AppPreferences.getInstance().getString("selectedTimeZoneDisplayName", "");
        }

        timeZoneText.setText(selectedTimeZoneName);

        findViewById(R.id.layoutNoti).setOnClickListener(this);
        findViewById(R.id.layoutFavourites).setOnClickListener(this);
        findViewById(R.id.layoutContactUs).setOnClickListener(this);
        findViewById(R.id.layoutAboutUs).setOnClickListener(this);
        findViewById(R.id.layoutRateUs).setOnClickListener(this);
        findViewById(R.id.layoutShareUs).setOnClickListener(this);
        findViewById(R.id.layoutTimeZone).setOnClickListener(this);
        findViewById(R.id.layoutSelectLanguage).setOnClickListener(this);

        // applyLanguageName only recognises "en" and "my". For any other stored code languageName
        // keeps its current value, which on a fresh create is still null.
        applyLanguageName(LanguageManager.getLanguageCode(activity));
        languageText.setText(languageName);
    }

    @Override
    public void onClick(View v) {
        // Views whose id is not listed here do nothing.
        switch (v.getId()) {
            case R.id.layoutNoti:
                notificationClick(v);
                break;

            case R.id.layoutFavourites:
                favouritesClick(v);
                break;

            case R.id.layoutContactUs:
                contactUsClick(v);
                break;

            case R.id.layoutAboutUs:
                aboutUsClick(v);
                break;

            case R.id.layoutShareUs:
                shareAppNow(v);
                break;

            case R.id.layoutRateUs:
                rateUsClick(v);
                break;

            case R.id.layoutTimeZone:
                showTimeZonePicker();
                break;

            case R.id.layoutSelectLanguage:
                showLanguageDialog();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so the same result intent is set as for
        // the hardware back button.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showTimeZonePicker() {
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Bundle b = new Bundle();
        Time t = new Time();

        t.setToNow();
        // Seeds selectedTimeZone with the device zone only when nothing is stored, so an earlier
        // choice is never overwritten here.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getString("selectedTimeZone", ""))) {
            AppPreferences.getInstance().putString("selectedTimeZone", t.timezone);
        }
        // The dialog receives the current time in milliseconds and the device zone, not the stored
        // selection.
        b.putLong("bundle_event_start_time", t.toMillis(false));
        b.putString("bundle_event_time_zone", t.timezone);

        // Find and dismiss existing instance
        final TimeZonePickerDialog existing = (TimeZonePickerDialog) fragmentManager
                .findFragmentByTag("timeZonePickerDialogFragment");
        // Dismissing any picker already attached under the same tag keeps repeated taps from
        // stacking two dialogs.
        if (existing != null) {
            existing.dismiss();
        }

        // Create and show dialog
        final TimeZonePickerDialog tzpd = new TimeZonePickerDialog();
        tzpd.setArguments(b);
        // 切换时区
        tzpd.setTimeZoneSelectListener(new TimeZonePickerDialog.TimeZoneSelectListener() {
            @Override
            public void onTimeZoneSelected(TimeZoneItem t) {
                new StringBuilder().append(t).append("");
                // The zone id and the display name are stored separately. onCreate shows the
                // display name the next time this screen opens.
                AppPreferences.getInstance().putString("selectedTimeZone", t.timeZoneId);
                timeZoneText.setText(t.displayName);
                AppPreferences.getInstance().putString("selectedTimeZoneDisplayName",t.displayName);
                // Tells receivers of the "filterApply" action to cancel their filter, so lists can
                // reload under the new zone.
                activity.sendBroadcast(new Intent("filterApply").putExtra("cancelFilter", true));
                timeZoneChanged = true;
            }
        });
        tzpd.setDismissListener(new TimeZoneDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        tzpd.show(fragmentManager, "timeZonePickerDialogFragment");
    }

    /**
     * Builds a plain-text share: the subject is the app name and the body is the download message,
     * a newline and the store link.
     */
    private void shareAppNow(View view) {
        String packageName = getString(R.string.app_name);
        String playStoreURL = getString(R.string.playstore_link);
        String text = getString(R.string.txt_download);
        String shareText = text + " \n" + playStoreURL;
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_using)));
    }

    /**
     * The market: URI is tried first. If no app handles it, ActivityNotFoundException leads to the
     * https store page, and that second start is not guarded.
     */
    public void rateUsClick(View view) {
        Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
        }

    }

    public void aboutUsClick(View view) {
        startActivity(new Intent(activity, AboutUsActivity.class));
    }

    /**
     * Builds a mailto draft to the support address from resources. The body starts with device
     * info followed by two blank lines for the user's message.
     */
    public void contactUsClick(View view) {
        Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", this.activity.getString(R.string.mainEmail), null));
        Email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txt_customer_support));
        Email.putExtra(Intent.EXTRA_TEXT, MatchUtils.buildDeviceInfo(this.activity) + "\n\n");
        startActivity(Intent.createChooser(Email, "Send email..."));
    }

    public void favouritesClick(View view) {
        // FavoriteActivity starts only in onFinished, so navigation waits until any due
        // interstitial has finished.
        InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_ACTIVITY_VIEW, new InterstitialAds.AdCallback() {
            @Override public void onFinished() {
                startActivity(new Intent(activity, FavoriteActivity.class));
            }
        });
    }

    public void notificationClick(View view) {
        startActivity(new Intent(activity, NotificationActivity.class));
    }

    /**
     * Recomputes languageName from the pending languageCode and re-marks both rows, so exactly the
     * row whose text matches gets the checkmark.
     */
    public void updateLanguageChecks(TextView englishTxt, TextView myanmarUnicodeTxt) {
        applyLanguageName(languageCode);
        updateCheckmark(englishTxt, languageName);
        updateCheckmark(myanmarUnicodeTxt, languageName);
    }

    /**
     * Matching compares the row's visible text with the language name, so the row text must equal
     * the english or myanmar_unicode string exactly for the checkmark to appear.
     */
    public void updateCheckmark(TextView selectedTextView, String selectedLanguage) {
        if (selectedTextView.getText().toString().equals(selectedLanguage)) {
            selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vec_circle_checkmark_grey_dark, 0);
        } else {
            selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Maps a code to its display name. Other codes leave languageName unchanged, and a null code
     * makes the String switch throw NullPointerException.
     */
    public void applyLanguageName(String languageCode) {
        switch (languageCode) {
            case "en":
                languageName = getResources().getString(R.string.english);
                break;

            case "my":
                languageName = getResources().getString(R.string.myanmar_unicode);
                break;

        }
    }

    /**
     * Each time the dialog opens, the pending languageCode is reset to the stored code, so a
     * choice not confirmed with OK in an earlier opening is dropped.
     */
    public void showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_select_language, null);
        TextView englishTxt, myanmarUnicodeTxt;
        TextView btnCancel, btnOK;
        englishTxt = sheetView.findViewById(R.id.english);
        myanmarUnicodeTxt = sheetView.findViewById(R.id.myanmar_unicode);
        btnCancel = sheetView.findViewById(R.id.btnCancel);
        btnOK = sheetView.findViewById(R.id.btnOk);
        languageCode = LanguageManager.getLanguageCode(activity);
        applyLanguageName(languageCode);
        updateCheckmark(englishTxt, languageName);
        updateCheckmark(myanmarUnicodeTxt, languageName);

        englishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkmark only moves if this resource code is one that applyLanguageName
                // recognises ("en" or "my").
                languageCode = activity.getString(R.string.lang_code_english);
                updateLanguageChecks(englishTxt, myanmarUnicodeTxt);
            }
        });

        myanmarUnicodeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageCode = activity.getString(R.string.lang_code_myanmar_unicode);
                updateLanguageChecks(englishTxt, myanmarUnicodeTxt);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                languageDialog.dismiss();
            }
        });

        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String prevLanguageCode = LanguageManager.getLanguageCode(activity);
                // A new code is saved and the app's launch activity is started with NEW_TASK |
                // CLEAR_TASK, which clears the whole task so every screen is rebuilt in the new
                // language. An unchanged code only closes the dialog.
                if (!languageCode.equals(prevLanguageCode)) {
                    languageDialog.dismiss();
                    LanguageManager.setLanguageCode(activity, languageCode);
                    Intent i = getPackageManager()
                            .getLaunchIntentForPackage(getPackageName());
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else {
                    languageDialog.dismiss();
                }
            }
        });

        boolean isDarkMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);

        builder.setView(sheetView);
        languageDialog = builder.create();
        // The background is chosen from the stored theme flag. It is set after create(), which is
        // when the dialog's window exists.
        languageDialog.getWindow().setBackgroundDrawable(ContextCompat.getDrawable(activity, (isDarkMode ? R.drawable.shape_rect_rounded_corner_backcolor : R.drawable.shape_rect_rounded_corner_backcolor_light)));
        languageDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the top of onCreate.
        outState.putBoolean("timeZoneChanged", timeZoneChanged);
    }

    @Override
    public void onPause() {
        if (lifecycleHelper != null) {
            lifecycleHelper.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleHelper != null) {
            lifecycleHelper.resume();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Sends the current theme flag, not whether it changed, plus timeZoneChanged. finish() is
        // called directly so the result is set before the activity closes.
        intent.putExtra("IsThemeChanged", AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false));
        intent.putExtra("isTimeZoneChanged", timeZoneChanged);
        setResult(RESULT_OK, intent);
        finish();
    }
}
