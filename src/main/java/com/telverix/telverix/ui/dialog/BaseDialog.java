/*
 * Base for these dialogs: each subclass supplies a layout id and an initViews hook. onCreate sets
 * that layout, binds the annotated view fields and then calls initViews, so subclasses can use
 * their views inside initViews. The class also holds one ProgressDialog slot, which showLoading
 * and showMessage fill and dismissSafely closes. All three return early when the context is an
 * Activity that is destroyed or finishing.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import butterknife.ButterKnife;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ResourceUtils;

/**
 * description: 封装Dialog的基类
 */
abstract class BaseDialog extends Dialog {

    /**
     * The context given at construction; subclasses cast it to Activity in their show methods.
     */
    protected Context context;
    /**
     * The progress dialog created most recently. Each showLoading or showMessage call replaces it,
     * so dismissSafely can close only the latest one.
     */
    public ProgressDialog progressDialog;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
        // Android requires the title feature to be requested before the content is set, so it is
        // done here and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BaseDialog(Context context,@StyleRes int resStyle) {
        super(context,resStyle);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Unlike the other two constructors, this one leaves the title feature untouched.
     */
    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);
        initViews();
    }

    /**
     * Decides whether the progress dialogs can be cancelled with the back key or by an outside
     * touch. It returns true here, and subclasses may override it.
     */
    protected boolean isCancelable() {
        return true;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    private boolean isActivityAlive(Activity activity) {
        // Activity.isDestroyed exists only from API 17, so older versions check only isFinishing.
        if (Build.VERSION.SDK_INT >= 17) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }

    /**
     * A messageResId of 0 falls back to the text_loading string. Returns null when the Activity is
     * dead, and returns the previous progressDialog, possibly null, when context is null.
     */
    public ProgressDialog showLoading(@StringRes int messageResId) {
        if (context != null) {
            if (context instanceof Activity && !isActivityAlive(((Activity) context))) {
                return null;
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(isCancelable());
            progressDialog.setCanceledOnTouchOutside(isCancelable());
            if (messageResId == 0) {
                progressDialog.setMessageText(ResourceUtils.getString(R.string.text_loading));
            } else {
                progressDialog.setMessageRes(messageResId);
            }
            // If the Activity is finishing, the dialog is not shown but is still stored and
            // returned.
            if (!((Activity) context).isFinishing()){
                progressDialog.show();
            }
        }
        return progressDialog;
    }

    /**
     * Works like showLoading but takes literal text; ProgressDialog.setMessage hides the text view
     * when the message is empty.
     */
    public ProgressDialog showMessage(CharSequence message) {
        if (context != null) {
            if (context instanceof Activity && !isActivityAlive(((Activity) context))) {
                return null;
            }
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(isCancelable());
            progressDialog.setCanceledOnTouchOutside(isCancelable());
            progressDialog.setMessage(message);
            if (!((Activity) context).isFinishing()){
                progressDialog.show();
            }
        }
        return progressDialog;
    }



    /**
     * Does nothing when the Activity is dead or nothing is showing, so repeated calls are
     * harmless.
     */
    public void dismissSafely() {
        if (context != null) {
            if (context instanceof Activity && !isActivityAlive(((Activity) context))) {
                return;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }



}
