/*
 * Fills the plan PriceData objects from the queried product details, then chains a purchase query.
 * A single-phase, infinite-recurring offer sets a plan's base price, product details and offer
 * token. A multi-phase offer becomes discount data in one of two ways: as an intro offer when the
 * product id contains a decoded marker, or through a discount phase chosen from a stored token or
 * the skus list. After all products are processed, owned subscriptions are queried so that
 * SubscriptionRefreshRunnable can clear discounts and deliver the response. A null or empty
 * product list reports onError(null) instead.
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

class ProductDetailsRunnable implements Runnable {
    final PriceDetailsListener productListener;
    final List<ProductDetails> productList;

    ProductDetailsRunnable(PriceDetailsListener productDetailsListener, List<ProductDetails> productDetails) {
        this.productListener = productDetailsListener;
        this.productList = productDetails;
    }

    @Override
    public void run() {
        if (this.productList != null && this.productList.size() > 0) {
            for (ProductDetails productDetails : this.productList) {

                List<ProductDetails.SubscriptionOfferDetails> offerList = productDetails.getSubscriptionOfferDetails();
                if (offerList != null) {
                    for (ProductDetails.SubscriptionOfferDetails offer : offerList) {
                        String token = offer.getOfferToken();
                        List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                        // Read before the size check, so an offer with no phases throws here.
                        String firstPeriodPrice = phases.get(0).getFormattedPrice();
                        // Two or more phases mean an intro or discount offer, which also keeps the
                        // phases.get(1) reads below in range.
                        if (phases.size() > 1) { //原价+优惠格式
                            String originProdId = phases.get(0).getBillingPeriod();
                            String originPrice = phases.get(0).getFormattedPrice();
                            String discountProdId = phases.get(1).getBillingPeriod();
                            String originPriceResult = BillingManager3.getInstance().formatFirstPeriod(originProdId);
                            // Intro path: phase 0 is the offer price and phase 1 is the regular
                            // one. The data is kept only for FAMILY_MONTHLY, and its id is
                            // recorded so that the refresh step can clear it.
                            if (productDetails.getProductId().toLowerCase().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(originProdId)) {
                                ProductResponse.PriceData data = new ProductResponse.PriceData();
                                data.setpType("0");
                                String showPrice = originPrice + "##" + originPriceResult;
                                data.setCntNew(showPrice);
                                data.setName(this.productListener.priceQueryListener.manager.parsePeriodType(discountProdId));
                                data.setOfferToken(token);
                                data.setProductDetails(productDetails);
                                data.setId(productDetails.getProductId());
                                data.setShow("1");
                                data.setPrice(phases.get(1).getFormattedPrice());
                                if (TextUtils.equals(productDetails.getProductId(), ProductIds.FAMILY_MONTHLY)) {
                                    this.productListener.priceQueryListener.familyDiscountSku = productDetails.getProductId();
                                    this.productListener.priceQueryListener.familyMonth.setDiscountData(data);
                                }
                            } else {
                                // discountPhase starts as null for each sku. Any match overwrites
                                // the earlier discount data, so the last matching sku wins.
                                for (String sku : this.productListener.priceQueryListener.skus) {

                                    // The token stored under encodedString42 decides which of the
                                    // three searches below runs. The first two look only at the
                                    // yearly and monthly products; the third uses the sku itself.
                                    String productToken = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString42, "");
                                    ProductDetails.PricingPhase discountPhase = null;
                                    // This branch also requires that the trial is unused. It takes
                                    // the first yearly phase whose formatted price equals a
                                    // decoded value.
                                    if (!TextUtils.isEmpty(productToken) && productToken.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && !AppConfig.getInstance().isTrialUsed()) {
                                        if (productDetails.getProductId().equals(ProductIds.YEARLY)) {
                                            for (ProductDetails.PricingPhase pphase : phases) {
                                                if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), pphase.getFormattedPrice())) {//有优惠
                                                    discountPhase = pphase;
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (!TextUtils.isEmpty(productToken) && (productToken.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                            || productToken.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})))) {
                                        // The other two token markers limit the search to the
                                        // monthly product.
                                        if (TextUtils.equals(productDetails.getProductId(), ProductIds.MONTHLY)) {
                                            for (ProductDetails.PricingPhase pphase : phases) {
                                                if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), pphase.getFormattedPrice())) {//有优惠
                                                    discountPhase = pphase;
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // Skus are read as prefix-period. For example, "x-P1M"
                                        // gives target period "P1M", and the first phase billed
                                        // over that period is taken. A sku without "-" has no
                                        // codes[1] to read.
                                        String[] codes = sku.split("-");
                                        if ((TextUtils.equals("", codes[0]) && TextUtils.equals(productDetails.getProductId(), ProductIds.MONTHLY)) ||
                                                (TextUtils.equals("", codes[0]) && TextUtils.equals(productDetails.getProductId(), ProductIds.YEARLY))) {
                                            String targetPeriod = codes[1];
                                            for (ProductDetails.PricingPhase pp : phases) {
                                                if (TextUtils.equals(targetPeriod, pp.getBillingPeriod())) {
                                                    discountPhase = pp;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // Set only when one of the three searches found a phase;
                                    // otherwise this sku adds nothing.
                                    if (discountPhase != null) {//原价变成优惠价格了
                                        //优惠价格
                                        String discountPeriod = discountPhase.getBillingPeriod();
                                        String disCountPrice = discountPhase.getFormattedPrice();
                                        // Regular period from phase 1, used for the display name.
                                        String basePeriod = phases.get(1).getBillingPeriod();
                                        String priceResult = BillingManager3.getInstance().formatFirstPeriod(discountPeriod);
                                        // A free discount gets its period text from
                                        // formatPeriodLabel instead of formatFirstPeriod.
                                        if (!TextUtils.isEmpty(disCountPrice) && disCountPrice.toLowerCase().contains("free")) {
                                            priceResult = this.productListener.priceQueryListener.manager.formatPeriodLabel(discountPeriod);
                                        }
                                        // Products whose id contains the decoded marker are
                                        // skipped here, so they keep the data from the intro path.
                                        if (!TextUtils.isEmpty(discountPeriod)&&!productDetails.getProductId().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                            ProductResponse.PriceData data = new ProductResponse.PriceData();
                                            data.setpType("0");
                                            String showPrice = disCountPrice + "##" + priceResult;
                                            data.setCntNew(showPrice);
                                            data.setName(this.productListener.priceQueryListener.manager.parsePeriodType(basePeriod));
                                            data.setOfferToken(token);
                                            data.setProductDetails(productDetails);
                                            data.setId(productDetails.getProductId());
                                            data.setShow("1");
                                            // price holds the regular phase price, while cntNew
                                            // carries the discount price and period text joined by
                                            // "##".
                                            data.setPrice(phases.get(1).getFormattedPrice());
                                            // Recording the id lets SubscriptionRefreshRunnable
                                            // remove this discount when the user already owns the
                                            // product.
                                            if (TextUtils.equals(productDetails.getProductId(), ProductIds.MONTHLY)) {
                                                this.productListener.priceQueryListener.monthDiscountSku = productDetails.getProductId();
                                                this.productListener.priceQueryListener.month.setDiscountData(data);
                                            } else if (TextUtils.equals(productDetails.getProductId(), ProductIds.YEARLY)) {
                                                this.productListener.priceQueryListener.yearDiscountSku = productDetails.getProductId();
                                                this.productListener.priceQueryListener.year.setDiscountData(data);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (phases.get(0).getRecurrenceMode() == 1) {//原价
                            // Recurrence mode 1 (INFINITE_RECURRING) is a plain base plan here. If
                            // a product has several such offers, the last one sets the price and
                            // token.
                            if (TextUtils.equals(productDetails.getProductId(), ProductIds.MONTHLY)) {
                                this.productListener.priceQueryListener.month.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.month.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.month.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.getProductId(), ProductIds.YEARLY)) {
                                this.productListener.priceQueryListener.year.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.year.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.year.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.getProductId(), ProductIds.WEEKLY)) {
                                this.productListener.priceQueryListener.week.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.week.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.week.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.getProductId(), ProductIds.FAMILY_YEARLY)) {
                                this.productListener.priceQueryListener.familyYear.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.familyYear.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.familyYear.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.getProductId(), ProductIds.FAMILY_MONTHLY)) {
                                this.productListener.priceQueryListener.familyMonth.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.familyMonth.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.familyMonth.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.getProductId(), ProductIds.FAMILY_WEEKLY)) {
                                this.productListener.priceQueryListener.familyWeek.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.familyWeek.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.familyWeek.setOfferToken(token);
                            }
                        }
                    }
                }
            }
            // Discount data is final only after the owned-subscription check, so the callback is
            // deferred to SubscriptionRefreshRunnable.
            BillingManager2.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new SubscriptionRefreshListener(this));
            return;
        }
        // Null or empty details, which includes a failed query, end with onError(null).
        if (this.productListener.priceQueryListener.callback != null) {
            this.productListener.priceQueryListener.callback.onError(null);
        }
    }
}
