// Stand-in for Connect SDK (not served here): a TV that the app can pick and cast to.
package com.connectsdk.device;

public class ConnectableDevice {
}
