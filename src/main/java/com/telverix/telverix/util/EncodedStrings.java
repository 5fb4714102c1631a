/*
 * Holds string constants shared across the app. The first seventy-four values are produced at
 * runtime by ConfigManager.xorDecode from pairs of byte arrays, and twenty-two plain literal keys
 * and event names follow them. As interface fields they are implicitly public static final, so any
 * class can read them by qualified name. The decoded fields are not compile-time constants, so all
 * seventy-four decodes run together the first time any one is read. The literal fields are inlined
 * into callers when those callers are compiled.
 */
package com.telverix.telverix.util;

/**
 * Strings decoded at runtime using ConfigManager.xorDecode().
 */
public interface EncodedStrings {

    /**
     * Reading this or any other decoded field first runs the interface initializer, which decodes
     * every field in declaration order. An exception in any one decode fails that initialization,
     * raising ExceptionInInitializerError, and later reads then raise NoClassDefFoundError.
     */
    String encodedString01 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString02 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString03 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString04 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString05 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString06 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString07 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString08 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString09 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString10 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString11 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString12 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString13 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString14 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString15 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString16 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString17 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString18 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString19 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString20 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString21 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString22 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString23 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * Each decoded value is computed once per loaded interface and read afterward with no further
     * decoding.
     */
    String encodedString24 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString25 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString26 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString27 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString28 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString29 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString30 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString31 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString32 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString33 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString34 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString35 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString36 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString37 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString38 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString39 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString40 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString41 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString42 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString43 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString44 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString45 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString46 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString47 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString48 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString49 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString50 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * The trailing number only orders the fields. Code refers to each field by name, and the pair
     * of arrays, not the number, decides its text.
     */
    String encodedString51 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString52 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString53 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString54 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString55 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString56 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString57 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString58 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString59 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString60 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString61 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString62 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString63 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString64 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString65 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString66 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString67 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString68 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString69 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString70 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString71 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString72 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    String encodedString73 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * Last decoded field. A decoded entry added anywhere in this block is decoded during the same
     * one-time initialization.
     */
    String encodedString74 = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * From here every value is a string literal equal to its own name, which makes these
     * compile-time constants. Callers get the text inlined, and reading them never runs the
     * decodes above. A changed value reaches a caller only once that caller is recompiled.
     */
    String PREF_MARK_ID = "PREF_MARK_ID";

    /**
     * The three camelCase keys follow the same value-equals-name rule. If these strings tie saved
     * data to a key, changing their text would stop that data from being found.
     */
    String vibrationEnabledKey = "vibrationEnabledKey";

    String versionPrefKey = "versionPrefKey";

    String showFooterPrefKey = "showFooterPrefKey";

    String KEY_DESCRIPTION_VALUE = "KEY_DESCRIPTION_VALUE";

    String KEY_GUIDE_STAR_COUNT = "KEY_GUIDE_STAR_COUNT";

    String KEY_REMOTE_ICON_TOGGLE = "KEY_REMOTE_ICON_TOGGLE";

    /**
     * The remaining names are all distinct, so a match by string content picks out exactly one
     * constant. A new name should keep that.
     */
    String PICK_MEDIA = "PICK_MEDIA";

    String CAST_STATUS_CHANGED = "CAST_STATUS_CHANGED";

    String CAST_SESSION_CHANGED = "CAST_SESSION_CHANGED";

    String SEARCH_ROKU_CHANNEL = "SEARCH_ROKU_CHANNEL";

    String MREC_AD_LOADED = "MREC_AD_LOADED";

    String NETWORK_CHANGE = "NETWORK_CHANGE";

    String CHROME_CAST_CHANGE = "CHROME_CAST_CHANGE";

    String NATIVE_CAST_CHANGE = "NATIVE_CAST_CHANGE";

    String DEVICE_LIST_CHANGE = "DEVICE_LIST_CHANGE";

    String UPDATE_CAST_SOURCE = "UPDATE_CAST_SOURCE";

    String SHOW_HOME_NET_ERROR = "SHOW_HOME_NET_ERROR";

    String SHOW_SELECT_DISCONNECT_DIALOG = "SHOW_SELECT_DISCONNECT_DIALOG";

    String GOTO_ROKU_REMOTE_PAGE = "GOTO_ROKU_REMOTE_PAGE";

    String EVENT_LIST_BUY_DIALOG = "EVENT_LIST_BUY_DIALOG";

    /**
     * Last literal. Like the others, it is a compile-time constant and can be used as a case label
     * in a switch on strings.
     */
    String LAUNCH_AD = "LAUNCH_AD";
}
