/*
 * Looks up AppInfoDialog's two TextView fields in a root view by the ids dBhM and dBig, and sets
 * both fields back to null on unbind.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class AppInfoDialog_ViewBinding implements Unbinder {
    private AppInfoDialog target;

    @UiThread
    public AppInfoDialog_ViewBinding(AppInfoDialog target) {
        // Without an explicit root, the views are searched in the decor view. That view holds the
        // layout only after setContentView, which BaseDialog.onCreate calls before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppInfoDialog_ViewBinding(AppInfoDialog target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.dBhM, "", TextView.class);
        target.bodyText = Utils.findRequiredViewAsType(source, R.id.dBig, "field 'bodyText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppInfoDialog target = this.target;
        // A second unbind throws, because the first unbind sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.bodyText = null;
    }
}
