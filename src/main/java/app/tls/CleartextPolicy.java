/*
 * Asks the given system network security policy whether cleartext traffic to a host is allowed.
 */
package app.tls;

import android.security.NetworkSecurityPolicy;

public final class CleartextPolicy {

    public static boolean isCleartextPermitted(NetworkSecurityPolicy instance, String host) {
        return instance.isCleartextTrafficPermitted(host);
    }
}
