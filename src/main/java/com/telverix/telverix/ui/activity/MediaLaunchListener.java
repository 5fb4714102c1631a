/*
 * Receives the outcome of one Connect SDK playMedia call and passes it back to CastActivity.
 * Success is reported directly, while a plain error is checked against the device's play state
 * through PlayStateCallback when media control is available. onError2 marks the native connection
 * as lost, and onError3 retries using the activity's shared isStartAppType flag, first after a
 * delay and then only after the user confirms.
 */
package com.telverix.telverix.ui.activity;

import android.os.Handler;

import com.telverix.telverix.ui.dialog.MessageDialog2;
import com.telverix.telverix.ui.dialog.ConfirmDialog2;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

class MediaLaunchListener implements MediaPlayer.LaunchListener {
    final CastActivity activity;
    final ConnectableDevice device;
    final com.connectsdk.core.MediaInfo info;
    final String url;
    final boolean startApp;

    MediaLaunchListener(CastActivity activity, ConnectableDevice device, com.connectsdk.core.MediaInfo info, String url, boolean startApp) {
        this.activity = activity;
        this.device = device;
        this.info = info;
        this.url = url;
        this.startApp = startApp;
    }

    @Override
    public void onSuccess(MediaPlayer.MediaLaunchObject launchObject) {
        activity.noticeCastSuccess(device);
        activity.showNativeCastConnState(true);
    }

    @Override
    public void onError(ServiceCommandError error) {
        // When the device can report its play state, the launch error is not taken as final and
        // PlayStateCallback decides the outcome.
        if (device != null && device.getMediaControl() != null) {
            PlayStateCallback callback = new PlayStateCallback(this, error);
            device.getMediaControl().getPlayState(callback);
        } else {
            activity.noticeCastFail(error, device);
        }
    }

    @Override
    public void onError2() {
        activity.showNativeCastConnState(false);
        new MessageDialog2(activity).show();
    }

    @Override
    public void onError3() {
        // The flag lives on the activity, so it alternates across listeners: the first onError3
        // sets it and replays after 3000 ms on a Handler tied to the calling thread's Looper; if
        // that replay also ends in onError3, it is reset and the confirm dialog is shown.
        if (!activity.isStartAppType) {
            activity.isStartAppType = true;
            Handler handler = new Handler();
            handler.postDelayed(new DelayedPlayTask(this), 3000);
        } else {
            activity.isStartAppType = false;
            new ConfirmDialog2(activity, new RetryStartListener(this)).show();
        }
    }
}
