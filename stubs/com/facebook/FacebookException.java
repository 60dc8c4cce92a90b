/* Stand-in for the Facebook SDK, which is not served here: logins succeed for the account that
 * the system property facebook.account names. */
package com.facebook;

/**
 * A Facebook SDK failure.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(Throwable cause) {
        super(cause);
    }
}
