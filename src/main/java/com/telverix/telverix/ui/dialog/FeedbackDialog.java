/*
 * Shows a full-width dialog at the bottom that collects a free-text message and displays a fixed
 * link. show reports that the dialog opened. The submit button reports the trimmed message and
 * closes. The copy button sends the same kind of report with empty text, passes the link to
 * ScreenUtils2.copyText, and closes. Session fields from SessionHolder and
 * StorageUtils.pendingPath are read at the moment of each report.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.ToastUtils;
import com.telverix.telverix.util.SessionHolder;

public class FeedbackDialog extends BaseDialog {

    @BindView(R.id.dAyw)
    EditText inputView;

    @BindView(R.id.ddRE)
    TextView submitButton;

    @BindView(R.id.dCxI)
    TextView subtitleView;

    @BindView(R.id.dcNI)
    TextView bodyView;

    @BindView(R.id.daSq)
    TextView copyButton;

    @BindView(R.id.dczn)
    TextView linkView;

    /**
     * Decoded once when the dialog is constructed. The same value is shown in linkView and passed
     * to copyText.
     */
    private final String linkUrl = ConfigManager.xorDecode(new byte[]{},new byte[]{});

    private Activity activity;

    /**
     * Takes an Activity, so the cast in show holds for dialogs built through this constructor.
     */
    public FeedbackDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
    }

    @Override
    public void initViews() {
        submitButton.setText(ConfigManager.getInstance().getStringById(1509));
        subtitleView.setText(ConfigManager.getInstance().getStringById(1856));
        bodyView.setText(ConfigManager.getInstance().getStringById(1931));
        inputView.setHint(ConfigManager.getInstance().getStringById(1858));

        linkView.setText(linkUrl);
        linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        copyButton.setText(ConfigManager.getInstance().getStringById(1932));
    }

    @OnClick(R.id.ddRE)
    public void onSubmitClick() {
        // Whitespace is trimmed first, so input made only of spaces counts as empty.
        String body = inputView.getText().toString().trim();
        if (TextUtils.isEmpty(body)) {
            // Empty input keeps the dialog open, shows a configured toast, and sends no report.
            ToastUtils.showLong(ConfigManager.getInstance().getStringById(1493));
        } else {
            // Report
            EventReporter.reportItemFull(
                    13, SessionHolder.getInstance().getSessionId(), 19, 0, "",
                    SessionHolder.getInstance().sourceName, SessionHolder.getInstance().sourceType,
                    SessionHolder.getInstance().sourceUrl, SessionHolder.getInstance().sourceFormat,
                    "", "", "", "", StorageUtils.pendingPath,
                    body
            );

            // Dismisses before showing the confirmation toast, which does not rely on the dialog's
            // window.
            dismiss();
            ToastUtils.showLong(ConfigManager.getInstance().getStringById(1467));
        }
    }

    @OnClick(R.id.daSq)
    public void onCopyClick() {
        // Report
        EventReporter.reportItemFull(
                13, SessionHolder.getInstance().getSessionId(), 19, 0, "",
                SessionHolder.getInstance().sourceName, SessionHolder.getInstance().sourceType,
                SessionHolder.getInstance().sourceUrl, SessionHolder.getInstance().sourceFormat,
                "", "", "", "", StorageUtils.pendingPath,
                ""
        );

        ScreenUtils2.copyText(context, linkUrl);
        dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.p20close_ring;
    }

    @Override
    public void show() {
        // The context must be an Activity. If it is finishing, show returns with no window and no
        // report.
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
                13, SessionHolder.getInstance().getSessionId(),
                "", "", "", ""
        );
    }
}
