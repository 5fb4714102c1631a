/*
 * Manages three AppLovin MAX ad views, a main banner, a second banner and an MREC, through one
 * shared instance, so each view lives on between screens and is moved into whichever container the
 * caller passes. The load methods create a view and request an ad: the banners are built only when
 * absent, the MREC afresh on every call. The show methods attach that view to a container, calling
 * the matching load first when no view exists, and start auto refresh. The destroy methods detach
 * and release a view and clear its field, so the next load builds a new one. When AppConfig
 * reports the ad-free state, load and show do nothing except empty the container.
 */
package com.telverix.telverix.ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.telverix.telverix.R;
import com.telverix.telverix.ads.AdIds;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.ResourceUtils;
import com.telverix.telverix.util.ScreenUtils2;

import java.lang.ref.WeakReference;

/**
 * Banner ad management class
 */
public class BannerAdManager {

    private String tag = BannerAdManager.class.getSimpleName();
    /**
     * Single shared instance, created lazily by getInstance; the three view fields below live on
     * it and so persist across activities.
     */
    private static BannerAdManager instance;
    /**
     * Main banner view; null until loadBanner runs and again after destroyBanner. Its listener is
     * bannerListener until showBanner replaces it.
     */
    private MaxAdView bannerAdView;
    private MaxAdView secondBannerAdView;
    /**
     * MREC view; replaced on every loadMrec call and null after destroyMrec.
     */
    private MaxAdView mrecAdView;
    private int loadAttempts = 0;

    private BannerAdManager() {}

