// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): loads media on the stand-in Chromecast over HTTP
// (POST media to the address of the setting chromecast_url) and tells its callbacks.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RemoteMediaClient {
    private final String chromecastUrl;
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MediaInfo mediaInfo;

    public RemoteMediaClient(String chromecastUrl) {
        this.chromecastUrl = chromecastUrl;
    }

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Returns nothing, unlike Cast's load, which returns a PendingResult; only a 200 answer to the
     * JSON POST sets getMediaInfo and fires onStatusUpdated on the main thread, while any other
     * answer or error is dropped silently.
     */
    public void load(MediaLoadRequestData request) {
        new Thread(() -> {
            try {
                MediaInfo info = request.getMediaInfo();
                MediaMetadata metadata = info.getMetadata();
                String body = new JSONObject().put("url", info.getContentId()).put("mimeType", info.getContentType())
                        .put("title", metadata == null ? "" : metadata.getString(MediaMetadata.KEY_TITLE))
                        .put("autoplay", request.getAutoplay()).put("position", request.getCurrentTime()).toString();
                HttpURLConnection conn = (HttpURLConnection) new URL(chromecastUrl + "media").openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                if (conn.getResponseCode() == 200) {
                    main.post(() -> {
                        mediaInfo = info;
                        for (Callback callback : callbacks) {
                            callback.onStatusUpdated();
                        }
                    });
                }
                conn.disconnect();
            } catch (Exception ignored) {
            }
        }).start();
    }

    /**
     * Only onStatusUpdated is offered, where Cast's Callback has further hooks.
     */
    public abstract static class Callback {
        public void onStatusUpdated() {
        }
    }
}
