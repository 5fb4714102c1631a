// Stand-in for StatusBarUtil (com.jaeger.library, not served here): sets the status bar colour.
package com.jaeger.library;

import android.app.Activity;

public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
