/*
 * Connects TermsDialog to its layout: it looks up the four views stored as fields and attaches
 * debounced click listeners that call onCancelClick, onCloseClick and onAcceptClick. The
 * single-argument constructor binds against the dialog window's decor view. unbind clears the
 * fields, detaches the listeners and throws if called a second time.
 */
package com.telverix.telverix.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class TermsDialog_ViewBinding implements Unbinder {
  private TermsDialog target;

  private View cancelView;

  private View closeView;

  private View acceptView;

  @UiThread
  public TermsDialog_ViewBinding(TermsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsDialog_ViewBinding(final TermsDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a mismatched view type makes these lookups throw IllegalStateException.
    target.messageText = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.ddQD, "field 'titleText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.dbaN, "", TextView.class);
    target.dontShowAgainBox = Utils.findRequiredViewAsType(source, R.id.dbTb, "field 'dontShowAgainBox'", CheckBox.class);
    // The three button views have no fields; they are found only to attach handlers and kept so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.dcdH, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dAul, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
    // ddJW is the accept button; its handler saves acceptance before dismissing.
    view = Utils.findRequiredView(source, R.id.ddJW, "");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAcceptClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsDialog target = this.target;
    // target is nulled before anything is cleared, so a repeated unbind fails here and never
    // reaches the already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.titleText = null;
    target.subtitleText = null;
    target.dontShowAgainBox = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
  }
}
