/*
 * Shows a bottom-docked notice that closes itself. Each show() fills the title and a message built
 * from a config template plus the current time text, then starts a 1.5 s countdown. When it ends,
 * the countdown calls the OnTimeoutListener and dismisses. The countdown lives in one shared field
 * that every show() restarts and setOnDismissListener cancels. Outside touches and all keys are
 * swallowed, so the timer is the only built-in way out.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.StringFormatter;

public class AutoDismissDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    /**
     * Current countdown, or null once setOnDismissListener has cleared it.
     */
    CountDownTimer countdownTimer;
    private OnTimeoutListener listener;
    /**
     * Stored only for callers; nothing in this class reads it.
     */
    private Activity activity;

    @BindView(R.id.ddFG)
    TextView messageView;
    @BindView(R.id.dCJq)
    TextView titleView;

    public AutoDismissDialog(Context context, OnTimeoutListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    private void startTimer() {
        // 1500 ms total with 500 ms ticks; onTick does nothing, so only onFinish matters.
        // Shown again: the earlier countdown ends here, so the timeout is reported once.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new CountDownTimer(1500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                    dismiss();
                }
            }
        };
        if (countdownTimer != null)
            countdownTimer.start();
    }

    /**
     * Runs from show() rather than initViews(), so every show refreshes the text and restarts the
     * countdown.
     */
    private void populateViews(){
        titleView.setText(ConfigManager.getInstance().getStringById(2070));
        String msg = ConfigManager.getInstance().getStringById(2082);
        String time = AppConfig.getInstance().getTimeText();
        msg = StringFormatter.format(msg, time);
        messageView.setText(msg);

        startTimer();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    /**
     * Installing a dismiss listener also stops any running countdown, so calling this after show()
     * prevents the timeout callback until the next show().
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = null;

    }

    @Override
    public void show() {
        // The Context given to the constructor must be an Activity for this cast; a finishing
        // Activity skips showing, so no countdown starts.
        if(((Activity)context).isFinishing()) return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        populateViews();

        // Reports event code 20 with five empty text fields on every show.
        EventReporter.reportOptionalTexts(20, "", "","","","");
    }

    @Override
    public int getLayoutId() {
        return R.layout.g2comment_unnerved;
    }

    /**
     * Returns true for every key event, not only back, so none reach default handling.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // disallow back key.
        return true;
    }

    @Override
    public void initViews() {

    }

    public interface OnTimeoutListener {
        void onFinish();
    }
}
