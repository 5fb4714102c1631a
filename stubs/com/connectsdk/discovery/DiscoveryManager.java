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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    private static DiscoveryManager instance;

    private final List<ConnectableDevice> tvs = new ArrayList<>();
    private final Set<ConnectableDevice> found = Collections.synchronizedSet(new HashSet<>());
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();

    private DiscoveryManager(Context context) {
        for (String tv : context.getResources().getStringArray(R.array.tvs)) {
            String[] parts = tv.split("\\|", -1);
            tvs.add(new ConnectableDevice(parts[0], parts[1], parts[2], parts[3], Integer.parseInt(parts[4])));
        }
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

    /** Looks for the listed TVs; one that answers for the first time is added. Starting again looks again. */
    public void start() {
        for (ConnectableDevice device : tvs) {
            Util.runInBackground(() -> {
                try {
                    HttpConnection probe = HttpConnection.newInstance(URI.create("http://" + device.getIpAddress() + ":"
                            + device.getServices().iterator().next().getServiceDescription().getPort() + "/state"));
                    probe.execute();
                    if (probe.getResponseCode() == 200 && found.add(device)) {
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
