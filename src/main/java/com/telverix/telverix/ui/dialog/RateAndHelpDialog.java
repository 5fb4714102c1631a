/*
 * Shows a centred dialog with three options; each click reports an event with its own code and
 * then dismisses. The link option starts an ACTION_VIEW intent on a URI that ends in the app's
 * package name. The details option opens UserProfileActivity through its starter method. Both act
 * only when hostActivity is set. Outside touches are ignored and every key is consumed, so the
 * user closes it through one of the three options. The window is four fifths of the screen width.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.ui.activity.UserProfileActivity;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.SessionHolder;

public class RateAndHelpDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dCxI)
    TextView titleText;
    @BindView(R.id.daxM)
    TextView linkText;
    @BindView(R.id.dbNQ)
    TextView closeText;
    @BindView(R.id.dbyh)
    TextView detailsText;
    private Activity hostActivity;

    /**
     * The Activity is both the dialog's context and the host used by show() and the click actions.
     * show() calls isFinishing() on it, so it must not be null.
     */
    public RateAndHelpDialog(Activity hostActivity) {
        super(hostActivity, R.style.NoBackGroundDialog);
        this.hostActivity = hostActivity;
    }

    @Override
    public void initViews() {
        titleText.setText(ConfigManager.getInstance().getStringById(1697));
        linkText.setText(ConfigManager.getInstance().getStringById(710));
        detailsText.setText(ConfigManager.getInstance().getStringById(709));
        closeText.setText(ConfigManager.getInstance().getStringById(589));
    }

    /**
     * One handler serves three views and tells them apart by view id. A view with any other id
     * matches no case, and nothing happens.
     */
    @OnClick({R.id.daxM, R.id.dbyh, R.id.dbNQ})
    public void onOptionClicked(View view) {
        switch (view.getId()) {
            case R.id.dbNQ:
                // Close reports code 13 and only dismisses.
                EventReporter.reportItemWithTitle(8, SessionHolder.getInstance().getSessionType(), 13, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "", StorageUtils.pendingPath);
                dismiss();
                break;
            case R.id.daxM:
                // The third argument, 11, 12 or 13, tells the three options apart in the reports,
                // all under dialog code 8.
                EventReporter.reportItemWithTitle(8, SessionHolder.getInstance().getSessionType(), 11, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "", StorageUtils.pendingPath);
                // Opens a link built from a decoded prefix and this app's package name
                if (hostActivity != null) {
                    // Started from hostActivity, which is an Activity context, so the intent needs
                    // no new-task flag.
                    hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + hostActivity.getPackageName())));
                }
                dismiss();
                break;
            case R.id.dbyh:
                EventReporter.reportItemWithTitle(8, SessionHolder.getInstance().getSessionType(), 12, 0, "", SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl, "", "", "", "", StorageUtils.pendingPath);
                if (hostActivity != null) {
                    // dismiss() follows whether or not the profile screen was started.
                    UserProfileActivity.startMyActivity(hostActivity, "");
                }
                dismiss();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the other dialogs here, an outside touch does not cancel this one.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // Checks hostActivity directly instead of casting context.
        if (hostActivity.isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division first: 1080/5 = 216, times 4 = 864 px.
        lp.width = ScreenUtils2.getScreenWidth(hostActivity) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Reports under dialog code 8 on every show.
        EventReporter.reportOptionalTexts(8, AppConfig.getInstance().getAppType(), SessionHolder.getInstance().mediaId, SessionHolder.getInstance().mediaName, SessionHolder.getInstance().mediaType, SessionHolder.getInstance().mediaUrl);

    }

    @Override
    public int getLayoutId() {
        return R.layout.w5refreshes_loop;
    }

    // Consumes every key event, so the back key does not close the dialog.
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }
}
