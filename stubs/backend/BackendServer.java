/*
 * Replacement of the app's server, for running and testing the app here (not the real server):
 * the HTTP API under /api, socket.io at /v1/socket.io, the RSS and JSON news feeds, placeholder
 * images, and the Firebase stand-in's data file that points the app at it.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.EngineIoWebSocket;
import io.socket.engineio.server.utils.ParseQS;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import jakarta.servlet.MultipartConfigElement;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.HttpServlet;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.Part;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.eclipse.jetty.http.UriCompliance;
import org.eclipse.jetty.server.Connector;
import org.eclipse.jetty.server.DetectorConnectionFactory;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WebSocketListener;
import org.eclipse.jetty.websocket.server.config.JettyWebSocketServletContainerInitializer;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The replacement server: one Jetty listener on 127.0.0.1 (plain HTTP or TLS) serving the app's API (every
 * MatchUtils.ApiEndpoint path under {@link #API}, GET or POST, parameters from the query, a form,
 * a JSON body or multipart), socket.io at {@link #SOCKET_PATH} pushing `response` and
 * `commentaries` for running matches, the news feeds and placeholder PNGs. Start it alone with
 * {@code java -cp ... backend.BackendServer [port]}, or in-process with start(port) / stop().
 */
public class BackendServer {

    /** SUB_URL: the app requests BASE_URL + SUB_URL + ApiEndpoint.path. */
    public static final String API = "/api";
    /** The path the app's IO.Options give. */
    public static final String SOCKET_PATH = "/v1/socket.io";

    private Store store;
    private Server jetty;
    private EngineIoServer engineIo;
    private SocketIoNamespace sockets;
    private ScheduledExecutorService clock;
    private long tickMillis = Long.getLong("backend.tick.ms", 60000L);

    /** Period of the live clock (one match minute a tick); takes effect on the next start. */
    public void setTickMillis(long tickMillis) {
        this.tickMillis = tickMillis;
    }

    /** Loads the data (days counted from today) and listens on 127.0.0.1:port; port 0 takes a free one. */
    public synchronized void start(int port) throws Exception {
        store = new Store();
        jetty = new Server();
        jetty.addConnector(connector(port));
        // Let a doubled slash through (base + baseend + path joined as given); serve() collapses it.
        for (Connector c : jetty.getConnectors()) {
            c.getConnectionFactory(HttpConnectionFactory.class).getHttpConfiguration().setUriCompliance(UriCompliance.LEGACY);
        }
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);

