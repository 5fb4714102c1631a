/*
 * Subscription screen that lists individual and family plans with prices, marks the selected plan,
 * and starts purchases through BillingManager3. Loading goes through getPriceData, which calls
 * acknowledge with a PriceDataCallback; that chain fills the plan fields and calls back into
 * selectDiscountPlans, setFinalPriceData and setUserLocalCurrentPlan. Selection state is shared
 * through static AppConfig fields (selectProduct, userAppType, currentSkus) and this fragment's
 * type, isSelFamPlan and plan-key fields. setSelectProduct only picks a product once the plan
 * fields are filled. After a buy click, the next onResume waits two seconds and reloads with load
 * type 5; bus events trigger reloads and a success dialog that can hand data to a target app by
 * intent.
 */
package com.telverix.telverix.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseCastFragment;
import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager;
import com.telverix.telverix.billing.BillingManager2;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.FlagHolder;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.data.bean.ProfileResponse;
import com.telverix.telverix.data.bean.UpgradeResponse;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ui.dialog.AutoCloseDialog;
import com.telverix.telverix.ui.dialog.AutoDismissDialog;
import com.telverix.telverix.ui.dialog.ConfirmDialog;
import com.telverix.telverix.ui.dialog.CountdownDialog;
import com.telverix.telverix.util.ClickUtil;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.DeviceInfo;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventKeys;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ImageLoader;
import com.telverix.telverix.util.JsonUtils;
import com.telverix.telverix.util.LinkUtils;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.ToastUtils;
import com.telverix.telverix.util.SessionHolder;

