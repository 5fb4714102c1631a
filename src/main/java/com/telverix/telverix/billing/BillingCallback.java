package com.telverix.telverix.billing;

/**
 * Receives the result of a billing call as an untyped success or error object.
 */
public interface BillingCallback {
    public void onSuccess(Object success);
    public void onError(Object error);
}
