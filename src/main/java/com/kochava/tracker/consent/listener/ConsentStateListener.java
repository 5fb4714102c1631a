/*
 * Declares a single-method callback that receives a ConsentState, so it can be implemented as a
 * lambda.
 */
package com.kochava.tracker.consent.listener;

import androidx.annotation.AnyThread;
import androidx.annotation.WorkerThread;

import com.kochava.tracker.privacy.internal.ConsentState;

@AnyThread
public interface ConsentStateListener
{
    // Called on a worker thread.
    @WorkerThread
    void onConsentStateChanged(ConsentState consentState);
}