        engineIo = new EngineIoServer(EngineIoServerOptions.newFromDefault()
                .setAllowedCorsOrigins(EngineIoServerOptions.ALLOWED_CORS_ORIGIN_ALL));
        sockets = new SocketIoServer(engineIo).namespace("/");
        ServletHolder io = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engineIo.handleRequest(request, response);
            }
        });
        io.setAsyncSupported(true);
        context.addServlet(io, SOCKET_PATH + "/*");
        JettyWebSocketServletContainerInitializer.configure(context, (servletContext, container) ->
                container.addMapping(SOCKET_PATH + "/*", (request, response) -> new WebSocketTransport(engineIo)));

        ServletHolder api = new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
                serve(request, response);
            }
        });
        api.getRegistration().setMultipartConfig(new MultipartConfigElement(System.getProperty("java.io.tmpdir")));
        context.addServlet(api, "/");
        jetty.setHandler(context);
        jetty.start();
        store.base = getBaseUrl();

        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-live-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> {
            try {
                tick();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, tickMillis, tickMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * One port for both schemes: a connection that opens with a TLS handshake is served over TLS
     * (NewsFragment asks for its feed over https), any other as plain HTTP.
     */
    private ServerConnector connector(int port) throws Exception {
        // A context of our own: Jetty's name-matching key manager finds no name in a bare handshake.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keyStore())) {
            keys.load(in, "backend".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "backend".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), null, null);
        SslContextFactory.Server tls = new SslContextFactory.Server();
        tls.setSslContext(context);
        HttpConnectionFactory http = new HttpConnectionFactory();
        ServerConnector connector = new ServerConnector(jetty,
                new DetectorConnectionFactory(new SslConnectionFactory(tls, http.getProtocol())), http);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        return connector;
    }

    /**
     * A self-signed certificate for 127.0.0.1 (and localhost, the name a client may look the
     * address up as), made by the JDK's keytool. The JVM that hosts the app trusts it unless it
     * already names a trust store (as a device would once the certificate is installed). Made
     * once per JVM (the path is kept in a system property, which every class loader sees).
     */
    private static synchronized Path keyStore() throws Exception {
        String made = System.getProperty("backend.keystore");
        if (made == null) {
            Path store = Files.createTempFile("backend", ".p12");
            Files.delete(store);
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                    "-keystore", store.toString(), "-storepass", "backend", "-keypass", "backend").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool could not make the certificate");
            if (System.getProperty("javax.net.ssl.trustStore") == null) {
                System.setProperty("javax.net.ssl.trustStore", store.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", "backend");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
            System.setProperty("backend.keystore", made = store.toString());
        }
        return Paths.get(made);
    }

    public synchronized void stop() throws Exception {
        if (clock != null) clock.shutdownNow();
        if (jetty != null) jetty.stop();
        if (engineIo != null) engineIo.shutdown();
        clock = null;
        jetty = null;
        engineIo = null;
    }

    public int getPort() {
        return ((ServerConnector) jetty.getConnectors()[0]).getLocalPort();
    }

    /** BASE_URL: the origin, with no path (the socket.io client reads a path as a namespace). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /**
     * One minute of the live clock: running matches move on, matches whose kick-off has come start,
     * and each changed match is pushed to every socket as `response` and `commentaries`.
     */
    public void tick() {
        for (Store.Match m : store.tick(Instant.now())) {
            try {
                sockets.broadcast((String) null, "response", new JSONObject(store.socketMatch(m).toString()));
                sockets.broadcast((String) null, "commentaries", new JSONObject(store.socketComments(m).toString()));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Writes the Firebase stand-in's data file: node `mysport` naming this server. */
    public Path writeFirebaseFile(Path file) throws IOException {
        return writeFirebaseFile(file, getPort());
    }

    /** Writes the Firebase stand-in's data file for a server on the given port. */
    public static Path writeFirebaseFile(Path file, int port) throws IOException {
        String base = "http://127.0.0.1:" + port;
        JsonObject node = Store.o("BASE_URL", base, "SUB_URL", API, "NEWS_RSS_FEED_URL", base + "/rss/");
        if (file.toAbsolutePath().getParent() != null) Files.createDirectories(file.toAbsolutePath().getParent());
        Files.write(file, Store.o("mysport", node).toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Starts the server alone: port from the argument, else -Dbackend.port, else 18080. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 18080);
        BackendServer server = new BackendServer();
        server.start(port);
        String file = System.getProperty("firebase.database.file");
        if (file != null) server.writeFirebaseFile(Paths.get(file));
        System.out.println("backend: API " + server.getBaseUrl() + API + "/<endpoint>, socket.io " + server.getBaseUrl() + SOCKET_PATH
                + ", RSS " + server.getBaseUrl() + "/rss/<category>" + (file != null ? ", Firebase data file " + file : ""));
        server.jetty.join();
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        String path = URLDecoder.decode(request.getRequestURI(), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        if (path.startsWith("/img/")) {
            send(response, 200, "image/png", placeholder(path.hashCode()));
        } else if (path.equals("/rss") || path.startsWith("/rss/")) {
            send(response, 200, "application/rss+xml; charset=utf-8", store.rss(path.replaceFirst("^/rss/?", "")).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/newsfeed") || path.startsWith("/newsfeed/")) {
            Map<String, String> p = params(request);
            String league = path.replaceFirst("^/newsfeed/?", "");
            if (league.isEmpty()) league = p.getOrDefault("league_id", "");
            String next = p.getOrDefault("next_page", "0");
            Long id = league.matches("\\d+") ? Long.valueOf(league) : null;
            int page = next.matches("\\d+") ? Integer.parseInt(next) : 0;
            sendJson(response, 200, store.newsFeed(id, page));
        } else if (path.matches("/news/\\d+\\.html")) {
            String page = store.newsPage(path.replaceAll("\\D", ""));
            send(response, page == null ? 404 : 200, "text/html; charset=utf-8", (page == null ? "Not found" : page).getBytes(StandardCharsets.UTF_8));
        } else {
            String name = (path.startsWith(API + "/") ? path.substring(API.length()) : path).replaceFirst("^/", "").replaceFirst("/$", "");
            JsonObject answer = store.api(name, params(request));
            if (answer == null) sendJson(response, 404, Store.fail("No such endpoint: " + path));
            else sendJson(response, 200, answer);
        }
    }

    /** Parameters from the query, a url-encoded form, multipart fields and a JSON object body. */
    private static Map<String, String> params(HttpServletRequest request) throws IOException, ServletException {
        Map<String, String> p = new HashMap<>();
        String type = String.valueOf(request.getContentType()).toLowerCase();
        if (type.startsWith("multipart/")) {
            for (Part part : request.getParts()) {
                p.put(part.getName(), part.getSubmittedFileName() != null ? part.getSubmittedFileName()
                        : new String(part.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            }
        }
        request.getParameterMap().forEach((k, v) -> p.putIfAbsent(k, v[0]));
        if (!type.startsWith("multipart/") && !type.startsWith("application/x-www-form-urlencoded")) {
            String body = new String(request.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        }
        return p;
    }

    private static void sendJson(HttpServletResponse response, int status, JsonObject body) throws IOException {
        send(response, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpServletResponse response, int status, String type, byte[] body) throws IOException {
        response.setStatus(status);
        response.setContentType(type);
        response.setContentLength(body.length);
        response.getOutputStream().write(body);
    }

    /** A plain 64x64 PNG of one colour taken from the seed. */
    static byte[] placeholder(int seed) throws IOException {
        int size = 64;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + 3 * size];
            for (int x = 0; x < size; x++) {
                row[1 + 3 * x] = (byte) (80 + (seed & 0x7f));
                row[2 + 3 * x] = (byte) (80 + ((seed >> 8) & 0x7f));
                row[3 + 3 * x] = (byte) (80 + ((seed >> 16) & 0x7f));
            }
            for (int y = 0; y < size; y++) z.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", header.array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    /** engine.io's websocket transport over Jetty 11's websocket API. */
    static final class WebSocketTransport extends EngineIoWebSocket implements WebSocketListener {
        private final EngineIoServer server;
        private Session session;
        private Map<String, String> query;
        private Map<String, List<String>> headers;

        WebSocketTransport(EngineIoServer server) {
            this.server = server;
        }

        @Override
        public Map<String, String> getQuery() {
            return query;
        }

        @Override
        public Map<String, List<String>> getConnectionHeaders() {
            return headers;
        }

        @Override
        public synchronized void write(String message) throws IOException {
            if (session != null) session.getRemote().sendString(message);
        }

        @Override
        public synchronized void write(byte[] message) throws IOException {
            if (session != null) session.getRemote().sendBytes(ByteBuffer.wrap(message));
        }

        @Override
        public void close() {
            if (session != null) session.close();
        }

        @Override
        public void onWebSocketConnect(Session session) {
            this.session = session;
            query = ParseQS.decode(session.getUpgradeRequest().getQueryString());
            headers = session.getUpgradeRequest().getHeaders();
            server.handleWebSocket(this);
        }

        @Override
        public void onWebSocketText(String message) {
            emit("message", message);
        }

        @Override
        public void onWebSocketBinary(byte[] payload, int offset, int length) {
            emit("message", (Object) Arrays.copyOfRange(payload, offset, offset + length));
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason) {
            session = null;
            emit("close");
        }

        @Override
        public void onWebSocketError(Throwable cause) {
            emit("error", "write error", cause.getMessage());
        }
    }
}
