package com.telverix.telverix.util;

import com.connectsdk.device.ConnectableDevice;

/**
 * 当前选中的投屏设备
 */
public class CastDeviceHolder {

    private static final CastDeviceHolder instance = new CastDeviceHolder();

    public ConnectableDevice device;

    public static CastDeviceHolder getInstance() {
        return instance;
    }

    public void reset() {
        device = null;
    }
}
