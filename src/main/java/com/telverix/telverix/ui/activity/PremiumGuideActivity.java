/*
 * Offers a paid plan and handles the taps that lead to buying it. After the fast-click check, a
 * tap on either premium control opens a purchase dialog for a signed-in non-VIP user whose stored
 * counter is missing or below one; any other user is reported and triggers an event-bus post
 * instead. The dialog's price comes from an asynchronous billing query, and the plan picked there
 * stays in currentSelectPro until the dialog's action starts the purchase. A FlagHolder event from
 * the bus shows a success dialog whose finish shares the app.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.base.App;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.FlagHolder;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.ui.dialog.ActionDialog;
import com.telverix.telverix.ui.dialog.AutoCloseDialog;
import com.telverix.telverix.ui.dialog.InfoDialog;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.ClickUtil;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ShareUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.TextHighlighter;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PremiumGuideActivity extends BaseActivity {

    /**
     * Recreated on each agreement-span tap; its confirm listener dismisses through this field, so
     * it must refer to the dialog that is showing.
     */
    InfoDialog dialog;
    AutoCloseDialog subDialog;
    /**
     * Set only when a FlagHolder event arrives; once true, the success dialog shows even while
     * StorageUtils.pendingPath is set.
     */
    private boolean boughtDuringCast = false;

    @BindView(R.id.dCxI)
    TextView titleView;

    @BindView(R.id.ddlH)
    TextView btnGetPremium;

    @BindView(R.id.dDou)
    TextView agreementText;

    @BindView(R.id.dcno)
    TextView tipText;

    @BindView(R.id.dAbr)
    ImageView bannerImage;

    @BindView(R.id.ddoM)
    TextView tvDescription;

    /**
     * Checked before building a new purchase dialog so that a second price result does not stack
     * another one on top.
     */
    private ActionDialog lockCastDialog;
    /**
     * Plan picked by the latest price result; the purchase dialog's action reads this field when
     * pressed, not the value at the time the dialog was built.
     */
    private ProductResponse.PriceData currentSelectPro;

    private void initView() {
        // Tapping the banner swaps it for the tip text; nothing here shows the banner again.
        bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerImage.setVisibility(View.GONE);
                tipText.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showGetPremDialog() {
        // The query answers through the callback; a result that is not ProductResponse.Data, or an
        // error, shows nothing.
        BillingManager3.getInstance().queryPrices(new BillingCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data instanceof ProductResponse.Data) {
                    // Contact shown in the dialog: the session email, else the username, else an
                    // empty string.
                    String email = "";
                    if (!TextUtils.isEmpty(SessionHolder.getInstance().email)) {
                        email = SessionHolder.getInstance().email;
                    } else if (!TextUtils.isEmpty(SessionHolder.getInstance().username)) {
                        email = SessionHolder.getInstance().username;
                    }
                    ProductResponse.Data price = (ProductResponse.Data) data;
                    // Only the discounted form of the yearly plan is considered, while the monthly
                    // plan is kept both plain and discounted.
                    ProductResponse.PriceData priceDataYear = price.getYear().getDiscountData();
                    ProductResponse.PriceData priceDataMonth = price.getMonth();
                    ProductResponse.PriceData priceDataMonthDiscount = price.getMonth().getDiscountData();
                    // Choose the offered plan from the configured plan ids
                    if (TextUtils.isEmpty(AppConfig.currentSkus)) {
                        // Without configured plan ids the monthly discount wins when present; a
                        // null discount falls back to the plain monthly price.
                        if (priceDataMonthDiscount == null) {
                            currentSelectPro = priceDataMonth;
                        } else {
                            currentSelectPro = priceDataMonthDiscount;
                        }
                    } else {
                        // With configured ids, the year discount is taken when currentSkus
                        // contains the first id from ConfigManager.xorDecode and that discount
                        // exists, the month discount when it contains the second id and that
                        // discount exists, and the plain monthly plan otherwise.
                        if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && priceDataYear != null) {
                            currentSelectPro = priceDataYear;
                        } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && priceDataMonthDiscount != null) {
                            currentSelectPro = priceDataMonthDiscount;
                        } else {
                            currentSelectPro = priceDataMonth;
                        }
                    }
                    // If a purchase dialog is already open nothing new is shown, but
                    // currentSelectPro has already been replaced, so that open dialog's button
                    // buys the newly picked plan.
                    if (lockCastDialog != null && lockCastDialog.isShowing()) {

                    } else {
                        if (currentSelectPro != null) {
                            // The code is chosen by identity with the candidates: the month
                            // discount gives "18", the year discount "19", and the plain monthly
                            // plan keeps "1".
                            String currentCode = "1";
                            if (currentSelectPro == priceDataMonthDiscount) {
                                currentCode = "18";
                            } else if (currentSelectPro == priceDataYear) {
                                currentCode = "19";
                            }

                            // cntNew wins over getPrice when non-empty, keeping only its text
                            // before the first "##"; for instance "A##B" shows "A".
                            String priceToShow = TextUtils.isEmpty(currentSelectPro.getCntNew()) ?
                                    currentSelectPro.getPrice() : currentSelectPro.getCntNew().split("##")[0];

                            lockCastDialog = new ActionDialog(
                                    PremiumGuideActivity.this,
                                    SessionHolder.getInstance().title,
                                    email,
                                    priceToShow,
                                    currentCode,
                                    new ActionDialog.ActionListener() {
                                        @Override
                                        public void onAction() {
                                            if (currentSelectPro != null) {
                                                BillingManager3.getInstance().launchPurchaseFlow(PremiumGuideActivity.this, "", currentSelectPro, null);
                                            }
                                        }
                                    }
                            );
                            lockCastDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onError(Object error) {

            }

        });
    }


    private void showSubSuccessDialog() {
        // Shown when pendingPath is empty or boughtDuringCast is set; since the only caller sets
        // the flag first, the event path always reaches the dialog.
        if (!TextUtils.isEmpty(StorageUtils.pendingPath) && !boughtDuringCast) {
            return;
        }
        // Its finish callback shares the app and then closes the dialog through subDialog;
        // cancelling does nothing further.
        subDialog = new AutoCloseDialog(PremiumGuideActivity.this, 19, new AutoCloseDialog.Listener() {

            @Override
            public void onFinish() {
                ShareUtils.shareApp(PremiumGuideActivity.this);
                subDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        subDialog.show();
    }

    @OnClick({R.id.dAZe, R.id.ddlH, R.id.daKe})
    public void onActionClick(View view) {
        switch (view.getId()) {
            case R.id.dAZe: {
                finish();
                break;
            }
            case R.id.ddlH:
            case R.id.daKe: {
                // A rapid repeat tap is dropped here on top of the debouncing done by the click
                // binding.
                if (ClickUtil.isFastClick()) {
                    break;
                }
                // Signed-in non-VIP users go to the purchase dialog when the stored counter is
                // empty or below one, with "0" passed as the fallback; for example a stored "0"
                // opens the dialog, while "2" falls through to the report and post below.
                if (!TextUtils.isEmpty(AppConfig.userToken) && !AppConfig.getInstance().isVip()) {
                    String strCount = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString54, "0");
                    if (TextUtils.isEmpty(strCount)) {
                        showGetPremDialog();
                        break;
                    } else {
                        int cnt = Integer.parseInt(strCount);
                        if (cnt < 1) {
                            showGetPremDialog();
                            break;
                        }
                    }
                }


                // Reached by users without a token, VIP users, and those whose counter is at least
                // one; the tap is reported with the session contact fields and the pending path.
                EventReporter.reportItemWithTitle(7, SessionHolder.getInstance().getUserId(), 9, 0, "",
                        SessionHolder.getInstance().email,
                        SessionHolder.getInstance().phone,
                        SessionHolder.getInstance().username,
                        SessionHolder.getInstance().nickname, "", "", "", "", StorageUtils.pendingPath
                );


                // The posted value is a string, so this activity's own subscriber, which reacts
                // only to FlagHolder, ignores it.
                EventBus.getInstance().post(EncodedStrings.encodedString53);

                break;
            }
            default:
                break;
        }

    }

    public static void startMyActivity(Context c) {
        if (c != null) {
            c.startActivity(new Intent(c, PremiumGuideActivity.class));
        }
    }

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.i17name_guide;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView dereferences bannerImage, so it relies on the view being bound by the time
        // super.onCreate returns.
        initView();
        EventReporter.reportOptionalTexts(7, AppConfig.getInstance().getPageId(), SessionHolder.getInstance().email, SessionHolder.getInstance().phone, SessionHolder.getInstance().username, SessionHolder.getInstance().nickname);
    }

    @Override
    protected void setViewText() {
        titleView.setText(ConfigManager.getInstance().getStringById(1623));
        btnGetPremium.setText(ConfigManager.getInstance().getStringById(1635));
        tvDescription.setText(ConfigManager.getInstance().getStringById(1520));
        // Builds the agreement text from two configured strings with a highlighted span; tapping
        // that span reports the tap and opens a fresh InfoDialog.
        final SpannableString spannableString = TextHighlighter.highlight(getResources().getColor(R.color.abY), ConfigManager.getInstance().getStringById(1638), ConfigManager.getInstance().getStringById(1634), true, new TextHighlighter.SpanClickListener() {
                    @Override
                    public void onClick() {
                        EventReporter.reportItemWithTitle(7, SessionHolder.getInstance().getUserId(), 10, 0, "",
                                SessionHolder.getInstance().email,
                                SessionHolder.getInstance().phone,
                                SessionHolder.getInstance().username,
                                SessionHolder.getInstance().nickname, "", "", "", "", StorageUtils.pendingPath
                        );

                        dialog = new InfoDialog(PremiumGuideActivity.this, new InfoDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
        );
        // LinkMovementMethod lets the clickable span receive taps; without it the text would not
        // respond.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setFocusable(true);
        agreementText.setText(spannableString);
        tipText.setText(ConfigManager.getInstance().getStringById(1644));
    }

    @Override
    public Subscription subscribeEvents() {
        // Events are handled on the main thread because the handler shows a dialog; errors go to
        // the shared error action from EventBus.
        return EventBus.getInstance()
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        if (event instanceof FlagHolder) {
                            boughtDuringCast = true;
                            showSubSuccessDialog();
                        }

                    }
                })
                .subscribe(EventBus.errorAction());
    }
}
