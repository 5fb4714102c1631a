/*
 * Runs the app's launch sequence. onCreate resets the shared AppConfig state, copies launch
 * parameters from the intent extras and then from a matching deep-link URI into AppConfig and the
 * billing managers, starts a 20-second progress timer and records install time and weekday in
 * Prefs. A background task reads the advertising ID, then loadData sends the link-data and
 * language-pack requests; once the pack is on disk, or its download has failed twice,
 * getUpgradeData either shows a NoticeDialog or calls gotoMain, which opens MainActivity with the
 * same extras and URI. Alongside this, checkUrl reports launch-status counters and the external
 * cache is emptied on Android Q and later.
 */
package com.telverix.telverix.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.telverix.telverix.R;
import com.telverix.telverix.billing.BillingManager;
import com.telverix.telverix.billing.BillingManager2;
import com.telverix.telverix.base.App;
import com.telverix.telverix.base.BaseActivity;
import com.telverix.telverix.data.bean.LinkResponse;
import com.telverix.telverix.data.bean.UpgradeResponse;
import com.telverix.telverix.network.ApiClient;
import com.telverix.telverix.network.ResultCallback;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.ui.dialog.NoticeDialog;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.DeviceInfo;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventReporter;
import com.telverix.telverix.util.FileUtils;
import com.telverix.telverix.util.JsonUtils;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ScreenUtils2;
import com.telverix.telverix.util.StorageUtils;
import com.telverix.telverix.util.ThreadUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.Date;

//启动页面：读取启动参数，加载语系文字包，检查升级后进入首页
public class SplashActivity extends BaseActivity {

