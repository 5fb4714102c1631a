/*
 * Shows a full-width dialog anchored at the bottom, fills its texts from configured formats, and
 * closes itself about 1.5 seconds after appearing while notifying a FinishListener. Each show call
 * fills the views, starts a CountDownTimer and sends a report. When the timer finishes and a
 * listener is set, it runs the listener and then dismisses. The user can't close the dialog by
 * touching outside it or by pressing keys. Setting a dismiss listener cancels and clears any
 * running timer.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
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

public class CountdownDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dBig)
    TextView messageView;
    @BindView(R.id.ddFG)
    TextView footerView;
    @BindView(R.id.dBhM)
    TextView titleView;

    /**
     * May be null, in which case the countdown ends without dismissing the dialog.
     */
    private FinishListener finishListener;
    private Activity activity;
    /**
     * Replaced on every show and set to null by setOnDismissListener.
     */
    CountDownTimer timer;

    public CountdownDialog(Context context, FinishListener finishListener) {
        super(context, R.style.NoBackGroundDialog);
        this.finishListener = finishListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    /**
     * Left empty; all text is filled in populateViews during show.
     */
    @Override
    public void initViews() {
    }

    private void startTimer() {
        // Runs 1500 ms in total with 500 ms ticks. onTick does nothing, so the only effect is
        // onFinish, about 1.5 s after start.
        timer = new CountDownTimer(1500, 500) {
            public void onTick(long millis) {

            }

            public void onFinish() {
                // dismiss sits inside the null check, so without a listener the dialog stays
                // visible after the countdown.
                if (finishListener != null) {
                    finishListener.onFinish();
                    dismiss();
                }
            }
        };
        if (timer != null) {
            timer.start();
        }
    }

    private void populateViews() {
        String prefix = ConfigManager.getInstance().getStringById(2061);
        String find = ConfigManager.getInstance().getStringById(2058);
        String postName = ConfigManager.getInstance().getStringById(2074);
        String client = ConfigManager.getInstance().getStringById(2062);
        String dashCasting = ConfigManager.getInstance().getStringById(2084);

        String deviceName = StringFormatter.format(postName, AppConfig.getInstance().getDeviceName());
        // Joins decoded fragments with the configured strings and the formatted device name,
        // adding spaces around find and client. The result is parsed as HTML, so any markup in
        // these pieces is rendered instead of shown as text.
        String main = ConfigManager.xorDecode(new byte[]{},new byte[]{}) + prefix +
                ConfigManager.xorDecode(new byte[]{},new byte[]{}) + " " + find + " " +
                ConfigManager.xorDecode(new byte[]{},new byte[]{}) + deviceName +
                ConfigManager.xorDecode(new byte[]{},new byte[]{}) + " " + client + " " +
                ConfigManager.xorDecode(new byte[]{},new byte[]{}) + dashCasting +
                ConfigManager.xorDecode(new byte[]{},new byte[]{});

       messageView.setText(Html.fromHtml(main));

        String titleCasting = ConfigManager.getInstance().getStringById(2085);
        titleView.setText(StringFormatter.format(titleCasting, AppConfig.getInstance().getAppName()));

        String footerCasting = ConfigManager.getInstance().getStringById(2086);
        footerView.setText(StringFormatter.format(footerCasting, AppConfig.getInstance().getAppName()));

        // The timer starts only after every text is set, so the countdown measures the time the
        // filled dialog is visible.
        startTimer();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.l21playback_sourly;
    }

    /**
     * Besides storing the listener, this cancels any running countdown and drops the timer.
     * Calling it after show therefore stops the automatic finish.
     */
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        // Requires an Activity context. If the Activity is finishing, show returns before showing,
        // filling or reporting.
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
        // Runs after super.show(), which creates the dialog on its first show. Every show repeats
        // this step and starts a new timer.
        populateViews();

        // Report
        EventReporter.reportOptionalTexts(
                21, "",
                "", "", "", ""
        );
    }

    public interface FinishListener {
        void onFinish();
    }
}