import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SubscriptionFragment extends BaseCastFragment {
    /**
     * Created on the first resume after a buy click and cancelled in onDestroyView.
     */
    CountDownTimer countDownTimer;
    /**
     * Product that the buy button and auto-buy pass to buyProduct. It is set only by
     * selectBuyProduct, so it stays null until a plan with loaded data is selected.
     */
    ProductResponse.PriceData currentSelectProduct;
    /**
     * Discount variants come from getDiscountData and may be null. A non-null one replaces its
     * base plan when that plan is selected and changes the default keys in selectDiscountPlans.
     */
    ProductResponse.PriceData discountFamMonth;
    ProductResponse.PriceData discountFamYear;
    ProductResponse.PriceData discountMonth;
    ProductResponse.PriceData discountMonthS;
    ProductResponse.PriceData discountYear;
    @BindView(R.id.dcNy)
    TextView trialLabelText;
    @BindView(R.id.dauW)
    TextView priceHText;
    @BindView(R.id.dcOU)
    TextView userContactText;
    @BindView(R.id.dCqb)
    TextView lAmountBadge;
    @BindView(R.id.dBZi)
    TextView monthPriceText;
    @BindView(R.id.dAoq)
    TextView secondaryStatusText;
    @BindView(R.id.ddYO)
    TextView ctaTextOne;
    @BindView(R.id.ddXj)
    TextView statusTextOne;
    @BindView(R.id.ddzi)
    TextView footerNoteText;
    @BindView(R.id.dDCz)
    View famMonthIndicator;
    @BindView(R.id.ddKX)
    TextView statusHeaderText;
    @BindView(R.id.dCMg)
    TextView monthSubLabel;
    /**
     * Base plan entries, filled by PriceDataLoadedCallback. selectBuyProduct and buyProduct
     * compare them by reference to tell plans apart, so a copy of one would not match.
     */
    ProductResponse.PriceData famMonth;
    ProductResponse.PriceData famWeek;
    ProductResponse.PriceData famYear;
    @BindView(R.id.dCKm)
    TextView featureOneText;
    @BindView(R.id.ddbw)
    TextView subtitleText;
    @BindView(R.id.dDKP)
    RelativeLayout famMiddleCardLayout;
    @BindView(R.id.dblJ)
    TextView famPlanTitle;
    @BindView(R.id.dAtk)
    TextView famWeekPriceText;
    @BindView(R.id.dbkA)
    TextView featureNineText;
    @BindView(R.id.dCFi)
    TextView cancelUpgradeText;
    @BindView(R.id.dbns)
    TextView strikeMonthPrice;
    @BindView(R.id.daZw)
    CardView subscriptionCard;
    @BindView(R.id.dCfm)
    TextView famMonthPriceText;
    @BindView(R.id.dbIl)
    TextView featureFourText;
    @BindView(R.id.dcvz)
    TextView featureSevenText;
    @BindView(R.id.ddZI)
    TextView featureSixText;
    @BindView(R.id.dAMr)
    ImageView selectedCheckIcon;
    @BindView(R.id.dDDx)
    RelativeLayout userPlanCard;
    @BindView(R.id.dcNH)
    TextView statusTextTwo;
    @BindView(R.id.dbgl)
    TextView featureEightText;
    @BindView(R.id.dDAu)
    TextView userNameText;
    @BindView(R.id.dBsq)
    View planSelectorOne;
    @BindView(R.id.dDmp)
    TextView hAmountBadge;
    @BindView(R.id.dbdE)
    TextView famHeaderText;
    @BindView(R.id.dAID)
    TextView individualHeaderText;
    @BindView(R.id.dcYB)
    TextView upgradeMessageText;
    @BindView(R.id.daPz)
    View famYearIndicator;
    @BindView(R.id.dDVr)
    View individualFlagView;
    @BindView(R.id.dcLl)
    RelativeLayout bottomStripLayout;
    @BindView(R.id.dBqS)
    ImageView leftBannerImage;
    @BindView(R.id.dAVj)
    ImageView rightBannerImage;
    @BindView(R.id.dcij)
    RelativeLayout monthCardLayout;
    @BindView(R.id.dDCH)
    TextView famPlanNoteText;
    @BindView(R.id.ddvQ)
    TextView buyButtonText;
    @BindView(R.id.ddUA)
    TextView textLabelTwo;
    @BindView(R.id.dDHU)
    TextView labelText;
    @BindView(R.id.dbLH)
    RelativeLayout upgradeLayout;
    @BindView(R.id.dcHt)
    TextView textLabelThree;
    @BindView(R.id.dBxX)
    HorizontalScrollView planScrollView;
    @BindView(R.id.dBJg)
    View individualMonthIndicator;
    @BindView(R.id.deEx)
    TextView accountInfoText;
    @BindView(R.id.dbET)
    RelativeLayout monthlyCardLayout;
    @BindView(R.id.dCxK)
    TextView labelWeekTwo;
    @BindView(R.id.ddFw)
    TextView labelTextTwo;
    @BindView(R.id.dCJx)
    View individualFlagSetView;
    @BindView(R.id.dAui)
    HorizontalScrollView famScrollView;
    @BindView(R.id.dCxI)
    TextView upgradeTitleText;
    @BindView(R.id.dASJ)
    TextView subText;
    @BindView(R.id.dbuG)
    TextView doubleAppBadge;
    @BindView(R.id.deew)
    TextView famPlanLabelTwo;
    @BindView(R.id.ddnZ)
    LinearLayout loadingOverlay;
    @BindView(R.id.dDKW)
    TextView labelWeek;
    @BindView(R.id.ddhY)
    TextView strikeWeekPrice;
    @BindView(R.id.dBLL)
    TextView weekPriceText;
    @BindView(R.id.daMp)
    RelativeLayout famBottomLayout;
    @BindView(R.id.daWg)
    RelativeLayout weeklyCardLayout;
    @BindView(R.id.dcIT)
    TextView upgradeButtonText;
    @BindView(R.id.dAXl)
    ImageView iconImageTwo;
    @BindView(R.id.deFu)
    TextView doubleAppBadgeText;
    @BindView(R.id.dcci)
    TextView monthSubText;
    @BindView(R.id.dczc)
    TextView strikeYearPrice;
    @BindView(R.id.dAYu)
    TextView monthTrialText;
    @BindView(R.id.daNl)
    TextView planStatusText;
    @BindView(R.id.dAvj)
    TextView famSubText;
    @BindView(R.id.dbOn)
    TextView monthSPriceText;
    @BindView(R.id.dbbU)
    View famWeekIndicator;
    @BindView(R.id.dcfZ)
    TextView strikeMonthSPrice;
    @BindView(R.id.daYF)
    TextView strikeLabelText;
    @BindView(R.id.daup)
    ImageView iconImageThree;
    @BindView(R.id.dbhG)
    RelativeLayout famMonthCardLayout;
    @BindView(R.id.dACp)
    TextView textLabelFour;
    @BindView(R.id.dBkN)
    LinearLayout bottomInfoLayout;
    @BindView(R.id.dAeg)
    TextView monthToggleBackground;
    @BindView(R.id.dAsP)
    TextView labelSub;
    @BindView(R.id.dcBa)
    TextView labelFam;
    @BindView(R.id.dDIR)
    View individualYearIndicator;
    @BindView(R.id.dByx)
    TextView labelFive;
    @BindView(R.id.dDiz)
    TextView yearTagText;
    @BindView(R.id.daCM)
    TextView toggleBackground;
    @BindView(R.id.ddIg)
    LinearLayout secondPlanLayout;
    @BindView(R.id.ddyK)
    TextView strikeFamPrice;
    @BindView(R.id.dBWd)
    TextView statusTextThree;
    @BindView(R.id.ddwi)
    TextView monthStrikeText;
    @BindView(R.id.dBrW)
    TextView famYearPriceText;
    @BindView(R.id.dBSX)
    TextView yearPriceText;
    @BindView(R.id.dAsJ)
    LinearLayout planLayoutOne;
    @BindView(R.id.dBwI)
    View indicatorTen;
    @BindView(R.id.dazf)
    RelativeLayout cardLayoutFive;
    @BindView(R.id.dDAA)
    TextView labelSix;
    @BindView(R.id.dbAB)
    TextView famDescText;
    @BindView(R.id.ddld)
    TextView labelNine;
    @BindView(R.id.dCGw)
    TextView labelTwelve;
    @BindView(R.id.dbnu)
    TextView labelEleven;
    @BindView(R.id.dcIq)
    TextView labelTen1;
    @BindView(R.id.dBim)
    RelativeLayout famMonthLayout;
    @BindView(R.id.ddte)
    TextView userPlanStatusText;
    @BindView(R.id.dbrh)
    TextView selectedProductText;
    /**
     * Second monthly plan. Its pType "1" makes the weekly card visible, and its price fills
     * monthSPriceText.
     */
    ProductResponse.PriceData month;
    ProductResponse.PriceData monthS;
    /**
     * Set in setViewText by a language test. pTitle prefixes a base plan's price and pTrial ends a
     * discount plan's text in selectBuyProduct, so both must be set before any product is
     * selected.
     */
    private String pTitle;
    private String pTrial;
    /**
     * Whole price reply. A non-null value tells showDefaultData that prices have loaded and that
     * it may reselect a product.
     */
    ProductResponse.Data productBean;
    /**
     * Kept in a field so its own finish listener can dismiss it.
     */
    AutoCloseDialog subDialog;
    ProductResponse.PriceData week;
    ProductResponse.PriceData year;
    /**
     * Report code set by getShowType: 1 for a normal plan, 2 when currentSkus contains that plan's
     * key and its discount exists, 3 for codes 2 and 3. It is sent with source in page and buy
     * reports.
     */
    private int type = 1;
    /**
     * Source code used in page and buy reports and passed to the downgrade confirm dialog.
     */
    private int source = 42;
    /**
     * Passed to AutoCloseDialog. isCastComplete changes it to 19 once a cast session is ready.
     */
    private int subSuccessSource = 3;
    /**
     * Set by buyProduct so the next onResume starts the reload timer. It is cleared when that
     * timer is created, so one buy gives one reload.
     */
    private boolean isClickBuy = false;
    /**
     * True while the family tab is shown. showDefaultData uses it to choose which layout and texts
     * to show.
     */
    private boolean isSelFamPlan = false;
    /**
     * Last key chosen on the individual tab, restored when switching back from the family tab.
     * familyPlan plays the same role for the family tab.
     */
    private String individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    private String familyPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    /**
     * Picks default keys by discount availability. For individuals, a yearly discount wins over a
     * monthly one; for families, a monthly discount wins over a yearly one. With no discount, the
     * keys keep their current values, including any key the user chose by clicking.
     */
    final void selectDiscountPlans() {
        if (this.discountYear != null) {
            this.individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if (this.discountMonth != null) {
            this.individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }
        if (this.discountFamMonth != null) {
            this.familyPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if (this.discountFamYear != null) {
            this.familyPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * No arguments are set. All state the fragment needs comes from AppConfig and the billing
     * managers.
     */
    public static SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o7maneuvers_referable;
    }

    /**
     * Does nothing; loading starts from onActivityCreated instead.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Fills the fixed labels from ConfigManager string ids, then calls showDefaultData and
     * setUserVFlagStatus. If productBean is still null at this point, showDefaultData only sets
     * texts and does not select a product.
     */
    @Override
    protected void setViewText() {
        // Each banner URL is the image host, that app's icon, and a decoded suffix.
        ImageLoader.load(this.leftBannerImage, ProductIds.imageHost + AppConfig.getInstance().getFirstAppIcon() + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        ImageLoader.load(this.rightBannerImage, ProductIds.imageHost + AppConfig.getInstance().getSecondAppIcon() + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        this.textLabelTwo.setText(ConfigManager.getInstance().getStringById(1464));
        this.subtitleText.setText(ConfigManager.getInstance().getStringById(1980));
        this.planStatusText.setText(ConfigManager.getInstance().getStringById(1492));
        this.userPlanStatusText.setText(ConfigManager.getInstance().getStringById(1495));
        this.textLabelThree.setText(ConfigManager.getInstance().getStringById(898));
        this.labelText.setText(ConfigManager.getInstance().getStringById(1481));
        this.monthSubText.setText(ConfigManager.getInstance().getStringById(1482));
        this.labelTen1.setText(ConfigManager.getInstance().getStringById(1482) + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        this.labelTextTwo.setText(ConfigManager.getInstance().getStringById(1481));
        this.monthSubLabel.setText(ConfigManager.getInstance().getStringById(1482));
        this.textLabelFour.setText(ConfigManager.getInstance().getStringById(898));
        this.featureFourText.setText(ConfigManager.getInstance().getStringById(1126));
        this.labelEleven.setText(ConfigManager.getInstance().getStringById(1135));
        this.buyButtonText.setText(ConfigManager.getInstance().getStringById(1503));
        this.statusTextOne.setText(ConfigManager.getInstance().getStringById(1531));
        this.secondaryStatusText.setText(ConfigManager.getInstance().getStringById(1469));
        this.ctaTextOne.setText(ConfigManager.getInstance().getStringById(1512));
        this.footerNoteText.setText(ConfigManager.getInstance().getStringById(1483));
        this.featureSixText.setText(ConfigManager.getInstance().getStringById(1477));
        this.labelSix.setText(ConfigManager.getInstance().getStringById(1510));
        this.labelTwelve.setText(ConfigManager.getInstance().getStringById(671));
        this.labelFive.setText(ConfigManager.getInstance().getStringById(1510));
        this.featureOneText.setText(ConfigManager.getInstance().getStringById(1825));
        this.labelFam.setText(ConfigManager.getInstance().getStringById(1827));
        this.featureEightText.setText(ConfigManager.getInstance().getStringById(1828));
        this.featureSevenText.setText(ConfigManager.getInstance().getStringById(1829));
        this.featureNineText.setText(ConfigManager.getInstance().getStringById(1830));
        this.labelNine.setText(ConfigManager.getInstance().getStringById(1826));
        this.famPlanTitle.setText(ConfigManager.getInstance().getStringById(1026));
        this.famPlanLabelTwo.setText(ConfigManager.getInstance().getStringById(1027));
        this.strikeLabelText.setText(ConfigManager.getInstance().getStringById(788));
        this.subText.setText(ConfigManager.getInstance().getStringById(1599));
        this.yearTagText.setText(ConfigManager.getInstance().getStringById(1583));
        this.labelWeek.setText(ConfigManager.getInstance().getStringById(1590));
        this.toggleBackground.setText(ConfigManager.getInstance().getStringById(1579));
        this.monthToggleBackground.setText(ConfigManager.getInstance().getStringById(1583));
        this.labelWeekTwo.setText(ConfigManager.getInstance().getStringById(1590));
        this.labelSub.setText(ConfigManager.getInstance().getStringById(1583));
        showDefaultData();
        setUserVFlagStatus();
        // pTitle and pTrial are chosen here as a pair, and selectBuyProduct concatenates both
        // later.
        if (DeviceInfo.getLanguage().contains("")) {
            this.pTitle = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            this.pTrial = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else {
            this.pTitle = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            this.pTrial = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Bus events are handled on the main thread. A FlagHolder reloads with load type 3 and may
     * show the success dialog. MINE_REFRESH reruns loadUserFinalShowData with 6, and the two
     * sign-status keys rerun it with 1. Subscription errors go to EventBus.errorAction. The
     * returned Subscription is handed to the base class.
     */
    @Override
    protected Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof FlagHolder) {
                    // Load type 3 is the only one for which acknowledge gets false as its first
                    // argument.
                    SubscriptionFragment.this.getPriceData(3);
                    // The dialog only opens when the page is visible to the user, the activity
                    // exists and is not finishing, and a target package is set for the hand-back.
                    if (SubscriptionFragment.this.getUserVisibleHint() && SubscriptionFragment.this.getActivity() != null && !TextUtils.isEmpty(AppConfig.getInstance().getTargetPackage()) && !SubscriptionFragment.this.getActivity().isFinishing()) {
                        SubscriptionFragment.this.showSubSuccessDialog();
                    }
                } else if (o != null && o.equals(EventKeys.MINE_REFRESH)) {
                    SubscriptionFragment.this.loadUserFinalShowData(6);
                } else if (o != null && o.equals(EventKeys.NEED_CHECK_SIGN_STATUS_18)) {
                    SubscriptionFragment.this.loadUserFinalShowData(1);
                } else if (o != null && o.equals(EventKeys.NEED_CHECK_SIGN_STATUS_19)) {
                    SubscriptionFragment.this.loadUserFinalShowData(1);
                }
            }
        }).subscribe(EventBus.errorAction());
    }

    /**
     * Strikes through the old-price texts and underlines strikeLabelText. It is called once, from
     * onActivityCreated, before any price text is set.
     */
    private void initView() {
        this.monthStrikeText.setPaintFlags(this.monthStrikeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.strikeMonthPrice.setPaintFlags(this.strikeMonthPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.strikeWeekPrice.setPaintFlags(this.strikeMonthPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.famPlanNoteText.setPaintFlags(this.famPlanNoteText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.strikeYearPrice.setPaintFlags(this.strikeYearPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.strikeFamPrice.setPaintFlags(this.strikeYearPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Paint.setFlags replaces all paint flags with the underline flag instead of adding it to
        // them.
        this.strikeLabelText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Load types: 0 from the restore click, 1 from initial and sign-status loads, 3 from a
     * FlagHolder event, 4 from an app switch, 5 from the post-purchase timer, 6 from a profile
     * refresh. Only 0 and 4 show a progress dialog, which the callbacks close.
     */
    private void getPriceData(final int loadType) {
        try {
            if (loadType == 0 || loadType == 4) {
                showProgressDialog();
            }
            // Without a current plan, the status shows string 1597 formatted with the name of the
            // app that matches the current app type.
            if (!AppConfig.getInstance().hasCurrentPlan()) {
                if (TextUtils.equals(AppConfig.userAppType, "1")) {
                    this.planStatusText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1597), AppConfig.getInstance().getSecondAppName()));
                } else {
                    this.planStatusText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1597), AppConfig.getInstance().getFirstAppName()));
                }
            }
            // The profile request runs on its own path and is not awaited before prices load.
            getUserData();
            // The first argument is false only for load type 3, and the second is "1" only for
            // load type 5. Results flow to PriceDataCallback and then PriceDataLoadedCallback.
            BillingManager3.getInstance().acknowledge(loadType != 3, loadType != 5 ? "0" : "1", new PriceDataCallback(this, loadType));
        } catch (Exception e) {
        }
    }

    /**
     * Called by PriceDataLoadedCallback for load type 0 when a restore token and transfer data
     * both exist.
     */
    final void dealRestoreLogic() {
        showRestoreSuccessDialog();
    }

    /**
     * When the dialog times out, control passes to gotoBackMAppTwo, which hands the transfer data
     * to the target app.
     */
    private void showRestoreSuccessDialog() {
        new AutoDismissDialog(getActivity(), new AutoDismissDialog.OnTimeoutListener() {
            @Override
            public void onFinish() {
                SubscriptionFragment.this.gotoBackMAppTwo();
            }
        }).show();
    }

    /**
     * After the countdown, opens the guide URL, but only if the activity is still attached.
     */
    private void showGuideRappDialog() {
        new CountdownDialog(getActivity(), new CountdownDialog.FinishListener() {
            @Override
            public void onFinish() {
                if (SubscriptionFragment.this.getActivity() != null) {
                    StorageUtils.openUri(SubscriptionFragment.this.getActivity(), AppConfig.getInstance().getGuideUrl());
                }
            }
        }).show();
    }

    /**
     * Sends the app name and, if present, Base64 of the transfer data to the target package as
     * ACTION_SEND, in a new cleared task. If starting the activity throws, it opens a link built
     * from the store URL and target package instead.
     */
    private void gotoBackMApp() {
        if (getActivity() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(AppConfig.getInstance().getTargetPackage());
                intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ResourceUtils.getString(R.string.app_name));
                String message2 = AppConfig.getInstance().getTransferData();
                // The transfer extra is omitted when there is no transfer data, so the target only
                // receives the name.
                if (!TextUtils.isEmpty(message2)) {
                    // Base64.DEFAULT wraps long output with line breaks, so the receiver must
                    // decode line-broken Base64.
                    intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), Base64.encodeToString(message2.getBytes(), Base64.DEFAULT));
                }
                intent.setType(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                // Together, these flags start the target in a fresh task and clear any task it
                // already had.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            } catch (Exception e) {
                StorageUtils.openUri(getActivity(), LinkUtils.buildShareLink(AppConfig.getInstance().getStoreUrl(), AppConfig.getInstance().getTargetPackage()));
            }
        }
    }

    /**
     * Same send as gotoBackMApp. On failure, it shows the guide countdown when a guide URL exists
     * and opens the store link only when there is none.
     */
    private void gotoBackMAppTwo() {
        if (getActivity() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setPackage(AppConfig.getInstance().getTargetPackage());
                intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), ResourceUtils.getString(R.string.app_name));
                String message2 = AppConfig.getInstance().getTransferData();
                if (!TextUtils.isEmpty(message2)) {
                    intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), Base64.encodeToString(message2.getBytes(), Base64.DEFAULT));
                }
                intent.setType(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getActivity().startActivity(intent);
            } catch (Exception e) {
                if (!TextUtils.isEmpty(AppConfig.getInstance().getGuideUrl())) {
                    showGuideRappDialog();
                } else {
                    StorageUtils.openUri(getActivity(), LinkUtils.buildShareLink(AppConfig.getInstance().getStoreUrl(), AppConfig.getInstance().getTargetPackage()));
                }
            }
        }
    }

    /**
     * Styles the individual plan cards for the selected key. When currentSkus contains a decoded
     * key for the yearly or monthly plan and that plan's discount exists, that plan's card gets a
     * current-plan look with string 1568, muted colours and a hidden check icon, while the
     * selection marks the other cards. The monthS key matches fall back to setNormalSelectStatus.
     */
    private void setActivitySelectUi(String selected) {
        // With empty currentSkus, the normal styling of setNormalSelectStatus is used.
        if (!TextUtils.isEmpty(AppConfig.currentSkus)) {
            if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && this.discountYear != null) {
                this.yearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.abE));
                this.labelText.setTextColor(ResourceUtils.getResources().getColor(R.color.abE));
                this.monthStrikeText.setTextColor(ResourceUtils.getResources().getColor(R.color.abE));
                this.toggleBackground.setBackgroundResource(R.drawable.b7access_common);
                this.selectedCheckIcon.setVisibility(View.INVISIBLE);
                this.statusHeaderText.setBackgroundResource(R.drawable.s22auto_limited);
                this.statusHeaderText.setText(ConfigManager.getInstance().getStringById(1568));
                this.monthCardLayout.setBackgroundResource(R.drawable.w7font_interface);
                // Only "0" and "1" are told apart here. Any other key marks planSelectorOne and
                // cardLayoutFive.
                if (TextUtils.equals(selected, "0")) {
                    this.planSelectorOne.setBackgroundResource(0);
                    this.individualYearIndicator.setBackgroundResource(0);
                    this.individualMonthIndicator.setBackgroundResource(R.drawable.z2bakers_width);
                    this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
                } else if (TextUtils.equals(selected, "1")) {
                    this.planSelectorOne.setBackgroundResource(0);
                    this.individualYearIndicator.setBackgroundResource(R.drawable.z2bakers_width);
                    this.individualMonthIndicator.setBackgroundResource(0);
                    this.monthlyCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
                } else {
                    this.planSelectorOne.setBackgroundResource(R.drawable.z2bakers_width);
                    this.individualYearIndicator.setBackgroundResource(0);
                    this.individualMonthIndicator.setBackgroundResource(0);
                    this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.z4eggnog_alignment);
                }
            } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                    && (this.discountMonthS != null || this.monthS != null)) {
                setNormalSelectStatus(selected);
            } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                    && (this.discountMonthS != null || this.monthS != null)) {
                setNormalSelectStatus(selected);
            } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && this.discountMonth != null) {
                this.monthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.abE));
                this.monthSubText.setTextColor(ResourceUtils.getResources().getColor(R.color.abE));
                this.strikeMonthPrice.setTextColor(ResourceUtils.getResources().getColor(R.color.abE));
                this.monthToggleBackground.setBackgroundResource(R.drawable.b7access_common);
                this.selectedCheckIcon.setVisibility(View.INVISIBLE);
                this.monthTrialText.setBackgroundResource(R.drawable.s22auto_limited);
                this.monthTrialText.setText(ConfigManager.getInstance().getStringById(1568));
                this.monthlyCardLayout.setBackgroundResource(R.drawable.w7font_interface);
                if (TextUtils.equals(selected, "0")) {
                    this.planSelectorOne.setBackgroundResource(0);
                    this.individualYearIndicator.setBackgroundResource(0);
                    this.individualMonthIndicator.setBackgroundResource(R.drawable.z2bakers_width);
                    this.monthCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
                } else if (TextUtils.equals(selected, "1")) {
                    this.planSelectorOne.setBackgroundResource(0);
                    this.individualYearIndicator.setBackgroundResource(R.drawable.z2bakers_width);
                    this.individualMonthIndicator.setBackgroundResource(0);
                    this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
                } else {
                    this.planSelectorOne.setBackgroundResource(R.drawable.z2bakers_width);
                    this.individualYearIndicator.setBackgroundResource(0);
                    this.individualMonthIndicator.setBackgroundResource(0);
                    this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.z4eggnog_alignment);
                }
            } else {
                this.statusHeaderText.setText(ConfigManager.getInstance().getStringById(1473));
                this.statusHeaderText.setBackgroundResource(R.drawable.u12shewed_operations);
                this.toggleBackground.setBackgroundResource(R.drawable.g8forget_increased);
                this.selectedCheckIcon.setVisibility(View.VISIBLE);
                this.monthStrikeText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
                this.labelText.setTextColor(ResourceUtils.getResources().getColor(R.color.aAZ));
                if (TextUtils.equals(selected, "0")) {
                    this.planSelectorOne.setBackgroundResource(0);
                    this.individualYearIndicator.setBackgroundResource(0);
                    this.individualMonthIndicator.setBackgroundResource(R.drawable.z2bakers_width);
                    this.monthCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
                    this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
                } else if (TextUtils.equals(selected, "1")) {
                    this.planSelectorOne.setBackgroundResource(0);
                    this.individualYearIndicator.setBackgroundResource(R.drawable.z2bakers_width);
                    this.individualMonthIndicator.setBackgroundResource(0);
                    this.monthlyCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
                    this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
                } else {
                    this.planSelectorOne.setBackgroundResource(R.drawable.z2bakers_width);
                    this.individualYearIndicator.setBackgroundResource(0);
                    this.individualMonthIndicator.setBackgroundResource(0);
                    this.cardLayoutFive.setBackgroundResource(R.drawable.z4eggnog_alignment);
                    this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                    this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
                }
            }
        } else {
            setNormalSelectStatus(selected);
        }
    }

    /**
     * Resets header, toggle, check icon and colours to their normal look. It then puts the
     * indicator and selected background on one of four cards, for "0", "1", "10" or any other key,
     * and clears the other three.
     */
    private void setNormalSelectStatus(String productCode) {
        this.statusHeaderText.setText(ConfigManager.getInstance().getStringById(1473));
        this.statusHeaderText.setBackgroundResource(R.drawable.u12shewed_operations);
        this.toggleBackground.setBackgroundResource(R.drawable.g8forget_increased);
        this.selectedCheckIcon.setVisibility(View.VISIBLE);
        this.monthStrikeText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
        this.labelText.setTextColor(ResourceUtils.getResources().getColor(R.color.aAZ));
        if (TextUtils.equals(productCode, "0")) {
            this.planSelectorOne.setBackgroundResource(0);
            this.individualYearIndicator.setBackgroundResource(0);
            this.indicatorTen.setBackgroundResource(0);
            this.individualMonthIndicator.setBackgroundResource(R.drawable.z2bakers_width);
            this.monthCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.weeklyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
        } else if (TextUtils.equals(productCode, "1")) {
            this.planSelectorOne.setBackgroundResource(0);
            this.indicatorTen.setBackgroundResource(0);
            this.individualYearIndicator.setBackgroundResource(R.drawable.z2bakers_width);
            this.individualMonthIndicator.setBackgroundResource(0);
            this.monthlyCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.weeklyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
        } else if (TextUtils.equals(productCode, "10")) {
            this.indicatorTen.setBackgroundResource(R.drawable.z2bakers_width);
            this.planSelectorOne.setBackgroundResource(0);
            this.individualYearIndicator.setBackgroundResource(0);
            this.individualMonthIndicator.setBackgroundResource(0);
            this.weeklyCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.cardLayoutFive.setBackgroundResource(R.drawable.i15windings_moments);
        } else {
            this.planSelectorOne.setBackgroundResource(R.drawable.z2bakers_width);
            this.individualYearIndicator.setBackgroundResource(0);
            this.individualMonthIndicator.setBackgroundResource(0);
            this.indicatorTen.setBackgroundResource(0);
            this.cardLayoutFive.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.monthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.monthlyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.weeklyCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
        }
    }

    /**
     * Stores the key in AppConfig first. For the branch whose decoded key equals it, it highlights
     * that price text, restyles the cards, and makes the plan current, preferring its discount
     * variant. A key that matches no branch still updates AppConfig.selectProduct and type, but
     * changes no view or product.
     */
    private void setSelectProduct(String productCode) {
        setSelectProductValue(productCode);
        if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            this.weekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.monthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.monthSPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.yearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            setActivitySelectUi(productCode);
            // The discount product wins when present, so selectBuyProduct gives the button its
            // price-thereafter wording.
            if (this.discountYear != null) {
                selectBuyProduct(this.discountYear);
            } else {
                selectBuyProduct(this.year);
            }
        } else if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            this.monthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            this.monthSPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.yearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.weekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            setActivitySelectUi(productCode);
            if (this.discountMonth != null) {
                selectBuyProduct(this.discountMonth);
            } else {
                selectBuyProduct(this.month);
            }
        } else if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            this.monthSPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            this.monthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.yearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.weekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            setActivitySelectUi(productCode);
            if (this.discountMonthS != null) {
                selectBuyProduct(this.discountMonthS);
            } else {
                selectBuyProduct(this.monthS);
            }
        } else if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            this.weekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            this.monthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.yearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            setActivitySelectUi(productCode);
            // The weekly plan has no discount variant, so the base product is always chosen.
            selectBuyProduct(this.week);
        } else if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            // Family branches style their three cards and indicators inline instead of through
            // setActivitySelectUi, which only knows individual cards.
            this.famYearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            this.famMonthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.famWeekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.famMonthCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.famMiddleCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.famMonthLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.famYearIndicator.setBackgroundResource(R.drawable.z2bakers_width);
            this.famMonthIndicator.setBackgroundResource(0);
            this.famWeekIndicator.setBackgroundResource(0);
            // Same preference as the individual branches: discountFamYear is used when it exists.
            if (this.discountFamYear != null) {
                selectBuyProduct(this.discountFamYear);
            } else {
                selectBuyProduct(this.famYear);
            }
        } else if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            this.famYearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.famWeekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.famMonthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            this.famMonthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.famMonthLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.famMiddleCardLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.famMonthIndicator.setBackgroundResource(R.drawable.z2bakers_width);
            this.famYearIndicator.setBackgroundResource(0);
            this.famWeekIndicator.setBackgroundResource(0);
            if (this.discountFamMonth != null) {
                selectBuyProduct(this.discountFamMonth);
            } else {
                selectBuyProduct(this.famMonth);
            }
        } else if (TextUtils.equals(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), productCode)) {
            this.famYearPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.famMonthPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aBy));
            this.famWeekPriceText.setTextColor(ResourceUtils.getResources().getColor(R.color.aaa));
            this.famMonthCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.famMiddleCardLayout.setBackgroundResource(R.drawable.i15windings_moments);
            this.famMonthLayout.setBackgroundResource(R.drawable.z4eggnog_alignment);
            this.famMonthIndicator.setBackgroundResource(0);
            this.famYearIndicator.setBackgroundResource(0);
            this.famWeekIndicator.setBackgroundResource(R.drawable.z2bakers_width);
            // As with the individual weekly plan, family week has no discount variant.
            selectBuyProduct(this.famWeek);
        }
    }

    /**
     * One handler for plan cards, tab switches, app choices, restore, buy and the page link. Card
     * clicks store the new key in individualPlan or familyPlan before selecting it, so a later tab
     * switch can restore it.
     */
    @OnClick({R.id.dcij, R.id.dbET, R.id.daWg, R.id.dazf, R.id.dbhG, R.id.dDKP, R.id.dBim, R.id.daYF, R.id.deew, R.id.dblJ, R.id.dbuG, R.id.dbxZ, R.id.dBqP, R.id.dclS, R.id.dAYi})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.daYF:
                // restoreRequested is set before the reload. Load type 0 shows the dialog and
                // leads to the restore message in PriceDataLoadedCallback.
                AppConfig.getInstance().restoreRequested = true;
                getPriceData(0);
                return;
            case R.id.dbuG:
                // After reporting, shows the app chooser overlay. The two choice handlers below
                // hide it again.
                EventReporter.reportTripleText("43", "45", "" + this.type);
                this.loadingOverlay.setVisibility(View.VISIBLE);
                return;
            case R.id.dAYi:
                StorageUtils.openUri(getActivity(), AppConfig.pageLink);
                return;
            case R.id.dBqP:
                EventReporter.reportTripleText("43", "43", "" + this.type);
                // Choosing the first app sets app type "0" and the BillingManager2 SKUs, then
                // reloads with load type 4. The layouts hidden for type "1" become visible again.
                AppConfig.userAppType = "0";
                AppConfig.currentSkus = BillingManager2.currentSku;
                getPriceData(4);
                this.loadingOverlay.setVisibility(View.GONE);
                return;
            case R.id.dbxZ:
                // Buying goes through the downgrade check. When a confirm dialog opens, the
                // purchase waits for its confirm.
                if (!showDowngradeDialog()) {
                    buyProduct(this.currentSelectProduct);
                    return;
                }
                return;
            case R.id.dcij:
                setSelectProduct(this.individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            case R.id.dblJ:
                this.isSelFamPlan = true;
                // Saving the individual key must come before setSelectProductValue, which
                // overwrites AppConfig.selectProduct. showDefaultData then redraws the family tab
                // and reselects.
                this.individualPlan = getSelectProduct();
                setSelectProductValue(this.familyPlan);
                showDefaultData();
                return;
            case R.id.dBim:
                setSelectProduct(this.familyPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            case R.id.dclS:
                EventReporter.reportTripleText("43", "44", "" + this.type);
                // The individual key is stored before the reload, so the reload's showDefaultData
                // reselects it under app type "1".
                setSelectProductValue(this.individualPlan);
                AppConfig.userAppType = "1";
                AppConfig.currentSkus = BillingManager.currentPlanId;
                getPriceData(4);
                this.loadingOverlay.setVisibility(View.GONE);
                return;
            case R.id.dazf:
                setSelectProduct(this.individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            case R.id.deew:
                this.isSelFamPlan = false;
                // Mirror of the family-tab switch: the family key is saved before the individual
                // key is restored.
                this.familyPlan = getSelectProduct();
                setSelectProductValue(this.individualPlan);
                showDefaultData();
                return;
            case R.id.dbET:
                setSelectProduct(this.individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            case R.id.dbhG:
                setSelectProduct(this.familyPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            case R.id.daWg:
                setSelectProduct(this.individualPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            case R.id.dDKP:
                setSelectProduct(this.familyPlan = ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                return;
            default:
                return;
        }
    }

    /**
     * The key lives in static AppConfig.selectProduct, so it outlives this fragment and is read by
     * isIndividualPlan. getShowType then updates type without sending a report.
     */
    private void setSelectProductValue(String productCode) {
        AppConfig.selectProduct = productCode;
        getShowType(getSelectProduct(), false);
    }

    private String getSelectProduct() {
        return AppConfig.selectProduct;
    }

    /**
     * Maps a numeric key to type. Keys 0, 1 and 10 give 2 when currentSkus contains that plan's
     * decoded key and its discount exists, and 1 otherwise; keys 2 and 3 give 3; other codes leave
     * type unchanged. Example: key "1" with discountMonth null gives 1. An empty key skips the
     * mapping, but a report can still be sent.
     */
    private void getShowType(String productCode, boolean isNeedReport) {
        if (!TextUtils.isEmpty(productCode)) {
            // The key must be numeric. parseInt throws NumberFormatException for anything else,
            // and this method does not catch it.
            int code = Integer.parseInt(productCode);
            if (code != 0) {
                if (code != 1) {
                    if (code != 2 && code != 3) {
                        if (code == 10) {
                            if (!TextUtils.isEmpty(AppConfig.currentSkus)
                                    && AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                    && this.discountMonthS != null) {
                                this.type = 2;
                            } else {
                                this.type = 1;
                            }
                        }
                    } else {
                        this.type = 3;
                    }
                } else if (!TextUtils.isEmpty(AppConfig.currentSkus)
                        && AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                        && this.discountMonth != null) {
                    this.type = 2;
                } else {
                    this.type = 1;
                }
            } else if (!TextUtils.isEmpty(AppConfig.currentSkus)
                    && AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                    && this.discountYear != null) {
                this.type = 2;
            } else {
                this.type = 1;
            }
        }
        // Only showDefaultData asks for a report, sending source and the type just computed.
        if (isNeedReport) {
            EventReporter.reportPairText(String.valueOf(this.source), String.valueOf(this.type));
        }
    }

    /**
     * Makes the product current, then sets the selected-product text and the buy button. A
     * discount product uses its cntNew halves plus pTrial, and a button text with price and
     * period. A base product shows pTitle and its price with plain buy text. Reference comparison
     * decides the case, so a product matching neither list changes currentSelectProduct but no
     * text.
     */
    private void selectBuyProduct(ProductResponse.PriceData product) {
        if (product != null) {
            this.currentSelectProduct = product;
            if (product == this.discountYear || product == this.discountMonth || product == this.discountFamMonth || product == this.discountMonthS || product == this.discountFamYear) {
                String cells = product.getCntNew();
                if (!TextUtils.isEmpty(cells)) {
                    // Both halves are read, so cntNew must contain "##". For example, "A##B" gives
                    // strs[0] "A" and strs[1] "B"; without a separator, strs[1] throws.
                    String[] strs = cells.split("##");
                    if (strs[0].contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                        this.selectedProductText.setText(strs[1] + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + " " + this.pTrial);
                    } else {
                        this.selectedProductText.setText(strs[0] + " " + strs[1] + " " + this.pTrial);
                    }
                }
                String btnText = ConfigManager.getInstance().getStringById(1503);
                String btnSuffix;
                // The button suffix is the buy string with a decoded part removed when it appears.
                if (btnText.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                    btnSuffix = btnText.replace(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), "");
                } else {
                    btnSuffix = btnText;
                }
                // Reads the text set just above, lower-cased with Locale.ROOT. When cntNew is
                // empty, the previous product's text is reused in the button.
                String price = this.selectedProductText.getText().toString().toLowerCase(Locale.ROOT);
                if (product == this.discountYear) {
                    // The period word follows the plan: yearly discounts use /yr, and both monthly
                    // discounts and family monthly use /mo.
                    btnText = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + price + ", " + product.getPrice() + ConfigManager.passThrough("/yr thereafter, " + btnSuffix);
                } else if (product == this.discountMonth) {
                    btnText = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + price + ", " + product.getPrice() + ConfigManager.passThrough("/mo thereafter, " + btnSuffix);
                } else if (product == this.discountMonthS) {
                    btnText = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + price + ", " + product.getPrice() + ConfigManager.passThrough("/mo thereafter, " + btnSuffix);
                } else if (product == this.discountFamYear) {
                    btnText = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + price + ", " + product.getPrice() + ConfigManager.passThrough("/yr thereafter, " + btnSuffix);
                } else if (product == this.discountFamMonth) {
                    btnText = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + price + ", " + product.getPrice() + ConfigManager.passThrough("/mo thereafter, " + btnSuffix);
                }
                this.buyButtonText.setText(btnText);
            } else if (product == this.year || product == this.month || product == this.famYear || product == this.famMonth || product == this.week || product == this.famWeek || product == this.monthS) {
                this.selectedProductText.setText(this.pTitle + " " + product.getPrice());
                this.buyButtonText.setText(ConfigManager.getInstance().getStringById(1503));
            }
        }
    }

    /**
     * Ignores rapid repeat clicks, reports the period code, and marks isClickBuy so onResume
     * reloads. It then launches the purchase flow, or shows a toast for a null product.
     */
    final void buyProduct(ProductResponse.PriceData product) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Report code for the billing period of the chosen product
        String period = product != this.month && product != this.famMonth && product != this.discountMonth && product != this.discountFamMonth
                ? product != this.year && product != this.famYear && product != this.discountYear && product != this.discountFamYear
                ? product != this.week && product != this.famWeek ? "9" : "7" : "3" : "2";
        // Example of the code above: discountFamYear gives "3", famWeek gives "7", and monthS or a
        // null product gives "9". isClickBuy is set even for a null product, so the next resume
        // still starts the reload timer.
        this.isClickBuy = true;
        EventReporter.reportTripleText(String.valueOf(this.source), period, String.valueOf(this.type));
        if (product == null) {
            ToastUtils.showShort(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        } else {
            // Purchase results are not handled here. The reload with load type 5 after the next
            // resume refreshes prices and purchase state.
            BillingManager3.getInstance().launchPurchaseFlow(getActivity(), "", product, null);
        }
    }

    /**
     * Chooses the tab from isIndividualPlan and redraws it with showDefaultData, which now
     * reselects because productBean is set. It then writes every base price. For keys "6" or "10"
     * it scrolls the individual row to its right end after 500 ms, and for "7" it scrolls the
     * family row.
     */
    final void setFinalPriceData() {
        if (isIndividualPlan()) {
            this.isSelFamPlan = false;
        } else {
            this.isSelFamPlan = true;
        }
        showDefaultData();
        setUserVFlagStatus();
        // Every base plan must be non-null here. A missing plan throws before the scroll step, and
        // the exception reaches the callback.
        this.yearPriceText.setText(this.year.getPrice());
        this.monthPriceText.setText(this.month.getPrice());
        this.weekPriceText.setText(this.week.getPrice());
        this.monthSPriceText.setText(this.monthS.getPrice());
        this.famYearPriceText.setText(this.famYear.getPrice());
        this.famMonthPriceText.setText(this.famMonth.getPrice());
        this.famWeekPriceText.setText(this.famWeek.getPrice());
        try {
            if (TextUtils.equals(getSelectProduct(), "6") || TextUtils.equals(getSelectProduct(), "10")) {
                if (this.planScrollView != null) {
                    this.planScrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SubscriptionFragment.this.planScrollView.fullScroll(View.FOCUS_RIGHT);
                        }
                    }, 500);
                }
            } else if (TextUtils.equals(getSelectProduct(), "7") && this.famScrollView != null) {
                this.famScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SubscriptionFragment.this.famScrollView.fullScroll(View.FOCUS_RIGHT);
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    /**
     * With any purchase, shows the purchased state and the name mapped from the first SKU of the
     * first purchase. subscriptionCard is shown only when the app type is not "1". With no
     * purchase, it shows the no-plan text for the current app and hides the card.
     */
    final void setUserLocalCurrentPlan() {
        List<Purchase> list = BillingManager3.getInstance().getPurchases();
        if (list.size() > 0) {
            this.planStatusText.setText(ConfigManager.getInstance().getStringById(1488));
            this.userPlanStatusText.setTextColor(ResourceUtils.getColor(R.color.aaa));
            this.userPlanCard.setBackgroundResource(R.drawable.b25delay_ease);
            // Only the first purchase and its first SKU are considered, even when several exist.
            String googleSubName = getGoogleSubName(list.get(0).getSkus().get(0));
            // An unmatched SKU gives an empty name, which keeps the status text already shown.
            if (!TextUtils.isEmpty(googleSubName)) {
                this.userPlanStatusText.setText(googleSubName);
            }
            if (!TextUtils.equals(AppConfig.userAppType, "1")) {
                this.subscriptionCard.setVisibility(View.VISIBLE);
            } else {
                this.subscriptionCard.setVisibility(View.GONE);
            }
        } else {
            if (TextUtils.equals(AppConfig.userAppType, "1")) {
                this.planStatusText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1597), AppConfig.getInstance().getSecondAppName()));
            } else {
                this.planStatusText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1597), AppConfig.getInstance().getFirstAppName()));
            }
            this.userPlanCard.setBackgroundResource(R.drawable.r20figures_initial);
            this.userPlanStatusText.setText(ConfigManager.getInstance().getStringById(1495));
            this.subscriptionCard.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a SKU to a display name by substring tests on decoded keys; three of the tests are
     * nested under one outer key. Empty input, or a SKU that matches no test, gives an empty
     * string.
     */
    private String getGoogleSubName(String productId) {
        String subName = "";
        if (TextUtils.isEmpty(productId)) {
            return "";
        }
        if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                subName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            } else if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                subName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            } else if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                subName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            }
        } else if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            subName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            subName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        } else if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            subName = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }
        return subName;
    }

    /**
     * App type "1" always counts as individual. Otherwise keys "0", "1", "6", empty or null count
     * as individual, and any other key, such as "7", counts as family.
     */
    private boolean isIndividualPlan() {
        if (TextUtils.equals(AppConfig.userAppType, "1")) {
            return true;
        }
        if (TextUtils.equals("1", getSelectProduct()) || TextUtils.equals("0", getSelectProduct()) || TextUtils.equals("6", getSelectProduct()) || TextUtils.equals("", getSelectProduct()) || getSelectProduct() == null) {
            return true;
        }
        return false;
    }

    /**
     * Sets the texts, colours and visibilities of the family or individual tab according to
     * isSelFamPlan, using VIP wording when a VIP name exists. Once productBean exists, it
     * reselects the stored key, or individualPlan if none is stored, and sends a report.
     */
    private void showDefaultData() {
        if (this.isSelFamPlan) {
            this.famSubText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            this.famHeaderText.setText(ConfigManager.getInstance().getStringById(1586));
            this.famDescText.setText(ConfigManager.getInstance().getStringById(1585));
            this.famPlanNoteText.setText(ConfigManager.getInstance().getStringById(1584));
            this.strikeYearPrice.setText(ConfigManager.getInstance().getStringById(1573));
            this.strikeFamPrice.setText(ConfigManager.getInstance().getStringById(1571));
            if (!TextUtils.isEmpty(AppConfig.getInstance().getVipName())) {
                this.secondaryStatusText.setText(ConfigManager.getInstance().getStringById(1589));
            } else {
                this.secondaryStatusText.setText(ConfigManager.getInstance().getStringById(1469));
            }
            // INVISIBLE keeps the strip's space in the layout, whereas GONE on bottomInfoLayout
            // removes it.
            this.bottomStripLayout.setVisibility(View.INVISIBLE);
            this.famBottomLayout.setVisibility(View.VISIBLE);
            this.famPlanTitle.setTextColor(ResourceUtils.getColor(R.color.aBU));
            this.famPlanLabelTwo.setTextColor(ResourceUtils.getColor(R.color.aAN));
            this.bottomInfoLayout.setVisibility(View.GONE);
            this.famScrollView.setVisibility(View.VISIBLE);
        } else {
            this.statusHeaderText.setText(ConfigManager.getInstance().getStringById(1473));
            this.monthTrialText.setText(ConfigManager.getInstance().getStringById(1475));
            this.individualHeaderText.setText(ConfigManager.getInstance().getStringById(1581));
            this.trialLabelText.setText(ConfigManager.getInstance().getStringById(1475));
            this.monthStrikeText.setText(ConfigManager.getInstance().getStringById(1570));
            this.strikeMonthPrice.setText(ConfigManager.getInstance().getStringById(1588));
            this.strikeWeekPrice.setText(ConfigManager.getInstance().getStringById(1572));
            this.strikeMonthSPrice.setText(ConfigManager.getInstance().getStringById(1588));
            if (!TextUtils.isEmpty(AppConfig.getInstance().getVipName())) {
                this.secondaryStatusText.setText(ConfigManager.getInstance().getStringById(1593));
            } else {
                this.secondaryStatusText.setText(ConfigManager.getInstance().getStringById(1469));
            }
            this.bottomStripLayout.setVisibility(View.VISIBLE);
            this.famBottomLayout.setVisibility(View.INVISIBLE);
            this.famPlanLabelTwo.setTextColor(ResourceUtils.getColor(R.color.aBU));
            this.famPlanTitle.setTextColor(ResourceUtils.getColor(R.color.aAN));
            this.bottomInfoLayout.setVisibility(View.VISIBLE);
            this.famScrollView.setVisibility(View.GONE);
        }
        if (this.productBean != null) {
            // An empty selection falls back to individualPlan, which setSelectProduct then stores
            // in AppConfig.
            if (TextUtils.isEmpty(getSelectProduct())) {
                setSelectProduct(this.individualPlan);
                getShowType(this.individualPlan, true);
                return;
            }
            setSelectProduct(getSelectProduct());
            getShowType(getSelectProduct(), true);
        }
    }

    /**
     * With an account, queries the profile and fills the name and contact line when the reply
     * arrives, preferring email over phone. Without an account, or on failure, it shows the
     * decoded default name and hides the contact line.
     */
    private void getUserData() {
        if (!TextUtils.isEmpty(AppConfig.getInstance().getAccount())) {
            ApiClient.queryByAccount(AppConfig.getInstance().getAccount(), new ResultCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    SubscriptionFragment.this.userNameText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    SubscriptionFragment.this.accountInfoText.setText("");
                    SubscriptionFragment.this.accountInfoText.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(int code, String message) {
                    ProfileResponse userBean = JsonUtils.fromJson(message, ProfileResponse.class);
                    // An unparseable reply or missing data leaves the views as they were.
                    if (userBean != null && userBean.data != null) {
                        SubscriptionFragment.this.accountInfoText.setVisibility(View.VISIBLE);
                        SubscriptionFragment.this.userNameText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + userBean.data.user_name);
                        if (!TextUtils.isEmpty(userBean.data.email)) {
                            SubscriptionFragment.this.accountInfoText.setText(ConfigManager.getInstance().getStringById(1972) + " " + userBean.data.email);
                        } else if (!TextUtils.isEmpty(userBean.data.phone)) {
                            SubscriptionFragment.this.accountInfoText.setText(ConfigManager.getInstance().getStringById(1972) + " " + userBean.data.phone);
                        } else {
                            SubscriptionFragment.this.accountInfoText.setText("");
                            SubscriptionFragment.this.accountInfoText.setVisibility(View.GONE);
                        }
                    }
                }
            });
            return;
        }
        this.userNameText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        this.accountInfoText.setText("");
        this.accountInfoText.setVisibility(View.GONE);
    }

    /**
     * Shows the upgrade panel only when AppConfig.pendingUpgrade is set. It is called once, from
     * onActivityCreated.
     */
    private void getUpgradeData() {
        UpgradeResponse.DataBean.UpgradeBean data = AppConfig.pendingUpgrade;
        if (data != null) {
            setUpgradeView(data);
        }
    }

    /**
     * Each missing title, button or cancel text falls back to a ConfigManager string. The cancel
     * text is then hidden anyway, so the panel's only action is the link button.
     */
    private void setUpgradeView(final UpgradeResponse.DataBean.UpgradeBean data) {
        this.upgradeLayout.setVisibility(View.VISIBLE);
        this.upgradeMessageText.setText(data.getText());
        this.upgradeMessageText.setTextColor(ResourceUtils.getColor(R.color.aAZ));
        if (TextUtils.isEmpty(data.getTitle())) {
            this.upgradeTitleText.setText(ConfigManager.getInstance().getStringById(883));
        } else {
            this.upgradeTitleText.setText(data.getTitle());
        }
        if (TextUtils.isEmpty(data.getUpdate())) {
            this.upgradeButtonText.setText(ConfigManager.getInstance().getStringById(679));
        } else {
            this.upgradeButtonText.setText(data.getUpdate());
        }
        if (TextUtils.isEmpty(data.getCancel())) {
            this.cancelUpgradeText.setText(ConfigManager.getInstance().getStringById(589));
        } else {
            this.cancelUpgradeText.setText(data.getCancel());
        }
        this.cancelUpgradeText.setVisibility(View.INVISIBLE);
        this.upgradeButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SubscriptionFragment.this.getActivity() != null) {
                    // The link opens with getContext while the activity check guards it, so the
                    // click does nothing after the fragment detaches.
                    StorageUtils.openUri(SubscriptionFragment.this.getContext(), data.getLink());
                }
            }
        });
        // Swallows clicks so they don't reach the views underneath
        this.upgradeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Shows one of two flag views by app type. With a VIP name, it formats string 1598 into both
     * status texts and hides the secondary ones. Without one, it restores the default icons and
     * texts. The non-VIP branch does not change visibility, so texts hidden by an earlier VIP call
     * stay hidden.
     */
    private void setUserVFlagStatus() {
        if (TextUtils.equals(AppConfig.userAppType, "1")) {
            this.individualFlagSetView.setVisibility(View.VISIBLE);
            this.individualFlagView.setVisibility(View.GONE);
        } else {
            this.individualFlagView.setVisibility(View.VISIBLE);
            this.individualFlagSetView.setVisibility(View.GONE);
        }
        String flag = AppConfig.getInstance().getVipName();
        if (!TextUtils.isEmpty(flag)) {
            this.iconImageTwo.setImageResource(R.drawable.w6ignored_host);
            this.iconImageThree.setImageResource(R.drawable.w6ignored_host);
            this.statusTextOne.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1598), flag));
            this.statusTextTwo.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1598), flag));
            this.secondaryStatusText.setVisibility(View.GONE);
            this.statusTextThree.setVisibility(View.GONE);
            return;
        }
        this.iconImageTwo.setImageResource(R.drawable.e15should_expand);
        this.iconImageThree.setImageResource(R.drawable.e15should_expand);
        this.statusTextOne.setText(ConfigManager.getInstance().getStringById(1531));
        this.statusTextTwo.setText(ConfigManager.getInstance().getStringById(1531));
        this.secondaryStatusText.setText(ConfigManager.getInstance().getStringById(1469));
        this.statusTextThree.setText(ConfigManager.getInstance().getStringById(1469));
    }

    /**
     * Each time the page becomes visible, a page report with source and the current type is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventReporter.reportPairText("" + this.source, String.valueOf(this.type));
        }
    }

    /**
     * Loading starts here. When two apps exist and no app type is chosen, the chooser overlay
     * opens and only the app statuses are fetched, so prices load after a chooser click or a bus
     * event. Otherwise loading starts at once with load type 1.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        getUpgradeData();
        if (TextUtils.isEmpty(AppConfig.userAppType) && AppConfig.getInstance().isDoubleApp()) {
            this.loadingOverlay.setVisibility(View.VISIBLE);
            getDoubleAPPStatus();
        } else {
            loadUserFinalShowData(1);
        }
        if (AppConfig.getInstance().isDoubleApp()) {
            this.doubleAppBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills in a missing app type. A first app name gives "0" with BillingManager2 SKUs; otherwise
     * a second app name gives "1" with BillingManager SKUs; otherwise the type is "0" and
     * currentSkus is left unchanged. It then hides the overlay and loads with the given load type.
     */
    private void loadUserFinalShowData(int from) {
        if (TextUtils.isEmpty(AppConfig.userAppType)) {
            if (!TextUtils.isEmpty(AppConfig.getInstance().getFirstAppName())) {
                AppConfig.userAppType = "0";
                AppConfig.currentSkus = BillingManager2.currentSku;
            } else if (!TextUtils.isEmpty(AppConfig.getInstance().getSecondAppName())) {
                AppConfig.userAppType = "1";
                AppConfig.currentSkus = BillingManager.currentPlanId;
            } else {
                AppConfig.userAppType = "0";
            }
        }
        this.loadingOverlay.setVisibility(View.GONE);
        getPriceData(from);
    }

    /**
     * Same badge update as PriceDataCallback, but inactive apps get a decoded prefix and no price
     * query follows. Errors are ignored, so the overlay stays up.
     */
    private void getDoubleAPPStatus() {
        BillingManager3.getInstance().acknowledge(false, "0", new BillingCallback() {
            @Override
            public void onSuccess(Object data) {
                if (AppConfig.getInstance().isDoubleApp()) {
                    if (AppConfig.getInstance().isFirstAppActive()) {
                        SubscriptionFragment.this.doubleAppBadgeText.setText(AppConfig.getInstance().getFirstAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                        SubscriptionFragment.this.lAmountBadge.setVisibility(View.VISIBLE);
                    } else {
                        SubscriptionFragment.this.doubleAppBadgeText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + AppConfig.getInstance().getFirstAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                        SubscriptionFragment.this.lAmountBadge.setVisibility(View.GONE);
                    }
                    if (AppConfig.getInstance().isSecondAppActive()) {
                        SubscriptionFragment.this.priceHText.setText(AppConfig.getInstance().getSecondAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                        SubscriptionFragment.this.hAmountBadge.setVisibility(View.VISIBLE);
                    } else {
                        SubscriptionFragment.this.priceHText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + AppConfig.getInstance().getSecondAppName() + " " + ConfigManager.getInstance().getStringById(1464));
                        SubscriptionFragment.this.hAmountBadge.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Object data) {
            }
        });
    }

    /**
     * Clears isClickBuy so one buy gives one reload. After 2000 ms it reloads with load type 5,
     * which passes "1" to acknowledge. Ticks every 1000 ms are ignored.
     */
    private void initCountDownTimer() {
        this.isClickBuy = false;
        this.countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                SubscriptionFragment.this.getPriceData(5);
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after a buy click starts the delayed reload.
        if (this.isClickBuy) {
            initCountDownTimer();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending reload, so the timer does not call getPriceData after the view is
        // gone.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Returns true only with a connected device and a ready cast session, and then sets
     * subSuccessSource to 19. Otherwise it posts IS_BUY_23 and returns false.
     */
    private boolean isCastComplete() {
        if (StorageUtils.connectedDevice == null || !SessionHolder.getInstance().castReady) {
            setBoughtDuringCast();
            return false;
        }
        this.subSuccessSource = 19;
        return true;
    }

    /**
     * With a pending path, the dialog opens only when the cast is ready. Without one, it opens at
     * once. On finish, it hands data back to the target app and dismisses itself.
     */
    private void showSubSuccessDialog() {
        try {
            if (!TextUtils.isEmpty(StorageUtils.pendingPath) && !isCastComplete()) {
                return;
            }
            this.subDialog = new AutoCloseDialog(getActivity(), this.subSuccessSource, new AutoCloseDialog.Listener() {
                @Override
                public void onFinish() {
                    SubscriptionFragment.this.gotoBackMApp();
                    SubscriptionFragment.this.subDialog.dismiss();
                }

                @Override
                public void onCancel() {
                }
            });
            this.subDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Compares the first SKU of the first purchase with the selected product id by decoded
     * substrings to decide whether a confirm dialog is needed. It returns false with no purchases,
     * on any exception in the check, or with no activity, and callers then buy at once. When it
     * returns true, the dialog is shown and its confirm calls buyProduct.
     */
    final boolean showDowngradeDialog() {
        boolean isNeedDowngrade;
        try {
            List<Purchase> purchases = BillingManager3.getInstance().getPurchases();
            isNeedDowngrade = true;
            if (purchases.size() > 0) {
                String productId = purchases.get(0).getSkus().get(0);
                // currentSelectProduct must be set. A null one throws here, the exception is
                // caught, and the method returns false.
                String compareProductId = this.currentSelectProduct.getId();
                if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                    if (compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                            && (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                            ? !compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                            && !compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                            : !productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                            || !compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})))) {
                        isNeedDowngrade = false;
                    }
                } else if (productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                    if (!compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                            && !compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                        isNeedDowngrade = false;
                    }
                } else if (!productId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                        || !compareProductId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                    isNeedDowngrade = false;
                }
            } else {
                isNeedDowngrade = false;
            }
        } catch (Exception e) {
            return false;
        }
        try {
            if (!isNeedDowngrade || getActivity() == null) {
                return false;
            }
            new ConfirmDialog(getActivity(), new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    SubscriptionFragment.this.buyProduct(SubscriptionFragment.this.currentSelectProduct);
                }
            }, "" + this.source).show();
        } catch (Exception e) {
        }
        // The return value reflects the decision, not whether the dialog actually opened.
        return isNeedDowngrade;
    }

    /**
     * Posted by isCastComplete when a success dialog waits for a cast session that is not ready.
     */
    private void setBoughtDuringCast() {
        EventBus.getInstance().post(EventKeys.IS_BUY_23);
    }
}
