// Stand-in for Google Play services on the device (the Robolectric device, here the host, has none): a Robolectric
// shadow of play-services-basement's GoogleApiAvailabilityLight that says Play services is there.
// src/test/resources/robolectric.properties registers it for every run.
package standin;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailabilityLight.class)
public class ShadowGoogleApiAvailabilityLight {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
