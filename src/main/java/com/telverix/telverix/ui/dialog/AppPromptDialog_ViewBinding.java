/*
 * Connects AppPromptDialog to its layout. It finds the title and footer text views by id and
 * assigns them into the dialog's fields, and it routes clicks on two further ids to
 * onCancelClicked and onConfirmClicked. unbind reverses this by clearing the dialog fields and
 * detaching both click listeners. It may run only once per binding.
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

public class AppPromptDialog_ViewBinding implements Unbinder {
    private AppPromptDialog target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View cancelButton;
    private View confirmButton;

    @UiThread
    public AppPromptDialog_ViewBinding(AppPromptDialog target) {
        // With no root given, the lookup searches the dialog window's decor view, so the window
        // must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppPromptDialog_ViewBinding(final AppPromptDialog target, View source) {
        this.target = target;

        // Required lookups throw if the id is absent or has the wrong type; the quoted string
        // names the field in that error.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dDXN, "field 'titleText'", TextView.class);
        target.footerText = Utils.findRequiredViewAsType(source, R.id.dDGh, "field 'footerText'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.dczL, "method 'onCancelClicked'");
        cancelButton = view;
        // DebouncingOnClickListener filters rapid repeated taps, so one tap produces one
        // onCancelClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClicked();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.dbal, "method 'onConfirmClicked'");
        confirmButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AppPromptDialog target = this.target;
        // A second unbind fails here instead of dereferencing the cleared button fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.footerText = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        confirmButton.setOnClickListener(null);
        confirmButton = null;
    }
}
