/*
 * Lets the user toggle news notifications and ten match-event notification types, storing each one
 * as a 1 or 0 int in AppPreferences. onCreate restores every switch from preferences, defaulting
 * to enabled. It then sets the master switch from the ten match switches and only after that
 * attaches onCheckedChanged as listener. Toggling the master switch copies its state to all ten
 * match switches with their listeners detached and saves all ten keys together. Toggling one match
 * switch saves its own key and calls setMasterState, which turns the master on only when all ten
 * are on; suppressSwitchEvents keeps that master change from cascading back to the children. The
 * news switch stands apart from the master.
 */
package com.landenex.mysport.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.ui.FavouriteBaseActivity;

import com.google.android.gms.ads.AdView;

import com.landenex.mysport.R;
import com.landenex.mysport.helper.MyTextView;

import app.util.AppPreferences;

public class NotificationActivity extends FavouriteBaseActivity implements CompoundButton.OnCheckedChangeListener {
    Toolbar toolbar;
    /**
     * notificationSwitch is the master for the ten match switches; newsSwitch is not tied to it.
     */
    Switch newsSwitch, notificationSwitch, matchStartSwitch, matchReminderSwitch, matchLineupSwitch, halfTimeSwitch, matchResultSwitch, goalSwitch, yellowCardSwitch, redCardSwitch, yellowRedCardSwitch, penMissSwitch;
    /**
     * Set just before setMasterState changes the master switch. The master's handler, which that
     * change fires synchronously, sees the flag and ignores that one event.
     */
    boolean suppressSwitchEvents = false;
    AdView adManager;
    LinearLayoutCompat adContainer;

    /**
     * Only a stored value of exactly 1 checks the switch; 0 or any other number, such as 2 or -1,
     * leaves it unchecked.
     */
    private void setSwitchState(Switch switchView, int isChecked) {
        if (isChecked == 1) {
            switchView.setChecked(true);
        } else {
            switchView.setChecked(false);
        }
    }

    /**
     * The master handler calls this because the child handlers are detached while it sets the
     * children, so none of them writes its own key.
     */
    private void saveNotificationSettings(boolean isChecked) {
        // Save the same value for all match notifications
        AppPreferences.getInstance().putInt("isNotiMatchStartEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiMatchReminderEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiMatchLineupSetEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiHalfTimeEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiMatchResultEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiGoalEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiYellowCardEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiRedCardEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiYellowRedCardEnabled", isChecked ? 1 : 0);
        AppPreferences.getInstance().putInt("isNotiPenMissEnabled", isChecked ? 1 : 0);
    }

    /**
     * Attaches or detaches this activity as listener on the ten match switches only; the master
     * and news switches keep their listeners. The master handler detaches the children before
     * changing them and reattaches them afterwards.
     */
    private void setSwitchListeners(boolean enable) {
        if (enable) {
            matchStartSwitch.setOnCheckedChangeListener(this);
            matchReminderSwitch.setOnCheckedChangeListener(this);
            matchLineupSwitch.setOnCheckedChangeListener(this);
            halfTimeSwitch.setOnCheckedChangeListener(this);
            matchResultSwitch.setOnCheckedChangeListener(this);
            goalSwitch.setOnCheckedChangeListener(this);
            yellowCardSwitch.setOnCheckedChangeListener(this);
            redCardSwitch.setOnCheckedChangeListener(this);
            yellowRedCardSwitch.setOnCheckedChangeListener(this);
            penMissSwitch.setOnCheckedChangeListener(this);
        } else {
            matchStartSwitch.setOnCheckedChangeListener(null);
            matchReminderSwitch.setOnCheckedChangeListener(null);
            matchLineupSwitch.setOnCheckedChangeListener(null);
            halfTimeSwitch.setOnCheckedChangeListener(null);
            matchResultSwitch.setOnCheckedChangeListener(null);
            goalSwitch.setOnCheckedChangeListener(null);
            yellowCardSwitch.setOnCheckedChangeListener(null);
            redCardSwitch.setOnCheckedChangeListener(null);
            yellowRedCardSwitch.setOnCheckedChangeListener(null);
            penMissSwitch.setOnCheckedChangeListener(null);
        }
    }

