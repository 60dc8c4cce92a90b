/*
 * Lets the user pick English or Myanmar Unicode during onboarding and then applies that choice.
 * Taps on either row or its check box go through selectLanguage, which redraws both options and
 * stores the code (0 or 2) in selectedLanguage. A host later calls submitLanguage. For a logged-in
 * user it sends the code to the server behind a blocking progress dialog and applies it locally
 * only after the server reports success; for a guest it applies it locally at once. saveLanguage
 * turns the code into a language string resource and hands it to LanguageManager.
 */
package app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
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

import api.SportApi;
import app.util.LanguageManager;
import app.util.UserSession;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

public class LanguageFragment extends BaseFragment {

    View rootView;

    MyTextView englishText, unicodeText;
    RelativeLayout englishRow, unicodeRow;
    CheckBox englishCheck, unicodeCheck;
    /**
     * Language string last passed to LanguageManager; it is written and read only inside
     * saveLanguage.
     */
    String languageCode;

    /**
     * Created lazily on the first logged-in submit and reused by later submits, so repeated calls
     * share one dialog.
     */
    private ProgressDialog progressDialog;

    /**
     * Code sent to the server and read by saveLanguage: 0 means English, 2 means Myanmar Unicode.
     * onCreateView replaces this initial 1 with 0 through selectLanguage(0).
     */
    int selectedLanguage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_onboarding_language, container, false);
        englishText = rootView.findViewById(R.id.tv_english);
        unicodeText = rootView.findViewById(R.id.tv_unicode);

        englishRow = rootView.findViewById(R.id.rel_english);
        unicodeRow = rootView.findViewById(R.id.rel_unicode);

        englishCheck = rootView.findViewById(R.id.radio0);
        unicodeCheck = rootView.findViewById(R.id.radio2);

        // Each row and its check box map to the same code, so tapping either one gives the same
        // result.
        englishRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLanguage(0);
            }
        });

        unicodeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLanguage(2);
            }
        });

        // Any toggle a check box makes on its own is overwritten, because selectLanguage sets both
        // boxes explicitly.
        englishCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLanguage(0);
            }
        });

        unicodeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectLanguage(2);
            }
        });

        // Starts with English highlighted, so selectedLanguage is 0 until the user taps.
        selectLanguage(0);
        return rootView;
    }

    /**
     * The activity parameter supplies the dialog context and the finishing check. The dialog is
     * shown only while the activity is not finishing and is not already showing, and both
     * callbacks just dismiss it under the same guard. The logged-in path makes no local change
     * here; uploadLanguage does that after a server success.
     */
    public void submitLanguage(Activity activity) {
        if (UserSession.isLoggedIn()) {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.txt_please_wait));
            progressDialog.setCancelable(false);
            if (!activity.isFinishing() && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();
            uploadLanguage(activity, new PrefrencesSaveListener() {
                @Override
                public void onSuccess() {
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                @Override
                public void onFailed() {
                    if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // Guests have no server preference, so the choice is applied locally right away.
            saveLanguage(selectedLanguage);
        }
    }

    /**
     * Sends selectedLanguage as a string, so 2 becomes "2". Without a network it reports failure
     * at once and shows a no-internet toast, and no request is made.
     */
    private void uploadLanguage(Activity activity, PrefrencesSaveListener preferenceListener) {
        if (SportApi.isNetworkAvailable(this.activity)) {
            SportApi.updateLanguagePref(R.string.connection_error, this.activity, selectedLanguage + "", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId");
                    preferenceListener.onFailed();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // The JSON-object and JSON-array failure overloads forward to the string
                    // overload with a null body, so logging and onFailed run from one place.
                    onFailure(statusCode, headers, (String) null, throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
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
                    // Only a SUCCESS result applies the language locally, and it does so before
                    // onSuccess, so the listener runs with the new language already set.
                    switch (result.getSuccess()) {
                        case ResultParser.FAILURE:
                            preferenceListener.onFailed();
                            break;
                        case ResultParser.SUCCESS:
                            saveLanguage(selectedLanguage);
                            preferenceListener.onSuccess();
                            break;
                    }
                }
            });
        } else {
            preferenceListener.onFailed();
            Toast.makeText(this.activity, this.activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private void saveLanguage(int languageId) {
        // Any code other than 2, including 0, maps to English. For example, 2 gives the Myanmar
        // Unicode code string and 0 gives the English one.
        languageCode = languageId == 2 ? activity.getString(R.string.lang_code_myanmar_unicode) : activity.getString(R.string.lang_code_english);
        LanguageManager.setLanguage(activity, languageCode);
    }

    /**
     * Clears both options to black and unchecked, then highlights the one for pos. Only 0 and 2
     * are handled; any other pos leaves both unchecked and selectedLanguage unchanged.
     */
    public void selectLanguage(int pos) {
        englishText.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
        unicodeText.setTextColor(ContextCompat.getColor(activity, R.color.color_black));

        englishCheck.setSelected(false);
        englishCheck.setChecked(false);
        unicodeCheck.setSelected(false);
        unicodeCheck.setChecked(false);

        switch (pos) {
            case 0:
                englishText.setTextColor(ContextCompat.getColor(activity, R.color.color_primary));
                englishCheck.setChecked(true);
                selectedLanguage = 0;
                break;
            case 2:
                unicodeCheck.setChecked(true);
                unicodeText.setTextColor(ContextCompat.getColor(activity, R.color.color_primary));
                selectedLanguage = 2;
                break;
        }
    }
}
