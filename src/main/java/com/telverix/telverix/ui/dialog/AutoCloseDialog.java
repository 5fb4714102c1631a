/*
 * Bottom-anchored, full-width notice whose title and user-name message are refilled on every show.
 * A countdown then starts, and when it ends it calls the listener's onFinish. type picks the
 * countdown length and is also sent as the report code. Outside taps are ignored and every key is
 * consumed. Nothing in this class dismisses the dialog, so closing is left to the listener or
 * caller. Setting a dismiss listener cancels and clears the running countdown.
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

public class AutoCloseDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {

    @BindView(R.id.dCJq)
    TextView titleText;

    @BindView(R.id.ddFG)
    TextView messageText;

    private Listener listener;

    private Activity activity;

    /**
     * 3 gives a 1500 ms countdown and any other value 2500 ms; it is also the first argument of
     * the show report.
     */
    private int type;

    /**
     * Replaced on every start and set to null by setOnDismissListener; only the latest instance
     * can reach onFinish.
     */
    CountDownTimer timer;

    public AutoCloseDialog(Context context, int type, Listener listener){
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void initViews() {

    }

    private void startTimer(){
        // Worked example: 2500 ms with a 500 ms tick interval gives about five ticks. onTick does
        // nothing, so only onFinish has an effect.
        int timeFrame = 2500;
        // Type 3 closes sooner
        if (type == 3){
            timeFrame = 1500;
        }
        // shown again: the earlier countdown ends here, so onFinish runs once
        if (timer != null){
            timer.cancel();
        }
        timer = new CountDownTimer(timeFrame, 500) {
            @Override
            public void onTick(long tickTime) {

            }

            @Override
            public void onFinish() {
                // With no listener the countdown simply expires with no effect.
                if (listener != null){
                    listener.onFinish();
                }
            }
        };
        if (timer != null){
            timer.start();
        }
    }

    private void populate(){
        titleText.setText(ConfigManager.getInstance().getStringById(2038));

        // The message template for id 2048 gets the current AppConfig user name substituted in.
        String finalMessage = StringFormatter.format(ConfigManager.getInstance().getStringById(2048), AppConfig.getInstance().getUserName());

        messageText.setText(finalMessage);
        // The countdown starts only after both texts are set, so the full countdown runs while
        // they are visible.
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
        // Outside taps do not cancel. Together with onKey below, neither touches nor keys close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    // Setting a dismiss listener also stops and drops the countdown
    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
        if (timer != null){
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void show() {
        // Same precondition as the other dialogs: context must be an Activity. A finishing one
        // skips showing, filling, the timer and the report.
        if (((Activity) context).isFinishing()){
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Runs on every show, so the texts are reread and the countdown restarts for each showing.
        populate();

        EventReporter.reportOptionalTexts(type, "", "",
                "", "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.w1side_resource;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes every key, back included, so no key press cancels or dismisses
        // the dialog.
        return true;
    }

    public interface Listener{
        void onFinish();
        void onCancel();
    }
}
