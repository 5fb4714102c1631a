/*
 * Decides whether a launch that reported an error did start playing: any state other than Unknown
 * or Idle counts as success, while those two states or a failed query pass the original launch
 * error to noticeCastFail.
 */
package com.telverix.telverix.ui.activity;

import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.command.ServiceCommandError;

class PlayStateCallback implements MediaControl.PlayStateListener {
    final MediaLaunchListener launchListener;
    final ServiceCommandError error;

    PlayStateCallback(MediaLaunchListener launchListener, ServiceCommandError error) {
        this.launchListener = launchListener;
        this.error = error;
    }

    @Override
    public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
        if (!(playStateStatus == MediaControl.PlayStateStatus.Unknown
                || playStateStatus == MediaControl.PlayStateStatus.Idle)) {
            launchListener.activity.noticeCastSuccess(launchListener.device);
        } else {
            launchListener.activity.noticeCastFail(error, launchListener.device);
        }
    }

    @Override
    public void onError(ServiceCommandError serviceCommandError) {
        launchListener.activity.noticeCastFail(error, launchListener.device);
    }
}
