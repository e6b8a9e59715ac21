/*
 * Every request rereads playlist.json and routes by path: player_api.php goes to api, /icons/ to
 * the icon files, and five-part media paths to one shared sample file per extension, whatever the
 * stream, whereas a real player API server streams each channel's or title's own media.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Stand-in for the user's playlist server (an Xtream-style player API); not a real provider.
 * Checks the one account of playlist.json, serves its categories, streams, series and VOD info
 * from GET /player_api.php, and small media files for the streams it lists at
 * /live|movie|series/user/password/id.ext. "{base}" in the data becomes this server's own address.
 */
final class Playlist {
    private static final Map<String, String> TYPES = Map.of("ts", "video/mp2t", "mp4", "video/mp4",
            "mkv", "video/x-matroska", "png", "image/png");
    private static final String[] MOVIE_DATA = {"stream_id", "name", "added", "category_id", "container_extension",
            "custom_sid", "direct_source"};
    private final Path data;
    private final String host, port;

    Playlist(Path data, String host, int port) {
        this.data = data;
        this.host = host;
        this.port = String.valueOf(port);
    }

    void handle(HttpExchange ex) throws IOException {
        JsonObject playlist = JsonParser.parseString(Files.readString(data.resolve("playlist.json"))
                .replace("{base}", "http://" + host + ":" + port)).getAsJsonObject();
        String[] path = ex.getRequestURI().getPath().split("/");
        JsonObject user = playlist.getAsJsonObject("user_info");
        // Only these three kinds of path are answered, so the get.php list link that
        // StandIns.playlistUrl hands out falls to the 404 here, while a real server of this API
        // answers it with an M3U playlist.
        if (path.length == 2 && path[1].equals("player_api.php")) {
            api(ex, playlist, StandIns.form(ex.getRequestURI().getRawQuery()));
        } else if (path.length == 3 && path[1].equals("icons") && path[2].matches("\\w+\\.png")) {
            StandIns.file(ex, data.resolve("icons").resolve(path[2]), TYPES.get("png"));
        } else if (path.length == 5 && accepts(user, path[2], path[3]) && path[4].contains(".")) {
            String id = path[4].substring(0, path[4].lastIndexOf('.')), ext = path[4].substring(id.length() + 1);
            if (switch (path[1]) {
                case "live" -> ext.equals("ts") && find(playlist.getAsJsonArray("live_streams"), "stream_id", id) != null;
                case "movie" -> isFile(find(playlist.getAsJsonArray("vod_streams"), "stream_id", id), ext);
                case "series" -> playlist.getAsJsonObject("series_info").entrySet().stream()
                        .flatMap(s -> s.getValue().getAsJsonObject().getAsJsonObject("episodes").entrySet().stream())
                        .anyMatch(season -> isFile(find(season.getValue().getAsJsonArray(), "id", id), ext));
                default -> false;
            }) StandIns.file(ex, data.resolve("media/sample." + ext), TYPES.get(ext));
            else notFound(ex);
        } else notFound(ex);
    }

    private void api(HttpExchange ex, JsonObject playlist, Map<String, String> query) throws IOException {
        JsonObject user = playlist.getAsJsonObject("user_info");
        boolean accepted = accepts(user, query.get("username"), query.get("password"));
        String action = query.get("action");
        if (!accepted) {
            StandIns.json(ex, action == null ? 200 : 401, Map.of("user_info", Map.of("auth", 0)));
        } else if (action == null) {
            user.addProperty("auth", 1);
            JsonObject server = playlist.getAsJsonObject("server_info");
            ZonedDateTime now = ZonedDateTime.now(ZoneId.of(server.get("timezone").getAsString()));
            server.addProperty("url", host);
            server.addProperty("port", port);
            server.addProperty("server_protocol", "http");
            server.addProperty("timestamp_now", now.toEpochSecond());
            server.addProperty("time_now", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            StandIns.json(ex, 200, Map.of("user_info", user, "server_info", server));
        } else switch (action) {
            case "get_live_categories", "get_vod_categories", "get_series_categories", "get_live_streams",
                    "get_vod_streams", "get_series" -> StandIns.json(ex, 200, playlist.get(action.substring(4)));
            case "get_series_info" -> {
                JsonObject series = find(playlist.getAsJsonArray("series"), "series_id", query.get("series_id"));
                JsonObject found = series == null ? null : playlist.getAsJsonObject("series_info").getAsJsonObject(query.get("series_id"));
                if (found == null) { notFound(ex); return; }
                // info: the series' own list entry, completed by its series_info details
                found.getAsJsonObject("info").entrySet().forEach(e -> series.add(e.getKey(), e.getValue()));
                found.add("info", series);
                StandIns.json(ex, 200, found);
            }
            case "get_vod_info" -> {
                JsonObject movie = find(playlist.getAsJsonArray("vod_streams"), "stream_id", query.get("vod_id"));
                if (movie == null) { notFound(ex); return; }
                JsonObject movieData = new JsonObject();
                for (String key : MOVIE_DATA) movieData.add(key, movie.get(key));
                JsonElement info = playlist.getAsJsonObject("vod_info").get(query.get("vod_id"));
                StandIns.json(ex, 200, Map.of("info", info == null ? new JsonObject() : info, "movie_data", movieData));
            }
            default -> StandIns.json(ex, 400, Map.of("error", "unknown action " + action));
        }
    }

    private static boolean accepts(JsonObject user, String username, String password) {
        return user.get("username").getAsString().equals(username) && user.get("password").getAsString().equals(password);
    }

    private static JsonObject find(JsonArray items, String key, String id) {
        for (JsonElement item : items)
            if (item.getAsJsonObject().get(key).getAsString().equals(id)) return item.getAsJsonObject();
        return null;
    }

    private static boolean isFile(JsonObject stream, String ext) {
        return stream != null && stream.get("container_extension").getAsString().equals(ext);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        StandIns.json(ex, 404, Map.of("error", "not found"));
    }
}
