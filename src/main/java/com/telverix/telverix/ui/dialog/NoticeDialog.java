/*
 * Presents an upgrade notice built from an UpgradeResponse.DataBean.UpgradeBean. Its text fills
 * the body, and its title, update and cancel strings fill the title and the two buttons, each
 * falling back to a ConfigManager string id when empty. The action button opens an app page
 * through DeviceInfo and leaves the dialog showing. The close button would dismiss it, but
 * initViews hides it, and keys and outside touches cannot close it.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.telverix.telverix.data.bean.UpgradeResponse;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.DeviceInfo;
import com.telverix.telverix.util.ScreenUtils2;

public class NoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dcYB)
    TextView bodyView;
    @BindView(R.id.dCxI)
    TextView titleView;
    @BindView(R.id.dcIT)
    TextView actionView;
    @BindView(R.id.dCFi)
    TextView closeView;
    /**
     * Must be non-null when initViews runs, which reads its getters directly.
     */
    private UpgradeResponse.DataBean.UpgradeBean content;

    public NoticeDialog(final Context context, UpgradeResponse.DataBean.UpgradeBean content) {
        super(context, R.style.NoBackGroundDialog);
        this.content = content;
    }

    @Override
    public void initViews() {
        bodyView.setText(content.getText());
        // Body colour is fixed from resources, whatever the content.
        bodyView.setTextColor(context.getResources().getColor(R.color.aAZ));
        // TextUtils.isEmpty treats null and "" alike, so a missing field and an empty one both get
        // the fallback text.
        if (TextUtils.isEmpty(content.getTitle())) {
            titleView.setText(ConfigManager.getInstance().getStringById(883));
        } else {
            titleView.setText(content.getTitle());
        }
        if (TextUtils.isEmpty(content.getUpdate())) {
            actionView.setText(ConfigManager.getInstance().getStringById(679));
        } else {
            actionView.setText(content.getUpdate());
        }
        if (TextUtils.isEmpty(content.getCancel())) {
            closeView.setText(ConfigManager.getInstance().getStringById(589));
        } else {
            closeView.setText(content.getCancel());
        }
        // INVISIBLE, not GONE: the close button keeps its space in the layout but is not drawn and
        // takes no taps.
        closeView.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.dcIT, R.id.dCFi})
    public void onButtonClicked(final View view) {
        // Both buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.dcIT:
                // No dismiss here, so the dialog stays open after this click.
                DeviceInfo.openAppPage(context);
                break;
            case R.id.dCFi:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

    }

    @Override
    public void show() {
        // context must be an Activity or the cast throws; a finishing one skips show.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Division runs first: 1080 px wide gives 216 * 4 = 864 px.
        layoutParams.width = (ScreenUtils2.getScreenWidth(context) / 5) * 4;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n24logout_concerted;
    }

    // Consume every key so the back key cannot close the dialog.
    @Override
    public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        return true;
    }
}
