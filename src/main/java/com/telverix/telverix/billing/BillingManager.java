/*
 * Wraps one Google Play BillingClient behind a lazily built singleton that every query, purchase
 * flow and acknowledgement in this package reuses. getInstance must run before any other call,
 * because it alone assigns the static billingClient. Purchase results arrive in the client's
 * listener and go through handlePurchase, which reports them to the server, saves them in
 * preferences and in the static purchases list, and acknowledges them. Price lookups run as a
 * chain of connection listener, details listener and main-thread task objects that fill the
 * PriceData objects created in queryPrices and finally hand back the shared response. The saved
 * purchases also decide whether launchPurchaseFlow starts a fresh purchase or replaces an existing
 * subscription.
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
 * Implements the BillingController operations. Only the instance from getInstance has a built
 * client behind it, because the package-private constructor does not create one.
 */
public class BillingManager implements BillingController {

    private static BillingManager instance;
    /**
     * Held weakly so the singleton does not keep the context alive; getInstance passes the App
     * instance, and nothing in this class reads it back.
     */
    WeakReference<Context> contextRef;
    /**
     * Static and built once in getInstance. Every loader reaches it as
     * BillingManager.billingClient and calls startConnection on it again before each query, so a
     * query does not depend on an earlier connection still being up.
     */
    static BillingClient billingClient;
    /**
     * Holds the last list stored by savePurchases. It is refilled in place rather than reassigned,
     * so the list returned by getPurchases stays the same object; index 0 supplies
     * getFirstPurchase and the old token in launchPurchaseFlow.
     */
    private static List<Purchase> purchases = new ArrayList<>();

    /**
     * Read by queryPrices to choose the monthS pType and by getActivePlanId as the lookup key; an
     * empty value keeps pType at "0".
     */
    public static String currentPlanId = "";

    BillingManager(Context context) {
        contextRef = new WeakReference<>(context);
    }

