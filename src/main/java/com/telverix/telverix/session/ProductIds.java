/*
 * Gathers the service addresses and store product ids as constants. Every address constant aliases
 * API_BASE_URL, which is read once from the api_base_url string resource, so all of them hold the
 * same text. The product ids are literal strings equal to their constant names.
 */
package com.telverix.telverix.session;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ResourceUtils;

/**
 * 商品ID与服务地址（地址来自设置 R.string.api_base_url）
 */
public class ProductIds {

    /**
     * Not a compile-time constant, so it is read when the class initializes, on first use of an
     * address field; the literal product ids are inlined by the compiler and do not trigger that.
     */
    public static final String API_BASE_URL = ResourceUtils.getString(R.string.api_base_url);
    public static final String ALT_API_BASE_URL = API_BASE_URL;
    public static final String baseUrl = API_BASE_URL;
    public static final String imageHost = API_BASE_URL;

    //网页（帮助、条款、隐私、关于）
    public static final String termsUrl = API_BASE_URL;
    public static final String privacyUrl = API_BASE_URL;
    public static final String rokuHelpUrl = API_BASE_URL;
    public static final String URL_FIRST = API_BASE_URL;
    public static final String URL_SECOND = API_BASE_URL;

    //谷歌支付 v1
    public static final String WEEK_ID = "WEEK_ID";
    public static final String MONTH_ID = "MONTH_ID";
    public static final String YEAR_ID = "YEAR_ID";
    public static final String MONTH_S_ID = "MONTH_S_ID";

    //谷歌支付 v2
    public static final String WEEKLY = "WEEKLY";
    public static final String MONTHLY = "MONTHLY";
    public static final String YEARLY = "YEARLY";
    public static final String FAMILY_WEEKLY = "FAMILY_WEEKLY";
    public static final String FAMILY_MONTHLY = "FAMILY_MONTHLY";
    public static final String FAMILY_YEARLY = "FAMILY_YEARLY";
}
