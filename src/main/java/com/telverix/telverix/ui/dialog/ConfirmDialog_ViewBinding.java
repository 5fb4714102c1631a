/*
 * Connects ConfirmDialog's annotated view fields and click handlers to views in its layout, and
 * undoes this on unbind. The one-argument constructor searches the dialog window's decor view, so
 * the dialog's content must already be set. Each lookup throws if the id is missing or the view
 * has another type. The two button views are kept so their listeners can be cleared later, and
 * their debouncing click wrappers ignore rapid repeat taps before calling the dialog's handlers.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
    private ConfirmDialog target;

    /**
     * Held only so unbind can detach this view's click listener.
     */
    private View confirmClickView;

    private View cancelClickView;

    @UiThread
    public ConfirmDialog_ViewBinding(ConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
        view = Utils.findRequiredView(source, R.id.dCMy, "");
        target.confirmButton = Utils.castView(view, R.id.dCMy, "", TextView.class);
        confirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onConfirmClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.dCFi, "");
        target.cancelButton = Utils.castView(view, R.id.dCFi, "", TextView.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onCancelClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Clearing target before the fields are nulled makes a second unbind throw instead of
        // running again.
        ConfirmDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.confirmButton = null;
        target.cancelButton = null;

        confirmClickView.setOnClickListener(null);
        confirmClickView = null;
        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
    }
}
