/*
 * Binds FeedbackDialog's input, text and button fields to views found by id. Clicks on the submit
 * and copy views go to onSubmitClick and onCopyClick. Any missing view makes its lookup throw
 * during construction. unbind nulls every field, removes both click listeners, and may run only
 * once.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
    private FeedbackDialog target;

    private View submitView;
    private View copyView;

    @UiThread
    public FeedbackDialog_ViewBinding(FeedbackDialog target) {
        // Searches the dialog window's decor view, so the layout's views must already be in that
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
        this.target = target;

        target.inputView = Utils.findRequiredViewAsType(source, R.id.dAyw, "field 'inputView'", EditText.class);
        // Kept in a field so unbind can remove its listener, then cast to TextView for
        // submitButton.
        submitView = Utils.findRequiredView(source, R.id.ddRE, "field 'submitButton' and method 'onSubmitClick'");
        target.submitButton = Utils.castView(submitView, R.id.ddRE, "field 'submitButton'", TextView.class);
        // The debouncing listener drops repeat clicks that arrive before the main thread has
        // handled the first one.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onSubmitClick();
            }
        });

        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
        target.bodyView = Utils.findRequiredViewAsType(source, R.id.dcNI, "", TextView.class);

        copyView = Utils.findRequiredView(source, R.id.daSq, "field 'copyButton' and method 'onCopyClick'");
        target.copyButton = Utils.castView(copyView, R.id.daSq, "", TextView.class);
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCopyClick();
            }
        });

        target.linkView = Utils.findRequiredViewAsType(source, R.id.dczn, "field 'linkView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackDialog target = this.target;
        if (target == null) {
            // Guards against a second unbind, since target is set to null below.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.inputView = null;
        target.submitButton = null;
        target.subtitleView = null;
        target.bodyView = null;
        target.copyButton = null;
        target.linkView = null;

        // Clearing the listeners releases the anonymous classes that hold the dialog.
        submitView.setOnClickListener(null);
        submitView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
