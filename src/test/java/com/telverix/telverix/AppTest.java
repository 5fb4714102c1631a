package com.telverix.telverix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.telverix.telverix.util.CastDeviceHolder;
import com.telverix.telverix.util.ClickUtil;
import com.telverix.telverix.util.SessionHolder;
import com.telverix.telverix.util.StorageUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/** Runs the app under Robolectric with the API stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer api;

    @Before
    public void startApi() throws Exception {
        api = new ApiServer(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
        // the app's singletons outlive a test in Robolectric's class loader
        CastDeviceHolder.getInstance().devices.clear();
        CastDeviceHolder.getInstance().reset();
        SessionHolder.getInstance().setNativeCastConnected(false);
        SessionHolder.getInstance().setChromeCastConnected(false);
        StorageUtils.pendingPath = "";
        StorageUtils.connectedDevice = null;
        // the double-click guard remembers the last test's clock, which starts over each test
        Field lastClick = ClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void stopApi() {
        api.stop();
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
