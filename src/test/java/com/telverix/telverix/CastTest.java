/*
 * Exercises casting from MainActivity against the TV and Chromecast servers from AppTest. Each
 * test checks CastDeviceHolder's device list, SessionHolder's connection flags and what a server
 * received or now plays. castTypedLink types LINK, opens the DeviceListDialog and picks a TV by
 * name; playPauseAndSeek clicks a media bar's play/pause, waits for the TV state, then seeks and
 * waits for the matching request. After a cast, the tests follow the CastPlayerActivity that was
 * started, a local file served through WebServerService, a refused cast that shows LinkDialog, a
 * Chromecast session, and the network text on the home tab.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import com.telverix.telverix.service.WebServerService;
import com.telverix.telverix.ui.activity.CastPlayerActivity;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.adapter.DeviceListAdapter;
import com.telverix.telverix.ui.dialog.DeviceListDialog;
import com.telverix.telverix.ui.dialog.DisconnectDialog;
import com.telverix.telverix.ui.dialog.LinkDialog;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.SessionHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.nio.file.Files;

/** Home tab: find the TV, connect, cast a typed link, control it from the player, disconnect. */
public class CastTest extends AppTest {
    @Test
    public void castALinkFromTheStartThenControlAndDisconnect() throws Exception {
        MainActivity main = startApp();
        // Both TVs must be listed before casting, so the picker offers the one named below.
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);

