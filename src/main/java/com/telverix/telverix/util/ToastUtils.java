/*
 * Shows text in one Toast that is kept for the whole process. Later calls reuse it, so a new
 * message replaces the current text and duration instead of queuing a second toast. Toasts need a
 * Looper thread, so callers should use the main thread.
 */
package com.telverix.telverix.util;

import android.widget.Toast;

import com.telverix.telverix.base.App;

public class ToastUtils {

    private static Toast toast;

    public static void showLong(String message) {
        if (toast != null) {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showShort(String message) {
        if (toast != null) {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(App.getAppContext(), message, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
