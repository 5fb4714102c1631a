/*
 * Parses each history record's original JSON into a PurchaseRecord, appends it to the list owned
 * by HistoryConnectionListener and passes that list to the callback. Null or empty responses still
 * trigger the callback with the list unchanged.
 */
package com.telverix.telverix.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.telverix.telverix.data.bean.PurchaseRecord;
import com.telverix.telverix.util.JsonUtils;

import java.util.List;

class HistoryRunnable implements Runnable {
    final HistoryResponseListener responseListener;
    final List responses;

    HistoryRunnable(HistoryResponseListener historyResponseListener, List responses) {
        this.responseListener = historyResponseListener;
        this.responses = responses;
    }

    @Override
    public void run() {
        if (this.responses != null && this.responses.size() > 0) {
            for (int i = 0; i < this.responses.size(); i++) {
                // The list is raw-typed, so each element is cast to PurchaseHistoryRecord before
                // its JSON is read.
                this.responseListener.connectionListener.records.add(JsonUtils.fromJson(((PurchaseHistoryRecord) this.responses.get(i)).getOriginalJson(), PurchaseRecord.class));
            }
        }
        HistoryConnectionListener historyConnectionListener = this.responseListener.connectionListener;
        historyConnectionListener.callback.onHistory(historyConnectionListener.records);
    }
}
