/*
 * Shows one configured text string, looked up by id 613, on a page whose back control closes the
 * activity.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.ConfigManager;

public class InfoActivity2 extends BaseActivity {

    @BindView(R.id.deDG)
    TextView tvInfoText;

    /**
     * Opens this screen with traceId stored under a key produced by ConfigManager.xorDecode.
     */
    public static void startMyActivity(Context c, String traceId) {
        Intent intent = new Intent(c,InfoActivity2.class);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}),traceId);
        c.startActivity(intent);
    }

    @Override
    protected String pageName() {
        return null;
    }


    @OnClick(R.id.dAZe)
    public void onBackClick(){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k8click_container;
    }

    @Override
    protected void setViewText() {
        tvInfoText.setText(ConfigManager.getInstance().getStringById(613));
    }
}
