/*
 * Shows the saved list entries and casts a chosen one either to a Google Cast receiver or to a
 * Connect SDK device. A tap on an entry goes through goToCast and playChromeCast, which calls
 * ApiClient.fetchUrlContent first and, only when that succeeds, loads the media on whichever
 * connection SessionHolder reports, with Cast tried before the native device. Connection state
 * lives in the SessionHolder and CastDeviceHolder singletons, and each change is posted on
 * EventBus. Cast listeners are added in onResume and removed in onPause, and both steps do nothing
 * unless initChromecast has set mCastContext. The Connect SDK launch result returns through
 * MediaLaunchListener, which calls the package-private methods at the end of the class.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.storage.ListRepository;
import com.telverix.telverix.data.bean.ListEntry;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventKeys;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.NetworkUtils;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.ToastUtils;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.ui.adapter.HistoryAdapter;
import com.telverix.telverix.ui.dialog.ChoiceDialog;
import com.telverix.telverix.ui.dialog.DeviceListDialog;
import com.telverix.telverix.ui.dialog.DisconnectDialog;
import com.telverix.telverix.ui.dialog.ItemEditDialog;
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

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CastActivity extends BaseActivity {
    @BindView(R.id.daQy)
    MediaRouteButton castButton;
    @BindView(R.id.dCtd)
    IconView castStateIcon;
    @BindView(R.id.dDJy)
    RelativeLayout connectedLayout;
    @BindView(R.id.dBMO)
    TextView titleView;
    @BindView(R.id.dCbQ)
    TextView subtitleView;
    @BindView(R.id.dbQA)
    RecyclerView channelList;
    @BindView(R.id.dapr)
    LinearLayout emptyLayout;
    @BindView(R.id.ddiI)
    IconView addButton;
    @BindView(R.id.dAZe)
    IconView secondaryIcon;



    /**
     * Stays null when Play services is not available or initChromecast threw; chromecastPause and
     * chromecastResume skip all Cast work in that case.
     */
    private CastContext mCastContext;
    private SessionManager mSessionManager;
    /**
     * Cached current session: set by SessionListener when a session starts or resumes, cleared
     * when that same session ends, and re-read from the session manager whenever it is null.
     */
    private CastSession mCastSession;
    private HistoryAdapter channelAdapter;
    /**
     * Registered in chromecastResume and removed in chromecastPause, so session callbacks arrive
     * only while the activity is resumed.
     */
    private SessionManagerListener<CastSession> mSessionManagerListener = new SessionListener();
    private CastStateListener mCastStateListener;
    /**
     * Set to true when the remote media client reports its first status after a Cast load.
     */
    private boolean isClickChromeCast;
    /**
     * Package-visible because MediaLaunchListener.onError3 toggles it: the first such error sets
     * it and schedules a delayed retry, the next one resets it and asks the user instead.
     */
    boolean isStartAppType = false;

    /**
     * Chooses the state icon's action from the connection flags: with Cast connected it opens the
     * route chooser by clicking the route button, with a native device it offers disconnect,
     * otherwise it lists devices. Cast is checked first, so if both flags are set the Cast branch
     * runs.
     */
    private void selectCast() {
        if (SessionHolder.getInstance().chromeCastConnected) {
            if (castButton != null) {
                castButton.performClick();
            }
        } else if (SessionHolder.getInstance().nativeCastConnected) {
            showSelectDisconnectDialog();
        } else {
            showSelectChannelDialog();
        }
    }
    /**
     * Loads a buffered stream with autoplay from position 0 on the current Cast receiver, and
     * returns without doing anything when the URL is empty or there is no session or remote
     * client. A missing title leaves the title key out of the metadata.
     */
    private void   chromeCastLoadMedia(String videoUrl, String videoTitle) {
        if (TextUtils.isEmpty(videoTitle)) {
            videoTitle = "";
        }
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // Falls back to the session manager's current session when SessionListener has not cached
        // one.
        if (mCastSession == null) {
            mCastSession = mSessionManager.getCurrentCastSession();
        }
        if (mCastSession == null) {
            return;
        }
        final RemoteMediaClient remoteMediaClient = mCastSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            return;
        }
        String imageUrl = "";
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW);
        if (!TextUtils.isEmpty(videoTitle)) {
            mediaMetadata.putString(MediaMetadata.KEY_TITLE, videoTitle);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            mediaMetadata.addImage(new WebImage(Uri.parse(imageUrl)));
        }
        MediaInfo mediaInfo = new MediaInfo.Builder(videoUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(ConfigManager.xorDecode(new byte[]{}, new byte[]{})).setMetadata(mediaMetadata)
                .build();
        // One-shot callback: the first status update after the load opens
        // ChromecastControlsActivity and then unregisters itself, so later updates do not open it
        // again. It is registered before load is called, so the update caused by the load reaches
        // it.
        remoteMediaClient.registerCallback(new RemoteMediaClient.Callback() {
            @Override
            public void onStatusUpdated() {
                isClickChromeCast = true;
                Intent intent = new Intent(CastActivity.this, ChromecastControlsActivity.class);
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
     * Detaches both listeners added in chromecastResume; when Cast was never set up there is
     * nothing to detach.
     */
    private void chromecastPause() {
        if (mCastContext != null) {
            mCastContext.removeCastStateListener(mCastStateListener);
            mCastContext.getSessionManager()
                    .removeSessionManagerListener(mSessionManagerListener, CastSession.class);
        }
    }

    private void chromecastResume() {
        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
            mCastContext.getSessionManager()
                    .addSessionManagerListener(mSessionManagerListener, CastSession.class);
            // Picks up a session that started while the listeners were detached.
            if (mCastSession == null) {
                mCastSession = CastContext.getSharedInstance(this).getSessionManager()
                        .getCurrentCastSession();
            }
        }
    }

    /**
     * With neither connection active the tap opens the device chooser instead of playing;
     * otherwise the entry's lid and name are handed to playChromeCast.
     */
    private void goToCast(ListEntry playItem) {
        if (!SessionHolder.getInstance().nativeCastConnected &&
                !SessionHolder.getInstance().chromeCastConnected) {
            showSelectChannelDialog();
            return;
        }

        playChromeCast(playItem.lid, playItem.name);
    }

    /**
     * Sets up Cast only when Play services reports SUCCESS; otherwise, or if any step throws,
     * mCastContext stays null and the exception is dropped.
     */
    private void initChromecast() {
        try {
            if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
                    == ConnectionResult.SUCCESS) {
                CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), castButton);
                mCastContext = CastContext.getSharedInstance(this);
                mSessionManager = mCastContext.getSessionManager();
                // Mirrors CONNECTED into the UI and SessionHolder; every other state is shown as
                // disconnected.
                mCastStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int state) {
                        if (state == CastState.CONNECTED) {
                            showChromeCastConnState(true);
                        } else {
                            showChromeCastConnState(false);
                        }

                        // This code only ever sets castReady to true, once the Cast state shows a
                        // device is available.
                        if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                            SessionHolder.getInstance().castReady = true;
                        }
                    }
                };

                // Checked once during setup as well, because the listener only reports later state
                // changes.
                if (mCastContext.getCastState() != CastState.NO_DEVICES_AVAILABLE) {
                    SessionHolder.getInstance().castReady = true;
                }
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Restores the icon from SessionHolder when the screen is built; the native flag is checked
     * before the Cast flag.
     */
    private void initConnState() {
        if (SessionHolder.getInstance().nativeCastConnected) {
            castStateIcon.setVisibility(View.VISIBLE);
            castStateIcon.setImageResource(R.drawable.b11observer_remind);
        } else if (SessionHolder.getInstance().chromeCastConnected) {
            castStateIcon.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.VISIBLE);
        } else {
            castStateIcon.setImageResource(R.drawable.b25updates_forward);
            castStateIcon.setVisibility(View.VISIBLE);
            connectedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the list from ListRepository and switches between the empty view and the add button;
     * the show event is reported with 0 for a null or empty list and 1 otherwise.
     */
    private void initView() {

        channelAdapter = new HistoryAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        channelList.setLayoutManager(llm);
        List<ListEntry> list = ListRepository.getInstance().loadAll();
        channelAdapter.setDatas(list);
        channelList.setAdapter(channelAdapter);

        channelAdapter.setItemClickListener(new HistoryAdapter.HistoryActionListener() {

            // Reads the repository again rather than the adapter's data to decide which of the two
            // views to show.
            @Override
            public void onRefresh() {
                List<ListEntry> list = ListRepository.getInstance().loadAll();
                if (list == null || list.size() < 1) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemClick(ListEntry listEntry) {
                goToCast(listEntry);
            }
        });


        if (list == null || list.size() < 1) {
            emptyLayout.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
            reportIptvShow(0);
        } else {
            emptyLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            reportIptvShow(1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v6badge_proxy;
    }

    /**
     * Texts come from ConfigManager by numeric id; initConnState runs last so its icon choice
     * replaces the default icon set just above.
     */
    @Override
    protected void setViewText() {
        addButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.l6final_stall));
        castStateIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.b25updates_forward));
        castStateIcon.setVisibility(View.VISIBLE);
        titleView.setText(ConfigManager.getInstance().getStringById(1499));
        subtitleView.setText(ConfigManager.getInstance().getStringById(1524));
        initConnState();
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * Events are observed on the main thread, so the handlers may touch views; only the three
     * string keys below are acted on and every other event is ignored.
     */
    @Override
    public Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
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
        }).subscribe(EventBus.errorAction());
    }

    private void reportIptvClick(int secondaryMode, int secondaryType, String err) {
        EventReporter.reportIptvClick(secondaryMode, secondaryType, err);
    }

    private void reportIptvShow(int status) {
        EventReporter.reportIptvShow(status);
    }

    /**
     * After a save the last repository entry is taken as the new one and played at once, and the
     * empty view is swapped for the add button.
     */
    private void showAddDialog() {
        new ItemEditDialog(this, new ItemEditDialog.EditDialogListener() {
            @Override
            public void onSaved() {
                List<ListEntry> list = ListRepository.getInstance().loadAll();
                channelAdapter.setDatas(list);
                channelAdapter.notifyDataSetChanged();
                ListEntry playItem = list.get(list.size() - 1);
                playChromeCast(playItem.lid, playItem.name);
                emptyLayout.setVisibility(View.GONE);
                addButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {

            }
        }).show();

    }

    /**
     * Updates the views first, then stores the flag in SessionHolder before posting
     * CHROME_CAST_CHANGE, so subscribers read the new value.
     */
    private void showChromeCastConnState(boolean connected) {
        if (connected) {
            castStateIcon.setVisibility(View.GONE);
            connectedLayout.setVisibility(View.VISIBLE);
        } else {
            castStateIcon.setVisibility(View.VISIBLE);
            connectedLayout.setVisibility(View.GONE);
        }

        SessionHolder.getInstance().setChromeCastConnected(connected);
        EventBus.getInstance().post(EncodedStrings.CHROME_CAST_CHANGE);
    }

    /**
     * Only records network availability; showSelectCastDialog passes the stored value to
     * DeviceListDialog.
     */
    private void showConnState() {
        boolean connected = NetworkUtils.isNetworkAvailable();
        SessionHolder.getInstance().networkConnected = connected;
    }

    /**
     * Picking a non-null device stores it in CastDeviceHolder and marks the native connection; the
     * footer opens the Cast route chooser instead.
     */
    private void showSelectCastDialog() {
        new DeviceListDialog(this, SessionHolder.getInstance().networkConnected,
                new DeviceListDialog.DeviceListener() {
            @Override
            public void onDeviceSelected(ConnectableDevice connectableDevice) {
                if (connectableDevice != null) {
                    CastDeviceHolder.getInstance().device = connectableDevice;
                    showNativeCastConnState(true);
                }
            }

            @Override
            public void onFooterRequested() {
                if (castButton != null) {
                    castButton.performClick();
                }
            }

            @Override
            public void onCloseRequested() {
            }
        }).show();
    }

    private void showSelectChannelDialog() {
        showSelectCastDialog();
    }

    /**
     * Disconnect resets the icon, clears both stored device references and posts
     * CAST_DISCONNECTED, which this activity's own subscription also receives and uses to hide the
     * quick controls.
     */
    private void showSelectDisconnectDialog() {
        new DisconnectDialog(this, SessionHolder.getInstance().castReady,
                new DisconnectDialog.DisconnectListener() {
                    @Override
                    public void onDisconnect() {
                        showNativeCastConnState(false);
                        CastDeviceHolder.getInstance().device = null;
                        StorageUtils.connectedDevice= null;
                        EventBus.getInstance().post(EventKeys.CAST_DISCONNECTED);
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    public static void startMyActivity(Context context) {
        Intent intent = new Intent(context, CastActivity.class);
        context.startActivity(intent);
    }
    /**
     * The add button and the subtitle share one action, reported as click (1,0); the secondary
     * icon closes the screen.
     */
    @OnClick({R.id.dAZe, R.id.ddiI, R.id.dCbQ, R.id.dCtd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dAZe:
                finish();
                break;
            case R.id.ddiI:
            case R.id.dCbQ:
                reportIptvClick(1,0,"");
                showAddDialog();
                break;
            case R.id.dCtd:
                selectCast();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initChromecast();
        // Seeds networkConnected before any device dialog can read it.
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
     * Keeps mCastSession in step with the Cast framework and reports a session start as (0,1) and
     * a failed start as (0,2) with the error code; the other callbacks do nothing.
     */
    private class SessionListener implements SessionManagerListener<CastSession> {

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Compared by identity, so the end of some other session leaves the cached one in
            // place.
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
            reportIptvClick(0,1,"");
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            reportIptvClick(0,2,error+"");
        }

        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
        }
    }
    /**
     * An empty lid is ignored. Playback starts only after fetchUrlContent succeeds and
     * SessionHolder.refresh has run, trying Cast before the native device; on failure the text
     * with id 1468 is toasted and nothing plays.
     */
    public void playChromeCast(final String lid, final String name) {
        if (TextUtils.isEmpty(lid)) {
            return;
        }

        ApiClient.fetchUrlContent(lid, new ResultCallback() {
            @Override
            public void onFailure(int statusCode, String error) {
                String msg = ConfigManager.getInstance().getStringById(1468);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(int statusCode, String content) {
                SessionHolder.getInstance().refresh();
                if (SessionHolder.getInstance().chromeCastConnected) {
                    chromeCastLoadMedia(lid, name);
                } else if (SessionHolder.getInstance().nativeCastConnected) {
                    nativeCastLoadMedia(lid);
                }
            }
        });
    }
    /**
     * Does nothing without a stored device or without the MediaPlayer capability, and any
     * exception is dropped. When the connected service names contain one particular service, a
     * ChoiceDialog decides: confirm plays with startApp true, cancel with false; every other
     * device plays with false.
     */
    private void nativeCastLoadMedia(String url ) {
        ConnectableDevice device = CastDeviceHolder.getInstance().device;
        if (device == null) {
            return;
        }

        try {
            if (device.getCapability(MediaPlayer.class) != null) {

                final com.connectsdk.core.MediaInfo mediaInfo = new com.connectsdk.core.MediaInfo.Builder(url,
                        ConfigManager.xorDecode(new byte[]{}, new byte[]{})).setTitle("").setDescription("")
                        .build();
                if (!TextUtils.isEmpty(device.getConnectedServiceNames())&&device.getConnectedServiceNames().contains("Roku")) {
                    new ChoiceDialog(this, new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            playMedia(mediaInfo, device, url, true);
                        }

                        @Override
                        public void onCancel() {
                            playMedia(mediaInfo, device, url, false);
                        }
                    }).show();
                } else {
                    playMedia(mediaInfo, device, url, false);
                }
            }
        } catch (Exception ex) {

        }
    }
    /**
     * Also the retry entry point for DelayedPlayTask and RetryStartListener; each call creates a
     * new MediaLaunchListener holding the same arguments, so a retry repeats the identical
     * request.
     */
    final void playMedia(com.connectsdk.core.MediaInfo mediaInfo, ConnectableDevice device, String url, boolean isStartAppType) {
        try {
            device.getCapability(MediaPlayer.class).playMedia(mediaInfo, isStartAppType,
                    new MediaLaunchListener(this, device,  mediaInfo, url,  isStartAppType));
        } catch (Exception ex) {

        }
    }
    /**
     * Opens CastPlayerActivity, after storing the device in StorageUtils, only when the device
     * offers a MediaControl; the toast and the (0,1) report happen in every case, including a null
     * device.
     */
    final void noticeCastSuccess(ConnectableDevice device) {
        if (device != null) {
            if (device.getCapability(MediaControl.class) != null &&
                    device.getCapability(MediaControl.class).getMediaControl() != null) {
                StorageUtils.connectedDevice = device;
                CastPlayerActivity.startMyActivity(this, "");
            }
        }

        String msg = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        ToastUtils.showLong(msg);
        reportIptvClick(0,1,"");
    }
    /**
     * Shows and reports the error unless the device's lower-cased service names equal the decoded
     * string; a null device counts as empty names and so always reaches the report.
     */
    final void noticeCastFail(ServiceCommandError error, ConnectableDevice device){
        String serviceNames = "";
        if (device != null) {
            serviceNames = device.getConnectedServiceNames();
        }

        if (TextUtils.isEmpty(serviceNames)||
                !TextUtils.equals(serviceNames.toLowerCase(),
                        ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            String msg = "play fail:" + error.getMessage();
            ToastUtils.showLong(msg);
            reportIptvClick(0,2,error.getMessage());
        }
    }
    /**
     * When disconnecting only the icon image changes and its visibility stays as it was; the flag
     * is then stored and NATIVE_CAST_CHANGE posted.
     */
    final void showNativeCastConnState(boolean connected) {
        if (connected) {
            castStateIcon.setVisibility(View.VISIBLE);
            castStateIcon.setImageResource(R.drawable.b11observer_remind);
        } else {
            castStateIcon.setImageResource(R.drawable.b25updates_forward);
        }
        SessionHolder.getInstance().setNativeCastConnected(connected);
        EventBus.getInstance().post(EncodedStrings.NATIVE_CAST_CHANGE);
    }
}
