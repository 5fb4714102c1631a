// Stand-in TV (no TV is here): a small HTTP server on 127.0.0.1 that takes what the app sends and
// keeps it. Media: POST /media (JSON url, title ...), /control/{play,pause,stop}, /control/seek,
// /volume; GET /state answers the play state, position (advancing while playing), duration,
// volume and media. Roku ECP: POST /keypress/<key> and the like, kept as sent. Android TV remote:
// POST /atv/connect, /atv/secret?pin=, /atv/abort, /atv/key?code=. A test sets how it answers
// media (answerMedia) and reads what it received (received()).
package standin;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import fi.iki.elonen.NanoHTTPD;

/** NanoHTTPD takes a request as sent, such as a key press on //Back. */
public class TvServer extends NanoHTTPD {
    public static final String PIN = "4821";
    private static final long DURATION_MS = 600000;

    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private volatile int mediaAnswer = 200;
    private volatile int keyAnswer = 200;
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
        super("127.0.0.1", port);
        start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
    }

    /** The HTTP code that the TV answers to media: 200 plays it; 202 takes it without playing, 408 times out, others refuse. */
    public void answerMedia(int code) {
        mediaAnswer = code;
    }

    /** The HTTP code that the TV answers to Roku key presses and other requests it does not model. */
    public void answerKeys(int code) {
        keyAnswer = code;
    }

    /** Each request as "METHOD path?query body", the query's keys in order. */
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

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        String body = "";
        if (session.getMethod() == Method.POST) {
            Map<String, String> files = new HashMap<>();
            try {
                session.parseBody(files);
            } catch (Exception e) {
                return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, e.getMessage());
            }
            body = files.getOrDefault("postData", "");
        }
        Map<String, String> query = new TreeMap<>(session.getParms());
        StringBuilder request = new StringBuilder(session.getMethod() + " " + path);
        query.forEach((key, value) -> request.append(request.indexOf("?") < 0 ? "?" : "&").append(key).append('=').append(value));
        received.add(request + (body.isEmpty() ? "" : " " + body));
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
                } else {
                    code = keyAnswer;
                }
            } catch (Exception e) {
                code = 400;
                answer = String.valueOf(e.getMessage());
            }
        }
        return newFixedLengthResponse(status(code), "application/json", answer);
    }

    private static Response.IStatus status(int code) {
        return new Response.IStatus() {
            @Override
            public String getDescription() {
                return code + " " + (code == 200 ? "OK" : "Refused");
            }

            @Override
            public int getRequestStatus() {
                return code;
            }
        };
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
}
