/*
 * Shows a frameless, untitled dialog with one message text view, which BaseDialog uses for its
 * loading and message indicators. Both constructors set the layout right away, so the message
 * setters work before show. show displays the dialog only when the context is an Activity that is
 * not finishing.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.telverix.telverix.R;

public class ProgressDialog extends Dialog {

    TextView messageView;
    private Context context;
    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        // The title feature is requested before setContentView, as Android requires.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.g19fetched_article);
        messageView = findViewById(R.id.dcZe);

    }

    /**
     * The flag controls both back-key cancel and outside-touch cancel; the first constructor
     * always allows both.
     */
    public ProgressDialog(@NonNull Context context,boolean canceledOnTouchOutside) {
        super(context, R.style.progress_dialog_no_frame);
        this.context = context;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setCancelable(canceledOnTouchOutside);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setContentView(R.layout.g19fetched_article);
        messageView = findViewById(R.id.dcZe);
    }




    /**
     * Sets text from a resource id without changing visibility, so a view hidden by an earlier
     * empty message stays hidden.
     */
    public void setMessageRes(@StringRes int id) {
        if (messageView != null) {
            messageView.setText(id);
        }
    }

    /**
     * Non-empty text is set and the view made visible; null or empty text hides the view instead
     * of leaving a blank line.
     */
    public void setMessage(CharSequence message) {
        if (!TextUtils.isEmpty(message) && messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    public void setMessageText(String message) {
        if (!TextUtils.isEmpty(message) && messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void show() {
        // With a non-Activity context, such as the application context, show does nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }
}
