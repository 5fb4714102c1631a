/*
 * Builds a Firebase Dynamic Link that points at a store page and names a target Android package,
 * and checks whether a package is installed. Both helpers turn failure into a plain value: null
 * for the link and false for the lookup.
 */
package com.telverix.telverix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.telverix.telverix.R;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

public class LinkUtils {

    public static String buildShareLink(String url, String packageName) {

        try {
            // A null or empty domain prefix or package gives null before any Firebase call is
            // made.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) return null;

            // The deep link is the store URL with the app name appended, passed through
            // ConfigManager.passThrough before it is parsed.
            Uri appShareUrl = Uri.parse(ConfigManager.passThrough("https://play.google.com/store/apps/details?fromTools=" + ResourceUtils.getString(R.string.app_name)));

            DynamicLink link = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(appShareUrl)
                    .setDomainUriPrefix(url)
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder(packageName).build()
                    )
                    .buildDynamicLink();

            Uri dynamicLinkUri = link.getUri();

            return dynamicLinkUri.toString();

        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra info, because only existence matters, and
            // NameNotFoundException signals a missing package.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
