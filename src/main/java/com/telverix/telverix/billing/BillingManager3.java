/*
 * Routes billing requests to one of two billing managers. When AppConfig.appMode equals "1" a call
 * goes to BillingManager, otherwise to BillingManager2, and the mode is checked again on each
 * call. Acknowledgement is the exception and always goes to BillingManager2. The single instance
 * is built lazily around the object from App.getInstance(), which it holds only through a weak
 * reference. formatFirstPeriod turns a billing period string into a Spanish or English label for
 * an introductory offer.
 */
package com.telverix.telverix.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.telverix.telverix.base.App;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.DeviceInfo;

import java.lang.ref.WeakReference;
import java.util.List;

public class BillingManager3 implements BillingController {
    private static BillingManager3 instance;
    WeakReference<Context> contextRef;

    BillingManager3(Context context){
        contextRef = new WeakReference<>(context);
    }

    public static BillingManager3 getInstance(){
        if (instance == null) {
            instance = new BillingManager3(App.getInstance());
        }
        return instance;
    }

    @Override
    public void queryPrices(BillingCallback callback) {
        // With no callback there is nowhere to report prices, so the request is dropped before
        // routing.
        if (callback == null)
            return;
        if (TextUtils.equals(AppConfig.appMode, "1")) {
            BillingManager.getInstance().queryPrices(callback);
        } else {
            BillingManager2.getInstance().queryPrices(callback);
        }
    }

    @Override
    public void launchPurchaseFlow(Activity activity, String productId, Object bundle, BillingCallback callback) {
        if (TextUtils.equals(AppConfig.appMode, "1")) {
            BillingManager.getInstance().launchPurchaseFlow(activity, productId, bundle, callback);
        } else {
            BillingManager2.getInstance().launchPurchaseFlow(activity, productId, bundle, callback);
        }
    }

    @Override
    public void acknowledge(boolean needCheck, String branchKey,
                            BillingCallback callback) {
        if (callback == null)
            return;
        // Sent to BillingManager2 whatever the appMode. Null callbacks are dropped above, while
        // launchPurchaseFlow, queryOrderDetails and getPurchases pass their arguments through
        // unchecked.
        BillingManager2.getInstance().acknowledge(needCheck, branchKey, callback);
    }


    public void queryOrderDetails(String productId, String basePlanId, BillingCallback callback){
        if (TextUtils.equals(AppConfig.appMode, "1")) {
            // Both managers expose the intro offer lookup as fetchIntroOffer; the product and base
            // plan ids are passed on unchanged.
            BillingManager.getInstance().fetchIntroOffer(productId, basePlanId, callback);
        } else {
            BillingManager2.getInstance().fetchIntroOffer(productId, basePlanId, callback);
        }
    }

    public List<Purchase> getPurchases() {
        if (TextUtils.equals(AppConfig.appMode, "1")) {
            return BillingManager.getInstance().getPurchases();
        } else {
            return BillingManager2.getInstance().getPurchases();
        }
    }

    /**
     * Builds a label for an introductory billing period, using the count at index 1
     * and the unit at index 2 of the period string.
     * @param period the billing period string
     * @return the label, or an empty string if none applies
     */
    public String formatFirstPeriod(String period) {
        // TextUtils.isEmpty also returns true for null. A non-empty period needs at least three
        // characters, or charAt(2) throws StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(period)) return "";

        char unit = period.charAt(2);

        String value = String.valueOf(period.charAt(1));
        // Only one digit is read as the count, so it lies in 0 to 9, and a non-digit at index 1
        // makes Integer.valueOf throw NumberFormatException. For "P3M", value is "3" and len is 3.
        int len = Integer.valueOf(value);

        String unit_str = "";

        // Spanish labels come from the first branch and English ones from the second. Within each,
        // the unit character picks the label and len above 1 chooses the form with the count, so a
        // count of 0 or 1 gives the singular text, such as "First Month".
        if (DeviceInfo.getLanguage().contains("")) {
            if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "Primero "+ value +"" : "Primero D\u00eda";
            else if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "Primero "+ value +"" : "Primero Mes";
            else if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "Primero "+ value +"" : "Primero A\u00f1o";
            else if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "Primero "+ value +"-Semana" : "Primero Semana";
        } else {
            if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "First "+ value +"-Day" : "First Day";
            else if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "First "+ value +"-Month" : "First Month";
            else if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "First "+ value +"-Year" : "First Year";
            else if (TextUtils.equals(""+unit, "")) unit_str = len > 1 ? "First "+ value +"" : "";
        }

        // Stays empty when no unit branch matches.
        return unit_str;
    }
}
