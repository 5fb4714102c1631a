/*
 * Confirm-dialog listener that replays the stored playMedia request with the same arguments when
 * the user chooses to start; cancelling does nothing.
 */
package com.telverix.telverix.ui.activity;

import com.telverix.telverix.ui.dialog.ConfirmDialog2;

class RetryStartListener implements ConfirmDialog2.Listener {
    final MediaLaunchListener launchListener;

    RetryStartListener(MediaLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    @Override
    public void onStart() {
        launchListener.activity.playMedia(launchListener.info, launchListener.device, launchListener.url, launchListener.startApp);
    }

    @Override
    public void onCancel() {
    }
}
