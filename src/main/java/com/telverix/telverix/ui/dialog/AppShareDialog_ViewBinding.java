/*
 * Connects AppShareDialog to its layout: it finds each required view, stores it in the dialog's
 * package-private fields, and routes clicks on three views to the dialog's handlers. The
 * one-argument constructor searches the dialog window's decor view, so the content must already be
 * inflated before binding. unbind reverses this, clearing fields and listeners, and can succeed
 * only once.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.IconView;

public class AppShareDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private AppShareDialog target;

  /**
   * The click views are kept only so unbind can remove their listeners.
   */
  private View optionOneView;

  private View sendView;

  private View optionTwoView;

  @UiThread
  public AppShareDialog_ViewBinding(AppShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppShareDialog_ViewBinding(final AppShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, so the layout must contain all of these.
    target.primaryIcon = Utils.findRequiredViewAsType(source, R.id.dBqS, "", IconView.class);
    target.secondaryIcon = Utils.findRequiredViewAsType(source, R.id.dAVj, "", IconView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.dDQV, "", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dDqK, "field 'subtitleText'", TextView.class);
    // One lookup of dCvF serves both as the deviceLayout field and as the trigger for
    // onOptionOneClick.
    view = Utils.findRequiredView(source, R.id.dCvF, "field 'deviceLayout' and method 'onOptionOneClick'");
    target.deviceLayout = Utils.castView(view, R.id.dCvF, "", LinearLayout.class);
    optionOneView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionOneClick();
      }
    });
    // detailText doubles as the send button: tapping the detail line calls onSendClick.
    view = Utils.findRequiredView(source, R.id.dCye, "");
    target.detailText = Utils.castView(view, R.id.dCye, "", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClick();
      }
    });
    target.optionOneIcon = Utils.findRequiredViewAsType(source, R.id.dbsX, "", IconView.class);
    target.optionTwoIcon = Utils.findRequiredViewAsType(source, R.id.dbtl, "", IconView.class);
    // dCTr has no field; it is looked up only to attach onOptionTwoClick.
    view = Utils.findRequiredView(source, R.id.dCTr, "method 'onOptionTwoClick'");
    optionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOptionTwoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryIcon = null;
    target.secondaryIcon = null;
    target.descriptionText = null;
    target.nameText = null;
    target.subtitleText = null;
    target.deviceLayout = null;
    target.detailText = null;
    target.optionOneIcon = null;
    target.optionTwoIcon = null;

    // Removing listeners stops the views from holding references to the dialog after unbind.
    optionOneView.setOnClickListener(null);
    optionOneView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    optionTwoView.setOnClickListener(null);
    optionTwoView = null;
  }
}
