/*
 * Gives OkHttp Android-specific TLS handling by extending its Platform. The constructor keeps the
 * socket adapters this device supports, and each TLS call uses the first adapter whose
 * matchesSocket accepts the socket, so list order sets priority. Chain cleaning prefers the
 * Android cleaner and falls back to the base platform, and cleartext checks go to the system
 * network security policy. The nested Factory hands out an instance only at API level 29 or above.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.CertificateChainCleaner;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

public final class AndroidSocketPlatform extends Platform {
    public static final Factory factory = new Factory(null);
    /**
     * True only on Android at API level 29 or above; it is computed once when the class loads and
     * read by isSupported and Factory.
     */
    private static final boolean supportsTlsExtensions = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    private final List<SocketAdapter> socketAdapters;

    public AndroidSocketPlatform() {
        // listOfNotNull drops the Android 10 entry when buildIfSupported returns null; the
        // deferred adapters are always included here and checked below.
        Iterable builtInAdapters = CollectionsKt.listOfNotNull(new SocketAdapter[]{
                Android10SocketAdapter.Companion.buildIfSupported(),
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())
        });

        List result = new ArrayList();

        // keep only the adapters supported on this device
        for (Object element : builtInAdapters) {
            if (((SocketAdapter) element).isSupported()) {
                result.add(element);
            }
        }
        // Holds the supported adapters in priority order; an empty list makes
        // configureTlsExtensions do nothing and getSelectedProtocol return null.
        this.socketAdapters = result;
    }

    public static final boolean isSupported() {
        return supportsTlsExtensions;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        Intrinsics.checkNotNullParameter(trustManager, "trustManager");
        CertificateChainCleaner trustRootIndex = AndroidCertificateChainCleaner.Companion.buildIfSupported(trustManager);
        // Uses the Android chain cleaner when one can be built for this trust manager, otherwise
        // the base Platform's default.
        return trustRootIndex != null ? trustRootIndex : super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator adapterVal = this.socketAdapters.iterator();

        SocketAdapter adapter;
        // Linear search for the first adapter whose matchesSocket accepts this socket; adapter
        // ends as null when none does.
        do {
            if (!adapterVal.hasNext()) {
                adapter = null;
                break;
            }

            adapter = (SocketAdapter)adapterVal.next();
        } while (!adapter.matchesSocket(sslSocket));

        SocketAdapter socketAdapter = adapter;
        // With no matching adapter, no TLS extensions are configured on the socket.
        if (socketAdapter != null) {
            socketAdapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        Intrinsics.checkNotNullParameter(sslSocket, "sslSocket");
        Iterator protocolVal = this.socketAdapters.iterator();

        SocketAdapter adapter;
        do {
            if (!protocolVal.hasNext()) {
                adapter = null;
                break;
            }

            adapter = (SocketAdapter)protocolVal.next();
        } while (!adapter.matchesSocket(sslSocket));

        SocketAdapter socketAdapter = adapter;
        // Same first-match search as configureTlsExtensions; null means no adapter matched or the
        // adapter reported no protocol.
        return socketAdapter != null ? socketAdapter.getSelectedProtocol(sslSocket) : null;
    }

    /**
     * NewApi is suppressed because the per-host NetworkSecurityPolicy check is newer than the
     * minimum API level; Factory only creates this class at API level 29 or above.
     */
    @Override
    @SuppressLint(
            value = {"NewApi"}
    )
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        return CleartextPolicy.isCleartextPermitted(NetworkSecurityPolicy.getInstance(), hostname);
    }

    public static final class Factory {

        public final boolean isAvailable() {
            return AndroidSocketPlatform.isSupported();
        }

        /**
         * Returns null below API level 29 or off Android, so callers must check the result.
         */
        public final Platform create() {
            return this.isAvailable() ? new AndroidSocketPlatform() : null;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
