/*
 * Shows a bottom-anchored prompt that sends a configured text to one of one or two target apps
 * read from AppConfig. initViews fills the views in one of two modes. With a second option it
 * loads both icons and preselects the first app through selectOption. Otherwise it copies the
 * default share text and package and hides the picker row. In both modes shareText and
 * targetPackage end up set, and onSendClick puts them into an ACTION_SEND intent, falling back to
 * a share link when launching fails; show sizes the window and reports event 11.
 */
package com.telverix.telverix.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ImageLoader;
import com.telverix.telverix.util.LinkUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.TextHighlighter;
import com.telverix.telverix.util.SessionHolder;
import com.connectsdk.device.ConnectableDevice;

public class AppShareDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dBqS)
    IconView primaryIcon;
    @BindView(R.id.dAVj)
    IconView secondaryIcon;
    @BindView(R.id.dCxI)
    TextView descriptionText;
    @BindView(R.id.dDQV)
    TextView nameText;
    @BindView(R.id.dDqK)
    TextView subtitleText;
    @BindView(R.id.dCvF)
    LinearLayout deviceLayout;
    @BindView(R.id.dCye)
    TextView detailText;
    @BindView(R.id.dbsX)
    IconView optionOneIcon;
    @BindView(R.id.dbtl)
    IconView optionTwoIcon;

    /**
     * Text placed in EXTRA_TEXT by onSendClick; set by selectOption in two-app mode or from
     * getDefaultShareText otherwise.
     */
    private String shareText;
    /**
     * Name of the currently selected app, used to fill the detail line; only selectOption assigns
     * it.
     */
    private String deviceName;
    /**
     * Package the send intent is restricted to, also passed to LinkUtils.buildShareLink when the
     * launch throws.
     */
    private String targetPackage;
    /**
     * Activity given to the constructor, used by onSendClick both to start the intent and to open
     * the fallback link.
     */
    private Activity activity;

    public interface DeviceDialogListener {
        void onDeviceSelected(ConnectableDevice device);
        void onDismiss();
    }
    private DeviceDialogListener listener;

    /**
     * Uses the NoBackGroundDialog style; show later casts the dialog context to Activity, which
     * holds here because an Activity is passed in.
     */
    public AppShareDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.e15succeed_percent;
    }

    @Override
    public void initViews() {
        String appName = ConfigManager.getInstance().getStringById(1773);
        // Two-app mode: both icons are loaded, the first app is preselected, and the description
        // names both apps.
        if (AppConfig.getInstance().hasSecondOption()) {
            // Each icon URL is ProductIds.baseUrl, then the configured icon path, then a string
            // from ConfigManager.xorDecode.
            ImageLoader.load(primaryIcon, ProductIds.baseUrl + AppConfig.getInstance().getFirstIconPath() + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            ImageLoader.load(secondaryIcon, ProductIds.baseUrl + AppConfig.getInstance().getSecondIconPath() + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

            // Preselecting index 0 fills shareText, targetPackage and the detail line, so a send
            // works even if the user never taps a choice.
            selectOption(0);

            // Template 1781 joins both app names into one phrase, which goes with appName into
            // template 1778; both pieces are handed to TextHighlighter with color abU.
            String fullDevice = StringFormatter.format(ConfigManager.getInstance().getStringById(1781), AppConfig.getInstance().getFirstName(), AppConfig.getInstance().getSecondName());
            String fullText = StringFormatter.format(ConfigManager.getInstance().getStringById(1778), appName, fullDevice);
            SpannableString ss = TextHighlighter.highlight(context.getResources().getColor(R.color.abU), fullText, new String[]{appName, fullDevice}, true);
            descriptionText.setText(ss);

            nameText.setText(AppConfig.getInstance().getFirstName());
            subtitleText.setText(AppConfig.getInstance().getSecondName());
        } else {
            // Single-app mode writes the defaults straight into the share fields because
            // selectOption is not called on this path.
            this.shareText = AppConfig.getInstance().getDefaultShareText();
            this.targetPackage = AppConfig.getInstance().getDefaultPackage();

            // Hiding deviceLayout also hides the view wired to onOptionOneClick, so that tap can
            // no longer switch the selection.
            deviceLayout.setVisibility(View.GONE);
            optionOneIcon.setVisibility(View.GONE);

            ImageLoader.load(primaryIcon, ProductIds.baseUrl + AppConfig.getInstance().getDefaultIconPath() + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

            String fullDevice = StringFormatter.format(ConfigManager.getInstance().getStringById(1777), AppConfig.getInstance().getDefaultName());
            String fullText = StringFormatter.format(ConfigManager.getInstance().getStringById(1778), appName, fullDevice);
            SpannableString ss = TextHighlighter.highlight(context.getResources().getColor(R.color.abU), fullText, new String[]{appName, fullDevice}, true);
            descriptionText.setText(ss);

            // Uses the same template 1782 as selectOption, filled with the default name; the local
            // variable shadows the field, hence this.detailText below.
            String detailText = StringFormatter.format(ConfigManager.getInstance().getStringById(1782), AppConfig.getInstance().getDefaultName());
            nameText.setText(AppConfig.getInstance().getDefaultName());
            this.detailText.setText(detailText);
        }
    }

    // Picks which configured app the share goes to and updates the selection icons.
    private void selectOption(int option) {
        // Any value other than 0 selects the second app. Example: selectOption(1) takes the second
        // share text, package and name, gives optionTwoIcon the s25text_pages drawable and
        // optionOneIcon o9dotage_path, then fills template 1782 with the second name.
        if (option == 0) {
            this.shareText = AppConfig.getInstance().getFirstShareText();
            this.targetPackage = AppConfig.getInstance().getFirstPackage();
            this.deviceName = AppConfig.getInstance().getFirstName();
            optionOneIcon.setImageResource(R.drawable.s25text_pages);
            optionTwoIcon.setImageResource(R.drawable.o9dotage_path);
        } else {
            this.shareText = AppConfig.getInstance().getSecondShareText();
            this.targetPackage = AppConfig.getInstance().getSecondPackage();
            this.deviceName = AppConfig.getInstance().getSecondName();
            optionOneIcon.setImageResource(R.drawable.o9dotage_path);
            optionTwoIcon.setImageResource(R.drawable.s25text_pages);
        }

        // Runs after either branch, so the detail line always matches the deviceName just chosen.
        String detailText = StringFormatter.format(ConfigManager.getInstance().getStringById(1782), deviceName);
        this.detailText.setText(detailText);

    }

    /**
     * Tapping deviceLayout selects index 1, the second configured app.
     */
    @OnClick(R.id.dCvF)
    public void onOptionOneClick() {
        selectOption(1);
    }

    /**
     * The dCTr view selects index 0, the first configured app.
     */
    @OnClick(R.id.dCTr)
    public void onOptionTwoClick() {
        selectOption(0);
    }

    @OnClick(R.id.dCye)
    public void onSendClick() {
        // Dismissing first means the dialog is gone whether the launch succeeds or falls back to
        // the link.
        this.dismiss();
        if (activity != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // setPackage limits the intent to the selected app; if no activity there can
                // handle it, startActivity throws ActivityNotFoundException and the catch takes
                // over.
                intent.setPackage(this.targetPackage);
                intent.setType(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                intent.putExtra(Intent.EXTRA_TEXT, this.shareText);
                // NEW_TASK with CLEAR_TASK starts the target in a fresh task, clearing any
                // existing task of that activity first.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                // The target app can't take the share, so open its link instead.
                String uri = LinkUtils.buildShareLink(this.shareText, this.targetPackage);
                StorageUtils.openUri(activity, uri);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setOnKeyListener(this);
    }

    @Override
    public void show() {
        // Showing a window on a finishing activity is skipped; the cast requires the dialog
        // context to be an Activity.
        if (((Activity) context).isFinishing()) {
            return;
        }

        super.show();

        // Attributes are applied after super.show, giving a full-width sheet at the bottom whose
        // height follows its content.
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Reports event 11 with the session source and four empty texts, only when the dialog was
        // actually shown.
        EventReporter.reportOptionalTexts(11, SessionHolder.getInstance().getSource(), "", "", "", "");
    }

    // Consumes every key, so the dialog can't be closed with Back.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
