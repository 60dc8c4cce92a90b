/*
 * Application subclass that initializes libraries at process start and owns one process-wide
 * Socket.IO client. onCreate sets up Joda time, the ads request configuration, Facebook and
 * Firebase, then calls connectSocket when a "base" URL is stored in AppPreferences. connectSocket
 * builds the static socket once and registers a SocketLifecycleCallbacks that counts started
 * activities: the socket connects and gains its listeners when the count leaves 0, and it
 * disconnects and drops them when the count returns to 0. "response" and "commentaries" payloads
 * are parsed as JSON and rebroadcast on the main thread as "socketDataRetrive" intents carrying
 * the text in the "socketResponse" extra.
 */
package com.landenex.mysport;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import com.landenex.mysport.ui.activity.SplashAct;

import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import app.util.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.multidex.MultiDexApplication;

public class MySportApp extends MultiDexApplication {

    /**
     * Static, so one socket serves the whole process; it stays null until connectSocket builds it,
     * and every later connectSocket call finds it set and builds nothing.
     */
    private static Socket socket;
    /**
     * Assigned in onCreate, so getInstance returns null to anything that runs before that.
     */
    private static MySportApp instance;

    /**
     * Holds the application context set in onCreate, not the activity context that callers pass to
     * connectSocket.
     */
    public static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }


    public static synchronized MySportApp getInstance() {
        return instance;
    }


    /**
     * super runs first so the base context is attached before MultiDex.install receives this.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    public static void setAppContext(Context mAppContext) {
        appContext = mAppContext;
    }

    public Socket getSocket() {
        return socket;
    }


    /**
     * Builds the socket and registers the lifecycle counter only inside the same null check, so a
     * second call neither makes a second socket nor adds a second counter. The context decides
     * when to connect: a SplashAct connects at once, while any other context waits for the next
     * onActivityStarted at count 0.
     */
    public void connectSocket(Context context){

        try {


            if (socket == null) {

                SocketLifecycleCallbacks callbacks = new SocketLifecycleCallbacks(context);
                registerActivityLifecycleCallbacks(callbacks);
                IO.Options options = new IO.Options();
                options.path="/v1/socket.io";
                options.secure = true;
                String url = AppPreferences.getInstance().getString("base", "");
                // IO.socket only parses the URL and builds the client; no connection is opened
                // until connect() is called.
                socket = IO.socket(url, options);
                // From SplashAct the app is already in the foreground: its start, which connects
                // at count 0, came before the callbacks existed, so connect here instead.
                if (context instanceof SplashAct) {
                    callbacks.toggleSocketListeners(true);
                    socket.connect();
                }

            }

        } catch (URISyntaxException e) {
            // Rethrown unchecked, so a malformed stored URL makes the caller fail (onCreate, when
            // called from there) instead of returning normally with socket still null.
            throw new RuntimeException(e);
        }


        if (getSocket() != null){
            Log.e("MYSOCKeeET"," is != null");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        net.danlew.android.joda.JodaTimeAndroid.init(this);
        setAppContext(getApplicationContext());

        instance = this;

        List<String> testDevices = Arrays.asList("1E9F58EEDCFC11E6043CD0B668E41DB6",

                "B95226C6FDCA61AF7FA6A12A83063E67",

                "2F022A69806B6D270E45999A4B8BBA6A",

                "16805B774118DE1F6B1BE6F37825F291",

                "B3A8E42423023D15B45FB9B5184214E3",

                "1967A7D16FB9802CE76BDAFAD6A7C880",
                "7d94b712-5d7f-4e3c-8b58-e383057cf5c9"


        );

        // The listed IDs go to setTestDeviceIds before the Facebook and Firebase setup below; the
        // configuration applies to ad requests made after it is set.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDevices)
                .build();

        MobileAds.setRequestConfiguration(configuration);

        // The application id is set before sdkInitialize and activateApp so both run with it.
        FacebookSdk.setApplicationId(getString(R.string.facebook_application_id));
        FacebookSdk.sdkInitialize(this);
        com.google.firebase.FirebaseApp.initializeApp(this);
        AppEventsLogger.activateApp(this);

        String url = AppPreferences.getInstance().getString("base", "");

        Log.e("TAG", "Hey : " + url);

        // With no stored URL, no socket exists after start-up. With one, connectSocket receives
        // the application context, which is not a SplashAct, so the counter starts at 0 and the
        // first activity start connects.
        if (!url.isEmpty()) {
            connectSocket(appContext);
        }
    }


    /**
     * Counts started but not yet stopped activities to tell foreground from background. For
     * example, A starts (0→1, listeners on, connect() called), B starts (1→2), A stops (2→1,
     * nothing happens), B stops (1→0, disconnect() called, listeners off).
     */
    public class SocketLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Started minus stopped activities seen by this instance; reaching 0 is the only
         * background signal the class uses.
         */
        private int activityCount = 0;


        /**
         * SplashAct is counted as already started because its onActivityStarted ran before this
         * object was registered. Without this, the sequence SplashAct → Main would go: Main starts
         * 0→1, SplashAct stops 1→0, and the socket would disconnect while Main is visible; with it
         * the count goes 1→2→1 and the socket stays up.
         */
        public SocketLifecycleCallbacks(Context context) {
            if (context instanceof SplashAct) {
                activityCount = 1;
            }
        }

        /**
         * true adds the connect_error, connect, disconnect and response handlers; false removes
         * those four plus commentaries, which is added only in onActivityResumed. on and off match
         * handlers by object identity, so the listeners are fields of this one instance rather
         * than new objects per call.
         */
        public void toggleSocketListeners(boolean connect){
            if(connect){
                Log.e("MYSOCKET", "Socket Channel \"response\" is "+ (connect?"on":"off"));
                socket.on("connect_error", onConnectError);
                socket.on("connect", onConnect);
                socket.on("disconnect", onDisconnect);
                socket.on("response", responseListener);
            }else{
                Log.e("MYSOCKET", "Socket Channel \"response\" is "+ (connect?"on":"off"));
                Log.e("MYSOCKET", "Socket Channel \"commentries\" is "+ (connect?"on":"off"));
                socket.off("connect_error", onConnectError);
                socket.off("connect", onConnect);
                socket.off("disconnect", onDisconnect);
                socket.off("response", responseListener);
                socket.off("commentaries", commentaryListener);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // The connected() check skips both the listener add and connect() when the socket is
            // already up, so the same handlers are not registered a second time.
            if (activityCount == 0) {
                // App entered foreground
                Log.e("MYSOCKET", "Application entered foreground Running");
                if (socket != null && !socket.connected()) {
                    Log.e("MYSOCKET", "Connnect : Socket is != null && Socket is not Connected");
                    toggleSocketListeners(true);
                    socket.connect();
                }
            }
            // The increment comes after the check so that the first start is the one that sees 0.
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The commentary listener is attached only when MatchDetailActivity resumes and connected() is
            // true. If the socket is not ready at that moment, nothing is attached until the next
            // resume.
            if (activity instanceof MatchDetailActivity){
                if (socket != null && socket.connected()){
                    Log.e("MYSOCKET", "Socket Channel \"commentries\" is on");
                    // off before on keeps exactly one commentary handler, even when
                    // MatchDetailActivity resumes many times while connected.
                    socket.off("commentaries", commentaryListener);
                    socket.on("commentaries", commentaryListener);
                }else{
                    Log.e("MYSOCKET", "Socket is not connected or null");
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Decrement the activity count so we can see whether we've gone to the background
            activityCount--;
            // At 0 the socket is disconnected whether or not it was connected, and every handler,
            // including commentaries, is removed, so the next start at 0 re-adds them all from
            // scratch.
            if (activityCount == 0) {
                // App entered background
                Log.e("MYSOCKET", "Application entered background Stopped");
                if (socket != null){
                    Log.e("MYSOCKET", "Disconnnect : Socket is != null && Socket is Connected");
                    socket.disconnect();
                    toggleSocketListeners(false);
                }

            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        /**
         * The connection-state handlers only log; posting to the main looper moves that work off
         * the thread that delivers socket events.
         */
        private Emitter.Listener onConnect = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                            Log.e("MYSOCKET", "Emitted onConnect : ");
                    }
                });




            }
        };


        private Emitter.Listener onDisconnect = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                            Log.e("MYSOCKET", "Emitted onDisconnect : ");
                    }
                });


            }
        };

        private Emitter.Listener onConnectError = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                            Log.e("MYSOCKET", "Emitted onConnectError : ");
                    }
                });


            }
        };

        /**
         * Parses the first event argument as a JSON object on the event thread, and then posts
         * only the log and broadcast to the main thread. A payload that is not a JSON object
         * throws JSONException, which is printed, and nothing is broadcast.
         */
        private Emitter.Listener responseListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                try {

                    final JSONObject data = new JSONObject(args[0].toString());
                    // getMainLooper and sendBroadcast here belong to the enclosing Application,
                    // reached through the outer instance.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                                Log.e("MYSOCKET", "Emitted message : " + data);

                            sendBroadcast(new Intent("socketDataRetrive")
                                    .putExtra("socketResponse", data.toString())
                            );

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        /**
         * Follows the same path as responseListener with the same action and extra name, so a
         * receiver cannot tell commentary payloads from responses by the intent alone.
         */
        private Emitter.Listener commentaryListener = new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                try {

                    final JSONObject data = new JSONObject(args[0].toString());
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                                Log.e("MYSOCKET", "Emitted commentries : " + data);

                            sendBroadcast(new Intent("socketDataRetrive")
                                    .putExtra("socketResponse", data.toString())
                            );

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

    }
}
