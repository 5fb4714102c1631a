/*
 * Loads a web page whose address arrives as an intent extra under BUNDLE_URL, with the title set
 * to the app name and a back control that closes the screen. Views are looked up by initView from
 * setViewText, and onCreate calls loadData after super.onCreate, so loading depends on setViewText
 * having run by then.
 */
package com.telverix.telverix.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.ResourceUtils;

public class WebViewActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Computed once when the class loads; callers must put the address under this same key.
     */
    public static final String BUNDLE_URL = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    private ImageView backButton;
    private WebView webView;
    private TextView titleText;
    private String url;

    @Override
    protected String pageName() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.d5memory_inactive;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra(BUNDLE_URL);
        loadData();
    }

    @Override
    protected void setViewText() {
        initView();
        titleText.setText(ResourceUtils.getString(R.string.app_name));
    }

    private void initView() {
        backButton = findViewById(R.id.dAZe);
        webView = findViewById(R.id.dcmv);
        titleText = findViewById(R.id.dbTs);
        backButton.setOnClickListener(this);
    }

    private void loadData() {
        // A missing or empty address leaves the page blank.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
        // With a client set and the default override returning false, links tapped in the page
        // open inside this WebView.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dAZe:
                finish();
                break;
        }
    }
}
