/*
 * Sends analytics events as POST requests to the app's API base address. Every public method is a
 * thin wrapper that passes its own name as the event name and its arguments, unchanged, to send.
 * send encodes both into the query string. Success is ignored and a failure is only logged, with
 * no retry.
 */
package com.telverix.telverix.util;

import android.net.Uri;

import com.telverix.telverix.network.HttpHelper;
import com.telverix.telverix.network.ResultCallback;

import org.xutils.http.RequestParams;

/**
 * 埋点上报：每个事件以其名称和参数发送到应用接口
 */
public class EventReporter {

    /**
     * Arguments can be of any type and any number; each one becomes text through String.valueOf,
     * so a null argument is sent as "null".
     */
    public static void reportCastEvent(Object... values) {
        send("reportCastEvent", values);
    }

    public static void reportClick(Object... values) {
        send("reportClick", values);
    }

    public static void reportCode(Object... values) {
        send("reportCode", values);
    }

    public static void reportCodeWithText(Object... values) {
        send("reportCodeWithText", values);
    }

    public static void reportCodeWithTwoTexts(Object... values) {
        send("reportCodeWithTwoTexts", values);
    }

    public static void reportDetailedSession(Object... values) {
        send("reportDetailedSession", values);
    }

    public static void reportEmpty(Object... values) {
        send("reportEmpty", values);
    }

    public static void reportEvent(Object... values) {
        send("reportEvent", values);
    }

    public static void reportIptvClick(Object... values) {
        send("reportIptvClick", values);
    }

    public static void reportIptvShow(Object... values) {
        send("reportIptvShow", values);
    }

    public static void reportItemFull(Object... values) {
        send("reportItemFull", values);
    }

    public static void reportItemFullWithCode(Object... values) {
        send("reportItemFullWithCode", values);
    }

    public static void reportItemWithTitle(Object... values) {
        send("reportItemWithTitle", values);
    }

    public static void reportNoParams(Object... values) {
        send("reportNoParams", values);
    }

    public static void reportOptionalTexts(Object... values) {
        send("reportOptionalTexts", values);
    }

    public static void reportPageView(Object... values) {
        send("reportPageView", values);
    }

    public static void reportPairText(Object... values) {
        send("reportPairText", values);
    }

    public static void reportRemoteClick(Object... values) {
        send("reportRemoteClick", values);
    }

    public static void reportRemoteConnect(Object... values) {
        send("reportRemoteConnect", values);
    }

    public static void reportRemoteShow(Object... values) {
        send("reportRemoteShow", values);
    }

    public static void reportShow(Object... values) {
        send("reportShow", values);
    }

    public static void reportTripleCodes(Object... values) {
        send("reportTripleCodes", values);
    }

    public static void reportTripleText(Object... values) {
        send("reportTripleText", values);
    }

    public static void reportTripleTextsAlt(Object... values) {
        send("reportTripleTextsAlt", values);
    }

    //事件名和参数放在地址上：接口字段名隐藏时 xUtils 会把请求体换成最后一个参数
    private static void send(String event, Object... values) {
        // The event name is the first query parameter, added to whatever path the API base already
        // has.
        Uri.Builder url = Uri.parse(HttpHelper.getApiBase()).buildUpon().appendQueryParameter("event", event);
        for (int i = 0; i < values.length; i++) {
            // Arguments are named by position, so reportClick("home", 3) adds
            // event=reportClick&v0=home&v1=3. Uri.Builder percent-encodes the values.
            url.appendQueryParameter("v" + i, String.valueOf(values[i]));
        }
        // The full URL goes into RequestParams, and the event name is also handed to doPost.
        HttpHelper.doPost(new RequestParams(url.build().toString()), new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
            }

            @Override
            public void onFailure(int code, String message) {
                // The event name in brackets ties each logged failure to the call that made it.
                Logger.error("[" + event + "] report failed: " + message);
            }
        }, event);
    }
}
