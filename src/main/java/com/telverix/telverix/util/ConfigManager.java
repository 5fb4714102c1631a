/*
 * Keeps one shared string table per app version and language, read from a JSON file in the
 * download folder, and supplies the XOR helper the other utilities use to turn byte arrays into
 * strings. getInstance creates the manager and loads the table before anyone can see it. getValue
 * and getStringById look keys up in that table and try one reload if it is still missing.
 * clearOldCache deletes the previous version's folder on a background task.
 */
package com.telverix.telverix.util;

import android.text.TextUtils;

import com.telverix.telverix.data.bean.LanguageResponse;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class ConfigManager {

    /**
     * Double-checked locking: the volatile instance field lets other threads see the fully loaded
     * manager once it is assigned, and the second null check stops two threads that both passed
     * the first check from building two managers.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    // published only once its config is loaded
                    ConfigManager manager = new ConfigManager();
                    manager.loadConfig();
                    instance = manager;
                }
            }
        }
        return instance;
    }

    // XORs the data in place with the repeating key and decodes it as UTF-8
    public static String xorDecode(byte[] data, byte[] key) {
        // The key index wraps to zero, so a 3-byte key over 5 data bytes uses key positions 0, 1,
        // 2, 0, 1. A non-empty data array needs a non-empty key, because key[0] is read once the
        // index resets.
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        
        for (int i = 0; i < dataLen; i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        
        return new String(data, StandardCharsets.UTF_8);
    }

    public void clearOldCache() {
        ThreadUtils.scheduleImmediately(new Runnable() {
            @Override
            public void run() {
                // Builds the folder named after the current version code minus one, so version 42
                // removes <download path>/41/. ThreadUtils runs this away from the calling thread.
                String path = StorageUtils.getDownloadFilePath() + File.separator + (DeviceInfo.getVersionCode(ResourceUtils.getAppContext()) - 1) + File.separator;
                FileUtils.deleteFile(new File(path).getAbsolutePath());
            }
        });
    }

    public String getStringById(int id) {
        String prefix = xorDecode(new byte[]{}, new byte[]{});
        return getValue(prefix + id);
    }

    /**
     * A missing table gets one reload attempt. A missing or empty entry yields a decoded default
     * string instead of null, so callers need no null check.
     */
    public String getValue(String key) {
        if (config == null) {
            loadConfig();
            if (config == null) return xorDecode(new byte[]{}, new byte[]{});
        }

        String value = config.data.android.get(key);

        if (TextUtils.isEmpty(value)) {
            value = xorDecode(new byte[]{}, new byte[]{});
        }
        return value;
    }

    public void loadConfig() {
        try {

            // The file sits at <download path>/<versionCode>/<versionCode><language><suffix>,
            // inside the same per-version folder layout that clearOldCache prunes.
            String path = StorageUtils.getDownloadFilePath() + File.separator + DeviceInfo.getVersionCode(ResourceUtils.getAppContext()) + File.separator;

            String suffix = xorDecode(new byte[]{}, new byte[]{});

            String fileName = DeviceInfo.getVersionCode(ResourceUtils.getAppContext()) + DeviceInfo.getLanguage() + suffix;

            File file = new File(path + fileName);

            String content = FileUtils.readFile(file);

            LanguageResponse languageResponse = JsonUtils.fromJson(content, LanguageResponse.class);

            // Any read or parse failure is swallowed before this assignment, so config keeps its
            // old value (null on the first load), and getValue treats that as not loaded.
            config = languageResponse;

        } catch (Exception e) {

        }
    }

    public static String emptyStringById(int id) {
        return "";
    }

    public static String emptyStringByKey(String key) {
        return "";
    }

    public static String passThrough(String value) {
        return value;
    }

    private static volatile ConfigManager instance;

    private LanguageResponse config;

}