    /**
     * Connects, asks Play for owned subscriptions and calls back on the main thread with at most
     * one purchase: the first that passes the product check, or null when the list is empty or the
     * service disconnects. Only a setup response code of 0 leads to the query; any other setup
     * result ends without calling back.
     */
    private static void querySubscriptions(final BillingManager2.RestoreCallback callback) {
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // 0 is BillingResponseCode.OK in the billing library.
                    if (billingResult.getResponseCode() == 0) {
                        BillingManager.billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {

                            @Override
                            public void onQueryPurchasesResponse(@NonNull BillingResult responseCode, @NonNull List<Purchase> list) {
                                // Posted to the main thread so callers can touch UI state from
                                // onRestore.
                                ThreadUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(callback != null) {
                                            if (list.size() > 0) {
                                                for (int i = 0; i < list.size(); i++) {
                                                    Purchase purchase = list.get(i);
                                                    String productId = purchase.getProducts().get(0);
                                                    boolean isMatchingProduct = productId.contains("");
                                                    if (isMatchingProduct) {
                                                        callback.onRestore(purchase);
                                                        // Returning after the first hit keeps onRestore to a
                                                        // single call even when several subscriptions are
                                                        // owned.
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
                    if(callback != null) {
                        callback.onRestore(null);
                    }
                }
            });
        }
    }

    /**
     * Picks the first product id that queryPrices asks about: a decoded default, swapped for a
     * second decoded id when AppConfig's subscription type is exactly "1". Any other or null type
     * keeps the default.
     */
    private String getDefaultProductId() {
        String defaultId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String subscriptionType = AppConfig.getInstance().getSubscriptionType();
        if(TextUtils.equals(subscriptionType, "1")){
            defaultId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }
        return defaultId;
    }

    /**
     * Creates the singleton and its BillingClient on the first call, both from the App instance.
     * Later calls return the same object, so the listener below is the only place where purchase
     * updates arrive.
     */
    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager(App.getInstance());
            // Built with enablePendingPurchases so Play can deliver purchases still in the pending
            // state. handlePurchase tells them apart by checking for purchase state 1, PURCHASED,
            // before granting paid status or acknowledging.
            billingClient = BillingClient.newBuilder(App.getInstance())
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
                            // Code 0 with a list handles each purchase. Code 0 with a null list
                            // re-reads owned subscriptions, reports an event and handles the
                            // restored purchase. Any other code, such as a user cancel, only
                            // reports the code and whether purchases came along, and only when
                            // AppConfig.reportingFlag is "1".
                            if (billingResult.getResponseCode() == 0) {
                                if (list != null) {
                                    for (Purchase purchase : list) {
                                        BillingManager.handlePurchase(purchase);
                                    }
                                } else {
                                    BillingManager.querySubscriptions(new BillingManager2.RestoreCallback() {
                                        @Override
                                        public void onRestore(Purchase purchases) {
                                            if (purchases != null) {
                                                EventReporter.reportTripleTextsAlt("1", billingResult.getResponseCode()+"", "1");
                                                handlePurchase(purchases);
                                            }
                                        }
                                    });
                                }
                            } else {
                                if(TextUtils.equals(AppConfig.reportingFlag, "1")) {
                                    EventReporter.reportTripleTextsAlt("2",
                                            billingResult.getResponseCode() + "", (list != null && list.size() > 0) ? "1" : "0");
                                }
                            }
                        }
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return instance;
    }

    /**
     * Reads the unit letter at index 2 of an ISO 8601 billing period such as "P1M", maps it to a
     * unit word, and returns "" when no branch matches. Unlike the formatters below it has no
     * empty check, so a string shorter than three characters throws
     * StringIndexOutOfBoundsException.
     */
    final String getPeriodUnit(String temp) {
        String _char = "";
        char _char1 = temp.charAt(2);
        if (TextUtils.equals(_char1 + "", "")) {
            _char = "month";
        } else if (TextUtils.equals(_char1 + "", "")) {
            _char = "year";
        } else if (TextUtils.equals(_char1 + "", "")) {
            _char = "" ;
        }
        return _char;
    }

    /**
     * Turns a billing period into a day-count label from the single digit at index 1 and the unit
     * letter at index 2; month, year and week units are multiplied by 30, 365 and 7. Only one
     * digit is read, so "P14D" gives 1, and a non-digit at index 1 makes Integer.valueOf throw
     * NumberFormatException. Empty or null input returns "" before any index is read.
     */
    final String formatFreeDays(String temp) {
        String _temp = "";
        if(TextUtils.isEmpty(temp)) {
            return _temp;
        }
        char _char = temp.charAt(1);
        char _char1 = temp.charAt(2);

        String _str = String.valueOf(_char);
        int digitNum = Integer.valueOf(_str);
        if (TextUtils.equals(_char1 + "", "")) {
            // A digit of 0 or 1 gives text such as "1st Day", and larger digits give text such as
            // "3 Days".
            _temp = _str + ((digitNum <= 1) ? "st Day" : " Days") ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            _temp = (digitNum *  30) + " Days"  ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            _temp = (digitNum * 365) + " Days" ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            _temp = (digitNum * 7) + " Days" ;
        }
        return _temp;
    }

    /**
     * Parses the same way as formatFreeDays. The day unit gives "3-Day" or "1st Day", and the
     * scaled units append decoded suffixes to the day count; for example, digit 2 with the month
     * unit gives 60 followed by the suffix.
     */
    final String formatPeriodDays(String temp) {
        String _temp = "";
        if(TextUtils.isEmpty(temp)) {
            return _temp;
        }
        char _char = temp.charAt(1);
        char _char1 = temp.charAt(2);
        String _str = String.valueOf(_char);
        int digitNum = Integer.valueOf(_str);
        if (TextUtils.equals(_char1 + "", "")) {
            _temp = digitNum + ((digitNum > 1) ? "-Day" : "st Day") ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            _temp = (digitNum * 30)  + ConfigManager.xorDecode(new byte[]{}, new byte[]{})  ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            _temp = (digitNum * 365) + ConfigManager.xorDecode(new byte[]{}, new byte[]{}) ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            _temp = (digitNum * 7) + ConfigManager.xorDecode(new byte[]{}, new byte[]{})  ;
        }
        return _temp;
    }

    /**
     * Keeps the digit and names the unit instead of converting to days: digit 1 gives "1st Month",
     * digit 3 gives "3-Month", and days and years work the same way. ProductDetailsParseTask uses
     * it for free intro phases when the promo setting has fewer than three fields.
     */
    final String formatPeriodLabel(String temp) {
        String result = "";
        if(TextUtils.isEmpty(temp)) {
            return result;
        }
        char _char = temp.charAt(1);
        char _char1 = temp.charAt(2);

        String _str = String.valueOf(_char);
        int digitNum = Integer.valueOf(_str);
        if (TextUtils.equals(_char1 + "", "")) {
            result = _str + ((digitNum > 1) ? "-Day" : "st Day") ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            result = _str + ((digitNum > 1) ? "-Month" : "st Month") ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            result = _str + ((digitNum > 1) ? "-Year" : "st Year") ;
        } else if (TextUtils.equals(_char1 + "", "")) {
            result = _str + ((digitNum > 1) ? "" : "") ;
        }
        return result;
    }

    /**
     * Processes one purchase from the update listener or from a restore. Paid status is set first.
     * The previously saved purchases are read and sent to the server before savePurchases
     * overwrites them. Acknowledgement comes last and is followed by a fresh owned-subscription
     * query whose entries are each reported.
     */
    private static void handlePurchase(Purchase purchase) {
        String productId = purchase.getProducts().get(0);
        boolean isMatchingProduct = productId.contains("");
        if (isMatchingProduct) {
            if (purchase.getPurchaseState() == 1) {
                AppConfig.getInstance().setPaid(true);
            }
            // type goes into the server report: 0 by default, and 1 when this purchase consumes
            // the saved plan marker stored under encodedString46.
            int type = 0;
            String oldOrderId = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString46, "");
            // The year product consumes the saved marker only when the marker contains a decoded
            // token; the month product consumes any non-empty marker. Consuming clears the marker
            // and sets the encodedString48 flag, so a later purchase finds the marker empty and
            // reports type 0.
            if(!TextUtils.isEmpty(oldOrderId)) {
                if(oldOrderId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) &&
                        TextUtils.equals(purchase.getProducts().get(0), ProductIds.YEAR_ID)) {
                    type = 1;
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString46, "");
                    Prefs.putBoolean(App.getAppContext(), EncodedStrings.encodedString48, true);
                } else if(TextUtils.equals(purchase.getProducts().get(0), ProductIds.MONTH_ID)) {
                    type = 1;
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString46, "");
                    Prefs.putBoolean(App.getAppContext(), EncodedStrings.encodedString48, true);
                }
            }
            List<PurchaseRecord> purchaseRecords = new ArrayList<>();
            PurchaseRecord record = JsonUtils.fromJson(purchase.getOriginalJson(), PurchaseRecord.class);
            purchaseRecords.add(record);
            // Read before savePurchases below, so the server receives the previously stored
            // purchases alongside the new record.
            String savedPurchases = Prefs.getString(App.getInstance(), EncodedStrings.encodedString10, "");
            ApiClient.reportPurchase(AppConfig.getInstance().getUserId(), "", savedPurchases,
                    JsonUtils.toJson(purchaseRecords), type, new ResultCallback() {
                        @Override
                        public void onSuccess(int code, String message) {
                            // A successful report posts FlagHolder(0) on the app event bus.
                            // Failures are ignored, and the purchase is still saved and
                            // acknowledged locally.
                            EventBus.getInstance().post(new FlagHolder(0));
                        }

                        @Override
                        public void onFailure(int code, String message) {
                        }
                    });

            List<Purchase> purchaseList = new ArrayList<>();
            purchaseList.add(purchase);
            // 3 is passed as the report event type; this call also replaces the static purchases
            // list with just this purchase.
            savePurchases(purchaseList, 3);
            AcknowledgePurchaseResponseListener ackListener = new AcknowledgePurchaseResponseListener() {

                @Override
                public void onAcknowledgePurchaseResponse(@NonNull BillingResult result) {
                    // After a successful acknowledgement the owned subscriptions are re-read, and
                    // each is reported with event type 3 and its auto-renew state. A failed
                    // acknowledgement reports nothing.
                    if(result.getResponseCode() == 0) {
                        if(billingClient != null) {
                            QueryPurchasesParams param = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                            billingClient.queryPurchasesAsync(param, new PurchasesResponseListener() {

                                @Override
                                public void onQueryPurchasesResponse(@NonNull BillingResult responseCode, @NonNull List<Purchase> list) {
                                    if(list.size() > 0) {
                                        for(int i = 0; i < list.size(); i++) {
                                            Purchase item = list.get(i);
                                            EventReporter.reportEvent(item.getProducts().get(0), 1, 3, item.getPurchaseTime(), item.isAutoRenewing() ? 1 : 2, "1");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            };

            // Acknowledge purchased items that are not acknowledged yet
            if (purchase.getPurchaseState() == 1) {
                // Play refunds subscriptions that stay unacknowledged for three days. The
                // isAcknowledged check avoids acknowledging twice, and pending purchases are not
                // acknowledged here.
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, ackListener);
                }
            }
        }
    }

    /**
     * Stores the given purchases as PurchaseRecord JSON under encodedString10 and mirrors them in
     * the static list; type is passed through to the report event. A non-empty list reports the
     * first record with status 1 and an auto-renew code of 1 or 2. A null or empty list clears
     * both stores and reports status 2 with an empty product id.
     */
    public static void savePurchases(List<Purchase> purchaseList, int type) {

        if (purchaseList != null && purchaseList.size() > 0) {
            List<PurchaseRecord> purchaseRecords = new ArrayList<>();
            for(int i = 0; i < purchaseList.size(); i++) {
                PurchaseRecord record = JsonUtils.fromJson(purchaseList.get(i).getOriginalJson(), PurchaseRecord.class);
                purchaseRecords.add(record);
            }
            Prefs.putString(App.getInstance(), EncodedStrings.encodedString10, JsonUtils.toJson(purchaseRecords));
            // Cleared and refilled rather than reassigned, so holders of getPurchases see the new
            // contents.
            purchases.clear();
            purchases.addAll(purchaseList);
            PurchaseRecord _record = purchaseRecords.get(0);
            EventReporter.reportEvent(_record.getProductId(), 1, type, _record.getPurchaseTime(), _record.getAutoRenewing() ? 1 : 2, "1");
        } else {
            EventReporter.reportEvent("", 2, type, 0, 2, "2");
            Prefs.putString(App.getInstance(), EncodedStrings.encodedString10, "");
            purchases.clear();
        }

    }

    /**
     * Sets up the price objects the caller will get back and starts the connection whose chain
     * fills them. The week, month, year and monthS entries get their product ids here and are the
     * ones ProductDetailsParseTask updates, because the loader and productsData share the same
     * references. The family entries get no id and are returned with pType "0" only. The callback
     * gets productsData through onSuccess from SubsPurchaseParseTask, or onError on a failed
     * connection or empty details; with no billingClient it is never called.
     */
    @Override
    public void queryPrices(BillingCallback callback) {

        // These ids are not what Play is asked for: the loader always queries the four fixed
        // subscriptions, and the parse task reads these strings as promo settings, stopping at the
        // first empty one.
        List<String> productIds = new ArrayList<>();
        String primary_set = getDefaultProductId();
        productIds.add(primary_set);
        productIds.add(getActivePlanId());

        ProductResponse.Data productsData = new ProductResponse.Data();

        ProductResponse.PriceData weekProduct = new ProductResponse.PriceData();
        weekProduct.setId(ProductIds.WEEK_ID);
        weekProduct.setpType("0");
        productsData.setWeek(weekProduct);

        ProductResponse.PriceData monthProduct = new ProductResponse.PriceData();
        monthProduct.setId(ProductIds.MONTH_ID);
        monthProduct.setpType("0");
        productsData.setMonth(monthProduct);

        ProductResponse.PriceData yearProduct = new ProductResponse.PriceData();
        yearProduct.setId(ProductIds.YEAR_ID);
        yearProduct.setpType("0");
        productsData.setYear(yearProduct);

        ProductResponse.PriceData monthSProduct = new ProductResponse.PriceData();
        monthSProduct.setId(ProductIds.MONTH_S_ID);
        String pType = "0";
        // An empty currentPlanId leaves monthS at pType "0"; a non-empty one can switch it to "1".
        if(!TextUtils.isEmpty(currentPlanId)) {
            if(currentPlanId.contains("")
                    || currentPlanId.contains("month")) {
                pType = "1";
            }
        }
        monthSProduct.setpType(pType);
        productsData.setMonthS(monthSProduct);

        ProductResponse.PriceData familyMonth = new ProductResponse.PriceData();
        familyMonth.setpType("0");
        productsData.setFamilyMonth(familyMonth);

        ProductResponse.PriceData familyYear = new ProductResponse.PriceData();
        familyYear.setpType("0");
        productsData.setFamilyYear(familyYear);

        ProductResponse.PriceData familyWeek = new ProductResponse.PriceData();
        familyWeek.setpType("0");
        productsData.setFamilyWeek(familyWeek);

        if(billingClient != null) {
            billingClient.startConnection(new ProductDetailsLoader(this, productIds, monthProduct, yearProduct, monthSProduct, weekProduct,
                    callback, productsData));
        }
    }

    /**
     * Starts the Play purchase screen for the PriceData passed as skuDetail, which must carry
     * ProductDetails from a price query; otherwise nothing happens and the callback is not called.
     * If a purchase token is saved, the new product replaces that subscription with replacement
     * mode 5, the library's CHARGE_FULL_PRICE; otherwise it is a plain purchase.
     */
    @Override
    public void launchPurchaseFlow(Activity activity, String productId, Object skuDetail, BillingCallback callback) {

        if(activity != null && !activity.isFinishing() && skuDetail != null) {
            String oldproductId = getFirstProductId();
            ProductResponse.PriceData price = (ProductResponse.PriceData) skuDetail;
            if(price.getProductDetails() == null){
                return;
            }
            if(!TextUtils.isEmpty(oldproductId)) {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(price.getProductDetails())
                                        .setOfferToken(price.getOfferToken())
                                        .build()

                        ))
                        .setSubscriptionUpdateParams(
                                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                        .setOldPurchaseToken(oldproductId)
                                        .setSubscriptionReplacementMode(5)
                                        .build()
                        )
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            } else {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(ImmutableList.of(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(price.getProductDetails())
                                        .setOfferToken(price.getOfferToken())
                                        .build()

                        ))
                        .build();
                billingClient.launchBillingFlow(activity, flowParams);
            }
            // onSuccess(true) only means the flow was launched; the purchase result arrives later
            // through the listener built in getInstance.
            if(callback != null)
                callback.onSuccess(true);
        }
    }

    /**
     * Empty; acknowledgement is done inside handlePurchase.
     */
    @Override
    public void acknowledge(boolean purchased, String subscriptionId, BillingCallback callback) {

    }

    /**
     * Returns currentPlanId unchanged when it contains a decoded marker. Otherwise it maps
     * currentPlanId through a chain of decoded id pairs and returns the matched target, or "" when
     * no pair matches. The result is the second id that queryPrices hands on as a promo setting.
     */
    public String getActivePlanId() {
        String planId = currentPlanId;
        if(!TextUtils.isEmpty(planId) && planId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return planId;
        }
        String _planId = "";
        if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{})) ||
                TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if(TextUtils.equals(planId, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            _planId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }
        return _planId;
    }

    /**
     * Looks up one subscription and returns the PriceData made here through callback.onSuccess.
     * The PriceData is filled only when an offer has a free first phase whose billing period
     * equals promocode; otherwise it carries just the id. Connection failure, disconnect or empty
     * details call onError, and with no client there is no callback.
     */
    public void fetchIntroOffer(String productId, String promocode, BillingCallback callback) {
        ProductResponse.PriceData productData = new ProductResponse.PriceData();
        productData.setId(productId);

        if(billingClient != null) {
            billingClient.startConnection(new SingleProductLoader(this, callback, productId, promocode, productData));
        }
    }

    /**
     * Receives the subscription purchase history collected by queryPurchaseHistory.
     */
    public interface ProductsCallback {
        void onResult(List<PurchaseRecord> purchaseRecords);
    }

    /**
     * Collects subscription history into a new list owned by this query. The callback gets the
     * list after the history arrives or, on disconnect, as collected so far; a setup result other
     * than 0 never calls back.
     */
    public void queryPurchaseHistory(final ProductsCallback callback) {
        if(billingClient != null) {

            final List<PurchaseRecord> purchaseRecords = new ArrayList<>();
            billingClient.startConnection(
                    new PurchaseQuery(this, purchaseRecords, callback));
        }
    }

    /**
     * Returns null when savePurchases has stored nothing in this process.
     */
    public Purchase getFirstPurchase() {
        if(purchases.size() < 1) {
            return null;
        }
        return purchases.get(0);
    }

    /**
     * Returns the purchase token, not a product id, of the first saved purchase, or "" when there
     * is none. launchPurchaseFlow uses a non-empty value as the old token to replace.
     */
    public String getFirstProductId() {
        if(purchases.size() < 1) {
            return "";
        }
        return purchases.get(0).getPurchaseToken();
    }

    /**
     * The live static list, not a copy; savePurchases clears and refills it in place.
     */
    public List<Purchase> getPurchases() {
        return purchases;
    }
}
