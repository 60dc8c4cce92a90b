/*
 * Receives Firebase Cloud Messaging data payloads and turns them into Android notifications or
 * stored preference flags. onMessageReceived clears the shared public fields, fills them from the
 * payload keys and loads the user's followed teams, leagues and favourite matches. It then routes
 * the message: news first, then favourite-match events, then followed-league events, and otherwise
 * the rate-us, video, update or flag actions. The show methods read title, message and the other
 * fields set by that parse rather than parameters, so they must run after it. News and match
 * notifications use a high-importance channel and announce their id by broadcast; the others use a
 * default-importance channel named after the app.
 */
package com.landenex.mysport.helper;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.landenex.mysport.R;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import com.landenex.mysport.ui.activity.NewsDetailActivity;
import com.landenex.mysport.ui.activity.SplashAct;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import rateus.RateUsHelper;
import app.util.AppPreferences;
import app.util.MatchUtils;

public class AppFirebaseMessagingService extends FirebaseMessagingService {



    /**
     * Payload fields, reset to empty at the start of every onMessageReceived and then filled from
     * the data map. The Action constants are the action values that the routing compares ignoring
     * case. channelId is the channel for news and match notifications. channelName stays empty
     * until createDefaultChannel sets it.
     */
    public String message = "", newsUrl = "", articalUrl = "", articalImageUrl = "", title = "",
            action = "", actionId = "", localTeamId = "", localTeamName = "", visitorTeamId = "",
            visitorTeamName = "", leagueId = "", version = "", channelId = "MySportChannel", kickoffAction = "kickoff",
            matchStartAction = "Match Start", lineupAction = "Lineup", halfTimeAction = "ht", fullTimeAction = "ft",
            goalAction = "goal", yellowCardAction = "yellowcard", redCardAction = "redcard", yellowRedCardAction = "yellowred",
            penMissAction = "pen miss", followedTeamIds = "", favouriteMatchIds = "", followedLeagueIds = "", channelName = "";

