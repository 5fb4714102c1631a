// Stand-in for Google Play Billing's BillingClient. The library needs the Play Store's billing
// service, which this host lacks, so this one answers in its place, unpaid: it owns no purchase,
// its products come from the catalogue billing/catalogue.json in stubs/, and a purchase flow ends
// cancelled by the user. Only a test's own call to recordPurchase makes a purchase; a test can
// also make the service unavailable or the catalogue empty.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int setupCode;
    private static boolean emptyCatalogue;
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Records a purchase of productId and tells every client's listener, as a bought plan does. */
    public static Purchase recordPurchase(String productId) {
        Purchase purchase = new Purchase(productId);
        owned.add(purchase);
        for (BillingClient client : clients) {
            main.post(() -> client.listener.onPurchasesUpdated(new BillingResult(0), Collections.singletonList(purchase)));
        }
        return purchase;
    }

    /** For a test: forgets the purchases that recordPurchase made and answers normally again. */
    public static void reset() {
        owned.clear();
        setupCode = 0;
        emptyCatalogue = false;
    }

    /** For a test: the service answers startConnection with this code (3: billing unavailable). */
    public static void setupAnswers(int code) {
        setupCode = code;
    }

    /** For a test: product queries find nothing. */
    public static void emptyCatalogue() {
        emptyCatalogue = true;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(setupCode)));
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener purchasesListener) {
        main.post(() -> purchasesListener.onQueryPurchasesResponse(new BillingResult(0), new ArrayList<>(owned)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        queryPurchasesAsync(params.productType, purchasesListener);
    }

    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        for (Purchase purchase : owned) {
            records.add(new PurchaseHistoryRecord(purchase.getOriginalJson()));
        }
        main.post(() -> historyListener.onPurchaseHistoryResponse(new BillingResult(0), records));
    }

    /** The catalogue's entries for the asked ids. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (ProductDetails product : emptyCatalogue ? new ArrayList<ProductDetails>() : catalogue()) {
            if (params.productIds.contains(product.productId)) {
                found.add(product);
            }
        }
        main.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(0), found));
    }

    /** The flow ends unpaid, as when the user backs out (code 1). */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(1), null));
        return new BillingResult(0);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener acknowledgeListener) {
        for (Purchase purchase : owned) {
            if (purchase.purchaseToken.equals(params.purchaseToken)) {
                purchase.acknowledged = true;
            }
        }
        main.post(() -> acknowledgeListener.onAcknowledgePurchaseResponse(new BillingResult(0)));
    }

    private static List<ProductDetails> catalogue() {
        try (InputStreamReader reader = new InputStreamReader(
                BillingClient.class.getResourceAsStream("/billing/catalogue.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<ProductDetails>>() {}.getType());
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            BillingClient client = new BillingClient(listener);
            clients.add(client);
            return client;
        }
    }
}
