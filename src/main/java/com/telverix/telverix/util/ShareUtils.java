/*
 * Picks an icon for a type string, launches a share intent aimed at a configured package, and
 * relays a URL fetch to a listener. shareApp reads the target package, the share data and the link
 * domain from AppConfig. If starting the intent throws, it instead opens a dynamic link that
 * LinkUtils builds for that same package. fetchContent only forwards ApiClient's callbacks.
 */
package com.telverix.telverix.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.telverix.telverix.R;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.session.AppConfig;

import java.util.Locale;

public class ShareUtils {

    /**
     * type must be non-null, since toUpperCase is called on it. The checks run top to bottom
     * against decoded constants, so the first match wins, and a type that matches none gets the
     * default mipmap icon. Upper-casing with Locale.ROOT keeps the comparison stable under locales
     * such as Turkish.
     */
    public static int getIconResource(String type) {

        if (TextUtils.equals(type.toUpperCase(Locale.ROOT), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return R.drawable.z13button_load;
        }

        if (TextUtils.equals(type.toUpperCase(Locale.ROOT), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return R.drawable.h18figures_tooltip;
        }

        if (TextUtils.equals(type.toUpperCase(Locale.ROOT), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return R.drawable.w20menu_test;
        }

        if (TextUtils.equals(type.toUpperCase(Locale.ROOT), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return R.drawable.r25virtue_selected;
        }

        if (TextUtils.equals(type.toUpperCase(Locale.ROOT), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return R.drawable.r24privacy_rigged;
        }

        if (TextUtils.equals(type.toUpperCase(Locale.ROOT), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            return R.drawable.n2resume_ring;
        }

        return R.mipmap.v2item_setting;
    }

    public static void shareApp(Context context) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits delivery to that one app. If the app is not installed,
            // startActivity throws and the catch opens the fallback link instead.
            sendIntent.setPackage(AppConfig.getInstance().getTargetPackage());
            sendIntent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ResourceUtils.getString(R.string.app_name));
            String jsonSource = AppConfig.getInstance().getShareData();
            if (!TextUtils.isEmpty(jsonSource)) {
                // The share data is sent as Base64 of the string's bytes in the platform default
                // charset. Base64.DEFAULT also inserts line breaks into long output.
                jsonSource = Base64.encodeToString(jsonSource.getBytes(), Base64.DEFAULT);
                sendIntent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), jsonSource);
            }
            sendIntent.setType(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            // NEW_TASK lets a non-activity context start this intent, and CLEAR_TASK makes the
            // target start in a fresh task.
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(sendIntent);
        } catch (Exception e) {
            // If buildShareLink returns null, openUri's own catch absorbs the failure and nothing
            // opens.
            StorageUtils.openUri(context, LinkUtils.buildShareLink(AppConfig.getInstance().getLinkDomain(), AppConfig.getInstance().getTargetPackage()));
        }
    }

    public static void fetchContent(String url, ShareListener shareListener) {
        ApiClient.fetchUrlContent(url, new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                // A null listener is allowed, and the results are then dropped.
                if (shareListener != null) {
                    shareListener.onFailure(code, message);
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                if (shareListener != null) {
                    shareListener.onSuccess(code, message);
                }
            }
        });
    }

    public interface ShareListener {
        void onSuccess(int code, String message);

        void onFailure(int code, String message);
    }

    private ShareListener listener;

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

}
