/*
 * Drives the remote tab of MainActivity against the Android TV server from AppTest; most checks
 * read that server's received() list of requests. openRemoteTab starts the app, waits for both TVs
 * and opens the tab. pick refreshes the list and clicks a row by name, and awaitPairingDialog
 * returns the PIN dialog, which tests either confirm with a PIN or cancel. The tests then cover
 * key presses, held d-pad repeats, reconnecting, typed text, the cast button's three outcomes, the
 * icon-style preference, the help popup, forgetting the device, the channel search and the tab's
 * ad slots.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.dialog.AppInfoDialog;
import com.telverix.telverix.ui.dialog.DisconnectDialog;
import com.telverix.telverix.ui.dialog.ShareDialog;
import com.telverix.telverix.ui.fragment.KeyboardDialogFragment;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.StorageUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import standin.TvServer;

/** Remote tab: pick or forget a TV, pair an Android TV with its PIN, send keys and typed text, its icon style and help. */
public class RemoteTest extends AppTest {
    /**
     * Compared by exact equality in timesReceived, so the query parameters must match in this
     * order.
     */
    private static final String DPAD_UP = "POST /atv/key?code=KEYCODE_DPAD_UP&direction=SHORT";

    @Test
    public void anAndroidTvPairsWithItsPinAndTakesKeys() throws Exception {
        MainActivity main = openRemoteTab();
        pick(main, "Bedroom TV");
        AlertDialog pairing = awaitPairingDialog();
        ((EditText) pairing.findViewById(R.id.dBqE)).setText(TvServer.PIN);
        pairing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> androidTv.received().contains("POST /atv/secret?pin=" + TvServer.PIN));
        settle();
        main.findViewById(R.id.ddjp).performClick();
        await(() -> androidTv.received().contains("POST /atv/key?code=KEYCODE_BACK&direction=SHORT"));
        // the d-pad repeats its key while held, and stops when let go
        View up = main.findViewById(R.id.dCho);
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // idleFor advances the main looper's clock by 1000 ms and runs whatever repeats are posted
        // in that time; the UP key must then have been sent exactly three times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        up.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        await(() -> timesReceived(DPAD_UP) == 3);
        settle();
        // The half-second sleep lets any late repeat arrive; the count must stay at three after
        // release.
        Thread.sleep(500);
        assertEquals(3, timesReceived(DPAD_UP));
        // The connect count is taken before the dbcE click, so exactly one new connect request is
        // expected.
        long connects = timesReceived("POST /atv/connect");
        settle();
        main.findViewById(R.id.dbcE).performClick();
        await(() -> timesReceived("POST /atv/connect") == connects + 1);

        main.findViewById(R.id.dDtQ).performClick();
        await(() -> androidTv.received().contains("POST //Back"));
        // With keys refused with 404, the same dDtQ click brings up ShareDialog instead; 200 is
        // restored in finally so later tests get working keys.
        androidTv.answerKeys(404);
        try {
            main.findViewById(R.id.dDtQ).performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        } finally {
            androidTv.answerKeys(200);
        }

