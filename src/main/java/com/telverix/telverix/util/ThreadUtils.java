/*
 * Gives three static ways to run work: a single-thread executor that runs tasks in submission
 * order, a scheduled pool of seven threads for immediate or delayed work, and a main-looper
 * Handler for UI work. Both executors start when the class loads, and nothing here shuts them
 * down.
 */
package com.telverix.telverix.util;

import android.os.Handler;

import com.telverix.telverix.base.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private ThreadUtils() {}

    /* 顺序化执行池 */
    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    public static void executeSerially(Runnable task) {
        singleExecutor.execute(task);
    }


    /* 普通的定时调度池 */
    private static ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(7);

    public static void scheduleImmediately(Runnable command) {
        // A zero delay still goes through the scheduled pool, so the command runs on a pool thread
        // and never on the caller's thread.
        scheduleDelayed(command, 0);
    }

    public static void scheduleDelayed(Runnable command, long delayInMillis) {
        scheduledExecutor.schedule(command, delayInMillis, TimeUnit.MILLISECONDS);
    }


    /* 主线程 Handler */
    private static Handler mainHandler;

    public static void runOnMainThread(Runnable run) {
        if (mainHandler == null) {
            // Created on first use from App's main looper, so App must exist by then. Both
            // main-thread methods share this one Handler.
            mainHandler = new Handler(App.getAppContext().getMainLooper());
        }
        mainHandler.post(run);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delay) {
        if (mainHandler == null) {
            mainHandler = new Handler(App.getAppContext().getMainLooper());
        }
        // delay is in milliseconds.
        mainHandler.postDelayed(runnable, delay);
    }

}
