/* Stand-in for the Facebook SDK, which is not served here: logins succeed for the account that
 * the system property facebook.account names. */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;

/**
 * Runs logins without a Facebook dialog. A login request answers, posted on the main looper,
 * with an activity result to the activity or fragment that asked (request code 64206, as the
 * real SDK uses), which the app hands to its CallbackManager. With the system property
 * facebook.account set, the result is RESULT_OK and the registered callback gets onSuccess with
 * an AccessToken whose token and user id are that account name; unset or empty, RESULT_CANCELED
 * and onCancel.
 */
public class LoginManager {

    private static final int LOGIN_REQUEST_CODE = 0xface;
    private static final String ACCOUNT_PROPERTY = "facebook.account";
    private static final String EXTRA_ACCOUNT = "com.facebook.login.account";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, new CallbackManagerImpl.Callback() {
            @Override
            public boolean onActivityResult(int resultCode, Intent data) {
                String account = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
                if (resultCode != Activity.RESULT_OK || account == null) {
                    callback.onCancel();
                    return true;
                }
                AccessToken token = new AccessToken(account, FacebookSdk.getApplicationId(), account);
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
                return true;
            }
        });
    }

    /**
     * No login screen opens and the permissions are ignored; the real SDK shows a login dialog
     * that asks for them.
     */
    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        final Intent data = loginResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Activity.onActivityResult is protected; the app's override is what routes
                    // the result to its CallbackManager, as it would for the real login dialog.
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, LOGIN_REQUEST_CODE, resultCode(data), data);
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof RuntimeException
                            ? (RuntimeException) e.getCause() : new FacebookException(e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new FacebookException(e);
                }
            }
        });
    }

    /**
     * Like the activity form, this ignores the permissions and shows no dialog; the result goes
     * straight to the fragment's onActivityResult.
     */
    public void logInWithReadPermissions(final Fragment fragment, Collection<String> permissions) {
        final Intent data = loginResult();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fragment.onActivityResult(LOGIN_REQUEST_CODE, resultCode(data), data);
            }
        });
    }

    /**
     * Only the current token is cleared here; the real logOut also clears the current profile.
     */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static Intent loginResult() {
        String account = System.getProperty(ACCOUNT_PROPERTY);
        Intent data = new Intent();
        if (account != null && !account.isEmpty()) {
            data.putExtra(EXTRA_ACCOUNT, account);
        }
        return data;
    }

    private static int resultCode(Intent data) {
        return data.hasExtra(EXTRA_ACCOUNT) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
    }
}
