/*
 * Gathers device and app details and opens store-style pages through view intents. Values come
 * from Settings.Secure, Build, DisplayMetrics, the default Locale and this package's own
 * PackageInfo. getUuid adds a random install id that it saves through Prefs on first use. The
 * signing certificate is hashed and rendered by toHexString, which uses the shared static
 * hexDigits table. Both open methods first try an intent pinned to one target package, then retry
 * with any handler.
 */
package com.telverix.telverix.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.telverix.telverix.base.App;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.UUID;

public class DeviceInfo {
    private static final String UUID_KEY = "uuid";
    /**
     * Sixteen-slot digit table. It holds zero chars until toHexString fills it at the start of
     * each call.
     */
    private static char[] hexDigits = new char[16];

    /**
     * Returns the ANDROID_ID setting as the resolver gives it. Any exception is printed and turned
     * into an empty string.
     */
    public static String getAndroidId(Context context) {
        String result = "";
        try {
            result = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * Parses the first signature as an X.509 certificate and runs its encoded bytes through SHA-1.
     * The 20-byte digest becomes 40 uppercase hex characters. printableString is set only after
     * the digest succeeds, so every failure path returns null.
     */
    public static String getSigningCertSha1(Context context) {
        String printableString = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signer is read. An empty signatures array throws here, lands in the
            // generic catch and returns null.
            Signature signature = packageInfo.signatures[0];
            CertificateFactory certificateFactory = CertificateFactory.getInstance("");
            X509Certificate x509Certificate = (X509Certificate) certificateFactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
            byte[] digest = MessageDigest.getInstance("SHA1").digest(x509Certificate.getEncoded());
            printableString = toHexString(digest);
            return printableString;
        } catch (CertificateException e) {
            e.printStackTrace();
            return printableString;
        } catch (Exception e) {
            e.printStackTrace();
            return printableString;
        }
    }

    public static String getLanguage() {
        return "" + Locale.getDefault().getLanguage();
    }

    /**
     * Looks up this app's own package. A thrown lookup is printed and yields null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Height comes first: a display 1080 pixels wide and 2400 high gives "2400*1080".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        return displayMetrics.heightPixels + "*" + width;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    //语系文件目录：与 ConfigManager 读取的版本号目录一致
    public static String getFolderName(Context context) {
        // A versionCode of 37 gives the folder name "37".
        return String.valueOf(getVersionCode(context));
    }

    public static String getDeviceId(Context context) {
        return Build.DEVICE;
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }

    //安装ID：首次生成后保存
    public static String getUuid() {
        // Reads the saved id. When it is absent or empty, a new random UUID of 36 characters with
        // hyphens is generated and saved. Later calls and launches then return the same value
        // until the preference is cleared.
        String uuid = Prefs.getString(App.getAppContext(), UUID_KEY, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Prefs.putString(App.getAppContext(), UUID_KEY, uuid);
        }
        return uuid;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Opens a view intent for this app's package id appended to a decoded URI prefix, restricted
     * to a decoded target package. If that package cannot take it, the link is retried with no
     * package restriction. If still nothing resolves, the call does nothing.
     */
    public static void openAppPage(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String uriString = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + context.getPackageName();
            intent.setData(Uri.parse(uriString));
            String targetPackage = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            intent.setPackage(targetPackage);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // Fall back to any app that can handle the link
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                String fallbackUriString = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + context.getPackageName();
                intent2.setData(Uri.parse(fallbackUriString));
                if (intent2.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent2);
                }
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Same two-step launch as openAppPage but for the given packageName. Any exception is
     * swallowed here, not just ActivityNotFoundException.
     */
    public static void openMarketPage(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String uriString = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + packageName;
            intent.setData(Uri.parse(uriString));
            String targetPackage = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            intent.setPackage(targetPackage);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                // Fall back to any app that can handle the link
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                String fallbackUriString = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + packageName;
                intent2.setData(Uri.parse(fallbackUriString));
                if (intent2.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent2);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes two uppercase hex characters per byte, high nibble first, so the output is twice the
     * input length.
     */
    private static String toHexString(byte[] bytes) {
        // Fill the digit table with '0'-'9' and 'A'-'F'
        for (int i = 0; i < 10; i++) {
            hexDigits[i] = (char) (i + 48);
        }
        for (int i = 10; i < 16; i++) {
            // Index 10 gives 65, which is 'A'; index 15 gives 70, which is 'F'.
            hexDigits[i] = (char) ((i + 65) - 10);
        }
        char[] chars = new char[bytes.length * 2];
        int pos = 0;
        for (int i = 0; i < bytes.length; i++) {
            // Masking maps a signed byte into 0-255. For example, -1 becomes 255, which splits
            // into 15 and 15 and gives "FF". Without the mask the index could go negative.
            int value = bytes[i] & 0xff;
            int next = pos + 1;
            char[] digits = hexDigits;
            chars[pos] = digits[value / 16];
            // pos advances by two per byte: the high digit goes to pos and the low digit to next.
            pos = next + 1;
            chars[next] = digits[value % 16];
        }
        return new String(chars);
    }
}
