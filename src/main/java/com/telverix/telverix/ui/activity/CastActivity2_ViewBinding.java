/*
 * Binds CastActivity2's fields to views by id and sends clicks on the cast button, back view and
 * submit view to onButtonClick. unbind undoes all of it.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.IconView;

public class CastActivity2_ViewBinding implements Unbinder {
  private CastActivity2 target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View castButtonView;

  private View backView;

  private View submitView;

  @UiThread
  public CastActivity2_ViewBinding(CastActivity2 target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastActivity2_ViewBinding(final CastActivity2 target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or has the wrong view type, so a layout
    // change fails at bind time rather than later.
    target.icon = Utils.findRequiredViewAsType(source, R.id.ddiI, "", IconView.class);
    view = Utils.findRequiredView(source, R.id.dCtd, "");
    target.castButton = Utils.castView(view, R.id.dCtd, "", IconView.class);
    castButtonView = view;
    // Debouncing listeners drop rapid repeat clicks, so a double tap does not send the same
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.dBMO, "", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.dcSH, "", TextView.class);
    target.routeButton = Utils.findRequiredViewAsType(source, R.id.daQy, "", MediaRouteButton.class);
    target.connectedLayout = Utils.findRequiredViewAsType(source, R.id.dDJy, "", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.daDJ, "", EditText.class);
    view = Utils.findRequiredView(source, R.id.dAZe, "");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCQJ, "");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastActivity2 target = this.target;
    // target is cleared before the views are, so a second call throws at this check.
    if (target == null) throw new IllegalStateException("");
    this.target = null;

    // Nulls the activity's view fields so that they no longer point at the layout.
    target.icon = null;
    target.castButton = null;
    target.text = null;
    target.hintText = null;
    target.routeButton = null;
    target.connectedLayout = null;
    target.editText = null;

    // Removes each click listener so the views no longer reach the activity.
    castButtonView.setOnClickListener(null);
    castButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
