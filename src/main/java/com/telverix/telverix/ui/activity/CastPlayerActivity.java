/*
 * Drives a remote-control screen for media playing on a cast device, and offers a subscription
 * purchase on the same screen to users who are not VIP. onCreate reads the launch extras and marks
 * the shared session as casting. setCastBarStatus then wires the play, seek, stop and volume
 * buttons to the device's media control and starts a handler loop that polls position and duration
 * every 500 ms into the seek bar. getPremData asks the billing manager for prices, picks one plan
 * into currentSelectPro and writes its text onto the price view, and clicking that view starts the
 * purchase. A FlagHolder event hides the purchase views, and onDestroy stops the polling loop and
 * the play-state subscription.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.telverix.telverix.R;
import com.telverix.telverix.base.App;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.billing.BillingCallback;
import com.telverix.telverix.billing.BillingManager3;
import com.telverix.telverix.data.bean.FlagHolder;
import com.telverix.telverix.data.bean.ProductResponse;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.ui.dialog.AutoCloseDialog;
import com.telverix.telverix.ui.dialog.RateAndHelpDialog;
import com.telverix.telverix.ui.widget.IconView;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.DurationFormatter;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ShareUtils;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.StringFormatter;
import com.telverix.telverix.util.ToastUtils;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CastPlayerActivity extends BaseActivity {

    @BindView(R.id.dCxI)
    TextView tvTitle;
    @BindView(R.id.dckn)
    TextView tvMediaTitle;
    @BindView(R.id.daPt)
    IconView btnStop;
    @BindView(R.id.dBLv)
    TextView tvPosition;
    @BindView(R.id.dBqi)
    TextView tvTotal;
    @BindView(R.id.daHD)
    SeekBar progressBar;
    @BindView(R.id.daKe)
    IconView btnPlayPause;
    @BindView(R.id.daBh)
    IconView btnBackward;
    @BindView(R.id.dAnW)
    RelativeLayout promotionLayoutB;
    @BindView(R.id.ddLm)
    TextView tvWarnText;
    @BindView(R.id.dBlH)
    TextView tvWarnTextA;
    @BindView(R.id.dagG)
    IconView volumeUpBtn;        //音量大按钮
    @BindView(R.id.dDYC)
    TextView tvPriceB;
    @BindView(R.id.dBIf)
    IconView volumeDownBtn;      //音量小按钮
    @BindView(R.id.dDZB)
    TextView tvDescription;
    @BindView(R.id.ddrO)
    LinearLayout powerLayout;
    @BindView(R.id.daRV)
    LinearLayout playerLayout;
    @BindView(R.id.dDJi)
    TextView tvMeIdC;
    @BindView(R.id.dDmS)
    TextView tvMeId;
    @BindView(R.id.deAY)
    TextView tvPrice;
    @BindView(R.id.dDMH)
    TextView tvLabelA;
    @BindView(R.id.dDND)
    TextView tvPriceC;
    @BindView(R.id.dDnD)
    TextView tvViewC;
    @BindView(R.id.dBDS)
    TextView tvDescriptionA;

    @BindView(R.id.ddvu)
    TextView tvLabelB;
    @BindView(R.id.dCED)
    LinearLayout priceInfoB;
    @BindView(R.id.dDwZ)
    TextView tvViewA;

    @BindView(R.id.daaa)
    RelativeLayout promotionLayoutA;
    @BindView(R.id.dAaS)
    TextView tvPriceA;
    @BindView(R.id.dDNt)
    TextView tvViewB;
    @BindView(R.id.dAPV)
    IconView btnForward;
    @BindView(R.id.daYW)
    LinearLayout priceInfoA;
    @BindView(R.id.dcDx)
    LinearLayout layoutControls;

    /**
     * Plan chosen by getPremData. It stays null until prices arrive, and while it is null a click
     * on the price view queries the prices again instead of starting a purchase.
     */
    private ProductResponse.PriceData currentSelectPro;
    /**
     * Comes from the launch extra or is set by a FlagHolder event. When true, showSubSuccessDialog
     * shows its dialog even if a pending path is stored.
     */
    private boolean boughtDuringCast = false;
    /**
     * Built while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread, where they may touch views.
     */
    private Handler handler = new Handler();
    /**
     * The self-reposting polling loop. It is removed before each rebuild and in onDestroy, so only
     * one loop runs at a time.
     */
    private Runnable runnable;
    /**
     * Kept so onDestroy can cancel the device's play-state callbacks.
     */
    private ServiceSubscription<MediaControl.PlayStateListener> playStateSubscription;
    //购买点击上报
    String pointType = "1";


    /**
     * Launches with a title only, so onCreate falls back to type 0 and boughtDuringCast false.
     */
    public static void startMyActivity(Context context, String title) {
        Intent intent = new Intent(context, CastPlayerActivity.class);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    /**
     * A type of -1 makes onCreate run the rating-dialog counter. A type of 1 keeps the control row
     * hidden until the first successful position or duration poll shows it.
     */
    public static void startMyActivity(Context context, String title, int type,boolean boughtDuringCast) {
        Intent intent = new Intent(context, CastPlayerActivity.class);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}),boughtDuringCast);
        context.startActivity(intent);
    }


    @Nullable
    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h0logout_masks;
    }

    /**
     * Last polled position and duration in milliseconds. Each poll resets both to 0, and -1 marks
     * a device reply of 0.
     */
    int mProgressStartValue = 0;
    int mProgressEndValue = 0;
    private String movieName, movieId;
    private String playUrl;

    /**
     * The extras must be read before setCastBarStatus, because that method checks type when
     * deciding whether to show the control row.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        movieName = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        type = getIntent().getIntExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), 0);
        boughtDuringCast = getIntent().getBooleanExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}),false);
        // The shared flag and the posted event let other screens see that casting has started.
        SessionHolder.getInstance().isCasting = true;
        EventBus.getInstance().post(EncodedStrings.CAST_SESSION_CHANGED);
        // Status 0 makes setCastBarStatus ask the device for the media title instead of using
        // movieName.
        setCastBarStatus(0, StorageUtils.connectedDevice);
        if (type == -1) {
            showGuideStarDialog();
        }
        // VIP users, or an empty pay config, get every purchase view hidden and no price query.
        // Otherwise the query starts and the views are shown while it runs.
        if (AppConfig.getInstance().isVip() || TextUtils.isEmpty(AppConfig.payConfig)) {
            tvPrice.setVisibility(View.GONE);
            priceInfoA.setVisibility(View.GONE);
            playerLayout.setVisibility(View.GONE);
            powerLayout.setVisibility(View.GONE);
            priceInfoB.setVisibility(View.GONE);
        } else {
            getPremData();
            tvPrice.setVisibility(View.VISIBLE);
            priceInfoA.setVisibility(View.VISIBLE);
            playerLayout.setVisibility(View.VISIBLE);
            powerLayout.setVisibility(View.VISIBLE);
            priceInfoB.setVisibility(View.VISIBLE);
        }
        // Called on every create; showSubSuccessDialog applies its own condition.
        showSubSuccessDialog();
    }


    //获取价格信息
    private void getPremData() {
        // The billing reply arrives in a callback. Only a ProductResponse.Data reply is handled;
        // any other object leaves the price view unchanged.
        BillingManager3.getInstance().queryPrices(new BillingCallback() {
            @Override
            public void onSuccess(Object o) {
                if (o instanceof ProductResponse.Data) {
                    ProductResponse.Data priceData = (ProductResponse.Data) o;
                    ProductResponse.PriceData year = priceData.getYear().getDiscountData();
                    ProductResponse.PriceData originalMonth = priceData.getMonth();
                    ProductResponse.PriceData month = priceData.getMonth().getDiscountData();//月费套餐
                    // With no current SKUs, the discounted month plan wins, falling back to the
                    // plain month plan when it is null. Otherwise the first key found in
                    // currentSkus whose plan is non-null picks the year or the discounted month
                    // plan, and every other case falls back to the plain month plan.
                    if (TextUtils.isEmpty(AppConfig.currentSkus)) {
                        if (month == null) {
                            currentSelectPro = originalMonth;
                        } else {
                            currentSelectPro = month;
                        }
                    } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && year != null) {
                        currentSelectPro = year;
                    } else if (AppConfig.currentSkus.contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{})) && month != null) {
                        currentSelectPro = month;
                    } else {
                        currentSelectPro = originalMonth;
                    }
                    // Plans are matched by reference, so "18" marks the discounted month plan and
                    // "19" the year plan. The plain month plan keeps pointType as it was, "1" on
                    // the first load.
                    if (currentSelectPro != null) {
                        if (currentSelectPro == month) {
                            pointType = "18";
                        } else if (currentSelectPro == year) {
                            pointType = "19";
                        }
                        EventReporter.reportPairText("47", pointType);
                        // Without getCntNew text, the label is a fixed prefix followed by
                        // getPrice.
                        if (TextUtils.isEmpty(currentSelectPro.getCntNew())) {
                            String originalTxt = ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + currentSelectPro.getPrice();
                            tvPrice.setText(originalTxt);

                        } else {
                            String priceNew = currentSelectPro.getCntNew();
                            // getCntNew holds two parts joined by "##". For example, "X##9.99"
                            // splits into "X" and "9.99".
                            String[] priceList = priceNew.split("##");
                            // The first part decides the layout: if it contains the decoded
                            // marker, the text starts with the second part; otherwise the prefix,
                            // first part and second part follow in that order.
                            if (priceList[0].contains(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                                tvPrice.setText(priceList[1] + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                            } else {
                                tvPrice.setText(ConfigManager.xorDecode(new byte[]{}, new byte[]{}) + priceList[0] + " " + priceList[1] + " " + ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                            }
                        }
                    } else {
                        // No plan could be chosen, so the price view is hidden rather than left
                        // without a price.
                        tvPrice.setVisibility(View.GONE);
                    }
                }
            }

            // A failed query leaves currentSelectPro as it was, and a later click on the price
            // view retries.
            @Override
            public void onError(Object o) {

            }
        });
    }


    /**
     * Rebuilds every control for the given device. Each listener captures mediaControl or
     * connectedDevice, so buttons keep talking to the device they were wired with until the next
     * call rewires them.
     */
    private void setCastBarStatus(int status, ConnectableDevice connectedDevice) {
        try {
            // Stops the previous loop first, so repeated calls do not stack pollers posting every
            // 500 ms.
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // Without a device or media control, the controls are hidden and the method returns
            // before any listener or loop is set up.
            if (connectedDevice == null || connectedDevice.getCapability(MediaControl.class) == null || connectedDevice.getCapability(MediaControl.class).getMediaControl() == null) {
                layoutControls.setVisibility(View.GONE);
                btnStop.setVisibility(View.INVISIBLE);
                return;
            }

            // Type 1 leaves the row hidden here; the poll callbacks make it visible later.
            if (type != 1) {
                layoutControls.setVisibility(View.VISIBLE);
            }
            btnStop.setVisibility(View.VISIBLE);
            final MediaControl mediaControl = connectedDevice.getCapability(MediaControl.class).getMediaControl();
            if (status == 0) {
                // Status 0 fills the media title from the device's own media info, which arrives
                // asynchronously.
                MediaPlayer mediaPlayer = connectedDevice.getCapability(MediaPlayer.class).getMediaPlayer();
                mediaPlayer.getMediaInfo(new MediaPlayer.MediaInfoListener() {
                    @Override
                    public void onSuccess(MediaInfo object) {
                        tvMediaTitle.setText(object.getTitle());

                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            } else {
                tvMediaTitle.setText(movieName);
            }
            // Seeds curVolume from the device so that it matches the device's current level.
            connectedDevice.getCapability(VolumeControl.class).getVolume(new VolumeControl.VolumeListener() {
                @Override
                public void onSuccess(Float aFloat) {
                    curVolume = aFloat;
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });
            // Code 1 means one step up and code 2 one step down in changeSound.
            volumeUpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSound(connectedDevice, 1);
                }
            });

            volumeDownBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeSound(connectedDevice, 2);
                }
            });
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Only user drags update the label, because the poll already writes it.
                    // Progress is in milliseconds, so 125000 becomes 125 seconds before
                    // formatting.
                    if (fromUser) {
                        String totalT = DurationFormatter.formatDuration(progress / 1000);
                        tvPosition.setText(totalT);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The seek is sent only on release, in the same milliseconds the bar holds.
                    mediaControl.seek(seekBar.getProgress(), new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });
            btnStop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A max of 0 means no duration has been polled yet, so stop, seek and forward
                    // are refused with a toast.
                    if (progressBar.getMax() == 0) {
                        ToastUtils.showShort(ConfigManager.getInstance().getStringById(1266));
                        return;
                    }
                    // The device is told to stop, then the shared device and casting flag are
                    // cleared and announced. The loop is removed before finish so it stops polling
                    // the old device.
                    mediaControl.stop(null);
                    StorageUtils.connectedDevice = null;
                    SessionHolder.getInstance().isCasting = false;
                    EventBus.getInstance().post(EncodedStrings.CAST_STATUS_CHANGED);
                    if (handler != null && runnable != null) {
                        handler.removeCallbacks(runnable);
                    }
                    finish();
                }
            });
            btnBackward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getMax() == 0) {
                        ToastUtils.showShort(ConfigManager.getInstance().getStringById(1266));
                        return;
                    }
                    // Jumps back 10000 ms, that is 10 seconds. For example, progress 30000 seeks
                    // to 20000.
                    int progress = progressBar.getProgress();
                    int currentPosition = progress - 10000;
                    mediaControl.seek(currentPosition, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });
            btnForward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (progressBar.getMax() == 0) {
                        ToastUtils.showShort(ConfigManager.getInstance().getStringById(1266));
                        return;
                    }
                    // Jumps forward 10000 ms. For example, progress 45000 seeks to 55000.
                    int progress = progressBar.getProgress();
                    int currentPosition = progress + 10000;
                    mediaControl.seek(currentPosition, new ResponseListener<Object>() {
                        @Override
                        public void onSuccess(Object object) {

                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });
            btnPlayPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The state is asked for at click time rather than read from the icon, so the
                    // toggle follows the device. An unknown state only shows a toast.
                    mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                        @Override
                        public void onSuccess(MediaControl.PlayStateStatus object) {
                            if (object == MediaControl.PlayStateStatus.Unknown) {
                                ToastUtils.showShort(ConfigManager.getInstance().getStringById(1266));
                            } else if (object == MediaControl.PlayStateStatus.Playing) {
                                mediaControl.pause(null);
                                btnPlayPause.setImageResource(R.drawable.j16text_header);
                            } else if (object == MediaControl.PlayStateStatus.Paused) {
                                mediaControl.play(null);
                                btnPlayPause.setImageResource(R.drawable.u7author_been);
                            }
                        }

                        @Override
                        public void onError(ServiceCommandError error) {

                        }
                    });
                }
            });

            // Sets the icon once from the device's current state before any subscription update
            // arrives.
            mediaControl.getPlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus object) {
                    if (object == MediaControl.PlayStateStatus.Playing) {
                        btnPlayPause.setImageResource(R.drawable.u7author_been);
                    } else if (object == MediaControl.PlayStateStatus.Paused) {
                        btnPlayPause.setImageResource(R.drawable.j16text_header);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });


            // Keeps the icon in step with the device. Finished also stops the polling loop and
            // hides the controls, because there is nothing left to seek.
            playStateSubscription = mediaControl.subscribePlayState(new MediaControl.PlayStateListener() {
                @Override
                public void onSuccess(MediaControl.PlayStateStatus object) {
                    if (object == MediaControl.PlayStateStatus.Finished) {
                        if (handler != null && runnable != null) {
                            handler.removeCallbacks(runnable);
                        }
                        layoutControls.setVisibility(View.GONE);
                        btnStop.setVisibility(View.INVISIBLE);
                    } else if (object == MediaControl.PlayStateStatus.Playing) {
                        btnPlayPause.setImageResource(R.drawable.u7author_been);
                    } else if (object == MediaControl.PlayStateStatus.Paused) {
                        btnPlayPause.setImageResource(R.drawable.j16text_header);
                    }
                }

                @Override
                public void onError(ServiceCommandError error) {

                }
            });


            // Each tick resets both values, requests position and duration separately and reposts
            // itself after 500 ms whether or not the replies have arrived.
            runnable = new Runnable() {
                @Override
                public void run() {
                    mProgressStartValue = 0;
                    mProgressEndValue = 0;

                    mediaControl.getPosition(new MediaControl.PositionListener() {
                        @Override
                        public void onSuccess(Long object) {
                            mProgressStartValue = object.intValue();
                            progressBar.setProgress(object.intValue());
                            String totalT = DurationFormatter.formatDuration(object.intValue() / 1000);
                            tvPosition.setText(totalT);
                            // A position of 0 is stored as -1 and its label hidden, so the time is
                            // not shown until playback moves.
                            if (mProgressStartValue == 0) {
                                mProgressStartValue = -1;
                                tvPosition.setVisibility(View.INVISIBLE);
                            } else {
                                tvPosition.setVisibility(View.VISIBLE);
                            }
                            layoutControls.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            // Any failed poll hides the control row; a later successful tick shows
                            // it again.
                            layoutControls.setVisibility(View.GONE);
                        }
                    });
                    mediaControl.getDuration(new MediaControl.DurationListener() {
                        @Override
                        public void onSuccess(Long object) {
                            mProgressEndValue = object.intValue();
                            // The bar's max is set from the duration in milliseconds. A max of 0
                            // is what the stop, seek and forward handlers treat as not ready.
                            progressBar.setMax(object.intValue());
                            String totalT = DurationFormatter.formatDuration(object.intValue() / 1000);
                            tvTotal.setText(totalT);
                            // A duration of 0 is stored as -1 and the total label removed from the
                            // layout.
                            if (mProgressEndValue == 0) {
                                mProgressEndValue = -1;
                                tvTotal.setVisibility(View.GONE);
                            } else {
                                tvTotal.setVisibility(View.VISIBLE);
                            }
                            layoutControls.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError(ServiceCommandError error) {
                            layoutControls.setVisibility(View.GONE);
                        }
                    });
                    // Rescheduling happens inside run, so the loop continues until something
                    // removes the runnable.
                    handler.postDelayed(this, 500);
                }
            };
            // The first tick runs right away instead of after 500 ms.
            handler.post(runnable);
        } catch (Exception e) {
            // Any exception while wiring falls back to the same hidden state as having no device.
            layoutControls.setVisibility(View.GONE);
            btnStop.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Reads the live volume, moves it 0.1 on the 0 to 1 scale and writes it back. Devices without
     * volume control, and any exception, are ignored.
     */
    private void changeSound(ConnectableDevice connectedDevice, int currentType) {
        try {
            if (connectedDevice != null && connectedDevice.getCapability(VolumeControl.class) != null) {
                VolumeControl volumeControl = connectedDevice.getCapability(VolumeControl.class);
                volumeControl.getVolume(new VolumeControl.VolumeListener() {
                    @Override
                    public void onSuccess(Float aFloat) {
                        // the step starts from the TV's answer, so each press moves one step from the current level
                        curVolume = aFloat;
                        // Codes other than 1 or 2 write back the read value unchanged.
                        if (currentType == 1) {
                            curVolume = (float) (curVolume + 0.1);
                        } else if (currentType == 2) {
                            curVolume = (float) (curVolume - 0.1);
                        }
                        // Clamps to the valid range. For example, 0.95 plus 0.1 gives 1.05, which
                        // becomes 1, and 0.05 minus 0.1 becomes 0.
                        if (curVolume > 1) {
                            curVolume = 1;
                        }
                        if (curVolume < 0) {
                            curVolume = 0;
                        }
                        // Sent with no listener, so a failed set gives no feedback.
                        volumeControl.setVolume(curVolume, null);
                    }

                    @Override
                    public void onError(ServiceCommandError error) {

                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * Starts at 0.1 and is overwritten by each successful device volume read.
     */
    float curVolume = 0.1f;


    //评分引导弹窗 分享引导弹窗
    int type;

    /**
     * The stored counter rises on every call, but the dialog appears only when it read exactly 1.
     * The first call stores 1, the second shows the dialog and stores 2, and later calls never
     * show it again.
     */
    private void showGuideStarDialog() {
        int showTimes = Prefs.getInt(this, EncodedStrings.KEY_GUIDE_STAR_COUNT, 0);
        if (showTimes == 1) {
            RateAndHelpDialog rateDialog = new RateAndHelpDialog(this);
            rateDialog.show();
        }
        Prefs.putInt(this, EncodedStrings.KEY_GUIDE_STAR_COUNT, showTimes + 1);
    }

    /**
     * Kept in a field so the listener can dismiss the same dialog it belongs to.
     */
    AutoCloseDialog subDialog;
    private void showSubSuccessDialog() {
        // Shows when no pending path is stored or a purchase happened during this cast. When the
        // dialog finishes, it shares the app and then closes itself.
        if (TextUtils.isEmpty(StorageUtils.pendingPath) || boughtDuringCast) {
            subDialog = new AutoCloseDialog(this,19,new AutoCloseDialog.Listener() {
                @Override
                public void onFinish() {
                    ShareUtils.shareApp(CastPlayerActivity.this);
                    subDialog.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
            subDialog.show();
        }

    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void setViewText() {
        // Both ID labels show the same formatted user ID.
        tvMeId.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1612), AppConfig.getInstance().getUserId()));
        tvMeIdC.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1612), AppConfig.getInstance().getUserId()));
        // Price mode "1" selects one set of string IDs and any other mode another. Both modes hide
        // the promotion layouts, and only mode "1" sets tvViewA and tvViewB.
        if (TextUtils.equals(AppConfig.priceMode, "1")) {
            promotionLayoutA.setVisibility(View.GONE);
            promotionLayoutB.setVisibility(View.GONE);
            tvLabelA.setText(ConfigManager.getInstance().getStringById(671));
            tvLabelB.setText(ConfigManager.getInstance().getStringById(671));
            tvViewC.setText(ConfigManager.getInstance().getStringById(1830));
            tvPriceB.setText(ConfigManager.getInstance().getStringById(1830));
            tvPriceC.setText(ConfigManager.getInstance().getStringById(1825));
            tvPriceA.setText(ConfigManager.getInstance().getStringById(1825));
            tvViewB.setText(ConfigManager.getInstance().getStringById(1830));
            tvViewA.setText(ConfigManager.getInstance().getStringById(1830));
        } else {
            promotionLayoutA.setVisibility(View.GONE);
            promotionLayoutB.setVisibility(View.GONE);
            tvLabelA.setText(ConfigManager.getInstance().getStringById(1633));
            tvLabelB.setText(ConfigManager.getInstance().getStringById(1633));
            tvViewC.setText(ConfigManager.getInstance().getStringById(1627));
            tvPriceB.setText(ConfigManager.getInstance().getStringById(1627));
            tvPriceC.setText(ConfigManager.getInstance().getStringById(1631));
            tvPriceA.setText(ConfigManager.getInstance().getStringById(1631));
        }
        tvWarnTextA.setText(ConfigManager.getInstance().getStringById(1621));
        // The description is formatted with a stored value, defaulting to "2" when none is saved.
        tvDescription.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1632), Prefs.getString(App.getAppContext(), EncodedStrings.KEY_DESCRIPTION_VALUE, "2")));
        tvWarnText.setText(ConfigManager.getInstance().getStringById(1621));
        tvDescriptionA.setText(StringFormatter.format(ConfigManager.getInstance().getStringById(1632), Prefs.getString(App.getAppContext(), EncodedStrings.KEY_DESCRIPTION_VALUE, "2")));
        tvTitle.setText(ConfigManager.getInstance().getStringById(1485));

        // The title falls back to a generic string and is replaced by the connected label plus the
        // device's friendly name when CastDeviceHolder has a device.
        String connected = ConfigManager.getInstance().getStringById(1548);
        if (CastDeviceHolder.getInstance().device != null) {
            tvTitle.setText(connected + " " + CastDeviceHolder.getInstance().device.getFriendlyName());
        }
        // Starts with the icon the Playing state uses, until the device state query corrects it.
        btnPlayPause.setImageResource(R.drawable.u7author_been);
    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are observed on the main thread because the handler changes views.
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    // A FlagHolder event hides every purchase view, records the purchase and shows
                    // the follow-up dialog.
                    if (o instanceof FlagHolder) {
                        tvPrice.setVisibility(View.GONE);
                        priceInfoA.setVisibility(View.GONE);
                        playerLayout.setVisibility(View.GONE);
                        powerLayout.setVisibility(View.GONE);
                        priceInfoB.setVisibility(View.GONE);
                        boughtDuringCast = true;
                        showSubSuccessDialog();
                    }
                }).subscribe(EventBus.errorAction());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The runnable reposts itself, so without this removal it would keep polling and touching
        // views after destruction. removeCallbacksAndMessages(null) also clears anything else left
        // on the handler.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        // Cancels the device's play-state callbacks, which would otherwise keep reaching this
        // finished screen.
        if (playStateSubscription != null) {
            playStateSubscription.unsubscribe();
        }
    }

    @OnClick({R.id.dAZe, R.id.deAY})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // One ID closes the screen, and the other is the price view, which starts the
            // purchase.
            case R.id.dAZe:
                finish();
                break;
            case R.id.deAY:
                if (currentSelectPro != null) {
                    //价格点击
                    EventReporter.reportTripleText("47","49",pointType);
                    BillingManager3.getInstance().launchPurchaseFlow(CastPlayerActivity.this, "", currentSelectPro, null);
                } else {
                    // With no plan loaded yet, shows a toast and queries the prices again so a
                    // later click can buy.
                    ToastUtils.showShort(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                    getPremData();
                }
                break;
        }
    }
}
