/*
 * Unlike the real API, no Api-Key header is checked, search filters only on tmdb_id and languages
 * and answers all matches as one page, and downloads share one counter for all callers that never
 * resets.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Stand-in for the OpenSubtitles REST API at https://api.opensubtitles.com; not the real service.
 * Searches subtitles.json by tmdb id and languages, answers download links for its file ids and
 * serves the matching subtitles/&lt;file_id&gt;.srt.
 */
final class Subtitles {
    private static final int QUOTA = 100;
    private final Path data;
    private final AtomicInteger downloads = new AtomicInteger();

    Subtitles(Path data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/api/v1/subtitles")) search(ex, StandIns.form(ex.getRequestURI().getRawQuery()));
        else if (path.equals("/api/v1/download") && ex.getRequestMethod().equals("POST")) download(ex);
        else if (path.matches("/download/\\d+\\.srt"))
            StandIns.file(ex, data.resolve("subtitles" + path.substring(path.lastIndexOf('/'))), "application/x-subrip");
        else StandIns.json(ex, 404, Map.of("message", "not found"));
    }

    private void search(HttpExchange ex, Map<String, String> query) throws IOException {
        String tmdbId = query.get("tmdb_id"), orderBy = query.get("order_by");
        Set<String> languages = query.containsKey("languages")
                ? Arrays.stream(query.get("languages").toLowerCase().split(",")).map(String::trim).collect(Collectors.toSet()) : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : all()) {
            JsonObject attributes = e.getAsJsonObject().getAsJsonObject("attributes");
            if (tmdbId != null && !attributes.getAsJsonObject("feature_details").get("tmdb_id").getAsString().equals(tmdbId)) continue;
            if (languages != null && !languages.contains(attributes.get("language").getAsString().toLowerCase())) continue;
            found.add(e.getAsJsonObject());
        }
        if (orderBy != null) {
            Comparator<JsonObject> order = Comparator.comparing(s -> s.getAsJsonObject("attributes").get(orderBy),
                    Comparator.nullsLast(Subtitles::compare));
            found.sort("desc".equalsIgnoreCase(query.get("order_direction")) ? order.reversed() : order);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("page", 1);
        page.put("per_page", 60);
        page.put("total_count", found.size());
        page.put("total_pages", 1);
        page.put("data", found);
        StandIns.json(ex, 200, page);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a.isJsonPrimitive() && a.getAsJsonPrimitive().isNumber() && b.isJsonPrimitive() && b.getAsJsonPrimitive().isNumber())
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        return a.toString().compareTo(b.toString());
    }

    /** file_id from a form body (file_id=123) or a JSON body ({"file_id":123}). */
    private void download(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        String fileId = body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject().get("file_id").getAsString()
                : StandIns.form(body).get("file_id");
        for (JsonElement e : all())
            for (JsonElement file : e.getAsJsonObject().getAsJsonObject("attributes").getAsJsonArray("files"))
                if (file.getAsJsonObject().get("file_id").getAsString().equals(fileId)) {
                    int requests = downloads.incrementAndGet();
                    Map<String, Object> answer = new LinkedHashMap<>();
                    answer.put("link", "https://api.opensubtitles.com/download/" + fileId + ".srt");
                    answer.put("file_name", file.getAsJsonObject().get("file_name").getAsString());
                    answer.put("requests", requests);
                    // Past 100 downloads this goes below zero and the link is still given, whereas
                    // the real API refuses downloads once the quota is used up.
                    answer.put("remaining", QUOTA - requests);
                    answer.put("message", "Stand-in download link");
                    StandIns.json(ex, 200, answer);
                    return;
                }
        StandIns.json(ex, 404, Map.of("message", "unknown file_id " + fileId));
    }

    private JsonArray all() throws IOException {
        return StandIns.read(data.resolve("subtitles.json")).getAsJsonArray();
    }
}
