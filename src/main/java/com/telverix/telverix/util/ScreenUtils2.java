/*
 * Static helpers that read device, app and locale facts for callers, mostly as plain values.
 * Lookups that can come back null are turned into "" so callers get a string.
 */
package com.telverix.telverix.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.telverix.telverix.base.App;

import java.util.Locale;
import java.util.TimeZone;

public class ScreenUtils2 {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is added without a label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    //可用存储空间所占比例，0~5 级
    public static int getLevel(Context context) {
        StatFs stat = new StatFs(context.getFilesDir().getAbsolutePath());
        long total = stat.getTotalBytes();
        // Multiplying before dividing keeps the integer math exact enough. 40 GB free of 64 GB
        // gives 40×5/64 = 3, and 12 GB free gives 0. The result stays in 0–5 because free space
        // never exceeds total, and a zero total returns 0.
        return total <= 0 ? 0 : (int) (stat.getAvailableBytes() * 5 / total);
    }

    //时区，单位小时
    public static int getTimeZone() {
        // The raw offset leaves out daylight saving, and integer division drops fractions, so
        // UTC+5:30 gives 5.
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    //安装渠道（安装来源的包名）
    public static String getChannel(Context context) {
        // There is no installer name when the app was not installed by a store, and that case
        // becomes "".
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    //本地时间与服务器时间之差，毫秒；服务器未下发时间时为 0
    public static long getServerTimeOffset() {
        // Always 0 as written.
        return 0L;
    }

    public static boolean isDebugged() {
        // True when the manifest marks the app debuggable.
        return (App.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getSignature() {
        String sha1 = DeviceInfo.getSigningCertSha1(App.getAppContext());
        // A missing certificate hash becomes "".
        return sha1 == null ? "" : sha1;
    }

    public static String getLanguage() {
        // Uses Locale.toString form, such as "en_US".
        return Locale.getDefault().toString();
    }

    public static String getCarrier(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager gives ""; the operator name can itself be empty with no SIM.
        return manager == null ? "" : manager.getNetworkOperatorName();
    }
}
