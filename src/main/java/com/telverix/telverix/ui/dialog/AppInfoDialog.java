/*
 * Shows a full-width, undimmed dialog at the bottom of the screen with a title and body taken from
 * ConfigManager strings, and reports analytics events through EventReporter when it is shown and
 * when it is dismissed. super.show runs BaseDialog.onCreate first, which sets the layout and binds
 * titleText and bodyText, so bindTexts is called only after super.show. Every key event is
 * consumed by onKey. Touches outside the window pass through to whatever is behind it and also
 * dismiss this dialog.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.TextHighlighter;
import com.telverix.telverix.util.SessionHolder;

public class AppInfoDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dBhM)
    TextView titleText;
    @BindView(R.id.dBig)
    TextView bodyText;

    private Activity activity;


    /**
     * Uses the NoBackGroundDialog style. BaseDialog keeps the context, and show casts it to
     * Activity, so callers must pass an Activity.
     */
    public AppInfoDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);

    }

    @Override
    public void initViews() {
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The dismissal is reported after the window is closed, with the same session source,
        // channel, campaign and content fields as the show report. The outside-touch listener also
        // ends up here.
        EventReporter.reportEvent(18, SessionHolder.getInstance().getState(), 32, 0, "", SessionHolder.getInstance().source, SessionHolder.getInstance().channel, SessionHolder.getInstance().campaign, SessionHolder.getInstance().content,
                "", "", "", "", StorageUtils.pendingPath);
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
        // Outside taps do not cancel through the default path; the decor-view listener set in show
        // dismisses on outside touches instead, and routing keys to onKey blocks the back key.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        // Does nothing while the host Activity is finishing, so no window is added for a closing
        // Activity.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        // Window attributes are changed after super.show, once the window exists with the theme's
        // values. Width fills the screen and height wraps the content, and a dim amount of 0
        // leaves what is behind fully visible.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0);

        // Texts are filled again on every show, so each show picks up the current config strings.
        bindTexts();

        EventReporter.reportShow(18, AppConfig.getInstance().getUserState(), SessionHolder.getInstance().source, SessionHolder.getInstance().channel, SessionHolder.getInstance().campaign, SessionHolder.getInstance().content);

        // let touches outside pass through and be reported as ACTION_OUTSIDE
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
        // With this flag the window gets an ACTION_OUTSIDE event for touches that land outside it,
        // and the listener below turns that event into a dismiss.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        );

        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
                    dismiss();
                // Returning false leaves the event unconsumed, so normal touch handling inside the
                // dialog still works.
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.r14sublimer_liked;
    }

    /**
     * Consuming every key, including back, means only an outside touch or a direct dismiss call
     * closes this dialog.
     */
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return true;
    }

    /**
     * The title formats config string 2039 with the app name. The body is string 2043, a space,
     * then string 2032, and the 2043 part is passed to TextHighlighter with colour abE, 14 and
     * true. For example, "A" and "B" give the body "A B" with "A" as the highlighted part.
     */
    private void bindTexts() {
        String title = StringFormatter.format(ConfigManager.getInstance().getStringById(2039), ResourceUtils.getString(R.string.app_name));
        titleText.setText(title);
        String name = ConfigManager.getInstance().getStringById(2043);
        String feature = ConfigManager.getInstance().getStringById(2032);
        SpannableString body = TextHighlighter.highlight(ResourceUtils.getColor(R.color.abE), 14, name + " " + feature, name, true);
        bodyText.setText(body);

    }
}
