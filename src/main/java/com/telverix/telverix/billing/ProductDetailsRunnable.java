package com.telverix.telverix.billing;

import android.text.TextUtils;

import com.android.billingclient.api.p;
import com.android.billingclient.api.y;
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
    final List productList;

    ProductDetailsRunnable(PriceDetailsListener productDetailsListener, List productDetails) {
        this.productListener = productDetailsListener;
        this.productList = productDetails;
    }

    @Override
    public void run() {
        if (this.productList != null && this.productList.size() > 0) {
            for (p productDetails : (List<p>) this.productList) {

                List<p.e> offerList = productDetails.f();
                if (offerList != null) {
                    for (p.e offer : offerList) {
                        String token = offer.c();
                        List<p.b> phases = offer.d().a();
                        String firstPeriodPrice = phases.get(0).c();
                        if (phases.size() > 1) { //原价+优惠格式
                            String originProdId = phases.get(0).b();
                            String originPrice = phases.get(0).c();
                            String discountProdId = phases.get(1).b();
                            String originPriceResult = BillingManager3.getInstance().formatFirstPeriod(originProdId);
                            if (productDetails.d().toLowerCase().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(originProdId)) {
                                ProductResponse.PriceData data = new ProductResponse.PriceData();
                                data.setpType("0");
                                String showPrice = originPrice + "##" + originPriceResult;
                                data.setCntNew(showPrice);
                                data.setName(this.productListener.priceQueryListener.manager.parsePeriodType(discountProdId));
                                data.setOfferToken(token);
                                data.setProductDetails(productDetails);
                                data.setId(productDetails.d());
                                data.setShow("1");
                                data.setPrice(phases.get(1).c());
                                if (TextUtils.equals(productDetails.d(), ProductIds.FAMILY_MONTHLY)) {
                                    this.productListener.priceQueryListener.familyDiscountSku = productDetails.d();
                                    this.productListener.priceQueryListener.familyMonth.setDiscountData(data);
                                }
                            } else {
                                for (String sku : (List<String>) this.productListener.priceQueryListener.skus) {

                                    String productToken = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString42, "");
                                    p.b discountPhase = null;
                                    if (!TextUtils.isEmpty(productToken) && productToken.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && !AppConfig.getInstance().isTrialUsed()) {
                                        if (productDetails.d().equals(ProductIds.YEARLY)) {
                                            for (p.b pphase : phases) {
                                                if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), pphase.c())) {//有优惠
                                                    discountPhase = pphase;
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (!TextUtils.isEmpty(productToken) && (productToken.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                            || productToken.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})))) {
                                        if (TextUtils.equals(productDetails.d(), ProductIds.MONTHLY)) {
                                            for (p.b pphase : phases) {
                                                if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), pphase.c())) {//有优惠
                                                    discountPhase = pphase;
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        String[] codes = sku.split("-");
                                        if ((TextUtils.equals("", codes[0]) && TextUtils.equals(productDetails.d(), ProductIds.MONTHLY)) ||
                                                (TextUtils.equals("", codes[0]) && TextUtils.equals(productDetails.d(), ProductIds.YEARLY))) {
                                            String targetPeriod = codes[1];
                                            for (p.b pp : phases) {
                                                if (TextUtils.equals(targetPeriod, pp.b())) {
                                                    discountPhase = pp;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    if (discountPhase != null) {//原价变成优惠价格了
                                        //优惠价格
                                        String discountPeriod = discountPhase.b();
                                        String disCountPrice = discountPhase.c();
                                        String basePeriod = phases.get(1).b();
                                        String priceResult = BillingManager3.getInstance().formatFirstPeriod(discountPeriod);
                                        if (!TextUtils.isEmpty(disCountPrice) && disCountPrice.toLowerCase().contains("free")) {
                                            priceResult = this.productListener.priceQueryListener.manager.formatPeriodLabel(discountPeriod);
                                        }
                                        if (!TextUtils.isEmpty(discountPeriod)&&!productDetails.d().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                            ProductResponse.PriceData data = new ProductResponse.PriceData();
                                            data.setpType("0");
                                            String showPrice = disCountPrice + "##" + priceResult;
                                            data.setCntNew(showPrice);
                                            data.setName(this.productListener.priceQueryListener.manager.parsePeriodType(basePeriod));
                                            data.setOfferToken(token);
                                            data.setProductDetails(productDetails);
                                            data.setId(productDetails.d());
                                            data.setShow("1");
                                            data.setPrice(phases.get(1).c());
                                            if (TextUtils.equals(productDetails.d(), ProductIds.MONTHLY)) {
                                                this.productListener.priceQueryListener.monthDiscountSku = productDetails.d();
                                                this.productListener.priceQueryListener.month.setDiscountData(data);
                                            } else if (TextUtils.equals(productDetails.d(), ProductIds.YEARLY)) {
                                                this.productListener.priceQueryListener.yearDiscountSku = productDetails.d();
                                                this.productListener.priceQueryListener.year.setDiscountData(data);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (phases.get(0).f() == 1) {//原价
                            if (TextUtils.equals(productDetails.d(), ProductIds.MONTHLY)) {
                                this.productListener.priceQueryListener.month.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.month.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.month.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.d(), ProductIds.YEARLY)) {
                                this.productListener.priceQueryListener.year.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.year.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.year.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.d(), ProductIds.WEEKLY)) {
                                this.productListener.priceQueryListener.week.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.week.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.week.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.d(), ProductIds.FAMILY_YEARLY)) {
                                this.productListener.priceQueryListener.familyYear.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.familyYear.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.familyYear.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.d(), ProductIds.FAMILY_MONTHLY)) {
                                this.productListener.priceQueryListener.familyMonth.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.familyMonth.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.familyMonth.setOfferToken(token);
                            } else if (TextUtils.equals(productDetails.d(), ProductIds.FAMILY_WEEKLY)) {
                                this.productListener.priceQueryListener.familyWeek.setPrice(firstPeriodPrice);
                                this.productListener.priceQueryListener.familyWeek.setProductDetails(productDetails);
                                this.productListener.priceQueryListener.familyWeek.setOfferToken(token);
                            }
                        }
                    }
                }
            }
            BillingManager2.billingClient.m(y.a().b("subs").a(), new SubscriptionRefreshListener(this));
            return;
        }
        if (this.productListener.priceQueryListener.callback != null) {
            this.productListener.priceQueryListener.callback.onError(null);
        }
    }
}
