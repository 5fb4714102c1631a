package com.telverix.telverix.session;

import android.text.TextUtils;

import com.telverix.telverix.data.bean.DeviceInfo;
import com.telverix.telverix.data.bean.UpgradeResponse;

/**
 * 会话配置：启动参数、关联账号与付费状态
 */
public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    //启动参数
    public static String userId;
    public static String sourceTag;
    public static String accessKey;
    public static String appMode;
    public static String entryTag;
    public static String extraTag;
    public static String launchSource;
    public static String channelCode;
    public static String billingMode;
    public static String planFlag;
    public static String reportingFlag;
    public static String adDeviceNo;
    public static String tel;
    public static boolean initialized;

    //关联账号
    public static DeviceInfo accountInfo;
    public static String linkedAppId;
    public static String linkedDeviceNo;
    public static String linkedUid;
    public static String activeAppId;
    public static String activeDeviceNo;
    public static String activeUid;
    public static String activeApk;

    //非强制升级
    public static UpgradeResponse.DataBean.GdNstllBean pendingUpgrade;

    public boolean sourceActive;
    public boolean stateActive;
    public boolean upgrading;

    private String customerId;
    private String accessToken;
    private String currentAppId;
    private String currentResId;
    private String apkPath;
    private String mission;
    private String planDetail;
    private String primaryLink;
    private String primaryName;
    private String alternateLink;
    private String alternateName;
    private String errorCode;
    private boolean paid;
    private boolean hasLegacy;
    private boolean trialUsed;

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig getConfig() {
        return instance;
    }

    public void reset() {
        customerId = accessToken = currentAppId = currentResId = apkPath = mission = planDetail = null;
        primaryLink = primaryName = alternateLink = alternateName = null;
    }

    public void clearErrorData() {
        errorCode = null;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCurrentAppId(String currentAppId) {
        this.currentAppId = currentAppId;
    }

    public void setCurrentResId(String currentResId) {
        this.currentResId = currentResId;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public void setMission(String mission) {
        this.mission = mission;
    }

    public void setPlanDetail(String planDetail) {
        this.planDetail = planDetail;
    }

    public void setPrimaryLink(String link, String name) {
        primaryLink = link;
        primaryName = name;
    }

    public void setAlternateLink(String link, String name) {
        alternateLink = link;
        alternateName = name;
    }

    public String getSubscriptionType() {
        return planDetail;
    }

    public String getTrueLink() {
        return primaryLink;
    }

    public String getEmailUrl() {
        return alternateLink;
    }

    public String getUserId() {
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(customerId) ? "" : customerId;
    }

    public String getAccountId() {
        return getUserName();
    }

    public String getUserToken() {
        return TextUtils.isEmpty(accessToken) ? "" : accessToken;
    }

    public String getOrderToken() {
        return getUserToken();
    }

    public String getSessionToken() {
        return getUserToken();
    }

    public String getOrderSecret() {
        return TextUtils.isEmpty(accessKey) ? "" : accessKey;
    }

    public String getSessionSecret() {
        return getOrderSecret();
    }

    //付费状态：谷歌支付 v1 与 v2 写入同一状态
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void setSubscribed(boolean subscribed) {
        setPaid(subscribed);
    }

    public void setHasLegacy(boolean hasLegacy) {
        this.hasLegacy = hasLegacy;
    }

    public boolean isVip() {
        return paid || hasLegacy;
    }

    public boolean isTrialUsed() {
        return trialUsed;
    }
}
