/*
 * Binds the single message field of a UserProfileActivity and sends taps on the close view to
 * onCloseClicked, which takes no argument, so the clicked view is not passed on. unbind nulls the
 * field, removes the close listener, and throws if the bindings were already cleared.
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

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  /**
   * The close view has no activity field, so this is the only reference through which unbind can
   * detach its listener.
   */
  private View viewClose;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Searches from the window's decor view, so the whole window is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    target.messageView = Utils.findRequiredViewAsType(source, R.id.deDG, "field 'messageView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dAZe, "method 'onCloseClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageView = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
