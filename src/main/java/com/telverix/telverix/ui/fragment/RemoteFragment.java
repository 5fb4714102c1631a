/*
 * Runs a remote-control screen that lists discovered ConnectableDevices, lets the user pick one,
 * and then drives it in one of two ways: through AndroidRemoteTv key codes, or through HTTP
 * key-press URLs built by requestURL. The HTTP commands are ServiceCommands created with this
 * fragment as their processor, so they come back into sendCommand, which runs the HTTP call on a
 * background thread. CastDeviceHolder holds the shared device list and the selected device that
 * almost every method reads. EventBus strings trigger device-list refreshes, cast-status changes,
 * a channel search and ad display. While casting, setCastBarStatus polls position and duration
 * every 500 ms through handler and runnable. Each button handler writes pointKid before sending
 * its key, and the later asynchronous result callbacks read it when they report through sendPoint.
 */
package com.telverix.telverix.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.App;
import com.telverix.telverix.base.BaseCastFragment;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.ads.banner.BannerAdManager;
import com.telverix.telverix.ui.adapter.DevicePickAdapter;
import com.telverix.telverix.ui.dialog.AppInfoDialog;
import com.telverix.telverix.ui.dialog.AnchoredPopup;
import com.telverix.telverix.ui.dialog.DropDownPopup;
import com.telverix.telverix.ui.dialog.ShareDialog;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.ui.widget.PowerButtonView;
import com.telverix.telverix.ui.widget.RepeatButtonView;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.DurationFormatter;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.ThreadUtils;
import com.telverix.telverix.util.ToastUtils;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.etc.helper.HttpConnection;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommand;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.command.URLServiceSubscription;
import com.connectsdk.service.config.ServiceDescription;
import com.google.polo.AndroidRemoteTv;
import com.google.polo.AndroidTvListener;
import com.google.polo.exception.PairingException;
import com.google.polo.remote.RemoteSession;
import com.google.polo.remote.Remotemessage;
import com.jaku.core.KeypressKeyValues;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the processor for its own ServiceCommands (sendCommand and unsubscribe), as the receiver
 * of text typed in KeyboardDialogFragment (sendStringLiteral and sendBackspace), and as the device
 * list's click listener (itemClick).
 */
public class RemoteFragment extends BaseCastFragment implements ServiceCommand.ServiceCommandProcessor, KeyboardDialogFragment.TextInputListener, DevicePickAdapter.DevicePickListener {
    /**
     * The pairing dialog from createPairingDialog; both of its buttons set this back to null once
     * the user has answered.
     */
    private AlertDialog alertDialog;
    /**
     * Its progress uses the units returned by MediaControl.getPosition and getDuration, and is
     * divided by 1000 before formatting; a drag end sends the raw progress to seek.
     */
    @BindView(R.id.daHD)
    SeekBar progressBar;
    @BindView(R.id.dDzn)
    TextView deviceName;
    @BindView(R.id.daKe)
    IconView playPauseButton;
    @BindView(R.id.dDCe)
    LinearLayout adLayout;
    @BindView(R.id.dAHx)
    ConstraintLayout remoteControlLayout;
    @BindView(R.id.dcEN)
    ImageView toggleIconTop;
    @BindView(R.id.ddGA)
    ImageView adLabelIcon;
    /**
     * Its visibility doubles as state: GONE means a device page is showing, and
     * showRemoteGuideDialog checks this before showing the cast guide popup.
     */
    @BindView(R.id.dbwq)
    RelativeLayout noDeviceLayout;
    @BindView(R.id.dcGe)
    TextView deviceCountText;
    @BindView(R.id.dBYW)
    IconView castToggleButton;
    @BindView(R.id.dAru)
    RelativeLayout remoteBackground;
    @BindView(R.id.dddq)
    ImageView toggleIconBottom;
    @BindView(R.id.dbfu)
    ConstraintLayout searchLayout;
    @BindView(R.id.ddLW)
    TextView subtitleText;
    @BindView(R.id.dBeY)
    RelativeLayout adContainer;
    @BindView(R.id.dcDx)
    RelativeLayout progressLayout;
    @BindView(R.id.dAOu)
    ImageView refreshIcon;
    @BindView(R.id.dafL)
    TextView deviceSubName;
    @BindView(R.id.dCAV)
    TextView headerTitle;
    @BindView(R.id.dBqi)
    TextView durationText;
    @BindView(R.id.dAWg)
    RecyclerView deviceList;
    @BindView(R.id.dCPf)
    AppCompatImageButton castStatusButton;
    @BindView(R.id.dByY)
    TextView hintText;
    @BindView(R.id.dBLv)
    TextView positionText;
    @BindView(R.id.dCoD)
    PowerButtonView powerButton;
    @BindView(R.id.dDxB)
    IconView helpButton;

    /**
     * Stays null until initRemoteData runs, so updateDevice and setUserVisibleHint check it before
     * use.
     */
    private DevicePickAdapter mDevicesAdapter;
    AppInfoDialog remoteGuideDialog;
    ShareDialog rokuDialog;


    /**
     * Id reported by sendPoint for the last pressed control; the result callbacks in
     * performKeyPressC and sendCommand run later and report whatever value is stored when they
     * fire.
     */
    private String pointKid = "1";

    /**
     * Set to true by the MREC_AD_LOADED event and cleared by showMrec when it uses the ad, or by
     * the ad close button, so one load shows at most once.
     */
    boolean isMrecAdLoad = false;
    /**
     * Reset to 0 at the start of each poll and filled from getPosition and getDuration; a result
     * of exactly 0 is replaced by -1.
     */
    int mProgressStartValue = 0, mProgressEndValue = 0;
    /**
     * The polling task built in setCastBarStatus; it reposts itself every 500 ms, so it must be
     * removed through handler to stop.
     */
    private Runnable runnable;
    /**
     * Uses the looper of the thread that constructs the fragment; posted Runnables touch views, so
     * that thread is expected to be the main one.
     */
    private Handler handler = new Handler();
    /**
     * Kept so a new setCastBarStatus call and onDestroy can unsubscribe the previous play-state
     * listener before it is replaced or dropped.
     */
    private ServiceSubscription<MediaControl.PlayStateListener> playStateSubscription;


