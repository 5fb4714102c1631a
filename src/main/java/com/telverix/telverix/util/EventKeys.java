/*
 * The string constants used as event names on the bus; fields of an interface are implicitly
 * public static final.
 */
package com.telverix.telverix.util;

/**
 * 事件总线的事件名
 */
public interface EventKeys {

    String MINE_REFRESH = "MINE_REFRESH";

    String NEED_CHECK_SIGN_STATUS_18 = "NEED_CHECK_SIGN_STATUS_18";

    String NEED_CHECK_SIGN_STATUS_19 = "NEED_CHECK_SIGN_STATUS_19";

    String IS_BUY_23 = "IS_BUY_23";

    String CAST_DISCONNECTED = "CAST_DISCONNECTED";

    String SHOW_QUICK_CONTROLS = "SHOW_QUICK_CONTROLS";
}
