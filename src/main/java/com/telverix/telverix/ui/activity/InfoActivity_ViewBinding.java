/*
 * Binds InfoActivity's view fields to views in a layout and routes clicks on the link text and the
 * back control to onViewClicked. The constructor must run after the layout is set, and unbind
 * reverses every assignment and listener once.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  private View linkTextView;

  private View backView;

  @UiThread
  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type.
    target.footerText = Utils.findRequiredViewAsType(source, R.id.deDG, "field 'footerText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.dDZi, "", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.dcAf, "", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dcNI, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dAWR, "field 'linkText' and method 'onViewClicked'");
    target.linkText = Utils.castView(view, R.id.dAWR, "field 'linkText'", TextView.class);
    linkTextView = view;
    // The debouncing listener drops clicks that arrive right after a previous one, so rapid taps
    // do not open several feedback dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconView = Utils.findRequiredViewAsType(source, R.id.dBPG, "", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dAZe, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footerText = null;
    target.titleText = null;
    target.headerText = null;
    target.descriptionText = null;
    target.linkText = null;
    target.iconView = null;

    // The listeners are detached so the views stop holding the activity through the captured
    // target.
    linkTextView.setOnClickListener(null);
    linkTextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
