/*
 * Shows a web page in a WebView, with a progress bar that follows loading and a toolbar title.
 * Callers use one of the startActivity overloads to put the URL into the intent, with or without a
 * request code. onCreate reads the URL and title extras, configures the WebView, sets the toolbar,
 * and loads the URL only when it is non-empty. The Back key moves back through the WebView's
 * history before normal back handling runs.
 */
package com.telverix.telverix.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ConfigManager;

public class WebViewActivity extends BaseActivity {

    /**
     * These are the intent extra keys that onCreate reads for the page URL and the toolbar title.
     */
    public static final String WEB_URL = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
    public static final String WEB_TITLE = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

    @BindView(R.id.dDBH)
    WebView webView;
    @BindView(R.id.daHD)
    ProgressBar progressBar;

    /**
     * 启动web页面
     */
    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    /**
     * Behaves like the overload above, but starts for a result, so the calling activity's
     * onActivityResult receives requestCode when this screen finishes.
     */
    public static void startActivity(Activity context, String url, int requestCode) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), url);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i21view_overcoats;
    }

    @Override
    protected void setViewText() {
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String webUrl = getIntent().getStringExtra(WEB_URL);
        String webTitle = getIntent().getStringExtra(WEB_TITLE);
        webView.requestFocus();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.requestFocusFromTouch();
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing the
        // URLs to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The null check allows for callbacks that arrive after unbind has cleared the
                // field. Progress runs from 0 to 100: for example, 40 shows the bar filled to 40,
                // and 100 hides it.
                if (progressBar != null) {
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });

        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode exists only from API 21; NEVER_ALLOW blocks plain-HTTP resources on
        // an HTTPS page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // The SINGLE_COLUMN call a few lines below replaces this value, because the last
        // setLayoutAlgorithm call wins.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        // A missing or empty title extra falls back to the app name from resources.
        if (!TextUtils.isEmpty(webTitle)) {
            initToolBar(webTitle);
        } else {
            initToolBar(ResourceUtils.getString(R.string.app_name));
        }

        // With no URL nothing is loaded and the WebView stays blank; TextUtils.isEmpty treats a
        // missing extra and an empty one alike.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists. For example, after visiting A and
        // then B, the first press shows A and the next one falls through to super, which leaves
        // the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
