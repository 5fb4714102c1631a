/*
 * Shows one of nine info pages chosen by an integer passed in the launching Intent, filling the
 * title and description from parallel string arrays. startMyActivity writes the index and onCreate
 * reads it back under the same decoded key, defaulting to 0. Page 2 makes web addresses in its
 * description clickable and page 8 also shows an image. The link text opens a feedback dialog and
 * the back control closes the page.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.ui.dialog.FeedbackDialog;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StringFormatter;

public class InfoActivity extends BaseActivity {

    @BindView(R.id.deDG)
    TextView footerText;
    @BindView(R.id.dDZi)
    TextView titleText;
    @BindView(R.id.dcAf)
    TextView headerText;
    @BindView(R.id.dcNI)
    TextView descriptionText;
    @BindView(R.id.dAWR)
    TextView linkText;
    @BindView(R.id.dBPG)
    ImageView iconView;

    /**
     * Index into mTitle and mDes. It must be 0 through 8, because both arrays hold nine entries
     * and any other value throws when indexed.
     */
    private int mSource = 0;
    /**
     * These arrays are built while the activity is constructed, so ConfigManager must be ready by
     * then. Entry i pairs with mDes entry i.
     */
    private String []mTitle = new String[] {
            ConfigManager.getInstance().getStringById(1901),
            ConfigManager.getInstance().getStringById(1898),
            ConfigManager.getInstance().getStringById(1905),
            ConfigManager.getInstance().getStringById(1906),
            ConfigManager.getInstance().getStringById(2031),
            ConfigManager.getInstance().getStringById(2045),
            ConfigManager.getInstance().getStringById(2037),
            ConfigManager.getInstance().getStringById(2047),
            ConfigManager.getInstance().getStringById(2042)
    };
    /**
     * Entry 2 joins two strings with a newline, and entry 5 fills its template with the app name.
     */
    private String []mDes = new String[] {
            ConfigManager.getInstance().getStringById(1903),
            ConfigManager.getInstance().getStringById(1896),
            ConfigManager.getInstance().getStringById(1897) + "\n"+ ConfigManager.getInstance().getStringById(2034),
            ConfigManager.getInstance().getStringById(1899),
            ConfigManager.getInstance().getStringById(2030),
            StringFormatter.format(ConfigManager.getInstance().getStringById(2046), ResourceUtils.getString(R.string.app_name)),
            ConfigManager.getInstance().getStringById(2035),
            ConfigManager.getInstance().getStringById(2036),
            ConfigManager.getInstance().getStringById(2033)
    };
    /**
     * src picks the page and must be 0 to 8.
     */
    public static void startMyActivity(Context context, int src) {
        Intent intent = new Intent(context, InfoActivity.class);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}
                , new byte[]{}), src);
        context.startActivity(intent);
    }

    @OnClick({R.id.dAWR, R.id.dAZe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dAZe:
                finish();
                break;
            case R.id.dAWR:
                final FeedbackDialog feedbackDialog = new FeedbackDialog(this);
                feedbackDialog.show();
                break;
        }
    }

   @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are used right after super.onCreate, so they must already be bound when it
        // returns.
        mSource = this.getIntent().getIntExtra(ConfigManager.xorDecode(new byte[]{}
                , new byte[]{}), 0);
        titleText.setText(mTitle[mSource]);
        descriptionText.setText(mDes[mSource]);
        if (mSource == 2) {
            // Linkify scans the text that is already set, so this call must come after setText.
            Linkify.addLinks(descriptionText, Linkify.WEB_URLS);
            descriptionText.setLinksClickable(true);
        }
        if (mSource == 8) {
           iconView.setVisibility(View.VISIBLE);
           iconView.setImageResource(R.drawable.s16length_setting);
       }
    }

    @Override
    protected void setViewText() {
        headerText.setText(ConfigManager.getInstance().getStringById(1895));
        footerText.setText(ConfigManager.getInstance().getStringById(1894));
        linkText.setText(ConfigManager.getInstance().getStringById(1893));
        // setFlags replaces every paint flag with underline alone rather than adding underline to
        // the existing flags.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n9platform_reachable;
    }

    @Override
    protected String pageName() {

        return null;
    }


}
