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

    private View view2131362298;

    @UiThread
    public ShareDialog_ViewBinding(ShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
        view2131362298 = Utils.findRequiredView(source, R.id.daSq, "field 'fb4hy' and method 'fbnxa'");
        target.copyButton = Utils.castView(view2131362298, R.id.daSq, "", TextView.class);
        ((View) view2131362298).setOnClickListener(new DebouncingOnClickListener() {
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

        view2131362298.setOnClickListener(null);
        view2131362298 = null;
    }
}
