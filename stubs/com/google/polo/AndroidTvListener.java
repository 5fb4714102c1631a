// Stand-in for the Android TV remote library (com.google.polo, not served here): hears the
// connection and pairing steps.
package com.google.polo;

public interface AndroidTvListener {
    void onConnectingToRemote();

    void onSecretRequested();

    void onPaired();

    void onConnected();

    void onSessionCreated();

    void onDisconnect();

    void onError(String error);
}
