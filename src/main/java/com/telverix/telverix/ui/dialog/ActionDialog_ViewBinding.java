/*
 * Connects an ActionDialog's fields and click handlers to the views in its layout, and undoes that
 * in unbind. Each view is looked up by id in the source tree and must exist, or the lookup throws.
 * The two button views are kept in fields so their listeners can be removed later. Clicks go
 * through debouncing listeners that forward to onActionClick and onLaterClick.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class ActionDialog_ViewBinding implements Unbinder {
    private ActionDialog target;

    private View actionView;
    private View laterView;

    @UiThread
    public ActionDialog_ViewBinding(ActionDialog target) {
        // Uses the dialog window's decor view as the search root, so the whole window tree is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActionDialog_ViewBinding(final ActionDialog target, View source) {
        this.target = target;

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.dAEr, "", ImageView.class);
        target.iconView = Utils.findRequiredViewAsType(source, R.id.dBai, "", ImageView.class);

        target.footerView = Utils.findRequiredViewAsType(source, R.id.ddFG, "", TextView.class);

        target.titleView = Utils.findRequiredViewAsType(source, R.id.ddvQ, "field 'titleView'", TextView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.ddUf, "", TextView.class);
        // Kept in a field because unbind must clear its listener. It is also cast to TextView to
        // become the target's actionButton.
        actionView = Utils.findRequiredView(source, R.id.dCye, "field 'actionButton' and method 'onActionClick'");
        target.actionButton = Utils.castView(actionView, R.id.dCye, "", TextView.class);
        // The debouncing listener ignores further clicks until the main thread has handled the
        // previous one, which limits duplicate action reports.
        actionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onActionClick();
            }
        });

        laterView = Utils.findRequiredView(source, R.id.daCs, "field 'laterButton' and method 'onLaterClick'");
        target.laterButton = Utils.castView(laterView, R.id.daCs, "", TextView.class);
        laterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onLaterClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ActionDialog target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.bannerView = null;
        target.iconView = null;
        target.footerView = null;
        target.titleView = null;
        target.headerView = null;
        target.actionButton = null;
        target.laterButton = null;

        // Removing the listeners drops the anonymous classes, which hold the dialog, from the
        // views.
        actionView.setOnClickListener(null);
        actionView = null;
        laterView.setOnClickListener(null);
        laterView = null;
    }
}
