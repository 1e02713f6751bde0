/*
 * Checks the Home tab under Robolectric after Screens.launchBottom has loaded it. A ShowData call
 * with the given HTML must leave the WebView's loaded page as it was. Home's ValueEventListener
 * must be registered with the database while Home is shown, and unregistered once another tab
 * replaces it.
 */
package fragment;

import android.webkit.WebView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.tallebex.bhavanibharati.MainActivityBottom;
import org.tallebex.bhavanibharati.R;
import org.tallebex.bhavanibharati.Screens;

import java.time.Duration;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void htmlWithoutTheBodyTagLeavesThePageAsItWas() {
        MainActivityBottom activity = Screens.launchBottom();
        WebView page = activity.findViewById(R.id.txtdescript);
        // The page Home loaded at start, kept to compare against after ShowData.
        String introduction = shadowOf(page).getLastLoadDataWithBaseURL().data;

        ((HomeFragment) Screens.shown(activity)).ShowData("<html><body><p>Other text</p></body></html>");
        // Gives anything ShowData posts 100 ms on the main looper, so an equal page means nothing
        // was loaded, not merely that it had not loaded yet.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(introduction, shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void leavingHomeRemovesItsDatabaseListener() {
        MainActivityBottom activity = Screens.launchBottom();
        ValueEventListener listener = ((HomeFragment) Screens.shown(activity)).valueEventListener;
        // The database stand-in keeps the listeners that are added and not removed.
        Set<ValueEventListener> listening = ReflectionHelpers.getField(FirebaseDatabase.getInstance(), "listening");
        assertTrue(listening.contains(listener));

        // Tab 1 replaces Home, so Home's listener has to leave the same set.
        Screens.selectTab(activity, 1, VersesListFragment.class);
        assertFalse(listening.contains(listener));
    }
}
