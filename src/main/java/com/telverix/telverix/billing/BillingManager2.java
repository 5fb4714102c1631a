/*
 * Wraps the Play Billing client for subscriptions. A lazily created singleton owns one static
 * BillingClient, and that client's update listener sends each successful purchase to
 * handlePurchase, which reports it to the server, caches it and acknowledges it. The other entry
 * points (queryPrices, acknowledge, fetchIntroOffer, fetchPurchaseHistory) each start a connection
 * with a listener class that carries the query through to a callback. The static purchases list is
 * the shared cache: savePurchases replaces it and the getters read it. getInstance must run first,
 * because billingClient is built only there.
 */
package com.telverix.telverix.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telverix.telverix.base.App;
import com.telverix.telverix.data.bean.FlagHolder;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.data.bean.PurchaseRecord;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.JsonUtils;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ThreadUtils;
import com.google.common.collect.ImmutableList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 谷歌支付
 */
public class BillingManager2 implements BillingController {


    /**
     * Created lazily by getInstance, which builds billingClient in the same step, so the two are
     * set together.
     */
    private static BillingManager2 instance;
    /**
     * Held weakly so the singleton does not keep the Context from being collected; no code shown
     * here reads it.
     */
    WeakReference<Context> contextRef;
    /**
     * Static and package-visible so the listener classes all use the same client. It stays null
     * until getInstance has run, which is why most entry points check it.
     */
    static BillingClient billingClient;
    /**
     * Read by resolvePlanSku to choose the second sku that queryPrices passes to the product
     * query.
     */
    public static String currentSku = "";


    /**
     * Package-private, so callers reach the instance through getInstance, which passes the
     * application instance.
     */
    BillingManager2(Context context) {
        contextRef = new WeakReference<>(context);
    }


    /**
     * Replaces the cached purchase list and its saved copy. Each purchase's original JSON is
     * parsed into a PurchaseRecord, and the list is stored as JSON under encodedString09. Only the
     * first record is reported, with cancel 1 when it auto-renews and 2 otherwise. Null or empty
     * input reports an empty product with state 2, blanks the stored JSON and clears the cache.
     * The source is 3 from handlePurchase, and 1 or 2 from PurchaseQueryRunnable depending on the
     * upgrade flag.
     */
    public static void savePurchases(List<Purchase> productDetails, int source) {
        if (productDetails != null && productDetails.size() > 0) {
            List<PurchaseRecord> recordList = new ArrayList<>();
            for (int i = 0; i < productDetails.size(); i++) {
                recordList.add(JsonUtils.fromJson(productDetails.get(i).getOriginalJson(), PurchaseRecord.class));
            }
            Prefs.putString(App.getInstance(), EncodedStrings.encodedString09, JsonUtils.toJson(recordList));
            // Cleared and refilled in place rather than reassigned, because getPurchases hands out
            // this same list object.
            purchases.clear();
            purchases.addAll(productDetails);
            PurchaseRecord record = recordList.get(0);
            int cancel = record.getAutoRenewing() ? 1 : 2;
            EventReporter.reportEvent(record.getProductId(), 1, source, record.getPurchaseTime(), cancel, "1");
        } else {
            EventReporter.reportEvent("", 2, source, 0, 2, "2");
            Prefs.putString(App.getInstance(), EncodedStrings.encodedString09, "");
            purchases.clear();
        }
    }

    /**
     * Handles one purchase from the update listener. It marks the user subscribed, reports the
     * purchase to the server with an update type, caches it through savePurchases and acknowledges
     * it when it is purchased but not yet acknowledged. billingClient is used without a null check
     * because this method runs only from the listener built in getInstance.
     */
    private static void handlePurchase(Purchase purchase) {
        AppConfig.getInstance().setSubscribed(true);
        // Stays 0 unless a token is stored under encodedString42 and the purchased product matches
        // one of the branches below. In that case it becomes 1 and the stored token is blanked, so
        // the next purchase reports 0 again.
        int updateType = 0;
        String token = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString42, "");

