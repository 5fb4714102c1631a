/*
 * Connects AutoDismissDialog's two TextView fields to views in its layout by id, and clears them
 * again on unbind().
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

/**
 * Binds only the two text views; unbind() may run only once.
 */
public class AutoDismissDialog_ViewBinding implements Unbinder {
  private AutoDismissDialog target;

  @UiThread
  public AutoDismissDialog_ViewBinding(AutoDismissDialog target) {
    // Searches the dialog's decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoDismissDialog_ViewBinding(AutoDismissDialog target, View source) {
    this.target = target;

    target.messageView = Utils.findRequiredViewAsType(source, R.id.ddFG, "field 'messageView'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dCJq, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoDismissDialog target = this.target;
    // Nulling target first makes a second unbind() fail here rather than clear the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;
    target.titleView = null;
  }
}
