/*
 * Connects NoticeDialog to its layout. Two plain text views are found by id. The action and close
 * buttons are each looked up once and serve both as typed fields and as click sources, with both
 * routed to onButtonClicked. unbind clears the four fields and the two listeners, and throws if
 * called again.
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

public class NoticeDialog_ViewBinding implements Unbinder {

    private NoticeDialog target;

    private View actionButton;

    private View closeButton;

    @UiThread

    public NoticeDialog_ViewBinding(final NoticeDialog target) {

        // Searches from the decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread

    public NoticeDialog_ViewBinding(final NoticeDialog target, final View v) {

        this.target = target;

        target.bodyView = Utils.findRequiredViewAsType(v, R.id.dcYB, "field 'bodyView'", TextView.class);

        target.titleView = Utils.findRequiredViewAsType(v, R.id.dCxI, "field 'titleView'", TextView.class);

        // One lookup serves both the field and the click handler; castView then checks it is a
        // TextView and throws if not.
        View actionButton = Utils.findRequiredView(v, R.id.dcIT, "field 'actionView' and method 'onButtonClicked'");

        target.actionView = Utils.castView(actionButton, R.id.dcIT, "field 'actionView'", TextView.class);

        this.actionButton = actionButton;

        actionButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View v) {

                // Passes the clicked view so onButtonClicked can switch on its id.
                target.onButtonClicked(v);

            }

        });

        View closeButton = Utils.findRequiredView(v, R.id.dCFi, "field 'closeView' and method 'onButtonClicked'");

        target.closeView = Utils.castView(closeButton, R.id.dCFi, "field 'closeView'", TextView.class);

        this.closeButton = closeButton;

        // Also debounced, so a rapid tap on either button can be dropped right after the other
        // handled one.
        closeButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View v) {

                target.onButtonClicked(v);

            }

        });

    }

    @Override
    @CallSuper

    public void unbind() {

        NoticeDialog target = this.target;

        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        // Nulling target first makes a repeated unbind hit the check above.
        this.target = null;

        target.bodyView = null;

        target.titleView = null;

        target.actionView = null;

        target.closeView = null;

        // Detaching listeners stops the buttons from holding the dialog through the anonymous
        // classes.
        this.actionButton.setOnClickListener(null);

        this.actionButton = null;

        this.closeButton.setOnClickListener(null);

        this.closeButton = null;

    }

}
