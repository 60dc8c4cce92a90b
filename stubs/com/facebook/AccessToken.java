/* Stand-in for the Facebook SDK, which is not served here: logins succeed for the account that
 * the system property facebook.account names. */
package com.facebook;

/**
 * A login's access token. The current one is set by a successful login and cleared by logOut.
 */
public final class AccessToken {

    private static AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;

    public AccessToken(String token, String applicationId, String userId) {
        this.token = token;
        this.applicationId = applicationId;
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        // Only a static field changes here; the real SDK also caches the token on the device.
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    /**
     * A stand-in token does not expire.
     */
    public boolean isExpired() {
        return false;
    }
}
