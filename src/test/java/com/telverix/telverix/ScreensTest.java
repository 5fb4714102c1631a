/*
 * Checks that the app's screens open under Robolectric. Each listed activity runs through setup
 * with an empty Intent, each fragment is added to a MainActivity, and each dialog is shown and
 * then dismissed. Every case idles the main looper before its check, and a failed check is named
 * by the class's simple name. The last test clicks three bottom views of MainActivity and checks
 * which pager page each one selects.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.telverix.telverix.data.bean.UpgradeResponse;
import com.telverix.telverix.ui.activity.CastActivity;
import com.telverix.telverix.ui.activity.CastActivity2;
import com.telverix.telverix.ui.activity.CastPlayerActivity;
import com.telverix.telverix.ui.activity.InfoActivity;
import com.telverix.telverix.ui.activity.InfoActivity2;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.activity.MainMenuActivity;
import com.telverix.telverix.ui.activity.OptionsActivity;
import com.telverix.telverix.ui.activity.PremiumGuideActivity;
import com.telverix.telverix.ui.activity.UserProfileActivity;
import com.telverix.telverix.ui.activity.WebViewActivity;
import com.telverix.telverix.ui.activity.WebViewActivity2;
import com.telverix.telverix.ui.dialog.*;
import com.telverix.telverix.ui.fragment.AboutFragment;
import com.telverix.telverix.ui.fragment.CastFragment;
import com.telverix.telverix.ui.fragment.FeedbackFragment;
import com.telverix.telverix.ui.fragment.RemoteFragment;
import com.telverix.telverix.ui.fragment.SubscriptionFragment;
import com.telverix.telverix.ui.fragment.VideoInfoFragment;
import com.telverix.telverix.ui.widget.CustomViewPager;
import com.telverix.telverix.util.chromecast.ChromecastControlsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Every screen opens with its views bound; the bottom tabs switch MainActivity's pages. */
public class ScreensTest extends AppTest {
    @Test
    public void everyActivityOpens() {
        // Each activity gets a bare Intent with no extras. The content-frame check is weak, so the
        // real test is that setup completes create, start and resume without throwing.
        List<Class<? extends Activity>> screens = Arrays.asList(CastActivity.class, CastActivity2.class,
                CastPlayerActivity.class, InfoActivity.class, InfoActivity2.class, MainMenuActivity.class,
                OptionsActivity.class, PremiumGuideActivity.class, UserProfileActivity.class, WebViewActivity.class,
                WebViewActivity2.class, ChromecastControlsActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen, new Intent()).setup().get();
            // Runs the work each screen posted while starting, so an exception from it fails under
            // this screen's iteration.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(screen.getSimpleName(), activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }
    }

    @Test
    public void everyFragmentOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All six fragments go into the same MainActivity, on top of its own layout in
        // android.R.id.content. commitNow creates each view at once, so getView is non-null only
        // if the view was made.
        for (Fragment page : Arrays.asList(new CastFragment(), new SubscriptionFragment(), new RemoteFragment(),
                new AboutFragment(), new FeedbackFragment(), new VideoInfoFragment())) {
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(page.getClass().getSimpleName(), page.getView());
        }
    }

    @Test
    public void everyDialogOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An UpgradeBean with every field at its default is all NoticeDialog is given here.
        UpgradeResponse.DataBean.UpgradeBean upgrade = new UpgradeResponse.DataBean.UpgradeBean();
        // Each dialog gets the least its constructor takes, which is mostly empty strings and null
        // listeners.
        List<Dialog> dialogs = Arrays.asList(new ActionDialog(main, "", "", "", "", null), new AppInfoDialog(main),
                new AppPromptDialog(main, null), new AppShareDialog(main), new AutoCloseDialog(main, 19, null),
                new AutoDismissDialog(main, null), new ChoiceDialog(main, null), new ConfirmActionDialog(main, true, null),
                new ConfirmDialog(main, null, ""), new ConfirmDialog2(main, null), new ContactDialog(main, 0),
                new CountdownDialog(main, null), new DeviceListDialog(main, true, null), new DisconnectDialog(main, true, null),
                new FeedbackDialog(main), new InfoDialog(main, null), new ItemEditDialog(main, null), new LinkDialog(main, null),
                new MessageDialog(main, "", null), new MessageDialog2(main), new NoticeDialog(main, upgrade),
                new OptionsListDialog(main, null), new PriceDialog(main, "", ""), new RateAndHelpDialog(main),
                new ShareDialog(main), new SubscribeConfirmDialog(main), new TermsDialog(main), new ProgressDialog(main));
        for (Dialog dialog : dialogs) {
            // Each dialog is dismissed before the next one is shown, so isShowing reflects only
            // the one under test.
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(dialog.getClass().getSimpleName(), dialog.isShowing());
            dialog.dismiss();
        }
    }

    @Test
    public void theBottomTabsShowTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CustomViewPager pager = main.findViewById(R.id.dchp);
        // Paired by index with pages: dDKZ selects page 2, dDLV page 1 and dDLj page 0. Reordering
        // one array means reordering the other.
        int[] tabs = {R.id.dDKZ, R.id.dDLV, R.id.dDLj};
        int[] pages = {2, 1, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(pages[i], pager.getCurrentItem());
        }
    }
}
