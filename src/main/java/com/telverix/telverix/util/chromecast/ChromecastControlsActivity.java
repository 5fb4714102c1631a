/*
 * Shows the title of the media on the current Cast session, with a button that ends the session
 * and closes the screen. The title is read once when the screen's text is set up, not updated
 * later.
 */
package com.telverix.telverix.util.chromecast;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.telverix.telverix.R;
import com.telverix.telverix.base.BaseActivity;

//Chromecast 控制页：显示正在播放的媒体，可结束投屏
public class ChromecastControlsActivity extends BaseActivity {

    TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.c1chromecast_controls;
    }

    @Override
    protected String pageName() {
        // This screen has no page name.
        return null;
    }

    @Override
    protected void setViewText() {
        titleView = findViewById(R.id.castMediaTitle);
        CastSession session = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
        // With no session, or no media or metadata, the title view keeps its layout text.
        MediaInfo media = session == null ? null : session.getRemoteMediaClient().getMediaInfo();
        if (media != null && media.getMetadata() != null) {
            titleView.setText(media.getMetadata().getString(MediaMetadata.KEY_TITLE));
        }
        findViewById(R.id.castStop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true also asks the receiver to stop playback before the screen closes.
                CastContext.getSharedInstance(ChromecastControlsActivity.this).getSessionManager().endCurrentSession(true);
                finish();
            }
        });
    }
}
