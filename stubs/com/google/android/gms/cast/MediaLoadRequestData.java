// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): a load request.
package com.google.android.gms.cast;

/**
 * Autoplay starts true and currentTime 0; build returns the builder's own object, which later
 * setter calls still change.
 */
public class MediaLoadRequestData {
    MediaInfo mediaInfo;
    boolean autoplay = true;
    long currentTime;

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            data.currentTime = currentTime;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
