package com.kochava.tracker.consent.listener;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

/**
 * Implementations must switch to the main thread before touching any UI.
 */
@AnyThread
public interface ConsentGrantListener
{
    // Called on a worker thread.
    @WorkerThread
    void onGrantChanged(boolean isGranted);
}
