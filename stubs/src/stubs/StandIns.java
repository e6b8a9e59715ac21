package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Starts and stops the local stand-ins for the app's servers (none of them is the real server):
 * {@link Activation} (backend.example, always refuses), {@link Playlist} (player API),
 * {@link Subtitles} (api.opensubtitles.com) and {@link Updates} (media-updates.example).
 * Each reads its data from one data directory (stubs/data by default) on every request.
 */
public final class StandIns implements AutoCloseable {
    static final Gson GSON = new Gson();
    /** The self-signed certificate of the three HTTPS stand-ins, relative to the project directory. */
    private static final Path KEYSTORE = Path.of("stubs/tls/stubs.p12");
    private static final char[] KEYSTORE_PASSWORD = "stand-in".toCharArray();

    private final List<HttpServer> servers = new ArrayList<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private HttpServer playlist;
    private String username, password;

    public static StandIns start(Path dataDir) throws IOException {
        return start(dataDir, 0);
    }

    /** Starts all four; the playlist server on 127.0.0.1:playlistPort (0 = any free port). */
    public static StandIns start(Path dataDir, int playlistPort) throws IOException {
        StandIns standIns = new StandIns();
        try {
            SSLContext tls = tls();
            standIns.listen(https(tls, "127.0.0.2", 443), ex -> Activation.handle(dataDir, ex));
            standIns.listen(https(tls, "127.0.0.3", 443), new Subtitles(dataDir)::handle);
            standIns.listen(https(tls, "127.0.0.4", 443), ex -> Updates.handle(dataDir, ex));
            standIns.playlist = HttpServer.create(new InetSocketAddress("127.0.0.1", playlistPort), 0);
            standIns.listen(standIns.playlist, new Playlist(dataDir, "127.0.0.1", standIns.playlistPort())::handle);
            JsonObject user = read(dataDir.resolve("playlist.json")).getAsJsonObject().getAsJsonObject("user_info");
            standIns.username = user.get("username").getAsString();
            standIns.password = user.get("password").getAsString();
            return standIns;
        } catch (IOException | RuntimeException e) {
            standIns.close();
            throw e;
        }
    }

    public int playlistPort() {
        return playlist.getAddress().getPort();
    }

    /** The list link an account status carries for the playlist stand-in. */
    public String playlistUrl() {
        return "http://127.0.0.1:" + playlistPort() + "/get.php?username=" + username + "&password=" + password
                + "&type=m3u_plus&output=ts";
    }

    @Override
    public void close() {
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
        pool.shutdownNow();
    }

    /** Starts the stand-ins on stubs/data (or args[0]; args[1] = playlist port) until the process is stopped. */
    public static void main(String[] args) throws Exception {
        StandIns standIns = start(Path.of(args.length > 0 ? args[0] : "stubs/data"), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("activation  https://backend.example        on 127.0.0.2:443");
        System.out.println("subtitles   https://api.opensubtitles.com  on 127.0.0.3:443");
        System.out.println("update      https://media-updates.example  on 127.0.0.4:443");
        System.out.println("playlist    http://127.0.0.1:" + standIns.playlistPort() + "  list link " + standIns.playlistUrl());
        Thread.currentThread().join();
    }

    private void listen(HttpServer server, HttpHandler handler) throws IOException {
        servers.add(server);
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            try (ex) {
                try {
                    handler.handle(ex);
                } catch (NoSuchFileException e) {
                    send(ex, 404, "text/plain", "not in the data".getBytes(StandardCharsets.UTF_8));
                } catch (IOException | RuntimeException e) {
                    send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        // The dispatcher thread takes its daemon flag from the thread that starts it, so a JVM can exit.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = Files.newInputStream(KEYSTORE)) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static HttpsServer https(SSLContext tls, String address, int port) throws IOException {
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        return server;
    }

    // ---- helpers shared by the stand-ins

    static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }

    /** The query (or a form body) as a map of decoded values. */
    static Map<String, String> form(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null && !raw.isEmpty()) for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    static void json(HttpExchange ex, int code, Object body) throws IOException {
        String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
        send(ex, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Serves a data file whole, with its Content-Length; a missing file answers 404. */
    static void file(HttpExchange ex, Path file, String type) throws IOException {
        send(ex, 200, type, Files.readAllBytes(file));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
