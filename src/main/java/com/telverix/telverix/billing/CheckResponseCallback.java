/*
 * Finishes the server check that PurchaseQueryRunnable starts when planFlag is not "1". The
 * response body is parsed into a ValidationResult and passed to the BillingCallback held by the
 * originating PurchaseStatusListener.
 */
package com.telverix.telverix.billing;

import com.telverix.telverix.data.bean.ValidationResult;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.util.JsonUtils;

class CheckResponseCallback implements ResultCallback {
    CheckResponseCallback(PurchaseQueryRunnable queryRunnable) {
        this.queryRunnable = queryRunnable;
    }

    final PurchaseQueryRunnable queryRunnable;

    @Override
    public void onSuccess(int code, String body) {
        ValidationResult webStatus = JsonUtils.fromJson(body, ValidationResult.class);
        if (this.queryRunnable.queryListener.statusListener.callback != null) {
            this.queryRunnable.queryListener.statusListener.callback.onSuccess(webStatus);
        }
    }

    /**
     * A failed request is reported as onSuccess(false), not onError, so callers see a negative
     * result rather than an error.
     */
    @Override
    public void onFailure(int code, String error) {
        if (this.queryRunnable.queryListener.statusListener.callback != null) {
            this.queryRunnable.queryListener.statusListener.callback.onSuccess(false);
        }

    }
}
