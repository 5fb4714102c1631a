/*
 * Checks the app's start under Robolectric with native graphics. SplashActivity must start
 * MainActivity and finish, and MainActivity must show texts served through ConfigManager. An
 * upgrade answer with status 1 must stop the start at NoticeDialog. The first test also prints the
 * visible texts and writes MainActivity's window to target/start.png.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.activity.SplashActivity;
import com.telverix.telverix.ui.dialog.NoticeDialog;
import com.telverix.telverix.util.ConfigManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The start: SplashActivity against the API stand-in, on to the screen the app reaches. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {
    @Test
    public void startReachesMainActivityWithTheServedTexts() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The Intent is only peeked while waiting, so it stays queued for getNextStartedActivity
        // on the next line.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built with the Intent the splash sent, as the system would start it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Text 1525", ConfigManager.getInstance().getStringById(1525));
        List<String> texts = texts(main.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(texts.toString(), texts.containsAll(List.of("Text 1525", "Text 1464", "Text 1998")));

        System.out.println("MainActivity shows: " + texts);
        View root = main.getWindow().getDecorView();
        // Native graphics mode lets draw paint real pixels. The bitmap takes the decor view's
        // laid-out size, and createBitmap throws if either side is zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath());
    }

    @Test
    public void aForcedUpgradeStopsOnNoticeDialog() throws Exception {
        // Set before SplashActivity is built, so its first upgrade request already gets the status
        // 1 answer.
        api.answer("upgrade", "{\"status\":1,\"scope\":\"\",\"text\":\"Version 2 is out\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoticeDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Version 2 is out", ((TextView) dialog.findViewById(R.id.dcYB)).getText().toString());
        // Idled once more so that any start the splash posts after the dialog would be queued;
        // none is.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE is skipped together
     * with all its children, and each non-empty TextView text, buttons and fields included, goes
     * into the given list, which is returned.
     */
    static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
