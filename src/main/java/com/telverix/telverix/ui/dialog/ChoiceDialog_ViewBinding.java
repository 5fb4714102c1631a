/*
 * Connects ChoiceDialog to its layout. The constructor looks up three text views and two buttons
 * by id, writes the text views into the dialog's package-private fields and routes button clicks
 * to onConfirmClicked and onCancelClicked. unbind undoes this once, and a second call throws.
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

public class ChoiceDialog_ViewBinding implements Unbinder {

    private ChoiceDialog target;

    private View confirmButton;

    private View cancelButton;

    @UiThread

    public ChoiceDialog_ViewBinding(final ChoiceDialog target) {

        // Searches from the dialog's decor view, so the dialog's content view must already be set.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread

    public ChoiceDialog_ViewBinding(final ChoiceDialog target, final View v) {

        this.target = target;

        // Throws if the id is absent or not a TextView; the quoted text names the member in that
        // error.
        target.titleView = Utils.findRequiredViewAsType(v, R.id.degn, "field 'titleView'", TextView.class);

        target.messageView = Utils.findRequiredViewAsType(v, R.id.dDRd, "field 'messageView'", TextView.class);

        target.confirmView = Utils.findRequiredViewAsType(v, R.id.dDRB, "field 'confirmView'", TextView.class);

        View confirmButton = Utils.findRequiredView(v, R.id.dcxD, "method 'onConfirmClicked'");

        this.confirmButton = confirmButton;

        // The debouncing listener ignores clicks that follow too closely on one it just handled,
        // so a fast double tap reaches the handler once.
        confirmButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View v) {

                target.onConfirmClicked();

            }

        });

        View cancelButton = Utils.findRequiredView(v, R.id.dcwG, "method 'onCancelClicked'");

        this.cancelButton = cancelButton;

        cancelButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View v) {

                target.onCancelClicked();

            }

        });

    }

    @Override
    @CallSuper

    public void unbind() {

        ChoiceDialog target = this.target;

        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        // Clearing target first makes any later unbind fail the check above.
        this.target = null;

        target.titleView = null;

        target.messageView = null;

        target.confirmView = null;

        // Removing the listeners drops the anonymous classes' hold on the dialog.
        this.confirmButton.setOnClickListener(null);

        this.confirmButton = null;

        this.cancelButton.setOnClickListener(null);

        this.cancelButton = null;

    }

}
