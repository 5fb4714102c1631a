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

public class SubscriptionFragment_ViewBinding implements Unbinder {
  private SubscriptionFragment target;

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

  private View bottomButton1;

  private View bottomButton2;

  private View bottomButton3;

  private View bottomButton4;

  @UiThread
  public SubscriptionFragment_ViewBinding(SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    target.textLabelTwo = Utils.f(source, R.id.ddUA, "", TextView.class);
    target.headerText = Utils.f(source, R.id.ddvQ, "field 'faxxp'", TextView.class);
    target.planStatusText = Utils.f(source, R.id.daNl, "", TextView.class);
    target.userPlanStatusText = Utils.f(source, R.id.ddte, "", TextView.class);
    target.labelText = Utils.f(source, R.id.dDHU, "", TextView.class);
    target.subHeaderText = Utils.f(source, R.id.dcHt, "field 'fayi0'", TextView.class);
    target.statusHeaderText = Utils.f(source, R.id.ddKX, "", TextView.class);
    target.famSubText = Utils.f(source, R.id.dcci, "", TextView.class);
    target.labelTen = Utils.f(source, R.id.dcIq, "", TextView.class);
    target.monthTrialText = Utils.f(source, R.id.dAYu, "", TextView.class);
    target.trialLabelText = Utils.f(source, R.id.dcNy, "field 'fa50h'", TextView.class);
    target.planTitleText = Utils.f(source, R.id.dAID, "field 'faxac'", TextView.class);
    target.labelTextTwo = Utils.f(source, R.id.ddFw, "", TextView.class);
    target.famSubTextTwo = Utils.f(source, R.id.dAvj, "", TextView.class);
    target.monthSubLabel = Utils.f(source, R.id.dCMg, "", TextView.class);
    target.textLabelFour = Utils.f(source, R.id.dACp, "", TextView.class);
    target.famHeaderText = Utils.f(source, R.id.dbdE, "", TextView.class);
    target.famDescText = Utils.f(source, R.id.dbAB, "", TextView.class);
    target.statusTextOne = Utils.f(source, R.id.ddXj, "field 'fa8o8'", TextView.class);
    target.secondaryStatusText = Utils.f(source, R.id.dAoq, "", TextView.class);
    target.ctaTextOne = Utils.f(source, R.id.ddYO, "field 'fa8n4'", TextView.class);
    target.footerNoteText = Utils.f(source, R.id.ddzi, "", TextView.class);
    target.featureSixText = Utils.f(source, R.id.ddZI, "", TextView.class);
    target.labelSix = Utils.f(source, R.id.dDAA, "", TextView.class);
    target.statusTextTwo = Utils.f(source, R.id.dcNH, "", TextView.class);
    target.statusTextThree = Utils.f(source, R.id.dBWd, "", TextView.class);
    target.labelTwelve = Utils.f(source, R.id.dCGw, "", TextView.class);
    target.labelEleven = Utils.f(source, R.id.dByx, "", TextView.class);
    target.featureOneText = Utils.f(source, R.id.dCKm, "", TextView.class);
    target.labelFam = Utils.f(source, R.id.dcBa, "", TextView.class);
    target.featureFiveText = Utils.f(source, R.id.dbgl, "field 'fawn0'", TextView.class);
    target.featureSevenText = Utils.f(source, R.id.dcvz, "", TextView.class);
    target.featureThreeText = Utils.f(source, R.id.dbkA, "field 'faunr'", TextView.class);
    target.labelNine = Utils.f(source, R.id.ddld, "", TextView.class);
    target.individualMonthIndicator = Utils.findRequiredView(source, R.id.dCJx, "");
    target.individualFlagView = Utils.findRequiredView(source, R.id.dDVr, "");
    target.strikeLabelText = Utils.f(source, R.id.ddwi, "", TextView.class);
    target.strikeMonthPrice = Utils.f(source, R.id.dbns, "", TextView.class);
    target.strikeYearText = Utils.f(source, R.id.dcfZ, "field 'fbay0'", TextView.class);
    target.strikeWeekPrice = Utils.f(source, R.id.ddhY, "field 'fb42i'", TextView.class);
    target.toggleBackground = Utils.f(source, R.id.daCM, "", TextView.class);
    target.monthTrialIcon = Utils.f(source, R.id.dAeg, "field 'fbh94'", TextView.class);
    target.labelSub = Utils.f(source, R.id.dAsP, "", TextView.class);
    target.footerText = Utils.f(source, R.id.dCxK, "field 'fayye'", TextView.class);
    target.famDescTextTwo = Utils.f(source, R.id.dDCH, "", TextView.class);
    target.strikeYearPrice = Utils.f(source, R.id.dczc, "", TextView.class);
    target.monthPriceLabel = Utils.f(source, R.id.ddyK, "field 'fbiok'", TextView.class);
    target.upgradeTitleText = Utils.f(source, R.id.dASJ, "", TextView.class);
    target.badgeText = Utils.f(source, R.id.dDiz, "field 'fbigg'", TextView.class);
    target.labelFive = Utils.f(source, R.id.dDKW, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.dcij, "field 'faxvc' and method 'fb4og'");
    target.monthCardLayout = Utils.c(view, R.id.dcij, "", RelativeLayout.class);
    monthCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbET, "field 'fayxz' and method 'fb4og'");
    target.monthlyCardLayout = Utils.c(view, R.id.dbET, "", RelativeLayout.class);
    monthlyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daWg, "field 'fb4ux' and method 'fb4og'");
    target.weeklyCardLayout = Utils.c(view, R.id.daWg, "", RelativeLayout.class);
    weeklyCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dazf, "field 'fbkv0' and method 'fb4og'");
    target.cardLayoutFive = Utils.c(view, R.id.dazf, "", RelativeLayout.class);
    cardFiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dbhG, "field 'fbbbh' and method 'fb4og'");
    target.famWeekPriceText = Utils.c(view, R.id.dbhG, "", RelativeLayout.class);
    famWeekPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dDKP, "field 'faswe' and method 'fb4og'");
    target.famPlanLayout = Utils.c(view, R.id.dDKP, "field 'faswe'", RelativeLayout.class);
    famPlanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBim, "field 'fboek' and method 'fb4og'");
    target.famMonthLayout = Utils.c(view, R.id.dBim, "", RelativeLayout.class);
    famMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    target.yearPriceText = Utils.f(source, R.id.dBSX, "", TextView.class);
    target.famYearPriceText = Utils.f(source, R.id.dBrW, "", TextView.class);
    target.userPlanStatusTextTwo = Utils.f(source, R.id.dbrh, "", TextView.class);
    target.monthPriceText = Utils.f(source, R.id.dBZi, "field 'fa87z'", TextView.class);
    target.monthPriceLabelTwo = Utils.f(source, R.id.dbOn, "field 'fbacy'", TextView.class);
    target.weekPriceText = Utils.f(source, R.id.dBLL, "field 'fb46h'", TextView.class);
    target.famMonthPriceText = Utils.f(source, R.id.dCfm, "", TextView.class);
    target.famPlanNoteText = Utils.f(source, R.id.dAtk, "", TextView.class);
    view = Utils.findRequiredView(source, R.id.daYF, "field 'fbb4h' and method 'fb4og'");
    target.strikeLabelButton = Utils.c(view, R.id.daYF, "", TextView.class);
    strikeLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    target.iconImageTwo = Utils.f(source, R.id.dAXl, "", ImageView.class);
    target.iconImageThree = Utils.f(source, R.id.daup, "", ImageView.class);
    target.userPlanCard = Utils.f(source, R.id.dDDx, "", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.deew, "field 'fb17p' and method 'fb4og'");
    target.famPlanLabelTwo = Utils.c(view, R.id.deew, "field 'fb17p'", TextView.class);
    famPlanLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dblJ, "field 'fau2r' and method 'fb4og'");
    target.famPlanTitle = Utils.c(view, R.id.dblJ, "", TextView.class);
    famPlanTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    target.famBottomLayout = Utils.f(source, R.id.dcLl, "", RelativeLayout.class);
    target.bottomStripLayout = Utils.f(source, R.id.daMp, "", RelativeLayout.class);
    target.bottomInfoLayout = Utils.f(source, R.id.dBkN, "", LinearLayout.class);
    target.famScrollView = Utils.f(source, R.id.dAui, "", HorizontalScrollView.class);
    target.selectedCheckIcon = Utils.f(source, R.id.dAMr, "", ImageView.class);
    target.individualYearIndicator = Utils.findRequiredView(source, R.id.dDIR, "");
    target.individualFlagSetView = Utils.findRequiredView(source, R.id.dBwI, "");
    target.planSelectorOne = Utils.findRequiredView(source, R.id.dBsq, "");
    target.individualFlagViewTwo = Utils.findRequiredView(source, R.id.dBJg, "");
    target.famYearIndicator = Utils.findRequiredView(source, R.id.daPz, "");
    target.famMonthIndicator = Utils.findRequiredView(source, R.id.dDCz, "");
    target.individualBadgeLayout = Utils.findRequiredView(source, R.id.dbbU, "field 'fbaip'");
    target.userNameText = Utils.f(source, R.id.dDAu, "", TextView.class);
    target.planLayoutOne = Utils.f(source, R.id.dAsJ, "", LinearLayout.class);
    target.famLayoutLinear = Utils.f(source, R.id.ddIg, "field 'fbinv'", LinearLayout.class);
    target.layoutLinear3 = Utils.f(source, R.id.ddnZ, "", LinearLayout.class);
    target.horizontalScroll2 = Utils.f(source, R.id.dBxX, "field 'faylr'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.dbuG, "field 'fb16u' and method 'fb4og'");
    target.doubleAppBadge = Utils.c(view, R.id.dbuG, "field 'fb16u'", TextView.class);
    doubleAppBadgeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    target.doubleAppBadgeText = Utils.f(source, R.id.deFu, "", TextView.class);
    target.lAmountBadge = Utils.f(source, R.id.dCqb, "field 'fa5z0'", TextView.class);
    target.leftBannerImage = Utils.f(source, R.id.dBqS, "", ImageView.class);
    target.priceHText = Utils.f(source, R.id.dauW, "field 'fa53g'", TextView.class);
    target.hAmountBadge = Utils.f(source, R.id.dDmp, "", TextView.class);
    target.rightBannerImage = Utils.f(source, R.id.dAVj, "", ImageView.class);
    target.upgradeMessageText = Utils.f(source, R.id.dcYB, "", TextView.class);
    target.upgradeTitleTextTwo = Utils.f(source, R.id.dCxI, "", TextView.class);
    target.upgradeButtonText = Utils.f(source, R.id.dcIT, "field 'fb4v0'", TextView.class);
    target.cancelUpgradeText = Utils.f(source, R.id.dCFi, "", TextView.class);
    target.containerLayout = Utils.f(source, R.id.dbLH, "field 'faygy'", RelativeLayout.class);
    target.featureFourText = Utils.f(source, R.id.dbIl, "", TextView.class);
    target.labelThirteen = Utils.f(source, R.id.dbnu, "", TextView.class);
    target.subscriptionCard = Utils.f(source, R.id.daZw, "", CardView.class);
    target.userContactText = Utils.f(source, R.id.dcOU, "field 'fa5n4'", TextView.class);
    target.featureTenText = Utils.f(source, R.id.deEx, "field 'fayss'", TextView.class);
    target.footerSubText = Utils.f(source, R.id.ddbw, "field 'fassu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dbxZ, "method 'fb4og'");
    bottomButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBqP, "method 'fb4og'");
    bottomButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dclS, "method 'fb4og'");
    bottomButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAYi, "method 'fb4og'");
    bottomButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textLabelTwo = null;
    target.headerText = null;
    target.planStatusText = null;
    target.userPlanStatusText = null;
    target.labelText = null;
    target.subHeaderText = null;
    target.statusHeaderText = null;
    target.famSubText = null;
    target.labelTen = null;
    target.monthTrialText = null;
    target.trialLabelText = null;
    target.planTitleText = null;
    target.labelTextTwo = null;
    target.famSubTextTwo = null;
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
    target.labelEleven = null;
    target.featureOneText = null;
    target.labelFam = null;
    target.featureFiveText = null;
    target.featureSevenText = null;
    target.featureThreeText = null;
    target.labelNine = null;
    target.individualMonthIndicator = null;
    target.individualFlagView = null;
    target.strikeLabelText = null;
    target.strikeMonthPrice = null;
    target.strikeYearText = null;
    target.strikeWeekPrice = null;
    target.toggleBackground = null;
    target.monthTrialIcon = null;
    target.labelSub = null;
    target.footerText = null;
    target.famDescTextTwo = null;
    target.strikeYearPrice = null;
    target.monthPriceLabel = null;
    target.upgradeTitleText = null;
    target.badgeText = null;
    target.labelFive = null;
    target.monthCardLayout = null;
    target.monthlyCardLayout = null;
    target.weeklyCardLayout = null;
    target.cardLayoutFive = null;
    target.famWeekPriceText = null;
    target.famPlanLayout = null;
    target.famMonthLayout = null;
    target.yearPriceText = null;
    target.famYearPriceText = null;
    target.userPlanStatusTextTwo = null;
    target.monthPriceText = null;
    target.monthPriceLabelTwo = null;
    target.weekPriceText = null;
    target.famMonthPriceText = null;
    target.famPlanNoteText = null;
    target.strikeLabelButton = null;
    target.iconImageTwo = null;
    target.iconImageThree = null;
    target.userPlanCard = null;
    target.famPlanLabelTwo = null;
    target.famPlanTitle = null;
    target.famBottomLayout = null;
    target.bottomStripLayout = null;
    target.bottomInfoLayout = null;
    target.famScrollView = null;
    target.selectedCheckIcon = null;
    target.individualYearIndicator = null;
    target.individualFlagSetView = null;
    target.planSelectorOne = null;
    target.individualFlagViewTwo = null;
    target.famYearIndicator = null;
    target.famMonthIndicator = null;
    target.individualBadgeLayout = null;
    target.userNameText = null;
    target.planLayoutOne = null;
    target.famLayoutLinear = null;
    target.layoutLinear3 = null;
    target.horizontalScroll2 = null;
    target.doubleAppBadge = null;
    target.doubleAppBadgeText = null;
    target.lAmountBadge = null;
    target.leftBannerImage = null;
    target.priceHText = null;
    target.hAmountBadge = null;
    target.rightBannerImage = null;
    target.upgradeMessageText = null;
    target.upgradeTitleTextTwo = null;
    target.upgradeButtonText = null;
    target.cancelUpgradeText = null;
    target.containerLayout = null;
    target.featureFourText = null;
    target.labelThirteen = null;
    target.subscriptionCard = null;
    target.userContactText = null;
    target.featureTenText = null;
    target.footerSubText = null;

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
    bottomButton1.setOnClickListener(null);
    bottomButton1 = null;
    bottomButton2.setOnClickListener(null);
    bottomButton2 = null;
    bottomButton3.setOnClickListener(null);
    bottomButton3 = null;
    bottomButton4.setOnClickListener(null);
    bottomButton4 = null;
  }
}
