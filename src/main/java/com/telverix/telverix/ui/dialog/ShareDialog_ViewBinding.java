/*
 * Binds ShareDialog's subtitle and button to their views by id and sends button clicks to
 * onShareClick through a debouncing listener. unbind reverses this once and throws if it is called
 * again.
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

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    private View shareView;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
        // The button view is kept so unbind can remove its click listener. If the view is missing,
        // this lookup throws.
        shareView = Utils.findRequiredView(source, R.id.daSq, "field 'copyButton' and method 'onShareClick'");
        target.copyButton = Utils.castView(shareView, R.id.daSq, "", TextView.class);
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onShareClick();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        ShareDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.subtitleView = null;
        target.copyButton = null;

        // Dropping the listener releases the anonymous class that holds the dialog.
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
