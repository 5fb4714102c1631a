/*
 * Shows a centred dialog four fifths of the screen wide, with six text views filled from
 * ConfigManager strings. Tapping the confirm view calls the caller's ConfirmListener and then
 * dismisses the dialog. Tapping outside cancels the dialog, while every key event is consumed.
 * Each show reports a view event with the session's source, channel, campaign and content.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.SessionHolder;

public class InfoDialog extends BaseDialog implements DialogInterface.OnKeyListener{

    @BindView(R.id.dccl)
    TextView closeText;
    @BindView(R.id.ddUA)
    TextView messageText;
    @BindView(R.id.ddvQ)
    TextView subtitleText;
    @BindView(R.id.ddUf)
    TextView titleText;

    @BindView(R.id.dCye)
    TextView confirmButton;
    @BindView(R.id.dDpe)
    TextView footerText;
    /**
     * May be null; confirming then only dismisses.
     */
    private ConfirmListener listener;

    public InfoDialog(Context context,ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }


    /**
     * Called from BaseDialog.onCreate after binding, so the texts are set once for each dialog
     * instance, not on every show.
     */
    @Override
    public void initViews() {
        closeText.setText(ConfigManager.getInstance().getStringById(1640));
        messageText.setText(ConfigManager.getInstance().getStringById(1614));
        subtitleText.setText(ConfigManager.getInstance().getStringById(1650));
        titleText.setText(ConfigManager.getInstance().getStringById(1648));
        confirmButton.setText(ConfigManager.getInstance().getStringById(1617));
        footerText.setText(ConfigManager.getInstance().getStringById(1611));
    }


    @OnClick(R.id.dCye)
    public void onConfirmClicked(){
        // The listener runs before dismiss, so it still finds the dialog showing.
        if (listener!=null){
            listener.onConfirm();
        }
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps close this dialog through the standard cancel path, since onKey blocks
        // back.
        setCanceledOnTouchOutside(true);
        this.setOnKeyListener(this);
    }

    public interface ConfirmListener{
        public void onConfirm();
    }

    @Override
    public void show() {
        // context must be an Activity here; nothing is shown while it is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Integer arithmetic: a 1080-wide screen gives 1080/5 = 216, then 216*4 = 864 pixels.
        params.width = ScreenUtils2.getScreenWidth(context) /5*4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        EventReporter.reportShow(6, AppConfig.getInstance().getUserState(),  SessionHolder.getInstance().source, SessionHolder.getInstance().channel, SessionHolder.getInstance().campaign, SessionHolder.getInstance().content );
    }

    @Override
    public int getLayoutId() {
        return R.layout.x25sickened_update;
    }

    /**
     * Returning true swallows every key, so the back key never closes this dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }
}
