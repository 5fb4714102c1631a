/*
 * Binds a CastPlayerActivity to its layout: the constructor looks up each view by id, stores it in
 * the matching activity field and attaches click handling to the price and back views, both of
 * which call onViewClicked. Every lookup is required, so a missing id or a view of another type
 * makes construction fail with an exception instead of leaving a null field. unbind undoes this by
 * clearing the fields and both listeners, and it may run only once per binding.
 */
package com.telverix.telverix.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;
import com.telverix.telverix.ui.widget.IconView;

public class CastPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CastPlayerActivity target;

  /**
   * Kept only so unbind can detach its click listener; the back view has no field in the activity.
   */
  private View backView;

  /**
   * Same view as tvPrice, held here because unbind clears the activity's field before it removes
   * the listener.
   */
  private View priceView;

  @UiThread
  public CastPlayerActivity_ViewBinding(CastPlayerActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastPlayerActivity_ViewBinding(final CastPlayerActivity target, View source) {
    this.target = target;

    View view;
    // The text argument only feeds the failure message raised when the id is absent or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
    target.tvMediaTitle = Utils.findRequiredViewAsType(source, R.id.dckn, "", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.dBqi, "field 'tvTotal'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.dBLv, "field 'tvPosition'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.daHD, "field 'progressBar'", SeekBar.class);
    target.volumeUpBtn = Utils.findRequiredViewAsType(source, R.id.dagG, "field 'volumeUpBtn'", IconView.class);
    target.volumeDownBtn = Utils.findRequiredViewAsType(source, R.id.dBIf, "", IconView.class);
    target.btnBackward = Utils.findRequiredViewAsType(source, R.id.daBh, "", IconView.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.daKe, "field 'btnPlayPause'", IconView.class);
    target.btnForward = Utils.findRequiredViewAsType(source, R.id.dAPV, "", IconView.class);
    target.btnStop = Utils.findRequiredViewAsType(source, R.id.daPt, "field 'btnStop'", IconView.class);
    target.layoutControls = Utils.findRequiredViewAsType(source, R.id.dcDx, "", LinearLayout.class);
    // Looked up once as a plain View and then cast, so the same instance is both the tvPrice field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.deAY, "field 'tvPrice' and method 'onViewClicked'");
    target.tvPrice = Utils.castView(view, R.id.deAY, "", TextView.class);
    this.priceView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the single handler can tell the price view from the
        // back view by its id.
        target.onViewClicked(p0);
      }
    });
    target.priceInfoA = Utils.findRequiredViewAsType(source, R.id.daYW, "field 'priceInfoA'", LinearLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.daRV, "", LinearLayout.class);
    target.tvMeId = Utils.findRequiredViewAsType(source, R.id.dDmS, "", TextView.class);
    target.tvMeIdC = Utils.findRequiredViewAsType(source, R.id.dDJi, "", TextView.class);
    target.tvLabelA = Utils.findRequiredViewAsType(source, R.id.dDMH, "", TextView.class);
    target.tvLabelB = Utils.findRequiredViewAsType(source, R.id.ddvu, "field 'tvLabelB'", TextView.class);
    target.tvViewC = Utils.findRequiredViewAsType(source, R.id.dDnD, "", TextView.class);
    target.tvPriceB = Utils.findRequiredViewAsType(source, R.id.dDYC, "", TextView.class);
    target.tvPriceC = Utils.findRequiredViewAsType(source, R.id.dDND, "field 'tvPriceC'", TextView.class);
    target.tvPriceA = Utils.findRequiredViewAsType(source, R.id.dAaS, "", TextView.class);
    target.tvViewB = Utils.findRequiredViewAsType(source, R.id.dDNt, "field 'tvViewB'", TextView.class);
    target.tvViewA = Utils.findRequiredViewAsType(source, R.id.dDwZ, "field 'tvViewA'", TextView.class);
    target.promotionLayoutB = Utils.findRequiredViewAsType(source, R.id.dAnW, "field 'promotionLayoutB'", RelativeLayout.class);
    target.promotionLayoutA = Utils.findRequiredViewAsType(source, R.id.daaa, "field 'promotionLayoutA'", RelativeLayout.class);
    target.tvWarnTextA = Utils.findRequiredViewAsType(source, R.id.dBlH, "", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.dDZB, "field 'tvDescription'", TextView.class);
    target.tvWarnText = Utils.findRequiredViewAsType(source, R.id.ddLm, "", TextView.class);
    target.tvDescriptionA = Utils.findRequiredViewAsType(source, R.id.dBDS, "field 'tvDescriptionA'", TextView.class);
    target.powerLayout = Utils.findRequiredViewAsType(source, R.id.ddrO, "", LinearLayout.class);
    target.priceInfoB = Utils.findRequiredViewAsType(source, R.id.dCED, "field 'priceInfoB'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dAZe, "");
    this.backView = view;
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
    CastPlayerActivity target = this.target;
    // A second call finds the target already null and throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling each field releases the views, so code in the activity that still reads them after
    // unbind gets null.
    target.tvTitle = null;
    target.tvMediaTitle = null;
    target.tvTotal = null;
    target.tvPosition = null;
    target.progressBar = null;
    target.volumeUpBtn = null;
    target.volumeDownBtn = null;
    target.btnBackward = null;
    target.btnPlayPause = null;
    target.btnForward = null;
    target.btnStop = null;
    target.layoutControls = null;
    target.tvPrice = null;
    target.priceInfoA = null;
    target.playerLayout = null;
    target.tvMeId = null;
    target.tvMeIdC = null;
    target.tvLabelA = null;
    target.tvLabelB = null;
    target.tvViewC = null;
    target.tvPriceB = null;
    target.tvPriceC = null;
    target.tvPriceA = null;
    target.tvViewB = null;
    target.tvViewA = null;
    target.promotionLayoutB = null;
    target.promotionLayoutA = null;
    target.tvWarnTextA = null;
    target.tvDescription = null;
    target.tvWarnText = null;
    target.tvDescriptionA = null;
    target.powerLayout = null;
    target.priceInfoB = null;

    // The anonymous listeners hold the activity; detaching them keeps a tap after unbind from
    // reaching it.
    priceView.setOnClickListener(null);
    priceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
