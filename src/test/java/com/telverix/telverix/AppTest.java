package com.telverix.telverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.mediarouter.media.MediaRouter;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import fi.iki.elonen.SimpleWebServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.cast.framework.CastContext;
import com.telverix.telverix.session.AppConfig;
import com.telverix.telverix.session.ProductIds;
import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.ui.activity.SplashActivity;
import com.telverix.telverix.ui.fragment.RemoteFragment;
import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.ClickUtil;
import com.telverix.telverix.util.EventBus;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.StorageUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import standin.ApiServer;
import standin.TvServer;

/** Runs the app under Robolectric with the API stand-in, the TVs and the Chromecast on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A stream on this machine's web server, for links to cast. */
    static final String LINK = "http://127.0.0.1:18471/live.m3u8";
    static TvServer tv;
    static TvServer androidTv;
    static TvServer chromecast;
    private static SimpleWebServer streams;
    protected ApiServer api;

    /** The TVs of the setting tvs, on before the app starts so that discovery finds them, the Chromecast, and a stream host. */
    @BeforeClass
    public static void startHosts() throws Exception {
        tv = new TvServer(18478);
        androidTv = new TvServer(18479);
        chromecast = new TvServer(18477);
        File folder = Files.createTempDirectory("streams").toFile();
        Files.writeString(new File(folder, "live.m3u8").toPath(), "#EXTM3U\n");
        streams = new SimpleWebServer("127.0.0.1", 18471, folder, true);
        streams.start();
    }

    @AfterClass
    public static void stopHosts() {
        tv.stop();
        androidTv.stop();
        chromecast.stop();
        streams.stop();
    }

    @Before
    public void startApi() throws Exception {
        api = new ApiServer(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        // the app's singletons outlive a test in Robolectric's class loader
        CastDeviceHolder.getInstance().reset();
        SessionHolder.getInstance().setNativeCastConnected(false);
        CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().endCurrentSession(true);
        SessionHolder.getInstance().setChromeCastConnected(false);
        SessionHolder.getInstance().castType = "";
        SessionHolder.getInstance().isCasting = false;
        StorageUtils.pendingPath = "";
        StorageUtils.connectedDevice = null;
        BillingClient.reset();
        AppConfig.getInstance().setPaid(false);
        AppConfig.getInstance().setHasLegacy(false);
        AppConfig.getInstance().mrecShown = false;
        // the double-click guard remembers the last test's clock, which starts over each test
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // so does ButterKnife's click debouncing, whose re-enabling post a test may not have run
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        // and the event bus, to which earlier tests' screens stay subscribed, since Robolectric does not end them
        Field bus = EventBus.class.getDeclaredField("bus");
        bus.setAccessible(true);
        bus.set(EventBus.getInstance(), new SerializedSubject<>(PublishSubject.create()));
        // and androidx's media router, whose framework router Robolectric makes anew each test
        Field router = MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
    }

    @After
    public void stopApi() {
        api.stop();
        // emptied after a test, not before the next: the next app's discovery fills it before @Before runs
        CastDeviceHolder.getInstance().devices.clear();
    }

    /** Starts the app as a user does, at SplashActivity, and returns the MainActivity it reaches. */
    MainActivity startApp() throws InterruptedException {
        return startApp(new Intent());
    }

    /** Starts the app with the launch extras or deep link that another app hands it. */
    MainActivity startApp(Intent launch) throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** The user buys a plan, which only a test's own call records: the app hears it and turns paid. */
    void buyAPlan() throws InterruptedException {
        BillingClient.recordPurchase(ProductIds.YEARLY);
        await(() -> AppConfig.getInstance().isVip());
    }

    /** Clicks a view of the home tab and opens the screen that it starts. */
    static <T extends Activity> T open(Activity from, int viewId, Class<T> screen) {
        settle();
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The remote tab. */
    static RemoteFragment remoteTab(MainActivity main) {
        return (RemoteFragment) main.getSupportFragmentManager().getFragments().stream().filter(page -> page instanceof RemoteFragment)
                .findFirst().get();
    }

    /** The remote tab's page, where views are looked up that the home tab has under the same ids. */
    static View remotePage(MainActivity main) {
        return remoteTab(main).getView();
    }

    /** Picks the TV of that name in the device picker's list. */
    static void pickTv(Dialog picker, String tvName) {
        clickRowNamed(picker.findViewById(R.id.dblk), tvName);
    }

    /** Lays out a list of TVs and clicks the row that shows that name. */
    static void clickRowNamed(RecyclerView list, String tvName) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (tvName.equals(((TextView) item.findViewById(R.id.dbrB)).getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError(tvName + " is not listed");
    }

    /** Advances the app's clock past the double-click guard and runs what is due. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the app's background work and the stand-ins' answers bring the condition. */
    void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
