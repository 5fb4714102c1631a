/*
 * Binds RateAndHelpDialog in the Butter Knife manner. The title is bound as a field, and the link,
 * details and close views are each bound as a field and as a debounced click target. All three
 * listeners call the same onOptionClicked with the clicked view, so the dialog's switch can pick
 * the action by id. unbind() clears the four fields and the three listeners, and throws on a
 * second call.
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

public class RateAndHelpDialog_ViewBinding implements Unbinder {
    private RateAndHelpDialog target;

    private View linkView;

    private View detailsView;

    private View closeView;

    @UiThread
    public RateAndHelpDialog_ViewBinding(RateAndHelpDialog target) {
        // Searches from the window's decor view, so the dialog's content must already be set or
        // the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RateAndHelpDialog_ViewBinding(final RateAndHelpDialog target, View source) {
        this.target = target;

        View view;
        target.titleText = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
        // Throws if the id is absent; the description names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.daxM, "field 'linkText' and method 'onOptionClicked'");
        target.linkText = Utils.castView(view, R.id.daxM, "", TextView.class);
        linkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view p0 on, so onOptionClicked can switch on its id.
                target.onOptionClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbyh, "field 'detailsText' and method 'onOptionClicked'");
        target.detailsText = Utils.castView(view, R.id.dbyh, "", TextView.class);
        detailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dbNQ, "field 'closeText' and method 'onOptionClicked'");
        target.closeText = Utils.castView(view, R.id.dbNQ, "", TextView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RateAndHelpDialog target = this.target;
        if (target == null) {
            // Throws on a second call, because the first one clears target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleText = null;
        target.linkText = null;
        target.detailsText = null;
        target.closeText = null;

        // Clearing the listeners stops these views from reaching the dialog through them.
        linkView.setOnClickListener(null);
        linkView = null;
        detailsView.setOnClickListener(null);
        detailsView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
