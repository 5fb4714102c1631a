// Stand-in for Connect SDK (not served here): one service of a TV (Roku, DLNA, webOS ...).
package com.connectsdk.service;

import com.connectsdk.service.config.ServiceDescription;

public class DeviceService {
    private final String serviceName;
    private final ServiceDescription description;

    public DeviceService(String serviceName, ServiceDescription description) {
        this.serviceName = serviceName;
        this.description = description;
    }

    public String getServiceName() {
        return serviceName;
    }

    public ServiceDescription getServiceDescription() {
        return description;
    }

    public enum PairingType {
        NONE, FIRST_SCREEN, PIN_CODE, MIXED
    }
}
