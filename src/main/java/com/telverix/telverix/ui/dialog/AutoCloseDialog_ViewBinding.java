/*
 * Assigns AutoCloseDialog's message and title text views from the layout by id and clears them
 * again on unbind. No click handlers are attached. A second unbind throws IllegalStateException.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class AutoCloseDialog_ViewBinding implements Unbinder {
    private AutoCloseDialog target;

    @UiThread
    public AutoCloseDialog_ViewBinding(AutoCloseDialog target) {
        // The search root is the dialog window's decor view, which must exist at this point.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoCloseDialog_ViewBinding(AutoCloseDialog target, View source) {
        this.target = target;

        // Throws if either required id is missing or is not a TextView.
        target.messageText = Utils.findRequiredViewAsType(source, R.id.ddFG, "field 'messageText'", TextView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dCJq, "field 'titleText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields, so a repeated call hits the guard below.
        AutoCloseDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageText = null;
        target.titleText = null;
    }
}
