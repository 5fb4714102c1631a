/*
 * Starts app-wide services when the Application is created. It records itself as the static
 * instance, sets up the xUtils library and begins searching the local network for cast devices.
 * Each device added or removed also changes the shared list in CastDeviceHolder, and each add,
 * update or removal is announced on the EventBus as DEVICE_LIST_CHANGE.
 */
package com.telverix.telverix.base;

import android.app.Application;
import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.Logger;

import org.xutils.x;

public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Reads the instance set in onCreate, so it must not be called before the Application's
     * onCreate has run.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the static instance is in place before the library setup and discovery
        // below run.
        instance = this;
        x.Ext.init(this);
        startDiscovery();
    }

    //发现局域网内的电视，加入设备列表并通知各页面
    private void startDiscovery() {
        DiscoveryManager.init(this);
        // The listener is attached before start() so devices found right after discovery begins
        // still reach it.
        DiscoveryManager.getInstance().addListener(new DiscoveryManagerListener() {
            @Override
            public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) {
                CastDeviceHolder.getInstance().devices.add(device);
                EventBus.getInstance().post(EncodedStrings.DEVICE_LIST_CHANGE);
            }

            @Override
            public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {
                // An update leaves the shared list as it is and only announces it again.
                EventBus.getInstance().post(EncodedStrings.DEVICE_LIST_CHANGE);
            }

            @Override
            public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) {
                CastDeviceHolder.getInstance().devices.remove(device);
                EventBus.getInstance().post(EncodedStrings.DEVICE_LIST_CHANGE);
            }

            @Override
            public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {
                // Failure is only logged; the device list is not changed and nothing is posted to
                // the EventBus.
                Logger.error("discovery failed: " + error.getMessage());
            }
        });
        DiscoveryManager.getInstance().start();
    }
}
