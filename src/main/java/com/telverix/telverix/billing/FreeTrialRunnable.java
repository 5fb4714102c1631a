package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.p;

import java.util.List;

class FreeTrialRunnable implements Runnable {

    final FreeTrialQueryListener queryListener;
    final List details;

    FreeTrialRunnable(FreeTrialQueryListener freeTrialQueryListener, List details2) {
        this.queryListener = freeTrialQueryListener;
        this.details = details2;
    }

    @Override
    public void run() {
        if (details != null && details.size() > 0) {

            for (p productDetails : (List<p>) details) {

                List<p.e> offerList = productDetails.f();
                if (offerList != null) {
                    for (p.e offer : offerList) {
                        String token = offer.c();
                        List<p.b> phases = offer.d().a();
                        if (phases.size() > 0 && phases.get(0).f() == 2) {//free
                            if (phases.size() != 2) { //只处理免费+原价两个阶段
                                continue;
                            }
                            String firstPrice = phases.get(0).c();
                            if (TextUtils.equals(firstPrice, "Free")) {
                                if (TextUtils.equals(phases.get(0).b(), queryListener.trialListener.basePlanId)) {
                                    String productPeriod = phases.get(0).b();
                                    String freeDays = queryListener.trialListener.manager.formatFreeDuration(productPeriod);
                                    String freePeriodPrice = phases.get(0).c();
                                    String originProdId = phases.get(1).b();
                                    String originPriceResult = BillingManager3.getInstance().formatFirstPeriod(productPeriod);
                                    queryListener.trialListener.freeTrialData.setFreeDays(freeDays);
                                    String showPrice = freePeriodPrice + "##" + originPriceResult;
                                    queryListener.trialListener.freeTrialData.setCntNew(showPrice);
                                    queryListener.trialListener.freeTrialData.setName(queryListener.trialListener.manager.parsePeriodType(originProdId));
                                    queryListener.trialListener.freeTrialData.setOfferToken(token);
                                    queryListener.trialListener.freeTrialData.setProductDetails(productDetails);
                                    queryListener.trialListener.freeTrialData.setId(productDetails.d());
                                    queryListener.trialListener.freeTrialData.setPrice(freePeriodPrice);
                                }
                            }
                        }
                    }
                }
            }
            if (queryListener.trialListener.callback != null) {
                queryListener.trialListener.callback.onSuccess(queryListener.trialListener.freeTrialData);
            }
        } else {
            if (queryListener.trialListener.callback != null) {
                queryListener.trialListener.callback.onError(null);
            }
        }

    }
}
