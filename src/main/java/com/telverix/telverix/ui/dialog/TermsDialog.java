/*
 * Shows a centered terms and privacy prompt whose message carries two tappable spans, each opening
 * WebViewActivity2 on a URL from ProductIds. Back presses and outside touches do not close it; its
 * cancel, close and accept buttons call dismiss. Acceptance and the checkbox state are saved with
 * Prefs, using the activity given through setActivity. show skips a finishing activity and sizes
 * the window to four fifths of a screen dimension chosen by orientation.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.App;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ui.activity.WebViewActivity2;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ScreenUtils2;

public class TermsDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dCxI)
    TextView messageText;
    @BindView(R.id.ddQD)
    TextView titleText;
    @BindView(R.id.dbaN)
    TextView subtitleText;
    @BindView(R.id.dbTb)
    CheckBox dontShowAgainBox;

    /**
     * Preference key written by both the accept button and the checkbox listener; it is public, so
     * other code can read the same flag.
     */
    public static final String dontShowAgainKey = ConfigManager.xorDecode(new byte[]{}, new byte[]{});


    /**
     * Assigned only through setActivity and used as the Prefs context; the constructor leaves it
     * unset.
     */
    private Activity activity;

    /**
     * show casts this context to Activity, so callers must pass an Activity.
     */
    public TermsDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.m21query_overcoats;
    }

    @Override
    public void initViews() {
        titleText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        subtitleText.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        String prefixText = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String firstLinkText = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String joinText = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String secondLinkText = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String suffixText = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

        // setText replaces any earlier content; the appends below then build the message in order:
        // prefix, first link, joining word padded with spaces, second link, suffix.
        messageText.setText(prefixText);

        SpannableString firstLink = new SpannableString(firstLinkText);
        // Each link is its own SpannableString, so the ClickableSpan covers exactly that text,
        // from 0 to its length.
        firstLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity2.class);
                intent.putExtra(WebViewActivity2.BUNDLE_URL, ProductIds.termsUrl);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies ClickableSpan's default link styling, including the underline;
                // only the color is then replaced with aak.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aak));
            }
        }, 0, firstLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageText.append(firstLink);

        messageText.append(" " + joinText + " ");

        SpannableString secondLink = new SpannableString(secondLinkText);
        secondLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity2.class);
                intent.putExtra(WebViewActivity2.BUNDLE_URL, ProductIds.privacyUrl);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aak));
            }
        }, 0, secondLink.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        messageText.append(secondLink);
        messageText.append(suffixText);

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so
        // neither link would open.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.ddJW)
    public void onAcceptClick() {
        // Accepting writes true to both the encodedString12 flag and dontShowAgainKey, whatever
        // the checkbox shows, and only then dismisses.
        Prefs.putBoolean(activity, EncodedStrings.encodedString12, true);
        Prefs.putBoolean(activity, dontShowAgainKey, true);
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        this.setOnKeyListener(this);

        // Each toggle is saved at once, so the checkbox choice persists even if the dialog is then
        // closed with cancel or close.
        dontShowAgainBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                Prefs.putBoolean(activity, dontShowAgainKey, checked);
            }
        });
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Width is four fifths of the screen height in landscape, otherwise of the screen
            // width; dividing first truncates, e.g. 1080 / 5 = 216, times 4 = 864 pixels, and 1084
            // also gives 864.
            lp.width = (ScreenUtils2.getScreenHeight(context) / 5) * 4;
        } else {
            lp.width = (ScreenUtils2.getScreenWidth(context) / 5) * 4;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    // Consumes every key, so the dialog can't be closed with Back.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    /**
     * Cancel and close only dismiss; encodedString12 is not written, though dontShowAgainKey may
     * already hold the checkbox state.
     */
    @OnClick(R.id.dcdH)
    public void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.dAul)
    public void onCloseClick() {
        dismiss();
    }
}
