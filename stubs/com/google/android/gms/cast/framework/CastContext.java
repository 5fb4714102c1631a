// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): the app's Cast context, with the stand-in Chromecast that
// the setting chromecast_url names.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.telverix.telverix.R;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Chromecast address comes from the chromecast_url string resource, not from a manifest
 * options provider, and setCastState calls each listener at once on the caller's thread.
 */
public class CastContext {
    private static CastContext instance;

    private final SessionManager sessionManager;
    private final List<CastStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private int castState = CastState.NOT_CONNECTED;

    private CastContext(Context context) {
        sessionManager = new SessionManager(this, context.getString(R.string.chromecast_url));
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public int getCastState() {
        return castState;
    }

    public void addCastStateListener(CastStateListener listener) {
        stateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        stateListeners.remove(listener);
    }

    void setCastState(int state) {
        castState = state;
        for (CastStateListener listener : stateListeners) {
            listener.onCastStateChanged(state);
        }
    }
}
