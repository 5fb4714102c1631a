// Stand-in TV (no TV is here): a small HTTP server on 127.0.0.1 that takes what the app sends and
// keeps it. Media: POST /media (JSON url, title ...), /control/{play,pause,stop}, /control/seek,
// /volume; GET /state answers the play state, position (advancing while playing), duration,
// volume and media. Roku ECP: POST /keypress/<key> and the like, kept as sent. Android TV remote:
// POST /atv/connect, /atv/secret?pin=, /atv/abort, /atv/key?code=. A test sets how it answers
// media (answerMedia) and reads what it received (received()).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TvServer {
    public static final String PIN = "4821";
    private static final long DURATION_MS = 600000;

    private final HttpServer server;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private volatile int mediaAnswer = 200;
    private String url = "";
    private String title = "";
    private String mimeType = "";
    private String state = "Idle";
    private long position;
    private long since;
    private double volume = 0.5;
    private boolean pairing;
    private boolean paired;

    public TvServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The HTTP code that the TV answers to media: 200 plays it; 202 takes it without playing, 408 times out, others refuse. */
    public void answerMedia(int code) {
        mediaAnswer = code;
    }

    /** Each request as "METHOD path body". */
    public List<String> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    public synchronized String state() {
        return state;
    }

    public synchronized String mediaUrl() {
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + (body.isEmpty() ? "" : " " + body));
        int code = 200;
        String answer = "";
        synchronized (this) {
            try {
                if (path.equals("/state")) {
                    answer = new JSONObject().put("state", state).put("position", position()).put("duration", url.isEmpty() ? 0 : DURATION_MS)
                            .put("volume", volume).put("title", title).put("url", url).put("mimeType", mimeType).toString();
                } else if (path.equals("/media")) {
                    if (mediaAnswer != 200) {
                        code = mediaAnswer;
                        answer = "cannot play this media";
                    } else {
                        JSONObject media = new JSONObject(body);
                        url = media.optString("url");
                        title = media.optString("title");
                        mimeType = media.optString("mimeType");
                        play(0);
                    }
                } else if (path.equals("/control/play")) {
                    play(position());
                } else if (path.equals("/control/pause")) {
                    position = position();
                    state = "Paused";
                } else if (path.equals("/control/stop")) {
                    position = 0;
                    state = "Idle";
                } else if (path.equals("/control/seek")) {
                    position = Long.parseLong(query.get("position"));
                    since = System.currentTimeMillis();
                } else if (path.equals("/volume")) {
                    volume = Double.parseDouble(query.get("level"));
                } else if (path.equals("/atv/connect")) {
                    pairing = !paired;
                    answer = paired ? "paired" : "unpaired";
                } else if (path.equals("/atv/secret")) {
                    paired = pairing && PIN.equals(query.get("pin"));
                    pairing = false;
                    code = paired ? 200 : 401;
                } else if (path.equals("/atv/abort")) {
                    pairing = false;
                } else if (path.equals("/atv/key")) {
                    code = paired ? 200 : 401;
                }
            } catch (Exception e) {
                code = 400;
                answer = String.valueOf(e.getMessage());
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void play(long from) {
        position = from;
        since = System.currentTimeMillis();
        state = "Playing";
    }

    private long position() {
        long now = state.equals("Playing") ? position + System.currentTimeMillis() - since : position;
        return Math.min(now, DURATION_MS);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }
}
