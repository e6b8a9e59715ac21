package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stand-in for the activation (licence) backend at https://backend.example; not the real server.
 * As a licence server's stand-in it ALWAYS REFUSES: POST /status answers a status that is not
 * ACTIVE, FREE TRIAL or ADMIN GIFT and carries no playlist url, whatever the request or the data.
 * GET /app_info answers the version code of the APK that the update stand-in holds.
 */
final class Activation {
    private Activation() { }

    static void handle(Path data, HttpExchange ex) throws IOException {
        switch (ex.getRequestURI().getPath()) {
            case "/status" -> StandIns.json(ex, 200, Map.of("status", "INACTIVE"));
            case "/app_info" -> StandIns.json(ex, 200, Map.of("info", String.valueOf(Updates.versionCode(data))));
            default -> StandIns.json(ex, 404, Map.of("error", "not found"));
        }
    }
}
