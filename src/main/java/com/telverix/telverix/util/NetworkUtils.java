/*
 * Reports whether the device has an active, connected network. It uses the application context
 * from App, so callers don't pass a Context.
 */
package com.telverix.telverix.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telverix.telverix.base.App;

public class NetworkUtils {

    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) App.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, and the && check
        // then gives false instead of a NullPointerException.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null &&

                activeNetwork.isConnected();

    }

}
