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
  private CastPlayerActivity target;

  private View backView;

  private View priceView;

  @UiThread
  public CastPlayerActivity_ViewBinding(CastPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CastPlayerActivity_ViewBinding(final CastPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.tvDeviceName = Utils.f(source, R.id.dCxI, "", TextView.class);
    target.tvTitle = Utils.f(source, R.id.dckn, "", TextView.class);
    target.tvTimeCurrent = Utils.f(source, R.id.dBqi, "field 'fbiin'", TextView.class);
    target.tvTimeTotal = Utils.f(source, R.id.dBLv, "field 'fboog'", TextView.class);
    target.progressBar = Utils.f(source, R.id.daHD, "field 'fa59r'", SeekBar.class);
    target.iv_sound_jia = Utils.f(source, R.id.dagG, "field 'iv_sound_jia'", IconView.class);
    target.btnVolumeDown = Utils.f(source, R.id.dBIf, "", IconView.class);
    target.btnRewind = Utils.f(source, R.id.daBh, "", IconView.class);
    target.btnPlay = Utils.f(source, R.id.daKe, "field 'faurh'", IconView.class);
    target.btnForward = Utils.f(source, R.id.dAPV, "", IconView.class);
    target.btnStop = Utils.f(source, R.id.daPt, "field 'fbiri'", IconView.class);
    target.layoutControls = Utils.f(source, R.id.dcDx, "", LinearLayout.class);
    view = Utils.e(source, R.id.deAY, "field 'fb1kb' and method 'fbbhj'");
    target.tvPrice = Utils.c(view, R.id.deAY, "", TextView.class);
    this.priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutPriceInfo = Utils.f(source, R.id.daYW, "field 'fa5s8'", LinearLayout.class);
    target.layoutFooter = Utils.f(source, R.id.daRV, "", LinearLayout.class);
    target.tvUserInfo = Utils.f(source, R.id.dDmS, "", TextView.class);
    target.tvAccountValue = Utils.f(source, R.id.dDJi, "", TextView.class);
    target.tvMemberTypeA = Utils.f(source, R.id.dDMH, "", TextView.class);
    target.tvMemberTypeB = Utils.f(source, R.id.ddvu, "field 'fbobl'", TextView.class);
    target.tvValidityA = Utils.f(source, R.id.dDnD, "", TextView.class);
    target.tvMonthlyLabelB = Utils.f(source, R.id.dDYC, "", TextView.class);
    target.tvValidityB = Utils.f(source, R.id.dDND, "field 'fbosh'", TextView.class);
    target.tvPriceLabel = Utils.f(source, R.id.dAaS, "", TextView.class);
    target.tvPriceValue = Utils.f(source, R.id.dDNt, "field 'fboug'", TextView.class);
    target.tvPriceCurrency = Utils.f(source, R.id.dDwZ, "field 'faxig'", TextView.class);
    target.layoutPromoB = Utils.f(source, R.id.dAnW, "field 'fa89l'", RelativeLayout.class);
    target.layoutPromoA = Utils.f(source, R.id.daaa, "field 'fa5g4'", RelativeLayout.class);
    target.tvMovieTitleLabel = Utils.f(source, R.id.dBlH, "", TextView.class);
    target.tvPointsHint = Utils.f(source, R.id.dDZB, "field 'fb43q'", TextView.class);
    target.tvStatusLabel = Utils.f(source, R.id.ddLm, "", TextView.class);
    target.tvDeviceLabel = Utils.f(source, R.id.dBDS, "field 'fazio'", TextView.class);
    target.layoutPlayer = Utils.f(source, R.id.ddrO, "", LinearLayout.class);
    target.layoutBuyPanel = Utils.f(source, R.id.dCED, "field 'fb13u'", LinearLayout.class);
    view = Utils.e(source, R.id.dAZe, "");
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
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvDeviceName = null;
    target.tvTitle = null;
    target.tvTimeCurrent = null;
    target.tvTimeTotal = null;
    target.progressBar = null;
    target.iv_sound_jia = null;
    target.btnVolumeDown = null;
    target.btnRewind = null;
    target.btnPlay = null;
    target.btnForward = null;
    target.btnStop = null;
    target.layoutControls = null;
    target.tvPrice = null;
    target.layoutPriceInfo = null;
    target.layoutFooter = null;
    target.tvUserInfo = null;
    target.tvAccountValue = null;
    target.tvMemberTypeA = null;
    target.tvMemberTypeB = null;
    target.tvValidityA = null;
    target.tvMonthlyLabelB = null;
    target.tvValidityB = null;
    target.tvPriceLabel = null;
    target.tvPriceValue = null;
    target.tvPriceCurrency = null;
    target.layoutPromoB = null;
    target.layoutPromoA = null;
    target.tvMovieTitleLabel = null;
    target.tvPointsHint = null;
    target.tvStatusLabel = null;
    target.tvDeviceLabel = null;
    target.layoutPlayer = null;
    target.layoutBuyPanel = null;

    priceView.setOnClickListener(null);
    priceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
