/*
 * Binds ConfirmActionDialog's views and click handlers in the Butter Knife manner. The constructor
 * looks up each required view by id, stores it in the dialog's fields, and wires the confirm and
 * cancel views to debounced listeners that call the dialog's handlers. unbind() reverses this and
 * may run only once.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class ConfirmActionDialog_ViewBinding implements Unbinder {
    private ConfirmActionDialog target;

    private View confirmView;

    private View cancelView;

    @UiThread
    public ConfirmActionDialog_ViewBinding(ConfirmActionDialog target) {
        // Searches from the window's decor view, so the dialog's content must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmActionDialog_ViewBinding(final ConfirmActionDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description text goes into that
        // error message. The same view becomes the actionLayout field and the confirm click
        // target.
        view = Utils.findRequiredView(source, R.id.dcxD, "field 'actionLayout' and method 'onConfirmClicked'");
        target.actionLayout = Utils.castView(view, R.id.dcxD, "field 'actionLayout'", LinearLayout.class);
        confirmView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap calls onConfirmClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
        target.titleText = Utils.findRequiredViewAsType(source, R.id.degn, "field 'titleText'", TextView.class);
        target.actionText = Utils.findRequiredViewAsType(source, R.id.dDRd, "field 'actionText'", TextView.class);
        target.tertiaryText = Utils.findRequiredViewAsType(source, R.id.dDRB, "", TextView.class);
        // The cancel view is needed only for its click, so the dialog keeps no field for it;
        // cancelView holds it so unbind() can remove the listener.
        view = Utils.findRequiredView(source, R.id.dcwG, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmActionDialog target = this.target;
        // A second unbind() throws, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on the dialog's view fields are null, so none of its methods that touch them
        // may run again.
        target.actionLayout = null;
        target.titleText = null;
        target.actionText = null;
        target.tertiaryText = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