    /**
     * The master is checked only when all ten match switches are on and unchecked otherwise.
     * onCreate calls this before the master gets its listener, so this initial setChecked runs no
     * handler.
     */
    public void updateMasterSwitch() {
        if (matchStartSwitch.isChecked() && halfTimeSwitch.isChecked() &&
                matchResultSwitch.isChecked() && goalSwitch.isChecked() && yellowCardSwitch.isChecked() &&
                redCardSwitch.isChecked() && matchReminderSwitch.isChecked() && matchLineupSwitch.isChecked() &&
                yellowRedCardSwitch.isChecked() && penMissSwitch.isChecked()) {
            if (matchStartSwitch.isChecked() && halfTimeSwitch.isChecked() &&
                    matchResultSwitch.isChecked() && goalSwitch.isChecked() && yellowCardSwitch.isChecked() &&
                    redCardSwitch.isChecked() && matchReminderSwitch.isChecked() && matchLineupSwitch.isChecked() &&
                    yellowRedCardSwitch.isChecked() && penMissSwitch.isChecked()) {

                notificationSwitch.setChecked(true);
            }
        } else {

            notificationSwitch.setChecked(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.switchNotification:

                if (suppressSwitchEvents) {
                    suppressSwitchEvents = false; // Reset the flag
                    return; // The change came from setMasterState, ignore it
                }

                // The children are set with their listeners detached; otherwise each child's
                // handler would call setMasterState partway through. For example, when the master
                // is turned on, the first child goes on while the other nine are still off, so
                // setMasterState finds they are not all on and turns the master back off.
                setSwitchListeners(false);

                // Set other switches based on isChecked
                matchStartSwitch.setChecked(isChecked);
                halfTimeSwitch.setChecked(isChecked);
                matchReminderSwitch.setChecked(isChecked);
                matchLineupSwitch.setChecked(isChecked);
                matchResultSwitch.setChecked(isChecked);
                goalSwitch.setChecked(isChecked);
                yellowCardSwitch.setChecked(isChecked);
                redCardSwitch.setChecked(isChecked);
                yellowRedCardSwitch.setChecked(isChecked);
                penMissSwitch.setChecked(isChecked);

                // Because the child handlers are detached and write nothing, all ten keys are
                // saved here in one go.
                saveNotificationSettings(isChecked);

                setSwitchListeners(true);
                break;

            case R.id.switchNewsNotification:
                // The news setting is saved on its own and never touches the master switch.
                AppPreferences.getInstance().putInt("isNotiNewsEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchMatchStart:
                // setMasterState reads the switches' checked states, not preferences, so running
                // it before the key is saved does not change its result.
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiMatchStartEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchMatchReminder:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiMatchReminderEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchMatchLineup:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiMatchLineupSetEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchHalfTime:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiHalfTimeEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchMatchResult:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiMatchResultEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchGoal:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiGoalEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchYellowCard:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiYellowCardEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchRedCard:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiRedCardEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchYellowRedCard:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiYellowRedCardEnabled", isChecked ? 1 : 0);
                break;
            case R.id.switchPenMissCard:
                setMasterState(isChecked, true);
                AppPreferences.getInstance().putInt("isNotiPenMissEnabled", isChecked ? 1 : 0);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        adContainer = findViewById(R.id.adView);
        loadBannerAd(adContainer);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_white));
        setSupportActionBar(toolbar);
        // The action bar's own title is blanked; the visible title is the txt_title text view
        // inside the toolbar.
        getSupportActionBar().setTitle("");
        MyTextView txt_title = (MyTextView) findViewById(R.id.txt_title);
        txt_title.setText(getString(R.string.txt_notification));
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        newsSwitch = findViewById(R.id.switchNewsNotification);
        notificationSwitch = findViewById(R.id.switchNotification);
        matchStartSwitch = findViewById(R.id.switchMatchStart);
        matchReminderSwitch = findViewById(R.id.switchMatchReminder);
        matchLineupSwitch = findViewById(R.id.switchMatchLineup);
        halfTimeSwitch = findViewById(R.id.switchHalfTime);
        matchResultSwitch = findViewById(R.id.switchMatchResult);
        goalSwitch = findViewById(R.id.switchGoal);
        yellowCardSwitch = findViewById(R.id.switchYellowCard);
        redCardSwitch = findViewById(R.id.switchRedCard);
        yellowRedCardSwitch = findViewById(R.id.switchYellowRedCard);
        penMissSwitch = findViewById(R.id.switchPenMissCard);

        // States are restored before any listener is attached, so these setChecked calls neither
        // save preferences nor drive the master switch.
        setSwitchState(newsSwitch, AppPreferences.getInstance().getInt("isNotiNewsEnabled", 1)); // 1 for enabled

        setSwitchState(matchStartSwitch, AppPreferences.getInstance().getInt("isNotiMatchStartEnabled", 1)); // 1 for enabled
        setSwitchState(matchReminderSwitch, AppPreferences.getInstance().getInt("isNotiMatchReminderEnabled", 1)); // 1 for enabled
        setSwitchState(matchLineupSwitch, AppPreferences.getInstance().getInt("isNotiMatchLineupSetEnabled", 1)); // 1 for enabled
        setSwitchState(halfTimeSwitch, AppPreferences.getInstance().getInt("isNotiHalfTimeEnabled", 1)); // 1 for enabled
        setSwitchState(matchResultSwitch, AppPreferences.getInstance().getInt("isNotiMatchResultEnabled", 1)); // 1 for enabled
        setSwitchState(goalSwitch, AppPreferences.getInstance().getInt("isNotiGoalEnabled", 1)); // 1 for enabled
        setSwitchState(yellowCardSwitch, AppPreferences.getInstance().getInt("isNotiYellowCardEnabled", 1)); // 1 for enabled
        setSwitchState(redCardSwitch, AppPreferences.getInstance().getInt("isNotiRedCardEnabled", 1)); // 1 for enabled
        setSwitchState(yellowRedCardSwitch, AppPreferences.getInstance().getInt("isNotiYellowRedCardEnabled", 1)); // 1 for enabled
        setSwitchState(penMissSwitch, AppPreferences.getInstance().getInt("isNotiPenMissEnabled", 1)); // 1 for enabled
        // The master has no preference key of its own; its state is derived from the ten restored
        // match switches.
        updateMasterSwitch();
        // Listeners go on last, for all twelve switches, so only changes from here on reach
        // onCheckedChanged.
        newsSwitch.setOnCheckedChangeListener(this);
        notificationSwitch.setOnCheckedChangeListener(this);
        matchStartSwitch.setOnCheckedChangeListener(this);
        matchReminderSwitch.setOnCheckedChangeListener(this);
        matchLineupSwitch.setOnCheckedChangeListener(this);
        halfTimeSwitch.setOnCheckedChangeListener(this);
        matchResultSwitch.setOnCheckedChangeListener(this);
        goalSwitch.setOnCheckedChangeListener(this);
        yellowCardSwitch.setOnCheckedChangeListener(this);
        redCardSwitch.setOnCheckedChangeListener(this);
        yellowRedCardSwitch.setOnCheckedChangeListener(this);
        penMissSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back, and the item is still passed to the superclass, whose return
        // value is used.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The ad view is paused only when this field holds one; the null check skips the call
        // otherwise.
        if (adManager != null) {
            adManager.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adManager != null) {
            adManager.resume();
        }
    }

    /**
     * isChecked is the new state of the match switch that changed, and flag is the value
     * suppressSwitchEvents takes while the master is set. The master goes on only when isChecked
     * is true and all ten match switches are on; any other case turns it off. For example, nine
     * switches on and the tenth just turned on gives on, while turning any one off gives off.
     */
    public void setMasterState(boolean isChecked, boolean flag) {
        if (isChecked && matchStartSwitch.isChecked() && halfTimeSwitch.isChecked() &&
                matchResultSwitch.isChecked() && goalSwitch.isChecked() && yellowCardSwitch.isChecked() &&
                redCardSwitch.isChecked() && matchReminderSwitch.isChecked() && matchLineupSwitch.isChecked() &&
                yellowRedCardSwitch.isChecked() && penMissSwitch.isChecked()) {
            if (isChecked && matchStartSwitch.isChecked() && halfTimeSwitch.isChecked() &&
                    matchResultSwitch.isChecked() && goalSwitch.isChecked() && yellowCardSwitch.isChecked() &&
                    redCardSwitch.isChecked() && matchReminderSwitch.isChecked() && matchLineupSwitch.isChecked() &&
                    yellowRedCardSwitch.isChecked() && penMissSwitch.isChecked()) {
                suppressSwitchEvents = flag;
                notificationSwitch.setChecked(true);
            }
        } else {
            suppressSwitchEvents = flag;
            notificationSwitch.setChecked(false);
        }

        // The flag is cleared even when the master did not change. setChecked with the current
        // state fires no listener, so without this the flag would stay set and swallow the user's
        // next tap on the master.
        suppressSwitchEvents = false;
    }

}
