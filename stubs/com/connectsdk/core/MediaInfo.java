// Stand-in for Connect SDK (not served here): the media sent to a TV (this app's Connect SDK also carries
// the Roku channel id).
package com.connectsdk.core;

public class MediaInfo {
    final String url;
    final String mimeType;
    String title;
    String description;
    String rokuId;
    SubtitleInfo subtitleInfo;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRokuId() {
        return rokuId;
    }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) {
            info.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            info.description = description;
            return this;
        }

        /**
         * The track is kept, but no getter returns it, unlike Connect SDK's getSubtitleInfo(), so
         * playMedia here never sends subtitles.
         */
        public Builder setSubtitleInfo(SubtitleInfo subtitleInfo) {
            info.subtitleInfo = subtitleInfo;
            return this;
        }

        public Builder setRokuId(String rokuId) {
            info.rokuId = rokuId;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
