/*
 * Lets the user type a media URL and send it to a receiver by one of two routes: a Cast framework
 * session or a Connect SDK device. Clicks and the keyboard search action lead to goToCast, which
 * opens the device picker when neither route is marked connected in SessionHolder; otherwise
 * playChromeCast fetches the URL through ApiClient and, on success, hands it to
 * chromeCastLoadMedia or nativeCastLoadMedia. The connection flags live in the shared
 * SessionHolder singleton, and showNativeCastConnState and showChromeCastConnState change them
 * together with the cast button and post change events on EventBus. Connect SDK launch results go
 * through CastLaunchListener and its helper classes to noticeCastSuccess, noticeCastFail or a
 * retry.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventKeys;
import com.telverix.telverix.util.NetworkUtils;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.ToastUtils;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.ui.dialog.MessageDialog2;
import com.telverix.telverix.ui.dialog.ChoiceDialog;
import com.telverix.telverix.ui.dialog.ConfirmDialog2;
import com.telverix.telverix.ui.dialog.DeviceListDialog;
import com.telverix.telverix.ui.dialog.DisconnectDialog;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.chromecast.ChromecastControlsActivity;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.images.WebImage;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CastActivity2 extends BaseActivity {
    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Filled by CastActivity2_ViewBinding from the layout ids and set back to null in its unbind.
     */
    @BindView(R.id.ddiI) IconView icon;
    @BindView(R.id.dCtd) IconView castButton;
    @BindView(R.id.dBMO) TextView text;
    @BindView(R.id.dcSH) TextView hintText;
    @BindView(R.id.daQy) MediaRouteButton routeButton;
    @BindView(R.id.dDJy) RelativeLayout connectedLayout;
    @BindView(R.id.daDJ) EditText editText;

    /**
     * Set to true when the first remote status update after a Cast load opens the controls screen.
     */
    private boolean isClickChromeCast;
    private SessionManager mSessionManager;
    /**
     * Created once with the activity, so onResume adds and onPause removes the same instance;
     * removal only matches the instance that was added.
     */
    private SessionManagerListener<CastSession> mSessionManagerListener = new CastSessionListener();
    private CastContext mCastContext;
    /**
     * The cached Cast session. CastSessionListener keeps it current, and chromecastResume and
     * chromeCastLoadMedia fill it from the session manager while it is null.
     */
    private CastSession mCastSession;
    /**
     * Stays null when Play services are unavailable, because only initChromecast creates it.
     */
    private CastStateListener mCastStateListener;

    public static void startMyActivity(Context context){
        Intent intent = new Intent(context, CastActivity2.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.i12topics_choices;
    }

    /**
     * The back id finishes the screen, the submit id sends the EditText text, and the cast button
     * opens the connect or disconnect choice.
     */
    @OnClick({R.id.dAZe, R.id.dCQJ, R.id.dCtd})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dAZe:
                finish();
                break;
            case R.id.dCQJ:
                String url = editText.getText().toString();
                goToCast(url);
                break;
            case R.id.dCtd:
                selectCast();
                break;
        }
    }

    /**
     * The Cast framework flag is checked first: when it is set, the route button's click opens the
     * framework's own route dialog. A native connection offers a disconnect, and with neither the
     * device picker opens.
     */
    private void selectCast() {
        if (SessionHolder.getInstance().chromeCastConnected) {
            if (routeButton != null) {
                routeButton.performClick();
            }
        } else if (SessionHolder.getInstance().nativeCastConnected) {
            showSelectDisconnectDialog();
        } else {
            showSelectChannelDialog();
        }
    }

    /**
     * initChromecast must run here, before the first onResume, so that chromecastResume finds
     * mCastContext and can register the listeners.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initChromecast();
        showConnState();
    }

    @Override
    public void onPause() {
        super.onPause();
        chromecastPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        chromecastResume();
        showQuickControlsView();
    }

    /**
     * Does nothing when mCastContext is null. The current session is read directly because one may
     * have started while the session listener was removed during the pause.
     */
    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().addSessionManagerListener(mSessionManagerListener, CastSession.class);
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
            }
        }
    }

    /**
     * Removes the same listener instances that chromecastResume added, so each pause and resume
     * pair leaves one registration.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager().removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    private void initView() {
        // Only the IME search action sends the text and returns true to consume the event. Other
        // actions return false so the default handling still runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = editText.getText().toString();
                    goToCast(input);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empty input is ignored. With no connection the picker opens and the URL is not kept, so the
     * user has to submit it again after choosing a device.
     */
    private void goToCast(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!SessionHolder.getInstance().nativeCastConnected && !SessionHolder.getInstance().chromeCastConnected ) {
            showSelectChannelDialog();
            return;
        }
        playChromeCast(url);
    }

    /**
     * Returns early when Play services report anything but SUCCESS, leaving mCastContext null,
     * which turns the resume and pause hooks into no-ops. If any step throws, setup stops at that
     * step.
     */
    private void initChromecast() {
        try{
            int code = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this);
            if (code != ConnectionResult.SUCCESS) {
                return;
            }
            //chromecast
            CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), routeButton);
            mCastContext = CastContext.getSharedInstance(this);
            mSessionManager = mCastContext.getSessionManager();
            // CONNECTED maps to the connected look and every other state maps to the disconnected
            // look. castReady is only ever set to true here, never cleared.
            mCastStateListener = new CastStateListener() {
                @Override
                public void onCastStateChanged(int newState) {
                    if (newState == CastState.CONNECTED) {
                        showChromeCastConnState(true);
                    } else {
                        showChromeCastConnState(false);
                    }
                    if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                        SessionHolder.getInstance().castReady = true;
                    }
                }
            };
            // Runs the same availability check once at setup, so castReady is set before the first
            // state change arrives.
            if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                SessionHolder.getInstance().castReady = true;
            }
        }catch (Exception e){
        }
    }

    /**
     * 校验链接后按当前连接方式播放
     */
    public void playChromeCast(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The URL is fetched first, and only a successful fetch leads to playback. A failure shows
        // the configured string 1489. After a refresh of SessionHolder the Cast framework flag is
        // tested first, so it wins when both flags are set; with neither set nothing plays.
        ApiClient.fetchUrlContent(url, new ResultCallback() {
            @Override
            public void onFailure(int errCode, String errMsg) {
                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1489));
            }

            @Override
            public void onSuccess(int code, String content) {
                SessionHolder.getInstance().refresh();
                if (SessionHolder.getInstance().chromeCastConnected) {
                    chromeCastLoadMedia(url);
                } else if (SessionHolder.getInstance().nativeCastConnected) {
                    nativeCastLoadMedia(url);
                }
            }
        });
    }

    /**
     * Chromecast播放
     *
     * @param url 播放链接
     */
    private void chromeCastLoadMedia(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The session may have started before this screen cached one, so it is fetched from the
        // session manager. If there is still no session or remote client, the load is dropped
        // silently.
        if(this.mCastSession == null) {
            this.mCastSession = this.mSessionManager.getCurrentCastSession();
        }
        if (this.mCastSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = this.mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        String title = "";
        String coverUrl = "";
        // The title and cover are added only when non-empty, so the metadata can stay bare.
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        if (!TextUtils.isEmpty(title)) {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, title);
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(coverUrl)));
        }
        String contentType = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        // Built as a buffered stream; the load request below starts it with autoplay from position
        // 0.
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(contentType)
                .setMetadata(mediaMetadata)
                .build();
        // The callback fires on the first status update after the load, opens
        // ChromecastControlsActivity and then unregisters itself, so later updates do not open the
        // screen again.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;
                Intent intent = new Intent(CastActivity2.this, ChromecastControlsActivity.class);
                startActivity(intent);
                remoteMediaClient.unregisterCallback(this);
            }
        });
        remoteMediaClient.load(new MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(0).build());
    }

    /**
     * Stored on the activity, not on a listener, because each retry goes through playMedia and
     * gets a new CastLaunchListener. It toggles between the first onError3 and the next.
     */
    boolean isStartAppType = false;

    /**
     * 原生Cast方式播放
     */
    private void nativeCastLoadMedia(final String url) {
        // Needs a device in CastDeviceHolder that offers MediaPlayer; otherwise nothing happens.
        // When the device's connected service names contain one particular service name,
        // ChoiceDialog lets the user choose autoplay: confirm plays with true and cancel with
        // false. Every other device plays with false.
        final ConnectableDevice device = CastDeviceHolder.getInstance().device;
        if (device != null) {
            try {
                if (device.getCapability(MediaPlayer.class) != null) {
                    final String type = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
                    final com.connectsdk.core.MediaInfo mediaInfo = new com.connectsdk.core.MediaInfo.Builder(url, type)
                            .setTitle("")
                            .setDescription("")
                            .build();
                    if (!TextUtils.isEmpty(device.getConnectedServiceNames()) && device.getConnectedServiceNames().contains("Roku")) {
                        ChoiceDialog choiceDialog = new ChoiceDialog(CastActivity2.this, new ChoiceDialog.ChoiceListener() {
                            @Override
                            public void onConfirm() {
                                playMedia(mediaInfo, device, url, true);
                            }

                            @Override
                            public void onCancel() {
                                playMedia(mediaInfo, device, url, false);
                            }
                        });
                        choiceDialog.show();
                    } else {
                        playMedia(mediaInfo, device, url, false);
                    }
                }
            }catch (Exception e){

            }
        }
    }

    /**
     * Each call builds a new CastLaunchListener that carries all four arguments, so a retry can
     * repeat exactly the same request.
     */
    final void playMedia(com.connectsdk.core.MediaInfo mediaInfo, ConnectableDevice device, String url, boolean autoPlay) {
        try{
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, autoPlay, new CastLaunchListener(CastActivity2.this, device, mediaInfo, url, autoPlay));
        }catch (Exception e){

        }
    }

    /**
     * Only a device whose MediaControl capability returns a media control is stored in
     * StorageUtils and opens CastPlayerActivity. The toast is shown in either case.
     */
    final void noticeCastSuccess(ConnectableDevice device) {
        if (device != null && device.getCapability(MediaControl.class) != null && device.getCapability(MediaControl.class).getMediaControl() != null) {
            StorageUtils.connectedDevice = device;
            CastPlayerActivity.startMyActivity(CastActivity2.this, "");
        }
        String msg = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        ToastUtils.showLong(msg);
    }

    /**
     * No toast when the device's service names, lowercased, equal the string from
     * ConfigManager.xorDecode. Otherwise it shows "play fail:" followed by the error message.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device) {
        String serviceNames = null;
        if (device != null) {
            serviceNames = device.getConnectedServiceNames();
        }
        boolean isExcludedService = !TextUtils.isEmpty(serviceNames) && TextUtils.equals(serviceNames.toLowerCase(), ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!isExcludedService) {
            String msg = "play fail:" + error.getMessage();
            ToastUtils.showLong(msg);
        }
    }

    /**
     * A static nested class that holds its activity explicitly and keeps the launch arguments so
     * that the retry helpers can replay playMedia.
     */
    static class CastLaunchListener implements MediaPlayer.LaunchListener {
        final CastActivity2 activity;
        final ConnectableDevice device;
        final com.connectsdk.core.MediaInfo info;
        final String url;
        final boolean autoPlay;

        CastLaunchListener(CastActivity2 activity, ConnectableDevice device, com.connectsdk.core.MediaInfo info, String url, boolean autoPlay) {
            this.activity = activity;
            this.device = device;
            this.info = info;
            this.url = url;
            this.autoPlay = autoPlay;
        }

        @Override
        public void onSuccess(MediaPlayer.MediaLaunchObject mediaLaunchObject) {
            activity.noticeCastSuccess(device);
            activity.showNativeCastConnState(true);
        }

        @Override
        public void onError(ServiceCommandError error) {
            // A launch error does not prove failure, so when the device has a media control its
            // play state decides through PlayStateCallback. Without one the failure is reported at
            // once.
            if (device != null && device.getMediaControl() != null) {
                device.getMediaControl().getPlayState(new PlayStateCallback(this, error));
            } else {
                activity.noticeCastFail(error, device);
            }
        }

        @Override
        public void onError2() {
            activity.showNativeCastConnState(false);
            new MessageDialog2(activity).show();
        }

        @Override
        public void onError3() {
            if (!activity.isStartAppType) {
                activity.isStartAppType = true;
                // A Handler built without arguments posts to the looper of the thread that calls
                // onError3.
                new Handler().postDelayed(new RetryPlayRunnable(this), 3000);
            } else {
                activity.isStartAppType = false;
                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(activity, new RetryDialogCallback(this));
                confirmDialog2.show();
            }
        }
    }

    /**
     * Decides whether a failed launch is playing anyway. Any state other than Unknown or Idle,
     * such as Playing or Paused, counts as success. If the query itself fails, the original launch
     * error is reported, not the query error.
     */
    static class PlayStateCallback implements MediaControl.PlayStateListener {
        final CastLaunchListener launchListener;
        final ServiceCommandError error;

        PlayStateCallback(CastLaunchListener launchListener, ServiceCommandError error) {
            this.launchListener = launchListener;
            this.error = error;
        }

        @Override
        public void onSuccess(MediaControl.PlayStateStatus playStateStatus) {
            boolean isSuccess = false;
            if (playStateStatus != MediaControl.PlayStateStatus.Unknown && playStateStatus !=  MediaControl.PlayStateStatus.Idle) {
                isSuccess = true;
            }
            if (isSuccess) {
                launchListener.activity.noticeCastSuccess(launchListener.device);
            } else {
                launchListener.activity.noticeCastFail(error, launchListener.device);
            }
        }

        @Override
        public void onError(ServiceCommandError serviceCommandError) {
            launchListener.activity.noticeCastFail(error, launchListener.device);
        }
    }

    /**
     * Posted with a delay by onError3 and replays the launch with the saved arguments.
     */
    static class RetryPlayRunnable implements Runnable {
        final CastLaunchListener launchListener;

        RetryPlayRunnable(CastLaunchListener launchListener) {
            this.launchListener = launchListener;
        }

        @Override
        public void run() {
            launchListener.activity.playMedia(launchListener.info, launchListener.device, launchListener.url, launchListener.autoPlay);
        }
    }

    /**
     * Start replays the launch. Cancel does nothing, so playback is not attempted again.
     */
    static class RetryDialogCallback implements ConfirmDialog2.Listener {
        final CastLaunchListener launchListener;

        RetryDialogCallback(CastLaunchListener launchListener) {
            this.launchListener = launchListener;
        }

        @Override
        public void onStart() {
            launchListener.activity.playMedia(launchListener.info, launchListener.device, launchListener.url, launchListener.autoPlay);
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * The picker receives the network flag recorded by showConnState. Picking a device stores it
     * and marks the native route connected before any media is sent. The footer opens the Cast
     * framework route dialog instead.
     */
    private void showSelectCastDialog() {
        DeviceListDialog dialog = new DeviceListDialog(this, SessionHolder.getInstance().networkConnected, new DeviceListDialog.DeviceListener() {
            @Override
            public void onDeviceSelected(ConnectableDevice device) {
                if (device != null) {
                    CastDeviceHolder.getInstance().device = device;
                    showNativeCastConnState(true);
                }
            }

            @Override
            public void onFooterRequested() {
                if (routeButton != null) {
                    routeButton.performClick();
                }
            }

            @Override
            public void onCloseRequested() {

            }
        });
        dialog.show();


    }

    /**
     * Every path that asks the user for a route calls this method, and it only opens the native
     * device list.
     */
    private void showSelectChannelDialog() {
        showSelectCastDialog();
    }

    /**
     * Clears both device holders and posts CAST_DISCONNECTED. This activity's own subscription
     * also receives that event and hides the quick controls.
     */
    private void showSelectDisconnectDialog() {
        DisconnectDialog dialog = new DisconnectDialog(this, SessionHolder.getInstance().castReady, new DisconnectDialog.DisconnectListener() {
            @Override
            public void onDisconnect() {
                showNativeCastConnState(false);
                CastDeviceHolder.getInstance().device = null;
                StorageUtils.connectedDevice = null;
                EventBus.getInstance().post(EventKeys.CAST_DISCONNECTED);
            }

            @Override
            public void onCancel() {}
        });
        dialog.show();
    }

    /**
     * The native flag takes precedence over the Cast framework flag. The native branch leaves
     * connectedLayout as it was.
     */
    private void initConnState() {
        if (SessionHolder.getInstance().nativeCastConnected) {
            castButton.setVisibility(View.VISIBLE);
            castButton.setImageResource(R.drawable.b11observer_remind);
        } else if (SessionHolder.getInstance().chromeCastConnected) {
            castButton.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.VISIBLE);
        } else {
            castButton.setImageResource(R.drawable.b25updates_forward);
            castButton.setVisibility(View.VISIBLE);
            connectedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Disconnecting only swaps the icon and keeps the button visible. SessionHolder is updated
     * before the event is posted, so subscribers read the new state.
     */
    final void showNativeCastConnState(boolean connected) {
        if (connected) {
            castButton.setVisibility(View.VISIBLE);
            castButton.setImageResource(R.drawable.b11observer_remind);
        } else {
            castButton.setImageResource(R.drawable.b25updates_forward);
        }
        SessionHolder.getInstance().setNativeCastConnected(connected);
        EventBus.getInstance().post(EncodedStrings.NATIVE_CAST_CHANGE);
    }

    /**
     * While connected, the cast button is hidden and connectedLayout takes its place.
     */
    private void showChromeCastConnState(boolean connected) {
        if (connected) {
            castButton.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.VISIBLE);
        } else {
            castButton.setVisibility(View.VISIBLE);
            connectedLayout.setVisibility(View.GONE);
        }
        SessionHolder.getInstance().setChromeCastConnected(connected);
        EventBus.getInstance().post(EncodedStrings.CHROME_CAST_CHANGE);
    }

    /**
     * Only records network availability in SessionHolder; nothing is drawn. The device picker
     * reads the flag.
     */
    private void showConnState() {
        boolean connected = NetworkUtils.isNetworkAvailable();
        SessionHolder.getInstance().networkConnected = connected;
    }

    /**
     * Sets the defaults first: the cast icon, and string 1498 as both the hint and the hint text.
     * initConnState runs last so the saved connection state overrides the icon just set.
     */
    @Override
    protected void setViewText() {
        text.setVisibility(View.GONE);
        icon.setVisibility(View.GONE);
        castButton.setVisibility(View.VISIBLE);
        castButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.b25updates_forward));
        editText.setHint(ConfigManager.getInstance().getStringById(1498));
        hintText.setText(ConfigManager.getInstance().getStringById(1498));
        initConnState();
    }

    /**
     * Events are observed on the main thread because the handlers change views. Events that are
     * not strings, and unknown strings, are ignored. Stream errors go to EventBus.errorAction.
     */
    @Override
    public Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof String && TextUtils.equals((String) o, EncodedStrings.NETWORK_CHANGE)) {
                            showConnState();
                        } else if (o instanceof String && TextUtils.equals((String) o, EventKeys.SHOW_QUICK_CONTROLS)) {
                            showQuickControlsView();
                        } else if (o instanceof String && TextUtils.equals((String) o, EventKeys.CAST_DISCONNECTED)) {
                            hideQuickControlsView();
                        }
                    }
                })
                .subscribe(EventBus.errorAction());
    }

    /**
     * An inner class because it writes mCastSession.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Clears the cache only if the session that ended is the cached one, so a late end
            // from an older session does not drop a newer one.
            if (session == mCastSession) {
                mCastSession = null;
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            mCastSession = session;
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            mCastSession = session;
        }

        @Override
        public void onSessionEnding(CastSession castSession) {
        }

        @Override
        public void onSessionResumeFailed(CastSession castSession, int i) {
        }

        @Override
        public void onSessionResuming(CastSession castSession, String s) {
        }

        @Override
        public void onSessionStartFailed(CastSession castSession, int i) {
        }

        @Override
        public void onSessionStarting(CastSession castSession) {
        }

        @Override
        public void onSessionSuspended(CastSession castSession, int i) {
        }
    }
}
