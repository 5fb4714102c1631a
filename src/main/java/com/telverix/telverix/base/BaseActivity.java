package com.telverix.telverix.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telverix.telverix.ui.dialog.ProgressDialog;

import rx.Subscription;

/**
 * 页面基类：设置布局、绑定控件、设置文字并订阅事件
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ProgressDialog progressDialog;
    private Unbinder unbinder;
    private Subscription subscription;

    protected abstract int getLayoutId();

    protected abstract String pageName();

    protected abstract void setViewText();

    //需要监听事件总线的页面重写
    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        setViewText();
        subscription = subscribeEvents();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
