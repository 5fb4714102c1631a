/*
 * Static shortcuts to the application's Resources and Context, plus small UI helpers that hide the
 * keyboard and vibrate. Every resource lookup goes through getAppContext, which uses the
 * application context from App.getInstance(), so results follow the app's configuration rather
 * than any one activity's.
 */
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

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static Context getAppContext() {
        return App.getInstance().getApplicationContext();
    }

    public static Drawable getDrawable(int id) {
        // From API 21 the context loads the drawable directly; below that, ContextCompat handles
        // the older path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getAppContext().getDrawable(id);
        } else {
            return ContextCompat.getDrawable(getAppContext(), id);
        }
    }

    public static int getInteger(@IntegerRes int id) {
        return getResources().getInteger(id);
    }

    public static String getPackageName() {
        return getAppContext().getPackageName();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int stringId) {
        return getResources().getString(stringId);
    }

    public static String getFormattedString(int stringId, Object... formatArgs) {
        // formatArgs fill the resource's format placeholders in the same way String.format would.
        return getResources().getString(stringId, formatArgs);
    }

    public static String formatString(String format, Object... args) {
        // Delegates to StringFormatter with a literal format string instead of a resource id.
        return StringFormatter.format(format, args);
    }

    public static String[] getStringArray(int stringId) {
        return getResources().getStringArray(stringId);
    }

    public static void hideKeyboard(Context context, View view) {
        // A null context or a null view makes this a no-op. The view only supplies the window
        // token.
        if (context != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0); //强制隐藏键盘
            }
        }
    }

    public static void vibrate(View view, int ms) {
        // Vibration is on unless the stored flag is false, so a missing key, or a key holding
        // another type, reads as true.
        if (Prefs.getBoolean(App.getAppContext(), EncodedStrings.vibrationEnabledKey, true)) {
            Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // ms is the vibration length in milliseconds.
            vibrator.vibrate(ms);
        }
    }

}
