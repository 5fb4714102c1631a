/*
 * Drives CastActivity's saved-link list through its screens under Robolectric. The first test adds
 * a link through ItemEditDialog and reads it back in a newly built activity. It then casts the
 * link to the TV picked in a device dialog, edits it through the row's popup menu and deletes it.
 * The other tests cover an empty or non-answering link, a TV answering 202 or 408 before 200, and
 * a stored link played on the Chromecast until its controls stop it. ListRepository is a shared
 * singleton, so the @Before method empties it and saveNews seeds it directly.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telverix.telverix.data.bean.ListEntry;
import com.telverix.telverix.storage.ListRepository;
import com.telverix.telverix.ui.activity.CastActivity;
import com.telverix.telverix.ui.activity.CastPlayerActivity;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.dialog.ConfirmDialog2;
import com.telverix.telverix.ui.dialog.MessageDialog2;
import com.telverix.telverix.ui.dialog.ItemEditDialog;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.ConfigManager;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.chromecast.ChromecastControlsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToast;

/** CastActivity: saved links kept in SQLite, added, edited, deleted and cast to the TV or the Chromecast. */
public class SavedLinksTest extends AppTest {
    /** The database helper outlives a test in Robolectric's class loader: start each test with no links. */
    @Before
    public void noSavedLinks() {
        // Every test below counts rows, such as one row after one add, so a link left by an
        // earlier test would break those counts.
        for (ListEntry entry : ListRepository.getInstance().loadAll()) {
            ListRepository.getInstance().remove(entry);
        }
    }

    /**
     * Each check builds a new CastActivity instead of reusing screen, so the rows it shows must
     * come from ListRepository and not from the adding activity's adapter.
     */
    @Test
    public void aSavedLinkStaysListedIsCastEditedAndDeleted() throws Exception {
        // Reaches CastActivity from the started app through the view dDsI, unlike the second test,
        // which builds the activity on its own.
        CastActivity screen = open(startApp(), R.id.dDsI, CastActivity.class);
        settle();
        screen.findViewById(R.id.dCbQ).performClick();
        // The add dialog is found as the latest shown dialog, so any other dialog shown after the
        // click would make this cast fail.
        ItemEditDialog add = (ItemEditDialog) ShadowDialog.getLatestDialog();
        fill(add, LINK, "News");
        // The dialog stays open on a refused link, as the second test checks, so waiting for it to
        // hide waits for the save to be accepted.
        await(() -> !add.isShowing());

        CastActivity reopened = Robolectric.buildActivity(CastActivity.class).setup().get();
        RecyclerView list = laidOut(reopened);
        assertEquals(1, list.getChildCount());
        assertEquals("News", ((TextView) list.getChildAt(0).findViewById(R.id.dCxI)).getText().toString());

        // Both devices must be known before the picker opens, so pickTv can find the TV named
        // Living Room TV in the list it shows.
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        settle();
        reopened.findViewById(R.id.dCtd).performClick();
        pickTv(ShadowDialog.getLatestDialog(), "Living Room TV");
        settle();
        // The tap sends the link to the picked TV: the test waits for an activity to start, then
        // checks that the TV recorded LINK and that CastPlayerActivity was started.
        list.getChildAt(0).performClick();
        await(() -> shadowOf(reopened).peekNextStartedActivity() != null);
        assertEquals(LINK, tv.mediaUrl());
        assertEquals(CastPlayerActivity.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());

        // dcZg opens the row's popup menu, and debz in that menu opens ItemEditDialog with the
        // saved link already filled in.
        list.getChildAt(0).findViewById(R.id.dcZg).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.debz).performClick();
        ItemEditDialog edit = (ItemEditDialog) ShadowDialog.getLatestDialog();
        assertEquals(LINK, ((EditText) edit.findViewById(R.id.daDJ)).getText().toString());
        // save tapped twice before the answers: the second finds the old link already replaced
        int toasts = ShadowToast.shownToastCount();
        fill(edit, LINK + "?hd", "World News");
        settle();
        // A second save click, made after fill's click and before any answer.
        edit.findViewById(R.id.ddDK).performClick();
        await(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertFalse(edit.isShowing());
        list = laidOut(reopened);
        // One row named World News, so the edit replaced the entry instead of adding a second one
        // beside it.
        assertEquals(1, list.getChildCount());
        assertEquals("World News", ((TextView) list.getChildAt(0).findViewById(R.id.dCxI)).getText().toString());

        list.getChildAt(0).findViewById(R.id.dcZg).performClick();
        // dbHs in the same popup deletes the row, and a newly built activity then lists nothing,
        // so the delete reached ListRepository.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dbHs).performClick();
        assertEquals(0, laidOut(Robolectric.buildActivity(CastActivity.class).setup().get()).getChildCount());
    }

    @Test
    public void aLinkThatDoesNotAnswerOrAnEmptyFieldIsNotSaved() throws Exception {
        CastActivity screen = Robolectric.buildActivity(CastActivity.class).setup().get();
        settle();
        screen.findViewById(R.id.dCbQ).performClick();
        ItemEditDialog add = (ItemEditDialog) ShadowDialog.getLatestDialog();
        EditText link = add.findViewById(R.id.daDJ);
        // Read before the empty save so the later check proves the hint changed to colour abn and
        // was not abn already.
        int hintColour = link.getCurrentHintTextColor();
        fill(add, "", "News");
        assertTrue(add.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.abn), link.getCurrentHintTextColor());
        assertTrue(hintColour != link.getCurrentHintTextColor());

