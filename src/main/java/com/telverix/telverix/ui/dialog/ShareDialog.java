/*
 * Shows a full-width dialog at the bottom with a subtitle and one button. The button reports a
 * share event, passes a fixed decoded text to ScreenUtils2.copyText, and closes the dialog. show
 * reports that the dialog appeared, using the current session id. initViews takes both labels from
 * ConfigManager by id.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.SessionHolder;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.dCxI)
    TextView subtitleView;

    @BindView(R.id.daSq)
    TextView copyButton;

    /**
     * Decoded once per dialog instance at construction and reused on every click.
     */
    private final String shareText = ConfigManager.xorDecode(new byte[]{},new byte[]{});

    public ShareDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);
    }

    @Override
    public void initViews() {
        subtitleView.setText(ConfigManager.getInstance().getStringById(1995));
        copyButton.setText(ConfigManager.getInstance().getStringById(1992));
    }

    @OnClick(R.id.daSq)
    public void onShareClick() {
        // Report
        EventReporter.reportItemFull(
                17, SessionHolder.getInstance().getSessionId(), 29, 0, "",
                SessionHolder.getInstance().sourceName, SessionHolder.getInstance().sourceType,
                SessionHolder.getInstance().sourceUrl, SessionHolder.getInstance().sourceFormat,
                "", "", "", "", StorageUtils.pendingPath,
                ""
        );

        ScreenUtils2.copyText(context, shareText);
        // Dismisses only after the report and the copy have run.
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.c11separator_ease;
    }

    @Override
    public void show() {
        // The stored context must be an Activity. If it is finishing, show stops before any window
        // or report.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        // Report
        EventReporter.reportOptionalTexts(
                17, SessionHolder.getInstance().getSessionId(),
                "", "", "", ""
        );
    }
}
