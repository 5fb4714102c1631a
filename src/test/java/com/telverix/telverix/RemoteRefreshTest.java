/*
 * Starts the app with the Bedroom TV's server stopped, so discovery finds only one device, and
 * checks that the remote tab's list shows no rows. It then starts a new TvServer on port 18479,
 * clicks dAOu and waits until the list holds one row.
 */
package com.telverix.telverix;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.telverix.telverix.ui.activity.MainActivity;
import com.telverix.telverix.util.CastDeviceHolder;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.TvServer;

/** Remote tab: refresh looks for TVs again, so a TV that came on after the app started is listed. */
public class RemoteRefreshTest extends AppTest {

    /**
     * Runs once, before any test in this class, so the server is already down when the app starts
     * looking for TVs.
     */
    @BeforeClass
    public static void bedroomTvOff() {
        androidTv.stop();
    }

    @Test
    public void refreshListsATvThatCameOnAfterTheAppStarted() throws Exception {
        MainActivity main = startApp();
        await(() -> CastDeviceHolder.getInstance().devices.size() == 1);
        settle();
        main.findViewById(R.id.dDKZ).performClick();
        RecyclerView list = main.findViewById(R.id.dAWg);
        // The list shows no rows even though CastDeviceHolder holds one device.
        assertEquals(0, list.getAdapter().getItemCount());

        // The shared androidTv field is replaced with the new server, so any later use of
        // androidTv reaches the one that is running.
        androidTv = new TvServer(18479);
        settle();
        main.findViewById(R.id.dAOu).performClick();
        // The dAOu click must add the newly started TV to the list.
        await(() -> list.getAdapter().getItemCount() == 1);
    }
}
