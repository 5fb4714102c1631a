/*
 * Butter Knife binder for CastFragment. The constructor finds sixteen views in the fragment's root
 * and stores them in its fields, and attaches debounced click listeners to nine views. Two of the
 * clickable views, the source label and the cast button label, are also stored as fields. This
 * binder keeps each clickable view so that unbind, after nulling the fragment's fields, can detach
 * its listener; a second unbind throws.
 */
package com.telverix.telverix.ui.fragment;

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

/**
 * Binder for CastFragment: its views and the cast option clicks, which all call onCastOptionClick(v).
 */
public class CastFragment_ViewBinding implements Unbinder {
  private CastFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewdAGA;

  private View viewdaPu;

  private View viewdBOT;

  private View viewdckb;

  private View viewdbFL;

  private View viewdDsI;

  private View viewdDEO;

  private View viewdCzz;

  private View viewdDzW;

  @UiThread
  public CastFragment_ViewBinding(final CastFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout must hold every id used here.
    target.mediaRouteButton = Utils.findRequiredViewAsType(source, R.id.daQy, "field 'mediaRouteButton'", MediaRouteButton.class);
    target.castRootLayout = Utils.findRequiredViewAsType(source, R.id.dAru, "field 'castRootLayout'", RelativeLayout.class);
    target.connStatusText = Utils.findRequiredViewAsType(source, R.id.ddWZ, "field 'connStatusText'", TextView.class);
    target.connIcon = Utils.findRequiredViewAsType(source, R.id.dAmH, "field 'connIcon'", IconView.class);
    target.pageTitleText = Utils.findRequiredViewAsType(source, R.id.dBgm, "field 'pageTitleText'", TextView.class);
    target.castIcon = Utils.findRequiredViewAsType(source, R.id.dBYW, "field 'castIcon'", IconView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.dCnE, "field 'descriptionText'", TextView.class);
    target.optionLabel = Utils.findRequiredViewAsType(source, R.id.dDVi, "field 'optionLabel'", TextView.class);
    target.hintLabel = Utils.findRequiredViewAsType(source, R.id.dAPF, "field 'hintLabel'", TextView.class);
    target.subtitleLabel = Utils.findRequiredViewAsType(source, R.id.ddmf, "field 'subtitleLabel'", TextView.class);
    target.emptyHintText = Utils.findRequiredViewAsType(source, R.id.deDV, "field 'emptyHintText'", TextView.class);
    target.connectedLayout = Utils.findRequiredViewAsType(source, R.id.dDJy, "field 'connectedLayout'", RelativeLayout.class);
    target.appNameText = Utils.findRequiredViewAsType(source, R.id.deDG, "field 'appNameText'", TextView.class);
    target.urlInput = Utils.findRequiredViewAsType(source, R.id.dbVc, "field 'urlInput'", EditText.class);
    // The local view is reused for each clickable id, and its value is stored in a field before
    // the next lookup.
    view = Utils.findRequiredView(source, R.id.dAGA, "method 'onCastOptionClick'");
    viewdAGA = view;
    // Butter Knife's debouncing listener shares one enabled flag among all its instances and turns
    // it back on in the next main-loop pass, so taps on two of these views within one pass produce
    // a single onCastOptionClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daPu, "method 'onCastOptionClick'");
    viewdaPu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBOT, "method 'onCastOptionClick'");
    viewdBOT = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dckb, "method 'onCastOptionClick'");
    viewdckb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbFL, "method 'onCastOptionClick'");
    viewdbFL = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDsI, "method 'onCastOptionClick'");
    viewdDsI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDEO, "method 'onCastOptionClick'");
    viewdDEO = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    // This id is both a click target and a field: findRequiredView returns a plain View, and
    // castView checks it is a TextView before storing it.
    view = Utils.findRequiredView(source, R.id.dCzz, "field 'sourceLabel' and method 'onCastOptionClick'");
    target.sourceLabel = Utils.castView(view, R.id.dCzz, "field 'sourceLabel'", TextView.class);
    viewdCzz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDzW, "field 'castButtonLabel' and method 'onCastOptionClick'");
    // The same two-step lookup as above, for castButtonLabel.
    target.castButtonLabel = Utils.castView(view, R.id.dDzW, "field 'castButtonLabel'", TextView.class);
    viewdDzW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCastOptionClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CastFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeat unbind fails at the check above instead of running
    // twice.
    this.target = null;

    // All sixteen fields are nulled, so the fragment holds no views from this binding afterwards.
    target.mediaRouteButton = null;
    target.castRootLayout = null;
    target.connStatusText = null;
    target.connIcon = null;
    target.pageTitleText = null;
    target.castIcon = null;
    target.descriptionText = null;
    target.sourceLabel = null;
    target.optionLabel = null;
    target.hintLabel = null;
    target.subtitleLabel = null;
    target.emptyHintText = null;
    target.connectedLayout = null;
    target.castButtonLabel = null;
    target.appNameText = null;
    target.urlInput = null;

    // Each anonymous listener holds the fragment, so removing it stops later clicks on these views
    // from reaching the fragment.
    viewdAGA.setOnClickListener(null);
    viewdAGA = null;
    viewdaPu.setOnClickListener(null);
    viewdaPu = null;
    viewdBOT.setOnClickListener(null);
    viewdBOT = null;
    viewdckb.setOnClickListener(null);
    viewdckb = null;
    viewdbFL.setOnClickListener(null);
    viewdbFL = null;
    viewdDsI.setOnClickListener(null);
    viewdDsI = null;
    viewdDEO.setOnClickListener(null);
    viewdDEO = null;
    viewdCzz.setOnClickListener(null);
    viewdCzz = null;
    viewdDzW.setOnClickListener(null);
    viewdDzW = null;
  }
}
