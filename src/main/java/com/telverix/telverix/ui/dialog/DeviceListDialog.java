/*
 * A bottom sheet that lists discovered cast devices from CastDeviceHolder and lets the user pick
 * one. For non-VIP users with a configured product it also shows a subscription price that starts
 * a purchase. onCreate blocks Back and outside taps and starts the price query, whose callback
 * picks a price tier from AppConfig state. show() sets the title, builds the list and reports
 * session details. A device pick stores the device in CastDeviceHolder and tells the
 * DeviceListener, as do the footer and close taps, and each of these dismisses. refreshDevices
 * reloads the list while the dialog is showing.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.App;
import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.ui.activity.OptionsActivity;
import com.telverix.telverix.ui.adapter.DeviceListAdapter;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.TextHighlighter;
import com.telverix.telverix.util.ToastUtils;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.connectsdk.device.ConnectableDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeviceListDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * Callbacks to the opener for a chosen device, a close tap and a footer tap; each is called
     * just before the dialog dismisses itself.
     */
    public interface DeviceListener {
        void onDeviceSelected(ConnectableDevice device);

        void onCloseRequested();

        void onFooterRequested();
    }

    @BindView(R.id.dAmH)
    IconView iconImage;
    @BindView(R.id.ddWZ)
    TextView titleText;
    @BindView(R.id.dCry)
    TextView deviceCountText;
    @BindView(R.id.dblk)
    RecyclerView deviceList;
    @BindView(R.id.dBgm)
    TextView noticeText;
    @BindView(R.id.dBfQ)
    TextView hintText;
    @BindView(R.id.dDJy)
    RelativeLayout footerLayout;
    @BindView(R.id.dCgB)
    TextView footnoteText;
    @BindView(R.id.dDJi)
    TextView infoText;
    @BindView(R.id.ddvu)
    TextView headlineText;
    @BindView(R.id.dDYC)
    TextView descriptionText;
    @BindView(R.id.dAaS)
    TextView benefitText;
    @BindView(R.id.ddHZ)
    TextView tipText;
    @BindView(R.id.ddkG)
    TextView versionText;
    @BindView(R.id.dAbC)
    TextView helpLink;
    @BindView(R.id.deAY)
    TextView priceText;
    @BindView(R.id.dCbs)
    TextView policyLink;
    @BindView(R.id.daYW)
    LinearLayout priceContainer;

    @BindView(R.id.daaa)
    RelativeLayout trialLayout;

    private DeviceListener listener;
    private DeviceListAdapter deviceAdapter;
    /**
     * Chooses between two title strings and colours in updateTitle; the icon is the same in both
     * cases.
     */
    private boolean alternateMode;
    /**
     * Price chosen by the last successful query; while it is null, a price tap shows a toast and
     * queries again instead of purchasing.
     */
    private ProductResponse.PriceData selectedPrice;
    /**
     * "1" when AppConfig.currentSkus is empty and "2" otherwise; it is sent with both the
     * price-display event and the purchase-tap event.
     */
    String payType;
    private Activity activity;

    public DeviceListDialog(Activity context, boolean showAlternateTitle, DeviceListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.activity = context;
        this.alternateMode = showAlternateTitle;
    }

    /**
     * Asks BillingManager3 for prices, and on success with a ProductResponse.Data chooses
     * selectedPrice and writes priceText; errors and other result types leave the views as they
     * were.
     */
    private void loadPrices() {
        BillingManager3.getInstance().queryPrices(new BillingCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof ProductResponse.Data) {
                    ProductResponse.Data data = (ProductResponse.Data) o;
                    ProductResponse.PriceData priceTabYear = data.getYear().getDiscountData();
                    ProductResponse.PriceData monthPrice = data.getMonth();
                    ProductResponse.PriceData monthFreeTrial = data.getMonth().getDiscountData();

                    // With no current SKUs, the month plan's discount entry is preferred over the
                    // plain month price whenever it exists.
                    if (TextUtils.isEmpty(AppConfig.currentSkus)) {
                        payType = "1";
                        if (monthFreeTrial == null)
                            selectedPrice = monthPrice;
                        else
                            selectedPrice = monthFreeTrial;
                    } else {
                        // With current SKUs, the yearly discount wins if the first contains() test
                        // passes and that discount exists; next comes the month discount under the
                        // second test; otherwise the plain month price is used.
                        payType = "2";
                        if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && priceTabYear != null) {
                            selectedPrice = priceTabYear;
                        } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && monthFreeTrial != null) {
                            selectedPrice = monthFreeTrial;
                        } else {
                            selectedPrice = monthPrice;
                        }
                    }

                    if (selectedPrice != null) {
                        EventReporter.reportPairText("50", payType);
                        // Without a getCntNew format the label is a decoded prefix plus the raw
                        // price. Otherwise the format is split on "##", so "A##B" gives
                        // cntFormat[0]="A" and cntFormat[1]="B". The label is then built from
                        // those parts, depending on whether the first part contains a decoded
                        // marker.
                        if (TextUtils.isEmpty(selectedPrice.getCntNew())) {
                            priceText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + selectedPrice.getPrice());
                        } else {
                            String[] cntFormat = selectedPrice.getCntNew().split("##");
                            if (cntFormat[0].contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                priceText.setText(cntFormat[1] + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                            } else {
                                priceText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + cntFormat[0] + " " + cntFormat[1] + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                            }
                        }
                    } else {
                        // When no price was chosen, the label is hidden rather than left empty.
                        priceText.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Object o) {
            }
        });
    }

    /**
     * Shows the price area and starts a query only for non-VIP users with a non-empty
     * AppConfig.productId; everyone else gets a hidden area and no billing call.
     */
    private void refreshPriceSection() {
        if (!AppConfig.getInstance().isVip() && !TextUtils.isEmpty(AppConfig.productId)) {
            priceContainer.setVisibility(View.VISIBLE);
            loadPrices();
        } else {
            priceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new adapter over a de-duplicated copy of the holder's devices and wires item
     * clicks. Because show() calls this, every show replaces the previous adapter.
     */
    private void setupDeviceList(Context context) {
        deviceAdapter = new DeviceListAdapter((Activity) DeviceListDialog.this.context);
        //设备列表数据
        List<ConnectableDevice> allDevices = uniqueDevices(CastDeviceHolder.getInstance().devices);

        deviceAdapter.setDatas(allDevices);
        deviceList.setAdapter(deviceAdapter);
        deviceList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        deviceAdapter.notifyDataSetChanged();
        deviceAdapter.setItemClickListener(new DeviceListAdapter.ItemClickListener() {
            @Override
            public void itemClick(ConnectableDevice device) {
                // A device whose IP address is the literal "000" is neither stored nor reported,
                // but the dialog still dismisses.
                if (!TextUtils.equals("000", device.getIpAddress())) {
                    CastDeviceHolder.getInstance().device = device;
                    if (listener != null) {
                        listener.onDeviceSelected(device);
                    }
                }
                dismiss();
            }
        });
        deviceAdapter.notifyDataSetChanged();

        // The header shows the label followed by the count; three devices give "<label> (3)".
        if (allDevices != null) {
            deviceCountText.setText(ConfigManager.getInstance().getStringById(1480) + " (" + allDevices.size() + ")");
        }
    }

    /**
     * Removes duplicates by ConnectableDevice equality through a HashSet, so two equal entries
     * become one and the result follows set iteration order, not input order. Returns a new raw
     * List.
     */
    public static List uniqueDevices(List<ConnectableDevice> devices) {
        List<ConnectableDevice> uniqueList = new ArrayList<>();
        Set<ConnectableDevice> uniqueSet = new HashSet<>(devices);

        uniqueList.clear();
        uniqueList.addAll(uniqueSet);

        return uniqueList;
    }

    /**
     * Posted to titleText's queue, so the text, colour and icon change in a later UI-thread
     * message rather than inside show().
     */
    private void updateTitle() {
        titleText.post(new Runnable() {
            @Override
            public void run() {
                if (!alternateMode) {
                    titleText.setText(ConfigManager.getInstance().getStringById(1508));
                    titleText.setTextColor(ResourceUtils.getColor(R.color.aAZ));
                    iconImage.setImageResource(R.drawable.i19serial_edge);
                } else {
                    titleText.setText(ConfigManager.getInstance().getStringById(1491));
                    titleText.setTextColor(ResourceUtils.getColor(R.color.abY));
                    iconImage.setImageResource(R.drawable.i19serial_edge);
                }
            }
        });
    }

    /**
     * Fills the static texts from ConfigManager. Both layoutMode branches hide trialLayout and
     * differ only in which three strings fill the headline, description and benefit.
     */
    @Override
    public void initViews() {
        helpLink.setText(ConfigManager.getInstance().getStringById(1891));
        // Inserts AppConfig's remaining-day count into the config string through StringFormatter.
        infoText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1612), AppConfig.getInstance().getRemainingDays()));
        if (TextUtils.equals(AppConfig.layoutMode, "1")) {
            trialLayout.setVisibility(View.GONE);
            headlineText.setText(ConfigManager.getInstance().getStringById(671));
            descriptionText.setText(ConfigManager.getInstance().getStringById(1830));
            benefitText.setText(ConfigManager.getInstance().getStringById(1825));
        } else {
            trialLayout.setVisibility(View.GONE);
            headlineText.setText(ConfigManager.getInstance().getStringById(1633));
            benefitText.setText(ConfigManager.getInstance().getStringById(1631));
            descriptionText.setText(ConfigManager.getInstance().getStringById(1627));
        }
        tipText.setText(ConfigManager.getInstance().getStringById(1774));
        // Parentheses are stripped from the config string before it is formatted with the stored
        // version preference, which falls back to "2" when unset.
        String versionPrefix = ConfigManager.getInstance().getStringById(1632).replace("(", "").replace(")", "");
        versionText.setText(StringFormatter.format(versionPrefix,
                Prefs.getString(App.getAppContext(), EncodedStrings.versionPrefKey, "2")));
        String highlightText = ConfigManager.getInstance().getStringById(1490);
        SpannableString highlightedText = TextHighlighter.highlight(context.getResources().getColor(R.color.aBp),
                highlightText, ConfigManager.xorDecode(new byte[]{}, new byte[]{}), true);
        noticeText.setText(highlightedText);

        hintText.setText(ConfigManager.getInstance().getStringById(1548));
        footnoteText.setText(ConfigManager.getInstance().getStringById(1542));

        // The footer row is visible only when the stored preference equals "1"; an unset
        // preference reads as "0" and hides it.
        if (TextUtils.equals(Prefs.getString(App.getAppContext(), EncodedStrings.showFooterPrefKey, "0"), "1")) {
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }

        policyLink.setText(ConfigManager.getInstance().getStringById(1856));
        policyLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The policy link opens a FeedbackDialog and closes this one, while the help link starts
        // OptionsActivity and leaves this dialog open.
        policyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackDialog feedbackDialog = new FeedbackDialog(activity);
                feedbackDialog.show();
                dismiss();
            }
        });
        helpLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        helpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsActivity.startMyActivity(activity);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.g24longest_expand;
    }

    /**
     * Disables outside-tap cancelling and consumes keys, so the dialog closes only through its own
     * controls or a device pick, then starts price loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        refreshPriceSection();
    }

    // Consumes every key event, so Back does not close the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Re-reads and de-duplicates the holder's list and pushes it into the existing adapter. It
     * dereferences deviceAdapter, so it needs show() to have run first.
     */
    public void refreshDevices() {
        List<ConnectableDevice> allDevices = uniqueDevices(CastDeviceHolder.getInstance().devices);
        if (deviceAdapter != null && allDevices != null) {
            deviceAdapter.setDatas(allDevices);
        }
        if (allDevices != null) {
            deviceCountText.setText(ConfigManager.getInstance().getStringById(1480) + " (" + allDevices.size() + ")");
        }
        deviceAdapter.notifyDataSetChanged();
    }

    /**
     * After showing, sets the title, rebuilds the list and pins the window full-width at the
     * bottom, in that order.
     */
    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        updateTitle();
        setupDeviceList(context);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        // With an active session, the report carries the session's device name, address, model and
        // cast type; without one, those four fields are sent as empty strings.
        if (SessionHolder.getInstance().hasSession()) {
            EventReporter.reportOptionalTexts(2,
                    SessionHolder.getInstance().getSessionId(),
                    SessionHolder.getInstance().deviceName,
                    SessionHolder.getInstance().deviceAddress,
                    SessionHolder.getInstance().deviceModel,
                    SessionHolder.getInstance().castType);
        } else {
            EventReporter.reportOptionalTexts(2, SessionHolder.getInstance().getSessionId(), "", "", "", "");
        }
    }

    @OnClick(R.id.dDJy)
    public void onFooterClick() {
        if (listener != null) {
            listener.onFooterRequested();
        }
        dismiss();
    }

    /**
     * Without a chosen price this shows a toast and retries the query; with one it launches the
     * purchase flow for that price and reports the tap with payType.
     */
    @OnClick(R.id.deAY)
    public void onPriceClick() {
        if (selectedPrice == null) {
            ToastUtils.showShort(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            loadPrices();
        } else {
            BillingManager3.getInstance().launchPurchaseFlow(activity, "", selectedPrice, null);
            EventReporter.reportTripleText("50", "53", payType);
        }
    }

    /**
     * Bound only by click; the close control has no field in this class.
     */
    @OnClick(R.id.dczL)
    public void onCloseClick() {
        if (listener != null) {
            listener.onCloseRequested();
        }
        dismiss();
    }

}
