/*
 * Callback through which requests report a status with a response or message.
 */
package com.telverix.telverix.network;

public interface ResultCallback {
    public void onSuccess(int status, String response);

    public void onFailure(int status, String msg);
}
