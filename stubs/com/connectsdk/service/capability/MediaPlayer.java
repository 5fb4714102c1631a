// Stand-in for Connect SDK (not served here): plays media on a TV. This app's Connect SDK also reports two
// further launch failures, onError2 and onError3.
package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;

public interface MediaPlayer {
    MediaPlayer getMediaPlayer();

    void playMedia(MediaInfo mediaInfo, boolean shouldLaunch, LaunchListener listener);

    void getMediaInfo(MediaInfoListener listener);

    interface LaunchListener extends ResponseListener<MediaLaunchObject> {
        /** The TV took the media but does not play it. */
        default void onError2() {
        }

        /** The TV did not answer in time. */
        default void onError3() {
        }
    }

    interface MediaInfoListener extends ResponseListener<MediaInfo> {
    }

    class MediaLaunchObject {
        public final MediaControl mediaControl;

        public MediaLaunchObject(MediaControl mediaControl) {
            this.mediaControl = mediaControl;
        }
    }
}
