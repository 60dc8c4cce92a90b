/*
 * Shows the profile cached on a ViewProfileActivity host: name, optional email, prediction counts
 * and an accuracy percentage, and lets the user rename or log out. onCreateView fills read-only
 * fields once from that cached profile, and only then reveals the details layout. The edit icon
 * runs toggleEdit, which uses the editing flag to alternate between unlocking the username and
 * submitting it. Submission goes through updateUsername, whose handler shows and dismisses a
 * shared progress dialog and, on success, writes the name into the host's profile and UserSession.
 */
package app.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.ApiParentModel.UserFBLogin;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import app.util.UserSession;
import com.landenex.mysport.ui.activity.ViewProfileActivity;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileDetailsFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout userDetailsLayout;

    private ImageView editIcon;

    private TextInputLayout emailLayout;
    private TextInputEditText usernameField, emailField, totalPointsField, gamesPlayedField, totalScoreField, accuracyField;

    /**
     * Created lazily by the first request's onStart and reused for later renames; every handler
     * path checks it for null before dismissing.
     */
    private ProgressDialog progressDialog;
    /**
     * True while the username field is unlocked; toggleEdit flips it on every tap, so the icon
     * alternates between the edit and check drawables.
     */
    private boolean editing = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_profile_details, container, false);
        userDetailsLayout = view.findViewById(R.id.linUserDetails);
        // Stays hidden unless the host profile and its data are present below, so an empty card is
        // not shown.
        userDetailsLayout.setVisibility(View.GONE);

        editIcon = view.findViewById(R.id.ivEditUserName);
        editIcon.setOnClickListener(this);
        view.findViewById(R.id.btnLogoutCard).setOnClickListener(this);

        emailLayout = view.findViewById(R.id.text_input_email);
        usernameField = view.findViewById(R.id.etUsername);
        emailField = view.findViewById(R.id.etEmail);
        totalPointsField = view.findViewById(R.id.etTotalPoints);
        gamesPlayedField = view.findViewById(R.id.etGamePlayed);
        totalScoreField = view.findViewById(R.id.etTotalScore);
        accuracyField = view.findViewById(R.id.etAccuracy);

        // The username starts read-only, and only toggleEdit unlocks it; the same four flags are
        // set together here and there, so the field is either fully locked or fully editable.
        usernameField.setEnabled(false);
        usernameField.setClickable(false);
        usernameField.setFocusable(false);
        usernameField.setFocusableInTouchMode(false);


        // With any other host activity, or before the profile has loaded, the fields stay blank and
        // the details layout stays hidden.
        if (activity instanceof ViewProfileActivity && ((ViewProfileActivity) activity).userProfile != null && ((ViewProfileActivity) activity).userProfile.getData() != null) {
            UserFBLogin userFBLogin = ((ViewProfileActivity) activity).userProfile;

            usernameField.setText(userFBLogin.getData().getName());

            // TextUtils.isEmpty is true for both null and "", so the whole email row is hidden
            // when there is no email.
            if (!TextUtils.isEmpty(userFBLogin.getData().getEmail())) {
                emailField.setText(userFBLogin.getData().getEmail());
                emailLayout.setVisibility(View.VISIBLE);
            } else {
                emailLayout.setVisibility(View.GONE);
            }

            // Points show the count of correct predictions and games played shows the total
            // predictions, so the accuracy below is their ratio.
            totalPointsField.setText("" + userFBLogin.getData().getTotalCorrectedPrediction());
            gamesPlayedField.setText("" + userFBLogin.getData().getTotalPrediction());
            totalScoreField.setText("" + userFBLogin.getData().getTotalScore());

            // Accuracy stays 0 unless both counts are non-null and positive, which also keeps the
            // division away from zero; e.g. 3 correct of 4 predictions gives 300 / 4 = 75.
            float acc = 0;
            if (userFBLogin.getData().getTotalCorrectedPrediction() != null && userFBLogin.getData().getTotalCorrectedPrediction() > 0 && userFBLogin.getData().getTotalPrediction() != null && userFBLogin.getData().getTotalPrediction() > 0)
                acc = (userFBLogin.getData().getTotalCorrectedPrediction() * 100) / (userFBLogin.getData().getTotalPrediction());
            // A zero accuracy skips the pattern and prints the float directly as 0.0%; otherwise
            // ##.00 keeps two decimals, so 75 becomes 75.00%.
            if (acc != 0)
                accuracyField.setText("" + new DecimalFormat("##.00").format(acc) + "%");
            else
                accuracyField.setText("" + acc + "%");

            userDetailsLayout.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        // The edit icon and the logout card share this one listener, told apart by view id.
        switch (view.getId()) {
            case R.id.ivEditUserName:
                toggleEdit();
                break;

            case R.id.btnLogoutCard:
                // Clears the session first, then leaves through the host's back handling; the cast
                // requires a ViewProfileActivity host.
                UserSession.logout();
                ((ViewProfileActivity) activity).onBackPressed();
                break;
        }
    }

    private void toggleEdit() {
        // The first tap swaps in the check icon and unlocks and focuses the field; the next tap
        // locks it again and submits.
        if (!editing) {
            editIcon.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_profile_field_check));
            usernameField.setEnabled(true);
            usernameField.setClickable(true);
            usernameField.setFocusable(true);
            usernameField.setFocusableInTouchMode(true);
            usernameField.requestFocus();
        } else {
            editIcon.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_profile_field_edit));
            usernameField.setEnabled(false);
            usernameField.setClickable(false);
            usernameField.setFocusable(false);
            usernameField.setFocusableInTouchMode(false);
            // A blank or whitespace-only name only shows a toast, yet the field still locks and
            // editing still flips off, so the user must tap edit again. The check trims the text,
            // but the untrimmed text is what is sent.
            if (TextUtils.isEmpty(usernameField.getText().toString().trim()))
                Toast.makeText(activity, "Please enter username", Toast.LENGTH_SHORT).show();
            else
                updateUsername(usernameField.getText().toString());
        }

        editing = !editing;
    }

    private void updateUsername(final String username) {
        // The handler shows a blocking dialog on start and dismisses it on each outcome, and only
        // a SUCCESS result updates the local copies of the name.
        SportApi.updateUserName(R.string.connection_error, activity, username,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        // The dialog is touched only while the activity is not finishing; the
                        // toast that follows shows the raw response text.
                        if (!activity.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                        Toast.makeText(activity, responseString, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        if (!activity.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                        // Array error bodies go to the object overload with a null body, so both
                        // share the same dismissal.
                        onFailure(statusCode, headers, throwable, (JSONObject) null);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        if (progressDialog == null)
                            progressDialog = new ProgressDialog(activity);

                        progressDialog.setMessage(getString(R.string.txt_please_wait));
                        // Not cancelable, so only the handler callbacks close it while the rename
                        // is pending.
                        progressDialog.setCancelable(false);

                        if (!activity.isFinishing()) {
                            if (progressDialog != null && !progressDialog.isShowing())
                                progressDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        Log.w("****RESPONSE****", response.toString());
                        // ResultParser reduces the response to a success code and a message, and
                        // the switch acts on those.
                        Result result = ResultParser.parseNewResponse(response);

                        switch (result.getSuccess()) {
                            case ResultParser.FAILURE:
                                Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                                break;

                            // Writes the new name into the host's cached profile and into
                            // UserSession before the host refreshes its displayed name, so all
                            // three agree with the server.
                            case ResultParser.SUCCESS:
                                ((ViewProfileActivity) activity).userProfile.getData().setName(username);
                                UserSession.setUserName(username);
                                Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                                if (activity instanceof ViewProfileActivity)
                                    ((ViewProfileActivity) activity).showUserName();
                                break;
                        }

                        // Runs after either result branch, so the dialog closes whether the server
                        // accepted or refused the name.
                        if (!activity.isFinishing()) {
                            if (progressDialog != null && progressDialog.isShowing())
                                progressDialog.dismiss();
                        }
                    }
                });
    }
}