    /**
     * The first call creates the instance. The second null check inside the lock makes a thread
     * that waited on the lock return the instance the earlier thread just made, instead of
     * building another.
     */
    public static BannerAdManager getInstance() {
        if (instance == null) {
            synchronized (BannerAdManager.class) {
                if (instance == null) {
                    instance = new BannerAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Destroy Banner Ad
     */
    public void destroyBanner() {
        // Detaching before destroy keeps a destroyed view out of its former container. Clearing
        // the field makes the next loadBanner or showBanner build a new view. With no view this
        // does nothing.
        if (bannerAdView != null) {
            if (bannerAdView.getParent() != null) {
                ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
            }
            bannerAdView.destroy();
            bannerAdView = null;
        }
    }

    /**
     * Destroy Second Banner Ad
     */
    public void destroySecondBanner() {
        // Same steps as destroyBanner, applied to the second banner view.
        if (secondBannerAdView != null) {
            if (secondBannerAdView.getParent() != null) {
                ((ViewGroup) secondBannerAdView.getParent()).removeView(secondBannerAdView);
            }
            secondBannerAdView.destroy();
            secondBannerAdView = null;
        }
    }

    /**
     * Destroy MREC Ad
     */
    public void destroyMrec() {
        // Same steps as destroyBanner; loadMrec calls this first so the previous MREC is released
        // before it is replaced.
        if (mrecAdView != null) {
            if (mrecAdView.getParent() != null) {
                ((ViewGroup) mrecAdView.getParent()).removeView(mrecAdView);
            }
            mrecAdView.destroy();
            mrecAdView = null;
        }
    }

    /**
     * Create Banner ad
     */
    public void loadBanner(Activity activity) {
        // no ad
        if (AppConfig.getInstance().isAdFree()){
            return;
        }
        // The weak reference is read back at once while the activity parameter still holds the
        // activity, so actRef.get() here returns the activity passed in.
        final WeakReference<Activity> actRef = new WeakReference<>(activity);

        // Initialize ad view
        if (bannerAdView == null) {
            // The view is built only once and kept across calls. Later calls reuse it and only
            // request a new ad, keeping the listener, size and background set here.
            bannerAdView = new MaxAdView(AdIds.bannerAdUnitId,  actRef.get());
            bannerAdView.setListener(bannerListener);

            // Set banner width and height
            int width = FrameLayout.LayoutParams.MATCH_PARENT;
            // Full width of the parent, with a fixed height in pixels taken from the banner_height
            // dimension resource.
            int height = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.banner_height);
            bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
            bannerAdView.setBackgroundColor(ResourceUtils.getColor(R.color.abs));
        }
        // Runs on every call, so each loadBanner call asks the SDK for another ad in the same
        // view.
        bannerAdView.loadAd();
    }

    /**
     * Create second Banner ad
     */
    public void loadSecondBanner(Activity activity) {
        // no ad
        if (AppConfig.getInstance().isAdFree()){
            return;
        }
        final WeakReference<Activity> actRef = new WeakReference<>(activity);

        // Initialize ad view
        if (secondBannerAdView == null) {
            // Built like the main banner, but with secondBannerListener and no background color.
            secondBannerAdView = new MaxAdView(AdIds.secondBannerAdUnitId,  actRef.get());
            secondBannerAdView.setListener(secondBannerListener);

            // Set banner width and height
            int width = FrameLayout.LayoutParams.MATCH_PARENT;
            int height = ResourceUtils.getResources().getDimensionPixelSize(R.dimen.banner_height);
            secondBannerAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
        secondBannerAdView.loadAd();
    }

    /**
     * Load MREC ad
     */
    public void loadMrec(Activity activity) {
        // no ad
        if (AppConfig.getInstance().isAdFree()){
            return;
        }
        final WeakReference<Activity> actRef = new WeakReference<>(activity);

        // an earlier MREC view goes before the new one takes its place
        destroyMrec();
        // MaxAdFormat.MREC is passed here, unlike the banner views, which are built from the unit
        // id and context only.
        mrecAdView = new MaxAdView(AdIds.mrecAdUnitId, MaxAdFormat.MREC,  actRef.get());
        mrecAdView.setListener(mrecListener);

        // Set MREC width and height
        int width = ScreenUtils2.getScreenWidth(actRef.get()) - AppLovinSdkUtils.dpToPx(actRef.get(), 70);
        int height = AppLovinSdkUtils.dpToPx(actRef.get(), 250);
        mrecAdView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        mrecAdView.setBackgroundColor(ResourceUtils.getColor(R.color.aat));

        // The new view requests its ad at once; mrecListener posts an event when it loads.
        mrecAdView.loadAd();
    }

    /**
     * Displays a banner ad on a specified ViewGroup
     */
    public void showBanner(final ViewGroup container, Activity activity) {
        final WeakReference<Activity> actRef = new WeakReference<>(activity);
        // no ad
        if (AppConfig.getInstance().isAdFree()){
            // Even in the ad-free state a non-null container is emptied, so an ad attached earlier
            // disappears.
            if (container != null){
                container.removeAllViews();
            }
            return;
        }

        // Check if container is missing
        if (container == null) {
            return;
        }

        // If no ad view exists, call loadBanner for loading
        if (bannerAdView == null) {
            // The ad-free case has already returned, so loadBanner creates the view and the
            // recursive call takes the else branch and attaches it. Afterwards this outer call
            // also reaches refreshBanner, which starts auto refresh again on the now attached
            // view.
            loadBanner(actRef.get());
            showBanner(container, actRef.get());
        } else {
            // If ad view has a parent, remove it
            if (bannerAdView.getParent() != null) {
                ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
            }
            // Remove all container views
            container.removeAllViews();
            // Add ad view to container
            container.addView(bannerAdView);
            // Replaces bannerListener on this view for as long as the view lives. From then on a
            // loaded ad makes the container visible and every other event is ignored.
            bannerAdView.setListener(new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd maxAd) {
                    // The only place the main banner's container is made visible. Until an ad
                    // loads into the view, the container keeps whatever visibility it had.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

                }

                @Override
                public void onAdClicked(MaxAd maxAd) {

                }

                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {

                }

                @Override
                public void onAdDisplayed(MaxAd maxAd) {

                }

                @Override
                public void onAdHidden(MaxAd maxAd) {

                }

                @Override
                public void onAdExpanded(MaxAd maxAd) {

                }

                @Override
                public void onAdCollapsed(MaxAd maxAd) {

                }
            });
        }
        // Refresh banner ad
        refreshBanner();
    }

    /**
     * Displays a second banner ad on a specified ViewGroup
     */
    public void showSecondBanner(final ViewGroup container, Activity activity) {
        final WeakReference<Activity> actRef = new WeakReference<>(activity);
        // no ad
        if (AppConfig.getInstance().isAdFree()){
            if (container != null){
                container.removeAllViews();
            }
            return;
        }

        // Check if container is missing
        if (container == null) {
            return;
        }

        // If no ad view exists, call loadSecondBanner for loading
        if (secondBannerAdView == null) {
            // Same recursion as showBanner: the load creates the view, so the inner call attaches
            // it.
            loadSecondBanner(actRef.get());
            showSecondBanner(container, actRef.get());
        } else {
            // If ad view has a parent, remove it
            if (secondBannerAdView.getParent() != null) {
                ((ViewGroup) secondBannerAdView.getParent()).removeView(secondBannerAdView);
            }
            // Remove all container views
            container.removeAllViews();
            // Add ad view to container
            container.addView(secondBannerAdView);
            // Unlike the main banner, the container is made visible at once, before any ad has
            // loaded.
            container.setVisibility(View.VISIBLE);
        }
        // Refresh second banner ad
        refreshSecondBanner();
    }

    /**
     * Displays a MREC ad on a specified ViewGroup
     */
    public void showMrec(final ViewGroup container, Activity activity) {
        // no ad
        if (AppConfig.getInstance().isAdFree()){
            if (container != null){
                container.removeAllViews();
            }
            return;
        }

        // Check if container is missing
        if (container == null) {
            return;
        }

        // With no MREC it is loaded and the recursive call attaches it. An existing view,
        // including one loaded earlier through loadMrec, is reused as it is.
        if (mrecAdView == null) {
            loadMrec(activity);
            showMrec(container, activity);
        } else {
            // If ad view has a parent, remove it
            if (mrecAdView.getParent() != null) {
                ((ViewGroup) mrecAdView.getParent()).removeView(mrecAdView);
            }
            container.removeAllViews();
            container.addView(mrecAdView);
            // Auto refresh is started here directly rather than through a refresh helper, and only
            // in the branch that attaches the view.
            container.setVisibility(View.VISIBLE);
            // Start MREC auto refresh
            mrecAdView.startAutoRefresh();
        }
    }


    /**
     * Refresh banner ad
     */
    public void refreshBanner() {
        // Starts auto refresh only while the view sits in a container; with no view, or a detached
        // one, it does nothing.
        if (bannerAdView != null) {
            if (bannerAdView.getParent() != null) {
                bannerAdView.startAutoRefresh();
            }
        }
    }

    /**
     * Refresh second banner ad
     */
    public void refreshSecondBanner() {
        // Same rule as refreshBanner, for the second banner.
        if (secondBannerAdView != null) {
            if (secondBannerAdView.getParent() != null) {
                secondBannerAdView.startAutoRefresh();
            }
        }
    }

    /**
     * Stop banner refresh
     */
    public void stopBannerRefresh() {
        // Does nothing when the view is absent or detached, so a detached view keeps whatever
        // refresh state it had.
        if (bannerAdView != null) {
            if (bannerAdView.getParent() != null) {
                bannerAdView.stopAutoRefresh();
            }
        }
    }

    /**
     * Stop second banner refresh
     */
    public void stopSecondBannerRefresh() {
        // Same rule as stopBannerRefresh, for the second banner.
        if (secondBannerAdView != null) {
            if (secondBannerAdView.getParent() != null) {
                secondBannerAdView.stopAutoRefresh();
            }
        }
    }

    /**
     * listener for loading ads from the first banner
     */
    private MaxAdViewAdListener bannerListener = new MaxAdViewAdListener() {
        // Every callback is empty, so loads and failures of the main banner are ignored until
        // showBanner swaps in its own listener.
        @Override
        public void onAdLoaded(MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }

        @Override
        public void onAdClicked(MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {

        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {

        }

        @Override
        public void onAdHidden(MaxAd maxAd) {

        }

        @Override
        public void onAdExpanded(MaxAd maxAd) {

        }

        @Override
        public void onAdCollapsed(MaxAd maxAd) {

        }
    };

    /**
     *  listener for loading ads from the second banner
     */
    private MaxAdViewAdListener secondBannerListener = new MaxAdViewAdListener() {
        // All callbacks are empty, and this listener stays on the second banner because
        // showSecondBanner does not replace it.
        @Override
        public void onAdLoaded(MaxAd maxAd) {

        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }

        @Override
        public void onAdClicked(MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {

        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {

        }

        @Override
        public void onAdHidden(MaxAd maxAd) {

        }

        @Override
        public void onAdExpanded(MaxAd maxAd) {

        }

        @Override
        public void onAdCollapsed(MaxAd maxAd) {

        }
    };

    /**
     * listener for MREC ad loading
     */
    private MaxAdViewAdListener mrecListener = new MaxAdViewAdListener() {
        @Override
        public void onAdLoaded(MaxAd maxAd) {
            // Announces on the app's EventBus, with EncodedStrings.MREC_AD_LOADED, that an MREC ad
            // has loaded; every other MREC callback is empty.
            EventBus.getInstance().post(EncodedStrings.MREC_AD_LOADED);
        }

        @Override
        public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

        }

        @Override
        public void onAdClicked(MaxAd maxAd) {

        }

        @Override
        public void onAdLoadFailed(String s, MaxError maxError) {

        }

        @Override
        public void onAdDisplayed(MaxAd maxAd) {
        }

        @Override
        public void onAdHidden(MaxAd maxAd) {

        }

        @Override
        public void onAdExpanded(MaxAd maxAd) {

        }

        @Override
        public void onAdCollapsed(MaxAd maxAd) {

        }
    };
}
