/*
 * Checks the app's smaller screens and dialogs one after another: feedback sent from
 * FeedbackFragment and FeedbackDialog, a help topic page, links from AboutFragment and
 * VideoInfoFragment, the rating, terms, share, contact and hand-off dialogs, and the home tab's
 * banner slot. show adds a fragment over android.R.id.content of a MainActivity, while dialogs are
 * constructed and shown directly. Each check ends on a started intent, a dialog's showing state, a
 * Prefs value, a toast, the clipboard or a request recorded by the api.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.applovin.mediation.ads.MaxAdView;
import com.connectsdk.device.ConnectableDevice;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ui.activity.CastPlayerActivity;
import com.telverix.telverix.ui.activity.InfoActivity;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.activity.OptionsActivity;
import com.telverix.telverix.ui.activity.UserProfileActivity;
import com.telverix.telverix.ui.activity.WebViewActivity2;
import com.telverix.telverix.ui.dialog.AppShareDialog;
import com.telverix.telverix.ui.dialog.ContactDialog;
import com.telverix.telverix.ui.dialog.FeedbackDialog;
import com.telverix.telverix.ui.dialog.RateAndHelpDialog;
import com.telverix.telverix.ui.dialog.ShareDialog;
import com.telverix.telverix.ui.dialog.TermsDialog;
import com.telverix.telverix.ui.fragment.AboutFragment;
import com.telverix.telverix.ui.fragment.FeedbackFragment;
import com.telverix.telverix.ui.fragment.VideoInfoFragment;
import com.telverix.telverix.util.EncodedStrings;
import com.telverix.telverix.util.Prefs;
import com.telverix.telverix.util.StorageUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Feedback, help topics, about, video info, terms, rating, sharing and the banner ad. */
public class OtherJobsTest extends AppTest {

    @Test
    public void feedbackReachesTheApiAndAnEmptyTextSendsNothing() throws Exception {
        MainActivity main = startApp();
        FeedbackFragment form = show(main, new FeedbackFragment());
        settle();
        // Sending with nothing typed must not produce any reportCodeWithTwoTexts request.
        form.getView().findViewById(R.id.dAul).performClick();
        settle();
        assertTrue(api.received().stream().noneMatch(body -> body.contains("reportCodeWithTwoTexts")));
        ((EditText) form.getView().findViewById(R.id.dcKc)).setText("The remote lags");
        ((EditText) form.getView().findViewById(R.id.ddaB)).setText("me@example.com");
        settle();
        form.getView().findViewById(R.id.dAul).performClick();
        // edited before the answer comes: the sent text is the one remembered, so the edit can be sent too
        ((EditText) form.getView().findViewById(R.id.dcKc)).setText("The remote lags a lot");
        // The toast marks the api's answer; only after it arrives are the sent body and a second
        // send checked.
        await(() -> "Text 1467".equals(ShadowToast.getTextOfLatestToast()));
        // The recorded body holds the text as it was at the click, not the edit made afterwards,
        // together with the typed address.
        assertTrue(api.received().stream().anyMatch(body -> body.contains("The remote lags") && body.contains("me@example.com")));
        settle();
        // A second send after the answer posts the edited text.
        form.getView().findViewById(R.id.dAul).performClick();
        await(() -> api.received().stream().anyMatch(body -> body.contains("The remote lags a lot")));

        FeedbackDialog dialog = new FeedbackDialog(main);
        dialog.show();
        settle();
        dialog.findViewById(R.id.ddRE).performClick();
        // With the text still empty, the click leaves the dialog open.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dAyw)).setText("Casting stops after a minute");
        settle();
        dialog.findViewById(R.id.ddRE).performClick();
        // Once the text is filled in, the same click closes the dialog, and the text then reaches
        // the api.
        assertFalse(dialog.isShowing());
        await(() -> api.received().stream().anyMatch(body -> body.contains("Casting stops after a minute")));
    }

