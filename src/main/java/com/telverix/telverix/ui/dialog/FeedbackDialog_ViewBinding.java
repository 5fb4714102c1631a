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

    private View view2131362453;
    private View view2131362298;

    @UiThread
    public FeedbackDialog_ViewBinding(FeedbackDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
        this.target = target;

        target.inputView = Utils.findRequiredViewAsType(source, R.id.dAyw, "field 'favc3'", EditText.class);
        view2131362453 = Utils.findRequiredView(source, R.id.ddRE, "field 'fa56n' and method 'fayfp'");
        target.submitButton = Utils.castView(view2131362453, R.id.ddRE, "field 'fa56n'", TextView.class);
        ((View) view2131362453).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onSubmitClick();
            }
        });

        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
        target.bodyView = Utils.findRequiredViewAsType(source, R.id.dcNI, "", TextView.class);

        view2131362298 = Utils.findRequiredView(source, R.id.daSq, "field 'fb4hy' and method 'fbnxa'");
        target.copyButton = Utils.castView(view2131362298, R.id.daSq, "", TextView.class);
        ((View) view2131362298).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onCopyClick();
            }
        });

        target.linkView = Utils.findRequiredViewAsType(source, R.id.dczn, "field 'fbjis'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedbackDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.inputView = null;
        target.submitButton = null;
        target.subtitleView = null;
        target.bodyView = null;
        target.copyButton = null;
        target.linkView = null;

        view2131362453.setOnClickListener(null);
        view2131362453 = null;
        view2131362298.setOnClickListener(null);
        view2131362298 = null;
    }
}
