/*
 * Looks up InfoDialog's six TextView fields in a root view by id, and sends clicks on the dCye
 * view to onConfirmClicked through a debouncing listener. unbind undoes both: it sets the fields
 * to null and removes the click listener, and the binding can't be used after that.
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

public class InfoDialog_ViewBinding implements Unbinder {
    private InfoDialog target;

    /**
     * Kept so that unbind removes the click listener from the same view it was set on.
     */
    private View viewConfirm;

    @UiThread
    public InfoDialog_ViewBinding(InfoDialog target) {
        // Uses the decor view as the root, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InfoDialog_ViewBinding(final InfoDialog target, View source) {
        this.target = target;

        View view;
        target.closeText = Utils.findRequiredViewAsType(source, R.id.dccl, "", TextView.class);
        target.messageText = Utils.findRequiredViewAsType(source, R.id.ddUA, "", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.ddvQ, "field 'subtitleText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddUf, "", TextView.class);

        // The confirm view is looked up once and serves as both the confirmButton field and the
        // click target.
        view = Utils.findRequiredView(source, R.id.dCye, "field 'confirmButton' and method 'onConfirmClicked'");
        target.confirmButton = Utils.castView(view, R.id.dCye, "", TextView.class);
        viewConfirm = view;
        // DebouncingOnClickListener ignores clicks that follow each other too closely, so a quick
        // double tap calls onConfirmClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onConfirmClicked();
            }
        });
        target.footerText = Utils.findRequiredViewAsType(source, R.id.dDpe, "", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoDialog target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.closeText = null;
        target.messageText = null;
        target.subtitleText = null;
        target.titleText = null;
        target.confirmButton = null;
        target.footerText = null;

        // Removing the listener drops its reference to the dialog.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
