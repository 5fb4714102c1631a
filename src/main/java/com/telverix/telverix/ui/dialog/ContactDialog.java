/*
 * Bottom-anchored, full-width dialog with no listener. On each show it reads a stored string from
 * Prefs under one of two keys chosen by mode, splits it into a name line and a host line, sets a
 * config title, and reports with code 10. Each of its two buttons reports an item event with its
 * own code, 16 or 17, and then dismisses. Outside taps and every key are ignored, so within this
 * class only those two buttons close it.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.App;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.SessionHolder;

public class ContactDialog extends BaseDialog implements
        DialogInterface.OnKeyListener {

    @BindView(R.id.ddeg)
    TextView titleText;

    @BindView(R.id.ddFG)
    TextView nameText;

    @BindView(R.id.ddEY)
    TextView hostText;



    private Activity activity;

    /**
     * 0 selects the first stored key; any other value, negative included, selects the second.
     */
    private int mode;

    public ContactDialog(Context context, int mode){
        super(context, R.style.NoBackGroundDialog);
        this.mode = mode;
    }

    @Override
    public void initViews() {

    }

    private void populateContact(){
        // Both reads default to "", so a missing preference skips the split and leaves the name
        // and host lines as the layout set them.
        String primaryContact = "";
        if (mode == 0) {
            primaryContact = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString59, "");
        } else {
            primaryContact = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString60, "");
        }

        // The stored value is split at "@" into the two text lines
        if (!TextUtils.isEmpty(primaryContact)) {
            // "a@b" shows "a" and "b". Anything after a second "@" is not shown; with no "@" the host line keeps its text.
            String[] parts = primaryContact.split("@", -1);
            nameText.setText(parts[0]);
            if (parts.length > 1) {
                hostText.setText(parts[1]);
            }
        }

        // The title is set whether or not a stored contact was found.
        titleText.setText(ConfigManager.getInstance().getStringById(2011));

    }

    @OnClick(R.id.dczL)
    public void onPrimaryClicked() {
        // The primary button reports item code 16 with the session id; every other text field is
        // sent empty.
        EventReporter.reportItemWithTitle(10, SessionHolder.getInstance().getSessionId(),
                16, 0, "", "",
                "", "", "", "", "", "", "", "");

        dismiss();
    }

    @OnClick(R.id.dAAg)
    public void onSecondaryClicked() {
        // The secondary button differs from the primary only in its item code, 17.
        EventReporter.reportItemWithTitle(10, SessionHolder.getInstance().getSessionId(),
                17, 0, "", "",
                "", "", "", "", "", "", "", "");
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
        // Outside taps do not cancel, and onKey consumes keys, so only the button handlers dismiss
        // the dialog here.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void show() {
        // Requires an Activity context; a finishing activity gets nothing shown, filled or
        // reported.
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

        // Filled after super.show on every show, so a preference changed between showings is
        // picked up.
        populateContact();

        EventReporter.reportOptionalTexts(10, "", "",
                "", "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.l3surety_rest;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true swallows every key, back included.
        return true;
    }
}
