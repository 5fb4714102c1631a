/*
 * Runs on the main thread after the four-subscription details arrive and fills the shared
 * PriceData objects of one price query. Offers with a single, indefinitely recurring pricing phase
 * set the plain price, details and offer token. Offers with an intro phase are matched against
 * each promo setting in loader.productIds and the saved plan marker to build discount data. When
 * the list is non-empty it then queries owned subscriptions through SubsPurchaseListener, whose
 * task makes the final onSuccess call; an empty or null list ends with onError.
 */
package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telverix.telverix.base.App;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.Prefs;

import java.util.List;

class ProductDetailsParseTask implements Runnable {

    final ProductDetailsListener listener;
    final List<ProductDetails> productDetailsList;

    ProductDetailsParseTask(ProductDetailsListener listener, List<ProductDetails> productDetailsList) {
        this.listener = listener;
        this.productDetailsList = productDetailsList;
    }

    @Override
    public void run() {
        if(productDetailsList != null && productDetailsList.size() > 0) {
            for(int i = 0; i < productDetailsList.size(); i++) {
                ProductDetails productDetails = (ProductDetails) productDetailsList.get(i);
                List<ProductDetails.SubscriptionOfferDetails> offerDetailsList = productDetails.getSubscriptionOfferDetails();
                // Products without subscription offers, such as one-time items, are skipped.
                if(offerDetailsList != null) {
                    for(ProductDetails.SubscriptionOfferDetails offerDetails : offerDetailsList) {
                        String offerToken = offerDetails.getOfferToken();
                        List<ProductDetails.PricingPhase> pricingPhaseList =
                                offerDetails.getPricingPhases().getPricingPhaseList();
                        ProductResponse.PriceData discountData = null;
                        // The first phase's price is only used by the single-phase branch below.
                        String price = pricingPhaseList.get(0).getFormattedPrice();

                        // With more than one phase, phase 0 is the introductory price and phase 1
                        // the base price that follows, in the order Play applies them. These
                        // defaults apply to every promo setting until a match overrides them.
                        if(pricingPhaseList.size() > 1) {
                            String originalPeriod = pricingPhaseList.get(0).getBillingPeriod();
                            String promocodeNewPriceFormat = pricingPhaseList.get(0).getFormattedPrice();
                            String period = pricingPhaseList.get(1).getBillingPeriod();
                            String originalPeriodFormat = BillingManager3.getInstance().formatFirstPeriod(originalPeriod);
                            // Every promo setting is tried against this offer. A later setting or
                            // offer that also matches overwrites the discount set by an earlier
                            // one.
                            for(String skuId : listener.loader.productIds) {
                                // The first empty setting stops the loop, so an empty first id
                                // also skips the second.
                                if(TextUtils.isEmpty(skuId)) {
                                    break;
                                }

                                String active_plan = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString46, "");
                                ProductDetails.PricingPhase pricingPhase = null;
                                // Pick the pricing phase that matches the saved plan or the promo setting
                                if(!TextUtils.isEmpty(active_plan) && active_plan.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && !AppConfig.getInstance().isTrialUsed()) {
                                    // With the saved marker present and the trial unused, only the
                                    // year product can match; it takes its first phase whose
                                    // formatted price equals a decoded value.
                                    loop:
                                    for(ProductDetails.PricingPhase _pricingPhase :
                                            pricingPhaseList) {
                                        if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), _pricingPhase.getFormattedPrice())
                                                && TextUtils.equals(productDetails.getProductId(), ProductIds.YEAR_ID)) {
                                            pricingPhase = _pricingPhase;
                                            break loop;
                                        }
                                    }
                                }
                                else if(!TextUtils.isEmpty(active_plan) && (active_plan.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                        || active_plan.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})))) {
                                    // The second marker case works the same way for the month
                                    // product and additionally requires the offer's first phase
                                    // period to equal a decoded period.
                                    loop:
                                    for(ProductDetails.PricingPhase _pricingPhase : pricingPhaseList) {
                                        if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), _pricingPhase.getFormattedPrice())
                                                && TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_ID)
                                                && TextUtils.equals(originalPeriod, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                            pricingPhase = _pricingPhase;
                                            break loop;
                                        }
                                    }
                                } else {
                                    // Otherwise the setting is read as dash-separated fields. Once
                                    // the first field and the product pass the check, field 1 is a
                                    // billing period to match, and with exactly three fields field
                                    // 2 must also equal the phase's formatted price. For example,
                                    // "x-P1M-$0.99" matches only a phase billed per P1M at
                                    // "$0.99", while "x-P1M" takes the first phase billed per P1M.
                                    String[] promoCodeSetting = skuId.split("-");
                                    if (TextUtils.equals("", promoCodeSetting[0]) && TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_ID)
                                            || TextUtils.equals("", promoCodeSetting[0]) && TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_S_ID)
                                            || TextUtils.equals("", promoCodeSetting[0]) && TextUtils.equals(productDetails.getProductId(), ProductIds.YEAR_ID)) {
                                        // Requires at least two fields; a setting with no dash
                                        // that passes the check throws
                                        // ArrayIndexOutOfBoundsException here.
                                        String planType = promoCodeSetting[1];
                                        loop:
                                        for (ProductDetails.PricingPhase _pricingPhase :
                                                pricingPhaseList) {
                                            if (promoCodeSetting.length == 3) {
                                                if (TextUtils.equals(planType, _pricingPhase.getBillingPeriod()) && TextUtils.equals(promoCodeSetting[2], _pricingPhase.getFormattedPrice())) {
                                                    pricingPhase = _pricingPhase;
                                                    break loop;
                                                }
                                            } else {
                                                if (TextUtils.equals(planType, _pricingPhase.getBillingPeriod())) {
                                                    pricingPhase = _pricingPhase;
                                                    break loop;
                                                }
                                            }
                                        }
                                    }
                                }

                                // A matched phase replaces the intro defaults, but period still
                                // comes from phase 1, so the unit name always follows the base
                                // phase.
                                if (pricingPhase != null) {
                                    originalPeriod = pricingPhase.getBillingPeriod();
                                    promocodeNewPriceFormat = pricingPhase.getFormattedPrice();
                                    period = pricingPhaseList.get(1).getBillingPeriod();
                                    originalPeriodFormat = BillingManager3.getInstance().formatFirstPeriod(originalPeriod);
                                    // A free matched phase gets a day-count label for three-field
                                    // settings and an ordinal label such as "3-Month" otherwise.
                                    // Paid phases keep the formatFirstPeriod text.
                                    if(!TextUtils.isEmpty(promocodeNewPriceFormat)
                                            && promocodeNewPriceFormat.toLowerCase().contains("free")) {
                                        if(skuId.split("-").length == 3) {
                                            originalPeriodFormat = listener.loader.billingManager.formatPeriodDays(originalPeriod);
                                        } else {
                                            originalPeriodFormat = listener.loader.billingManager.formatPeriodLabel(originalPeriod);
                                        }
                                    }
                                } else {
                                    // No match clears originalPeriod, which stops discount data
                                    // from being built for this setting.
                                    originalPeriod = "";
                                }

                                // Discount data is built only for a matched phase and a product id
                                // without a decoded marker. Its cntNew joins the intro price and
                                // period text with "##", for example "$0.99##" followed by the
                                // formatted period, and its price is the base phase's price.
                                if(!TextUtils.isEmpty(originalPeriod) && !productDetails.getProductId().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                    discountData = new ProductResponse.PriceData();
                                    discountData.setpType("0");
                                    discountData.setCntNew(promocodeNewPriceFormat + "##" + originalPeriodFormat);
                                    discountData.setName(listener.loader.billingManager.getPeriodUnit(period));
                                    discountData.setOfferToken(offerToken);
                                    discountData.setProductDetails(productDetails);
                                    discountData.setId(productDetails.getProductId());
                                    discountData.setShow("1");
                                    discountData.setPrice(
                                            pricingPhaseList.get(1).getFormattedPrice());

                                    // Recording the product id lets SubsPurchaseParseTask later
                                    // clear this discount if that product is already owned. The
                                    // week product has no branch, so discount data built for a
                                    // matched week offer is not attached anywhere.
                                    if(TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_ID)) {
                                        listener.loader.monthProductId = productDetails.getProductId();
                                        listener.loader.monthPrice.setDiscountData(discountData);
                                    } else if(TextUtils.equals(productDetails.getProductId(), ProductIds.YEAR_ID)) {
                                        listener.loader.yearProductId = productDetails.getProductId();
                                        listener.loader.yearPrice.setDiscountData(discountData);
                                    } else if(TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_S_ID)) {
                                        listener.loader.monthlyPromoId = productDetails.getProductId();
                                        listener.loader.monthSPrice.setDiscountData(discountData);
                                    }
                                }
                            }
                        } else {
                            // Recurrence mode 1 is INFINITE_RECURRING, a plain renewing base plan;
                            // other single-phase offers leave the PriceData unpriced.
                            int paymentType = pricingPhaseList.get(0).getRecurrenceMode();
                            if(paymentType == 1) {
                                if(TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_ID)) {
                                    listener.loader.monthPrice.setPrice(price);
                                    listener.loader.monthPrice.setProductDetails(productDetails);
                                    listener.loader.monthPrice.setOfferToken(offerToken);
                                } else if(TextUtils.equals(productDetails.getProductId(), ProductIds.YEAR_ID)) {
                                    listener.loader.yearPrice.setPrice(price);
                                    listener.loader.yearPrice.setProductDetails(productDetails);
                                    listener.loader.yearPrice.setOfferToken(offerToken);
                                } else if(TextUtils.equals(productDetails.getProductId(), ProductIds.WEEK_ID)) {
                                    listener.loader.weekPrice.setPrice(price);
                                    listener.loader.weekPrice.setProductDetails(productDetails);
                                    listener.loader.weekPrice.setOfferToken(offerToken);
                                } else if(TextUtils.equals(productDetails.getProductId(), ProductIds.MONTH_S_ID)) {
                                    listener.loader.monthSPrice.setPrice(price);
                                    listener.loader.monthSPrice.setProductDetails(productDetails);
                                    listener.loader.monthSPrice.setOfferToken(offerToken);
                                }
                            }
                        }
                    }
                }
            }

            // Owned subscriptions are checked next so discounts can be removed for products
            // already bought; the callback fires from SubsPurchaseParseTask.
            QueryPurchasesParams param = QueryPurchasesParams.newBuilder().setProductType("subs").build();
            BillingManager.billingClient.queryPurchasesAsync(param, new SubsPurchaseListener(this));
        } else {
            if(listener.loader.callback != null) {
                listener.loader.callback.onError(null);
            }
        }
    }
}
