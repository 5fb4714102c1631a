/*
 * Holds the ad unit ids as static strings, each computed once when the class is first initialized
 * by passing two byte arrays to ConfigManager.xorDecode. BannerAdManager reads the banner, second
 * banner and MREC ids from here when it builds its ad views.
 */
package com.telverix.telverix.ads;

import com.telverix.telverix.util.ConfigManager;

/**
 * Ad unit ids, decoded from byte arrays at class load.
 */
public class AdIds {
    public static final String configA = ConfigManager.xorDecode(new byte[]{},
            new byte[]{});
    public static final String configB = ConfigManager.xorDecode(new byte[]{},
            new byte[]{});
    public static final String bannerAdUnitId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static final String configD = ConfigManager.xorDecode(new byte[]{},
            new byte[]{});
    public static final String secondBannerAdUnitId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static final String mrecAdUnitId = ConfigManager.xorDecode(new byte[]{},
            new byte[]{});
}
