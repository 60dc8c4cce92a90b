/* Stand-in for the Facebook SDK, which is not served here: logins succeed for the account that
 * the system property facebook.account names. */
package com.facebook;

/**
 * Hears how a Facebook operation ended.
 */
public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