        // The test waits for the toast whose text is config string 1468; afterwards the dialog is
        // still open and no row was saved.
        fill(add, "http://127.0.0.1:9/none.m3u8", "News");
        await(() -> ConfigManager.getInstance().getStringById(1468).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isShowing());
        assertEquals(0, laidOut(screen).getChildCount());
    }

    @Test
    public void aTvThatDoesNotPlayOrDoesNotAnswerGetsItsDialogsAndARetry() throws Exception {
        saveNews();
        CastActivity screen = open(startApp(), R.id.dDsI, CastActivity.class);
        await(() -> CastDeviceHolder.getInstance().devices.size() == 2);
        settle();
        screen.findViewById(R.id.dCtd).performClick();
        pickTv(ShadowDialog.getLatestDialog(), "Living Room TV");
        RecyclerView list = laidOut(screen);
        // tv is static and shared, so the finally block sets its media answer back to 200 even
        // when an assert fails here.
        try {
            // With a 202 answer the tap ends in MessageDialog2 rather than in the player.
            tv.answerMedia(202);
            list.getChildAt(0).performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog2);

            screen.findViewById(R.id.dCtd).performClick();
            pickTv(ShadowDialog.getLatestDialog(), "Living Room TV");
            tv.answerMedia(408);
            // The count of POST /media requests so far: one tap under the 408 answer adds two
            // requests before ConfirmDialog2 appears.
            long sent = mediaRequests();
            settle();
            list.getChildAt(0).performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
            assertEquals(sent + 2, mediaRequests());
            // Switched to 200 before dcUo in ConfirmDialog2 is clicked, so the request after that
            // click succeeds and CastPlayerActivity starts.
            tv.answerMedia(200);
            settle();
            ShadowDialog.getLatestDialog().findViewById(R.id.dcUo).performClick();
            await(() -> shadowOf(screen).peekNextStartedActivity() != null);
            assertEquals(CastPlayerActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            tv.answerMedia(200);
        }
    }

    @Test
    public void aSavedLinkPlaysOnTheChromecastUnderItsNameUntilItsControlsStop() throws Exception {
        saveNews();
        MainActivity main = startApp();
        CastActivity screen = open(main, R.id.dDsI, CastActivity.class);
        screen.findViewById(R.id.daQy).performClick();
        // The row is tapped only once SessionHolder reports the Chromecast connected after the
        // click on daQy.
        await(() -> SessionHolder.getInstance().chromeCastConnected);
        settle();
        laidOut(screen).getChildAt(0).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LINK, chromecast.mediaUrl());
        assertEquals("Playing", chromecast.state());

        Intent controls = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChromecastControlsActivity.class.getName(), controls.getComponent().getClassName());
        // Built with the very intent CastActivity started, as the system would open it, so the
        // title it shows comes from what CastActivity passed on.
        ChromecastControlsActivity controlsScreen = Robolectric.buildActivity(ChromecastControlsActivity.class, controls).setup().get();
        assertEquals("News", ((TextView) controlsScreen.findViewById(R.id.castMediaTitle)).getText().toString());
        // Stop ends the session: SessionHolder no longer reports a connection, and MainActivity
        // hides dDJy and shows dBYW again.
        controlsScreen.findViewById(R.id.castStop).performClick();
        settle();
        assertFalse(SessionHolder.getInstance().chromeCastConnected);
        assertEquals(View.GONE, main.findViewById(R.id.dDJy).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.dBYW).getVisibility());
    }

    /**
     * Writes the entry straight into ListRepository without the dialog; lid holds the URL that the
     * first test reads back from the link field.
     */
    private static void saveNews() {
        ListEntry saved = new ListEntry();
        saved.lid = LINK;
        saved.name = "News";
        ListRepository.getInstance().save(saved);
    }

    /**
     * Counts only the TV's received requests that start with POST /media, so other requests to the
     * TV do not move the count.
     */
    private static long mediaRequests() {
        return tv.received().stream().filter(request -> request.startsWith("POST /media")).count();
    }

    /**
     * Clicks save without waiting afterwards; each caller settles or awaits on its own terms.
     */
    private void fill(Dialog dialog, String link, String name) {
        ((EditText) dialog.findViewById(R.id.daDJ)).setText(link);
        ((EditText) dialog.findViewById(R.id.dCNf)).setText(name);
        settle();
        dialog.findViewById(R.id.ddDK).performClick();
    }

    /**
     * Measuring with spec 0 (UNSPECIFIED) and laying out at 1000 by 1000 makes the RecyclerView
     * attach its rows now. getChildCount counts only the rows attached in that area, which holds
     * the single row these tests use.
     */
    private RecyclerView laidOut(CastActivity screen) {
        settle();
        RecyclerView list = screen.findViewById(R.id.dbQA);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list;
    }
}
