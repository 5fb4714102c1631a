/*
 * Assigns CountdownDialog's three text fields from views found by id in its layout and clears them
 * in unbind. Each lookup throws if its view is missing, and there are no click handlers to bind.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class CountdownDialog_ViewBinding implements Unbinder {
    private CountdownDialog target;

    @UiThread
    public CountdownDialog_ViewBinding(CountdownDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CountdownDialog_ViewBinding(CountdownDialog target, View source) {
        this.target = target;

        target.footerView = Utils.findRequiredViewAsType(source, R.id.ddFG, "", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.dBhM, "", TextView.class);
        target.messageView = Utils.findRequiredViewAsType(source, R.id.dBig, "field 'messageView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CountdownDialog target = this.target;
        // Throws on a second call, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.footerView = null;
        target.titleView = null;
        target.messageView = null;
    }
}
