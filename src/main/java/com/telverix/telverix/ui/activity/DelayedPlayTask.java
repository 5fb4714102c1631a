/*
 * Runnable that repeats a MediaLaunchListener's original playMedia call on its activity; onError3
 * posts it with a delay for the first retry.
 */
package com.telverix.telverix.ui.activity;

class DelayedPlayTask implements Runnable {
    final MediaLaunchListener launchListener;

    DelayedPlayTask(MediaLaunchListener launchListener) {
        this.launchListener = launchListener;
    }

    @Override
    public void run() {
        launchListener.activity.playMedia(launchListener.info, launchListener.device, launchListener.url, launchListener.startApp);
    }
}
