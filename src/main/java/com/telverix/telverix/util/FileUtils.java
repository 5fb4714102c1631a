/*
 * Static helpers for reading, writing and deleting files. Reads and writes use UTF-8. Write and
 * read failures are logged or swallowed and never thrown. Deletion recurses into directories.
 */
package com.telverix.telverix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FileUtils {

    public interface SaveCallback {
        void onSaved(String filePath);
    }

    //读取文本文件，不存在或读取失败时返回空串
    public static String readFile(File file) {
        try {
            // The whole file is read into memory at once.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any IOException, including a missing file, gives "", so a caller can't tell an empty
            // file from a failed read.
            return "";
        }
    }

    public static void saveFile(String content, String dir, String name, SaveCallback callback) {
        File folder = new File(dir);
        // The result of mkdirs is ignored; if the folder can't be made, opening the stream throws
        // and the error is logged.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Logger.error("save file failed: " + e);
        }
        // The callback runs even when the write failed, and it gets the path where the file was
        // meant to be.
        if (callback != null) {
            callback.onSaved(file.getAbsolutePath());
        }
    }

    //删除文件或整个目录
    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles returns null for a plain file or an unreadable directory, which stops the
        // recursion. Children are deleted first because File.delete fails on a non-empty
        // directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getAbsolutePath());
            }
        }
        file.delete();
    }
}
