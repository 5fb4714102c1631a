/*
 * One shared mutable record of the current casting session: connection flags, launch source,
 * current media, and user and device details. Fields are public and written directly by callers,
 * and the methods derive answers from them. refresh starts a session by assigning a random id, so
 * hasSession is false until the first refresh.
 */
package com.telverix.telverix.util;

import android.text.TextUtils;

import com.telverix.telverix.base.App;
import com.telverix.telverix.session.AppConfig;

import java.util.UUID;

/**
 * 当前投屏会话的状态：连接状态、来源信息与正在投放的媒体
 */
public class SessionHolder {

    public static final String DEFAULT_ROKU_ID = "DEFAULT_ROKU_ID";

    private static final SessionHolder instance = new SessionHolder();

    //连接状态
    public boolean chromeCastConnected;
    public boolean nativeCastConnected;
    public boolean networkConnected;
    public boolean castReady;
    public boolean connected;
    public boolean isCasting;

    //启动来源
    public String videoTitle;
    public String videoPageUrl;
    public String siteTitle;
    public String sitePageUrl;
    public String protocol;
    public String subtitleUrl;
    public String source;
    public String sourceName;
    public String sourceType;
    public String sourceUrl;
    public String sourceFormat;
    public String channel;
    public String campaign;
    public String content;

    //当前媒体
    public String mediaId;
    public String mediaName;
    public String mediaType;
    public String mediaUrl;
    public String mediaTitle;
    public String mediaFormat;
    public String mediaSource;

    //用户与设备
    public String email;
    public String phone;
    public String username;
    public String nickname;
    public String title;
    public String firstTag;
    public String secondTag;
    public String thirdTag;
    public String fourthTag;
    public String deviceName;
    public String deviceAddress;
    public String deviceModel;
    public String deviceType;
    /**
     * Starting castType at "" makes getSessionType return "" rather than null before any cast.
     */
    public String castType = "";
    public String castName;
    public String castId;
    public String castHost;

    private String sessionId = "";

    public static SessionHolder getInstance() {
        return instance;
    }

    public void setChromeCastConnected(boolean connected) {
        chromeCastConnected = connected;
    }

    public void setNativeCastConnected(boolean connected) {
        nativeCastConnected = connected;
    }

    /**
     * Only the two cast flags count here; the separate `connected` field is not read.
     */
    public boolean isConnected() {
        return chromeCastConnected || nativeCastConnected;
    }

    //开始一次新的投屏
    public void refresh() {
        // Each call makes a new random UUID, so ids differ between sessions.
        sessionId = UUID.randomUUID().toString();
    }

    public void resetPlayState() {
        // Only the casting flag is cleared; the media fields keep their values.
        isCasting = false;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean hasSession() {
        return !TextUtils.isEmpty(sessionId);
    }

    public boolean hasMedia() {
        return !TextUtils.isEmpty(mediaUrl);
    }

    public boolean hasSourceInfo() {
        // A source counts as present if either the video page URL or the site page URL is set.
        return !TextUtils.isEmpty(videoPageUrl) || !TextUtils.isEmpty(sitePageUrl);
    }

    public String getSessionType() {
        return castType;
    }

    public String getSource() {
        return source;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getTitle() {
        return title;
    }

    public String getState() {
        // Chromecast wins when both flags are set; the result is "1" for Chromecast, "2" for the
        // other connection and "0" for none.
        return chromeCastConnected ? "1" : nativeCastConnected ? "2" : "0";
    }

    public String getUserId() {
        return AppConfig.getInstance().getUserId();
    }

    //Roku 频道ID：启动时从接口保存，没有时为默认值
    public String getRokuId() {
        // The preference is read on every call, and a missing or empty value gives
        // DEFAULT_ROKU_ID.
        String rokuId = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString61, "");
        return TextUtils.isEmpty(rokuId) ? DEFAULT_ROKU_ID : rokuId;
    }
}
