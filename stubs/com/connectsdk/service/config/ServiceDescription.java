// Stand-in for Connect SDK (not served here): where a TV's service answers.
package com.connectsdk.service.config;

public class ServiceDescription {
    private final String ipAddress;
    private final int port;

    public ServiceDescription(String ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public int getPort() {
        return port;
    }
}
