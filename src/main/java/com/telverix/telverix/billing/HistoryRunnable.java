package com.telverix.telverix.billing;

import com.android.billingclient.api.s;
import com.telverix.telverix.data.bean.PurchaseRecord;
import com.telverix.telverix.util.JsonUtils;

import java.util.List;

class HistoryRunnable implements Runnable {
    final HistoryResponseListener responseListener;
    final List responses;

    HistoryRunnable(HistoryResponseListener historyResponseListener, List responses2) {
        this.responseListener = historyResponseListener;
        this.responses = responses2;
    }

    @Override
    public void run() {
        if (this.responses != null && this.responses.size() > 0) {
            for (int i = 0; i < this.responses.size(); i++) {
                this.responseListener.connectionListener.records.add(JsonUtils.fromJson(((s) this.responses.get(i)).b(), PurchaseRecord.class));
            }
        }
        HistoryConnectionListener historyConnectionListener = this.responseListener.connectionListener;
        historyConnectionListener.callback.onHistory(historyConnectionListener.records);
    }
}
