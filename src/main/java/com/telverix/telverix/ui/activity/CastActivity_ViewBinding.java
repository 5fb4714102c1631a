/*
 * Binds the views of a CastActivity layout to the activity's fields and routes taps on four of
 * them to the activity's onViewClicked handler, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under the given root. Each lookup is required, so a missing
 * view or one of the wrong class stops construction with an error that names the field. The four
 * clickable views are also kept in this binding's own fields so unbind can detach their listeners
 * after the activity's references are nulled. unbind may run only once, because target doubles as
 * the flag that bindings are live.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.IconView;

public class CastActivity_ViewBinding implements Unbinder {
  private CastActivity target;

  /**
   * Held only so unbind can remove the listener from the same view; viewAddButton,
   * viewCastStateIcon and viewSubtitle serve the same purpose for their views.
   */
  private View viewSecondaryIcon;

  private View viewAddButton;

  private View viewCastStateIcon;

  private View viewSubtitle;

  @UiThread
  public CastActivity_ViewBinding(CastActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window; the layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastActivity_ViewBinding(final CastActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dAZe, "field 'secondaryIcon' and method 'onViewClicked'");
    target.secondaryIcon = Utils.castView(view, R.id.dAZe, "field 'secondaryIcon'", IconView.class);
    viewSecondaryIcon = view;
    // All four clickable views send their taps to the same onViewClicked, which must tell them
    // apart by the id of the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddiI, "field 'addButton' and method 'onViewClicked'");
    target.addButton = Utils.castView(view, R.id.ddiI, "field 'addButton'", IconView.class);
    viewAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCtd, "field 'castStateIcon' and method 'onViewClicked'");
    target.castStateIcon = Utils.castView(view, R.id.dCtd, "field 'castStateIcon'", IconView.class);
    viewCastStateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dBMO, "field 'titleView'", TextView.class);
    target.channelList = Utils.findRequiredViewAsType(source, R.id.dbQA, "field 'channelList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.dapr, "field 'emptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dCbQ, "field 'subtitleView' and method 'onViewClicked'");
    target.subtitleView = Utils.castView(view, R.id.dCbQ, "field 'subtitleView'", TextView.class);
    viewSubtitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.castButton = Utils.findRequiredViewAsType(source, R.id.daQy, "field 'castButton'", MediaRouteButton.class);
    target.connectedLayout = Utils.findRequiredViewAsType(source, R.id.dDJy, "field 'connectedLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CastActivity target = this.target;
    // A second unbind throws instead of passing silently, since target was nulled by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondaryIcon = null;
    target.addButton = null;
    target.castStateIcon = null;
    target.titleView = null;
    target.channelList = null;
    target.emptyLayout = null;
    target.subtitleView = null;
    target.castButton = null;
    target.connectedLayout = null;

    // The listeners are detached so the views no longer hold inner listener objects that reference
    // the activity.
    viewSecondaryIcon.setOnClickListener(null);
    viewSecondaryIcon = null;
    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewCastStateIcon.setOnClickListener(null);
    viewCastStateIcon = null;
    viewSubtitle.setOnClickListener(null);
    viewSubtitle = null;
  }
}
