/*
 * Sets the network type with Screens.connect before each check of Utils.haveNetworkConnection.
 * WIFI or MOBILE must report a connection, and null must report none.
 */
package utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tallebex.bhavanibharati.Screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void networkIsThereOnlyWhenWifiOrMobileIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        Screens.connect(context, "WIFI");
        assertTrue(Utils.haveNetworkConnection(context));
        Screens.connect(context, "MOBILE");
        assertTrue(Utils.haveNetworkConnection(context));
        // The null case runs after a connected one, so it shows a connection stops being reported.
        Screens.connect(context, null);
        assertFalse(Utils.haveNetworkConnection(context));
    }
}
