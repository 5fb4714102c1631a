/*
 * A centred dialog, four fifths of the screen wide, that shows one config string in messageText.
 * show() does nothing while the activity is finishing; otherwise it shows the dialog and then
 * sizes the window from the screen width. An activity can be stored and read back through the
 * getter and setter.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.ScreenUtils2;

public class MessageDialog2 extends BaseDialog implements DialogInterface.OnKeyListener {

    private Activity activity;
    public boolean dismissible;
    private MessageListener listener;
    @BindView(R.id.dDRd)
    TextView messageText;

    public MessageDialog2(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public void initViews() {
        messageText.setText(ConfigManager.getInstance().getStringById(1560));
    }

    /**
     * Returns the activity set through setActivity; it is null until then, because the constructor
     * does not set it.
     */
    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.g5tacitly_line;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Returning true consumes every key delivered here, Back included, whenever this object is the
     * dialog's key listener.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Division happens before multiplication in integer arithmetic: a 1080-pixel screen gives
        // 1080/5=216, then 864, and a 1083-pixel screen also gives 864 because the remainder is
        // dropped.
        lp.width = ScreenUtils2.getScreenWidth(context) / 5 * 4;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }

    public interface MessageListener {
        void onConfirm();

        void onCancel();
    }

}
