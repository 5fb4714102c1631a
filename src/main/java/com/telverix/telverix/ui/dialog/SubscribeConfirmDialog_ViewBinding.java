/*
 * Butter Knife binder for SubscribeConfirmDialog. It looks up the title, message and confirm views
 * in the given root, by default the dialog window's decor view, and stores them in the dialog's
 * fields; unbind clears them again.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class SubscribeConfirmDialog_ViewBinding implements Unbinder {
  private SubscribeConfirmDialog target;

  @UiThread
  public SubscribeConfirmDialog_ViewBinding(SubscribeConfirmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeConfirmDialog_ViewBinding(SubscribeConfirmDialog target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so the layout must contain
    // all three ids.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDRd, "field 'titleText'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dBuQ, "field 'messageText'", TextView.class);
    target.confirmLayout = Utils.findRequiredViewAsType(source, R.id.ddAt, "", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeConfirmDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.messageText = null;
    target.confirmLayout = null;
  }
}
