/*
 * Hosts the three main pages (cast, subscription, remote) in a pager driven by bottom tabs, and
 * turns a picked phone file into an http address served from the phone. Picking starts either from
 * the cast page's open-file callback or from a PICK_MEDIA event on the EventBus. onActivityResult
 * then starts the local web server service and builds the address from the Wi-Fi IP, the
 * configured port and the file path. It stores that address with the file's type and name in
 * shared holders and posts UPDATE_CAST_SOURCE.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.service.WebServerService;
import com.telverix.telverix.ui.adapter.TabPagerAdapter;
import com.telverix.telverix.ui.fragment.CastFragment;
import com.telverix.telverix.ui.fragment.RemoteFragment;
import com.telverix.telverix.ui.fragment.SubscriptionFragment;
import com.telverix.telverix.ui.widget.CustomViewPager;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.StorageUtils;

import java.io.File;
import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

//首页：底部三个标签切换投屏、订阅、遥控器页面
public class MainActivity extends BaseActivity implements CastFragment.OnHomeOpenFileListener {
    /**
     * Request code that ties the picker launch to its result in onActivityResult.
     */
    private static final int PICK_FILE = 1;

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

    /**
     * Carries the type given when the picker opens until the result arrives, where it becomes
     * castType.
     */
    private String pickedPathType;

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
        // Runs from BaseActivity.onCreate after binding and before this class's onCreate body; the
        // numbers are ids looked up in ConfigManager.
        homeTabText.setText(ConfigManager.getInstance().getStringById(1525));
        popularTabText.setText(ConfigManager.getInstance().getStringById(1464));
        remoteTabText.setText(ConfigManager.getInstance().getStringById(1998));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate sets the layout, binds the views and subscribes, so viewPager and the tab
        // views are ready below.
        super.onCreate(savedInstanceState);
        ArrayList<Fragment> pages = new ArrayList<>();
        CastFragment home = CastFragment.newInstance();
        // The cast page sends its open-file button taps back to this activity.
        home.setListener(this);
        pages.add(home);
        pages.add(SubscriptionFragment.newInstance());
        pages.add(RemoteFragment.newInstance());
        // A limit of 2 with three pages keeps every page within reach of any current page, so all
        // three stay in the pager while tabs switch.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages, null));
        loadingLayout.setVisibility(View.GONE);
        // Starts on the cast page with its tab marked selected.
        selectTab(0);
    }

    //遥控页没有待投媒体时，选一个手机文件
    @Override
    protected Subscription subscribeEvents() {
        // Handled on the main thread, where the picker is started; BaseActivity stores the
        // returned subscription and ends it in onDestroy.
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    if (EncodedStrings.PICK_MEDIA.equals(o)) {
                        // Events other than PICK_MEDIA are ignored here.
                        onHomeOpenFileListener(StorageUtils.videoDirName);
                    }
                }).subscribe(EventBus.errorAction());
    }

    //首页的图片、视频、音频按钮：三种类型是同一个隐藏字符串，所以任何文件都可选
    @Override
    public void onHomeOpenFileListener(String pathType) {
        pickedPathType = pathType;
        // Any MIME type is accepted; pathType does not narrow what the picker offers.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE);
    }

    //本地 Web 服务器把选中的文件提供给电视，文件地址成为待投媒体
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens for another request code, a cancelled pick or a result with no URI.
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // Only the URI's path is used, for both the file name and the path part of the address.
        File file = new File(data.getData().getPath());
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String host = Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
        String port = String.valueOf(getResources().getInteger(R.integer.file_server_port));
        // The server gets the same host and port that go into the address below.
        startService(new Intent(this, WebServerService.class)
                .putExtra(WebServerService.extraHostKey, host)
                .putExtra(WebServerService.extraPortKey, port));
        // Uri.encode escapes every character except the slashes, so /sdcard/a b.mp4 becomes
        // /sdcard/a%20b.mp4 after the host and port.
        StorageUtils.pendingPath = "http://" + host + ":" + port + Uri.encode(file.getAbsolutePath(), "/");
        // Type, title and address are all set before the post, so they are already in place when
        // the event goes out.
        SessionHolder.getInstance().castType = pickedPathType;
        SessionHolder.getInstance().videoTitle = file.getName();
        EventBus.getInstance().post(EncodedStrings.UPDATE_CAST_SOURCE);
    }

    public void onBottomTabClick(View v) {
        // Ids other than the three tab ids are ignored.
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
        // false switches pages without the scroll animation.
        viewPager.setCurrentItem(index, false);
        // For indexes 0 to 2 exactly one icon and text pair is marked selected.
        homeTabIcon.setSelected(index == 0);
        homeTabText.setSelected(index == 0);
        popularTabIcon.setSelected(index == 1);
        popularTabText.setSelected(index == 1);
        remoteTabIcon.setSelected(index == 2);
        remoteTabText.setSelected(index == 2);
    }
}
