/*
 * Builds each of the app's server requests. Most methods join HttpHelper.getApiBase() with a path
 * from ConfigManager.xorDecode, fill an xUtils RequestParams with decoded keys and the caller's
 * values, and pass it to HttpHelper.doPost with a decoded tag. doPost then adds the shared device
 * and session fields and sends the reply to the ResultCallback. getWithParams sends a GET to the
 * alternate base instead. fetchUrlContent runs HttpHelper.fetchUrl on a background thread and
 * posts the outcome back to the main thread. Some requests also read shared state directly:
 * billing purchases, the stored mark id, and the user token, id and name from AppConfig.
 */
package com.telverix.telverix.network;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.telverix.telverix.base.App;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ThreadUtils;

import java.util.Iterator;
import java.util.Map;

import org.xutils.http.RequestParams;

/**
 * app请求
 */
public class ApiClient {
    /**
     * 登录
     */
    public static void login(String username, String psw, final ResultCallback callback) {
        // Username and password are sent as two POST fields; buildParamString logs only their key
        // names and masks the values.
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), username);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), psw);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    /**
     * HttpHelper.fetchUrl blocks on the network, so it runs inside scheduleImmediately. The
     * callback is called only from runOnMainThread, so either branch may update the UI.
     */
    public static void fetchUrlContent(final String url, final ResultCallback callback) {
        // 在后台线程执行网络请求
        ThreadUtils.scheduleImmediately(new Runnable() {
            @Override
            public void run() {
                final String result = HttpHelper.fetchUrl(url);
                // 返回主线程处理结果
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // fetchUrl returns an empty string for any non-200 status or exception, so
                        // emptiness is the only failure signal here. Failure reports -1 and
                        // success reports 0, unlike the 200 that HttpHelper.doPost passes on
                        // success.
                        if (TextUtils.isEmpty(result)) {
                            callback.onFailure(-1, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                        } else {
                            callback.onSuccess(0, result);
                        }
                    }
                });
            }
        });
    }


    /**
     * 提交反馈
     */
    public static void submitFeedback(int feedbackType, String mid, String email, String advice, final ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // feedbackType goes in as an int, while the other fields below are strings.
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), feedbackType);


        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), mid);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), email);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), advice);
        // The purchase token is sent only when BillingManager3 holds at least one purchase, and
        // only the first purchase's token is used. With no purchases the field is left out rather
        // than sent empty.
        if (BillingManager3.getInstance().getPurchases().size() > 0) {
            params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), BillingManager3.getInstance().getPurchases().get(0).getPurchaseToken());
        }
        // The stored mark id falls back to an empty string when none is saved; addCommonParams
        // reads the same preference again for every POST.
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), Prefs.getString(App.getAppContext(), EncodedStrings.PREF_MARK_ID, ""));
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

    }


    public static void checkDeprecated(final ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // The fixed 410 is sent as an int. addCommonParams adds the same number to every POST
        // under its own key.
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), 410);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    public static void queryByParam(String param, ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), param);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    public static void queryByAccount(String account, ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), account);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    /**
     * Fields are added in the order account, paymentType, cardId, paypal, aid, which is not the
     * parameter order; each value is paired with its own decoded key.
     */
    public static void submitForm(String account, String paymentType, String aid, String paypal, String cardId, ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), account);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), paymentType);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), cardId);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), paypal);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), aid);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    /**
     * Adds no fields of its own, so the body holds only the common fields that doPost appends.
     */
    public static void fetchList(ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    /**
     * Uses the alternate base URL and doGet. doGet does not add the common device fields, so the
     * caller's map plus any query in the decoded path is the whole request. Each map entry becomes
     * one parameter with its key unchanged.
     */
    public static void getWithParams(Map<String, String> apiPostBuilder, ResultCallback callback) {
        try {
            final String URL = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            RequestParams params = new RequestParams(HttpHelper.getAltApiBase() + URL);
            Iterator<Map.Entry<String, String>> iter = apiPostBuilder.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String old = entry.getValue();
                params.addParameter(entry.getKey(), old);
            }
            HttpHelper.doGet(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }
    }


    public static void queryById(String id, ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), id);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }

    public static void fetchUserInfo(ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        // The user token is read from AppConfig when the request is built, not when it is sent.
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getUserToken());
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    /**
     * Like fetchList, it sends only the common fields that doPost adds.
     */
    public static void fetchConfig(ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }


    /**
     * Both purchase arguments are passed on as strings the caller has already built. The three
     * fixed values "1", "2" and "1" go under their own decoded keys.
     */
    public static void reportPurchase(String accountId, String market, String savedPurchases, String purchases, int updateType, final ResultCallback callback) {
        String url = HttpHelper.getApiBase() + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        RequestParams params = new RequestParams(url);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), accountId);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), market);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), savedPurchases);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), purchases);
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "1");
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "2");
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "1");
        // The user id and name are read from AppConfig at call time.
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getUserId());
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getUserName());
        // updateType is turned into a string by concatenation, so 3 becomes "3".
        params.addParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "" + updateType);
        HttpHelper.doPost(params, callback, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
    }
}
