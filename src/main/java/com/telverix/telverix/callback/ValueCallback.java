/*
 * Single-method listener that receives an integer progress value.
 */
package com.telverix.telverix.callback;

public interface ValueCallback {
    void onValue(int progress);
}
