/*
 * Home screen for sending media to a TV, either through a Connect SDK device or a Google Cast
 * session. It shows network and connection state and takes a media link from the launching intent,
 * a deep-link URI or the URL box. That link is kept in shared static and singleton state
 * (StorageUtils.pendingPath, SessionHolder, CastDeviceHolder) and not in fields of this class.
 * Picking a device in the DeviceListDialog connects it, and deviceListener.onDeviceReady then
 * calls playChromeCast. From there playback runs through nativeCastLoadMedia, playMedia and
 * MediaCallback into noticeCastSuccess or noticeCastFail, and on to setUserCastTimes and
 * gotoCastResultPage. Signed-in non-VIP users are checked against a stored free count, and
 * showGetPremDialog offers a purchase when it is used up.
 */
package com.telverix.telverix.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.App;
import com.telverix.telverix.base.BaseCastFragment;
import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.FlagHolder;
import com.telverix.telverix.data.bean.LinkResponse;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ads.banner.BannerAdManager;
import com.telverix.telverix.ui.activity.CastActivity;
import com.telverix.telverix.ui.activity.CastActivity2;
import com.telverix.telverix.ui.activity.CastPlayerActivity;
import com.telverix.telverix.ui.activity.MainMenuActivity;
import com.telverix.telverix.ui.activity.PremiumGuideActivity;
import com.telverix.telverix.ui.activity.WebViewActivity;
import com.telverix.telverix.ui.dialog.ActionDialog;
import com.telverix.telverix.ui.dialog.AppPromptDialog;
import com.telverix.telverix.ui.dialog.AutoCloseDialog;
import com.telverix.telverix.ui.dialog.DeviceListDialog;
import com.telverix.telverix.ui.dialog.DisconnectDialog;
import com.telverix.telverix.ui.dialog.InfoDialog;
import com.telverix.telverix.ui.dialog.LinkDialog;
import com.telverix.telverix.ui.dialog.OptionsListDialog;
import com.telverix.telverix.ui.dialog.AppShareDialog;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.ClickUtil;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.JsonUtils;
import com.telverix.telverix.util.NetworkUtils;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.ShareUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.ToastUtils;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.SubtitleInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.util.List;
import java.util.Locale;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 首页投屏Fragment
 */
public class CastFragment extends BaseCastFragment {
    /**
     * Receives the type string passed by phoneFileCast; when it is null, the file buttons only
     * reset play state and stop native playback.
     */
    private OnHomeOpenFileListener listener;

    /**
     * Takes no arguments because everything the screen needs is read from the host activity's
     * intent and the shared singletons.
     */
    public static CastFragment newInstance() {
        return new CastFragment();
    }

    @Override
    protected int getLayoutId() {
        // The @BindView and @OnClick ids below must exist in this layout.
        return R.layout.x5forget_history;
    }

    /**
     * Left empty: nothing is deferred until first visibility; setup happens in onViewCreated and
     * onActivityCreated.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * Every label comes from ConfigManager.getStringById with a fixed id, not from Android string
     * resources.
     */
    @Override
    protected void setViewText() {
        // 获取多语言文本
        pageTitleText.setText(ConfigManager.getInstance().getStringById(1525));
        // The id given to sourceLabel here also appears in the @OnClick list, so the label itself
        // is clickable.
        sourceLabel.setText(ConfigManager.getInstance().getStringById(1528));
        optionLabel.setText(ConfigManager.getInstance().getStringById(1465));
        descriptionText.setText(ConfigManager.getInstance().getStringById(1499));
        subtitleLabel.setText(ConfigManager.getInstance().getStringById(1497));
        emptyHintText.setText(ConfigManager.getInstance().getStringById(1550));
        castButtonLabel.setText(ConfigManager.getInstance().getStringById(798));
        hintLabel.setText(ConfigManager.getInstance().getStringById(1655));
        // Only the hint is set, so the box's text stays empty and showSelectCastDialog treats it
        // as "no typed URL" until the user types.
        urlInput.setHint(ConfigManager.getInstance().getStringById(1613));
    }

