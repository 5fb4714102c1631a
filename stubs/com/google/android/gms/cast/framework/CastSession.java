// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): a session with the Chromecast.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private final String sessionId;
    private final RemoteMediaClient remoteMediaClient;

    CastSession(String sessionId, String chromecastUrl) {
        this.sessionId = sessionId;
        this.remoteMediaClient = new RemoteMediaClient(chromecastUrl);
    }

    public String getSessionId() {
        return sessionId;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
