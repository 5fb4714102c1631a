package com.telverix.telverix.util;

import com.telverix.telverix.network.HttpHelper;
import com.telverix.telverix.network.ResultCallback;

import org.xutils.http.RequestParams;

/**
 * 埋点上报：每个事件以其名称和参数发送到应用接口
 */
public class EventReporter {

    public static void reportEvent(Object... values) {
        send("reportEvent", values);
    }

    public static void reportDetailedSession(Object... values) {
        send("reportDetailedSession", values);
    }

    public static void reportTripleCodes(Object... values) {
        send("reportTripleCodes", values);
    }

    public static void reportTripleTextsAlt(Object... values) {
        send("reportTripleTextsAlt", values);
    }

    private static void send(String event, Object... values) {
        RequestParams params = new RequestParams(HttpHelper.getApiBase());
        params.addParameter("event", event);
        for (int i = 0; i < values.length; i++) {
            params.addParameter("v" + i, String.valueOf(values[i]));
        }
        HttpHelper.doPost(params, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
            }

            @Override
            public void onFailure(int code, String message) {
                Logger.error("[" + event + "] report failed: " + message);
            }
        }, event);
    }
}
