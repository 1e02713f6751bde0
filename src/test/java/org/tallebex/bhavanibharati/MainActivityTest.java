/*
 * Checks that MainActivity opens straight on the verse list with the app title. It must do so even
 * when sent to the background before its delayed fragment add has run.
 */
package org.tallebex.bhavanibharati;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import fragment.VersesListFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensWithTheVerseList() {
        // Set before the build so the first row shows the sa text.
        MainActivityBottom.whatshow = "sa";
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the fragment and its first bound row, since the list fills
        // asynchronously.
        Screens.idleUntil(() -> Screens.shown(activity) instanceof VersesListFragment
                && !Screens.rowText((RecyclerView) activity.findViewById(R.id.contactrecycler), 0).isEmpty());
        assertEquals("Bhavani Bharati", activity.getSupportActionBar().getTitle().toString());
        assertEquals("श्लोकः 1.1 1.1", Screens.rowText((RecyclerView) activity.findViewById(R.id.contactrecycler), 0));
    }

    @Test
    public void goingToTheBackgroundBeforeTheListArrivesShowsItOnReturn() throws InterruptedException {
        // Saved and stopped during the delay, the activity must still show the list once it
        // resumes.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.backgroundDuringTheDelay(controller);
        Screens.idleUntil(() -> Screens.shown(controller.get()) instanceof VersesListFragment);
    }
}
