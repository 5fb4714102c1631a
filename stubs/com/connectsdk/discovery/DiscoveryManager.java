// Stand-in for Connect SDK (not served here): discovery. It finds the TVs that the setting
// R.array.tvs lists on this machine ("name|model|services|host|port"), each one that answers
// GET /state, and tells its listeners on the main thread.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.etc.helper.HttpConnection;
import com.telverix.telverix.R;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final String[] tvs;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();

    private DiscoveryManager(Context context) {
        tvs = context.getResources().getStringArray(R.array.tvs);
    }

    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static DiscoveryManager getInstance() {
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        for (String tv : tvs) {
            String[] parts = tv.split("\\|", -1);
            ConnectableDevice device = new ConnectableDevice(parts[0], parts[1], parts[2], parts[3], Integer.parseInt(parts[4]));
            Util.runInBackground(() -> {
                try {
                    HttpConnection probe = HttpConnection.newInstance(URI.create("http://" + parts[3] + ":" + parts[4] + "/state"));
                    probe.execute();
                    if (probe.getResponseCode() == 200) {
                        Util.runOnUI(() -> {
                            for (DiscoveryManagerListener listener : listeners) {
                                listener.onDeviceAdded(this, device);
                            }
                        });
                    }
                } catch (Exception ignored) {
                    // not on this machine now
                }
            });
        }
    }
}
