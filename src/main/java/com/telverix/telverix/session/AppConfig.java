/*
 * Holds the session's state in one place. Static fields carry the launch parameters, subscription
 * page values and linked accounts, while the single instance holds the customer id, the two linked
 * app links with names, and the payment flags. Most getters are aliases over a few stored values,
 * and several return an empty string in place of null or empty. Payment status is derived rather
 * than stored: isVip is true when paid or hasLegacy is set, and the ad-free flag, user state, VIP
 * name and current plan all follow from it.
 */
package com.telverix.telverix.session;

import android.os.Build;
import android.text.TextUtils;

import com.telverix.telverix.R;

import com.telverix.telverix.data.bean.DeviceInfo;
import com.telverix.telverix.data.bean.UpgradeResponse;
import com.telverix.telverix.util.ResourceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 会话配置：启动参数、关联账号与付费状态
 */
public class AppConfig {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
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
    public static String planFlag;
    public static String reportingFlag;
    public static String adDeviceNo;
    public static String tel;
    public static String userToken;
    public static boolean initialized;

    //订阅页
    public static String currentSkus;
    public static String userAppType;
    public static String selectProduct;
    public static String restoreFlag;
    public static String entrySource;
    public static String productId;
    public static String payConfig;
    public static String priceMode;
    public static String pageLink;
    public static String layoutMode;
    public static boolean autoBuyShown;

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
    public static UpgradeResponse.DataBean.UpgradeBean pendingUpgrade;

    public boolean sourceActive;
    public boolean stateActive;
    public boolean upgrading;
    public boolean mrecShown;
    public boolean restoreRequested;

    private String customerId;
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

    public void reset() {
        // userToken is static, so this clears the token for every caller. paid, hasLegacy,
        // trialUsed, errorCode and the static launch and account fields keep their values.
        userToken = null;
        customerId = currentAppId = currentResId = apkPath = mission = planDetail = null;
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
        // Writes the static userToken, the one value behind every token getter below.
        userToken = accessToken;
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
        // Link and name are set as a pair; isDoubleApp, the active-app checks and the first/second
        // getters read them.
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
        // Null and empty both give "", so callers get text without a null check.
        return TextUtils.isEmpty(userId) ? "" : userId;
    }

    public String getUserName() {
        return TextUtils.isEmpty(customerId) ? "" : customerId;
    }

    public String getAccountId() {
        // getAccountId and getAccount both lead to customerId, or "" when it is empty.
        return getUserName();
    }

    public String getUserToken() {
        return TextUtils.isEmpty(userToken) ? "" : userToken;
    }

    public String getToken() {
        // The token, restore, order and session token getters all return the static userToken, or
        // "".
        return getUserToken();
    }

    public String getRestoreToken() {
        return getUserToken();
    }

    public String getAccount() {
        return getUserName();
    }

    public String getPageId() {
        return currentResId;
    }

    public String getDeviceId() {
        // Returns the static activeDeviceNo as it is, so it can be null, unlike the getters that
        // default to "".
        return activeDeviceNo;
    }

    public String getDeviceName() {
        // Taken from the device model in Build, not from a stored value.
        return Build.MODEL;
    }

    public String getUserState() {
        // VIP status as text: "1" for VIP, "0" otherwise.
        return isVip() ? "1" : "0";
    }

    public String getVipName() {
        // Empty for non-VIP users even when currentSkus is set.
        return isVip() ? currentSkus : "";
    }

    public String getTimeText() {
        // A new formatter is built on each call in the default locale, giving the current time as
        // year-month-day hour:minute on a 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
    }

    public String getRemainingDays() {
        // Always "".
        return "";
    }

    //关联应用：接口的 m1 为第一个应用，a1 为第二个，ma 为当前账号的应用
    public boolean isDoubleApp() {
        // True only when both links are non-empty; a single empty link counts as one app.
        return !TextUtils.isEmpty(primaryLink) && !TextUtils.isEmpty(alternateLink);
    }

    public boolean hasSecondOption() {
        return isDoubleApp();
    }

    public boolean isFirstAppActive() {
        // TextUtils.equals treats two nulls as equal, so with no active package and no primary
        // link this returns true; isSecondAppActive behaves the same with the alternate link.
        return TextUtils.equals(activeApk, primaryLink);
    }

    public boolean isSecondAppActive() {
        return TextUtils.equals(activeApk, alternateLink);
    }

    public boolean hasCurrentPlan() {
        return isVip();
    }

    public String getFirstAppName() {
        return primaryName;
    }

    public String getFirstName() {
        return primaryName;
    }

    public String getFirstPackage() {
        return primaryLink;
    }

    public String getFirstAppIcon() {
        // The icon and icon-path getters return the link itself, not a separate icon value.
        return primaryLink;
    }

    public String getFirstIconPath() {
        return primaryLink;
    }

    public String getFirstShareText() {
        return primaryName;
    }

    public String getSecondAppName() {
        return alternateName;
    }

    public String getSecondName() {
        return alternateName;
    }

    public String getSecondPackage() {
        return alternateLink;
    }

    public String getSecondAppIcon() {
        return alternateLink;
    }

    public String getSecondIconPath() {
        return alternateLink;
    }

    public String getSecondShareText() {
        return alternateName;
    }

    public String getAppName() {
        // Falls back to the app_name resource when no primary name is set, for example after
        // reset.
        return TextUtils.isEmpty(primaryName) ? ResourceUtils.getString(R.string.app_name) : primaryName;
    }

    public String getDefaultName() {
        return getAppName();
    }

    public String getAppType() {
        // "" when accountInfo has not been set.
        return accountInfo == null ? "" : accountInfo.app;
    }

    public String getTargetPackage() {
        return activeApk;
    }

    public String getDefaultPackage() {
        return getTargetPackage();
    }

    public String getDefaultIconPath() {
        return apkPath;
    }

    public String getDefaultShareText() {
        return getAppName();
    }

    public String getShareText() {
        return mission;
    }

    public String getShareUrl() {
        // The share URL and getDefaultIconPath both read apkPath; the share, transfer and
        // share-data texts all read mission.
        return apkPath;
    }

    public String getShareData() {
        return mission;
    }

    public String getTransferData() {
        return mission;
    }

    public String getLinkDomain() {
        // This and getStoreUrl both return ProductIds.API_BASE_URL.
        return ProductIds.API_BASE_URL;
    }

    public String getStoreUrl() {
        return getLinkDomain();
    }

    public String getGuideUrl() {
        return primaryLink;
    }

    public String getOrderToken() {
        return getUserToken();
    }

    public String getSessionToken() {
        return getUserToken();
    }

    public String getOrderSecret() {
        // The order and session secrets are the static accessKey, or "".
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
        // True if either flag is set, so clearing paid alone leaves a user with hasLegacy still
        // VIP. setPaid and setSubscribed both write paid, and reset clears neither flag.
        return paid || hasLegacy;
    }

    public boolean isAdFree() {
        return isVip();
    }

    public boolean isTrialUsed() {
        return trialUsed;
    }
}
