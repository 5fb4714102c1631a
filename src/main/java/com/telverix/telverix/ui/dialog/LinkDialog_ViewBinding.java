/*
 * Binds LinkDialog's header, accept and link text views by id. The accept and link labels are also
 * the click targets, routed to onAcceptClicked and onDeclineClicked. unbind clears the three
 * dialog fields and removes both click listeners, and it may run only once per binding.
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

public class LinkDialog_ViewBinding implements Unbinder {
    private LinkDialog target;

    /**
     * Despite its name, this holds the accept label view (R.id.dCye), whose click calls
     * onAcceptClicked.
     */
    private View cancelButton;
    /**
     * Holds the underlined link label view (R.id.davg), whose click calls onDeclineClicked.
     */
    private View confirmButton;

    @UiThread
    public LinkDialog_ViewBinding(LinkDialog target) {
        // The lookup root is the dialog window's decor view, which must exist when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkDialog_ViewBinding(final LinkDialog target, View source) {
        this.target = target;

        target.headerText = Utils.findRequiredViewAsType(source, R.id.dccl, "field 'headerText'", TextView.class);
        // One lookup gives both the acceptText field and the click target; castView throws if the
        // view is not a TextView.
        View view = Utils.findRequiredView(source, R.id.dCye, "field 'acceptText' and method 'onAcceptClicked'");
        target.acceptText = Utils.castView(view, R.id.dCye, "field 'acceptText'", TextView.class);
        cancelButton = view;
        // The debounced listener filters rapid repeat taps, so one tap gives one report and one
        // dismiss.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAcceptClicked();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.davg, "field 'linkText' and method 'onDeclineClicked'");
        target.linkText = Utils.castView(view1, R.id.davg, "field 'linkText'", TextView.class);
        confirmButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeclineClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LinkDialog target = this.target;
        // A repeated unbind throws here rather than reaching the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerText = null;
        target.acceptText = null;
        target.linkText = null;

        // Listeners are removed so taps can no longer reach the dialog after its fields are
        // cleared.
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
