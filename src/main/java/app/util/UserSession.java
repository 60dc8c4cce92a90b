/*
 * Static accessors for the signed-in user's details, each stored under a single key in
 * AppPreferences. Reads fall back to "" or false when a key was never written, and each setter
 * commits its value immediately.
 */
package app.util;

public class UserSession {
    public static String getUserId() {
        return AppPreferences.getInstance().getString("userId", "");
    }

    public static String getUserName() {
        return AppPreferences.getInstance().getString("userName", "");
    }

    public static String getUserPic() {
        return AppPreferences.getInstance().getString("userPic", "");
    }

    public static boolean isLoggedIn() {
        return AppPreferences.getInstance().getBoolean("isLoggedIn", false);
    }

    /**
     * Signs out by writing empty or false values to every key set here, one commit per key,
     * instead of deleting them, so the getters afterwards return the same values as for a user who
     * never signed in.
     */
    public static void logout() {
        setLoggedIn(false);
        setUserId("");
        setUserName("");
        setUserEmail("");
        setUserPic("");
        setEmailVerified(false);
    }

    public static void setUserEmail(String email) {
        AppPreferences.getInstance().putString("userEmail", email);
    }
    public static void setEmailVerified(Boolean verified) {
        AppPreferences.getInstance().putBoolean("userEmailVarified", verified);
    }

    public static void setUserId(String userId) {
        AppPreferences.getInstance().putString("userId", userId);
    }

    public static void setLoggedIn(boolean val) {
        AppPreferences.getInstance().putBoolean("isLoggedIn", val);
    }

    public static void setUserName(String userName) {
        AppPreferences.getInstance().putString("userName", userName);
    }

    public static void setUserPic(String userPic) {
        AppPreferences.getInstance().putString("userPic", userPic);
    }

}
