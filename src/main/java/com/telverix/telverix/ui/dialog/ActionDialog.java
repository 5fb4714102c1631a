/*
 * Shows a centered prompt with an image, formatted texts and two buttons, and reports both when it
 * is shown and when its action is taken. The constructor only stores the image URL, texts,
 * campaign id and listener. initViews fills the texts from configured formats, show sizes the
 * window and loads the images, and the bound click handlers either run the listener or just close.
 * Touches outside the dialog and every key event are swallowed, so the two buttons are the only
 * way for the user to close it.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ImageLoader;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StringFormatter;

public class ActionDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    /**
     * iconView and bannerView both receive the same URL in loadImages.
     */
    @BindView(R.id.dBai)
    ImageView iconView;

    @BindView(R.id.dAEr)
    ImageView bannerView;

    @BindView(R.id.dCye)
    TextView actionButton;

    @BindView(R.id.daCs)
    TextView laterButton;

    @BindView(R.id.ddvQ)
    TextView titleView;
    @BindView(R.id.ddUf)
    TextView headerView;

    @BindView(R.id.ddFG)
    TextView footerView;

    /**
     * Optional callback that only the action button invokes; a null value is skipped.
     */
    private ActionListener listener;

    private String imageUrl;
    private String subtitle;
    private String body;
    /**
     * Sent with the report made on show and with the one made on the action click.
     */
    private String campaignId;

    /**
     * Only stores the arguments, because no view exists yet; all text work waits for initViews.
     */
    public ActionDialog(Context context, String imageUrl, String subtitle, String body, String campaignId, ActionListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.body = body;
        this.campaignId = campaignId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touch is disabled here and onKey consumes every key, so the buttons are the only
        // user exit.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    /**
     * Called from show after super.show(), when the bound views exist.
     */
    private void loadImages() {
        ImageLoader.load(iconView, imageUrl);
        ImageLoader.load(bannerView, imageUrl);
    }

    @Override
    public void initViews() {
        String footerFmt = ConfigManager.getInstance().getStringById(1646);
        String footerText = StringFormatter.format(footerFmt, subtitle);
        footerView.setText(footerText);

        String titleFmt = ConfigManager.getInstance().getStringById(1612);
        String titleText = StringFormatter.format(titleFmt, AppConfig.getInstance().getAppName());
        titleView.setText(titleText);

        headerView.setText(ConfigManager.getInstance().getStringById(1651));
        laterButton.setText(ConfigManager.getInstance().getStringById(1628));
        laterButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A null or empty body skips the substitution check and reaches the formatter unchanged.
        // Otherwise, if the body contains the first decoded string, the whole body is replaced by
        // the second decoded string before formatting.
        if (!TextUtils.isEmpty(body)) {
            if (body.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                body = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
            }
        }
        // The action label is a configured format filled with the body, which may have been
        // replaced above.
        String actionFmt = ConfigManager.getInstance().getStringById(1616);
        String actionText = StringFormatter.format(actionFmt, body);
        actionButton.setText(actionText);
    }

    /**
     * The steps run in order: the report first, then the listener while the dialog is still
     * showing, then dismiss.
     */
    @OnClick(R.id.dCye)
    public void onActionClick() {
        // Report
        EventReporter.reportTripleText("48", "50", campaignId);

        if (this.listener != null) {
            this.listener.onAction();
        }
        dismiss();
    }

    /**
     * Closes without sending a report and without calling the listener.
     */
    @OnClick(R.id.daCs)
    public void onLaterClick() {
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c17slider_dialog;
    }

    /**
     * Returning true consumes every key, including Back, so keys can't cancel the dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    public interface ActionListener {
        void onAction();
    }

    @Override
    public void show() {
        // The context must be an Activity, or this cast throws. If the Activity is finishing, show
        // returns silently with no window and no report.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The division runs first on integers. A 1080 px screen gives 1080/5 = 216, and 216 × 4 =
        // 864 px. A 1084 px screen also gives 864, because the remainder 4 is dropped.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        loadImages();

        // Report
        EventReporter.reportPairText("48", campaignId);
    }
}
