/*
 * Attaches DisconnectDialog's four TextView fields by id and routes clicks on two of them,
 * messageText and closeText, to onDisconnectClicked and onCancelClicked; unbind() reverses both
 * steps.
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

/**
 * Holds the dialog's views and the two click listeners until unbind() clears them; unbind() may run only
 * once per instance.
 */
public class DisconnectDialog_ViewBinding implements Unbinder {
  private DisconnectDialog target;

  private View disconnectView;

  private View closeView;

  @UiThread
  public DisconnectDialog_ViewBinding(DisconnectDialog target) {
    // Uses the dialog's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisconnectDialog_ViewBinding(final DisconnectDialog target, View source) {
    this.target = target;

    View view;
    target.deviceNameText = Utils.findRequiredViewAsType(source, R.id.ddpi, "field 'deviceNameText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.deCX, "field 'titleText'", TextView.class);
    // The same view becomes disconnectButton and gets the click listener; it is kept in
    // disconnectView so unbind() can detach that listener.
    view = Utils.findRequiredView(source, R.id.dbeB, "field 'messageText' and method 'onDisconnectClicked'");
    target.messageText = Utils.castView(view, R.id.dbeB, "field 'messageText'", TextView.class);
    disconnectView = view;
    // The debouncing wrapper ignores a repeat click until the earlier one has been handled and the
    // main thread has moved on, so a fast double tap runs onDisconnectClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisconnectClicked();
      }
    });
    // closeText follows the same pattern: it is cast to TextView, kept in closeView and wired to
    // onCancelClicked.
    view = Utils.findRequiredView(source, R.id.dbks, "field 'closeText' and method 'onCancelClicked'");
    target.closeText = Utils.castView(view, R.id.dbks, "field 'closeText'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisconnectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameText = null;
    target.titleText = null;
    target.messageText = null;
    // Fields are cleared before listeners are detached; both views are non-null here because the
    // constructor always sets them.
    target.closeText = null;

    disconnectView.setOnClickListener(null);
    disconnectView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
