// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): wires a cast button: a click starts a session with the
// stand-in Chromecast, the one here. The button's own route chooser, which androidx opens on a click too, lists no route.
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setOnClickListener(v -> CastContext.getSharedInstance(context).getSessionManager().startSession());
    }
}
