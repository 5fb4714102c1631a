package com.telverix.telverix.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IntegerRes;
import androidx.core.content.ContextCompat;

import com.telverix.telverix.base.App;

public class ResourceUtils {

    public static int getColor2(int resId) {
        return getResources2().getColor(resId);
    }

    public static Context getAppContext() {
        return App.getInstance().getApplicationContext();
    }

    public static Drawable getDrawable2(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getAppContext().getDrawable(id);
        } else {
            return ContextCompat.getDrawable(getAppContext(), id);
        }
    }

    public static int getInteger2(@IntegerRes int id) {
        return getResources2().getInteger(id);
    }

    public static String getPackageName2() {
        return getAppContext().getPackageName();
    }

    public static Resources getResources2() {
        return getAppContext().getResources();
    }

    public static String getString3(int stringId) {
        return getResources2().getString(stringId);
    }

    public static String getFormattedString(int stringId, Object... formatArgs) {
        return getResources2().getString(stringId, formatArgs);
    }

    public static String formatString(String format, Object... args) {
        return StringFormatter.format(format, args);
    }

    public static String[] getStringArray2(int stringId) {
        return getResources2().getStringArray(stringId);
    }

    public static void hideKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
            }
        }
    }

    public static void vibrate2(View view, int ms) {
        if (Prefs.getBoolean2(App.getAppContext(), EncodedStrings.vibrationEnabledKey, true)) {
            Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(ms);
        }
    }

}
