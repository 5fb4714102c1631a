/*
 * Bottom-anchored, full-width prompt with a title in which the app name is highlighted and a
 * footer line, both taken from ConfigManager string ids. Each show that is not skipped reports
 * through EventReporter.reportOptionalTexts with code 20. Confirm calls the listener's onFinish,
 * reports an item event carrying the SessionHolder cast fields and StorageUtils.pendingPath, then
 * dismisses. Cancel calls onCancel and dismisses without reporting. initViews relies on the text
 * views that the ViewBinding class assigns.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.TextHighlighter;
import com.telverix.telverix.util.SessionHolder;

public class AppPromptDialog extends BaseDialog {

    @BindView(R.id.dDXN)
    TextView titleText;

    @BindView(R.id.dDGh)
    TextView footerText;

    /**
     * Optional callback target; each use is null-checked, so a null listener only skips the
     * callback.
     */
    private Listener listener;

    private Activity activity;

    public AppPromptDialog(Context context, Listener listener){
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public void initViews() {
        // The title template for id 1907 gets the app name substituted by StringFormatter, giving
        // the full text shown.
        String fullTitle = ConfigManager.getInstance().getStringById(1907);
        // The highlight word is formatted from id 1900 with the same app name, so it can match the
        // substituted title text that TextHighlighter colours with R.color.aAZ.
        String highlighterWord = StringFormatter.format(ConfigManager.getInstance().getStringById(1900), ResourceUtils.getString(R.string.app_name));
        String originalText = StringFormatter.format(fullTitle, ResourceUtils.getString(R.string.app_name));
        SpannableString highlitedTitle = TextHighlighter.highlight(ResourceUtils.getColor(R.color.aAZ), originalText, highlighterWord);
        titleText.setText(highlitedTitle);
        footerText.setText(ConfigManager.getInstance().getStringById(1904));
    }

    @OnClick(R.id.dbal)
    public void onConfirmClicked() {
        // A missing listener skips only the callback; the report and dismiss below still run.
        if (listener != null){
            listener.onFinish();
        }
        // The report runs after the callback, so it sends the SessionHolder cast fields as the
        // callback left them.
        EventReporter.reportItemWithTitle(20, SessionHolder.getInstance().getSessionId(),
                20, 0, "", SessionHolder.getInstance().castName,
                SessionHolder.getInstance().castType, SessionHolder.getInstance().castId, SessionHolder.getInstance().castHost, "", "", "", "", StorageUtils.pendingPath);
        dismiss();
    }

    @OnClick(R.id.dczL)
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
        // The cast needs the dialog's context to be an Activity, or a ClassCastException is
        // thrown. A finishing activity gets no dialog and no report.
        if (((Activity) context).isFinishing()){
            return;
        }
        super.show();
        // Window attributes are changed after super.show(): full width, height fitted to content,
        // anchored to the bottom edge.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Reached only when the dialog was actually shown, so one report is sent per successful
        // show.
        EventReporter.reportOptionalTexts(20, "", "",
                "", "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.u25unleashed_events;
    }

    public interface Listener{
        void onFinish();
        void onCancel();
    }
}
