// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): starts and ends the session with the stand-in Chromecast
// at the address of the setting chromecast_url.
package com.google.android.gms.cast.framework;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Starting a session only checks that the chromecast_url address plus "state" answers 200 within
 * the 5-second connect timeout, then reports the result on the main thread.
 */
public class SessionManager {
    private final CastContext context;
    private final String chromecastUrl;
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CastSession session;

    SessionManager(CastContext context, String chromecastUrl) {
        this.context = context;
        this.chromecastUrl = chromecastUrl;
    }

    public CastSession getCurrentCastSession() {
        return session;
    }

    /**
     * sessionClass is ignored: every listener hears every session as a CastSession, where Cast
     * delivers only sessions of the given class.
     */
    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    /** Reaches the Chromecast and starts a session with it. */
    public void startSession() {
        CastSession starting = new CastSession(UUID.randomUUID().toString(), chromecastUrl);
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarting(starting);
        }
        context.setCastState(CastState.CONNECTING);
        new Thread(() -> {
            boolean reached;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(chromecastUrl + "state").openConnection();
                conn.setConnectTimeout(5000);
                reached = conn.getResponseCode() == 200;
                conn.disconnect();
            } catch (Exception e) {
                reached = false;
            }
            boolean started = reached;
            main.post(() -> {
                if (started) {
                    session = starting;
                    context.setCastState(CastState.CONNECTED);
                    for (SessionManagerListener<CastSession> listener : listeners) {
                        listener.onSessionStarted(starting, starting.getSessionId());
                    }
                } else {
                    context.setCastState(CastState.NOT_CONNECTED);
                    for (SessionManagerListener<CastSession> listener : listeners) {
                        listener.onSessionStartFailed(starting, 7);
                    }
                }
            });
        }).start();
    }

    /**
     * stopCasting is ignored and no request reaches the Chromecast; the session is only dropped
     * here, with ending and ended reported at once on the calling thread.
     */
    public void endCurrentSession(boolean stopCasting) {
        CastSession ending = session;
        if (ending == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnding(ending);
        }
        session = null;
        context.setCastState(CastState.NOT_CONNECTED);
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionEnded(ending, 0);
        }
    }
}
