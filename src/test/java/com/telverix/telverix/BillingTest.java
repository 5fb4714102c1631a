/*
 * Drives MainActivity through the subscription tab using the shared AppTest setup, then checks the
 * outcome through recorded API requests, shown texts, EventBus events and AppConfig's paid flag.
 * The unpaid cases finish once an event=reportTripleTextsAlt request has been seen, and isVip()
 * must still be false at that point. The paid case records a purchase on BillingClient, waits for
 * a FlagHolder event, and then follows the notice dialog to the hand-off intent.
 * subscriptionTabTexts gathers every text under dchp for the cases where no price should appear.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;
import com.telverix.telverix.data.bean.FlagHolder;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.dialog.ActionDialog;
import com.telverix.telverix.ui.dialog.AutoCloseDialog;
import com.telverix.telverix.util.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/** Subscription tab: prices, an unpaid purchase flow, restore with the account details, a recorded purchase. */
public class BillingTest extends AppTest {

    @Test
    public void theTabShowsThePricesAndBuyingEndsUnpaid() throws Exception {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.dDLV).performClick();
        // containsAll ignores order and any other texts that StartTest.texts collects into the
        // fresh list, so only the presence of both prices is checked.
        await(() -> StartTest.texts(main.findViewById(R.id.dchp), new ArrayList<>()).containsAll(List.of("$39.99", "$6.99")));
        settle();
        main.findViewById(R.id.dbxZ).performClick();
        // The wait for the reportTripleTextsAlt request marks the end of the purchase flow, so the
        // paid-flag check below cannot run before the flow has finished.
        await(() -> api.received().stream().anyMatch(request -> request.contains("event=reportTripleTextsAlt")));
        assertFalse(AppConfig.getInstance().isVip());
    }

    @Test
    public void aHandedOverVideoWithNoFreeCastsLeftOffersAPlanWhoseFlowEndsUnpaid() throws Exception {
        // The api answers the cnt request with the string "0"; per the test name, this leaves no
        // free casts, so the handed-over video brings up an ActionDialog instead of playing.
        api.answer("cnt", "\"0\"");
        // hidden extra keys coincide: one extra is the handed-over video, the user's token and the rest
        startApp(new Intent().putExtra("", "http://127.0.0.1:18471/live.m3u8"));
        await(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dCye).performClick();
        await(() -> api.received().stream().anyMatch(request -> request.contains("event=reportTripleTextsAlt")));
        assertFalse(AppConfig.getInstance().isVip());
    }

    @Test
    public void noPricesWhenBillingIsUnavailableOrTheCatalogueIsEmpty() throws Exception {
        // setupAnswers(3) affects only the first app start, and reset() clears it before
        // emptyCatalogue() prepares the second start, so each half checks one cause on its own.
        BillingClient.setupAnswers(3);
        // A price is recognised by a "$" anywhere in a collected text, so no text containing "$"
        // means no price was shown.
        assertFalse(subscriptionTabTexts().stream().anyMatch(text -> text.contains("$")));
        BillingClient.reset();
        BillingClient.emptyCatalogue();
        assertFalse(subscriptionTabTexts().stream().anyMatch(text -> text.contains("$")));
    }

    /**
     * Runs settle() five times instead of awaiting a condition, because these callers expect
     * prices never to appear and an absence cannot be waited for; it returns every text collected
     * under dchp.
     */
    private List<String> subscriptionTabTexts() throws Exception {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.dDLV).performClick();
        for (int i = 0; i < 5; i++) {
            settle();
        }
        return StartTest.texts(main.findViewById(R.id.dchp), new ArrayList<>());
    }

    @Test
    public void restoreShowsTheVerifiedContactAndTheAccountDetails() throws Exception {
        // the launching app names the account; hidden extra keys coincide, so one extra carries it
        MainActivity main = startApp(new Intent().putExtra("", "1001"));
        settle();
        main.findViewById(R.id.dDLV).performClick();
        // All three account lines must be present together: the verified contact twice, each with
        // a different prefix text, plus the user name.
        await(() -> StartTest.texts(main.findViewById(R.id.dchp), new ArrayList<>())
                .containsAll(List.of("Text 1981 user@example.com", "Stand-in User", "Text 1972 user@example.com")));
    }

    @Test
    public void aRecordedPurchaseTurnsTheAppPaidAndTellsTheScreens() throws Exception {
        MainActivity main = startApp();
        settle();
        main.findViewById(R.id.dDLV).performClick();
        await(() -> StartTest.texts(main.findViewById(R.id.dchp), new ArrayList<>()).contains("$39.99"));
        // heard collects every object posted on the EventBus while this subscription lasts; the
        // finally block unsubscribes so later tests do not keep feeding this list.
        List<Object> heard = new ArrayList<>();
        Subscription listener = EventBus.getInstance().toObservable().subscribe(heard::add);
        try {
            BillingClient.recordPurchase(ProductIds.YEARLY);
            await(() -> heard.stream().anyMatch(event -> event instanceof FlagHolder));
            // isVip() is checked only after the FlagHolder event has arrived, so the flag is read
            // after the purchase has been handled.
            assertTrue(AppConfig.getInstance().isVip());
            // The AutoCloseDialog must be both the latest dialog and still showing; a notice that
            // has already closed would not satisfy the wait.
            await(() -> ShadowDialog.getLatestDialog() instanceof AutoCloseDialog && ShadowDialog.getLatestDialog().isShowing());
            // when the notice closes, the app hands the user back to the companion app named by the link info
            await(() -> {
                // Each call removes the next started intent from the queue, so earlier intents are
                // used up until the ACTION_SEND intent aimed at com.telverix.companion appears.
                Intent started = shadowOf(main).getNextStartedActivity();
                return started != null && Intent.ACTION_SEND.equals(started.getAction())
                        && "com.telverix.companion".equals(started.getPackage());
            });
        } finally {
            listener.unsubscribe();
        }
    }
}
