/*
 * Checks whether the app may post notifications or is restricted in the background, and opens the
 * system settings screen where the user can change this. Notification state comes from
 * NotificationManager importance and from reflective calls on AppOpsManager or the hidden
 * notification service, with the reflection names decoded through ConfigManager.xorDecode.
 * Exceptions inside the reflective paths are caught and turned into fixed fallback answers instead
 * of being thrown.
 */
package com.telverix.telverix.util;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionUtils {




    /**
     * Shared by isAppOpAllowedLegacy. isAppOpAllowed declares locals with the same names, which
     * shadow these fields inside that method.
     */
    private static final String opMethodName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    private static final String opFieldName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean isAppOpAllowed(Context mContext) {
        String opMethodName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String opFieldName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

        // On Android O and above, an app-level importance of IMPORTANCE_NONE returns false at
        // once, before the reflective app-op check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = manager.getImportance();
            // 8.0手机以上
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            }
        }

        AppOpsManager manager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            // The check method and the op constant are looked up by name at run time. The op field
            // is static, so the object passed to getInt is ignored. Any mode other than
            // MODE_ALLOWED, or any reflection failure, gives false.
            Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClazz.getMethod(opMethodName, Integer.TYPE, Integer.TYPE, String.class);
            Field opField = appOpsClazz.getDeclaredField(opFieldName);
            int value = opField.getInt(Integer.class);
            int result = (int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg);
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isBackgroundRestricted(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // API 28 is Android 9, the first level where ActivityManager.isBackgroundRestricted
        // exists.
        if (Build.VERSION.SDK_INT >= 28) {
            return activityManager.isBackgroundRestricted();
        } else {
            // 如果不是Android 9.0或更高版本，无法简单检测后台限制
            return false;
        }
    }

    /**
     * Reaches the hidden service object through the private getService method and asks
     * areNotificationsEnabledForPackage about this package and uid. If any reflective step throws,
     * it assumes notifications are enabled and returns true.
     */
    private static boolean areNotificationsEnabledLegacy(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        try {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method getServiceMethod = mNotificationManager.getClass().getDeclaredMethod("getService");
            getServiceMethod.setAccessible(true);
            Object iNotificationManager = getServiceMethod.invoke(mNotificationManager);
            Object manager = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
            ((Method) manager).setAccessible(true);
            return (boolean) ((Method) manager).invoke(iNotificationManager, pkg, uid);
        } catch (Exception e) {
            // Ignore
        }
        return true;
    }

    /**
     * Runs the same reflective app-op check as isAppOpAllowed, without the importance shortcut,
     * using the static reflection names. Failures give false.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isAppOpAllowedLegacy(Context mContext) {
        AppOpsManager manager = (AppOpsManager) mContext.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = mContext.getApplicationInfo();
        String pkg = mContext.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClazz = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClazz.getMethod(opMethodName, Integer.TYPE, Integer.TYPE, String.class);
            Field opField = appOpsClazz.getDeclaredField(opFieldName);
            int value = opField.getInt(Integer.class);
            int result = (int) checkOpNoThrowMethod.invoke(manager, value, uid, pkg);
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * A null context counts as enabled. Note that the two paths fail differently: the O-and-above
     * service query falls back to true, and the older app-op check falls back to false.
     */
    public static boolean areNotificationsEnabled(Context context) {
        if (context == null) {
            return true;
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return areNotificationsEnabledLegacy(context);
        } else {
            return isAppOpAllowedLegacy(context);
        }
    }

    public static void logIgnored(String string) {
    }

    public static void logSkipped(String key) {

    }

    /**
     * Picks the settings intent by API level. O and above opens the app details page with a
     * package URI. Lollipop up to just below O opens the notification settings page with package
     * and uid extras. KitKat (19) builds the details URI with Uri.parse. The final branch covers
     * every other level below Lollipop, including 20. NEW_TASK is set up front so the intent can
     * be started from a non-activity context.
     */
    public static void openAppNotificationSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), context.getPackageName());
            intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + context.getPackageName()));
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
        }
        // startActivity throws ActivityNotFoundException if no activity handles the intent, and
        // nothing here catches it.
        context.startActivity(intent);
    }

}
