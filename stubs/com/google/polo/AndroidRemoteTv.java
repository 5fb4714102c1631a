// Stand-in for the Android TV remote library (com.google.polo, not served here). It pairs with the
// stand-in TV over HTTP at the TV's address and the port of the setting android_tv_remote_port:
// POST /atv/connect answers whether this phone is paired; /atv/secret?pin= pairs with the PIN the
// TV shows; /atv/key?code=&direction= sends a key. Listeners hear on the main thread.
package com.google.polo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.polo.remote.RemoteSession;
import com.google.polo.remote.Remotemessage;
import com.telverix.telverix.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidRemoteTv {
    private static AndroidRemoteTv instance;

    private final int port;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private String ipAddress;
    private AndroidTvListener listener;

    private AndroidRemoteTv(Context context) {
        port = context.getResources().getInteger(R.integer.android_tv_remote_port);
    }

    public static synchronized AndroidRemoteTv getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidRemoteTv(context);
        }
        return instance;
    }

    /** Connects to the TV at ipAddress; an unpaired phone is asked for the TV's PIN. */
    public void connect(String ipAddress, int unusedPort, AndroidTvListener listener) {
        this.ipAddress = ipAddress;
        this.listener = listener;
        main.post(listener::onConnectingToRemote);
        worker.execute(() -> {
            try {
                String paired = post("/atv/connect");
                main.post("paired".equals(paired.trim()) ? this::ready : listener::onSecretRequested);
            } catch (Exception e) {
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    public void reConnect(String ipAddress, AndroidTvListener listener) {
        connect(ipAddress, port, listener);
    }

    public void sendSecret(String pin) {
        AndroidTvListener current = listener;
        worker.execute(() -> {
            try {
                post("/atv/secret?pin=" + pin);
                main.post(() -> {
                    current.onPaired();
                    ready();
                });
            } catch (Exception e) {
                main.post(() -> current.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    /** Gives up a pairing under way. */
    public void abort() {
        worker.execute(() -> {
            try {
                post("/atv/abort");
            } catch (Exception ignored) {
            }
        });
    }

    public void sendCommand(Remotemessage.RemoteKeyCode keyCode, Remotemessage.RemoteDirection direction,
                            RemoteSession.RemoteSessionListener sessionListener) {
        worker.execute(() -> {
            try {
                post("/atv/key?code=" + keyCode.name() + "&direction=" + direction.name());
                main.post(sessionListener::onConnected);
            } catch (Exception e) {
                main.post(() -> sessionListener.onError(String.valueOf(e.getMessage())));
            }
        });
    }

    private void ready() {
        listener.onSessionCreated();
        listener.onConnected();
    }

    private String post(String path) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://" + ipAddress + ":" + port + path).openConnection();
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(5000);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "close");
        try {
            if (conn.getResponseCode() != 200) {
                throw new Exception("TV answered " + conn.getResponseCode());
            }
            return new String(conn.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
