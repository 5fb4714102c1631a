/*
 * Shows a small menu screen whose three labels take their text from ConfigManager by numeric
 * string id, and whose three clickable views either close the screen or open the profile or info
 * screen. MainMenuActivity_ViewBinding fills the label fields and sends all three clicks to
 * onMenuClick, which reports an event code for each screen it opens.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.ConfigManager;

public class MainMenuActivity extends BaseActivity {

    @BindView(R.id.dbTs)
    TextView firstLabel;
    @BindView(R.id.dAHl)
    TextView secondLabel;
    @BindView(R.id.dAhB)
    TextView thirdLabel;

    public static final String BUNDLE_URL = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    @Override
    protected int getLayoutId() {
        return R.layout.j1activity_inhale;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setViewText() {
        // Each label is dereferenced here, so the binding must already have filled these fields;
        // the text is whatever ConfigManager returns for ids 1506, 613 and 1527.
        firstLabel.setText(ConfigManager.getInstance().getStringById(1506));
        secondLabel.setText(ConfigManager.getInstance().getStringById(613));
        thirdLabel.setText(ConfigManager.getInstance().getStringById(1527));
    }

    @OnClick({R.id.dAZe, R.id.dCpc, R.id.dAFI})
    public void onMenuClick(View view) {
        // Dispatches on the clicked view's id. The profile and info entries each open their screen
        // with an empty string argument, then report codes 20 and 21. The back entry only finishes
        // and reports nothing. Any other id does nothing.
        switch (view.getId()) {
            case R.id.dCpc:
                UserProfileActivity.startMyActivity(this, "");
                reportClick(20);
                break;
            case R.id.dAZe:
                finish();
                break;
            case R.id.dAFI:
                InfoActivity2.startMyActivity(this, "");
                reportClick(21);
                break;
        }
    }


    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, MainMenuActivity.class);
        context.startActivity(intent);
    }

    /**
     * 上报事件ID
     */
    private void reportClick(int id) {
        // Passes the code to EventReporter unchanged; onMenuClick sends 20 for the profile entry
        // and 21 for the info entry.
        EventReporter.reportCode(id);
    }
}