        if (!TextUtils.isEmpty(token)) {
            if (token.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && TextUtils.equals(purchase.getProducts().get(0), ProductIds.YEARLY)) {
                updateType = 1;
                Prefs.putString(App.getAppContext(), EncodedStrings.encodedString42, "");
                Prefs.putBoolean(App.getAppContext(), EncodedStrings.encodedString45, true);

            } else if (TextUtils.equals(purchase.getProducts().get(0), ProductIds.MONTHLY)) {
                updateType = 1;
                Prefs.putString(App.getAppContext(), EncodedStrings.encodedString42, "");
                Prefs.putBoolean(App.getAppContext(), EncodedStrings.encodedString45, true);

            }
        }
        List<PurchaseRecord> recordList = new ArrayList<>();
        recordList.add(JsonUtils.fromJson(purchase.getOriginalJson(), PurchaseRecord.class));
        // Read before savePurchases below overwrites the same key, so the server receives the
        // records saved before this purchase.
        String oldPurchaseToken = Prefs.getString(App.getInstance(), EncodedStrings.encodedString09, "");
        ApiClient.reportPurchase(AppConfig.getInstance().getAccountId(), "", oldPurchaseToken, JsonUtils.toJson(recordList), updateType, new ResultCallback() {
            @Override
            public void onSuccess(int code, String msg) {
                // A successful report posts a FlagHolder(0) event; a failed report is ignored and
                // nothing retries it.
                EventBus.getInstance().post(new FlagHolder(0));
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });


        // The single purchase becomes the whole cache, replacing any earlier entries.
        List<Purchase> purchasesLocal = new ArrayList<>();
        purchasesLocal.add(purchase);
        savePurchases(purchasesLocal, 3);


        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                // Response code 0 is BillingResponseCode.OK. Only then are the owned subscriptions
                // queried again, and each one is reported with source 3 and its auto-renew state.
                if (billingResult.getResponseCode() == 0) {

                    if (billingClient != null) {
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Purchase p = list.get(i);
                                        int cancel = p.isAutoRenewing() ? 1 : 2;
                                        EventReporter.reportEvent(p.getProducts().get(0), 1, 3, p.getPurchaseTime(), cancel, "1");
                                    }
                                }
                            }
                        });
                    }
                }

            }
        };


        // 已购买且未确认时确认订单
        if (purchase.getPurchaseState() == 1) {
            // State 1 is Purchase.PurchaseState.PURCHASED. Pending purchases are still cached and
            // reported above, but they are not acknowledged here.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                // Acknowledgement runs asynchronously; the listener defined above fires later and
                // re-queries only on OK.
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }


    }


    /**
     * Opens a fresh connection and queries owned subscriptions. On the main thread it delivers the
     * first purchase whose product id passes the filter, or null when the list is empty or the
     * service disconnects. The callback is never called if setup returns a non-OK code or if the
     * list is non-empty but nothing passes the filter. Nothing happens when billingClient is null.
     */
    private static void restorePurchase(BillingManager2.RestoreCallback callback) {

        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (callback != null) {
                                            if (purchases.size() > 0) {
                                                for (int i = 0; i < purchases.size(); i++) {
                                                    Purchase purchase = purchases.get(i);
                                                    if (!purchase.getProducts().get(0).contains("")) {
                                                        callback.onRestore(purchase);
                                                        // Returning here stops after the first match, so at
                                                        // most one purchase is restored.
                                                        return;
                                                    }
                                                }
                                            } else {
                                                callback.onRestore(null);
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    if (callback != null) {
                        callback.onRestore(null);
                    }
                }
            });
        }


    }

    /**
     * Creates the singleton and the shared BillingClient on the first call; later calls return the
     * same instance. The client's update listener is where the results of launchPurchaseFlow
     * arrive.
     */
    public static BillingManager2 getInstance() {
        if (instance == null) {
            instance = new BillingManager2(App.getInstance());

            // The Play Billing Library requires enablePendingPurchases() before build(), so it is
            // part of this builder chain.
            billingClient = BillingClient.newBuilder(App.getInstance()).setListener(new PurchasesUpdatedListener() {
                @Override
                public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
                    int responseCode = billingResult.getResponseCode();
                    // OK with a list handles each purchase. OK with a null list falls back to
                    // restorePurchase, which reports the fallback and then handles the purchase it
                    // finds, if any.
                    if (responseCode == 0) {
                        if (purchases != null) {
                            for (Purchase purchase : purchases) {
                                handlePurchase(purchase);
                            }
                        } else {
                            restorePurchase(new BillingManager2.RestoreCallback() {
                                @Override
                                public void onRestore(Purchase purchase) {
                                    if (purchase != null) {
                                        EventReporter.reportTripleTextsAlt("1", responseCode + "", "1");
                                        handlePurchase(purchase);
                                    }
                                }
                            });
                        }
                    } else if (!TextUtils.equals(AppConfig.planFlag, "1")) {
                        // Non-OK codes are reported together with whether any purchases came with
                        // them, unless planFlag is "1". hasLegal is "1" when purchases were
                        // supplied and "0" when the list is null or empty.
                        String hasLegal = "1";
                        if (purchases == null || purchases.size() <= 0) {
                            hasLegal = "0";
                        }
                        EventReporter.reportTripleTextsAlt("2", responseCode + "", hasLegal);
                    }
                }
            }).enablePendingPurchases().build();
        }
        return instance;
    }

    /**
     * Shared cache of the current subscription purchases. Only savePurchases writes it, and index
     * 0 is treated as the current purchase.
     */
    private static List<Purchase> purchases = new ArrayList<>();


    /**
     * Returns the first cached purchase, or null when savePurchases has stored none.
     */
    public Purchase getCurrentPurchase() {
        if (purchases.size() < 1) {
            return null;
        }

        return purchases.get(0);
    }

    /**
     * Returns an empty string when nothing is cached. launchPurchaseFlow treats a non-empty value
     * as a reason to start a subscription replacement instead of a new purchase.
     */
    public String getPurchaseToken() {
        if (purchases.size() < 1) {
            return "";
        }
        return purchases.get(0).getPurchaseToken();
    }

    /**
     * Returns the live cache, not a copy, so changes made by a caller alter what
     * getCurrentPurchase and getPurchaseToken see.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }


    /**
     * Performs the same acknowledgement as the end of handlePurchase, without caching or server
     * reporting. PurchaseQueryRunnable calls it for the first purchase of each list it saves.
     * Unlike the other entry points, it does not check billingClient for null.
     */
    final void acknowledgePurchase(Purchase purchase) {
        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {

                    if (billingClient != null) {
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        Purchase p = list.get(i);
                                        int cancel = p.isAutoRenewing() ? 1 : 2;
                                        EventReporter.reportEvent(p.getProducts().get(0), 1, 3, p.getPurchaseTime(), cancel, "1");
                                    }
                                }
                            }
                        });
                    }
                }

            }
        };

        // 已购买且未确认时确认订单
        if (purchase.getPurchaseState() == 1) {
            // Purchases that are already acknowledged, or not in state 1 (PURCHASED), are left
            // alone, so calling this again on the same purchase does nothing.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
            }
        }
    }


    /**
     * Receives the restored purchase, or null when none was found.
     */
    public interface RestoreCallback {
        void onRestore(Purchase purchase);
    }


    /**
     * Turns a billing period such as "P3D" into free-duration text, reading the count at index 1
     * and the unit at index 2, so only single-digit counts parse. Input shorter than three
     * characters throws StringIndexOutOfBoundsException, and a non-digit at index 1 throws
     * NumberFormatException. Null or empty input returns "". In the first branch a count of 3
     * gives "3 Days" and a count of 1 gives "1st Day". The next three branches multiply by 30, 365
     * and 7, so a count of 2 gives "60 Days", "730 Days" or "14 Days". If no branch matches, the
     * result is "".
     */
    final String formatFreeDuration(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char num = str.charAt(1);
        char period = str.charAt(2);
        String p = "";
        String freeDays = "";
        int v = Integer.valueOf(num + "");
        if (TextUtils.equals(period + "", "")) {
            p = "Day";
            if (v > 1) {
                p = " " + p + "s";
            } else {
                p = "st " + p;
            }
            freeDays = v + p;
        } else if (TextUtils.equals(period + "", "")) {
            freeDays = (v * 30) + " Days";
        } else if (TextUtils.equals(period + "", "")) {
            freeDays = (v * 365) + " Days";
        } else if (TextUtils.equals(period + "", "")) {
            freeDays = (v * 7) + " Days";
        }
        return freeDays;
    }

    /**
     * Maps the unit character at index 2 of a billing period to "month", "year" or "". It has no
     * empty check, so null input or a string shorter than three characters throws.
     */
    final String parsePeriodType(String str) {
        char period = str.charAt(2);
        String p = "";
        if (TextUtils.equals(period + "", "")) {
            p = "month";
        } else if (TextUtils.equals(period + "", "")) {
            p = "year";
        } else if (TextUtils.equals(period + "", "")) {
            p = "";
        }

        return p;
    }


    /**
     * Parses the same way as formatFreeDuration but keeps the unit in the text. A count of 3 gives
     * "3-Day", "3-Month" or "3-Year", and a count of 1 gives text such as "1st Day". The last
     * branch leaves p empty and returns only the count, for example "2".
     */
    final String formatPeriodLabel(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        char num = str.charAt(1);
        char period = str.charAt(2);
        String p = "";
        String freeDays = "";
        int v = Integer.valueOf(num + "");
        if (TextUtils.equals(period + "", "")) {
            p = "Day";
            if (v > 1) {
                p = "-" + p;
            } else {
                p = "st " + p;
            }
            freeDays = v + p;
        } else if (TextUtils.equals(period + "", "")) {
            p = "Month";
            if (v > 1) {
                p = "-" + p;
            } else {
                p = "st " + p;
            }
            freeDays = v + p;
        } else if (TextUtils.equals(period + "", "")) {
            p = "Year";
            if (v > 1) {
                p = "-" + p;
            } else {
                p = "st " + p;
            }
            freeDays = v + p;
        } else if (TextUtils.equals(period + "", "")) {
            freeDays = v + p;
        }
        return freeDays;
    }

    /**
     * Builds one PriceData per plan with only its id and pType "0". It then starts a connection
     * whose PriceQueryListener fills these same objects in place and finally returns
     * productResponse through callBack. The monthS entry has an empty id and is not among the
     * queried products. If billingClient is null, the callback never fires.
     */
    @Override
    public void queryPrices(BillingCallback callBack) {
        ProductResponse.Data productResponse = new ProductResponse.Data();
        // Holds two skus, a decoded constant and the value chosen by resolvePlanSku.
        // ProductDetailsRunnable loops over both when it looks for a discount phase.
        List<String> skus = new ArrayList<>();
        skus.add(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        String offerId = resolvePlanSku();
        skus.add(offerId);

        ProductResponse.PriceData weekPrice = new ProductResponse.PriceData();
        weekPrice.setId(ProductIds.WEEKLY);
        weekPrice.setpType("0");
        productResponse.setWeek(weekPrice);

        ProductResponse.PriceData mPrice = new ProductResponse.PriceData();
        mPrice.setId(ProductIds.MONTHLY);
        mPrice.setpType("0");
        productResponse.setMonth(mPrice);

        ProductResponse.PriceData yPrice = new ProductResponse.PriceData();
        yPrice.setId(ProductIds.YEARLY);
        yPrice.setpType("0");
        productResponse.setYear(yPrice);

        ProductResponse.PriceData sMPrice = new ProductResponse.PriceData();
        sMPrice.setId("");
        sMPrice.setpType("0");
        productResponse.setMonthS(sMPrice);

        ProductResponse.PriceData fmPrice = new ProductResponse.PriceData();
        fmPrice.setId(ProductIds.FAMILY_MONTHLY);
        fmPrice.setpType("0");
        productResponse.setFamilyMonth(fmPrice);

        ProductResponse.PriceData fyPrice = new ProductResponse.PriceData();
        fyPrice.setId(ProductIds.FAMILY_YEARLY);
        fyPrice.setpType("0");
        productResponse.setFamilyYear(fyPrice);

        ProductResponse.PriceData fwPrice = new ProductResponse.PriceData();
        fwPrice.setId(ProductIds.FAMILY_WEEKLY);
        fwPrice.setpType("0");
        productResponse.setFamilyWeek(fwPrice);
        if (billingClient != null) {
            billingClient.startConnection(new PriceQueryListener(this, fmPrice, skus, mPrice, yPrice, weekPrice, fyPrice, fwPrice, callBack, productResponse));

        }
    }


    /**
     * Chooses an offer id from currentSku by comparing it with decoded constants. The two values
     * in the outer test fall to the else default, each inner match selects its own offer, and any
     * other value keeps the initial one.
     */
    public String resolvePlanSku() {


        String offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String plan = currentSku;
        if (!TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                && !TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            if (TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            } else if (TextUtils.equals(plan, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            }
        } else {
            offerId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }

        return offerId;
    }


    /**
     * Returns silently when the activity is null or finishing, when obj is null, or when its
     * PriceData has no ProductDetails. obj must be a ProductResponse.PriceData, otherwise the cast
     * throws. With a cached purchase token, the flow replaces that subscription using replacement
     * mode 5; without one it starts a new purchase. The callback gets onSuccess(true) as soon as
     * the flow is launched, not when it completes; the outcome arrives later in the update
     * listener built by getInstance.
     */
    @Override
    public void launchPurchaseFlow(Activity activity, String offerId, Object obj, BillingCallback billingCallback) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (obj == null) {
            return;
        }
        String purchaseToken = getPurchaseToken();
        ProductResponse.PriceData data = (ProductResponse.PriceData) obj;
        ProductDetails productDetails = data.getProductDetails();
        if (productDetails == null) {
            return;
        }

        if (!TextUtils.isEmpty(purchaseToken)) {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(data.getProductDetails()).setOfferToken(data.getOfferToken()).build())).setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder().setOldPurchaseToken(purchaseToken).setSubscriptionReplacementMode(5).build()).build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        } else {
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(data.getProductDetails()).setOfferToken(data.getOfferToken()).build())).build();
            billingClient.launchBillingFlow(activity, billingFlowParams);
        }
        if (billingCallback != null) {
            billingCallback.onSuccess(true);
        }
    }

    /**
     * Starts a connection. PurchaseStatusListener then reloads owned subscriptions, saves and
     * acknowledges them, and, when needCheck is true, sends them to the server with branchKey
     * before answering billingCallback.
     */
    @Override
    public void acknowledge(boolean needCheck, String branchKey, BillingCallback billingCallback) {
        if (billingClient != null) {
            billingClient.startConnection(new PurchaseStatusListener(this, billingCallback, needCheck, branchKey));
        }
    }

    /**
     * productId names the subscription to query. offerId is matched against the first pricing
     * phase's billing period. The PriceData created here is filled in and returned by
     * FreeTrialRunnable.
     */
    public void fetchIntroOffer(String productId, String offerId, BillingCallback billingCallback) {
        ProductResponse.PriceData freeTrialData = new ProductResponse.PriceData();
        freeTrialData.setId(productId);
        if (billingClient != null) {
            billingClient.startConnection(new FreeTrialListener(this, billingCallback, productId, offerId, freeTrialData));
        }
    }

    /**
     * Each call gets a new list that HistoryRunnable fills and then passes to callBack.
     */
    public void fetchPurchaseHistory(HistoryCallback callBack) {
        if (billingClient != null) {
            List<PurchaseRecord> orderHistoryList = new ArrayList<>();
            billingClient.startConnection(new HistoryConnectionListener(this, orderHistoryList, callBack));
        }
    }


    /**
     * Receives the parsed subscription history; the list may be empty.
     */
    public interface HistoryCallback {
        void onHistory(List<PurchaseRecord> list);
    }
}
