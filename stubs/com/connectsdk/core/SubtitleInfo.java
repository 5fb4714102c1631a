// Stand-in for Connect SDK (not served here): a subtitle track.
package com.connectsdk.core;

/**
 * Unlike Connect SDK's SubtitleInfo, nothing here reads the fields back.
 */
public class SubtitleInfo {
    final String url;
    String mimeType;
    String label;

    private SubtitleInfo(String url) {
        this.url = url;
    }

    public static class Builder {
        private final SubtitleInfo info;

        public Builder(String url) {
            info = new SubtitleInfo(url);
        }

        public Builder setMimeType(String mimeType) {
            info.mimeType = mimeType;
            return this;
        }

        public Builder setLabel(String label) {
            info.label = label;
            return this;
        }

        public SubtitleInfo build() {
            return info;
        }
    }
}
