/*
 * Links SubscriptionFragment's view fields to the views of its inflated layout, and sends taps on
 * fifteen of those views to the fragment's single onButtonClick handler. The constructor looks up
 * each view by resource ID under the given source view. Where the field needs a concrete widget
 * type it casts the view, then stores it on the fragment and attaches a debounced click listener
 * to the clickable ones. Views that carry listeners are also kept in this object's own fields.
 * unbind undoes that work: it nulls every fragment field the constructor set, removes the
 * listeners and drops its own references, so a second unbind call fails.
 */
package com.telverix.telverix.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telverix.telverix.R;

/**
 * Implements Butter Knife's Unbinder so the fragment can hold this object and release all of its
 * view references through one call when its view goes away.
 */
public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and set to null by unbind,
   * where null marks that the bindings were already cleared.
   */
  private SubscriptionFragment target;

  /**
   * Holds the view that received a click listener so unbind can remove it; the fragment's own
   * field for the same view is nulled separately.
   */
  private View monthCardClickView;

  private View monthlyCardClickView;

  private View weeklyCardClickView;

  private View cardFiveClickView;

  private View famWeekPriceClickView;

  private View famPlanClickView;

  private View famMonthClickView;

  private View strikeLabelClickView;

  private View famPlanLabelClickView;

  private View famPlanTitleClickView;

  private View doubleAppBadgeClickView;

  /**
   * The four bottom buttons are only click sources. No fragment field receives them, so these
   * references are the only handle unbind has for clearing their listeners.
   */
  private View bottomButton1;

  private View bottomButton2;

  private View bottomButton3;

  private View bottomButton4;

  /**
   * Must run on the UI thread, as the annotation states, because it reads and changes views. Each
   * lookup searches the tree under source. If an ID is not found, or a view has the wrong class,
   * the library throws IllegalStateException with the given description in its message. A layout
   * missing any of these views therefore fails here, not at first use.
   */
  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    // Reused for every view that needs both a fragment field and a listener, so the found view can
    // be cast into the field and then kept for the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast to TextView in one step. The fragment
    // field is assigned directly, and the string only feeds the error message.
    target.textLabelTwo = Utils.findRequiredViewAsType(source, R.id.ddUA, "", TextView.class);
    target.buyButtonText = Utils.findRequiredViewAsType(source, R.id.ddvQ, "field 'buyButtonText'", TextView.class);
    target.planStatusText = Utils.findRequiredViewAsType(source, R.id.daNl, "", TextView.class);
    target.userPlanStatusText = Utils.findRequiredViewAsType(source, R.id.ddte, "", TextView.class);
    target.labelText = Utils.findRequiredViewAsType(source, R.id.dDHU, "", TextView.class);
    target.textLabelThree = Utils.findRequiredViewAsType(source, R.id.dcHt, "field 'textLabelThree'", TextView.class);
    target.statusHeaderText = Utils.findRequiredViewAsType(source, R.id.ddKX, "", TextView.class);
    target.monthSubText = Utils.findRequiredViewAsType(source, R.id.dcci, "", TextView.class);
    target.labelTen1 = Utils.findRequiredViewAsType(source, R.id.dcIq, "", TextView.class);
    target.monthTrialText = Utils.findRequiredViewAsType(source, R.id.dAYu, "", TextView.class);
    target.trialLabelText = Utils.findRequiredViewAsType(source, R.id.dcNy, "field 'trialLabelText'", TextView.class);
    target.individualHeaderText = Utils.findRequiredViewAsType(source, R.id.dAID, "field 'individualHeaderText'", TextView.class);
    target.labelTextTwo = Utils.findRequiredViewAsType(source, R.id.ddFw, "", TextView.class);
    target.famSubText = Utils.findRequiredViewAsType(source, R.id.dAvj, "", TextView.class);
    target.monthSubLabel = Utils.findRequiredViewAsType(source, R.id.dCMg, "", TextView.class);
    target.textLabelFour = Utils.findRequiredViewAsType(source, R.id.dACp, "", TextView.class);
    target.famHeaderText = Utils.findRequiredViewAsType(source, R.id.dbdE, "", TextView.class);
    target.famDescText = Utils.findRequiredViewAsType(source, R.id.dbAB, "", TextView.class);
    target.statusTextOne = Utils.findRequiredViewAsType(source, R.id.ddXj, "field 'statusTextOne'", TextView.class);
    target.secondaryStatusText = Utils.findRequiredViewAsType(source, R.id.dAoq, "", TextView.class);
    target.ctaTextOne = Utils.findRequiredViewAsType(source, R.id.ddYO, "field 'ctaTextOne'", TextView.class);
    target.footerNoteText = Utils.findRequiredViewAsType(source, R.id.ddzi, "", TextView.class);
    target.featureSixText = Utils.findRequiredViewAsType(source, R.id.ddZI, "", TextView.class);
    target.labelSix = Utils.findRequiredViewAsType(source, R.id.dDAA, "", TextView.class);
    target.statusTextTwo = Utils.findRequiredViewAsType(source, R.id.dcNH, "", TextView.class);
    target.statusTextThree = Utils.findRequiredViewAsType(source, R.id.dBWd, "", TextView.class);
    target.labelTwelve = Utils.findRequiredViewAsType(source, R.id.dCGw, "", TextView.class);
    target.labelFive = Utils.findRequiredViewAsType(source, R.id.dByx, "", TextView.class);
    target.featureOneText = Utils.findRequiredViewAsType(source, R.id.dCKm, "", TextView.class);
    target.labelFam = Utils.findRequiredViewAsType(source, R.id.dcBa, "", TextView.class);
    target.featureEightText = Utils.findRequiredViewAsType(source, R.id.dbgl, "field 'featureEightText'", TextView.class);
    target.featureSevenText = Utils.findRequiredViewAsType(source, R.id.dcvz, "", TextView.class);
    target.featureNineText = Utils.findRequiredViewAsType(source, R.id.dbkA, "field 'featureNineText'", TextView.class);
    target.labelNine = Utils.findRequiredViewAsType(source, R.id.ddld, "", TextView.class);
    // Plain findRequiredView returns a View with no cast, so these two fields can point at a view
    // of any widget class in the layout.
    target.individualFlagSetView = Utils.findRequiredView(source, R.id.dCJx, "");
    target.individualFlagView = Utils.findRequiredView(source, R.id.dDVr, "");
    target.monthStrikeText = Utils.findRequiredViewAsType(source, R.id.ddwi, "", TextView.class);
    target.strikeMonthPrice = Utils.findRequiredViewAsType(source, R.id.dbns, "", TextView.class);
    target.strikeMonthSPrice = Utils.findRequiredViewAsType(source, R.id.dcfZ, "field 'strikeMonthSPrice'", TextView.class);
    target.strikeWeekPrice = Utils.findRequiredViewAsType(source, R.id.ddhY, "field 'strikeWeekPrice'", TextView.class);
    target.toggleBackground = Utils.findRequiredViewAsType(source, R.id.daCM, "", TextView.class);
    target.monthToggleBackground = Utils.findRequiredViewAsType(source, R.id.dAeg, "field 'monthToggleBackground'", TextView.class);
    target.labelSub = Utils.findRequiredViewAsType(source, R.id.dAsP, "", TextView.class);
    target.labelWeekTwo = Utils.findRequiredViewAsType(source, R.id.dCxK, "field 'labelWeekTwo'", TextView.class);
    target.famPlanNoteText = Utils.findRequiredViewAsType(source, R.id.dDCH, "", TextView.class);
    target.strikeYearPrice = Utils.findRequiredViewAsType(source, R.id.dczc, "", TextView.class);
    target.strikeFamPrice = Utils.findRequiredViewAsType(source, R.id.ddyK, "field 'strikeFamPrice'", TextView.class);
    target.subText = Utils.findRequiredViewAsType(source, R.id.dASJ, "", TextView.class);
    target.yearTagText = Utils.findRequiredViewAsType(source, R.id.dDiz, "field 'yearTagText'", TextView.class);
    target.labelWeek = Utils.findRequiredViewAsType(source, R.id.dDKW, "", TextView.class);
    // Clickable views take three steps. The view is looked up once, cast into the typed fragment
    // field, and the uncast reference is kept and given the listener, so the field and the
    // listener refer to the same view object.
    view = Utils.findRequiredView(source, R.id.dcij, "field 'monthCardLayout' and method 'onButtonClick'");
    // castView throws IllegalStateException if this ID resolves to something that is not a
    // RelativeLayout, and it does so before any listener is set.
    target.monthCardLayout = Utils.castView(view, R.id.dcij, "", RelativeLayout.class);
    monthCardClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has processed the
    // current one, so a fast double tap calls the handler once. The library keeps that guard
    // shared by all such listeners, so two different cards tapped in the same moment also yield a
    // single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onButtonClick with the tapped view, so
        // the fragment must tell the cards and buttons apart from the view it receives, for
        // example by its ID.
        target.onButtonClick(v);
      }
    });
    // Same three-step pattern. Each card keeps its own click-view field even though all of them
    // share one handler, because unbind needs a separate reference to detach each listener.
    view = Utils.findRequiredView(source, R.id.dbET, "field 'monthlyCardLayout' and method 'onButtonClick'");
    target.monthlyCardLayout = Utils.castView(view, R.id.dbET, "", RelativeLayout.class);
    monthlyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daWg, "field 'weeklyCardLayout' and method 'onButtonClick'");
    target.weeklyCardLayout = Utils.castView(view, R.id.daWg, "", RelativeLayout.class);
    weeklyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dazf, "field 'cardLayoutFive' and method 'onButtonClick'");
    target.cardLayoutFive = Utils.castView(view, R.id.dazf, "", RelativeLayout.class);
    cardFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbhG, "field 'famMonthCardLayout' and method 'onButtonClick'");
    target.famMonthCardLayout = Utils.castView(view, R.id.dbhG, "", RelativeLayout.class);
    // The reference for the famMonthCardLayout view is kept in famWeekPriceClickView, and unbind
    // clears the listener through that field. If either name changes, the pairing between them
    // must be kept.
    famWeekPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDKP, "field 'famMiddleCardLayout' and method 'onButtonClick'");
    target.famMiddleCardLayout = Utils.castView(view, R.id.dDKP, "field 'famMiddleCardLayout'", RelativeLayout.class);
    famPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBim, "field 'famMonthLayout' and method 'onButtonClick'");
    target.famMonthLayout = Utils.castView(view, R.id.dBim, "", RelativeLayout.class);
    famMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // These price TextViews get no listener. Only the fragment field is set here, and unbind nulls
    // it again.
    target.yearPriceText = Utils.findRequiredViewAsType(source, R.id.dBSX, "", TextView.class);
    target.famYearPriceText = Utils.findRequiredViewAsType(source, R.id.dBrW, "", TextView.class);
    target.selectedProductText = Utils.findRequiredViewAsType(source, R.id.dbrh, "", TextView.class);
    target.monthPriceText = Utils.findRequiredViewAsType(source, R.id.dBZi, "field 'monthPriceText'", TextView.class);
    target.monthSPriceText = Utils.findRequiredViewAsType(source, R.id.dbOn, "field 'monthSPriceText'", TextView.class);
    target.weekPriceText = Utils.findRequiredViewAsType(source, R.id.dBLL, "field 'weekPriceText'", TextView.class);
    target.famMonthPriceText = Utils.findRequiredViewAsType(source, R.id.dCfm, "", TextView.class);
    target.famWeekPriceText = Utils.findRequiredViewAsType(source, R.id.dAtk, "", TextView.class);
    // Unlike most TextViews here, this one is both a field and a click source. It is therefore
    // looked up with findRequiredView and cast afterwards, not bound with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.daYF, "field 'strikeLabelText' and method 'onButtonClick'");
    target.strikeLabelText = Utils.castView(view, R.id.daYF, "", TextView.class);
    strikeLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    // ImageView fields use the same typed lookup. A view of another class under these IDs makes
    // the cast fail with IllegalStateException.
    target.iconImageTwo = Utils.findRequiredViewAsType(source, R.id.dAXl, "", ImageView.class);
    target.iconImageThree = Utils.findRequiredViewAsType(source, R.id.daup, "", ImageView.class);
    target.userPlanCard = Utils.findRequiredViewAsType(source, R.id.dDDx, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.deew, "field 'famPlanLabelTwo' and method 'onButtonClick'");
    target.famPlanLabelTwo = Utils.castView(view, R.id.deew, "field 'famPlanLabelTwo'", TextView.class);
    famPlanLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dblJ, "field 'famPlanTitle' and method 'onButtonClick'");
    target.famPlanTitle = Utils.castView(view, R.id.dblJ, "", TextView.class);
    famPlanTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.bottomStripLayout = Utils.findRequiredViewAsType(source, R.id.dcLl, "", RelativeLayout.class);
    target.famBottomLayout = Utils.findRequiredViewAsType(source, R.id.daMp, "", RelativeLayout.class);
    target.bottomInfoLayout = Utils.findRequiredViewAsType(source, R.id.dBkN, "", LinearLayout.class);
    target.famScrollView = Utils.findRequiredViewAsType(source, R.id.dAui, "", HorizontalScrollView.class);
    target.selectedCheckIcon = Utils.findRequiredViewAsType(source, R.id.dAMr, "", ImageView.class);
    // The indicator views are bound as plain View, so the layout may use any widget class for
    // them; only their presence under these IDs is required.
    target.individualYearIndicator = Utils.findRequiredView(source, R.id.dDIR, "");
    target.indicatorTen = Utils.findRequiredView(source, R.id.dBwI, "");
    target.planSelectorOne = Utils.findRequiredView(source, R.id.dBsq, "");
    target.individualMonthIndicator = Utils.findRequiredView(source, R.id.dBJg, "");
    target.famYearIndicator = Utils.findRequiredView(source, R.id.daPz, "");
    target.famMonthIndicator = Utils.findRequiredView(source, R.id.dDCz, "");
    target.famWeekIndicator = Utils.findRequiredView(source, R.id.dbbU, "field 'famWeekIndicator'");
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.dDAu, "", TextView.class);
    target.planLayoutOne = Utils.findRequiredViewAsType(source, R.id.dAsJ, "", LinearLayout.class);
    target.secondPlanLayout = Utils.findRequiredViewAsType(source, R.id.ddIg, "field 'secondPlanLayout'", LinearLayout.class);
    target.loadingOverlay = Utils.findRequiredViewAsType(source, R.id.ddnZ, "", LinearLayout.class);
    target.planScrollView = Utils.findRequiredViewAsType(source, R.id.dBxX, "field 'planScrollView'", HorizontalScrollView.class);
    // Same field-plus-listener pattern with a TextView cast. The reference is kept in
    // doubleAppBadgeClickView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.dbuG, "field 'doubleAppBadge' and method 'onButtonClick'");
    target.doubleAppBadge = Utils.castView(view, R.id.dbuG, "field 'doubleAppBadge'", TextView.class);
    doubleAppBadgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    target.doubleAppBadgeText = Utils.findRequiredViewAsType(source, R.id.deFu, "", TextView.class);
    target.lAmountBadge = Utils.findRequiredViewAsType(source, R.id.dCqb, "field 'lAmountBadge'", TextView.class);
    target.leftBannerImage = Utils.findRequiredViewAsType(source, R.id.dBqS, "", ImageView.class);
    target.priceHText = Utils.findRequiredViewAsType(source, R.id.dauW, "field 'priceHText'", TextView.class);
    target.hAmountBadge = Utils.findRequiredViewAsType(source, R.id.dDmp, "", TextView.class);
    target.rightBannerImage = Utils.findRequiredViewAsType(source, R.id.dAVj, "", ImageView.class);
    target.upgradeMessageText = Utils.findRequiredViewAsType(source, R.id.dcYB, "", TextView.class);
    target.upgradeTitleText = Utils.findRequiredViewAsType(source, R.id.dCxI, "", TextView.class);
    target.upgradeButtonText = Utils.findRequiredViewAsType(source, R.id.dcIT, "field 'upgradeButtonText'", TextView.class);
    target.cancelUpgradeText = Utils.findRequiredViewAsType(source, R.id.dCFi, "", TextView.class);
    target.upgradeLayout = Utils.findRequiredViewAsType(source, R.id.dbLH, "field 'upgradeLayout'", RelativeLayout.class);
    target.featureFourText = Utils.findRequiredViewAsType(source, R.id.dbIl, "", TextView.class);
    target.labelEleven = Utils.findRequiredViewAsType(source, R.id.dbnu, "", TextView.class);
    // The cast targets the androidx CardView class, so the view under this ID must be that widget
    // or a subclass of it.
    target.subscriptionCard = Utils.findRequiredViewAsType(source, R.id.daZw, "", CardView.class);
    target.userContactText = Utils.findRequiredViewAsType(source, R.id.dcOU, "field 'userContactText'", TextView.class);
    target.accountInfoText = Utils.findRequiredViewAsType(source, R.id.deEx, "field 'accountInfoText'", TextView.class);
    target.subtitleText = Utils.findRequiredViewAsType(source, R.id.ddbw, "field 'subtitleText'", TextView.class);
    // The description names only the method, since this view gets no fragment field. If the ID is
    // missing, the exception message points at onButtonClick.
    view = Utils.findRequiredView(source, R.id.dbxZ, "method 'onButtonClick'");
    // This field is the only place the button is stored. Without this assignment, unbind would
    // have no way to detach the button's listener.
    bottomButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBqP, "method 'onButtonClick'");
    bottomButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dclS, "method 'onButtonClick'");
    bottomButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAYi, "method 'onButtonClick'");
    bottomButton4 = view;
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
    // The target is read into a local before the field is cleared, so the fragment's fields can
    // still be nulled through it below.
    SubscriptionFragment target = this.target;
    // A second call finds null and throws IllegalStateException here, instead of failing later on
    // the already-nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this object no longer refers to the fragment, and so any later call hits
    // the check above.
    this.target = null;

    // Each fragment field set in the constructor is nulled here, in the same order. A field added
    // to the constructor needs a matching line here, or the fragment keeps a reference to a view
    // of a destroyed layout.
    target.textLabelTwo = null;
    target.buyButtonText = null;
    target.planStatusText = null;
    target.userPlanStatusText = null;
    target.labelText = null;
    target.textLabelThree = null;
    target.statusHeaderText = null;
    target.monthSubText = null;
    target.labelTen1 = null;
    target.monthTrialText = null;
    target.trialLabelText = null;
    target.individualHeaderText = null;
    target.labelTextTwo = null;
    target.famSubText = null;
    target.monthSubLabel = null;
    target.textLabelFour = null;
    target.famHeaderText = null;
    target.famDescText = null;
    target.statusTextOne = null;
    target.secondaryStatusText = null;
    target.ctaTextOne = null;
    target.footerNoteText = null;
    target.featureSixText = null;
    target.labelSix = null;
    target.statusTextTwo = null;
    target.statusTextThree = null;
    target.labelTwelve = null;
    target.labelFive = null;
    target.featureOneText = null;
    target.labelFam = null;
    target.featureEightText = null;
    target.featureSevenText = null;
    target.featureNineText = null;
    target.labelNine = null;
    target.individualFlagSetView = null;
    target.individualFlagView = null;
    target.monthStrikeText = null;
    target.strikeMonthPrice = null;
    target.strikeMonthSPrice = null;
    target.strikeWeekPrice = null;
    target.toggleBackground = null;
    target.monthToggleBackground = null;
    target.labelSub = null;
    target.labelWeekTwo = null;
    target.famPlanNoteText = null;
    target.strikeYearPrice = null;
    target.strikeFamPrice = null;
    target.subText = null;
    target.yearTagText = null;
    target.labelWeek = null;
    target.monthCardLayout = null;
    target.monthlyCardLayout = null;
    target.weeklyCardLayout = null;
    target.cardLayoutFive = null;
    target.famMonthCardLayout = null;
    target.famMiddleCardLayout = null;
    target.famMonthLayout = null;
    target.yearPriceText = null;
    target.famYearPriceText = null;
    target.selectedProductText = null;
    target.monthPriceText = null;
    target.monthSPriceText = null;
    target.weekPriceText = null;
    target.famMonthPriceText = null;
    target.famWeekPriceText = null;
    target.strikeLabelText = null;
    target.iconImageTwo = null;
    target.iconImageThree = null;
    target.userPlanCard = null;
    target.famPlanLabelTwo = null;
    target.famPlanTitle = null;
    target.bottomStripLayout = null;
    target.famBottomLayout = null;
    target.bottomInfoLayout = null;
    target.famScrollView = null;
    target.selectedCheckIcon = null;
    target.individualYearIndicator = null;
    target.indicatorTen = null;
    target.planSelectorOne = null;
    target.individualMonthIndicator = null;
    target.famYearIndicator = null;
    target.famMonthIndicator = null;
    target.famWeekIndicator = null;
    target.userNameText = null;
    target.planLayoutOne = null;
    target.secondPlanLayout = null;
    target.loadingOverlay = null;
    target.planScrollView = null;
    target.doubleAppBadge = null;
    target.doubleAppBadgeText = null;
    target.lAmountBadge = null;
    target.leftBannerImage = null;
    target.priceHText = null;
    target.hAmountBadge = null;
    target.rightBannerImage = null;
    target.upgradeMessageText = null;
    target.upgradeTitleText = null;
    target.upgradeButtonText = null;
    target.cancelUpgradeText = null;
    target.upgradeLayout = null;
    target.featureFourText = null;
    target.labelEleven = null;
    target.subscriptionCard = null;
    target.userContactText = null;
    target.accountInfoText = null;
    target.subtitleText = null;

    // Each listener captured the fragment passed to the constructor. A view that outlives unbind
    // would otherwise keep the fragment reachable and could still call onButtonClick. Setting null
    // detaches the listener, and then this object drops its reference to the view.
    monthCardClickView.setOnClickListener(null);
    monthCardClickView = null;
    monthlyCardClickView.setOnClickListener(null);
    monthlyCardClickView = null;
    weeklyCardClickView.setOnClickListener(null);
    weeklyCardClickView = null;
    cardFiveClickView.setOnClickListener(null);
    cardFiveClickView = null;
    famWeekPriceClickView.setOnClickListener(null);
    famWeekPriceClickView = null;
    famPlanClickView.setOnClickListener(null);
    famPlanClickView = null;
    famMonthClickView.setOnClickListener(null);
    famMonthClickView = null;
    strikeLabelClickView.setOnClickListener(null);
    strikeLabelClickView = null;
    famPlanLabelClickView.setOnClickListener(null);
    famPlanLabelClickView = null;
    famPlanTitleClickView.setOnClickListener(null);
    famPlanTitleClickView = null;
    doubleAppBadgeClickView.setOnClickListener(null);
    doubleAppBadgeClickView = null;
    // The four bottom buttons are detached the same way, through the fields that were their only
    // stored references.
    bottomButton1.setOnClickListener(null);
    bottomButton1 = null;
    bottomButton2.setOnClickListener(null);
    bottomButton2 = null;
    bottomButton3.setOnClickListener(null);
    bottomButton3 = null;
    // After this last step the object holds no views and no fragment, so it cannot be reused.
    // Binding again takes a new instance built from a freshly inflated layout.
    bottomButton4.setOnClickListener(null);
    bottomButton4 = null;
  }
}