    /**
     * Builds a non-cancelable dialog titled with the selected device's friendly name, so it needs
     * CastDeviceHolder's device to be set. The positive button reports id 21 and passes the typed
     * text to AndroidRemoteTv.sendSecret; the negative button reports id 22 and calls abort. The
     * dialog cannot be dismissed any other way, so one of these two paths always answers the
     * pairing request.
     */
    private AlertDialog createPairingDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.c21parent_positions, null);

        // showPairingDialog looks up this same id in the shown dialog to give it focus.
        final EditText input = view.findViewById(R.id.dBqE);
        input.setHint(ConfigManager.getInstance().getStringById(2115));

        builder.setPositiveButton(ConfigManager.getInstance().getStringById(586), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reports through sendPointDialog (source "3") with an empty reason, so the
                // dialog's clicks are told apart from remote key clicks.
                sendPointDialog("21", "");
                // toggleSoftInput flips the keyboard state, so this undoes the toggle made by
                // showKeyboard when the dialog opened.
                dismissKeyboard();
                alertDialog = null;
                AndroidRemoteTv.getInstance(App.getAppContext()).sendSecret(input.getText().toString());
            }
        }).setNegativeButton(ConfigManager.getInstance().getStringById(589), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendPointDialog("22", "");
                dismissKeyboard();
                alertDialog = null;
                AndroidRemoteTv.getInstance(App.getAppContext()).abort();
            }
        }).setCancelable(false).setTitle(CastDeviceHolder.getInstance().device.getFriendlyName()).setView(view);
        return builder.create();
    }

    /**
     * Does nothing when the fragment is detached or the app is ad-free; otherwise it defers to
     * showMrec, which shows the ad only after a load event.
     */
    private void dealAdLogic() {
        if (getActivity() == null) {
            return;
        }
        if (AppConfig.getInstance().isAdFree()) {
            return;
        }
        showMrec(adContainer);
    }

    /**
     * Calls the same toggleSoftInput as showKeyboard; each call flips the keyboard, so the two
     * only behave as open and close when they are called in pairs.
     */
    private void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * With no pending media path it asks for media to be picked. With a path it either asks to
     * disconnect first, when a cast is running, or navigates to the remote page, and it posts each
     * choice as an EventBus string.
     */
    private void goRokuCast() {
        if (TextUtils.isEmpty(StorageUtils.pendingPath)) {
            EventBus.getInstance().post(EncodedStrings.PICK_MEDIA);
        } else {
            if (SessionHolder.getInstance().isCasting) {
                EventBus.getInstance().post(EncodedStrings.SHOW_SELECT_DISCONNECT_DIALOG);
                return;
            }
            EventBus.getInstance().post(EncodedStrings.GOTO_ROKU_REMOTE_PAGE);
        }
    }

    /**
     * Wires the AndroidRemoteTv buttons: the four D-pad keys repeat while held, and the others
     * send one key per click. The power entry uses the same view id as the powerButton field,
     * which the help popup also uses as its anchor.
     */
    private void initChromeCastRemoteBtn() {
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_BACK, R.id.ddjp);

        linkRepeatingRemoteButtonC(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_UP, R.id.dCho);
        linkRepeatingRemoteButtonC(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_LEFT, R.id.daOp);
        linkRepeatingRemoteButtonC(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_RIGHT, R.id.dBoc);
        linkRepeatingRemoteButtonC(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_DOWN, R.id.dCOd);

        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_HOME, R.id.dCMb);
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_DPAD_CENTER, R.id.daAm);
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_POWER, R.id.dCoD);
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_TV_INPUT, R.id.dbPd);
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_MUTE, R.id.dbRK);
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_DOWN, R.id.dDYp);
        linkButtonC(Remotemessage.RemoteKeyCode.KEYCODE_VOLUME_UP, R.id.dClc);
    }

    /**
     * Does nothing while detached. It fills a new adapter with the filtered, deduplicated device
     * list, attaches a vertical layout manager, and writes the list size into the template for
     * string 1996.
     */
    private void initRemoteData() {

        if (getActivity() == null) {
            return;
        }
        mDevicesAdapter = new DevicePickAdapter(getActivity());

        // The filter keeps only devices whose service names match one of two strings and removes
        // duplicates, so the count shown can be lower than the raw discovery list.
        List<ConnectableDevice> devices = removeDuplicationByHashSet(CastDeviceHolder.getInstance().devices);
        mDevicesAdapter.setDatas(devices);
        mDevicesAdapter.setItemClickListener(this);
        deviceList.setAdapter(mDevicesAdapter);
        deviceList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mDevicesAdapter.notifyDataSetChanged();
        deviceCountText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1996), devices.size()));
    }

    /**
     * Wires the HTTP key-press buttons. The four arrows repeat while held, and each other key
     * sends one press per click.
     */
    private void initRokuRemoteBtn() {

        linkButton(KeypressKeyValues.BACK, R.id.dDtQ);

        linkRepeatingRemoteButton(KeypressKeyValues.UP, R.id.daDq);
        linkRepeatingRemoteButton(KeypressKeyValues.LEFT, R.id.dCzN);
        linkRepeatingRemoteButton(KeypressKeyValues.RIGHT, R.id.dalO);
        linkRepeatingRemoteButton(KeypressKeyValues.DOWN, R.id.dBEY);

        linkButton(KeypressKeyValues.POWER_ON, R.id.dAwN);
        linkButton(KeypressKeyValues.HOME, R.id.dalA);
        linkButton(KeypressKeyValues.SELECT, R.id.dCMv);
        linkButton(KeypressKeyValues.INTANT_REPLAY, R.id.dADJ);
        linkButton(KeypressKeyValues.INFO, R.id.dbaw);

        linkButton(KeypressKeyValues.REV, R.id.dCiC);

        linkButton(KeypressKeyValues.PLAY, R.id.dBoB);
        linkButton(KeypressKeyValues.FWD, R.id.dDTk);
        linkButton(KeypressKeyValues.VOLUME_MUTE, R.id.deBZ);
        linkButton(KeypressKeyValues.VOLUME_DOWN, R.id.dcXv);
        linkButton(KeypressKeyValues.VOLUME_UP, R.id.dDvs);
        // The keyboard button reports id 8 and opens KeyboardDialogFragment. Its typed text comes
        // back through sendStringLiteral and sendBackspace, and any exception in this click is
        // swallowed.
        if (getView() != null) {
            ImageButton sendButton = getView().findViewById(R.id.dCsv);
            sendButton.setOnClickListener(v -> {
                try {

                    sendPoint("8", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    DialogFragment fragment = new KeyboardDialogFragment(RemoteFragment.this);
                    if (getFragmentManager() != null) {
                        fragment.show(RemoteFragment.this.getFragmentManager(), KeyboardDialogFragment.class.getName());
                    }
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * Binds one click handler that sets pointKid from the clicked view id and then sends
     * buttonValue over HTTP. Every id wired in initRokuRemoteBtn has a case here; an id without
     * one would keep the previous pointKid.
     */
    private void linkButton(final KeypressKeyValues buttonValue, int resId) {
        if (getView() != null) {
            ImageButton button = getView().findViewById(resId);
            button.setOnClickListener(v -> {

                // Shared controls use the same ids as linkButtonC (for example 12 for volume up, 5
                // for home), so reports from both remotes can be compared.
                switch (resId) {
                    case R.id.dDTk:
                        pointKid = "14";
                        break;
                    case R.id.dCMv:
                        pointKid = "9";
                        break;
                    case R.id.dbaw:
                        pointKid = "6";
                        break;
                    case R.id.deBZ:
                        pointKid = "11";
                        break;
                    case R.id.dCiC:
                        pointKid = "15";
                        break;
                    case R.id.dBoB:
                        pointKid = "16";
                        break;
                    case R.id.dalA:
                        pointKid = "5";
                        break;
                    case R.id.dDvs:
                        pointKid = "12";
                        break;
                    case R.id.dADJ:
                        pointKid = "18";
                        break;
                    case R.id.dcXv:
                        pointKid = "13";
                        break;
                    case R.id.dDtQ:
                        pointKid = "7";
                        break;
                    case R.id.dAwN:
                        pointKid = "19";
                        break;
                }
                performKeyPress(buttonValue);
            });
        }
    }

    /**
     * The AndroidRemoteTv counterpart of linkButton. It uses the same id scheme, adds 20 for the
     * input key, and sends through performKeyPressC.
     */
    private void linkButtonC(Remotemessage.RemoteKeyCode buttonValue, int resId) {
        if (getView() != null) {
            ImageButton button = getView().findViewById(resId);
            button.setOnClickListener(v -> {

                switch (resId) {

                    case R.id.dClc:
                        pointKid = "12";
                        break;
                    case R.id.dCoD:
                        pointKid = "19";
                        break;
                    case R.id.daAm:
                        pointKid = "9";
                        break;
                    case R.id.dbRK:
                        pointKid = "11";
                        break;
                    case R.id.dDYp:
                        pointKid = "13";
                        break;
                    case R.id.dCMb:
                        pointKid = "5";
                        break;
                    case R.id.ddjp:
                        pointKid = "7";
                        break;
                    case R.id.dbPd:
                        pointKid = "20";
                        break;
                }
                performKeyPressC(buttonValue);
            });
        }
    }

    /**
     * A tap sets pointKid to 10 and sends once. Held repeats, configured with the value 400,
     * resend the key without touching pointKid, so they report whatever id was set last.
     */
    private void linkRepeatingRemoteButton(KeypressKeyValues buttonValue, int resId) {
        if (getView() != null) {
            RepeatButtonView button = getView().findViewById(resId);

            button.setOnClickListener(v -> {
                pointKid = "10";
                performKeyPress(buttonValue);
            });

            button.setRepeatListener(new RepeatButtonView.RepeatListener() {
                @Override
                public void onRepeat(View v, long duration, int repeatCount) {
                    performKeyPress(buttonValue);
                }
            }, 400);
        }
    }

    /**
     * Same click and repeat wiring as linkRepeatingRemoteButton, but sends AndroidRemoteTv key
     * codes.
     */
    private void linkRepeatingRemoteButtonC(Remotemessage.RemoteKeyCode buttonValue, int resId) {
        if (getView() != null) {
            RepeatButtonView button = getView().findViewById(resId);

            button.setOnClickListener(v -> {
                pointKid = "10";
                performKeyPressC(buttonValue);
            });

            button.setRepeatListener(new RepeatButtonView.RepeatListener() {
                @Override
                public void onRepeat(View v, long duration, int repeatCount) {
                    performKeyPressC(buttonValue);
                }
            }, 400);
        }
    }

    public static RemoteFragment newInstance() {
        return new RemoteFragment();
    }


    /**
     * Does nothing without a selected device. It builds the target URL from a root path and the
     * key's value, with a separate value for POWER_ON. The ServiceCommand is created with this
     * fragment as processor, so send() lands in sendCommand; the listener is empty because results
     * are reported only there.
     */
    private void performKeyPress(KeypressKeyValues keyValue) {

        if (CastDeviceHolder.getInstance().device == null) {
            return;
        }
        String rootUrl = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String value = keyValue.getValue();
        if (keyValue == KeypressKeyValues.POWER_ON) {
            value = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        }

        String path = requestURL(rootUrl, value);

        ServiceCommand<ResponseListener<Object>> request = new ServiceCommand<ResponseListener<Object>>(this, path, null, new ResponseListener<Object>() {

            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        request.send();
    }


    /**
     * Does nothing without a selected device. It hands the send to ThreadUtils.scheduleImmediately
     * and sends the key as a SHORT press. A successful connection reports pointKid with a string
     * from ConfigManager, and an error reports pointKid with the error text.
     */
    private void performKeyPressC(Remotemessage.RemoteKeyCode keyValue) {

        if (CastDeviceHolder.getInstance().device == null) {
            return;
        }

        ThreadUtils.scheduleImmediately(new Runnable() {
            @Override
            public void run() {
                AndroidRemoteTv.getInstance(App.getAppContext()).sendCommand(keyValue, Remotemessage.RemoteDirection.SHORT, new RemoteSession.RemoteSessionListener() {
                    @Override
                    public void onConnected() {

                        sendPoint(pointKid, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onDisconnected() {
                    }

                    @Override
                    public void onError(String e) {
                        sendPoint(pointKid, e);

                    }

                    @Override
                    public void onSslError() throws GeneralSecurityException, IOException, InterruptedException, PairingException {

                    }
                });
            }
        });
    }

    /**
     * Left empty: the commands this fragment creates are single requests with nothing to release.
     */
    @Override
    public void unsubscribe(ServiceSubscription<?> arg0) {
    }

    @Override
    public void unsubscribe(URLServiceSubscription<?> arg0) {
    }

    /**
     * Sends typed text as one literal key: the LIT_ prefix plus the UTF-8 URL-encoded text, so "a
     * b" becomes "a+b" and "é" becomes "%C3%A9". If encoding throws, path stays null and
     * requestURL adds no value segment.
     */
    private void performKeyPressLiteral(String value) {
        if (CastDeviceHolder.getInstance().device == null) {
            return;
        }

        String rootUrl = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String path = null;
        try {
            path = KeypressKeyValues.LIT_.getValue() + URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        path = requestURL(rootUrl, path);

        ServiceCommand<ResponseListener<Object>> request = new ServiceCommand<ResponseListener<Object>>(this, path, null, new ResponseListener<Object>() {

            @Override
            public void onSuccess(Object object) {
            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        request.send();
    }

    /**
     * Reconnects AndroidRemoteTv to the selected device's IP. A pairing request opens the pairing
     * dialog, and connection success or failure is reported with result "1" or "2" through
     * reportRemoteConnect.
     */
    private void reTryChromecastDevice() {
        if (CastDeviceHolder.getInstance().device == null) {
            return;
        }

        AndroidRemoteTv.getInstance(App.getAppContext()).reConnect(CastDeviceHolder.getInstance().device.getIpAddress(), new AndroidTvListener() {
            @Override
            public void onConnected() {
                // The device is read again because it may have been cleared (for example by the
                // disconnect button) while the connection was in progress.
                if (CastDeviceHolder.getInstance().device != null) {
                    EventReporter.reportRemoteConnect(CastDeviceHolder.getInstance().device.getFriendlyName(), CastDeviceHolder.getInstance().device.getConnectedServiceNames(), CastDeviceHolder.getInstance().device.getModelName(), "1", "1", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDisconnect() {

            }

            @Override
            public void onSecretRequested() {
                showPairingDialog();
            }

            @Override
            public void onError(String error) {
                if (CastDeviceHolder.getInstance().device != null) {
                    EventReporter.reportRemoteConnect(CastDeviceHolder.getInstance().device.getFriendlyName(), CastDeviceHolder.getInstance().device.getConnectedServiceNames(), CastDeviceHolder.getInstance().device.getModelName(), "1", "2", error);
                }
            }

            @Override
            public void onConnectingToRemote() {

            }

            @Override
            public void onPaired() {

            }

            @Override
            public void onSessionCreated() {

            }
        });
    }

    /**
     * Returns a new list and never null; a null input gives an empty list. Null devices and
     * devices with empty service names are dropped, and only those whose service names contain one
     * of two strings are kept.
     */
    private List<ConnectableDevice> removeDuplicationByHashSet(List<ConnectableDevice> list) {
        List<ConnectableDevice> listTem = new ArrayList<>();
        if (list != null) {
            for (ConnectableDevice device : list) {
                if (device == null) {
                    continue;
                }
                if (TextUtils.isEmpty(device.getConnectedServiceNames())) {
                    continue;
                }
                if (device.getConnectedServiceNames().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) || device.getConnectedServiceNames().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                    listTem.add(device);
                }
            }
        }

        List<ConnectableDevice> nlist = new ArrayList<>();
        // Removing duplicates through a HashSet depends on ConnectableDevice's equals and
        // hashCode, and the result follows HashSet iteration order rather than discovery order.
        HashSet hs = new HashSet<ConnectableDevice>(listTem);
        nlist.addAll(hs);
        return nlist;
    }

    private String requestURL(String path, String value) {
        StringBuilder url = new StringBuilder();
        int port = 8060;
        try {
            for (DeviceService ds : CastDeviceHolder.getInstance().device.getServices()) {
                ServiceDescription serviceDescription = ds.getServiceDescription();
                if (serviceDescription != null) {
                    port = serviceDescription.getPort();
                    break;
                }
            }
            url.append("http://");
            url.append(CastDeviceHolder.getInstance().device.getIpAddress());
            url.append(":");
            url.append(port);
            url.append("/");

            if (path != null) {
                url.append(path);
            }

            if (value != null) {
                url.append("/");
                url.append(value);
            }
        } catch (Exception e) {
        }
        return url.toString();

    }

    /**
     * Sends a request whose value wraps the app name twice, joined by "&", between two strings
     * from ConfigManager. It then shows the guide dialog right away without waiting for the
     * response; sendCommand opens the search dialog later if this target gets a non-200 reply.
     */
    private void searchRokuChannel() {

        if (CastDeviceHolder.getInstance().device == null) {
            return;
        }
        String path = ConfigManager.xorDecode(new byte[]{}, new byte[]{});
        String value = ConfigManager.xorDecode(new byte[]{}, new byte[]{})
                + ResourceUtils.getString(R.string.app_name) + "&" + ResourceUtils.getString(R.string.app_name)
                + ConfigManager.xorDecode(new byte[]{}, new byte[]{});

        path = requestURL(path, value);

        ServiceCommand<ResponseListener<Object>> request = new ServiceCommand<ResponseListener<Object>>(this, path, null, new ResponseListener<Object>() {

            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(ServiceCommandError error) {
            }
        });
        request.send();

        showRemoteGuideDialog();
    }

    /**
     * Reports a remote click with source "2", blank device fields when no device is selected, and
     * type "2" only when the service names equal one specific string (otherwise "1").
     */
    private void sendPoint(String kid, String reason) {
        String name = "";
        String model = "";
        String serviceNames = "";
        if (CastDeviceHolder.getInstance().device != null) {
            name = CastDeviceHolder.getInstance().device.getFriendlyName();
            serviceNames = CastDeviceHolder.getInstance().device.getConnectedServiceNames();
            model = CastDeviceHolder.getInstance().device.getModelName();
        }
        EventReporter.reportRemoteClick("2", kid, name, serviceNames, model, TextUtils.equals(serviceNames, ConfigManager.xorDecode(new byte[]{}, new byte[]{})) ? "2" : "1", reason);
    }

    /**
     * Same as sendPoint, but with source "3" and a fixed type "1"; used for the pairing dialog
     * buttons.
     */
    private void sendPointDialog(String kid, String reason) {
        String name = "";
        String model = "";
        String serviceNames = "";
        if (CastDeviceHolder.getInstance().device != null) {
            name = CastDeviceHolder.getInstance().device.getFriendlyName();
            serviceNames = CastDeviceHolder.getInstance().device.getConnectedServiceNames();
            model = CastDeviceHolder.getInstance().device.getModelName();
        }
        EventReporter.reportRemoteClick("3", kid, name, serviceNames, model, "1", reason);
    }

    /**
     * First cancels any running poll, so repeated calls never stack loops. Without a MediaControl
     * it hides the bar and stops. Otherwise it wires seeking and play/pause, reads the initial
     * play state, replaces the play-state subscription, and starts a self-reposting poll. Any
     * exception hides the bar.
     */
    private void setCastBarStatus(ConnectableDevice device) {
        try {
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            if (device == null || device.getCapability(MediaControl.class) == null || device.getCapability(MediaControl.class).getMediaControl() == null) {
                progressLayout.setVisibility(View.INVISIBLE);
                return;
            }
            final MediaControl mediaControl = device.getCapability(MediaControl.class).getMediaControl();

            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) {
                        // 如果是用户拖动进度条
                        // 根据当前位置更新位置文本视图
                        positionText.setText(DurationFormatter.formatDuration(progress / 1000));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // 用户开始拖动进度条时调用
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Reports id 24 and seeks to the released position; the seek result is
                    // ignored, and the next poll moves the bar to the real position.
                    sendPoint("24", "");
                    // 用户停止拖动进度条时调用
                    int newPosition = seekBar.getProgress(); // 获取新的播放位置
                    // 向服务器发送新的位置请求
                    mediaControl.seek(newPosition, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                        }
                    });
                }
            });

            playPauseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports id 23 and asks for the current state before acting. Playing leads to
                    // pause and the paused icon, Paused leads to play and the playing icon,
                    // Unknown shows a toast, and any other state does nothing.
                    sendPoint("23", "");
                    mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                        @Override
                        public void onSuccess(MediaControl.PlayStateStatus playState) {
                            if (playState == MediaControl.PlayStateStatus.Unknown) {
                                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1266));
                                return;
                            }
                            if (playState == MediaControl.PlayStateStatus.Playing) {
                                // 视频正在播放，可以执行暂停操作
                                mediaControl.pause(null);
                                playPauseButton.setImageResource(R.drawable.j16text_header);

                            } else if (playState == MediaControl.PlayStateStatus.Paused) {
                                // 视频已经暂停，可以执行播放操作
                                mediaControl.play(null);
                                playPauseButton.setImageResource(R.drawable.u7author_been);
                            }
                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });

            // A one-off read so the icon is right before the subscription sends its first update.
            mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playState) {
                    if (playState == MediaControl.PlayStateStatus.Playing) {
                        playPauseButton.setImageResource(R.drawable.u7author_been);
                    } else if (playState == MediaControl.PlayStateStatus.Paused) {
                        playPauseButton.setImageResource(R.drawable.j16text_header);
                    }

                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });

            // Unsubscribing first keeps a single live play-state listener per fragment.
            if (playStateSubscription != null) {
                playStateSubscription.unsubscribe();
            }
            playStateSubscription = mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus playState) {

                    // On Finished the poll is stopped and the bar hidden; updateCastStatus or a
                    // later setCastBarStatus call starts it again.
                    if (playState == MediaControl.PlayStateStatus.Finished) {
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        progressLayout.setVisibility(View.INVISIBLE);
                    } else if (playState == MediaControl.PlayStateStatus.Playing) {
                        playPauseButton.setImageResource(R.drawable.u7author_been);
                    } else if (playState == MediaControl.PlayStateStatus.Paused) {
                        playPauseButton.setImageResource(R.drawable.j16text_header);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });

            runnable = new Runnable() {
                @Override
                public void run() {

                    // Both values are cleared before the two asynchronous reads, so a 0 left here
                    // means that read has not answered yet.
                    mProgressStartValue = mProgressEndValue = 0;

                    mediaControl.getPosition(new MediaControl.PositionListener() {
                        @Override
                        public void onSuccess(Long positionValue) {
                            mProgressStartValue = positionValue.intValue();
                            progressBar.setProgress(positionValue.intValue());
                            String position = DurationFormatter.formatDuration(positionValue.intValue() / 1000);
                            positionText.setText(position);
                            // A reported position of 0 hides the position text and stores -1
                            // instead of 0.
                            if (mProgressStartValue == 0) {
                                mProgressStartValue = -1;
                                positionText.setVisibility(View.INVISIBLE);
                            } else {
                                positionText.setVisibility(View.VISIBLE);
                            }
                            progressLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            progressLayout.setVisibility(View.INVISIBLE);
                        }
                    });

                    mediaControl.getDuration(new MediaControl.DurationListener() {
                        @Override
                        public void onSuccess(Long positionValue) {

                            mProgressEndValue = positionValue.intValue();
                            progressBar.setMax(positionValue.intValue());
                            String formattedDuration = DurationFormatter.formatDuration(positionValue.intValue() / 1000);
                            durationText.setText(formattedDuration);
                            // A reported duration of 0 hides the duration text with GONE and
                            // stores -1.
                            if (mProgressEndValue == 0) {
                                mProgressEndValue = -1;
                                durationText.setVisibility(View.GONE);
                            } else {
                                durationText.setVisibility(View.VISIBLE);
                            }
                            progressLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            progressLayout.setVisibility(View.INVISIBLE);
                        }
                    });

                    // next run
                    handler.postDelayed(this, 500);
                }
            };
            // Starts the loop at once; each run then reposts itself 500 ms later, until
            // removeCallbacks is called with this runnable.
            handler.post(runnable);

        } catch (Exception e) {
            progressLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing if the activity is finishing, and assumes context is an Activity. It shows a
     * guide popup anchored to view with offset -160. On dismiss it restores full window alpha
     * (1.0) and reports cast event 18 with the current session's media fields.
     */
    private void showCastGuidePop(View view, Context context) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View guideView = inflater.inflate(R.layout.y19length_middle, null);
        AnchoredPopup anchoredPopup = new AnchoredPopup(-160, guideView, view);
        final PopupWindow mPopupWindow = anchoredPopup.getPopupWindow();
        TextView textView = guideView.findViewById(R.id.dahd);
        ImageView imageView = guideView.findViewById(R.id.dbpN);
        RelativeLayout layout = guideView.findViewById(R.id.dCEE);
        textView.setText(ConfigManager.getInstance().getStringById(2041));
        imageView.setImageResource(R.drawable.o2comment_cross);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = getActivity().getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 1.0f;
                window.setAttributes(layoutParams);
                mPopupWindow.dismiss();
                EventReporter.reportCastEvent(18, SessionHolder.getInstance().getMediaType(), 33, 0, "", SessionHolder.getInstance().mediaTitle, SessionHolder.getInstance().mediaUrl, SessionHolder.getInstance().mediaFormat, SessionHolder.getInstance().mediaSource, "", "", "", "", StorageUtils.pendingPath);
            }
        });
    }

    /**
     * Flips the soft keyboard with toggleSoftInput; it is called after the pairing dialog's input
     * takes focus.
     */
    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Shows the MREC only when the app is not ad-free, the fragment is attached, a load event has
     * arrived, and AppConfig's shared mrecShown flag is still false. Both flags are set before
     * showing, so at most one MREC is shown per AppConfig.
     */
    private void showMrec(RelativeLayout adLayout) {
        if (AppConfig.getInstance().isAdFree()) {
            return;
        }
        if (getActivity() == null || !isMrecAdLoad || AppConfig.getInstance().mrecShown) {
            return;
        }
        isMrecAdLoad = false;
        AppConfig.getInstance().mrecShown = true;
        this.adLayout.setVisibility(View.VISIBLE);
        BannerAdManager.getInstance().showMrec(adLayout, getActivity());
        adLabelIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on the main thread because it creates and shows a dialog. It reports a show event when
     * a device is set, closes the progress dialog, shows the pairing dialog, focuses its input and
     * toggles the keyboard. Exceptions are swallowed.
     */
    private void showPairingDialog() {
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        if (CastDeviceHolder.getInstance().device != null) {
                            EventReporter.reportRemoteShow("3", CastDeviceHolder.getInstance().device.getFriendlyName(), CastDeviceHolder.getInstance().device.getConnectedServiceNames(), CastDeviceHolder.getInstance().device.getModelName(), "1", "1");
                        }
                        dismissProgressDialog();
                        alertDialog = createPairingDialog(getActivity());
                        alertDialog.show();
                        alertDialog.findViewById(R.id.dBqE).requestFocus();
                        showKeyboard();
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Opens a drop-down popup below powerButton with the texts for strings 2126 and 2127; its
     * close icon dismisses it. Exceptions are swallowed.
     */
    private void showHelpPopup() {
        try {
            if (getActivity() != null) {
                LayoutInflater mInflater = LayoutInflater.from(getActivity());
                View root = mInflater.inflate(R.layout.m11shovel_finished, null);
                PopupWindow popup = new DropDownPopup(root, powerButton).getPopupWindow();
                IconView popupClose = root.findViewById(R.id.dczL);
                popupClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });
                TextView popupTitle = root.findViewById(R.id.dbZH);
                popupTitle.setText(ConfigManager.getInstance().getStringById(2126));
                TextView popupText = root.findViewById(R.id.dbmx);
                popupText.setText(ConfigManager.getInstance().getStringById(2127));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the guide dialog. When it closes and a device page is showing (noDeviceLayout GONE),
     * it chains to the cast guide popup on the cast toggle button.
     */
    private void showRemoteGuideDialog() {
        try {
            if (getActivity() != null) {
                remoteGuideDialog = new AppInfoDialog(getActivity());
                remoteGuideDialog.show();
                remoteGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (getActivity() != null) {
                            if (noDeviceLayout.getVisibility() == View.GONE) {
                                showCastGuidePop(castToggleButton, getActivity());
                            }
                        }
                    }
                });
            }

        } catch (Exception e) {
        }
    }

    /**
     * Needs a selected device with a non-empty service id, or it returns and leaves the layouts
     * unchanged. It reports the page show. If the service id contains one specific string, it
     * shows remoteControlLayout and connects AndroidRemoteTv on port argument 0; otherwise it
     * shows searchLayout. Either way, the no-device layout is hidden.
     */
    private void showRemotePage() {

        if (CastDeviceHolder.getInstance().device == null) {
            return;
        }
        String serviceId = CastDeviceHolder.getInstance().device.getServiceId();
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }

        EventReporter.reportRemoteShow("2", CastDeviceHolder.getInstance().device.getFriendlyName(), serviceId, CastDeviceHolder.getInstance().device.getModelName(), TextUtils.equals(serviceId, ConfigManager.xorDecode(new byte[]{}, new byte[]{})) ? "2" : "1", "1");

        if (serviceId.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
            searchLayout.setVisibility(View.GONE);
            remoteBackground.setBackgroundColor(ResourceUtils.getColor(R.color.aab));

            remoteControlLayout.setVisibility(View.VISIBLE);

            AndroidRemoteTv.getInstance(App.getAppContext()).connect(CastDeviceHolder.getInstance().device.getIpAddress(), 0, new AndroidTvListener() {
                @Override
                public void onConnected() {
                    if (CastDeviceHolder.getInstance().device != null) {
                        EventReporter.reportRemoteConnect(CastDeviceHolder.getInstance().device.getFriendlyName(), CastDeviceHolder.getInstance().device.getConnectedServiceNames(), CastDeviceHolder.getInstance().device.getModelName(), "1", "1", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDisconnect() {

                }

                @Override
                public void onSecretRequested() {
                    // Pairing is requested asynchronously; showPairingDialog moves to the main
                    // thread before building the dialog.
                    showPairingDialog();
                }

                @Override
                public void onError(String error) {
                    if (CastDeviceHolder.getInstance().device != null) {
                        EventReporter.reportRemoteConnect(CastDeviceHolder.getInstance().device.getFriendlyName(), CastDeviceHolder.getInstance().device.getConnectedServiceNames(), CastDeviceHolder.getInstance().device.getModelName(), "1", "2", error);
                    }
                }

                @Override
                public void onConnectingToRemote() {

                }

                @Override
                public void onPaired() {

                }

                @Override
                public void onSessionCreated() {

                }
            });
        } else {
            remoteBackground.setBackgroundColor(ResourceUtils.getColor(R.color.aAZ));

            remoteControlLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }
        noDeviceLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    private void showSearchDialog() {
        if (rokuDialog == null) {
            rokuDialog = new ShareDialog(getActivity());
        }
        rokuDialog.show();
    }

    /**
     * A linear interpolator keeps the refresh icon spinning at a constant speed. Starting
     * discovery does not update the list directly; the list refreshes when a DEVICE_LIST_CHANGE
     * event reaches subscribeEvents.
     */
    private void startRefresh() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(App.getAppContext(), R.anim.k4palettes_subtitle);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        refreshIcon.startAnimation(rotateAnimation);
        DiscoveryManager.getInstance().start();
    }

    /**
     * While casting it sets the casting icons and (re)starts the progress poll. Otherwise it hides
     * the bar and removes the runnable and every other pending message on handler. Exceptions from
     * the hide path are swallowed.
     */
    private void updateCastStatus() {
        if (SessionHolder.getInstance().isCasting) {
            castToggleButton.setImageResource(R.drawable.b11observer_remind);
            castStatusButton.setImageResource(R.drawable.i20betrayed_password);
            setCastBarStatus(CastDeviceHolder.getInstance().device);
        } else {
            castToggleButton.setImageResource(R.drawable.b25updates_forward);
            castStatusButton.setImageResource(R.drawable.l13callback_uses);
            try {
                progressLayout.setVisibility(View.INVISIBLE);
                if (handler != null && runnable != null) {
                    handler.removeCallbacks(runnable);
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Each click reports its own id with a string from ConfigManager before acting, except the ad
     * close and help buttons.
     */
    @OnClick({R.id.dAOu, R.id.dApz, R.id.dBYW, R.id.dcEN, R.id.dbcE, R.id.ddGA, R.id.ddPi, R.id.dCPf, R.id.dDxB, R.id.dddq})
    public void onControlClick(View view) {
        switch (view.getId()) {
            case R.id.dAOu:

                sendPoint("1", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                startRefresh();
                break;
            case R.id.dApz:
            case R.id.ddPi:

                // Clears the selected device for every reader of CastDeviceHolder and returns the
                // screen to the device list.
                CastDeviceHolder.getInstance().device = null;

                noDeviceLayout.setVisibility(View.VISIBLE);

                remoteBackground.setBackgroundColor(ResourceUtils.getColor(R.color.aBC));

                deviceName.setText("");
                deviceSubName.setText("");

                sendPoint("3", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                break;
            case R.id.dBYW:
            case R.id.dCPf:

                sendPoint("4", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                goRokuCast();
                break;
            case R.id.dcEN:
            case R.id.dddq:

                sendPoint("17", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                // Reads the stored choice (default true) and stores its inverse, then picks the
                // icon pair from the old value. The first click therefore shows the p7/u15 pair
                // and the next the n1/x1 pair.
                boolean isA = Prefs.getBoolean(App.getAppContext(), EncodedStrings.KEY_REMOTE_ICON_TOGGLE, true);
                Prefs.putBoolean(App.getAppContext(), EncodedStrings.KEY_REMOTE_ICON_TOGGLE, !isA);

                if (isA) {
                    toggleIconTop.setImageDrawable(ResourceUtils.getDrawable(R.drawable.p7tacitly_actions));
                    toggleIconBottom.setImageDrawable(ResourceUtils.getDrawable(R.drawable.u15name_reward));
                } else {
                    toggleIconTop.setImageDrawable(ResourceUtils.getDrawable(R.drawable.n1news_ratio));
                    toggleIconBottom.setImageDrawable(ResourceUtils.getDrawable(R.drawable.x1onerous_location));
                }
                break;
            case R.id.dbcE:
                reTryChromecastDevice();

                sendPoint("18", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

                break;
            case R.id.ddGA:
                // Closing the ad clears its flag, but AppConfig's mrecShown stays true, so
                // showMrec will not show another one.
                adContainer.removeAllViews();
                adLayout.setVisibility(View.GONE);
                isMrecAdLoad = false;
                break;
            case R.id.dDxB:
                showHelpPopup();
                break;
        }
    }

    /**
     * Stores the picked device globally, shows its friendly name in both text views, tries to show
     * the ad, reports id 2 and opens the matching remote page.
     */
    @Override
    public void itemClick(ConnectableDevice device) {
        CastDeviceHolder.getInstance().device = device;

        deviceName.setText(CastDeviceHolder.getInstance().device.getFriendlyName());
        deviceSubName.setText(CastDeviceHolder.getInstance().device.getFriendlyName());

        dealAdLogic();

        sendPoint("2", ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        showRemotePage();
    }

    /**
     * Stops the poll and the play-state subscription so they no longer touch the destroyed views,
     * and destroys both ad units.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerAdManager.getInstance().destroySecondBanner();
        BannerAdManager.getInstance().destroyMrec();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (playStateSubscription != null) {
            playStateSubscription.unsubscribe();
        }
    }

    /**
     * Shows the second banner only when the fragment is marked visible to the user, matching
     * setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            if (getUserVisibleHint()) {
                BannerAdManager.getInstance().showSecondBanner(remoteBackground, getActivity());
            }
        }
    }

    /**
     * Button wiring needs getView(), so it runs here after the view exists. The MREC load started
     * here completes through the MREC_AD_LOADED event.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRokuRemoteBtn();
        initChromeCastRemoteBtn();

        initRemoteData();
        BannerAdManager.getInstance().loadMrec(getActivity());
    }

    /**
     * Sends the backspace key through the HTTP key path; pointKid is not changed.
     */
    @Override
    public void sendBackspace() {
        performKeyPress(KeypressKeyValues.BACKSPACE);
    }

    /**
     * Runs the HTTP request on a background thread and uses POST with the payload only when the
     * command says POST. A 200 or 201 reply reports success; any other code reports the target
     * plus the response body, and exceptions report their message. All reports use the current
     * pointKid.
     */
    @Override
    public void sendCommand(final ServiceCommand<?> command) {

        Util.runInBackground(new Runnable() {
            @Override
            public void run() {
                Object payload = command.getPayload();
                final int responseCode;

                try {
                    HttpConnection connection = HttpConnection.newInstance(URI.create(command.getTarget()));

                    if (command.getHttpMethod().equalsIgnoreCase("POST")) {
                        connection.setMethod(HttpConnection.Method.POST);
                        if (payload != null) {
                            connection.setPayload(payload.toString());
                        }
                    }

                    connection.execute();
                    responseCode = connection.getResponseCode();

                    if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                        sendPoint(pointKid, ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    } else {
                        sendPoint(pointKid, command.getTarget() + connection.getResponseString());
                    }

                    // The follow-up runs on the UI thread because it may show a dialog. For a
                    // target containing one specific string, any code other than 200, including
                    // 201, opens the search dialog.
                    Util.runOnUI(new Runnable() {

                        @Override
                        public void run() {

                            if (command.getTarget().contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                if (responseCode != HttpURLConnection.HTTP_OK) {
                                    showSearchDialog();
                                }
                            }
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    sendPoint(pointKid, e.getMessage());
                }
            }
        });
    }

    /**
     * Forwards typed text from KeyboardDialogFragment to performKeyPressLiteral as one literal
     * key.
     */
    @Override
    public void sendStringLiteral(String stringLiteral) {
        performKeyPressLiteral(stringLiteral);
    }

    /**
     * Can run before the views are bound, which is why remoteBackground and noDeviceLayout are
     * checked for null. It starts or stops the second banner with visibility. With a device it
     * reopens the page when visible and refreshes the names; without one it reports a list show
     * with "1" when the adapter has items and "2" when it is empty.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (getActivity() != null) {
                BannerAdManager.getInstance().showSecondBanner(remoteBackground, getActivity());
            }
        } else {
            if (getActivity() != null && remoteBackground != null) {
                BannerAdManager.getInstance().stopSecondBannerRefresh();
            }
        }

        if (CastDeviceHolder.getInstance().device != null) {
            if (noDeviceLayout != null) {
                if (isVisibleToUser) {
                    showRemotePage();
                }
                deviceName.setText(CastDeviceHolder.getInstance().device.getFriendlyName());
                deviceSubName.setText(CastDeviceHolder.getInstance().device.getFriendlyName());
            }
        } else {

            if (mDevicesAdapter != null && isVisibleToUser) {
                EventReporter.reportRemoteShow("1", "", "", "", "", mDevicesAdapter.getItemCount() > 0 ? "1" : "2");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q19access_edge;
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Fills the header, subtitle and hint from ConfigManager strings 1998, 1999 and 1993.
     */
    @Override
    protected void setViewText() {
        headerTitle.setText(ConfigManager.getInstance().getStringById(1998));
        subtitleText.setText(ConfigManager.getInstance().getStringById(1999));
        hintText.setText(ConfigManager.getInstance().getStringById(1993));
    }

    /**
     * Delivers events on the main thread so the handlers can touch views directly. Only String
     * events are matched, anything else is ignored, and stream errors go to EventBus.errorAction.
     */
    @Override
    public Subscription subscribeEvents() {
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(new Action1<Object>() {
            @Override
            public void call(Object event) {

                if (event instanceof String) {
                    if (TextUtils.equals((String) event, EncodedStrings.DEVICE_LIST_CHANGE)) {
                        updateDevice();
                    } else if (TextUtils.equals((String) event, EncodedStrings.CAST_STATUS_CHANGED) || TextUtils.equals((String) event, EncodedStrings.CAST_SESSION_CHANGED)) {
                        updateCastStatus();
                    } else if (TextUtils.equals((String) event, EncodedStrings.SEARCH_ROKU_CHANNEL)) {
                        searchRokuChannel();
                    } else if (TextUtils.equals((String) event, EncodedStrings.MREC_AD_LOADED)) {
                        // The flag must be set before calling showMrec, which returns early while
                        // it is false.
                        isMrecAdLoad = true;
                        showMrec(adContainer);
                    }
                }
            }
        }).subscribe(EventBus.errorAction());
    }

    /**
     * Re-filters the shared device list, updates the adapter if it exists, and always rewrites the
     * count text with the size of the filtered list.
     */
    public void updateDevice() {
        List<ConnectableDevice> devices = removeDuplicationByHashSet(CastDeviceHolder.getInstance().devices);
        if (mDevicesAdapter != null) {
            mDevicesAdapter.setDatas(devices);
            mDevicesAdapter.notifyDataSetChanged();
        }
        deviceCountText.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1996), devices.size()));
    }
}
