/*
 * Runs on the main thread after the history query and appends each history record, parsed from its
 * original JSON into a PurchaseRecord, to the list held by the PurchaseQuery. The callback is
 * always called once here and receives an empty list when the history is null or empty.
 */
package com.telverix.telverix.billing;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.telverix.telverix.data.bean.PurchaseRecord;
import com.telverix.telverix.util.JsonUtils;

import java.util.List;

class PurchaseParseTask implements Runnable {

    final PurchaseResponseListener listener;
    final List historyRecords;

    PurchaseParseTask(PurchaseResponseListener listener, List historyRecords) {
        this.listener = listener;
        this.historyRecords = historyRecords;
    }

    @Override
    public void run() {
        if (historyRecords != null && historyRecords.size() > 0) {
            for (int i = 0; i < historyRecords.size(); i++) {
                PurchaseHistoryRecord purchaseHistoryRecord = (PurchaseHistoryRecord) historyRecords.get(i);
                PurchaseRecord record = JsonUtils.fromJson(purchaseHistoryRecord.getOriginalJson(), PurchaseRecord.class);
                listener.query.records.add(record);
            }
        }
        listener.query.callback.onResult(listener.query.records);
    }
}
