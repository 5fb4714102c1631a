/*
 * Downloads an image in a task scheduled through ThreadUtils and hands the decoded bitmap to the
 * main thread to display. Failures are logged and leave the view unchanged.
 */
package com.telverix.telverix.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader {

    //后台下载图片，在主线程显示
    public static void load(final ImageView imageView, final String url) {
        // A null view or an empty URL returns at once without starting any work.
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        ThreadUtils.scheduleImmediately(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Connecting and reading each time out after 5 seconds.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    try (InputStream in = conn.getInputStream()) {
                        final Bitmap bitmap = BitmapFactory.decodeStream(in);
                        // decodeStream returns null for data it can't decode, and the view then
                        // keeps its current image.
                        if (bitmap != null) {
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    } finally {
                        // The connection is closed whether decoding succeeds or throws.
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    // Any failure, including a bad URL or a timeout, is only logged.
                    Logger.error("load image failed: " + e);
                }
            }
        });
    }
}