    /**
     * Sets the system default notification sound on the builder, replacing any sound set earlier.
     * If the ringtone manager has no default, it uses an android.resource URI built from this
     * package name and a fixed resource path.
     */
    private void setDefaultSound(NotificationCompat.Builder notificationBuilder) {
        Uri notificationUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notificationUri == null) {
            notificationUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + this.getPackageName() + "/2131755495");
        }
        notificationBuilder.setSound(notificationUri);
    }

    /**
     * Returns a random value from 5000 to 10000 inclusive: nextInt(5001) yields 0 to 5000, plus
     * 5000. It serves both as a notification id and as a PendingIntent request code, so separate
     * notifications usually get separate PendingIntents.
     */
    public static int nextNotificationId() {
        Random rand = new Random();
        return rand.nextInt(5001) + 5000;
    }

    /**
     * Stores the app name in channelName. On Android 8.0 and later it also registers a
     * default-importance channel using that string as id, name and description. The rate-us,
     * update and video builders use channelName as their channel id, so this call must come before
     * they build.
     */
    private void createDefaultChannel(NotificationManager mNotifyManager) {
        channelName = getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            String description = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(
                    channelName, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(description);
            mNotifyManager.createNotificationChannel(channel);
        }
    }

    /**
     * Fetches and decodes an image synchronously on the calling thread, over a connection wrapped
     * for Firebase Performance monitoring. Returns null when the URL is malformed, the request
     * fails, or BitmapFactory cannot decode the bytes.
     */
    public Bitmap downloadBitmap(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap result = BitmapFactory.decodeStream(input);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Small icon used for every match notification.
     */
    public int getOwnGoalIcon() {
        return R.drawable.ic_event_own_goal;
    }

    /**
     * Small icon used for news notifications.
     */
    public int getNewsIcon() {
        return R.drawable.ic_sidebar_news_default;
    }

    /**
     * Posts a news notification that opens NewsDetailActivity with title, message, newsUrl and
     * articalUrl as extras. An empty title falls back to the app name, and an empty message falls
     * back to R.string.message. When articalImageUrl is set, the image is downloaded before
     * posting, so the call blocks on the network. Any exception is printed and no notification is
     * posted.
     */
    public void showNewsNotification(Context context) {

        try {

            Bundle bundle = new Bundle();
            // This bundle is handed to getActivity as the start options; the activity's data comes
            // from the extras put on intent1 below.
            bundle.putString("action_id", actionId);

            Intent intent1 = new Intent(context, NewsDetailActivity.class);
            intent1.putExtra("title", title);
            intent1.putExtra("message", message);
            intent1.putExtra("newsUrl", newsUrl);
            intent1.putExtra("articalUrl", articalUrl);
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TOP
            // removes activities above an existing NewsDetailActivity.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // A fresh random request code keeps this PendingIntent distinct from those of earlier
            // news notifications, so FLAG_UPDATE_CURRENT does not rewrite their extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, nextNotificationId(), intent1,
                    PendingIntent.FLAG_UPDATE_CURRENT, bundle);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

            // Registers the channel before the builder refers to channelId; on Android 8.0 and
            // later, a notification sent to an unregistered channel is not shown.
            createChannel(notificationManager, channelId, context.getString(R.string.txt_news));

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setContentTitle(title.isEmpty() ? context.getString(R.string.app_name) : title)
                    .setStyle(
                            new NotificationCompat.BigTextStyle()
                                    .bigText(message.isEmpty() ? getString(R.string.message) : message)
                    )
                    .setContentText(message.isEmpty() ? getString(R.string.message) : message)
                    .setSmallIcon(getNewsIcon());

            if (!TextUtils.isEmpty(articalImageUrl)) {
                Bitmap myBitmap = downloadBitmap(articalImageUrl);
                notificationBuilder.setLargeIcon(myBitmap);
            }

            notificationBuilder.setContentIntent(pendingIntent);
            setDefaultSound(notificationBuilder);
            // Waits 1000 ms, then vibrates for 1000 ms. On Android 8.0 and later, the channel's
            // settings govern vibration and sound instead of these builder calls.
            notificationBuilder.setVibrate(new long[]{1000L, 1000L});

            // A second random id, drawn independently of the request code above, names the posted
            // notification.
            int notificationId = nextNotificationId();
            notificationManager.notify(notificationId, notificationBuilder.build());

            // Sent only after notify returns, carrying action_id and the id just posted, so a
            // receiver can refer to that notification.
            Intent intent = new Intent("matchEventNotification");
            intent.putExtra("action_id", actionId);
            intent.putExtra("notificationId", notificationId);
            sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a notification whose tap opens the Play Store listing. It posts only when action is
     * exactly rateus (case-sensitive), and calls RateUsHelper.onRateUsNotification just before
     * posting.
     */
    public void showRateUsNotification(Context context) {
        // Default tap target is SplashAct with request code 0; it is replaced by the store intent
        // when the action is rateus.
        Intent intentAction = new Intent(this, SplashAct.class);
        intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent p = PendingIntent.getActivity(this, 0, intentAction,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (!TextUtils.isEmpty(action) && TextUtils.equals("rateus", action)) {
            intentAction.putExtra("rateus", true);
            p = createStoreIntent();
        }

        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotifyManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Must come before the builder, because it sets channelName, which the builder uses as its
        // channel id.
        createDefaultChannel(mNotifyManager);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelName)
                        .setStyle(
                                new NotificationCompat.BigTextStyle()
                                        .bigText(message)
                        )
                        .setContentTitle(title)
                        .setContentText(message).setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(p);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setVibrate(new long[]{1000L, 1000L});

        // Replaces the soundUri set on the builder above with the same lookup plus its fallback.
        setDefaultSound(mBuilder);


        Random generator = new Random();
        // nextInt(8999) yields 0 to 8998, so notification ids here run from 1000 to 9998.
        int n = generator.nextInt(8999) + 1000;

        if (!TextUtils.isEmpty(action) && TextUtils.equals("rateus", action)) {
            RateUsHelper.onRateUsNotification(this);
            mNotifyManager.notify(n, mBuilder.build());
        }


    }

    /**
     * Posts a match-event notification. With a non-empty actionId, a tap opens MatchDetailActivity
     * with title, message and action_id as extras; otherwise it opens SplashAct with no extras. It
     * uses the same title and message fallbacks, channel, sound, vibration and broadcast as the
     * news notification, but with the own-goal icon and no image download.
     */
    public void showMatchNotification(Context context) {

        try {

            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("message", message);
            bundle.putString("action_id", actionId);

            Intent intent = (!TextUtils.isEmpty(actionId)) ? new Intent(context, MatchDetailActivity.class) : new Intent(context, SplashAct.class);
            if (!TextUtils.isEmpty(actionId)) {
                intent.putExtras(bundle);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, nextNotificationId(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT, bundle);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);

            createChannel(notificationManager, channelId, context.getString(R.string.txt_news));

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setAutoCancel(true)
                    .setContentTitle(title.isEmpty() ? context.getString(R.string.app_name) : title)
                    .setStyle(
                            new NotificationCompat.BigTextStyle()
                                    .bigText(message.isEmpty() ? getString(R.string.message) : message)
                    )
                    .setContentText(message.isEmpty() ? getString(R.string.message) : message)
                    .setSmallIcon(getOwnGoalIcon());

            notificationBuilder.setContentIntent(pendingIntent);

            setDefaultSound(notificationBuilder);

            notificationBuilder.setVibrate(new long[]{1000L, 1000L});

            int notificationId = nextNotificationId();
            notificationManager.notify(notificationId, notificationBuilder.build());

            Intent intent1 = new Intent("matchEventNotification");
            intent1.putExtra("action_id", actionId);
            intent1.putExtra("notificationId", notificationId);
            sendBroadcast(intent1);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds an update prompt whose tap opens the Play Store listing. It posts only when action is
     * exactly updateMyApp and version is non-empty and not 29, ignoring case.
     */
    public void showUpdateNotification(Context context) {

        Intent intentAction = new Intent(this, SplashAct.class);
        intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent p = PendingIntent.getActivity(this, 0, intentAction,
                PendingIntent.FLAG_UPDATE_CURRENT);
        if (!TextUtils.isEmpty(action) && TextUtils.equals("updateMyApp", action)) {
            intentAction.putExtra("updateMyApp", true);

            p = createStoreIntent();
        }

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotifyManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        createDefaultChannel(mNotifyManager);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelName)
                .setStyle(
                        new NotificationCompat.BigTextStyle()
                                .bigText(message)
                )
                .setContentTitle(title)
                .setContentText(message).setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(p);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setVibrate(new long[]{1000L, 1000L});
        setDefaultSound(mBuilder);

        Random generator = new Random();
        int n = generator.nextInt(8999) + 1000;

        // Example: version "30" posts the notification, while "29" or an empty version posts
        // nothing.
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(version) &&
                TextUtils.equals("updateMyApp", action) && !String.valueOf(29).equalsIgnoreCase(version)) {
            mNotifyManager.notify(n, mBuilder.build());
        }

    }


    /**
     * Always posts a notification. A tap opens SplashAct with videoNotification set to true, using
     * request code 0. Title and message are used as received, without the fallbacks applied by the
     * news and match notifications.
     */
    public void showVideoNotification(Context context) {

        Intent videoIntent = new Intent(this, SplashAct.class);
        videoIntent.putExtra("videoNotification", true);
        videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent p2 = PendingIntent.getActivity(this, 0, videoIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotifyManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        createDefaultChannel(mNotifyManager);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, channelName)
                        .setStyle(
                                new NotificationCompat.BigTextStyle()
                                        .bigText(message)
                        )
                        .setContentTitle(title)
                        .setContentText(message).setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(p2);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setVibrate(new long[]{1000L, 1000L});

        setDefaultSound(mBuilder);


        Random generator = new Random();
        int n = generator.nextInt(8999) + 1000;

        mNotifyManager.notify(n, mBuilder.build());

    }

    /**
     * Entry point for each incoming message; it parses the data payload, then either shows one
     * notification, sets one preference flag, or does nothing.
     */
    @SuppressLint("WrongThread")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Loaded fresh for every message so that isFavouriteMatch and isFollowedLeague, which read
        // these fields, see the user's current choices.
        followedTeamIds = MatchUtils.getSelectedTeamIds();
        favouriteMatchIds = AppPreferences.getInstance().getString("favouriteMatches", "");
        followedLeagueIds = MatchUtils.getSelectedLeagueIds();


        // Clears every payload field so values from the previous message never carry over; keys
        // missing from this payload stay empty.
        message = "";
        newsUrl = "";
        articalUrl = "";
        articalImageUrl = "";
        title = "";
        action = "";
        actionId = "";
        localTeamId = "";
        localTeamName = "";
        visitorTeamId = "";
        visitorTeamName = "";
        leagueId = "";
        version = "";


        // Each known key copies its value into a field, and unknown keys are ignored. For example,
        // body becomes message, and versionCode is stored straight into preferences as an int
        // instead of a field.
        if (remoteMessage.getData().size() > 0) {

            Map<String, String> params = remoteMessage.getData();
            for (Map.Entry<String, String> entey : params.entrySet()) {

                switch (entey.getKey()) {

                    case "body":
                        message = entey.getValue();
                        break;
                    case "newsUrl":
                        newsUrl = entey.getValue();
                        break;
                    case "articalUrl":
                        articalUrl = entey.getValue();
                        break;
                    case "articalImgUrl":
                        articalImageUrl = entey.getValue();
                        break;
                    case "title":
                        title = entey.getValue();
                        break;
                    case "action":
                        action = entey.getValue();
                        break;
                    case "action_id":
                        actionId = entey.getValue();
                        break;
                    case "version":
                        version = entey.getValue();
                        break;
                    case "versionCode":
                        String versionCode = entey.getValue();
                        AppPreferences.getInstance().putInt("versionCode", Integer.parseInt(versionCode));
                        break;
                    case "localteam_id":
                        localTeamId = entey.getValue();
                        break;
                    case "localteam_name":
                        localTeamName = entey.getValue();
                        break;
                    case "visitorteam_id":
                        visitorTeamId = entey.getValue();
                        break;
                    case "visitorteam_name":
                        visitorTeamName = entey.getValue();
                        break;
                    case "league_id":
                        leagueId = entey.getValue();
                        break;

                }
            }
        }

        // A match counts as a favourite if its id is in the favourite list or either team is
        // followed. This is checked before the league, so a favourite match never falls through to
        // the league rules.
        boolean isFavouriteMatch = isFavouriteMatch(actionId, localTeamId, visitorTeamId);
        boolean isFollowedLeague = isFollowedLeague(leagueId);
        // News takes priority over everything else. With both newsUrl and articalUrl set, no match
        // or action handling happens, and isNotiNewsEnabled (default 1, so on when never set) only
        // decides whether the news notification appears.
        if (!newsUrl.isEmpty() && !articalUrl.isEmpty()) {
            if (AppPreferences.getInstance().getInt("isNotiNewsEnabled", 1) == 1) {
                showNewsNotification(this);
            }
        } else {
            if (isFavouriteMatch) {

                // Maps each action, compared ignoring case, to its own preference key defaulting
                // to 1. kickoff checks isNotiMatchStartEnabled, "Match Start" checks
                // isNotiMatchReminderEnabled, Lineup the lineup key, ht the half-time key, ft the
                // result key, and goal the goal key. yellowcard, redcard, yellowred and "pen miss"
                // check their card and penalty keys, while matchStart and prediction check
                // isNotificationEnabled. Any other action gives false. For example, GOAL with
                // isNotiGoalEnabled never set shows a notification.
                boolean shouldShowNotification = !action.equalsIgnoreCase(kickoffAction) ? !action.equalsIgnoreCase(matchStartAction) ?
                        !action.equalsIgnoreCase(lineupAction) ? !action.equalsIgnoreCase(halfTimeAction) ?
                                !action.equalsIgnoreCase(fullTimeAction) ? !action.equalsIgnoreCase(goalAction) ?
                                        !action.equalsIgnoreCase(yellowCardAction) ? !action.equalsIgnoreCase(redCardAction) ?
                                                !action.equalsIgnoreCase(yellowRedCardAction) ? !action.equalsIgnoreCase(penMissAction) ?
                                                        !action.equalsIgnoreCase("matchStart") ?
                                                                (action.equalsIgnoreCase("prediction") &&
                                                                        AppPreferences.getInstance().getInt("isNotificationEnabled", 1) == 1)
                                                                : (AppPreferences.getInstance().getInt("isNotificationEnabled", 1) == 1)
                                                        : (AppPreferences.getInstance().getInt("isNotiPenMissEnabled", 1) == 1)
                                                : (AppPreferences.getInstance().getInt("isNotiYellowRedCardEnabled", 1) == 1)
                                        : (AppPreferences.getInstance().getInt("isNotiRedCardEnabled", 1) == 1)
                                        : (AppPreferences.getInstance().getInt("isNotiYellowCardEnabled", 1) == 1)
                                : (AppPreferences.getInstance().getInt("isNotiGoalEnabled", 1) == 1)
                                : (AppPreferences.getInstance().getInt("isNotiMatchResultEnabled", 1) == 1)
                        : (AppPreferences.getInstance().getInt("isNotiHalfTimeEnabled", 1) == 1)
                        : (AppPreferences.getInstance().getInt("isNotiMatchLineupSetEnabled", 1) == 1)
                        : (AppPreferences.getInstance().getInt("isNotiMatchReminderEnabled", 1) == 1)
                        : (AppPreferences.getInstance().getInt("isNotiMatchStartEnabled", 1) == 1);

                // Returning here also skips the rate-us, video, update and flag actions for this
                // message.
                if (!shouldShowNotification) {
                    return;
                }
                showMatchNotification(this);
            } else {
                if (isFollowedLeague) {
                    // Narrower than the favourite rules: only kickoff, "Match Start", Lineup, ht,
                    // ft, prediction and goal can notify, each mapped to the same key as above.
                    // Card, penalty and matchStart events from a followed league give false.
                    boolean shouldShowNotification = !action.equalsIgnoreCase(kickoffAction) ? !action.equalsIgnoreCase(matchStartAction) ?
                            !action.equalsIgnoreCase(lineupAction) ? !action.equalsIgnoreCase(halfTimeAction) ?
                                    !action.equalsIgnoreCase(fullTimeAction) ? !action.equalsIgnoreCase("prediction") ? (action.equalsIgnoreCase(goalAction) && (AppPreferences.getInstance().getInt("isNotiGoalEnabled", 1) == 1))
                                            : (AppPreferences.getInstance().getInt("isNotificationEnabled", 1) == 1)
                                            : (AppPreferences.getInstance().getInt("isNotiMatchResultEnabled", 1) == 1)
                                            : (AppPreferences.getInstance().getInt("isNotiHalfTimeEnabled", 1) == 1)
                                            : (AppPreferences.getInstance().getInt("isNotiMatchLineupSetEnabled", 1) == 1)
                                            : (AppPreferences.getInstance().getInt("isNotiMatchReminderEnabled", 1) == 1)
                                            : (AppPreferences.getInstance().getInt("isNotiMatchStartEnabled", 1) == 1);

                    if (!shouldShowNotification) {
                        return;
                    }
                    showMatchNotification(this);
                } else {

                    // Reached only when the message is not news and concerns neither a favourite
                    // match nor a followed league. The last three actions only set preference
                    // flags for other code to read; nothing is shown for them.
                    if (action.equalsIgnoreCase("rateus")) {
                        showRateUsNotification(this);
                    } else if (action.equalsIgnoreCase("videoNotification")) {
                        showVideoNotification(this);
                    } else if (action.equalsIgnoreCase("updateMyApp")) {
                        showUpdateNotification(this);
                    } else if (action.equalsIgnoreCase("updateBaseUrl")) {
                        AppPreferences.getInstance().putBoolean("updateBaseUrl", true);
                    } else if (action.equalsIgnoreCase("updateLeagues")) {
                        AppPreferences.getInstance().putBoolean("updateLeagues", true);
                    } else if (action.equalsIgnoreCase("updateNewsCatelogCategory")) {
                        AppPreferences.getInstance().putBoolean("updateNewsCatalogCategory", true);
                    }

                }

            }
        }

    }


    /**
     * Ignores the token argument. It subscribes to "mysportscore" and attaches a callback that does
     * nothing.
     */
    @Override
    public void onNewToken(String token) {

        FirebaseMessaging.getInstance().subscribeToTopic("mysportscore").addOnSuccessListener(new com.google.android.gms.tasks.OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }
        });

    }

    /**
     * True when leagueId is non-empty and occurs within followedLeagueIds, so an empty id never
     * matches. It relies on onMessageReceived having loaded followedLeagueIds first.
     */
    public boolean isFollowedLeague(String leagueId) {

        return (!TextUtils.isEmpty(leagueId) && followedLeagueIds.contains(leagueId));

    }

    /**
     * Checks, in order, the match id against favouriteMatchIds, then the home team id and then the
     * visiting team id against followedTeamIds. Each check uses String.contains on the strings
     * loaded by onMessageReceived, and empty ids are skipped, so all-empty input returns false.
     */
    public boolean isFavouriteMatch(String actionId, String localTeamId, String visitorTeamId) {

        if ((!TextUtils.isEmpty(actionId) && favouriteMatchIds.contains(actionId))) {
            return true;
        } else if (!TextUtils.isEmpty(localTeamId) && followedTeamIds.contains(localTeamId)) {
            return true;
        } else if (!TextUtils.isEmpty(visitorTeamId) && followedTeamIds.contains(visitorTeamId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * On Android 8.0 and later, registers a high-importance channel with a green light and public
     * lock-screen visibility; on earlier versions it does nothing. Registering an existing id
     * again keeps that channel's importance and only updates its name and description.
     */
    public void createChannel(NotificationManager notificationManager, String channelId, String channelName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);

            mChannel.setLightColor(Color.GREEN);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            notificationManager.createNotificationChannel(mChannel);

        }
    }

    public PendingIntent createStoreIntent() {
        String appPackageName = getPackageName();
        Intent goToMarket = null;
        try {
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
        } catch (android.content.ActivityNotFoundException anfe) {
            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
        }
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent p = PendingIntent.getActivity(this, 111,
                goToMarket, PendingIntent.FLAG_UPDATE_CURRENT);
        return p;
    }
}
