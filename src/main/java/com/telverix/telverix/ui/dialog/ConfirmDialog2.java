/*
 * Centered confirm/cancel dialog about four-fifths of the screen wide. initViews loads its title,
 * body and both button labels from ConfigManager string ids. Confirm calls the listener's onStart
 * and cancel calls onCancel, each followed by dismiss, and nothing is reported. Every key is
 * consumed, so the back key does not close it.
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
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.ScreenUtils2;

public class ConfirmDialog2 extends BaseDialog implements
        DialogInterface.OnKeyListener {

    @BindView(R.id.dDRd)
    TextView titleText;
    @BindView(R.id.dcUo)
    TextView confirmText;
    @BindView(R.id.dCFi)
    TextView cancelText;
    @BindView(R.id.dCxI)
    TextView bodyText;

    /**
     * May be null; both click handlers check it before calling.
     */
    private Listener listener;

    private Activity activity;

    public boolean dismissed;

    public ConfirmDialog2(Context context, Listener listener){
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        titleText.setText(ConfigManager.getInstance().getStringById(1561));
        cancelText.setText(ConfigManager.getInstance().getStringById(1462));
        confirmText.setText(ConfigManager.getInstance().getStringById(1562));
        bodyText.setText(ConfigManager.getInstance().getStringById(1559));
    }

    @OnClick(R.id.dcUo)
    public void onConfirmClicked() {
        // The callback runs before dismiss, so the dialog is still showing while the listener
        // handles it.
        if (listener != null){
            listener.onStart();
        }
        dismiss();
    }

    @OnClick(R.id.dCFi)
    public void onCancelClicked() {
        if (listener != null){
            listener.onCancel();
        }
        dismiss();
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
    }

    @Override
    public void show() {
        // The context must be an Activity for this cast. When that activity is finishing, show
        // does nothing.
        if (((Activity) context).isFinishing()){
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer division comes before the multiply. For example, 1080 / 5 * 4 = 864, and a 1082
        // px screen also gives 864, up to four pixels under an exact four-fifths.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x14current_devilry;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every key event, back included, so only the two buttons close the dialog via
        // dismiss.
        return true;
    }

    public interface Listener{
        void onStart();
        void onCancel();
    }
}
