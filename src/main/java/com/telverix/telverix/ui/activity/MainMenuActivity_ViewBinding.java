/*
 * Binds MainMenuActivity's three label fields and sets a click listener on its three clickable
 * views, then undoes both in unbind. The one-argument constructor searches the window's decor
 * view, so the activity's content view must already be set. Each listener is a Butter Knife
 * DebouncingOnClickListener, which suppresses rapid repeat clicks before forwarding one to the
 * activity.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

public class MainMenuActivity_ViewBinding implements Unbinder {
  private MainMenuActivity target;

  /**
   * These click views are kept only so that unbind can detach their listeners.
   */
  private View backView;

  private View profileView;

  private View infoView;

  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuActivity_ViewBinding(final MainMenuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the string
    // argument only goes into that error message.
    target.firstLabel = Utils.findRequiredViewAsType(source, R.id.dbTs, "", TextView.class);
    target.secondLabel = Utils.findRequiredViewAsType(source, R.id.dAHl, "field 'secondLabel'", TextView.class);
    target.thirdLabel = Utils.findRequiredViewAsType(source, R.id.dAhB, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dAZe, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, and onMenuClick tells the views apart by id.
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCpc, "");
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAFI, "");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMenuClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuActivity target = this.target;
    // A second unbind fails here because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLabel = null;
    target.secondLabel = null;
    target.thirdLabel = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped; otherwise the views would keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    profileView.setOnClickListener(null);
    profileView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
