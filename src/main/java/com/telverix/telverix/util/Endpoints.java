/*
 * Builds the app's request URLs by appending a path decoded with ConfigManager.xorDecode to
 * ProductIds.baseUrl. The decode is a method call, so none of these are compile-time constants.
 * All twenty-one are computed together when Endpoints is first initialized, using the baseUrl
 * value that ProductIds holds at that moment.
 */
package com.telverix.telverix.util;

import com.telverix.telverix.session.ProductIds;

public class Endpoints {
    /**
     * Concatenation adds no separator, so any slash between base and path must already end baseUrl
     * or start the decoded path.
     */
    public static final String urlPath01 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath02 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath03 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath04 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath05 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath06 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath07 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath08 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath09 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath10 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * Each field is final, so it keeps the text built at initialization for the life of the class,
     * even if baseUrl's value later differs.
     */
    public static final String urlPath11 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath12 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath13 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath14 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath15 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath16 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath17 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath18 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath19 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String urlPath20 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * Last of the twenty-one paths. A failure in any decode throws during class initialization and
     * leaves every field of Endpoints unreadable.
     */
    public static final String urlPath21 = ProductIds.baseUrl + ConfigManager.xorDecode(new byte[]{}, new byte[]{});
}
