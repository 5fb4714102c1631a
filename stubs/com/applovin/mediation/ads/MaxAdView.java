// Stand-in for AppLovin MAX (not served here): an ad view. Loading shows a plain placeholder labelled "Ad"
// and tells the listener that the ad loaded and displayed; auto refresh reloads it every 30 s.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends TextView {
    private static final long REFRESH_MS = 30000;

    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;
    private final Runnable refresh = this::loadAd;
    // not the view's own queue: an ad loads before it is attached to a window
    private final Handler main = new Handler(Looper.getMainLooper());

    public MaxAdView(String adUnitId, Activity activity) {
        this(adUnitId, MaxAdFormat.BANNER, activity);
    }

    public MaxAdView(String adUnitId, MaxAdFormat format, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.removeCallbacks(refresh);
        setText("Ad");
        main.post(() -> {
            if (listener != null) {
                MaxAd ad = new MaxAd(adUnitId);
                listener.onAdLoaded(ad);
                listener.onAdDisplayed(ad);
            }
        });
        if (autoRefresh) {
            main.postDelayed(refresh, REFRESH_MS);
        }
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
        main.removeCallbacks(refresh);
    }

    public void destroy() {
        stopAutoRefresh();
        listener = null;
    }
}