    /**
     * Events are moved to the main thread before handling, so every branch may touch views
     * directly; errors are passed to EventBus.errorAction.
     */
    @Override
    public Subscription subscribeEvents() {
        //添加rxBus接收事件消息
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // String events are matched against EncodedStrings constants; FlagHolder
                        // events are handled in the separate branch below, and any other type is
                        // ignored.
                        if (o instanceof String) {
                            String name = (String) o;

                            if (TextUtils.equals(name, EncodedStrings.NETWORK_CHANGE)) {
                                //网络连接情况改变通知   1
                                showConnState();
                            } else if (TextUtils.equals(name, EncodedStrings.CHROME_CAST_CHANGE)) {
                                //chromecast 连接状态改变  2
                                boolean isConnect = SessionHolder.getInstance().chromeCastConnected;
                                showChromeCastConnState(isConnect);

                            } else if (TextUtils.equals(name, EncodedStrings.NATIVE_CAST_CHANGE)) {
                                //原生投屏state情况  3
                                boolean isConnect = SessionHolder.getInstance().nativeCastConnected;

                                showNativeCastConnState(isConnect);

                            } else if (TextUtils.equals(name, EncodedStrings.DEVICE_LIST_CHANGE)) {
                                //原生投屏列表改变的通知   4
                                if (nativeCastListDialog != null && nativeCastListDialog.isShowing()) {
                                    nativeCastListDialog.refreshDevices();
                                }

                            } else if (o.equals(EncodedStrings.UPDATE_CAST_SOURCE)) {
                                //投屏消息  5

                                if (!TextUtils.isEmpty(SessionHolder.getInstance().videoTitle)) {
                                    urlInput.setHint(SessionHolder.getInstance().videoTitle);
                                } else if (!TextUtils.isEmpty(SessionHolder.getInstance().siteTitle)) {
                                    urlInput.setHint(SessionHolder.getInstance().siteTitle);
                                }
                                // Depending on the URL box and pendingPath, this may open the
                                // premium dialog, the share dialog or a toast instead of the
                                // device list.
                                showSelectCastDialog();


                            } else if (TextUtils.equals(name, EncodedStrings.SHOW_HOME_NET_ERROR)) {
                                //投屏失败  6
                                showNativeCastConnState(false);

                            } else if (TextUtils.equals(name, EncodedStrings.SHOW_SELECT_DISCONNECT_DIALOG)) {
                                //选择中断时的对话框

                                showSelectDisconnectDialog();
                            } else if (TextUtils.equals(name, EncodedStrings.GOTO_ROKU_REMOTE_PAGE)) {
                                //goto Roku 遥控

                                goRokuRemote();

                            } else if (TextUtils.equals(name, EncodedStrings.EVENT_LIST_BUY_DIALOG)) {
                                //goto listenBuy 对话框
                                boughtDuringCast = true;

                            }

                        } else if (o instanceof FlagHolder) {
                            // Acts only while the fragment is visible to the user, signed in, and
                            // holding a pending path from the intent.
                            if (getUserVisibleHint()) {
                                if (!TextUtils.isEmpty(AppConfig.userToken) && !TextUtils.isEmpty(StorageUtils.pendingPath)) {
                                    showSelectCastDialog();
                                    // The boolean result is discarded; the call matters for its
                                    // side effect of setting boughtDuringCast when no native
                                    // device has played yet.
                                    checkCastComplete();
                                }

                            }
                        }

                    }
                }).subscribe(EventBus.errorAction());
    }


    /**
     * The host implements this to receive the type string chosen by one of the three file buttons.
     */
    public interface OnHomeOpenFileListener {
        void onHomeOpenFileListener(String pathType);
    }

    // UI组件引用
    @BindView(R.id.daQy)
    MediaRouteButton mediaRouteButton;                          // ChromeCast入口

    /**
     * Host view for BannerAdManager in setUserVisibleHint and onResume.
     */
    @BindView(R.id.dAru)
    RelativeLayout castRootLayout;                             // 广告容器

    @BindView(R.id.ddWZ)
    TextView connStatusText;                                    // 连接状态文本

    /**
     * Its drawable is switched by showConnState between the offline and online images.
     */
    @BindView(R.id.dAmH)
    IconView connIcon;                                          // 连接状态图标

    @BindView(R.id.dBgm)
    TextView pageTitleText;                                     // 页面标题

    /**
     * Hidden while a Cast session is connected; otherwise it shows one of two drawables set by
     * showNativeCastConnState.
     */
    @BindView(R.id.dBYW)
    IconView castIcon;                                          // 投屏按钮图标

    @BindView(R.id.dCnE)
    TextView descriptionText;                                   // 功能描述

    @BindView(R.id.dCzz)
    TextView sourceLabel;                                       // 入口标签

    @BindView(R.id.dDVi)
    TextView optionLabel;                                       // 选项标签

    @BindView(R.id.dAPF)
    TextView hintLabel;                                         // 提示标签

    @BindView(R.id.ddmf)
    TextView subtitleLabel;                                     // 带字幕标签

    @BindView(R.id.deDV)
    TextView emptyHintText;                                     // 空设备提示

    /**
     * Visible only while showChromeCastConnState reports a Cast connection, in place of castIcon.
     */
    @BindView(R.id.dDJy)
    RelativeLayout connectedLayout;                             // ChromeCast连接视图

    @BindView(R.id.dDzW)
    TextView castButtonLabel;                                   // 投屏按钮文本

    @BindView(R.id.deDG)
    TextView appNameText;                                       // 应用名称

    /**
     * Non-empty text means manual URL mode; the hint is reused to show the current video or site
     * title.
     */
    @BindView(R.id.dbVc)
    EditText urlInput;                                          // URL输入框


    /**
     * Kept so showGuideView does not open a second guide dialog while one is showing.
     */
    InfoDialog lgDialog;                                        // LG 引导对话框
    /**
     * Set to null in its own dismiss listener, so a non-null value means the picker is currently
     * open.
     */
    private DeviceListDialog nativeCastListDialog;              // 原生投屏弹窗
    /**
     * Referenced from its own listener so onFinish can dismiss it after sharing.
     */
    AutoCloseDialog subDialog;                                  // 订阅成功对话框


    /**
     * Kept so a second price query does not stack another purchase dialog on top of a visible one.
     */
    private ActionDialog lockCastDialog;                        // 锁定视频对话框
    /**
     * Chosen in showGetPremDialog and read again when the user taps the purchase action.
     */
    private ProductResponse.PriceData currentSelectPro;         // 当前订阅商品


    /**
     * Set by the EVENT_LIST_BUY_DIALOG event and by checkCastComplete; cleared at the end of
     * gotoCastResultPage.
     */
    private boolean boughtDuringCast = false;                   // 投屏购买标志
    /**
     * Set to true in getNetPlayUrlData once an intent-supplied link passes the marker and
     * free-count checks.
     */
    private boolean isMNetCast;                                 // 网络URL直接投屏模式
    /**
     * Kept so onDestroy can unregister it; it stays null when Play services are unavailable or
     * Cast setup threw.
     */
    private CastStateListener castStateListener;                // ChromeCast连接状态监听器

    // 原生投屏连接监听器
    private ConnectableDeviceListener deviceListener = new ConnectableDeviceListener() {
        // Every listed pairing type falls into the same empty branch, so this fragment shows no
        // pairing UI of its own.
        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service,
                                      DeviceService.PairingType pairingType) {
            switch (pairingType) {
                case FIRST_SCREEN:
                case PIN_CODE:
                case MIXED:
                case NONE:
                    break;

            }
        }

        @Override
        public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
            // A failed connection goes through the disconnected path, which also disconnects and
            // clears the held device.
            showNativeCastConnState(false);
        }

        @Override
        public void onDeviceReady(ConnectableDevice device) {
            // 连接成功
            showNativeCastConnState(true);

            // The pending path from the intent takes priority over the typed URL; if both are
            // empty, connecting plays nothing.
            if (!TextUtils.isEmpty(StorageUtils.pendingPath)) {
                // With no service names the link plays at once; names containing "webOS" show the
                // guide instead of playing; any other names play. For example, pendingPath set and
                // services "webOS" calls showGuideView and loads nothing.
                if (TextUtils.isEmpty(device.getConnectedServiceNames())) {
                    //不检测是否为VIP
                    //开启投屏
                    playChromeCast(StorageUtils.pendingPath, SessionHolder.getInstance().castType);
                } else if (device.getConnectedServiceNames().contains("webOS")) {
                    // LG webOS 设备先显示引导

                    showGuideView();


                } else {
                    //开启投屏
                    playChromeCast(StorageUtils.pendingPath, SessionHolder.getInstance().castType);
                }
            } else if (!TextUtils.isEmpty(urlInput.getText().toString().trim())) {
                // The typed-URL case shows a toast before loading and then applies the same
                // service-name rules as the pending path.
                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1619));
                // 开启投屏
                String netUrl = urlInput.getText().toString().trim();
                // getConnectedServiceNames is called up to twice, for the empty check and then for
                // the substring check.
                if (TextUtils.isEmpty(device.getConnectedServiceNames())) {
                    //不检测是否为VIP
                    //开启投屏
                    playChromeCast(netUrl, SessionHolder.getInstance().castType);
                } else if (device.getConnectedServiceNames().contains("webOS")) {
                    // LG webOS 设备先显示引导
                    showGuideView();
                } else {
                    //开启投屏
                    playChromeCast(netUrl, SessionHolder.getInstance().castType);
                }
            }

        }

        // A device-initiated disconnect resets UI and shared state the same way as a failed
        // connection.
        @Override
        public void onDeviceDisconnected(ConnectableDevice device) {
            showNativeCastConnState(false);
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice device, List<String> addedCaps, List<String> removedCaps) {
        }
    };


    /**
     * The visibility hint drives banner display: visible starts it and reports a home-show event,
     * hidden stops its refresh.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //显示或停止广告
        if (isVisibleToUser) {
            // Reported each time the fragment becomes visible, not only on the first display.
            reportHomeShow();

            // The hint can be set before the fragment is attached, so the activity check keeps the
            // banner call from receiving a null activity.
            if (getActivity() != null) {
                BannerAdManager.getInstance().showBanner(castRootLayout, getActivity());
            }
        } else {
            // castRootLayout is also checked because the hint can turn false before the views are
            // bound.
            if (getActivity() != null && castRootLayout != null) {
                BannerAdManager.getInstance().stopBannerRefresh();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Fragments get onActivityCreated after onViewCreated, so initView and its clearLastStatus
        // run after getNetPlayUrlData has already read the intent.
        super.onActivityCreated(savedInstanceState);
        // 初始化页面显示
        initView();
        // 检查和更新网络连接状态
        showConnState();


    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Intent parsing happens here, as soon as the view exists, because it sets urlInput's hint
        // and may open dialogs.
        super.onViewCreated(view, savedInstanceState);

        //获取投屏的数据信息  浏览器调用
        getNetPlayUrlData();
    }

    // 初始化页面组件和状态
    private void initView() {
        // The app name comes from Android resources, unlike the other labels, which come from
        // ConfigManager.
        appNameText.setText(ResourceUtils.getString(R.string.app_name));
        // Resets any native device before Cast setup, so the screen starts in the
        // native-disconnected state.
        clearLastStatus();
        initChromecast();
    }

    // 有 Google Play services 时设置 ChromeCast 入口，并显示会话的连接状态
    private void initChromecast() {
        // Any exception from Play services or CastContext is swallowed, leaving the route button
        // unconfigured and castStateListener null.
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(getActivity())
                    == ConnectionResult.SUCCESS) {
                // Binds the MediaRouteButton to the Cast route chooser; later performClick calls
                // on this button open that chooser.
                CastButtonFactory.setUpMediaRouteButton(getActivity().getApplicationContext(), mediaRouteButton);
                castStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int state) {
                        // Only CastState.CONNECTED counts as connected; states such as connecting
                        // or not connected show the disconnected layout.
                        showChromeCastConnState(state == CastState.CONNECTED);
                    }
                };
                // Registered on the shared CastContext, so it has to be removed in onDestroy or it
                // would outlive this fragment.
                CastContext.getSharedInstance(getActivity()).addCastStateListener(castStateListener);
            }
        } catch (Exception ex) {
        }
    }


    /**
     * 检查剩余次数后开始投屏
     */
    private void goRokuRemote() {

        // The free-count check applies only to signed-in non-VIP users; users without a token and
        // VIP users skip it.
        if (!TextUtils.isEmpty(AppConfig.userToken) && !AppConfig.getInstance().isVip()) {

            // The count is stored as a string that defaults to "0". For example, a stored "2"
            // passes; "0" or an empty string opens the premium dialog and returns.
            String cntTime = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString54, "0");
            if (TextUtils.isEmpty(cntTime)) {
                showGetPremDialog();

                return;
            }
            if (Integer.parseInt(cntTime) < 1) {
                showGetPremDialog();
                return;
            }
        }


        // The pending path wins over the typed URL; when both are empty, nothing is played.
        if (!TextUtils.isEmpty(StorageUtils.pendingPath)) {

            playChromeCast(StorageUtils.pendingPath, SessionHolder.getInstance().castType);

        } else if (!TextUtils.isEmpty(urlInput.getText().toString().trim())) {

            String netUrl = urlInput.getText().toString().trim();
            playChromeCast(netUrl, SessionHolder.getInstance().castType);

        }
    }

    // Cast投屏相关方法

    /**
     * 获取并解析投屏页面需要的URL数据
     * 支持直接调用和浏览器跳转两种方式
     */
    private void getNetPlayUrlData() {


        // All parsing is inside one try, so an exception stops it silently, leaving whatever was
        // already written to the shared state.
        try {


            if (getActivity() != null) {
                // The host activity's launch intent is the source; normally this runs once per
                // view creation.
                Intent intent = getActivity().getIntent();


                // The extra's key is built at runtime by ConfigManager.xorDecode, as are the other
                // keys and markers in this class.
                StorageUtils.pendingPath = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                // With no path extra, the code falls back to a deep-link URI in the intent data.
                if (TextUtils.isEmpty(StorageUtils.pendingPath)) {

                    // The empty branches mean that a missing intent or missing data URI leaves
                    // pendingPath as read from the extra.
                    if (getActivity() == null || (getActivity() != null && getActivity().getIntent() == null) || getActivity().getIntent().getData() == null) {
                    } else {
                        //detect uri link intent
                        Uri uri = getActivity().getIntent().getData();

                        if (uri == null) {
                        } else {

                            // Only URIs whose scheme equals the flutter_scheme string resource are
                            // parsed; any other scheme is ignored.
                            if (!TextUtils.equals(uri.getScheme(), ResourceUtils.getString(R.string.flutter_scheme))) {
                            } else {
                                try {

                                    // A missing or empty first parameter makes the whole URI
                                    // ignored.
                                    String e64 = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                                    if (!TextUtils.isEmpty(e64)) {

                                        // The parameters are Base64 with Android's DEFAULT flags,
                                        // and new String uses the platform default charset.
                                        byte[] d = android.util.Base64.decode(e64, android.util.Base64.DEFAULT);
                                        String path = new String(d);  //URL
                                        String p64 = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                                        byte[] vs = android.util.Base64.decode(p64, android.util.Base64.DEFAULT);
                                        String protocol = new String(vs);
                                        // The subtitle parameter is optional; without it sub stays
                                        // "" and nativeCastLoadMedia builds no SubtitleInfo.
                                        String sub64 = (uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{})));
                                        String sub = "";
                                        if (!TextUtils.isEmpty(sub64)) {
                                            byte[] ds = android.util.Base64.decode(sub64, android.util.Base64.DEFAULT);
                                            sub = new String(ds);   //字幕


                                        }

                                        // The decoded path is accepted only if it contains the
                                        // decoded marker; otherwise SessionHolder is left
                                        // untouched.
                                        if (path.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                            StorageUtils.pendingPath = path;
                                            // Plain query parameters are copied as they are; only
                                            // the path, protocol and subtitle were Base64-decoded
                                            // above.
                                            SessionHolder.getInstance().castType = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                                            SessionHolder.getInstance().videoPageUrl = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                                            SessionHolder.getInstance().videoTitle = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                                            SessionHolder.getInstance().sitePageUrl = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                                            SessionHolder.getInstance().siteTitle = uri.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                                            SessionHolder.getInstance().protocol = protocol;
                                            SessionHolder.getInstance().subtitleUrl = sub;
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                        }

                    }


                } else {
                    // When the path came as an extra, the other session fields are also taken
                    // directly from extras, with no Base64 step.
                    SessionHolder.getInstance().castType = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    SessionHolder.getInstance().videoPageUrl = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    SessionHolder.getInstance().videoTitle = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                    SessionHolder.getInstance().sitePageUrl = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    SessionHolder.getInstance().siteTitle = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    SessionHolder.getInstance().protocol = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    SessionHolder.getInstance().subtitleUrl = intent.getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                }


                // The same marker check is applied to the path whichever source supplied it.
                if (!TextUtils.isEmpty(StorageUtils.pendingPath)) {


                    if (StorageUtils.pendingPath.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {


                        //不是VIP
                        if (!TextUtils.isEmpty(AppConfig.userToken) && !AppConfig.getInstance().isVip()) {
                            //检查免费试用次数


                            String cntTime = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString54, "0");
                            if (TextUtils.isEmpty(cntTime)) {
                                showGetPremDialog();
                                return;
                            }
                            if (Integer.parseInt(cntTime) < 1) {
                                showGetPremDialog();
                                return;
                            }


                        }

                        // Reached only by a marked link and a user who passes the free-count
                        // check.
                        isMNetCast = true;


                        // The hint is the video or site title followed by a decoded suffix.
                        if (!TextUtils.isEmpty(SessionHolder.getInstance().videoTitle)) {
                            urlInput.setHint(SessionHolder.getInstance().videoTitle + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                        } else if (!TextUtils.isEmpty(SessionHolder.getInstance().siteTitle)) {
                            urlInput.setHint(SessionHolder.getInstance().siteTitle + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                        }

                        // Neither device connected, or only native connected, opens the picker;
                        // only Cast connected loads at once; both connected does nothing further.
                        if (!SessionHolder.getInstance().nativeCastConnected && !SessionHolder.getInstance().chromeCastConnected) {
                            showSelectCastDialog();
                        } else if (!SessionHolder.getInstance().nativeCastConnected && SessionHolder.getInstance().chromeCastConnected) {
                            playChromeCast(StorageUtils.pendingPath, SessionHolder.getInstance().castType);
                        } else if (SessionHolder.getInstance().nativeCastConnected && !SessionHolder.getInstance().chromeCastConnected) {
                            showSelectCastDialog();
                        }

                    }

                }


            }
        } catch (Exception e) {
        }
    }

    /**
     * 清除上一次的投屏状态
     * 重置原生投屏连接状态
     */
    private void clearLastStatus() {
        // Forgets the remembered device before forcing the native state to disconnected.
        CastDeviceHolder.getInstance().lastDevice = null;

        showNativeCastConnState(false);
    }

    /**
     * 显示网络连接状态UI
     * 根据网络状态更新图标和文本
     */
    private void showConnState() {
        // The result is stored in SessionHolder because showSelectCastDialog passes it to
        // DeviceListDialog later.
        boolean connected = NetworkUtils.isNetworkAvailable();
        SessionHolder.getInstance().networkConnected = connected;


        // Posting to the view's queue runs the update on the UI thread; connected is captured as
        // an effectively final local.
        connStatusText.post(new Runnable() {
            @Override
            public void run() {

                //图标颜色切换

                if (!connected) {

                    connStatusText.setText(ConfigManager.getInstance().getStringById(1508));
                    connIcon.setImageResource(R.drawable.k25trace_moments);
                } else {
                    connStatusText.setText(ConfigManager.getInstance().getStringById(1491));
                    connIcon.setImageResource(R.drawable.w4foresee_infinite);
                }
            }
        });


    }

    /**
     * 显示ChromeCast连接状态
     * @param connected 连接状态
     */
    private void showChromeCastConnState(boolean connected) {
        // A Cast connection swaps castIcon for connectedLayout; disconnecting swaps them back.
        if (connected) {
            castIcon.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.VISIBLE);
        } else {
            castIcon.setVisibility(View.VISIBLE);
            connectedLayout.setVisibility(View.GONE);
        }

        // Stored after the UI change; playChromeCast, phoneFileCast and the cast button read this
        // flag.
        SessionHolder.getInstance().setChromeCastConnected(connected);
    }

    /**
     * 显示原生投屏连接状态
     * 未连接时断开当前原生投屏设备并更新UI
     * @param connected 连接状态
     */
    final void showNativeCastConnState(boolean connected) {

        // Any exception skips the remaining steps, including the SessionHolder update at the end.
        try {

            // Connected makes castIcon visible with one drawable; disconnected only changes the
            // drawable and leaves visibility as it was.
            if (connected) {
                castIcon.setVisibility(View.VISIBLE);
                castIcon.setImageResource(R.drawable.b11observer_remind);


            } else {
                // 断开当前原生投屏设备
                if (CastDeviceHolder.getInstance().device != null) {
                    // The listener is removed before disconnect() so any disconnect callback from
                    // that device no longer reaches deviceListener.
                    CastDeviceHolder.getInstance().device.removeListener(deviceListener);
                    CastDeviceHolder.getInstance().device.disconnect();
                    CastDeviceHolder.getInstance().device = null;
                }
                castIcon.setImageResource(R.drawable.b25updates_forward);
            }
            SessionHolder.getInstance().setNativeCastConnected(connected);
        } catch (Exception e) {
        }

    }

    /**
     * 显示投屏设备选择弹窗
     */
    private void showSelectCastDialog() {


        // The typed text decides the mode: empty uses pendingPath, non-empty must be a web
        // address.
        String currentText = urlInput.getText().toString().trim();

        if (TextUtils.isEmpty(currentText)) {
            //正常情况
            if (!TextUtils.isEmpty(StorageUtils.pendingPath)) {
                //不是VIP
                if (!TextUtils.isEmpty(AppConfig.userToken) && !AppConfig.getInstance().isVip()) {
                    //检查免费试用次数


                    String cntTime = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString54, "0");
                    if (TextUtils.isEmpty(cntTime)) {
                        showGetPremDialog();
                        return;
                    }
                    if (Integer.parseInt(cntTime) < 1) {
                        showGetPremDialog();
                        return;
                    }


                }


            } else {

                // With no typed URL and no pending path, there is nothing to cast; the share
                // dialog opens if share text or URL is configured, else a toast.
                if (TextUtils.isEmpty(AppConfig.getInstance().getShareText()) && TextUtils.isEmpty(AppConfig.getInstance().getShareUrl())) {

                    ToastUtils.showShort(ConfigManager.getInstance().getStringById(1625));
                } else {
                    if (getActivity() != null) {
                        AppShareDialog shareDialog = new AppShareDialog(getActivity());
                        shareDialog.show();
                    }
                }
                return;
            }


        } else {

            if (!currentText.toLowerCase(Locale.ROOT).startsWith("http")) {
                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1626));
                return;
            }
        }

        // An older picker is closed first so only one is open; its dismiss listener also sets the
        // field to null.
        if (nativeCastListDialog != null) {
            nativeCastListDialog.dismiss();
            nativeCastListDialog = null;
        }
        if (getActivity() != null) {


            // The network flag passed here is the value from the last showConnState call.
            nativeCastListDialog = new DeviceListDialog(getActivity(), SessionHolder.getInstance().networkConnected, new DeviceListDialog.DeviceListener() {
                @Override
                public void onDeviceSelected(ConnectableDevice device) {
                    if (device != null) {


                        // In typed-URL mode pendingPath is cleared so onDeviceReady picks the
                        // typed URL, and the hint goes back to the default prompt.
                        if (!TextUtils.isEmpty(urlInput.getText().toString().trim())) {

                            //断开后再次投屏时需要从首页进行投屏
                            StorageUtils.pendingPath = "";

                            urlInput.setHint(ConfigManager.getInstance().getStringById(1613));
                        }


                        // Stored in the holder and given deviceListener before connect(), so the
                        // ready, failure and disconnect callbacks reach this fragment.
                        CastDeviceHolder.getInstance().device = device;
                        CastDeviceHolder.getInstance().device.addListener(deviceListener);

                        // The pairing type is chosen by substrings of the service names; a device
                        // with no service names keeps its current pairing type.
                        if (!TextUtils.isEmpty(device.getConnectedServiceNames())) {
                            if (device.getConnectedServiceNames().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                CastDeviceHolder.getInstance().device.setPairingType(DeviceService.PairingType.FIRST_SCREEN);

                            } else if (device.getConnectedServiceNames().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                    || device.getConnectedServiceNames().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                // Devices matching either of the second pair of markers are also
                                // remembered in lastDevice, which clearLastStatus resets.
                                CastDeviceHolder.getInstance().lastDevice = device;

                                CastDeviceHolder.getInstance().device.setPairingType(null);
                            } else {

                                CastDeviceHolder.getInstance().device.setPairingType(null);
                            }
                        }

                        // The result arrives later on deviceListener, not as a return value.
                        CastDeviceHolder.getInstance().device.connect();
                    }
                }

                @Override
                public void onFooterRequested() {

                    if (mediaRouteButton != null) {
                        mediaRouteButton.performClick();
                    }

                }

                @Override
                public void onCloseRequested() {

                }
            });
            // Setting the field to null on dismiss lets the DEVICE_LIST_CHANGE handler and the
            // next showSelectCastDialog see that no picker is open.
            nativeCastListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    nativeCastListDialog = null;

                }
            });
            nativeCastListDialog.show();

        }

    }

    /**
     * 显示选择中断对话框
     */
    private void showSelectDisconnectDialog() {
        // The castReady flag from SessionHolder is passed to the dialog when it is created.
        if (getActivity() != null) {


            DisconnectDialog disconnectDialog = new DisconnectDialog(getActivity(), SessionHolder.getInstance().castReady, new DisconnectDialog.DisconnectListener() {
                @Override
                public void onDisconnect() {
                    // Disconnecting resets native state and clears both device references before
                    // posting SHOW_HOME_NET_ERROR, which this fragment's own subscription also
                    // receives.
                    showNativeCastConnState(false);
                    CastDeviceHolder.getInstance().device = null;
                    StorageUtils.connectedDevice = null;
                    EventBus.getInstance().post(EncodedStrings.SHOW_HOME_NET_ERROR);
                }

                @Override
                public void onCancel() {

                }
            });
            disconnectDialog.show();

        }
    }


    // 添加按钮点击监听
    @OnClick({R.id.dAGA, R.id.daPu, R.id.dBOT, R.id.dckb, R.id.dbFL, R.id.dDsI, R.id.dDEO, R.id.dCzz, R.id.dDzW})
    public void onCastOptionClick(View view) {
        // ClickUtil debounces rapid taps, so a quick second tap does nothing.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // Each branch reports a click code with reportHomeClick and then acts on it.
        switch (view.getId()) {
            case R.id.dAGA:
                reportHomeClick(1);

                if (getActivity() == null) {
                    return;
                }
                MainMenuActivity.startMyActivity(getActivity());

                break;
            case R.id.daPu:
                reportHomeClick(4);

                // The three file buttons differ only in the StorageUtils string passed as the
                // type.
                phoneFileCast(StorageUtils.videoDirName);
                break;
            case R.id.dBOT:
                reportHomeClick(3);
                phoneFileCast(StorageUtils.dataSuffix);


                break;
            case R.id.dckb:
                reportHomeClick(5);
                phoneFileCast(StorageUtils.userAgentKey);

                break;
            case R.id.dbFL:
                reportHomeClick(8);
                // No null check on the activity here, unlike the menu branch above.
                CastActivity2.startMyActivity(getActivity());
                break;
            case R.id.dDsI:
                reportHomeClick(7);
                CastActivity.startMyActivity(getActivity());
                break;

            // Two views share this branch, so both act as the main cast button.
            case R.id.dDEO:
            case R.id.dDzW:


                reportHomeClick(2);

                String inputUrl = urlInput.getText().toString().trim();
                if (!TextUtils.isEmpty(inputUrl)) {
                    // A non-empty typed URL is reported with code 22 before any connection
                    // handling.
                    EventReporter.reportCodeWithText(22,inputUrl);
                }

                // With Cast connected, the route button opens the Cast framework dialog and
                // nothing else happens.
                if (SessionHolder.getInstance().chromeCastConnected) {
                    if (mediaRouteButton != null) {
                        mediaRouteButton.performClick();
                    }
                    return;
                }


                // With native connected the user is offered a disconnect; with neither connected
                // the picker opens.
                if (SessionHolder.getInstance().nativeCastConnected) {
                    showSelectDisconnectDialog();

                } else {
                    showSelectCastDialog();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 打开手机文件进行投屏
     * @param path 文件类型路径
     */
    public void phoneFileCast(String path) {


        // With nothing connected, the picker opens and the listener is not called.
        if (!SessionHolder.getInstance().nativeCastConnected && !SessionHolder.getInstance().chromeCastConnected) {

            showSelectCastDialog();


        } else {

            // Play state is reset before stopping the current native media so the next file starts
            // fresh.
            SessionHolder.getInstance().resetPlayState();


            // Exceptions while stopping playback are swallowed, so the listener is still notified.
            try {
                if (SessionHolder.getInstance().nativeCastConnected) {
                    if (CastDeviceHolder.getInstance().device != null) {
                        final ConnectableDevice connectableDevice = CastDeviceHolder.getInstance().device;

                        if (connectableDevice != null) {
                            final MediaControl mediaControl = connectableDevice.getCapability(MediaControl.class).getMediaControl();
                            if (mediaControl != null) {
                                mediaControl.stop(null);
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }

            // The host receives the type string and handles picking a file.
            if (listener != null) {
                listener.onHomeOpenFileListener(path);
            }

        }
    }

    /**
     * 显示成功提示对话框
     */
    private void showSubSuccessDialog() {
        // With a pending path the dialog appears only if boughtDuringCast is set; without a
        // pending path it always appears.
        if (!TextUtils.isEmpty(StorageUtils.pendingPath) && !boughtDuringCast) {
            return;
        }


        // onFinish shares the app and then dismisses the dialog through the subDialog field.
        subDialog = new AutoCloseDialog(getActivity(), 19, new AutoCloseDialog.Listener() {
            @Override
            public void onFinish() {
                ShareUtils.shareApp(getActivity());
                subDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
        subDialog.show();
    }

    /**
     * 显示引导视图或跳转高级功能页
     */
    public void showGuideView() {
        // Debounced like the click handler, so repeated callbacks close together open at most one
        // guide.
        if (ClickUtil.isFastClick()) {
            return;

        }

        if (getActivity() == null) {
            return;

        }

        // The counter is stored in Prefs. For example, a stored 3 fails the > 3 test, shows the
        // dialog and stores 4; the next call goes straight to PremiumGuideActivity.
        int showCount = Prefs.getInt(App.getAppContext(), EncodedStrings.encodedString55, 0);
        if (showCount > 3) {

            PremiumGuideActivity.startMyActivity(getActivity());
            return;
        }


        // Returns while a guide dialog is still showing, so the counter is not incremented twice.
        if (lgDialog != null && lgDialog.isShowing()) {
            return;
        }

        lgDialog = new InfoDialog(getActivity(), new InfoDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

                // Confirming reports the source details and pending path before opening the
                // premium guide page.
                EventReporter.reportItemWithTitle(6, SessionHolder.getInstance().getSourceType(), 8, 0, "",
                        SessionHolder.getInstance().videoTitle, SessionHolder.getInstance().videoPageUrl,
                        SessionHolder.getInstance().siteTitle, SessionHolder.getInstance().sitePageUrl, "", "", "", "", StorageUtils.pendingPath);

                PremiumGuideActivity.startMyActivity(getActivity());
            }
        });
        lgDialog.show();

        // Incremented when the dialog is shown, not when the user confirms it.
        Prefs.putInt(App.getAppContext(), EncodedStrings.encodedString55, showCount + 1);


    }

    // 原生投屏相关方法

    /**
     * 销毁广告
     */
    @Override
    public void onDestroy() {
        // The listeners are removed, but the native device itself is not disconnected here.
        super.onDestroy();

        BannerAdManager.getInstance().destroyBanner();
        if (castStateListener != null) {
            // The application context is used because the activity may already be finishing at
            // this point.
            CastContext.getSharedInstance(App.getAppContext()).removeCastStateListener(castStateListener);
        }
        if (CastDeviceHolder.getInstance().device != null) {
            CastDeviceHolder.getInstance().device.removeListener(deviceListener);
        }

    }

    /**
     * 显示广告视图
     */
    @Override
    public void onResume() {
        // The banner is requested on every resume, whatever the visibility hint says.
        super.onResume();
        if (getActivity() != null) {
            BannerAdManager.getInstance().showBanner(castRootLayout, getActivity());
        }
    }

    // 播放相关方法

    /**
     * 开始投屏播放
     * @param netUrl 网络URL地址
     * @param castType 投屏类型
     */
    public void playChromeCast(String netUrl, String castType) {
        // Only a Cast-only connection loads into the Cast session; native-only, both or neither go
        // to nativeCastLoadMedia, which returns when no device is held.
        if (!SessionHolder.getInstance().nativeCastConnected && SessionHolder.getInstance().chromeCastConnected) {
            // 只连接了 ChromeCast：在其会话中加载
            MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, SessionHolder.getInstance().getTitle());
            // A buffered stream is loaded into the current Cast session to autoplay from position
            // 0, titled from SessionHolder.getTitle.
            CastContext.getSharedInstance(App.getAppContext()).getSessionManager().getCurrentCastSession().getRemoteMediaClient()
                    .load(new MediaLoadRequestData.Builder().setMediaInfo(new com.google.android.gms.cast.MediaInfo.Builder(netUrl)
                            .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                            .setContentType(ConfigManager.xorDecode(new byte[]{}, new byte[]{})).setMetadata(mediaMetadata).build())
                            .setAutoplay(true).setCurrentTime(0).build());
            return;
        }
        nativeCastLoadMedia(netUrl, castType);
    }

    /**
     * 检查投屏是否已完成
     * @return 是否已完成
     */
    private boolean checkCastComplete() {

        // Returns true only after setUserCastTimes has stored a device and native is still
        // connected; otherwise it marks boughtDuringCast.
        if (StorageUtils.connectedDevice != null && SessionHolder.getInstance().nativeCastConnected) {

            return true;

        } else {
            boughtDuringCast = true;

            return false;
        }
    }

    /**
     * The confirm action opens the URL stored under encodedString58 only when one is stored.
     */
    private void showAddWebChannelDialog() {


        AppPromptDialog appPromptDialog = new AppPromptDialog(getActivity(), new AppPromptDialog.Listener() {
            @Override
            public void onFinish() {
                String webUrl = Prefs.getString(App.getAppContext(), EncodedStrings.encodedString58, "");
                if (!TextUtils.isEmpty(webUrl)) {
                    StorageUtils.openUri(getActivity(), webUrl);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        appPromptDialog.show();

    }

    /**
     * The first option reopens the device picker; the second opens a decoded address in
     * WebViewActivity.
     */
    private void showFireTVFailDialog() {

        if (getActivity() != null) {
            OptionsListDialog optionsListDialog = new OptionsListDialog(getActivity(), new OptionsListDialog.OptionsListListener() {
                @Override
                public void onFirstAction() {
                    showSelectCastDialog();
                }

                @Override
                public void onSecondAction() {
                    WebViewActivity.startActivity(getActivity(), ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                }
            });
            optionsListDialog.show();
        }


    }

    /**
     * Device details default to "" when device is null, so the report below still gets three
     * strings.
     */
    final void noticeCastSuccess(ConnectableDevice device, String url) {

        String deviceName = "";
        String connName = "";
        String modelName = "";


        if (device != null) {
            deviceName = device.getFriendlyName();
            connName = device.getConnectedServiceNames();
            modelName = device.getModelName();

        }
        ToastUtils.showLong(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        // Code 1 with an empty message marks a successful launch; the last argument "2" is the
        // same value noticeCastFail passes.
        reportCastResult(1, "", deviceName, connName, modelName, "2");


        //投屏成功
        setUserCastTimes(device, url);
    }


    /**
     * Three outcomes by lowercased service names: an exact match to the first marker, or
     * containing the second, resets native state and shows a help dialog; any other device keeps
     * its connection and shows a toast.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device, String url) {

        String deviceName = "";
        String connName = "";
        String modelName = "";


        if (device != null) {
            deviceName = device.getFriendlyName();
            connName = device.getConnectedServiceNames();
            modelName = device.getModelName();
        }
        if (!TextUtils.isEmpty(connName) && TextUtils.equals(connName.toLowerCase(), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            showNativeCastConnState(false);
            reportCastResult(2, error.getMessage(), deviceName, connName, modelName, "2");
            showFireTVFailDialog();

        } else if (!TextUtils.isEmpty(connName) && connName.toLowerCase().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            showNativeCastConnState(false);
            reportCastResult(2, error.getMessage(), deviceName, connName, modelName, "2");

            // The showRokuFailDialog path is only offered for error codes 401 and 508; other codes
            // just report.
            if (error.getCode() == 401 || error.getCode() == 508) {
                showRokuFailDialog();
            }
        } else {

            ToastUtils.showLong(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + error.getMessage());
            reportCastResult(2, error.getMessage(), deviceName, connName, modelName, "2");
        }

    }

    /**
     * 设置打开手机文件的监听
     */
    public void setListener(OnHomeOpenFileListener listener) {
        // Replaces any earlier listener; passing null turns off the callback from phoneFileCast.
        this.listener = listener;
    }

    /**
     * 显示Roku 无用户权限情况
     */
    private void showRokuFailDialog() {


        // A rokuId equal to SessionHolder.DEFAULT_ROKU_ID opens LinkDialog; any other id posts
        // SEARCH_ROKU_CHANNEL instead.
        if (getActivity() != null) {

            if (TextUtils.equals(SessionHolder.getInstance().getRokuId(), SessionHolder.DEFAULT_ROKU_ID)) {

                LinkDialog linkDialog = new LinkDialog(getActivity(), new LinkDialog.Listener() {
                    @Override
                    public void onAccept() {
                        showSelectCastDialog();
                    }

                    @Override
                    public void onDecline() {
                        // Declining opens the address in ProductIds.rokuHelpUrl after it passes
                        // through ConfigManager.passThrough.
                        WebViewActivity.startActivity(getActivity(), ConfigManager.passThrough(ProductIds.rokuHelpUrl));
                    }
                });
                linkDialog.show();
            } else {

                EventBus.getInstance().post(EncodedStrings.SEARCH_ROKU_CHANNEL);
            }


        }

    }

    /**
     * Prices are queried asynchronously; on error nothing is shown, so the user gets no purchase
     * dialog.
     */
    private void showGetPremDialog() {


        BillingManager3.getInstance().queryPrices(new BillingCallback() {
            @Override
            public void onError(Object o) {

            }

            @Override
            public void onSuccess(Object o) {
                if (o instanceof ProductResponse.Data) {


                    // The video title is preferred over the site title, the same order used for
                    // the input hint.
                    String videoName = "";
                    if (!TextUtils.isEmpty(SessionHolder.getInstance().videoTitle)) {

                        videoName = SessionHolder.getInstance().videoTitle;
                    } else if (!TextUtils.isEmpty(SessionHolder.getInstance().siteTitle)) {
                        videoName = SessionHolder.getInstance().siteTitle;
                    }


                    ProductResponse.Data data = (ProductResponse.Data) o;

                    ProductResponse.PriceData yearDiscount = data.getYear().getDiscountData();
                    ProductResponse.PriceData month = data.getMonth();
                    // Either discount may be null, which the product choice below handles by
                    // falling back to the plain monthly price.
                    ProductResponse.PriceData monthDiscount = data.getMonth().getDiscountData();


                    // With no current SKUs, the monthly discount is used if present, else the
                    // monthly product. With SKUs, a matching marker selects the year or month
                    // discount when that discount exists; otherwise the monthly product.
                    if (TextUtils.isEmpty(AppConfig.currentSkus)) {
                        if (monthDiscount == null) {
                            currentSelectPro = month;
                        } else {
                            currentSelectPro = monthDiscount;
                        }
                    } else {
                        if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && yearDiscount != null) {
                            currentSelectPro = yearDiscount;
                        } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && monthDiscount != null) {
                            currentSelectPro = monthDiscount;
                        } else {
                            currentSelectPro = month;
                        }
                    }


                    // The check comes after the product is chosen, so currentSelectPro is updated
                    // even when no new dialog opens.
                    if (lockCastDialog != null && lockCastDialog.isShowing()) {
                        return;
                    }

                    if (currentSelectPro != null) {

                        String pointType = "1";
                        // Reference comparison picks the tracking type: "18" for the monthly
                        // discount, "19" for the yearly discount, "1" for the plain monthly
                        // product.
                        if (currentSelectPro == monthDiscount) {
                            pointType = "18";
                        } else if (currentSelectPro == yearDiscount) {
                            pointType = "19";
                        }
                        // With cntNew empty the plain price is shown; otherwise the text before
                        // the first "##", so "4.99##9.99" gives "4.99".
                        String unitPrice = TextUtils.isEmpty(currentSelectPro.getCntNew()) ? currentSelectPro.getPrice() : currentSelectPro.getCntNew().split("##")[0];

                        if (getActivity() != null) {

                            lockCastDialog = new ActionDialog(getActivity(), SessionHolder.getInstance().protocol, videoName, unitPrice, pointType, new ActionDialog.ActionListener() {
                                @Override
                                public void onAction() {

                                    // The field is read when the user taps, so it reflects the
                                    // latest completed price query.
                                    if (currentSelectPro != null) {
                                        BillingManager3.getInstance().launchPurchaseFlow(getActivity(), "", currentSelectPro, null);
                                    }


                                }
                            });

                            lockCastDialog.show();

                        }
                    }

                }

            }
        });


    }

    /**
     * 原生投屏加载媒体
     */
    private void nativeCastLoadMedia(String url, String castType) {


        // An empty URL returns at once; a null device or a missing MediaPlayer capability also
        // plays nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ConnectableDevice connectableDevice = CastDeviceHolder.getInstance().device;

        String title = SessionHolder.getInstance().getTitle();


        try {


            // A SubtitleInfo is built only when SessionHolder has a subtitle URL; its MIME type
            // and label are decoded at runtime.
            SubtitleInfo sub = null;
            if (!TextUtils.isEmpty(SessionHolder.getInstance().subtitleUrl)) {

                sub = new SubtitleInfo.Builder(SessionHolder.getInstance().subtitleUrl)
                        .setMimeType(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                        .setLabel(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                        .build();
            }


            if (connectableDevice != null) {

                if (connectableDevice.getCapability(MediaPlayer.class) != null) {
                        // 字幕只随这三种类型投出，其他类型投出不带字幕的同一链接
                        if (sub == null || !(TextUtils.equals(StorageUtils.dataSuffix, castType) || TextUtils.equals(StorageUtils.logDirName, castType) || TextUtils.equals(StorageUtils.imageDirName, castType))) {
                            // The result is stored in the mediaInfo field before being passed to
                            // playMedia.
                            mediaInfo = new MediaInfo.Builder(url, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                    .setTitle(title)
                                    .setDescription(title)

                                    .setRokuId(SessionHolder.getInstance().getRokuId())
                                    .build();
                        } else {
                            mediaInfo = new MediaInfo.Builder(url, ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                                    .setTitle(title)
                                    .setDescription(title)
                                    .setSubtitleInfo(sub)
                                    .setRokuId(SessionHolder.getInstance().getRokuId())
                                    .build();
                        }

                    // startApp is false, so playMedia asks the device to play without launching an
                    // app first.
                    playMedia(mediaInfo, connectableDevice, url, false);

                }
            }
        } catch (Exception e) {
        }

    }

    // 字段定义
    MediaInfo mediaInfo = null;
    boolean isStartAppType = false;

    // MediaCallback 内部类
    class MediaCallback implements MediaPlayer.LaunchListener {
        /**
         * Each launch gets its own callback holding the targeted device and URL, so reports name
         * that device even if CastDeviceHolder changes later.
         */
        ConnectableDevice device;
        MediaInfo mediaInfo;
        String url;


        /**
         * The MediaInfo is stored alongside the device and URL, although the callbacks below pass
         * on only the device and URL.
         */
        public MediaCallback(ConnectableDevice device, String url, MediaInfo mediaInfo) {
            this.device = device;
            this.mediaInfo = mediaInfo;

            this.url = url;


        }

        /**
         * Success goes to noticeCastSuccess, which reports it and then routes through
         * setUserCastTimes.
         */
        @Override
        public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
            noticeCastSuccess(device, url);
        }

        /**
         * Errors carry the ServiceCommandError on to noticeCastFail for the choice of dialog and
         * the report.
         */
        @Override
        public void onError(ServiceCommandError error) {

            noticeCastFail(error, device, url);


        }
    }

    /**
     * Exceptions are swallowed here, in which case neither MediaCallback method runs and no result
     * is reported.
     */
    final void playMedia(MediaInfo mediaInfo, ConnectableDevice device, String url, boolean startApp) {

        try {
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, startApp, new MediaCallback(device, url, mediaInfo));

        } catch (Exception e) {
        }
    }

    /**
     * ex is "1" when msg equals the decoded string, else "2"; fileUrl is the decoded default
     * unless a video or site page URL exists, in which case it is pendingPath.
     */
    private void reportCastResult(int code, String msg, String deviceName, String connName, String modelName, String iex) {
        String ex = TextUtils.equals(msg, ConfigManager.xorDecode(new byte[]{}, new byte[]{})) ? "1" : "2";

        String fileUrl = ConfigManager.xorDecode(new byte[]{}, new byte[]{});

        if (!TextUtils.isEmpty(SessionHolder.getInstance().videoPageUrl) || !TextUtils.isEmpty(SessionHolder.getInstance().sitePageUrl)) {
            fileUrl = StorageUtils.pendingPath;
        }


        // Without source info the title and page fields are sent blank, but device details and
        // fileUrl are still reported.
        if (SessionHolder.getInstance().hasSourceInfo()) {
            EventReporter.reportItemFullWithCode(2, SessionHolder.getInstance().getSourceType(), 4, code, msg, SessionHolder.getInstance().videoTitle,
                    SessionHolder.getInstance().videoPageUrl, SessionHolder.getInstance().siteTitle,
                    SessionHolder.getInstance().sitePageUrl, deviceName, connName, modelName, iex, fileUrl,
                    ex, 0);

        } else {

            EventReporter.reportItemFullWithCode(2, SessionHolder.getInstance().getSourceType(), 4, code, msg, "",
                    "", "", "", deviceName, connName, modelName, iex, fileUrl,
                    ex, 0);

        }
    }

    /**
     * The code identifies which home button was tapped, as given by onCastOptionClick.
     */
    private void reportHomeClick(int code) {
        EventReporter.reportCode(code);
    }

    /**
     * Sends a home-show event with no payload.
     */
    private void reportHomeShow() {
        EventReporter.reportEmpty();
    }

    /**
     * 上报用户投屏成功次数
     * @param device 投屏设备
     * @param url 投屏URL地址
     */
    private void setUserCastTimes(ConnectableDevice device, String url) {
        // The device is stored first so checkCastComplete can see that a native cast has finished.
        StorageUtils.connectedDevice = device;
        //不是VIP且有存在链接
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(AppConfig.userToken) && !AppConfig.getInstance().isVip()) {


            // A URL without the marker and no pending path goes straight to the result page;
            // otherwise the server's free count is fetched first.
            if (!url.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))
                    && TextUtils.isEmpty(StorageUtils.pendingPath)) {

                if (device != null && getActivity() != null) {
                    gotoCastResultPage(device);
                }

            } else {

                // The returned cnt replaces the same Prefs value that goRokuRemote,
                // getNetPlayUrlData and showSelectCastDialog check.
                ApiClient.queryById(AppConfig.getInstance().getUserId(), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String result) {
                        LinkResponse linkResponse = JsonUtils.fromJson(result, LinkResponse.class);
                        if (linkResponse != null) {
                            if (linkResponse.getData() != null) {
                                Prefs.putString(App.getAppContext(), EncodedStrings.encodedString54, linkResponse.getData().cnt);
                            }
                        }
                        if (device != null) {
                            gotoCastResultPage(device);
                        }

                    }

                    // Failure still opens the result page; only the stored count is left
                    // unchanged.
                    @Override
                    public void onFailure(int errCode, String errMsg) {

                        if (device != null) {
                            gotoCastResultPage(device);
                        }

                    }
                });
            }
            // Returning here keeps the result page from opening twice, since each path above opens
            // it itself.
            return;

        }
        // VIP users, users without a token and empty URLs skip the count refresh.
        if (device != null) {
            gotoCastResultPage(device);
        }

    }

    /**
     * 跳转到投屏结果页面
     * 根据设备类型显示不同的投屏页面
     * @param device 投屏设备
     */
    private void gotoCastResultPage(ConnectableDevice device) {
        // Service names containing either marker post LAUNCH_AD and may show the success dialog;
        // other non-empty names do nothing besides resetting the flag; empty names open
        // CastPlayerActivity.
        try {

            String connName = device.getConnectedServiceNames();
            if (!TextUtils.isEmpty(connName)) {


                if (connName.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) ||
                        connName.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {


                    EventBus.getInstance().post(EncodedStrings.LAUNCH_AD);

                    // The dialog is skipped when the activity is gone or finishing, so no dialog
                    // is attached to a closing window.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        showSubSuccessDialog();
                    }


                }

            } else {


                if (getActivity() != null) {

                    // The purchase flag is passed to the player page before it is reset below.
                    CastPlayerActivity.startMyActivity(getActivity(), "", -1, boughtDuringCast);
                }

            }


            // Reset after either branch so the next cast starts with no purchase flag; an
            // exception above skips this reset.
            boughtDuringCast = false;


        } catch (Exception e) {
        }
    }
}
