package com.telverix.telverix.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.h;
import com.android.billingclient.api.s;
import com.android.billingclient.api.t;
import com.telverix.telverix.util.ThreadUtils;

import java.util.List;

class HistoryResponseListener implements t {
    final HistoryConnectionListener connectionListener;

    HistoryResponseListener(HistoryConnectionListener historyConnectionListener) {
        this.connectionListener = historyConnectionListener;
    }

    @Override
    public void g(@NonNull h billingResult, @Nullable List<s> historyRecords) {
        ThreadUtils.runOnMainThread(new HistoryRunnable(this, historyRecords));
    }
}
