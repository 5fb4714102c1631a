package com.telverix.telverix.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.ui.adapter.TabPagerAdapter;
import com.telverix.telverix.ui.fragment.CastFragment;
import com.telverix.telverix.ui.fragment.RemoteFragment;
import com.telverix.telverix.ui.fragment.SubscriptionFragment;
import com.telverix.telverix.ui.widget.CustomViewPager;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.ConfigManager;

import java.util.ArrayList;

//首页：底部三个标签切换投屏、订阅、遥控器页面
public class MainActivity extends BaseActivity {

    @BindView(R.id.dchp)
    CustomViewPager viewPager;
    @BindView(R.id.dbds)
    IconView homeTabIcon;
    @BindView(R.id.dByM)
    TextView homeTabText;
    @BindView(R.id.ddon)
    IconView popularTabIcon;
    @BindView(R.id.dByg)
    TextView popularTabText;
    @BindView(R.id.dbDP)
    IconView remoteTabIcon;
    @BindView(R.id.dBXx)
    TextView remoteTabText;
    @BindView(R.id.daEM)
    ProgressBar loadingProgressBar;
    @BindView(R.id.dBQB)
    RelativeLayout loadingLayout;
    @BindView(R.id.dchk)
    TextView tipText;
    @BindView(R.id.ddMw)
    View newBadgeView;

    @Override
    protected int getLayoutId() {
        return R.layout.a1main_tabs;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        homeTabText.setText(ConfigManager.getInstance().getStringById(1525));
        popularTabText.setText(ConfigManager.getInstance().getStringById(1464));
        remoteTabText.setText(ConfigManager.getInstance().getStringById(1998));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(CastFragment.newInstance());
        pages.add(SubscriptionFragment.newInstance());
        pages.add(RemoteFragment.newInstance());
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages, null));
        loadingLayout.setVisibility(View.GONE);
        selectTab(0);
    }

    public void onBottomTabClick(View v) {
        switch (v.getId()) {
            case R.id.dDLj:
                selectTab(0);
                break;
            case R.id.dDLV:
                selectTab(1);
                break;
            case R.id.dDKZ:
                selectTab(2);
                break;
        }
    }

    private void selectTab(int index) {
        viewPager.setCurrentItem(index, false);
        homeTabIcon.setSelected(index == 0);
        homeTabText.setSelected(index == 0);
        popularTabIcon.setSelected(index == 1);
        popularTabText.setSelected(index == 1);
        remoteTabIcon.setSelected(index == 2);
        remoteTabText.setSelected(index == 2);
    }
}
