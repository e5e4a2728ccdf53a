// Stand-in for the app's servers (api.streamapp.example, api.tvstream.example, api.tvbox.example),
// which can't be had here: an HTTPS server answering every endpoint the app calls from a data file,
// and serving the media files beside it. See README, "Stand-ins".
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.Locale;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Usage: StubServer DATA_FILE KEYSTORE PASSWORD [PORT]. Listens on 127.0.0.1 (port 443 by default)
 * until killed. Requests are JSON POSTs; answers are JSON objects whose array the app picks by key.
 */
public final class StubServer {
    private final JsonObject data;
    private final Path media;

    private StubServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            this.data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.media = dataFile.resolveSibling("media");
    }

    public static void main(String[] args) throws Exception {
        StubServer stub = new StubServer(Paths.get(args[0]));
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[1])) {
            keyStore.load(in, args[2].toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, args[2].toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        int port = args.length > 3 ? Integer.parseInt(args[3]) : 443;
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("StubServer listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/media/")) {
            Path file = media.resolve(path.substring("/media/".length())).normalize();
            if (!file.startsWith(media) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, contentType(file.toString()), Files.readAllBytes(file));
            }
            return;
        }
        JsonObject body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement parsed = JsonParser.parseReader(reader);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        }
        JsonObject answer = answer(path.substring(path.lastIndexOf("/api/") + 1), body);
        if (answer == null) {
            send(exchange, 404, "application/json", "{}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String endpoint, JsonObject body) {
        switch (endpoint) {
            case "api/app/getUpdateTV/json":
                return wrap("update", one(data.get("update")));
            case "api/advertise":
                return wrap("advertise", data.get("advertise"));
            case "api/tvstream/getLiveFootball/json":
                return wrap("liveFootballData", data.get("liveFootball"));
            case "api/tvstream/getHighlights/json":
                return wrap("highlightData", data.get("highlights"));
            case "api/tvstream/getMovieCategories/json":
                return wrap("categories", data.get("movieCategories"));
            case "api/tvstream/getChannelCategories/json":
                return wrap("categories", data.get("channelCategories"));
            case "api/tvstream/getMovies/json":
                return wrap("movies", page("movies", body));
            case "api/tvstream/getChannels/json":
                return wrap("channels", page("channels", body));
            case "api/tvbox/getMoviesWithTitle/json":
                return wrap("movies", search("movies", "title", body));
            case "api/tvstream/getChannelsWithTitle/json":
                return wrap("channels", search("channels", "name", body));
            case "api/tvstream/getFavoriteMovies/json":
                return wrap("favoriteMovies", favourites(body));
            case "api/tvstream/getPremiumUser/json":
                return unpaid();
            default:
                return null;
        }
    }

    /**
     * The items of the requested category after the one whose id is the cursor (from the first
     * when the cursor is null or unknown), at most limit of them.
     */
    private JsonArray page(String list, JsonObject body) {
        String category = string(body, "catagory");
        String cursor = string(body, "cursor");
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 20;
        JsonArray matching = filter(list, item -> category != null && item.getAsJsonObject("data").getAsJsonArray("catagory").contains(new Gson().toJsonTree(category)));
        int start = 0;
        for (int i = 0; i < matching.size() && cursor != null; i++) {
            if (cursor.equals(matching.get(i).getAsJsonObject().get("id").getAsString())) {
                start = i + 1;
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < matching.size() && page.size() < limit; i++) {
            page.add(matching.get(i));
        }
        return page;
    }

    private JsonArray search(String list, String key, JsonObject body) {
        String title = string(body, "title");
        String wanted = title == null ? "" : title.toLowerCase(Locale.ROOT);
        return filter(list, item -> item.getAsJsonObject("data").get(key).getAsString().toLowerCase(Locale.ROOT).contains(wanted));
    }

    private JsonArray favourites(JsonObject body) {
        JsonArray ids = body.has("documentIds") ? body.getAsJsonArray("documentIds") : new JsonArray();
        return filter("movies", item -> ids.contains(item.get("id")));
    }

    /**
     * Every device is a free one: there is no paid device here, so the app's premium check holds.
     */
    private static JsonObject unpaid() {
        JsonObject user = new JsonObject();
        user.addProperty("deviceId", "0");
        user.addProperty("userName", "0");
        user.addProperty("plan", "0");
        user.addProperty("message", "0");
        user.addProperty("remark", "0");
        user.addProperty("startDate", "0");
        user.addProperty("endDate", "0");
        return user;
    }

    private JsonArray filter(String list, Predicate<JsonObject> keep) {
        JsonArray result = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(list)) {
            if (keep.test(item.getAsJsonObject())) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonArray one(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject wrap(String key, JsonElement array) {
        JsonObject object = new JsonObject();
        object.add(key, array);
        return object;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".mp4")) {
            return "video/mp4";
        } else if (name.endsWith(".html")) {
            return "text/html";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
