/*
 * Binds an InfoActivity2 to its layout by storing the required text view in tvInfoText and routing
 * clicks on view dAZe to onBackClick; unbind clears both and throws if called a second time.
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

public class InfoActivity2_ViewBinding implements Unbinder {
  private InfoActivity2 target;

  private View backView;

  @UiThread
  public InfoActivity2_ViewBinding(InfoActivity2 target) {
    // Uses the decor view as the search root, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoActivity2_ViewBinding(final InfoActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvInfoText = Utils.findRequiredViewAsType(source, R.id.deDG, "field 'tvInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dAZe, "method 'onBackClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoActivity2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvInfoText = null;

    // The listener captures the activity, so removing it stops a later tap from calling
    // onBackClick.
    backView.setOnClickListener(null);
    backView = null;
  }
}
