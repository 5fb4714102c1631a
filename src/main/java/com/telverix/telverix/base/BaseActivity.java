/*
 * Base for activities: onCreate fixes the setup order for every subclass. It sets the layout from
 * getLayoutId, binds views, fills text through setViewText and then takes the optional EventBus
 * subscription, which onDestroy releases. It also manages a bottom bar, built on first need, that
 * shows the title of the media in the current Chromecast session and opens the Chromecast controls
 * screen when tapped.
 */
package com.telverix.telverix.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.telverix.telverix.R;
import com.telverix.telverix.util.chromecast.ChromecastControlsActivity;

import rx.Subscription;

/**
 * 页面基类：设置布局、绑定控件、设置文字并订阅事件
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Subscription subscription;
    private TextView quickControlsView;

    protected abstract int getLayoutId();

    protected abstract String pageName();

    protected abstract void setViewText();

    //需要监听事件总线的页面重写
    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // views stay bound after the screen goes: answers that arrive later may still set them
        ButterKnife.bind(this);
        // Runs after binding, so subclasses can set text on their bound fields here; the
        // subscription comes last so event handlers also find the views bound.
        setViewText();
        subscription = subscribeEvents();
    }

    //正在 Chromecast 上播放时，底部显示快捷控制条，点击进入控制页
    public void showQuickControlsView() {
        // With no session, no media or no metadata there is no title to show, so the bar is hidden
        // instead of keeping an old title.
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        MediaInfo media = session == null ? null : session.getRemoteMediaClient().getMediaInfo();
        if (media == null || media.getMetadata() == null) {
            hideQuickControlsView();
            return;
        }
        // The bar is created and added to the content FrameLayout only once, at the bottom across
        // the full width; later calls only change its text and visibility. The padding values are
        // in pixels.
        if (quickControlsView == null) {
            quickControlsView = new TextView(this);
            quickControlsView.setBackgroundColor(getResources().getColor(R.color.abE));
            quickControlsView.setTextColor(getResources().getColor(R.color.aAb));
            quickControlsView.setPadding(32, 32, 32, 32);
            quickControlsView.setOnClickListener(v -> startActivity(new Intent(this, ChromecastControlsActivity.class)));
            ((FrameLayout) findViewById(android.R.id.content)).addView(quickControlsView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        quickControlsView.setText(media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        quickControlsView.setVisibility(View.VISIBLE);
    }

    public void hideQuickControlsView() {
        if (quickControlsView != null) {
            // GONE also frees the space at the bottom; before the bar has been created this does
            // nothing.
            quickControlsView.setVisibility(View.GONE);
        }
    }

    protected void initToolBar(String title) {
        // Only sets the activity title; no toolbar view is touched here.
        setTitle(title);
    }

    //页面不显示加载框（加载框在 BaseCastFragment），这里无需关闭
    public void dismissProgressDialog() {
    }

    @Override
    protected void onDestroy() {
        // subscribeEvents returns null by default, so activities that listen to nothing skip the
        // unsubscribe.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
