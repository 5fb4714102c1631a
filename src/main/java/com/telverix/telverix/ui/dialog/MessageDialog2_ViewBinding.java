/*
 * Binds MessageDialog2's single messageText field by id, by default from the window's decor view,
 * and clears it on unbind. A missing or wrongly typed view throws when binding, and a second
 * unbind throws IllegalStateException.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class MessageDialog2_ViewBinding implements Unbinder {
    private MessageDialog2 target;

    @UiThread
    public MessageDialog2_ViewBinding(MessageDialog2 target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageDialog2_ViewBinding(MessageDialog2 target, View source) {
        this.target = target;

        target.messageText = Utils.findRequiredViewAsType(source, R.id.dDRd, "field 'messageText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MessageDialog2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.messageText = null;
    }
}
