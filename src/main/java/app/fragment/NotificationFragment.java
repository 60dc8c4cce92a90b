/*
 * Lets the user choose a notification level during onboarding, none, basic or professional (codes
 * 0, 1, 2), and then opens the main screen. Row and check box taps go through selectLevel, which
 * redraws the three options and stores the code in selectedLevel. submitLevel is the entry point.
 * For a logged-in user it sends the code to the server behind a progress dialog, and only after a
 * success applies the local defaults and moves on; for a guest it does both at once.
 * applyNotificationDefaults turns a code into preference writes or a call on the host activity.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import api.SportApi;
import app.ui.FavouriteBaseActivity;
import app.util.AppPreferences;
import app.util.UserSession;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class NotificationFragment extends BaseFragment {

    private View rootView;
    private MyTextView noneText, basicText, professionalText;
    private RelativeLayout noneRow, basicRow, professionalRow;
    private CheckBox noneCheck, basicCheck, professionalCheck;

    /**
     * Code sent to the server and to applyNotificationDefaults. onCreateView sets it through
     * selectLevel(1), so basic stays chosen until the user taps.
     */
    private int selectedLevel = 1;

    /**
     * Created lazily on the first logged-in submit and reused by later submits.
     */
    private ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_onboarding_notification, container, false);

        noneText = rootView.findViewById(R.id.tv_none);
        basicText = rootView.findViewById(R.id.tv_basic);
        professionalText = rootView.findViewById(R.id.tv_professional);

        noneRow = rootView.findViewById(R.id.rel_none);
        basicRow = rootView.findViewById(R.id.rel_basic);
        professionalRow = rootView.findViewById(R.id.rel_professional);

        noneCheck = rootView.findViewById(R.id.radio0);
        basicCheck = rootView.findViewById(R.id.radio1);
        professionalCheck = rootView.findViewById(R.id.radio2);

        // Each level's row and check box call selectLevel with the same code. Any toggle a box
        // makes on its own is overwritten, because selectLevel sets all three boxes explicitly.
        noneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(0);
            }
        });

        noneCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(0);
            }
        });

        basicCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(1);
            }
        });

        basicRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(1);
            }
        });

        professionalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(2);
            }
        });

        professionalCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLevel(2);
            }
        });

        // Starts with basic highlighted, matching the default of selectedLevel.
        selectLevel(1);

        return rootView;
    }

    /**
     * The dialog is shown only while the activity is not finishing and is not already showing. On
     * a server failure the dialog is just dismissed and the user stays on this screen; only
     * onSuccess opens the main screen.
     */
    public void submitLevel() {
        if (UserSession.isLoggedIn()) {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.txt_please_wait));
            progressDialog.setCancelable(false);
            if (!activity.isFinishing() && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
            saveNotificationLevel(selectedLevel, new PrefrencesSaveListener() {
                @Override
                public void onSuccess() {
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    openMainScreen();
                }

                @Override
                public void onFailed() {
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // Guests skip the server, so the defaults are applied locally and the main screen
            // opens immediately.
            applyNotificationDefaults(selectedLevel);
            openMainScreen();
        }
    }

    /**
     * Sends level as a string, so 1 becomes "1". Offline it reports failure at once and shows a
     * no-internet toast, and no request is made.
     */
    private void saveNotificationLevel(int level, PrefrencesSaveListener preferenceListener) {
        if (SportApi.isNetworkAvailable(activity)) {
            SportApi.updateNotificationPref(R.string.connection_error, activity, level + "", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId");
                    preferenceListener.onFailed();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Forwards to the string overload with a null body, so logging and onFailed
                    // run from one place.
                    onFailure(statusCode, headers, (String) null, throwable);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.w("****RESPONSE****", response.toString());
                    Result result = ResultParser.parseNewResponse(response);
                    // Local defaults are applied only for a SUCCESS result, and before onSuccess,
                    // which then opens the main screen.
                    switch (result.getSuccess()) {
                        case ResultParser.FAILURE:
                            preferenceListener.onFailed();
                            break;
                        case ResultParser.SUCCESS:
                            applyNotificationDefaults(level);
                            preferenceListener.onSuccess();
                            break;
                    }
                }
            });
        } else {
            preferenceListener.onFailed();
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Levels 0 and 2 act only when the host is a FavouriteBaseActivity, passing 0 or 1 to
     * setNotificationsEnabled; with any other host they do nothing. Codes outside 0 to 2 also do
     * nothing.
     */
    private void applyNotificationDefaults(int level) {
        switch (level) {
            case 0:
                if (activity instanceof FavouriteBaseActivity) {
                    FavouriteBaseActivity baseActivity = (FavouriteBaseActivity) activity;
                    baseActivity.setNotificationsEnabled(0);
                }
                break;
            case 1:
                // Basic writes eleven flags. The master switch, match start, match result and goal
                // are set to 1, and the other seven are set to 0.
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
                break;
            case 2:
                if (activity instanceof FavouriteBaseActivity) {
                    FavouriteBaseActivity baseActivity = (FavouriteBaseActivity) activity;
                    baseActivity.setNotificationsEnabled(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three options to black and unchecked, then highlights the one for pos. A pos
     * outside 0 to 2 leaves none checked and selectedLevel unchanged.
     */
    public void selectLevel(int pos) {
        noneText.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
        basicText.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
        professionalText.setTextColor(ContextCompat.getColor(activity, R.color.color_black));

        noneCheck.setSelected(false);
        noneCheck.setChecked(false);

        basicCheck.setSelected(false);
        basicCheck.setChecked(false);

        professionalCheck.setSelected(false);
        professionalCheck.setChecked(false);

        switch (pos) {
            case 0:
                noneText.setTextColor(ContextCompat.getColor(activity, R.color.color_primary));
                noneCheck.setChecked(true);
                selectedLevel = 0;
                break;
            case 1:
                basicCheck.setChecked(true);
                basicText.setTextColor(ContextCompat.getColor(activity, R.color.color_primary));
                selectedLevel = 1;
                break;
            case 2:
                professionalCheck.setChecked(true);
                professionalText.setTextColor(ContextCompat.getColor(activity, R.color.color_primary));
                selectedLevel = 2;
                break;
        }
    }

    /**
     * CLEAR_TOP clears any activities above an existing MainSidebarActivity in its task. Finishing
     * the host afterwards removes this onboarding screen from the back stack.
     */
    private void openMainScreen() {
        Intent intent = new Intent(activity, MainSidebarActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        activity.finish();
    }
}
