/*
 * Binds ConfirmDialog2's four text views by id. The cancel and confirm labels are also the
 * clickable views: each is found once, cast into its field and given a listener that calls
 * onCancelClicked or onConfirmClicked. unbind clears all four fields and detaches both listeners,
 * and it may run only once per binding.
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

public class ConfirmDialog2_ViewBinding implements Unbinder {
    private ConfirmDialog2 target;

    /**
     * These hold the same views as cancelText and confirmText so unbind can detach their
     * listeners.
     */
    private View cancelButton;
    private View confirmButton;

    @UiThread
    public ConfirmDialog2_ViewBinding(ConfirmDialog2 target) {
        // Without an explicit root, views are looked up under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmDialog2_ViewBinding(final ConfirmDialog2 target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDRd, "field 'titleText'", TextView.class);
        // One lookup serves both the field and the click handler. castView throws if the view is
        // not a TextView.
        View view = Utils.findRequiredView(source, R.id.dCFi, "field 'cancelText' and method 'onCancelClicked'");
        target.cancelText = Utils.castView(view, R.id.dCFi, "field 'cancelText'", TextView.class);
        cancelButton = view;
        // Debounced so a quick double tap calls onCancelClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.dcUo, "field 'confirmText' and method 'onConfirmClicked'");
        target.confirmText = Utils.castView(view1, R.id.dcUo, "field 'confirmText'", TextView.class);
        confirmButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.dCxI, "field 'bodyText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ConfirmDialog2 target = this.target;
        // Repeated unbind throws here rather than touching the nulled button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.cancelText = null;
        target.confirmText = null;
        target.bodyText = null;

        // Listeners are removed so the views no longer call back into a dialog whose fields are
        // null.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
