/*
 * Shows a centred purchase dialog. onCreate starts a price query through BillingManager3 for the
 * product code and stores the result in priceData. Once that data has arrived, the buy view
 * launches the purchase flow with it. The underlined cancel view reports a click, notifies the
 * CloseListener and dismisses, and touches outside the window also notify the listener. sourceTag
 * only chooses which of two page codes, 28 or 29, goes into the click and page-view reports.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.ToastUtils;

public class PriceDialog extends BaseDialog {


    /**
     * The first and second "##"-separated pieces of getCntNew; for example, "x##y" gives "x" and
     * "y".
     */
    String firstPart,secondPart;

    @BindView(R.id.dCFi)
    TextView underlineLink;
    @BindView(R.id.ddsK)
    TextView hintText;
    private CloseListener closeListener;

    /**
     * Product id sent with the price query.
     */
    private String productCode;
    /**
     * Null until the price query succeeds with data; onBuyClicked uses it to choose between
     * querying again and starting a purchase.
     */
    private ProductResponse.PriceData priceData;
    /**
     * Only whether it is empty matters: null or empty reports page code 29, and anything else
     * reports 28.
     */
    private String sourceTag;


    public PriceDialog(Context context,String productCode,String sourceTag) {
        super(context, R.style.NoBackGroundDialog);
        this.productCode = productCode;
        this.sourceTag = sourceTag;
    }

    @Override
    public void initViews() {
        // setFlags replaces all paint flags with underline alone, so anti-aliasing is switched
        // back on right after.
        underlineLink.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG);
        underlineLink.getPaint().setAntiAlias(true);
        underlineLink.setText(ConfigManager.getInstance().getStringById(1426));
        hintText.setText(ConfigManager.getInstance().getStringById(1428));

    }

    @OnClick(R.id.dBaG)
    public void onBuyClicked() {

        // With no price yet, it queries again and shows toast string 1018; the user has to tap
        // again after the price arrives.
        if (priceData == null){
            loadPrice();
            ToastUtils.showShort(ConfigManager.getInstance().getStringById(1018));
        }else {
            EventReporter.reportClick(5, TextUtils.isEmpty( sourceTag ) ? 29 : 28 , 2);
            // The purchase runs on the host Activity. On success the dialog closes, and on error
            // it stays open.
            BillingManager3.getInstance().launchPurchaseFlow(
                    (Activity) context,
                    "",
                    priceData,
                    new BillingCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            dismiss();
                        }

                        @Override
                        public void onError(Object data) {
                        }
                    }
            );

        }
        // The close listener is notified on every buy tap, whether a price was present or not, and
        // before the purchase finishes.
        if (closeListener!=null){
            closeListener.onClose();
        }
    }




    /**
     * Asynchronous: priceData is set in the callback, not by the time this method returns, and a
     * null result or an error leaves it unchanged.
     */
    private void loadPrice() {
        String basePlanId = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        BillingManager3.getInstance().queryOrderDetails(productCode, basePlanId, new BillingCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data!=null){
                    priceData = (ProductResponse.PriceData) data;
                    // getCntNew is split only when it is non-empty.
                    if (!TextUtils.isEmpty(priceData.getCntNew())){
                         firstPart = priceData.getCntNew().split("##")[0];
                         secondPart = priceData.getCntNew().split("##")[1];
                    }

                }
            }
            @Override
            public void onError(Object data) {
            }
        });
    }



    @OnClick(R.id.dCFi)
    public void onCancelClicked(){
        // Runs for taps on the underlined link view dCFi.
        EventReporter.reportClick(2, TextUtils.isEmpty( sourceTag ) ? 29 : 28 , 2);
        if (closeListener!=null){
            closeListener.onClose();
        }

        dismiss();
    }

    public interface CloseListener{
        void onClose();
    }


    public void setCloseListener(CloseListener closeListener){
        this.closeListener = closeListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The price fetch starts as soon as the dialog is created and before it is shown, so the
        // price can arrive while the user reads the dialog.
        loadPrice();
    }

    @Override
    public int getLayoutId() {
        return R.layout.l10event_number;
    }



    /**
     * point outside of dialog window
     */
    private boolean isTouchOutside(Context context, MotionEvent motionEvent) {
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // Coordinates are relative to the window. A touch counts as outside only beyond the decor
        // view's bounds plus the window touch slop; for example, with a slop of 8, x = -5 is
        // inside and x = -9 is outside.
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Notifies the close listener
     */
    private void notifyClose() {
        if (closeListener!=null){
            closeListener.onClose();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Dialog.onTouchEvent gets touches that no view in the window consumed. Outside touches
        // notify the listener before the default handling runs, which may then cancel the dialog.
        if (isTouchOutside(getContext(), event)) {
            notifyClose();
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int width;
        // In landscape the width is taken from the screen height rather than the screen width,
        // four fifths either way; for example, a height of 1080 gives 864.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
             width = ScreenUtils2.getScreenHeight(context) /5*4;
        }else {
             width = ScreenUtils2.getScreenWidth(context) /5*4;
        }
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // Reported on every show, not only when the dialog is first created.
        EventReporter.reportPageView(TextUtils.isEmpty( sourceTag ) ? 29 : 28);

    }




}
