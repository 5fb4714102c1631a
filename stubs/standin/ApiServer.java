// Stand-in for the app's HTTP API server (not available here). The app posts every call to the
// bare base URL with hidden field names, so the calls can't be told apart: every request gets one
// status-200 JSON answer whose "data" merges the data files stubs/api/*.json (language texts, the
// upgrade check, link info with the cast count, account details). It keeps each request's query
// and form body so a run can show what the app sent.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ApiServer {
    private static final String[] DATA_FILES = {"language", "upgrade", "link", "account"};

    private final HttpServer server;
    private final JsonObject data = new JsonObject();
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());

    /** Starts the server on 127.0.0.1 at the port of the app's base URL. */
    public ApiServer(String baseUrl) throws IOException {
        for (String name : DATA_FILES) {
            try (InputStreamReader reader = new InputStreamReader(
                    ApiServer.class.getResourceAsStream("/api/" + name + ".json"), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                        .forEach(entry -> data.add(entry.getKey(), entry.getValue()));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            received.add(URLDecoder.decode((query == null ? "" : query + " ") + body, StandardCharsets.UTF_8));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", 200);
            answer.addProperty("msg", "");
            synchronized (data) {
                answer.add("data", data.deepCopy());
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Replaces one part of the answer's data, such as "upgrade", with the given JSON. */
    public void answer(String key, String json) {
        JsonElement value = JsonParser.parseString(json);
        synchronized (data) {
            data.add(key, value);
        }
    }

    /** The queries and form bodies received so far, decoded. */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
