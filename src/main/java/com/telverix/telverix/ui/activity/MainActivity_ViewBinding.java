/*
 * Connects a MainActivity layout to the activity. Eleven fields are filled with views found by id
 * under a root, and three more views, which get no field, have their clicks sent to
 * onBottomTabClick. Each lookup is required, so a missing id or a view of another class stops
 * construction with an error naming the field or method. unbind nulls the activity's fields and
 * removes the three listeners, and may be called only once.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.CustomViewPager;
import com.telverix.telverix.ui.widget.IconView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only for unbind. The tab views are not assigned to any activity field, so this binding
   * holds the only reference needed to clear their listeners; viewTab2 and viewTab3 work the same
   * way.
   */
  private View viewTab1;

  private View viewTab2;

  private View viewTab3;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the search root to the window's decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dchp, "field 'viewPager'", CustomViewPager.class);
    target.homeTabIcon = Utils.findRequiredViewAsType(source, R.id.dbds, "field 'homeTabIcon'", IconView.class);
    target.homeTabText = Utils.findRequiredViewAsType(source, R.id.dByM, "field 'homeTabText'", TextView.class);
    target.popularTabIcon = Utils.findRequiredViewAsType(source, R.id.ddon, "field 'popularTabIcon'", IconView.class);
    target.popularTabText = Utils.findRequiredViewAsType(source, R.id.dByg, "field 'popularTabText'", TextView.class);
    target.remoteTabIcon = Utils.findRequiredViewAsType(source, R.id.dbDP, "field 'remoteTabIcon'", IconView.class);
    target.remoteTabText = Utils.findRequiredViewAsType(source, R.id.dBXx, "field 'remoteTabText'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.daEM, "field 'loadingProgressBar'", ProgressBar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.dBQB, "field 'loadingLayout'", RelativeLayout.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dchk, "field 'tipText'", TextView.class);
    // Looked up without a type cast because the target field takes any View.
    target.newBadgeView = Utils.findRequiredView(source, R.id.ddMw, "field 'newBadgeView'");
    // All three tab views share onBottomTabClick, which has to tell the tabs apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.dDLj, "method 'onBottomTabClick'");
    viewTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDLV, "method 'onBottomTabClick'");
    viewTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDKZ, "method 'onBottomTabClick'");
    viewTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomTabClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is the only record that binding happened, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.homeTabIcon = null;
    target.homeTabText = null;
    target.popularTabIcon = null;
    target.popularTabText = null;
    target.remoteTabIcon = null;
    target.remoteTabText = null;
    target.loadingProgressBar = null;
    target.loadingLayout = null;
    target.tipText = null;
    target.newBadgeView = null;

    viewTab1.setOnClickListener(null);
    viewTab1 = null;
    viewTab2.setOnClickListener(null);
    viewTab2 = null;
    viewTab3.setOnClickListener(null);
    viewTab3 = null;
  }
}
