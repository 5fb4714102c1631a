/*
 * Response carrying a message, an int status and a Data block of PriceData entries. Data offers
 * eight named PriceData slots plus k1, k2 and k3, each reached through a plain getter and setter
 * pair. Each PriceData pairs string fields with optional ProductDetails and SkuDetails objects
 * from the Google Play Billing library. It can also point to another PriceData through
 * discountData. Nothing here fills or combines the slots, so every value is exactly what some
 * caller stored.
 */
package com.telverix.telverix.data.bean;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;

public class ProductResponse implements Serializable {

    private String msg;
    private Data data;
    private int status;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    /**
     * Any of the eight slots may be null, so a caller choosing an entry should check it before
     * reading its fields.
     */
    public static class Data {

        private PriceData trial;
        private PriceData year;
        private PriceData month;
        private PriceData monthS;
        private PriceData familyYear;
        private PriceData familyMonth;
        private PriceData familyWeek;
        private PriceData week;
        private int k1;
        /**
         * k2 and k3 are arrays stored and returned by reference, so changes made through a
         * getter's result show up in this object. Their lengths are not checked against each
         * other.
         */
        private long[] k2;
        private String[] k3;

        public PriceData getFamilyMonth() {
            return familyMonth;
        }

        public PriceData getFamilyWeek() {
            return familyWeek;
        }

        public PriceData getFamilyYear() {
            return familyYear;
        }

        public void setFamilyMonth(PriceData familyMonth) {
            this.familyMonth = familyMonth;
        }

        public void setFamilyWeek(PriceData familyWeek) {
            this.familyWeek = familyWeek;
        }

        public void setFamilyYear(PriceData familyYear) {
            this.familyYear = familyYear;
        }

        public int getK1() {
            return k1;
        }

        public long[] getK2() {
            return k2;
        }

        public String[] getK3() {
            return k3;
        }

        public void setK1(int k1) {
            this.k1 = k1;
        }

        public void setK2(long[] k2) {
            this.k2 = k2;
        }

        public void setK3(String[] k3) {
            this.k3 = k3;
        }

        public PriceData getMonth() {
            return month;
        }

        public void setMonth(PriceData month) {
            this.month = month;
        }

        public PriceData getMonthS() {
            return monthS;
        }

        public void setMonthS(PriceData monthS) {
            this.monthS = monthS;
        }

        public PriceData getTrial() {
            return trial;
        }

        public PriceData getWeek() {
            return week;
        }

        public PriceData getYear() {
            return year;
        }

        public void setTrial(PriceData trial) {
            this.trial = trial;
        }

        public void setWeek(PriceData week) {
            this.week = week;
        }

        public void setYear(PriceData year) {
            this.year = year;
        }
    }

    public static class PriceData {
        /**
         * These five strings default to the empty string, so their getters return "" rather than
         * null until a setter stores null.
         */
        private String id = "";
        private String price = "";
        private String cntNew = "";
        private String name = "";
        private String show = "";
        /**
         * pType, freeDays and offerToken have no default value and read as null until they are
         * set.
         */
        private String pType;
        /**
         * Either billing object may be absent. Nothing here ties productDetails or skuDetails to
         * the id or price strings.
         */
        private ProductDetails productDetails;
        private SkuDetails skuDetails;
        /**
         * discountData is another PriceData, so entries can form a chain, and a caller following
         * it must stop at null.
         */
        private PriceData discountData;
        private String freeDays;
        private String offerToken;

        public String getCntNew() {
            return cntNew;
        }

        public PriceData getDiscountData() {
            return discountData;
        }

        public String getFreeDays() {
            return freeDays;
        }

        public void setDiscountData(PriceData discountData) {
            this.discountData = discountData;
        }

        public void setFreeDays(String freeDays) {
            this.freeDays = freeDays;
        }

        public void setCntNew(String cntNew) {
            this.cntNew = cntNew;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public String getPrice() {
            return price;
        }

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public String getShow() {
            return show;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        /**
         * The accessor pair keeps the lower-case p after get and set, so the names match the field
         * pType.
         */
        public String getpType() {
            return pType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOfferToken(String offerToken) {
            this.offerToken = offerToken;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }

        public void setpType(String pType) {
            this.pType = pType;
        }
    }
}
