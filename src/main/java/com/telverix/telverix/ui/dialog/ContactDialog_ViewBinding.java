/*
 * Binds ContactDialog's name, host and title text views by id and routes clicks on two further ids
 * to onPrimaryClicked and onSecondaryClicked. The clickable views are kept only in this binding,
 * not on the dialog. unbind clears the three dialog fields and both listeners, and it may run only
 * once.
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

public class ContactDialog_ViewBinding implements Unbinder {
    private ContactDialog target;

    /**
     * Kept so unbind can detach the click listeners it set.
     */
    private View primaryButton;
    private View secondaryButton;

    @UiThread
    public ContactDialog_ViewBinding(ContactDialog target) {
        // The search root is the dialog window's decor view, so the window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactDialog_ViewBinding(final ContactDialog target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or the view is not a TextView.
        target.nameText = Utils.findRequiredViewAsType(source, R.id.ddFG, "field 'nameText'", TextView.class);
        target.hostText = Utils.findRequiredViewAsType(source, R.id.ddEY, "field 'hostText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.ddeg, "field 'titleText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dczL, "method 'onPrimaryClicked'");
        primaryButton = view;
        // The debounced listener filters rapid repeat taps before calling onPrimaryClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrimaryClicked();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.dAAg, "method 'onSecondaryClicked'");
        secondaryButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondaryClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactDialog target = this.target;
        // The target is nulled first, so a second unbind fails on this guard.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameText = null;
        target.hostText = null;
        target.titleText = null;

        // Detaching listeners stops taps from reaching a dialog whose view fields are now null.
        primaryButton.setOnClickListener(null);
        primaryButton = null;
        secondaryButton.setOnClickListener(null);
        secondaryButton = null;
    }
}
