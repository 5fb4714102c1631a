/*
 * Sends the app's HTTP traffic through the xUtils x.http() client, with a raw HttpURLConnection
 * path for direct URL checks. doPost first runs addCommonParams to append device, time, locale and
 * session fields. It then logs the URI and key names, checks NetworkUtils, sends the POST and
 * parses the reply as a PagedResponse, calling onSuccess only when its status is 200. doGet takes
 * the same route without the common fields and without parsing, so any non-empty body counts as
 * success. Failures map to -2 for no network or a transport error and -1 for a parse error, and go
 * to onErrorDetailed when the callback is an ErrorAwareCallback, otherwise to onFailure.
 */
package com.telverix.telverix.network;

import android.os.Build;
import android.text.TextUtils;

import com.telverix.telverix.base.App;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.data.bean.PagedResponse;
import com.telverix.telverix.data.bean.RequestLog;
import com.telverix.telverix.data.bean.DownloadInfo;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.DeviceInfo;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.JsonUtils;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.Logger;
import com.telverix.telverix.util.NetworkUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpHelper {
    public static String getApiBase() {
        return ProductIds.API_BASE_URL;
    }

    /**
     * Reads the header named by a decoded key as a long. It returns -1 for a null connection, a
     * missing or empty header, or text that is not a number: "2048" gives 2048 and "abc" gives -1.
     */
    private static long getContentLength(HttpURLConnection connection) {
        long contentLength = -1L;
        if (connection == null) {
            contentLength = -1L;
        } else {
            String contentLengthStr = connection.getHeaderField(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (contentLengthStr == null || TextUtils.isEmpty(contentLengthStr)) {
                contentLength = -1L;
            } else {
                try {
                    contentLength = Long.parseLong(contentLengthStr);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    contentLength = -1L;
                }
            }
        }

        return contentLength;
    }

    /**
     * Joins the string parameters as key=value pairs, with the values appended as they are. For
     * example, a=1 and b=2 give "a=1&b=2". The result feeds only the RequestLog built on a parse
     * failure, while the logger sees each key with a masked value.
     */
    private static String buildParamString(RequestParams param) {
        StringBuffer sb = new StringBuffer();
        List<KeyValue> keyValues = param.getStringParams();

        final int countKeyValues = keyValues.size();
        for (int i = 0; i < countKeyValues; i++) {
            KeyValue kv = keyValues.get(i);
            // The separator goes before every pair except the first, so the string never starts or
            // ends with &.
            if(i!=0)
            {
                sb.append("&");
            }
            sb.append(kv.key+ "=" + kv.getValueStr());
            // 参数值可能含密码等敏感信息，日志里只记录键名
            Logger.info("[" + kv.key + "] == [***]");
        }

        return sb.toString();
    }

    public static String getAltApiBase() {
        return ProductIds.ALT_API_BASE_URL;
    }


    /**
     * Changes and returns the same RequestParams object, so the caller's params also gain every
     * field added here. Values are read fresh on each call, so time, offset, mark id and VIP state
     * reflect the moment of sending.
     */
    private static RequestParams addCommonParams(RequestParams requestParams) {

        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "" + ScreenUtils2.getTimeZone());
        // Integer division turns milliseconds into whole seconds, dropping the remainder: 5999
        // becomes 5.
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), System.currentTimeMillis() / 1000);

        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "" + DeviceInfo.getDeviceId(App.getInstance()));
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo.getModel(App.getInstance()));
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo.getAndroidId(App.getInstance()));
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ScreenUtils2.getChannel(ResourceUtils.getAppContext()));
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), DeviceInfo.getUuid());
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), 410);
        // The offset is divided by 1000 with truncation toward zero, so -1500 becomes -1.
        long serverDifference = ScreenUtils2.getServerTimeOffset() / 1000;
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), serverDifference);
        final String markId = Prefs.getString(App.getAppContext(), EncodedStrings.PREF_MARK_ID, "");
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), markId);

        // This flag is sent as the string "1" or "0", while the VIP flag below is sent as the int
        // 1 or 0.
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ScreenUtils2.isDebugged() ? "1" : "0");
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ScreenUtils2.getSignature());
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ScreenUtils2.getLanguage());
        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ScreenUtils2.getCarrier(App.getInstance()));

        requestParams.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), AppConfig.getInstance().isVip()?1:0);
        return requestParams;
    }

    /**
     * Sends only what the caller put in param, because addCommonParams is not applied here. The
     * tag only prefixes log lines.
     */
    public static void doGet(final RequestParams param, final ResultCallback callback, final String tag) {
        final String uri = logUri(param);
        final String paramStr = buildParamString(param);
        final long startTime = System.currentTimeMillis();
        // 设置超时
        param.setConnectTimeout(10000);

        // With no network nothing is sent. The callback gets -2 and the string ConfigManager
        // returns for id 334, synchronously on the calling thread and always through onFailure,
        // even for an ErrorAwareCallback.
        if (!NetworkUtils.isNetworkAvailable()) {
            callback.onFailure(-2, ConfigManager.getInstance().getStringById(334));
        } else {

            x.http().request(HttpMethod.GET, param, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String response) {

                    if (TextUtils.isEmpty(tag)) {
                        Logger.debug("[netAccess success]: " + response);
                    } else {
                        Logger.debug("[" + tag + "]-[netAccess success]: " + response);
                    }

                    try {

                        // An empty body is a failure with status 0 and "no_result"; any other body
                        // is passed on unparsed with status 200.
                        if (TextUtils.isEmpty(response)) {
                            callback.onFailure(0, "no_result");
                        } else {
                            callback.onSuccess(200, response);
                        }

                    } catch (Exception e) {
                        if (callback instanceof ErrorAwareCallback) {
                            ((ErrorAwareCallback) callback).onErrorDetailed(-1, "json" + e.toString(), response);
                        } else {
                            callback.onFailure(-1, "json" + e.toString());
                        }
                        // The record holds the URI, the joined parameter string, the raw body, the
                        // exception text, and start and end times in milliseconds.
                        RequestLog log = new RequestLog();
                        log.url = uri;
                        log.requestParam = paramStr;
                        log.result = response;
                        log.errorMsg = e.toString();
                        log.startTime = "" + startTime;
                        log.endTime = "" + System.currentTimeMillis();
                        JsonUtils.toJson(log);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                    if (TextUtils.isEmpty(tag)) {
                        Logger.error("[netAccess faile]: " + ex.toString());
                    } else {
                        Logger.error("[" + tag + "]-[netAccess faile]: " + ex.toString());
                    }

                    // Transport errors always report -2. ErrorAwareCallback receives the literal
                    // "exp" as detail because there is no body.
                    if (callback instanceof ErrorAwareCallback) {
                        ((ErrorAwareCallback) callback).onErrorDetailed(-2, "net error:" + ex.toString(), "exp");
                    } else {
                        callback.onFailure(-2, "net error:" + ex.toString());
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {


                }
            });
        }
    }

    /**
     * Logs the full URI and returns it so the failure record can store the same value.
     */
    private static String logUri(RequestParams param) {
        Logger.info("[url] == [" + param.getUri() + "]");
        return param.getUri();
    }

    public static void doPost(RequestParams oldParams, final ResultCallback callback, final String tag) {
        // Common fields are added before logging and joining, so the log lines and any failure
        // record include them.
        RequestParams param = addCommonParams(oldParams);
        final String uri = logUri(param);
        final String paramStr = buildParamString(param);
        final long startTime = System.currentTimeMillis();
        param.setConnectTimeout(10000);
        // With no network the request is not sent. The callback gets -2 before doPost returns,
        // through onFailure only.
        if (!NetworkUtils.isNetworkAvailable()) {

            if (TextUtils.isEmpty(tag)) {
                Logger.error("[netAccess faile]:");
            } else {
                Logger.error("[" + tag + "]-" + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            }

            callback.onFailure(-2, ConfigManager.getInstance().getStringById(334));
        } else {


            x.http().request(HttpMethod.POST, param, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String response) {
                    try {

                        // The reply is parsed only to read status and msg; on success the caller
                        // still gets the raw JSON string. For example, a body with status 401 and
                        // msg "expired" reaches onFailure(401, "expired"), or onErrorDetailed with
                        // the whole body as detail.
                        PagedResponse result = JsonUtils.fromJson(response, PagedResponse.class);
                        int status = result.status;
                        if (status == 200) {
                            callback.onSuccess(status, response);
                        } else {
                            if (callback instanceof ErrorAwareCallback) {
                                ((ErrorAwareCallback) callback).onErrorDetailed(status, result.msg, response);
                            } else {
                                callback.onFailure(status, result.msg);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or reading fields lands here as status -1,
                        // and ErrorAwareCallback also receives the unparsed response.
                        if (callback instanceof ErrorAwareCallback) {
                            ((ErrorAwareCallback) callback).onErrorDetailed(-1, "json" + e.toString(), response);
                        } else {
                            callback.onFailure(-1, "json" + e.toString());
                        }
                        RequestLog log = new RequestLog();
                        log.url = uri;
                        log.requestParam = paramStr;
                        log.result = response;
                        log.errorMsg = e.toString();
                        log.startTime = "" + startTime;
                        log.endTime = "" + System.currentTimeMillis();
                        JsonUtils.toJson(log);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Uses the same mapping as doGet, -2 with "exp" as detail, but writes no error
                    // log line.
                    if (callback instanceof ErrorAwareCallback) {
                        ((ErrorAwareCallback) callback).onErrorDetailed(-2, "net error:" + ex.toString(), "exp");
                    } else {
                        callback.onFailure(-2, "net error:" + ex.toString());
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {


                }
            });
        }
    }

    /**
     * Uses the logger's default tag and returns requestUrl's JSON, or "" on any failure.
     */
    public static String fetchUrl(String urlStr) {
        return requestUrl(Logger.defaultTag, urlStr);
    }

    /**
     * Blocks on the network, so callers run it off the main thread as fetchUrlContent does. It
     * opens the URL directly, bypasses caches, follows redirects and uses 5000 ms read and connect
     * timeouts. On HTTP 200 it returns a DownloadInfo serialized to JSON that carries only the
     * header length from getContentLength; any other status or exception returns "".
     */
    public static String requestUrl(String tag, String urlStr) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            // Sets one request header, with both its name and value taken from
            // ConfigManager.xorDecode.
            conn.setRequestProperty(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);

            // getResponseCode sends the request, and only exactly 200 counts as success, so a 204
            // also yields "".
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                DownloadInfo info = new DownloadInfo();
                info.contentLength = getContentLength(conn);
                String json = JsonUtils.toJson(info);
                return json;

            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // disconnect runs on every path, including the early returns. Its own errors are
            // printed rather than thrown, so they cannot replace the returned value.
            try {
                if (conn != null) {
                    conn.disconnect();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
