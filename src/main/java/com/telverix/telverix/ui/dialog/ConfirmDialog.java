/*
 * A confirmation dialog pinned to the bottom of the screen, with a title, a confirm button and a
 * cancel button whose texts come from ConfigManager string ids. When it is shown it reports a
 * display event tagged with the caller's page code. Each button reports its own click event with
 * that same code and then dismisses; confirm also calls the ConfirmListener first. Nothing is
 * shown, and no event is sent, while the owning activity is finishing.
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

public class ConfirmDialog extends BaseDialog {

    @BindView(R.id.dCxI)
    TextView titleText;
    @BindView(R.id.dCMy)
    TextView confirmButton;
    @BindView(R.id.dCFi)
    TextView cancelButton;

    private ConfirmListener listener;
    /**
     * Page code passed as the first argument of every event report, so the dialog's events are
     * attributed to whichever screen opened it.
     */
    private String pageSource;

    public ConfirmDialog(Activity context, ConfirmListener listener, String pageCode) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.pageSource = pageCode;
    }

    @Override
    public void initViews() {
        titleText.setText(ConfigManager.getInstance().getStringById(2021));
        confirmButton.setText(ConfigManager.getInstance().getStringById(619));
    }

    @Override
    public int getLayoutId() {
        return R.layout.r13list_outsider;
    }

    @OnClick(R.id.dCMy)
    public void onConfirmClick() {
        EventReporter.reportTripleText(pageSource, "57", "20");
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismisses whether or not a listener was given, so with a null listener confirm differs
        // from cancel only in the event code it sends.
        dismiss();
    }

    @OnClick(R.id.dCFi)
    public void onCancelClick() {
        EventReporter.reportTripleText(pageSource, "58", "20");
        dismiss();
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // After super.show(), the window is stretched to full width with content-based height and
        // anchored at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        EventReporter.reportPairText(pageSource, "20");
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