    /**
     * Filled by SplashActivity_ViewBinding from the layout; the timer, the upgrade dialog path and
     * setProgressBarValue all drive its progress and visibility.
     */
    @BindView(R.id.daEM)
    ProgressBar progressBar;
    /**
     * Created and started in initCountDownTimer; it is cancelled by setProgressBarValue, or when a
     * required upgrade dialog is shown, so the bar stops advancing.
     */
    CountDownTimer countDownTimer;
    /**
     * Counts failed language-pack downloads: while it is 0 a failure retries once, and the next
     * failure moves on to the upgrade check.
     */
    int getLanguageRetryCount = 0;
    /**
     * Sent as the third code of every language-pack report; nothing in this class changes it from
     * 1.
     */
    private int movie_switch_source = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.i6play_called;
    }


    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clearErrorData();
        // The two flags and the initialized marker are forced false before saveUserInfo runs,
        // which may set sourceActive back to true for this launch.
        AppConfig.getInstance().reset();
        AppConfig.getInstance().sourceActive = false;
        AppConfig.getInstance().stateActive = false;
        AppConfig.initialized = false;
        // A non-empty value for this extra resets the CastDeviceHolder singleton; getFlutterData
        // does the same for the matching deep-link parameter.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}))))
            CastDeviceHolder.getInstance().reset();

        // Must follow the resets above, because it writes this launch's values into AppConfig and
        // the billing managers.
        saveUserInfo();
        StatusBarUtil.setColor(this, ResourceUtils.getColor(R.color.abE));
        // Starts the progress animation before any network work, so the bar moves while requests
        // are pending.
        initCountDownTimer();
        installTime = Prefs.getLong(App.getInstance(), EncodedStrings.encodedString06, 0L);
        // Stores the first-launch time only while the pref still reads 0, so later launches keep
        // the original timestamp.
        if (installTime == 0) {
            Prefs.putLong(App.getInstance(), EncodedStrings.encodedString06, System.currentTimeMillis());
        }

        //记录当天日期
        Date date = new Date();
        // getDay returns the weekday, 0 for Sunday to 6 for Saturday, not the day of the month, so
        // the stored value repeats weekly; it is rewritten only when it differs.
        int day = date.getDay();
        int dayOld = Prefs.getInt(App.getInstance(), EncodedStrings.encodedString01, 0);
        if (dayOld != day) {
            Prefs.putInt(App.getInstance(), EncodedStrings.encodedString01, day);
        }

        //获取广告ID后加载数据
        getIdfaInfo();
        //清空缓存
        clearCastCache(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * App id from the launch extras or the deep link; getUserCastTimes sends "0" when it is empty
     * and applies the primary and alternate links only when it isn't "0".
     */
    private String currentAppId;
    /**
     * Read from Prefs in onCreate; on the first launch it stays 0 here even though the current
     * time is written to Prefs.
     */
    long installTime;

    /**
     * Copies launch extras into static AppConfig fields and the billing managers. appMode "1"
     * fills the BillingManager plan id and plan detail and clears BillingManager2.currentSku; any
     * other value, null included, puts the channel code in BillingManager2.currentSku and clears
     * the plan id. Customer id, token, app id, resource id, APK path and mission are set only when
     * non-empty.
     */
    private void saveUserInfo() {
        try {
            AppConfig.userId = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            AppConfig.sourceTag = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            AppConfig.accessKey = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            AppConfig.appMode = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            AppConfig.entryTag = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            AppConfig.extraTag = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            AppConfig.launchSource = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            // Only the exact string "1" marks the source active; null or any other value leaves it
            // false.
            if (TextUtils.equals(AppConfig.launchSource, "1"))
                AppConfig.getInstance().sourceActive = true;
            if (TextUtils.equals("1", AppConfig.appMode)) {
                // One extra value is assigned to both AppConfig.channelCode and the billing id.
                BillingManager.currentPlanId = AppConfig.channelCode = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                AppConfig.getInstance().setPlanDetail(getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{})));
                BillingManager2.currentSku = "";
            } else {
                BillingManager2.currentSku = AppConfig.channelCode = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
                BillingManager.currentPlanId = "";
            }
            String customerId = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(customerId)) {
                AppConfig.getInstance().setCustomerId(customerId);
            }
            String accessToken = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(accessToken)) {
                AppConfig.getInstance().setAccessToken(accessToken);
            }
            currentAppId = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(currentAppId)) {
                AppConfig.getInstance().setCurrentAppId(currentAppId);
            }
            String currentResId = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(currentResId)) {
                AppConfig.getInstance().setCurrentResId(currentResId);
            }
            String currentApkPath = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(currentApkPath)) {
                AppConfig.getInstance().setApkPath(currentApkPath);
            }
            String currentMission = getIntent().getStringExtra(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(currentMission)) {
                // The mission is Base64-decoded and turned into text with the platform default
                // charset; malformed Base64 throws, the catch below swallows it and the mission
                // stays unset.
                byte[] bytes = Base64.decode(currentMission, Base64.DEFAULT);
                String messages = new String(bytes);
                AppConfig.getInstance().setMission(messages);
            }
        } catch (Exception e) {
        }
        // a bad launch extra above still lets the deep link's parameters be read
        try {
            // Runs after the extras, so a matching deep link overwrites the same fields; for
            // example userId becomes that URI's query value, or null when the URI lacks the
            // parameter.
            getFlutterData();
        } catch (Exception e) {
        }
    }


    /**
     * AdvertisingIdClient.getAdvertisingIdInfo blocks and must not run on the main thread, so it
     * is called from a scheduled task. loadData is called on each branch, including when Play
     * services are unavailable or the lookup throws, so startup continues without an ID.
     */
    private void getIdfaInfo() {
        ThreadUtils.scheduleImmediately(new Runnable() {
            @Override
            public void run() {
                try {
                    //判断play services 是否可用
                    boolean playServicesAvailable = GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(SplashActivity.this) == ConnectionResult.SUCCESS;
                    if (playServicesAvailable) {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(ResourceUtils.getAppContext());
                        if (adInfo != null) {
                            String replacedIdfa = adInfo.getId();
                            Prefs.putString(App.getAppContext(), EncodedStrings.encodedString16, replacedIdfa);
                        }
                        loadData();
                    } else {
                        loadData();
                    }
                } catch (Exception e) {
                    loadData();
                    e.printStackTrace();
                }
            }
        });
        // Called right away on the calling thread, without waiting for the background task.
        checkUrl();
    }

    //加载基本数据
    private void loadData() {
        // The two requests are sent one after the other without waiting for each other, so link
        // data may still be arriving when the upgrade check reaches gotoMain.
        getUserCastTimes();
        getLanguageStringData();
    }

    /**
     * Reports the URL probe's outcome through setPointData as status 1 on success or 2 on failure.
     */
    private void checkUrl() {
        ApiClient.fetchUrlContent(ConfigManager.xorDecode(new byte[]{}, new byte[]{}), new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                setPointData(1);
            }

            @Override
            public void onFailure(int code, String message) {
                setPointData(2);
            }
        });
    }

    /**
     * 根据启动APP数据收集点位数据
     */
    private void setPointData(int status) {
        // Increments a launch counter, reports the status, value and time stored by the previous
        // call, then saves this call's values for the next report. Each report therefore carries
        // the prior launch's data, and the first one sends zeros.
        try {
            int count = Prefs.getInt(App.getInstance(), EncodedStrings.encodedString02, 0);
            count += 1;
            Prefs.putInt(App.getInstance(), EncodedStrings.encodedString02, count);
            int pointStatus = 0;
            int storageLevel = ScreenUtils2.getLevel(this);
            // Levels 1 to 5 map to themselves and 0 maps to 6; any other level leaves pointStatus
            // at 0.
            switch (storageLevel) {
                case 1:
                    pointStatus = 1;
                    break;
                case 2:
                    pointStatus = 2;
                    break;
                case 3:
                    pointStatus = 3;
                    break;
                case 4:
                    pointStatus = 4;
                    break;
                case 5:
                    pointStatus = 5;
                    break;
                case 0:
                    pointStatus = 6;
                    break;
            }

            //获得缓存对象
            long lastTime = Prefs.getLong(App.getInstance(), EncodedStrings.encodedString03, 0);
            int lastValue = Prefs.getInt(App.getInstance(), EncodedStrings.encodedString04, 0);
            int lastStatus = Prefs.getInt(App.getInstance(), EncodedStrings.encodedString05, 0);
            // Read from the key under which getUserCastTimes stores the response's cnt field, so
            // it is empty until that request has succeeded once.
            String device=Prefs.getString(App.getAppContext(),EncodedStrings.encodedString54,"");
            // Must run before the puts below, which overwrite the previous values it sends.
            EventReporter.reportDetailedSession(
                    lastStatus,
                    lastValue,
                    lastTime,
                    1,
                    AppConfig.userId,
                    SessionHolder.getInstance().getSessionId(),
                   device,
                    AppConfig.adDeviceNo
            );

            long now = new Date().getTime();
            Prefs.putInt(App.getInstance(), EncodedStrings.encodedString05, pointStatus);
            Prefs.putLong(App.getInstance(), EncodedStrings.encodedString03, now);
            // status is checkUrl's result, 1 or 2, and is sent as lastValue in the next report.
            Prefs.putInt(App.getInstance(), EncodedStrings.encodedString04, status);
        } catch (Exception e) {
        }
    }

    /**
     * Android Q及以上清理外部缓存目录
     *
     * @param appContext
     */
    private void clearCastCache(final Context appContext) {
        if (appContext == null) {
            return;
        }
        ThreadUtils.scheduleImmediately(new Runnable() {
            @Override
            public void run() {
                try {
                    // Only Android Q (API 29) and later clear the external cache; earlier versions
                    // keep it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // getExternalCacheDir can return null when external storage is
                        // unavailable; the resulting exception is caught below and nothing is
                        // deleted.
                        String extraPath = appContext.getExternalCacheDir().getAbsolutePath();
                        if (TextUtils.isEmpty(extraPath)) {
                            return;
                        }
                        deleteDir(extraPath);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Empties a directory recursively but keeps the directory itself: each subdirectory is emptied
     * and then removed, and each file is removed directly. Returns false only when the path
     * doesn't exist; results of delete are not checked.
     */
    private static boolean deleteDir(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        String[] files = file.list();
        for (String filename : files) {
            File f = new File(filePath, filename);
            //如果是目录，递归删除
            if (f.isDirectory()) {
                deleteDir(f.getAbsolutePath());
                f.delete();
            }
            if (f.isFile()) {
                if (file.exists()) {
                    f.delete();
                }
            }
        }
        return true;
    }

    private void getLanguageStringData() {
        // The pack path is download dir / folder / folder+language; for folder F and language en
        // it reads F/Fen under the download directory.
        String filePath = StorageUtils.getDownloadFilePath() + File.separator + DeviceInfo.getFolderName(ResourceUtils.getAppContext()) + File.separator;
        String fileName = DeviceInfo.getFolderName(ResourceUtils.getAppContext()) + DeviceInfo.getLanguage();
        String lan_json = FileUtils.readFile(new File(filePath + fileName));

        // A non-empty cached pack skips the download and goes straight to the upgrade check.
        if (TextUtils.isEmpty(lan_json)) {
            ApiClient.fetchList(new ResultCallback() {
                @Override
                public void onSuccess(int code, String message) {
                    if (!TextUtils.isEmpty(message)) {
                        // Report codes: 1 for a non-empty body, 2 for an empty one, 3 on failure,
                        // each with category 3.
                        EventReporter.reportTripleCodes(1, 3, movie_switch_source);
                    } else {
                        EventReporter.reportTripleCodes(2, 3, movie_switch_source);
                    }
                    dismissProgressDialog();
                    //保存语系文件后检查升级
                    FileUtils.saveFile(message, filePath, fileName, new FileUtils.SaveCallback() {
                        @Override
                        public void onSaved(String filePath) {
                            getUpgradeData();
                        }
                    });
                }

                @Override
                public void onFailure(int code, String message) {
                    EventReporter.reportTripleCodes(3, 3, movie_switch_source);
                    // First failure: count becomes 1 and the download repeats. Second failure:
                    // startup continues to the upgrade check without a pack.
                    if (getLanguageRetryCount > 0) {
                        getUpgradeData();
                        dismissProgressDialog();
                    } else {
                        getLanguageRetryCount++;
                        getLanguageStringData();
                    }
                }
            });
        } else {
            getUpgradeData();
        }
    }


    private void getUpgradeData() {
        ApiClient.fetchConfig(new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                UpgradeResponse upgradeResponse = JsonUtils.fromJson(message, UpgradeResponse.class);
                if (upgradeResponse.getData() != null) {
                    UpgradeResponse.DataBean.UpgradeBean upgradeBean = upgradeResponse.getData().getUpgrade();
                    // No upgrade object or status 0 means no upgrade. Otherwise a scope equal to
                    // the decoded value shows the dialog here, and any other scope is saved to
                    // AppConfig.pendingUpgrade and startup continues.
                    if (upgradeBean == null || upgradeBean.getStatus() == 0) {
                        gotoMain();
                    } else {
                        if (TextUtils.equals(upgradeBean.getScope(), ConfigManager.xorDecode(new byte[]{}, new byte[]{}))) {
                            // Startup stops on this branch: gotoMain is not called, the timer is
                            // cancelled and the bar hidden, leaving control to NoticeDialog.
                            showUpgradeDialog(upgradeBean);
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            progressBar.setVisibility(View.GONE);
                        } else {
                            AppConfig.pendingUpgrade = upgradeBean;
                            gotoMain();
                        }
                    }
                } else {
                    gotoMain();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed config request still opens MainActivity, so it does not block startup.
                gotoMain();
            }
        });
    }

    /**
     * Shows the dialog only for a non-null upgrade with a non-zero status.
     */
    private void showUpgradeDialog(UpgradeResponse.DataBean.UpgradeBean beanData) {
        if (beanData == null || beanData.getStatus() == 0) {
            return;
        }
        NoticeDialog noticeDialog = new NoticeDialog(this, beanData);
        noticeDialog.show();
    }

    private void getUserCastTimes() {
        if (TextUtils.isEmpty(currentAppId)) {
            // An empty app id is sent as "0", which also disables applying the primary and
            // alternate links below.
            currentAppId = "0";
        }
        ApiClient.queryByParam(currentAppId, new ResultCallback() {
            @Override
            public void onSuccess(int code, String message) {
                LinkResponse linkResponse = JsonUtils.fromJson(message, LinkResponse.class);
                if (linkResponse != null && linkResponse.getData() != null) {
                    if (linkResponse.getData().tel1 != null && linkResponse.getData().tel1.size() > 0) {
                        // Only the first entry of tel1 is kept.
                        AppConfig.tel = linkResponse.getData().tel1.get(0);
                    }
                    //存储次数
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString54, linkResponse.getData().cnt);
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString57, linkResponse.getData().k13);
                    //roku键
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString61, TextUtils.isEmpty(linkResponse.getData().roku) ? "" : linkResponse.getData().roku);
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString62, linkResponse.getData().k1);
                    Prefs.putString(App.getAppContext(), EncodedStrings.encodedString63, linkResponse.getData().link);

                    if (!TextUtils.equals(currentAppId, "0")) {
                        if (linkResponse.data.m1 != null) {
                            AppConfig.getInstance().setPrimaryLink(linkResponse.data.m1.link, linkResponse.data.m1.name);
                        }
                        if (linkResponse.data.a1 != null) {
                            AppConfig.getInstance().setAlternateLink(linkResponse.data.a1.link, linkResponse.data.a1.name);
                        }
                    }


                    // The account's app id, device number and uid are always copied to the linked*
                    // fields when the account is present.
                    AppConfig.accountInfo = linkResponse.getData().ma;
                    if (AppConfig.accountInfo != null) {
                        AppConfig.linkedAppId = AppConfig.accountInfo.app_id;
                        AppConfig.linkedDeviceNo = AppConfig.accountInfo.deviceNo;
                        AppConfig.linkedUid = AppConfig.accountInfo.uid;
                    }
                    // The active* fields are filled from the account only when AppConfig has
                    // neither an email URL nor a true link; an account app value of "4" also
                    // forces appMode to "1".
                    if (AppConfig.accountInfo != null && TextUtils.isEmpty(AppConfig.getInstance().getEmailUrl()) && TextUtils.isEmpty(AppConfig.getInstance().getTrueLink())) {
                        if (TextUtils.equals(AppConfig.accountInfo.app, "4")) {
                            AppConfig.appMode = "1";
                        }
                        AppConfig.activeAppId = AppConfig.accountInfo.app_id;
                        AppConfig.activeDeviceNo = AppConfig.accountInfo.deviceNo;
                        AppConfig.activeUid = AppConfig.accountInfo.uid;
                        AppConfig.activeApk = AppConfig.accountInfo.apk;
                    }

                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }



    private void gotoMain() {
        // Cancels the timer and fills the bar before the switch is posted to the main thread,
        // since callers are network callbacks.
        setProgressBarValue();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ConfigManager.getInstance().loadConfig();
                ConfigManager.getInstance().clearOldCache();

                // Passes on the original extras and URI so MainActivity sees the same launch
                // parameters; finish removes the splash screen.
                gotoMainActivity(SplashActivity.this, getIntent().getExtras(), getIntent().getData());
                finish();
            }
        });
    }

    /**
     * Static so other code can start MainActivity with extras and a URI; the intent is built from
     * the application instance but started from the given context.
     */
    public static void gotoMainActivity(final Context context, final Bundle bundle, Uri data) {
        Intent mainIntent = new Intent(App.getInstance(), MainActivity.class);
        if (bundle != null) {
            mainIntent.putExtras(bundle);
        }
        if (data != null) {
            mainIntent.setData(data);
        }
        context.startActivity(mainIntent);
    }

    /**
     * 初始化加载进度条
     */
    private void initCountDownTimer() {
        progressBar.setMax(100);
        // Ticks every 100 ms over 20 s, so the bar reaches 100 when the timer runs out.
        countDownTimer = new CountDownTimer(20000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each 200 ms left removes one point: with 10,000 ms remaining, progress is 100 -
                // 50 = 50.
                final int progress = 100 - (int) (millisUntilFinished / 200L);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onFinish() {
                progressBar.setProgress(100);
            }
        };
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    private void setProgressBarValue() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (progressBar != null) {
            progressBar.setProgress(100);
            // Hides the bar 200 ms later so the full bar is visible briefly before MainActivity
            // opens.
            ThreadUtils.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            }, 200);
        }
    }

    private void clearErrorData() {
        // Clears the stored error only when its code is "405" or "407"; other codes are kept.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getErrorCode())) {
            if (TextUtils.equals("405", AppConfig.getInstance().getErrorCode()) || TextUtils.equals("407", AppConfig.getInstance().getErrorCode())) {
                AppConfig.getInstance().clearErrorData();
            }
        }
    }

    //获取flutter传递过来的参数
    private void getFlutterData() {
        // Only a URI whose scheme equals the flutter_scheme string resource is read; no URI or any
        // other scheme keeps the values from the extras.
        if (getIntent() == null || getIntent().getData() == null) {
            return;
        }
        final Uri data = getIntent().getData();
        if (data == null) {
            return;
        }
        final String scheme = data.getScheme();
        if (!TextUtils.equals(scheme, ResourceUtils.getString(R.string.flutter_scheme))) {
            return;
        }
        if (!TextUtils.isEmpty(data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{})))) {
            CastDeviceHolder.getInstance().reset();
        }
        AppConfig.userId = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        AppConfig.sourceTag = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        AppConfig.extraTag = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        AppConfig.entryTag = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        AppConfig.appMode = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (TextUtils.equals("1", AppConfig.appMode)) {
            AppConfig.getInstance().setPlanDetail(data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{})));
            BillingManager.currentPlanId = AppConfig.channelCode = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));

        } else {
            BillingManager2.currentSku = AppConfig.channelCode = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        }
        // accessKey is overwritten only when the parameter tested on this line is empty; otherwise
        // the extras' value stays.
        if (TextUtils.isEmpty(data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{})))) {
            AppConfig.accessKey = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        }
        String customerId = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(customerId)) {
            AppConfig.getInstance().setCustomerId(customerId);
        }
        String accessToken = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(accessToken)) {
            AppConfig.getInstance().setAccessToken(accessToken);
        }
        // Assigned even when the parameter is missing, so a null here makes getUserCastTimes send
        // "0".
        currentAppId = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(currentAppId)) {
            AppConfig.getInstance().setCurrentAppId(currentAppId);
        }
        String currentResId = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(currentResId)) {
            AppConfig.getInstance().setCurrentResId(currentResId);
        }
        String currentResUrl = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(currentResUrl)) {
            AppConfig.getInstance().setApkPath(currentResUrl);
        }
        String currentMission = data.getQueryParameter(ConfigManager.xorDecode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(currentMission)) {
            // Unlike saveUserInfo's own block, malformed Base64 here throws to saveUserInfo's
            // catch around this method.
            byte[] bytes = Base64.decode(currentMission, Base64.DEFAULT);
            String messages = new String(bytes);
            AppConfig.getInstance().setMission(messages);
        }
    }

}
