/*
 * Binds OptionsListDialog in the Butter Knife manner. The constructor copies five text views into
 * the dialog's fields. It then binds each of the two links both as a field and as a debounced
 * click target that calls its handler. unbind() clears the seven fields and both click listeners,
 * and throws if called a second time.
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

public class OptionsListDialog_ViewBinding implements Unbinder {
    private OptionsListDialog target;

    private View firstActionView;

    private View secondActionView;

    @UiThread
    public OptionsListDialog_ViewBinding(OptionsListDialog target) {
        // Searches from the window's decor view, so the dialog's content must already be set or
        // the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OptionsListDialog_ViewBinding(final OptionsListDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view cannot be cast to TextView.
        target.headlineText = Utils.findRequiredViewAsType(source, R.id.dccl, "", TextView.class);
        target.subtitleText = Utils.findRequiredViewAsType(source, R.id.ddUA, "", TextView.class);
        target.introText = Utils.findRequiredViewAsType(source, R.id.ddvQ, "field 'introText'", TextView.class);
        target.secondOptionText = Utils.findRequiredViewAsType(source, R.id.ddUf, "", TextView.class);
        target.thirdOptionText = Utils.findRequiredViewAsType(source, R.id.dArw, "", TextView.class);
        // The link view is stored as a field for its text and in firstActionView so that unbind()
        // can later drop its listener.
        view = Utils.findRequiredView(source, R.id.dCye, "field 'firstActionLink' and method 'onFirstActionClicked'");
        target.firstActionLink = Utils.castView(view, R.id.dCye, "", TextView.class);
        firstActionView = view;
        // Debounced, so a quick double tap runs onFirstActionClicked once and reports and
        // dismisses a single time.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFirstActionClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.davg, "field 'secondActionLink' and method 'onSecondActionClicked'");
        target.secondActionLink = Utils.castView(view, R.id.davg, "", TextView.class);
        secondActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSecondActionClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionsListDialog target = this.target;
        // Throws on a second call, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.headlineText = null;
        target.subtitleText = null;
        target.introText = null;
        target.secondOptionText = null;
        target.thirdOptionText = null;
        target.firstActionLink = null;
        target.secondActionLink = null;

        // Removing the listeners stops the views from reaching the dialog through these anonymous
        // listeners.
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
