package org.tallebex.bhavanibharati;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import fragment.HomeFragment;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: runs the app's screens as a user would see them settle. */
public final class Screens {

    /**
     * Runs the main looper, giving the app's fragment threads (500 ms) and the database's
     * callbacks their turn, until done holds; fails after 5 s.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("the screen did not settle", done.getAsBoolean());
    }

    /**
     * Leaves the device with its WIFI and MOBILE networks, as Android names them, only the one
     * named connected (none for null).
     */
    public static void connect(Context context, String connected) {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        String[] names = {"MOBILE", "WIFI"};
        for (int type = 0; type < names.length; type++) {
            boolean on = names[type].equals(connected);
            NetworkInfo network = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
            ReflectionHelpers.setField(network, "mTypeName", names[type]);
            connectivity.setNetworkInfo(type, network);
        }
    }

    /**
     * Sends the just-created activity to the background, its state saved, until its delayed
     * fragment add (500 ms) has run, then brings it back.
     */
    public static void backgroundDuringTheDelay(ActivityController<?> controller) throws InterruptedException {
        controller.pause().saveInstanceState(new Bundle()).stop();
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().resume();
    }

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_body);
    }

    /** The text a verse row shows, once the list has laid it out. */
    public static String rowText(RecyclerView rows, int position) {
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.txtversanskrit)).getText().toString();
    }

    /** MainActivityBottom on Home, with the language list read from the database. */
    public static MainActivityBottom launchBottom() {
        final MainActivityBottom activity = Robolectric.buildActivity(MainActivityBottom.class).setup().get();
        final ListView languages = activity.findViewById(R.id.transliterationlist);
        idleUntil(() -> shown(activity) instanceof HomeFragment && languages.getAdapter() != null);
        return activity;
    }

    /** Selects the bottom entry at position, which calls the app's tab listener, and waits for its fragment's view. */
    public static <T extends Fragment> T selectTab(final MainActivityBottom activity, int position, final Class<T> tab) {
        BottomNavigation navigation = activity.findViewById(R.id.BottomNavigation);
        navigation.setSelectedIndex(position, false);
        idleUntil(() -> tab.isInstance(shown(activity)) && shown(activity).getView() != null);
        return tab.cast(shown(activity));
    }
}
