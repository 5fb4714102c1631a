/*
 * Connects MessageDialog to its layout. It finds the title and message TextViews and the two
 * buttons by id, stores the text views in the dialog and sends button clicks to onCancelClicked
 * and onConfirmClicked. unbind reverses all of this and may run only once.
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

public class MessageDialog_ViewBinding implements Unbinder {

    private MessageDialog target;

    private View cancelButton;

    private View confirmButton;

    @UiThread

    public MessageDialog_ViewBinding(final MessageDialog target) {

        // Searches from the decor view, so the dialog's content must already be set.
        this(target, target.getWindow().getDecorView());

    }

    @UiThread

    public MessageDialog_ViewBinding(final MessageDialog target, final View v) {

        this.target = target;

        // Throws if the id is missing or not a TextView, naming the field in the error.
        target.titleView = Utils.findRequiredViewAsType(v, R.id.dCxI, "field 'titleView'", TextView.class);

        target.messageView = Utils.findRequiredViewAsType(v, R.id.dbxo, "field 'messageView'", TextView.class);

        View cancelButton = Utils.findRequiredView(v, R.id.dcdH, "method 'onCancelClicked'");

        this.cancelButton = cancelButton;

        // Debounced, so a quick second tap is ignored rather than calling onCancelClicked twice.
        cancelButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View v) {

                target.onCancelClicked();

            }

        });

        View confirmButton = Utils.findRequiredView(v, R.id.dAul, "method 'onConfirmClicked'");

        this.confirmButton = confirmButton;

        confirmButton.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(final View v) {

                target.onConfirmClicked();

            }

        });

    }

    @Override
    @CallSuper

    public void unbind() {

        MessageDialog target = this.target;

        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        }

        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.titleView = null;

        target.messageView = null;

        // Detaching the listeners drops their references to the dialog.
        this.cancelButton.setOnClickListener(null);

        this.cancelButton = null;

        this.confirmButton.setOnClickListener(null);

        this.confirmButton = null;

    }

}
