package com.telverix.telverix.util;

/**
 * 当前投屏会话的状态
 */
public class SessionHolder {

    private static final SessionHolder instance = new SessionHolder();

    private String sessionId = "";

    public static SessionHolder getInstance() {
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }
}
