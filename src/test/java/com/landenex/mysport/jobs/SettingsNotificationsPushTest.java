/*
 * Drives the settings screen, the notification settings and the app's messaging service from a
 * signed-in home screen. Tests check both what is shown and what is written to AppPreferences.
 * Settings is opened as a result request whose intent is kept in settingsRequest, so after back is
 * pressed the result can be handed to home by hand. Activities that dark mode recreates are
 * reached through current(). Push tests build RemoteMessages, deliver them directly to the service
 * the manifest declares, and take the posted notifications away, so each check sees only its own.
 */
package com.landenex.mysport.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.ui.activity.AboutUsActivity;
import com.landenex.mysport.ui.activity.FavoriteActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import com.landenex.mysport.ui.activity.NewsDetailActivity;
import com.landenex.mysport.ui.activity.NotificationActivity;
import com.landenex.mysport.ui.activity.SettingsActivity;
import com.landenex.mysport.ui.activity.SplashAct;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.FavoriteTeams;
import app.util.UserSession;

/**
 * Settings reached from the home drawer (language, time zone, dark mode, its other rows and
 * the result handed back to home), the notification settings screen, and push messages handed to
 * the messaging service that the manifest declares. Activities are held as plain Activity: the
 * app's AppCompat classes load only inside the Robolectric sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsNotificationsPushTest {

    /**
     * Preference keys of the ten match-event toggles. Their order matches the actions array in
     * matchEventsAreGatedByTheirToggles, which pairs the two by index. Tests write 1 for on and 0
     * for off.
     */
    private static final String[] MATCH_TOGGLES = {"isNotiMatchStartEnabled", "isNotiMatchReminderEnabled",
            "isNotiMatchLineupSetEnabled", "isNotiHalfTimeEnabled", "isNotiMatchResultEnabled", "isNotiGoalEnabled",
            "isNotiYellowCardEnabled", "isNotiRedCardEnabled", "isNotiYellowRedCardEnabled", "isNotiPenMissEnabled"};

    /** Riverside United v Eastport City kicked off yesterday at 19:00 UTC: today at 01:30 in Yangon. */
    private static final String YANGON_GAME = "Riverside United(\\|[^|]{0,3}){1,5}\\|Eastport City";

    /**
     * The latest request recorded by settings(). Its intent is reused to deliver Settings' result
     * back to home.
     */
    private ShadowActivity.IntentForResult settingsRequest;

    @Before
    public void setUp() {
        // The preferences singleton would keep the previous test's application's file.
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
    }

    @Test
    public void languageMyanmarRestartsTheAppInIt() throws Exception {
        // A fresh install shows English selected.
        Activity settings = settings(home());
        assertEquals("English", text(settings, R.id.tvSelectedLanguage));

        settings.findViewById(R.id.layoutSelectLanguage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the Myanmar Unicode entry in the language dialog, then confirms with OK.
        dialog.findViewById(R.id.myanmar_unicode).performClick();
        dialog.findViewById(R.id.btnOk).performClick();

        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashAct.class.getName(), restart.getComponent().getClassName());
        // The restart must clear the task, so the activities still in the old language are
        // dropped.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The splash screen moves on only after its own delays. Settling on each poll drives the
        // looper until it starts the next activity, for up to 15 seconds.
        Activity splash = AppHost.launch(restart);
        assertTrue(AppHost.waitFor(() -> {
            AppHost.settle(100);
            return shadowOf(splash).peekNextStartedActivity() != null;
        }, 15000));
        Activity home = AppHost.follow(splash);
        assertEquals(MainSidebarActivity.class, home.getClass());
        // The restarted home runs with the "my" locale.
        assertEquals("my", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Home's tab bar reads in Myanmar ("Matches").
        String tabs = shown(ReflectionHelpers.getField(home, "tabLayout"));
        assertTrue(tabs, tabs.contains("ပွဲစဉ်များ"));
        // Reopening Settings shows the Myanmar entry's name as the selected language.
        assertEquals("မြန်မာ (ယူနီကုဒ်)", text(settings(home), R.id.tvSelectedLanguage));
    }

    @Test
    public void timeZoneIsHandedBackToHomeWhoseListThenUsesIt() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // UTC is forced so the list's times before the pick are formatted in a known zone. The
        // finally block restores the device zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            pickYangonAndReturnHome();
        } finally {
            TimeZone.setDefault(device);
        }
    }

    private void pickYangonAndReturnHome() throws Exception {
        Activity home = home();
        View list = home.findViewById(R.id.recyclerview);
        // The list has loaded once a row's "Details" text is shown.
        assertTrue(AppHost.waitFor(() -> shown(list).contains("Details"), 15000));
        // YANGON_GAME allows one to five short '|' fields of up to three characters between the
        // two team names. Under UTC, nothing in the list matches it yet.
        assertFalse(find(shown(list), YANGON_GAME));

        Activity settings = settings(home);
        pickYangon(settings);
        // The label equals Java's long standard-time display name for Asia/Yangon.
        assertEquals(TimeZone.getTimeZone("Asia/Yangon").getDisplayName(false, TimeZone.LONG), text(settings, R.id.tvSelectedTimeZone));

        // Back sets the result, and its isTimeZoneChanged extra must be true before it is
        // delivered to home.
        settings.onBackPressed();
        assertTrue(shadowOf(settings).getResultIntent().getBooleanExtra("isTimeZoneChanged", false));
        shadowOf(home).receiveResult(settingsRequest.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Home reformats its list in the new zone, so the match now matches YANGON_GAME.
        assertTrue(AppHost.waitFor(() -> find(shown(list), YANGON_GAME), 15000));
    }

    @Test
    public void timeZonePickedBeforeDarkModeOnAndOffStillReachesHome() throws Exception {
        TimeZone device = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Activity home = home();
            View list = home.findViewById(R.id.recyclerview);
            assertTrue(AppHost.waitFor(() -> shown(list).contains("Details"), 15000));
            assertFalse(find(shown(list), YANGON_GAME));
            Activity settings = settings(home);
            pickYangon(settings);

            // Dark mode on and off again: each switch recreates Settings; home's theme is unchanged.
            settings.findViewById(R.id.switch_dark_mode).performClick();
            AppHost.settle(300);
            // The first click recreated Settings, so current() supplies the live instance. The old
            // reference is the destroyed one.
            current(settings).findViewById(R.id.switch_dark_mode).performClick();
            AppHost.settle(300);
            Activity light = current(settings);
            // Two switches bring the theme back to light.
            assertTrue(isLightTheme(light));

            light.onBackPressed();
            // The result comes from the recreated instance and still carries the time-zone change
            // made before the recreations.
            shadowOf(home).receiveResult(settingsRequest.intent, shadowOf(light).getResultCode(), shadowOf(light).getResultIntent());
            assertTrue(AppHost.waitFor(() -> find(shown(list), YANGON_GAME), 15000));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void darkModeSwitchesTheThemeHereAndOnHome() throws Exception {
        Activity home = home();
        Activity settings = settings(home);
        // A fresh install starts in the light theme.
        assertTrue(isLightTheme(settings));

        settings.findViewById(R.id.switch_dark_mode).performClick();
        AppHost.settle(300);
        Activity darkSettings = current(settings);
        assertFalse(isLightTheme(darkSettings));
        // The switch keeps its checked state across the recreation.
        assertTrue(((Switch) darkSettings.findViewById(R.id.switch_dark_mode)).isChecked());

        darkSettings.onBackPressed();
        // The IsThemeChanged extra tells home to change its own theme.
        assertTrue(shadowOf(darkSettings).getResultIntent().getBooleanExtra("IsThemeChanged", false));
        shadowOf(home).receiveResult(settingsRequest.intent, shadowOf(darkSettings).getResultCode(), shadowOf(darkSettings).getResultIntent());
        AppHost.settle(300);
        // Home is recreated by the result, so its theme is read through current().
        assertFalse(isLightTheme(current(home)));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndChoosers() throws Exception {
        Activity settings = settings(home());
        // open() taps the row and follows the activity it started.
        assertEquals(NotificationActivity.class, open(settings, R.id.layoutNoti).getClass());
        assertEquals(FavoriteActivity.class, open(settings, R.id.layoutFavourites).getClass());
        Activity about = open(settings, R.id.layoutAboutUs);
        assertEquals(AboutUsActivity.class, about.getClass());
        // The About screen's shown texts include "MySport".
        assertTrue(shown(about.findViewById(android.R.id.content)).contains("MySport"));

        settings.findViewById(R.id.layoutRateUs).performClick();
        // With no store app check, the rate row starts the market URI.
        assertEquals(Uri.parse("market://details?id=com.landenex.mysport"), shadowOf(settings).getNextStartedActivity().getData());

        settings.findViewById(R.id.layoutShareUs).performClick();
        // Sharing goes through a chooser, and chosen() unwraps the intent inside it.
        Intent share = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's web store page address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.landenex.mysport"));

        settings.findViewById(R.id.layoutContactUs).performClick();
        Intent mail = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The mail goes to the address in R.string.mainEmail.
        assertEquals(settings.getString(R.string.mainEmail), mail.getData().getSchemeSpecificPart());
        // The body carries the device's OS details.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Device OS"));
    }

    @Test
    public void rateOpensTheWebStoreWhenNoStoreAppIsInstalled() throws Exception {
        Activity settings = settings(home());
        // Turns on activity checking, so starting an intent that no activity resolves fails. Only
        // the browser is registered for the web store page, so the market URI cannot be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.landenex.mysport"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(web, browser);

        settings.findViewById(R.id.layoutRateUs).performClick();
        // The app falls back to the web store address.
        assertEquals(web.getData(), shadowOf(settings).getNextStartedActivity().getData());
    }

    @Test
    public void notificationSwitchesAreStoredAndKeptConsistent() throws Exception {
        Activity screen = open(settings(home()), R.id.layoutNoti);
        Switch master = screen.findViewById(R.id.switchNotification);
        Switch goal = screen.findViewById(R.id.switchGoal);
        Switch news = screen.findViewById(R.id.switchNewsNotification);
        // All switches start on.
        assertTrue(master.isChecked() && goal.isChecked() && news.isChecked());

        // Turning the master switch off unchecks every match switch and stores 0 under all ten
        // keys. The news switch is separate and stays on.
        master.performClick();
        assertFalse(goal.isChecked() || ((Switch) screen.findViewById(R.id.switchPenMissCard)).isChecked());
        for (String key : MATCH_TOGGLES) {
            assertEquals(key, 0, AppPreferences.getInstance().getInt(key, 1));
        }
        assertTrue(news.isChecked());

        // Turning one event back on leaves the master off and stores 1 only for that event.
        goal.performClick();
        assertFalse(master.isChecked());
        assertEquals(1, AppPreferences.getInstance().getInt("isNotiGoalEnabled", 0));
        assertEquals(0, AppPreferences.getInstance().getInt("isNotiRedCardEnabled", 1));

        // Turning the master on and then goal off unchecks the master again, because not every
        // event is on. Red card keeps its 1.
        master.performClick();
        goal.performClick();
        assertFalse(master.isChecked());
        assertTrue(((Switch) screen.findViewById(R.id.switchRedCard)).isChecked());
        assertEquals(0, AppPreferences.getInstance().getInt("isNotiGoalEnabled", 1));
        assertEquals(1, AppPreferences.getInstance().getInt("isNotiRedCardEnabled", 0));
        // News has its own key, isNotiNewsEnabled.
        news.performClick();
        assertEquals(0, AppPreferences.getInstance().getInt("isNotiNewsEnabled", 1));

        // A fresh instance reads the stored values, so the switch states must survive the
        // relaunch.
        Activity again = AppHost.launch(new Intent(screen, NotificationActivity.class));
        assertFalse(((Switch) again.findViewById(R.id.switchNotification)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switchGoal)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.switchRedCard)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.switchNewsNotification)).isChecked());
    }

    @Test
    public void matchEventsForFavouritesOpenTheMatchPage() throws Exception {
        Activity home = home();
        // Match 1000004 is a favourite, team 17 is followed, and then league 564 is followed.
        AppPreferences.getInstance().putString("favouriteMatches", "1000004");
        new FavoriteTeams(home).addTeam(17, "Eastport City", "");
        follow(home, 564L);
        FirebaseMessagingService service = messagingService();

        // A goal in the favourite match posts exactly one notification with the pushed title.
        push(service, "action", "goal", "action_id", "1000004", "title", "Goal", "body", "Westfield Rovers 0-1 Northbridge FC");
        List<Notification> posted = takePosted();
        assertEquals(1, posted.size());
        assertEquals("Goal", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The shadow of the pending intent exposes the intent it will start: the match page.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MatchDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity match = AppHost.launch(open);
        assertTrue(AppHost.waitFor(() -> shown(match.findViewById(android.R.id.content)).contains("Northbridge FC"), 15000));

        // Lineup for a match whose visitor is followed team 17 posts one notification.
        push(service, "action", "Lineup", "action_id", "1000005", "localteam_id", "19", "visitorteam_id", "17");
        assertEquals(1, takePosted().size());
        // Half time for a match in followed league 564 posts one notification.
        push(service, "action", "ht", "action_id", "1000104", "league_id", "564");
        assertEquals(1, takePosted().size());
        // A match with no followed team, league or favourite posts nothing.
        push(service, "action", "goal", "action_id", "1000001", "localteam_id", "19", "visitorteam_id", "18", "league_id", "8");
        assertEquals(0, takePosted().size());
    }

    @Test
    public void matchEventsAreGatedByTheirToggles() throws Exception {
        Activity home = home();
        AppPreferences.getInstance().putString("favouriteMatches", "1000004");
        FirebaseMessagingService service = messagingService();
        String[] actions = {"kickoff", "Match Start", "Lineup", "ht", "ft", "goal", "yellowcard", "redcard", "yellowred", "pen miss"};
        for (int i = 0; i < actions.length; i++) {
            // Each toggle is tried off and then on for the favourite match: off posts nothing and
            // on posts exactly one.
            AppPreferences.getInstance().putInt(MATCH_TOGGLES[i], 0);
            push(service, "action", actions[i], "action_id", "1000004");
            assertEquals(actions[i], 0, takePosted().size());
            AppPreferences.getInstance().putInt(MATCH_TOGGLES[i], 1);
            push(service, "action", actions[i], "action_id", "1000004");
            assertEquals(actions[i], 1, takePosted().size());
        }
        // A competition that is only followed hears its goals but no card events.
        follow(home, 564L);
        // Match 1000104 is not among favouriteMatches, so only the league follow applies here.
        push(service, "action", "redcard", "action_id", "1000104", "league_id", "564");
        assertEquals(0, takePosted().size());
        push(service, "action", "goal", "action_id", "1000104", "league_id", "564");
        assertEquals(1, takePosted().size());
    }

    @Test
    public void newsPushOpensTheArticleUnlessNewsIsOff() throws Exception {
        home();
        FirebaseMessagingService service = messagingService();
        // The article URL comes from the backend's base address, so the news page can load it.
        String article = AppHost.prepare().getBaseUrl() + "/news/2.html";
        push(service, "newsUrl", article, "articalUrl", article, "title", "Eastport City win at Riverside");
        Intent open = shadowOf(takePosted().get(0).contentIntent).getSavedIntent();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        Activity page = AppHost.launch(open);
        // The article page's WebView loads exactly the pushed URL.
        assertEquals(article, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // With news turned off, a news push posts nothing.
        AppPreferences.getInstance().putInt("isNotiNewsEnabled", 0);
        push(service, "newsUrl", article, "articalUrl", article, "title", "Again");
        assertEquals(0, takePosted().size());
    }

    @Test
    public void appPushesPostOrSetWhatTheCodeSays() throws Exception {
        home();
        FirebaseMessagingService service = messagingService();
        push(service, "action", "videoNotification", "title", "New videos");
        Intent video = shadowOf(takePosted().get(0).contentIntent).getSavedIntent();
        assertEquals(SplashAct.class.getName(), video.getComponent().getClassName());
        // The video push opens the splash screen with the videoNotification extra set.
        assertTrue(video.getBooleanExtra("videoNotification", false));

        Uri store = Uri.parse("market://details?id=com.landenex.mysport");
        // A rate push opens the market URI and sets isShowRateDialog to 1.
        AppPreferences.getInstance().putInt("isShowRateDialog", 0);
        push(service, "action", "rateus", "title", "Rate us");
        assertEquals(store, shadowOf(takePosted().get(0).contentIntent).getSavedIntent().getData());
        assertEquals(1, AppPreferences.getInstance().getInt("isShowRateDialog", 0));
        // An update push with version 29 posts nothing, while 30 posts the market link. The
        // comparison itself is in the service.
        push(service, "action", "updateMyApp", "version", "29", "title", "Update");
        assertEquals(0, takePosted().size());
        push(service, "action", "updateMyApp", "version", "30", "title", "Update");
        assertEquals(store, shadowOf(takePosted().get(0).contentIntent).getSavedIntent().getData());

        // These three actions post nothing and only set flags. The third stores its flag under
        // "updateNewsCatalogCategory", which is spelled differently from the action.
        push(service, "action", "updateBaseUrl");
        push(service, "action", "updateLeagues");
        push(service, "action", "updateNewsCatelogCategory");
        assertEquals(0, takePosted().size());
        assertTrue(AppPreferences.getInstance().getBoolean("updateBaseUrl", false));
        assertTrue(AppPreferences.getInstance().getBoolean("updateLeagues", false));
        assertTrue(AppPreferences.getInstance().getBoolean("updateNewsCatalogCategory", false));
    }

    // ------------------------------------------------------------------ helpers

    /** A signed-in, set-up user's app, started from its icon: the home screen. */
    private static Activity home() throws Exception {
        // AppHost.prepare runs first so the preferences below are written for this test's
        // application.
        AppHost.prepare();
        AppPreferences.getInstance().putInt("isSetupped", 1);
        UserSession.setLoggedIn(true);
        UserSession.setUserId("1");
        UserSession.setUserName("Mia Carter");
        Activity home = AppHost.startApp();
        assertEquals(MainSidebarActivity.class, home.getClass());
        return home;
    }

    /** Settings, opened from the drawer's settings row as request 151. */
    private Activity settings(Activity home) throws Exception {
        ((View) ReflectionHelpers.getField(home, "settingsRow")).performClick();
        // The request is taken rather than peeked, and launched here by hand.
        settingsRequest = shadowOf(home).getNextStartedActivityForResult();
        // The request code must be 151, the code the result delivered to home later carries.
        assertEquals(151, settingsRequest.requestCode);
        Activity settings = AppHost.launch(settingsRequest.intent);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    /** Picks Asia/Yangon in Settings' time zone picker, as a tap on its row does. */
    private static void pickYangon(Activity settings) {
        // The tap shows the picker as a dialog fragment. settle lets the fragment manager add it
        // before it is looked up by tag.
        settings.findViewById(R.id.layoutTimeZone).performClick();
        AppHost.settle(100);
        DialogFragment picker = (DialogFragment) ((FragmentActivity) settings).getSupportFragmentManager()
                .findFragmentByTag("timeZonePickerDialogFragment");
        ListView zones = ((AlertDialog) picker.getDialog()).getListView();
        int yangon = -1;
        // Keeps the index of the last entry whose label ends with " Asia/Yangon". It stays -1 if
        // there is none.
        for (int i = 0; i < zones.getCount(); i++) {
            yangon = String.valueOf(zones.getItemAtPosition(i)).endsWith(" Asia/Yangon") ? i : yangon;
        }
        // An item click on the list, as a tap on that row makes.
        zones.performItemClick(null, yangon, yangon);
    }

    private static Activity open(Activity from, int row) throws Exception {
        from.findViewById(row).performClick();
        // Launches the activity the tap started and fails if none was started.
        Activity next = AppHost.follow(from);
        assertNotNull(next);
        return next;
    }

    /** The activity that now stands where the given one was recreated. */
    private static Activity current(Activity activity) {
        // Robolectric's shadow holds its ActivityController. After a recreation, that controller
        // returns the new instance.
        return ((ActivityController<?>) ReflectionHelpers.getField(shadowOf(activity), "controller")).get();
    }

    private static boolean isLightTheme(Activity activity) {
        TypedValue value = new TypedValue();
        // isLightTheme resolves to nonzero data for light themes and 0 for dark ones.
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent the chooser wraps, for example the share intent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean find(String text, String regex) {
        return java.util.regex.Pattern.compile(regex).matcher(text).find();
    }

    /** The shown texts under a view, '|'-separated, its window laid out on a tall screen. */
    private static String shown(View view) {
        // Lays the whole window out at 1080 by 8000 pixels so lists bind rows beyond a normal
        // screen height before they are read.
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /**
     * Depth-first, unlike a breadth-first walk. Empty texts still add a '|', and hidden views are
     * skipped with their subtrees.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('|');
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The service the manifest names for messaging events, started as the system starts it. */
    @SuppressWarnings("unchecked")
    private static FirebaseMessagingService messagingService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Finds the service that handles the MESSAGING_EVENT action in this package, as declared
        // in the manifest. Exactly one is required.
        List<ResolveInfo> found = context.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName()), 0);
        assertEquals(1, found.size());
        // setupService creates the service and runs onCreate before messages are passed to it.
        return (FirebaseMessagingService) Robolectric.setupService(
                (Class<? extends Service>) Class.forName(found.get(0).serviceInfo.name));
    }

    private static void push(FirebaseMessagingService service, String... keysAndValues) {
        // The string is the builder's recipient address. The service under test reads only the
        // data pairs.
        RemoteMessage.Builder message = new RemoteMessage.Builder("mysportscore");
        // Arguments are key, value pairs; an odd count throws on the missing value.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Delivered synchronously on the test thread, so posted notifications can be taken
        // immediately afterwards.
        service.onMessageReceived(message.build());
    }

    /** The competition followed as the favourites screens store it. */
    private static void follow(Activity activity, long leagueId) {
        // Only the id is set, because the tests only need the league's id stored. The save
        // callbacks are not awaited.
        LeagueData league = new LeagueData();
        league.setId(leagueId);
        new FavoriteLeaguesStore(activity).saveLeagues(Collections.singletonList(league), new PrefrencesSaveListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /** The notifications posted since the last call (ids are random, so each is taken away). */
    private static List<Notification> takePosted() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The list is copied before cancelAll, so the next call sees only notifications posted
        // after this one.
        List<Notification> posted = new java.util.ArrayList<>(shadowOf(manager).getAllNotifications());
        manager.cancelAll();
        return posted;
    }
}
