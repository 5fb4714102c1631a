/*
 * Finds PriceDialog's underlineLink and hintText views in a root view and sets up two click
 * targets. dCFi, which is also underlineLink, calls onCancelClicked, and dBaG, which has no field,
 * calls onBuyClicked. Both use debouncing listeners. unbind sets the fields to null and removes
 * both listeners.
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

public class PriceDialog_ViewBinding implements Unbinder {
    private PriceDialog target;

    /**
     * Both clicked views are kept so that unbind can clear their listeners.
     */
    private View viewCancel;
    private View viewBuy;

    @UiThread
    public PriceDialog_ViewBinding(PriceDialog target) {
        // Uses the decor view as the root by default, which holds the layout only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceDialog_ViewBinding(final PriceDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dCFi, "field 'underlineLink' and method 'onCancelClicked'");
        target.underlineLink = Utils.castView(view, R.id.dCFi, "", TextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
        target.hintText = Utils.findRequiredViewAsType(source, R.id.ddsK, "", TextView.class);

        // dBaG is looked up only to attach the buy handler.
        view = Utils.findRequiredView(source, R.id.dBaG, "");
        viewBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyClicked();
            }
        });    }

    @Override
    @CallSuper
    public void unbind() {
        PriceDialog target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.underlineLink = null;
        target.hintText = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewBuy.setOnClickListener(null);
        viewBuy = null;
    }
}
