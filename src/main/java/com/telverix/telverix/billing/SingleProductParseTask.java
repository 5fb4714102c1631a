package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.p;

import java.util.List;

class SingleProductParseTask implements Runnable {

    final SingleProductListener listener;
    final List productDetailsList;

    SingleProductParseTask(SingleProductListener listener, List productDetailsList) {
        this.listener = listener;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public void run() {
        if(productDetailsList != null && productDetailsList.size() > 0) {
            for (p productDetails : (List<p>) productDetailsList) {
                List<p.e> offerDetailsList = productDetails.f();
                if (offerDetailsList != null) {
                    for (p.e offerDetails : offerDetailsList) {
                        String offerToken = offerDetails.c();
                        List<p.b> pricingPhaseList =
                                offerDetails.d().a();
                        if (pricingPhaseList.size() > 0) {
                            int paymentType = pricingPhaseList.get(0).f();
                            if (paymentType == 2) {
                                if (pricingPhaseList.size() == 2
                                        && TextUtils.equals("Free", pricingPhaseList.get(0).c()) &&
                                        TextUtils.equals(pricingPhaseList.get(0).b(), listener.loader.promoId)) {
                                    String originalPeriodFormat = listener.loader.billingManager.formatFreeDays(
                                            pricingPhaseList.get(0).b()
                                    );
                                    String promocodeNewPriceFormat = pricingPhaseList.get(0).c();
                                    String period = pricingPhaseList.get(pricingPhaseList.size() - 1).b();
                                    String newPriceFormat = BillingManager3.getInstance().formatFirstPeriod(pricingPhaseList.get(0).b());
                                    listener.loader.price.setFreeDays(originalPeriodFormat);
                                    listener.loader.price.setCntNew(promocodeNewPriceFormat + "##" + newPriceFormat);
                                    listener.loader.price.setName(listener.loader.billingManager.getPeriodUnit(period));
                                    listener.loader.price.setOfferToken(offerToken);
                                    listener.loader.price.setProductDetails(productDetails);
                                    listener.loader.price.setId(productDetails.d());
                                    listener.loader.price.setPrice(promocodeNewPriceFormat);
                                }
                            }
                        }
                    }
                }
            }
            if(listener.loader.callback != null) {
                listener.loader.callback.onSuccess(listener.loader.price);
            }
        } else {
            if(listener.loader.callback != null) {
                listener.loader.callback.onError(null);
            }
        }
    }
}
