/*
 * Opens CastActivity2, MainMenuActivity and WebViewActivity and checks where each click leads. A
 * typed link cast to the picked TV starts CastPlayerActivity. With a Chromecast session, the same
 * link plays there and starts ChromecastControlsActivity. The menu items start the profile and
 * info pages, and a started WebViewActivity loads the given address in its WebView.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.telverix.telverix.ui.activity.CastActivity2;
import com.telverix.telverix.ui.activity.CastPlayerActivity;
import com.telverix.telverix.ui.activity.InfoActivity2;
import com.telverix.telverix.ui.activity.MainMenuActivity;
import com.telverix.telverix.ui.activity.UserProfileActivity;
import com.telverix.telverix.ui.activity.WebViewActivity;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.chromecast.ChromecastControlsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** CastActivity2 casts a typed link to the TV or the Chromecast; the menu opens its pages; WebViewActivity loads its page. */
public class LinkScreensTest extends AppTest {

    @Test
    public void aTypedLinkIsCastToTheTv() throws Exception {
        // The screen is reached from the started app through dbFL, not built directly, so it runs
        // alongside the app's device discovery.
        CastActivity2 screen = open(startApp(), R.id.dbFL, CastActivity2.class);
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        settle();
        // The TV is picked first, so the link sent with dCQJ afterwards has a target.
        screen.findViewById(R.id.dCtd).performClick();
        pickTv(ShadowDialog.getLatestDialog(), "Living Room TV");
        ((EditText) screen.findViewById(R.id.daDJ)).setText(LINK);
        settle();
        screen.findViewById(R.id.dCQJ).performClick();
        // A started activity marks that the cast has been sent, so the TV's media URL is read only
        // after that point.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LINK, tv.mediaUrl());
        assertEquals(CastPlayerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTypedLinkPlaysOnTheChromecast() throws Exception {
        CastActivity2 screen = open(startApp(), R.id.dbFL, CastActivity2.class);
        // No TV is picked here, only a Chromecast session through daQy, so the same dCQJ click
        // casts to the Chromecast.
        screen.findViewById(R.id.daQy).performClick();
        await(() -> SessionHolder.getInstance().chromeCastConnected);
        ((EditText) screen.findViewById(R.id.daDJ)).setText(LINK);
        settle();
        screen.findViewById(R.id.dCQJ).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LINK, chromecast.mediaUrl());
        assertEquals("Playing", chromecast.state());
        assertEquals(ChromecastControlsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuOpensProfileAndInfo() throws Exception {
        MainMenuActivity menu = open(startApp(), R.id.dAGA, MainMenuActivity.class);
        settle();
        menu.findViewById(R.id.dCpc).performClick();
        // getNextStartedActivity removes the intent it returns, so the second menu check sees only
        // the intent started by the dAFI click.
        assertEquals(UserProfileActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        settle();
        menu.findViewById(R.id.dAFI).performClick();
        assertEquals(InfoActivity2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theWebPageLoadsItsAddress() {
        MainMenuActivity host = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // startActivity only queues the intent on the host; the page is then built from that
        // intent, so the address reaches it the same way as in a real launch.
        WebViewActivity.startActivity(host, LINK);
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(LINK, shadowOf((WebView) page.findViewById(R.id.dDBH)).getLastLoadedUrl());
    }
}
