package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Map;

/**
 * Stand-in for the update server at https://media-updates.example; not the real server.
 * GET /app.apk serves the data's app.apk (404 when the data holds none); update.json gives its
 * version code, which the activation stand-in's /app_info answers.
 */
final class Updates {
    private Updates() { }

    static int versionCode(Path data) throws IOException {
        return StandIns.read(data.resolve("update.json")).getAsJsonObject().get("version_code").getAsInt();
    }

    static void handle(Path data, HttpExchange ex) throws IOException {
        if (ex.getRequestURI().getPath().equals("/app.apk"))
            StandIns.file(ex, data.resolve("app.apk"), "application/vnd.android.package-archive");
        else StandIns.json(ex, 404, Map.of("error", "not found"));
    }
}
