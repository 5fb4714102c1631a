// Stand-in for Connect SDK (not served here): one service of a TV (Roku, DLNA, webOS ...).
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DeviceService {
    private final ServiceDescription description;

    public DeviceService(ServiceDescription description) {
        this.description = description;
    }

    public ServiceDescription getServiceDescription() {
        return description;
    }

    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }
}
