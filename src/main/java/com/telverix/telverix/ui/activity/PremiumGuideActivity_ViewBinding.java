/*
 * Binds a PremiumGuideActivity to its layout: six required views go into the activity's fields,
 * and clicks on the get-premium view, the back view dAZe and view daKe all go to onActionClick,
 * which tells them apart by id. unbind clears the fields and the three listeners, and throws if
 * the binding was already cleared.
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

public class PremiumGuideActivity_ViewBinding implements Unbinder {
  private PremiumGuideActivity target;

  private View backView;

  private View getPremiumView;

  private View altPremiumView;

  @UiThread
  public PremiumGuideActivity_ViewBinding(PremiumGuideActivity target) {
    // Uses the decor view as search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumGuideActivity_ViewBinding(final PremiumGuideActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
    // Fetched once and cast, so the same instance is both btnGetPremium and a click source kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.ddlH, "field 'btnGetPremium' and method 'onActionClick'");
    target.btnGetPremium = Utils.castView(view, R.id.ddlH, "field 'btnGetPremium'", TextView.class);
    this.getPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.ddoM, "field 'tvDescription'", TextView.class);
    target.agreementText = Utils.findRequiredViewAsType(source, R.id.dDou, "", TextView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.dcno, "", TextView.class);
    target.bannerImage = Utils.findRequiredViewAsType(source, R.id.dAbr, "", ImageView.class);
    // The back and daKe views have no activity field; they are kept here only so their listeners
    // can be removed.
    view = Utils.findRequiredView(source, R.id.dAZe, "");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daKe, "");
    this.altPremiumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumGuideActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleView = null;
    target.btnGetPremium = null;
    target.tvDescription = null;
    target.agreementText = null;
    target.tipText = null;
    target.bannerImage = null;

    // Each listener holds the activity, so all three are detached before the references are
    // dropped.
    getPremiumView.setOnClickListener(null);
    getPremiumView = null;
    backView.setOnClickListener(null);
    backView = null;
    altPremiumView.setOnClickListener(null);
    altPremiumView = null;
  }
}