        castTypedLink(main, "Living Room TV");
        // peek leaves the intent in the queue, so getNextStartedActivity can still read it a few
        // lines later.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertTrue(SessionHolder.getInstance().nativeCastConnected);
        assertEquals("Playing", tv.state());
        assertEquals(LINK, tv.mediaUrl());
        Intent playerIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CastPlayerActivity.class.getName(), playerIntent.getComponent().getClassName());

        // The player is built from the exact intent MainActivity started, so it receives the same
        // extras a real launch would.
        ActivityController<CastPlayerActivity> playerScreen = Robolectric.buildActivity(CastPlayerActivity.class, playerIntent).setup();
        CastPlayerActivity player = playerScreen.get();
        // A positive seek bar maximum shows that the media duration has arrived before the "10:00"
        // length text is read.
        await(() -> ((SeekBar) player.findViewById(R.id.daHD)).getMax() > 0);
        assertEquals("10:00", ((TextView) player.findViewById(R.id.dBqi)).getText().toString());
        // the remote tab's media bar follows the same cast
        await(() -> "10:00".equals(((TextView) main.findViewById(R.id.dBqi)).getText().toString()));
        // The TV starts out Playing, so one play/pause click must bring it to Paused; the seek
        // goes to position 120000.
        playPauseAndSeek(player.getWindow().getDecorView(), "Paused", 120000);
        playerScreen.pause().stop().destroy();
        // the remote tab's bar plays and seeks it too
        playPauseAndSeek(remotePage(main), "Playing", 240000);
        // once the player and the remote tab are gone, nothing asks the TV for its state any more
        main.getSupportFragmentManager().beginTransaction().remove(remoteTab(main)).commitNow();
        settle();
        // The pause lets any state request that is still in flight reach the TV before the first
        // count is taken.
        Thread.sleep(300);
        long asked = stateRequests();
        for (int i = 0; i < 3; i++) {
            settle();
        }
        Thread.sleep(300);
        // An extra GET /state between the two counts would mean something is still asking the TV
        // for its state after both views are gone.
        assertEquals(asked, stateRequests());

        settle();
        // With a TV connected, the dDzW click opens DisconnectDialog instead of the picker, and
        // the dialog shows the connected TV's name.
        main.findViewById(R.id.dDzW).performClick();
        Dialog disconnect = ShadowDialog.getLatestDialog();
        assertTrue(disconnect instanceof DisconnectDialog);
        assertEquals("Living Room TV", ((TextView) disconnect.findViewById(R.id.ddpi)).getText().toString());
        settle();
        disconnect.findViewById(R.id.dbeB).performClick();
        settle();
        assertFalse(SessionHolder.getInstance().nativeCastConnected);
        // Disconnecting clears both the native-cast flag and the device held by CastDeviceHolder.
        assertEquals(null, CastDeviceHolder.getInstance().device);
    }

    @Test
    public void aPickedPhoneFileIsServedFromThisMachineToTheTv() throws Exception {
        // the host's network: the phone's Wi-Fi address is this machine
        WifiInfo network = ShadowWifiInfo.newInstance();
        shadowOf(network).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class)).setConnectionInfo(network);
        File video = File.createTempFile("holiday", ".mp4");
        // Six known bytes let the test compare the served content exactly.
        byte[] bytes = {0, 1, 2, 3, 4, 5};
        Files.write(video.toPath(), bytes);
        MainActivity main = startApp();
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        castTypedLink(main, "Living Room TV");
        // The first picker is kept so that the later wait can tell a new DeviceListDialog apart
        // from this one.
        Dialog firstPicker = ShadowDialog.getLatestDialog();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(CastPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ((EditText) main.findViewById(R.id.dbVc)).setText("");

        settle();
        main.findViewById(R.id.daPu).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // the picker is another program: the host answers it with the file
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Robolectric does not run started services by itself, so the service is built from the
        // intent MainActivity started and given one start command.
        ServiceController<WebServerService> server = Robolectric.buildService(WebServerService.class,
                shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        try {
            await(() -> ShadowDialog.getLatestDialog() != firstPicker && ShadowDialog.getLatestDialog() instanceof DeviceListDialog);
            pickTv(ShadowDialog.getLatestDialog(), "Living Room TV");
            String url = "http://127.0.0.1:18472" + video.getAbsolutePath();
            await(() -> url.equals(tv.mediaUrl()));
            try (InputStream served = new URL(url).openStream()) {
                // Reading the URL must return the same six bytes written to the file.
                assertArrayEquals(bytes, served.readAllBytes());
            }
        } finally {
            // The server is destroyed in finally, so its port is released even when an assertion
            // above fails.
            server.destroy();
        }
    }

    @Test
    public void theCastButtonStartsAChromecastSessionThatTheHomeTabShows() throws Exception {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.daQy).performClick();
        await(() -> SessionHolder.getInstance().chromeCastConnected);
        assertTrue(chromecast.received().contains("GET /state"));
        // After the daQy click connects the Chromecast, dDJy is shown and dBYW is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.dDJy).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.dBYW).getVisibility());
        // a video handed over while only the Chromecast is connected plays there
        buyAPlan();
        startApp(new Intent().putExtra("", LINK));
        await(() -> LINK.equals(chromecast.mediaUrl()));
    }

    @Test
    public void aHandedOverVideoPlaysOnThePickedTv() throws Exception {
        startApp();
        buyAPlan();
        // hidden extra keys coincide, so the handed-over cast type is the link: none of the three typed ones
        startApp(new Intent().putExtra("", LINK));
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        await(() -> ShadowDialog.getLatestDialog() instanceof DeviceListDialog);
        // a row reused for another TV shows that TV's service id line only if it has one
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dblk);
        DeviceListAdapter adapter = (DeviceListAdapter) list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        for (int i : new int[] {0, 1, 0, 1}) {
            adapter.bindViewHolder(row, i);
            TextView serviceId = row.itemView.findViewById(R.id.dcqk);
            assertEquals(serviceId.getText().length() > 0 ? View.VISIBLE : View.GONE, serviceId.getVisibility());
        }
        pickTv(ShadowDialog.getLatestDialog(), "Living Room TV");
        await(() -> LINK.equals(tv.mediaUrl()));
    }

    @Test
    public void aCastTheRokuRefusesShowsLinkDialog() throws Exception {
        // The server behind Bedroom TV refuses media with 401 for this test and is set back to 200
        // at its end for the tests that follow.
        androidTv.answerMedia(401);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        castTypedLink(main, "Bedroom TV");
        await(() -> ShadowDialog.getLatestDialog() instanceof LinkDialog);
        // A refused cast leaves the native-cast flag unset, even though the LinkDialog appeared.
        assertFalse(SessionHolder.getInstance().nativeCastConnected);
        androidTv.answerMedia(200);
    }

    @Test
    public void theHomeTabShowsTheNetworkState() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("Text 1491", ((TextView) online.findViewById(R.id.ddWZ)).getText().toString());
        // A second MainActivity is built after the active network is cleared, and its dDWZ text
        // must differ from the first activity's text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("Text 1508", ((TextView) offline.findViewById(R.id.ddWZ)).getText().toString());
    }

    private static long stateRequests() {
        // Only requests equal to exactly "GET /state" are counted.
        return tv.received().stream().filter(request -> request.equals("GET /state")).count();
    }

    /** Clicks the media bar's play/pause, which brings the TV to that state, then seeks to that position. */
    private void playPauseAndSeek(View bar, String state, int position) throws InterruptedException {
        bar.findViewById(R.id.daKe).performClick();
        await(() -> tv.state().equals(state));
        SeekBar seekBar = bar.findViewById(R.id.daHD);
        seekBar.setProgress(position);
        // setProgress alone does not run the stop-tracking callback, so the callback is called
        // directly, the way lifting a finger off the bar would run it.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        await(() -> tv.received().contains("POST /control/seek?position=" + position));
    }

    /** Types the link on the home tab, opens the device picker and picks the TV of that name. */
    private void castTypedLink(MainActivity main, String tvName) {
        ((EditText) main.findViewById(R.id.dbVc)).setText(LINK);
        settle();
        main.findViewById(R.id.dDzW).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // With no TV connected yet, the dDzW click opens the device picker.
        assertTrue(picker instanceof DeviceListDialog);
        pickTv(picker, tvName);
    }
}
