/*
 * Adds to the fragment base an optional EventBus subscription and a progress dialog. The
 * subscription is taken each time the view is created and released with it. The dialog is made
 * once and then reused, and it is dismissed when the view is destroyed.
 */
package com.telverix.telverix.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telverix.telverix.ui.dialog.ProgressDialog;

import rx.Subscription;

/**
 * 投屏相关页面的基类：在页面基类之上订阅事件总线并提供加载框
 */
public abstract class BaseCastFragment extends BasePermissionFragment {

    private Subscription subscription;
    private ProgressDialog progressDialog;

    //需要监听事件总线的页面重写
    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super.onViewCreated has bound the views and set their text, so handlers
        // find them ready.
        subscription = subscribeEvents();
    }

    protected void showProgressDialog() {
        // Skipped when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        // Safe to call when no dialog was ever made or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        if (subscription != null) {
            subscription.unsubscribe();
            // Cleared so a later destroy does not unsubscribe the same subscription again; the
            // next onViewCreated stores a fresh one.
            subscription = null;
        }
        super.onDestroyView();
    }
}
