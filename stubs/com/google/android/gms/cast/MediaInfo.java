// Stand-in for Google Cast (a Chromecast needs Google Play services, not here): the media to load on a Chromecast.
package com.google.android.gms.cast;

/**
 * The builder fills and returns a single MediaInfo; streamType is stored but, unlike Cast's
 * MediaInfo, has no getter here.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;

    final String contentId;
    int streamType;
    String contentType;
    MediaMetadata metadata;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public MediaMetadata getMetadata() {
        return metadata;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