        settle();
        main.findViewById(R.id.dCsv).performClick();
        settle();
        // The keyboard is found by its tag, the class name of KeyboardDialogFragment, and its
        // EditText is then searched for in the dialog's view tree.
        DialogFragment keyboard = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(KeyboardDialogFragment.class.getName());
        EditText typing = findEditText(keyboard.getDialog().getWindow().getDecorView());
        typing.append("hi");
        // Appending "hi" and then deleting index 1, the "i", must send Lit_h, Lit_i and Backspace.
        typing.getText().delete(1, 2);
        await(() -> androidTv.received().containsAll(List.of("POST //Lit_h", "POST //Lit_i", "POST //Backspace")));
    }

    @Test
    public void theCastButtonPicksAFileThenCastsThePendingMediaToThePickedTvAndThenOffersToDisconnect() throws Exception {
        MainActivity main = openRemoteTab();
        pick(main, "Bedroom TV");
        // Cancelling the pairing still leaves the Bedroom TV picked for the cast button.
        awaitPairingDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        View castButton = remotePage(main).findViewById(R.id.dBYW);
        // with nothing pending, it opens the file picker
        castButton.performClick();
        settle();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        // the media another app handed over, waiting to be cast
        StorageUtils.pendingPath = LINK;
        settle();
        castButton.performClick();
        await(() -> LINK.equals(androidTv.mediaUrl()));
        // while a cast is on (the player screen marks it), the button offers to disconnect
        SessionHolder.getInstance().isCasting = true;
        settle();
        castButton.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof DisconnectDialog);
    }

    @Test
    public void aWrongPinOrCancelLeavesTheTvUnpaired() throws Exception {
        MainActivity main = openRemoteTab();
        pick(main, "Bedroom TV");
        AlertDialog pairing = awaitPairingDialog();
        ((EditText) pairing.findViewById(R.id.dBqE)).setText("0000");
        pairing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> androidTv.received().contains("POST /atv/secret?pin=0000"));
        settle();
        // Even after a wrong PIN, the back key click still reaches the TV as a request.
        main.findViewById(R.id.ddjp).performClick();
        await(() -> androidTv.received().contains("POST /atv/key?code=KEYCODE_BACK&direction=SHORT"));

        pick(main, "Bedroom TV");
        awaitPairingDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Cancelling the pairing dialog posts an abort to the TV.
        await(() -> androidTv.received().contains("POST /atv/abort"));
    }

    @Test
    public void theIconStyleKeepsItsChoiceTheHelpOpensAndForgettingShowsNoDevice() throws Exception {
        MainActivity main = openRemoteTab();
        pick(main, "Bedroom TV");
        awaitPairingDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // The current style is read with the same default of true, so the dcEN click must store
        // its opposite.
        boolean style = Prefs.getBoolean(main, EncodedStrings.KEY_REMOTE_ICON_TOGGLE, true);
        main.findViewById(R.id.dcEN).performClick();
        assertEquals(!style, Prefs.getBoolean(main, EncodedStrings.KEY_REMOTE_ICON_TOGGLE, true));

        settle();
        main.findViewById(R.id.dDxB).performClick();
        // The help opens as a PopupWindow, not a dialog, so it is read from the application's
        // latest popup.
        PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        assertNotNull(help.getContentView().findViewById(R.id.dbZH));

        settle();
        main.findViewById(R.id.dApz).performClick();
        assertEquals(null, CastDeviceHolder.getInstance().device);
        // Clicking dApz clears the held device and shows dbwq.
        assertEquals(View.VISIBLE, main.findViewById(R.id.dbwq).getVisibility());
    }

    @Test
    public void theChannelSearchAsksTheTvForTheAppAndShowsTheGuide() throws Exception {
        MainActivity main = openRemoteTab();
        pick(main, "Bedroom TV");
        awaitPairingDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // posted by the home tab when a Roku of known id refuses a cast; that id's pref key coincides with an int's
        EventBus.getInstance().post(EncodedStrings.SEARCH_ROKU_CHANNEL);
        await(() -> ShadowDialog.getLatestDialog() instanceof AppInfoDialog);
        // Besides the AppInfoDialog, the search sends its text to the TV as a request.
        await(() -> androidTv.received().contains("POST //Telverix&Telverix"));
    }

    @Test
    public void theTabShowsTheSecondBannerAndTheMrecThatItsCloseButtonRemoves() throws Exception {
        MainActivity main = openRemoteTab();
        // The home tab's banner slot also holds a MaxAdView while the remote tab is open.
        assertTrue(((ViewGroup) main.findViewById(R.id.dAru)).getChildAt(0) instanceof MaxAdView);
        ViewGroup mrec = main.findViewById(R.id.dBeY);
        await(() -> mrec.getChildAt(0) instanceof MaxAdView);
        assertEquals(View.VISIBLE, main.findViewById(R.id.dDCe).getVisibility());
        // The ddGA click empties the mrec slot and hides dDCe.
        main.findViewById(R.id.ddGA).performClick();
        assertEquals(0, mrec.getChildCount());
        assertEquals(View.GONE, main.findViewById(R.id.dDCe).getVisibility());
    }

    /** How often the Android TV received that request. */
    private static long timesReceived(String request) {
        // Counts only exact matches, so requests with other parameters are not included.
        return androidTv.received().stream().filter(request::equals).count();
    }

    private MainActivity openRemoteTab() throws Exception {
        MainActivity main = startApp();
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        settle();
        main.findViewById(R.id.dDKZ).performClick();
        settle();
        return main;
    }

    private void pick(MainActivity main, String tvName) {
        RecyclerView list = main.findViewById(R.id.dAWg);
        // Rebinding the rows first makes devices found after the list was first drawn clickable by
        // name.
        list.getAdapter().notifyDataSetChanged();
        clickRowNamed(list, tvName);
    }

    /**
     * Depth-first search of the view tree that returns the first EditText it meets, or null when
     * the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private AlertDialog awaitPairingDialog() throws Exception {
        // The latest dialog must be a showing AlertDialog that contains dBqE, which tells the
        // pairing dialog apart from any other AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dBqE) != null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
