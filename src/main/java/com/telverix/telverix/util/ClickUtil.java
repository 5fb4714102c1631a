/*
 * Drops rapid repeat clicks app-wide, using one shared timestamp that every caller checks.
 */
package com.telverix.telverix.util;

import android.os.SystemClock;

public class ClickUtil {

    private static final long MIN_INTERVAL = 800;
    /**
     * Starting at -MIN_INTERVAL means the first call is never fast, even at clock 0: 0 − (−800) =
     * 800, which is not below 800.
     */
    private static long lastClickTime = -MIN_INTERVAL;

    //两次点击间隔过短时返回 true，忽略这次点击
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        // Only an accepted click moves the timestamp, so ignored taps never extend the window.
        // Taps at 0, 500 and 900 ms are accepted, ignored and accepted.
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
