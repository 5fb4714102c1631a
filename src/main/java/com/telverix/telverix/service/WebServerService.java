/*
 * Runs a local HTTP server on the IntentService worker thread, using the host and port taken from
 * the starting Intent's extras. Each new start first stops any running server, so a later start
 * replaces the earlier one. Destroying the service stops the server and, when a cast device is
 * connected, stops its media playback.
 */
package com.telverix.telverix.service;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.CastDeviceHolder;
import com.connectsdk.service.capability.MediaControl;

import io.github.dkbai.tinyhttpd.nanohttpd.webserver.SimpleWebServer;

/**
 * 本地 Web 服务器，在后台线程中启动
 */
public class WebServerService extends IntentService {
    /**
     * The extra keys are decoded once at class load, and callers must put host and port under
     * these same fields for onHandleIntent to find them.
     */
    public static String extraHostKey  = ConfigManager.xorDecode(
            new byte[]{}
            , new byte[]{});
    public static String extraPortKey = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static String extraPrefix = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public WebServerService() {
        super("");
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        // This runs on the main thread before the intent is queued, which frees the server for the
        // new request.
        SimpleWebServer.stopServer();
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent or a failing server start throws here and is caught, so the worker simply
        // finishes.
        try {
            String host = intent.getStringExtra(extraHostKey);
            String port = intent.getStringExtra(extraPortKey);
            SimpleWebServer.runServer(new String[]{"", host, extraPrefix, "", port});
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        SimpleWebServer.stopServer();
        try {
            if (StorageUtils.connectedDevice != null
                    && CastDeviceHolder.getInstance().device != null) {
                MediaControl mc = CastDeviceHolder.getInstance().device.getCapability(MediaControl.class).getMediaControl();
                if (mc != null) {
                    mc.stop(null);
                }
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
