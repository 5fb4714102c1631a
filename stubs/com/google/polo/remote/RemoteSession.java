// Stand-in for the Android TV remote library (com.google.polo, not served here): a remote session.
package com.google.polo.remote;

import com.google.polo.exception.PairingException;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class RemoteSession {
    public interface RemoteSessionListener {
        void onConnected();

        void onDisconnected();

        void onError(String error);

        void onSslError() throws GeneralSecurityException, IOException, InterruptedException, PairingException;
    }
}
