// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): hears the Cast state change.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
