/*
 * Builds and creates app storage paths, each made of a root directory joined with a decoded
 * directory name, and opens URLs in an outside viewer. Four of the path getters follow one
 * pattern: create the directory if it is absent, create a marker file inside it under another
 * decoded name, then return the path. If anything in that pattern throws, they still return the
 * path string, which may not exist on disk. The class also holds shared mutable statics:
 * connectedDevice, pendingPath and loggingEnabled.
 */
package com.telverix.telverix.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.telverix.telverix.base.App;
import com.connectsdk.device.ConnectableDevice;

import java.io.File;

public class StorageUtils {

    /**
     * Evaluated when the class loads, so App's context must already exist before any StorageUtils
     * member is touched.
     */
    public static final String packageName = App.getAppContext().getPackageName();

    /**
     * These names are decoded once at class load and then concatenated straight onto root paths,
     * so any leading separator has to come from the decoded value itself.
     */
    public static final String tempSuffix = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static final String dataSuffix = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String logDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String imageDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String videoDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String subtitleDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String cookieKey = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String userAgentKey = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String cacheDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String appFilesDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String thumbDirName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String lastOpenedKey = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static final String downloadFileName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    public static boolean loggingEnabled = false;

    /**
     * 检查是否外部存储器是否可用
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /*
     * 缓存文件存储位置
     * */
    public static String getExternalCacheDirPath(Context mContext) {
        File file = mContext.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and the first call
        // on that null throws inside this try.
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // no external storage: the app's internal cache
            return mContext.getCacheDir().getAbsolutePath();
        }
    }

    /*
    * 文件存储位置
    * */
    public static String getAppFilesDirPath(Context mContext) {
        //1、创建一个应用内部的，将这个作为root文件夹
        String rootFilePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // rootFilePath is computed outside the try, so a null from getExternalFilesDir reaches the
        // caller as an exception rather than as the fallback path.
        File device = new File(rootFilePath + appFilesDirName);
        File nomedia = new File(rootFilePath + appFilesDirName + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        try {
            if (!device.exists()) {
                device.mkdirs();
            }
            if (!nomedia.exists()) {
                // If this throws after the directory was made, the catch returns the same location
                // as a plain string.
                nomedia.createNewFile();
            }

            return device.getAbsolutePath();
        } catch (Exception e) {
            return rootFilePath + appFilesDirName;
        }
    }

    /*
     * 公共下载位置
     * */
    public static String getPublicDownloadsPath(Context mContext) {
        // Unlike the other getters, this one roots in the public Downloads folder of shared
        // storage instead of the app's own external files area.
        String rootFilePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File device = new File(rootFilePath + "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName);
        File nomedia = new File(rootFilePath + "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        try {
            if (!device.exists()) {
                device.mkdirs();
            }
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }

            // Returns only the part after the shared-storage root, for example "/Download"
            // followed by cacheDirName, not the absolute path of the directory just made. Both
            // branches return the same string.
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName;
        } catch (Exception e) {
            return "/" + Environment.DIRECTORY_DOWNLOADS + cacheDirName;
        }
    }

    public static String getDownloadDirPath(Context mContext) {
        //1、创建一个应用内部的，将这个作为root文件夹
        String rootFilePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File fileF = new File(rootFilePath + cacheDirName);
        File nomedia = new File(rootFilePath + cacheDirName + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        try {
            if (!fileF.exists()) {
                fileF.mkdirs();
            }
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }

            return fileF.getAbsolutePath();
        } catch (Exception e) {
            return rootFilePath + cacheDirName;
        }
    }

    public static String getThumbDirPath(Context mContext) {

        //1、创建一个应用内部的，将这个作为root文件夹
        String rootFilePath = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File fileF = new File(rootFilePath + thumbDirName);
        File nomedia = new File(rootFilePath + thumbDirName + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        try {
            if (!fileF.exists()) {
                fileF.mkdirs();
            }
            if (!nomedia.exists()) {
                nomedia.createNewFile();
            }

            return fileF.getAbsolutePath();
        } catch (Exception e) {
            return rootFilePath + thumbDirName;
        }
    }

    /**
     * A ConnectableDevice held statically for the whole process, null until something assigns it.
     */
    public static ConnectableDevice connectedDevice = null;

    /**
     * Starts empty rather than null.
     */
    public static String pendingPath = "";

    public static String getDownloadFilePath() {
        Context context = ResourceUtils.getAppContext();
        // Unlike the directory getters, this appends downloadFileName after an explicit separator,
        // so it yields a file path, not a directory path.
        File file = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStorageDirectory().getAbsolutePath();
        try {
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file != null) {
                return file.getAbsolutePath() + File.separator + downloadFileName;
            } else {
                return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadFileName;
            }
        } catch (Exception e) {
            // The fallback places downloadFileName under the public Downloads folder, appended
            // with no separator.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + downloadFileName;
        }
    }

    public static String getDefaultName() {
        return ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    }

    /*
     * 打开外部网址
     * */
    public static void openUri(Context context, String url) {
        // Any failure, such as a null URL or no activity able to view it, is swallowed, so the
        // caller gets no signal.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
