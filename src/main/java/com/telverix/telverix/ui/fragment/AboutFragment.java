/*
 * Shows an about screen: a title and about text looked up by numeric id from ConfigManager, the
 * app version from DeviceInfo, and two link views that open fixed URLs from ProductIds in
 * WebViewActivity2. The matching ButterKnife binding fills the view fields before setViewText and
 * onActivityCreated use them.
 */
package com.telverix.telverix.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.base.BasePermissionFragment;
import com.telverix.telverix.util.DeviceInfo;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.ui.activity.WebViewActivity2;

public class AboutFragment extends BasePermissionFragment {
   
    @BindView(R.id.dCLT)
    TextView titleText;
    @BindView(R.id.daVq)
    TextView aboutText;
    @BindView(R.id.dAFh)
    TextView versionText;

    @Override
    protected int getLayoutId() {
        return R.layout.y10refreshes_three;
    }

    @Override
    protected void setViewText() {
        titleText.setText(ConfigManager.getInstance().getStringById(355));
        // trim removes leading and trailing whitespace from the configured string before it is
        // shown.
        aboutText.setText(ConfigManager.getInstance().getStringById(689).trim());
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Passes the URL to WebViewActivity2 under its BUNDLE_URL extra key; getActivity() is
     * dereferenced, so this must run only while the fragment is attached.
     */
    private void goWebPage(String url) {
        Intent intent = new Intent(getActivity(), WebViewActivity2.class);
        intent.putExtra(WebViewActivity2.BUNDLE_URL, url);
        getActivity().startActivity(intent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        versionText.setText(DeviceInfo.getVersionName(getContext())+"");
    }

    @OnClick({R.id.dBbF, R.id.dBBi})
    public void onLinkClick(View view) {
        // Each link view maps to one URL; an unmatched id falls through and does nothing.
        switch (view.getId()) {
            case R.id.dBbF:
                goWebPage(ProductIds.URL_FIRST);
                break;
            case R.id.dBBi:
                goWebPage(ProductIds.URL_SECOND);
                break;

        }
    }

    @OnClick({R.id.ddTl, R.id.dadC})
    public void onIconClick(View view) {
        view.getId();
    }

}