    @Test
    public void aHelpTopicOpensItsPageWhoseFeedbackOpensTheDialog() {
        OptionsActivity topics = Robolectric.buildActivity(OptionsActivity.class).setup().get();
        InfoActivity topic = open(topics, R.id.dcKR, InfoActivity.class);
        settle();
        topic.findViewById(R.id.dAWR).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackDialog);
    }

    @Test
    public void aboutLinksVideoInfoRatingAndTermsOpenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AboutFragment about = show(main, new AboutFragment());
        settle();
        about.getView().findViewById(R.id.dBbF).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity2.class.getName(), page.getComponent().getClassName());
        assertEquals(ProductIds.URL_FIRST, page.getStringExtra(WebViewActivity2.BUNDLE_URL));

        VideoInfoFragment video = show(main, new VideoInfoFragment());
        settle();
        video.getView().findViewById(R.id.dduO).performClick();
        // With no connected device, the dduO click starts nothing.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        StorageUtils.connectedDevice = new ConnectableDevice("Living Room TV", "Stand-in TV", "", "127.0.0.1", 18478);
        settle();
        video.getView().findViewById(R.id.dduO).performClick();
        assertEquals(CastPlayerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RateAndHelpDialog rate = new RateAndHelpDialog(main);
        rate.show();
        settle();
        rate.findViewById(R.id.dbyh).performClick();
        assertEquals(UserProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Dialog terms = new TermsDialog(main);
        terms.show();
        settle();
        terms.findViewById(R.id.ddJW).performClick();
        // Clicking ddJW both closes the terms dialog and stores true under dontShowAgainKey.
        assertFalse(terms.isShowing());
        assertTrue(Prefs.getBoolean(main, TermsDialog.dontShowAgainKey, false));
    }

    @Test
    public void theRatingStorePageAndTheShareDialogsDoTheirJobs() throws Exception {
        MainActivity main = startApp();
        RateAndHelpDialog rate = new RateAndHelpDialog(main);
        rate.show();
        settle();
        rate.findViewById(R.id.daxM).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is an ACTION_VIEW whose data ends with the app's own package name.
        assertTrue(store.getDataString().endsWith(main.getPackageName()));

        ShareDialog share = new ShareDialog(main);
        share.show();
        settle();
        share.findViewById(R.id.daSq).performClick();
        // Clicking daSq leaves a primary clip on the clipboard.
        assertTrue(main.getSystemService(ClipboardManager.class).hasPrimaryClip());

        // a stored contact with no "@" shows as the name
        Prefs.putString(main, EncodedStrings.encodedString59, "Support desk");
        ContactDialog contact = new ContactDialog(main, 0);
        contact.show();
        assertEquals("Support desk", ((TextView) contact.findViewById(R.id.ddFG)).getText().toString());
        settle();
        contact.findViewById(R.id.dczL).performClick();
        assertFalse(contact.isShowing());
        // Clicking dczL closes the dialog and must produce a request carrying
        // event=reportItemWithTitle with v2=16.
        await(() -> api.received().stream().anyMatch(request -> request.contains("event=reportItemWithTitle") && request.contains("v2=16")));

        AppShareDialog handOff = new AppShareDialog(main);
        handOff.show();
        settle();
        handOff.findViewById(R.id.dCye).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The hand-off is an ACTION_SEND intent whose text extra is "Telverix".
        assertEquals("Telverix", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theHomeTabPlacesABannerRemovedWithItUnlessTheUserIsAdFree() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        ViewGroup slot = screen.get().findViewById(R.id.dAru);
        // The banner is placed as the first child of the dAru slot once the home tab is set up.
        assertTrue(slot.getChildAt(0) instanceof MaxAdView);
        for (int i = 0; i < 5; i++) {
            settle();
        }
        // Destroying the activity after a few settle passes must leave the slot with no children.
        screen.pause().stop().destroy();
        assertEquals(0, slot.getChildCount());

        // AppConfig.getInstance() is shared across tests, so the paid flag is set back to false in
        // finally to keep later tests starting unpaid.
        AppConfig.getInstance().setPaid(true);
        try {
            MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
            settle();
            assertEquals(0, ((ViewGroup) paid.findViewById(R.id.dAru)).getChildCount());
        } finally {
            AppConfig.getInstance().setPaid(false);
        }
    }

    private static <T extends Fragment> T show(MainActivity host, T fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists as soon as this
        // method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
