/*
 * Builds request urls from two stored preference strings and hands every request to one static
 * AsyncHttpClient. All requests therefore share its settings, including the re-encoding switch
 * turned off once in the static block. GET calls encode their parameters themselves, and POST
 * calls first turn JSON or an OkHttp body into an entity. Results and failures reach the caller
 * only through the JsonHttpResponseHandler it passes in.
 */
package api;

import android.app.Activity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.io.IOException;
import java.util.List;

import app.util.AppPreferences;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.client.utils.URLEncodedUtils;
import cz.msebera.android.httpclient.entity.ByteArrayEntity;
import cz.msebera.android.httpclient.entity.ContentType;
import cz.msebera.android.httpclient.entity.StringEntity;
import okhttp3.RequestBody;
import okio.Buffer;

import org.json.JSONObject;

/**
 * Sends SportApi's requests through one shared AsyncHttpClient. An endpoint path is appended to
 * the stored "base" and "baseend" preferences, e.g. "http://host" + "/api/v2" + "/GetAllLeague".
 * Parameter lists go as a GET query in the order given; JSON objects and request bodies are
 * POSTed. The answer goes to the caller's handler, on the thread that created it.
 */
public class RequestSender {
    /**
     * The static block runs when the class is first used, before any send, so every request goes
     * out with encoding off.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    static {
        // The query is encoded here. The client's own re-encoding would first decode the whole
        // url, turning an encoded "+", "&" or "=" inside a value back into a separator.
        client.setURLEncodingEnabled(false);
    }

    private static String urlFor(String path) {
        // A missing preference reads as empty, so with neither one set the path alone is used as
        // the url.
        return AppPreferences.getInstance().getString("base", "")
                + AppPreferences.getInstance().getString("baseend", "")
                + path;
    }

    /**
     * GET base + baseend + path, with params as the query string.
     */
    public static void sendWithParams(Activity activity, String path, List<NameValuePair> params, JsonHttpResponseHandler handler) {
        sendToUrlWithParams(activity, urlFor(path), params, handler);
    }

    /**
     * GET the given absolute url with params added to its query string, form-encoded in UTF-8. A
     * url that already has a query keeps it, and the params follow it.
     */
    public static void sendToUrlWithParams(Activity activity, String url, List<NameValuePair> params, JsonHttpResponseHandler handler) {
        // Pairs are joined in list order as name=value with "&", and duplicate names are all kept.
        // Example: [("id","8"), ("q","a b")] gives "id=8&q=a+b". An empty list gives "", and the
        // url is then left unchanged.
        String query = URLEncodedUtils.format(params, "UTF-8");
        if (!query.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + query;
        }
        client.get(activity, url, handler);
    }

    /**
     * POST the object to base + baseend + path as an application/json body in UTF-8.
     */
    public static void sendWithJson(Activity activity, String path, JSONObject json, JsonHttpResponseHandler handler) {
        StringEntity entity = new StringEntity(json.toString(), ContentType.APPLICATION_JSON);
        client.post(activity, urlFor(path), entity, "application/json", handler);
    }

    /**
     * POST the body's bytes to base + baseend + path under the body's own content type (for a
     * multipart body, with its boundary). A body that cannot be read, e.g. a missing file, is
     * reported to the handler as a failure with no response.
     */
    public static void sendWithBody(Activity activity, String path, RequestBody body, JsonHttpResponseHandler handler) {
        byte[] bytes;
        try {
            // AsyncHttpClient takes an HttpEntity and not an OkHttp RequestBody, so the body is
            // written whole into an okio buffer. The full body is held in memory.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            bytes = buffer.readByteArray();
        } catch (IOException e) {
            // Status 0 with null headers and body marks that no request went out. Here the handler
            // is called directly, on the calling thread.
            handler.sendFailureMessage(0, null, null, e);
            return;
        }
        // A body with no content type passes null as the type to the client.
        String contentType = body.contentType() != null ? body.contentType().toString() : null;
        client.post(activity, urlFor(path), new ByteArrayEntity(bytes), contentType, handler);
    }
}
