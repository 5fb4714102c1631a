/*
 * Holds one shared list of discovered cast devices plus the selected device and the one before it.
 * The fields are public and mutable, and reset clears both selections but leaves the list as it
 * is.
 */
package com.telverix.telverix.util;

import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏设备：发现的设备列表与当前选中的设备
 */
public class CastDeviceHolder {

    private static final CastDeviceHolder instance = new CastDeviceHolder();

    public final List<ConnectableDevice> devices = new ArrayList<>();
    public ConnectableDevice device;
    public ConnectableDevice lastDevice;

    public static CastDeviceHolder getInstance() {
        return instance;
    }

    public void reset() {
        device = null;
        lastDevice = null;
    }
}
