/*
 * Drives the Verses tab, tab 1 of MainActivityBottom, with whatshow set to sa. It lists three
 * verses, and tapping a card opens VersesDetailActivity with that verse's id in extra u. Another
 * test gives GetVerseData a path with no data and checks that the progress bar hides while the
 * adapter stays.
 */
package fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.tallebex.bhavanibharati.MainActivityBottom;
import org.tallebex.bhavanibharati.R;
import org.tallebex.bhavanibharati.Screens;
import org.tallebex.bhavanibharati.VersesDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersesListFragmentTest {

    MainActivityBottom activity;
    VersesListFragment verses;
    RecyclerView rows;

    @Before
    public void openVersesTab() {
        // whatshow is static and read by the app, so it is set before the activity is built.
        MainActivityBottom.whatshow = "sa";
        activity = Screens.launchBottom();
        verses = Screens.selectTab(activity, 1, VersesListFragment.class);
        rows = verses.getView().findViewById(R.id.contactrecycler);
        // Rows bind only after the data arrives; waiting for the third row's text means all three
        // are laid out.
        Screens.idleUntil(() -> !Screens.rowText(rows, 2).isEmpty());
    }

    @Test
    public void listsEachVerseAndATapOpensItsDetail() {
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("श्लोकः 1.1 1.1", Screens.rowText(rows, 0));
        assertEquals("श्लोकः 1.2 1.2", Screens.rowText(rows, 1));
        assertEquals("श्लोकः 1.3 1.3", Screens.rowText(rows, 2));

        // The tap goes to the clickcard view inside row 1, which must open verse 1.2.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.clickcard).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VersesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1.2", detail.getStringExtra("u"));
    }

    @Test
    public void pathWithNoDataHidesTheProgressBarAndSetsNoAdapter() {
        RecyclerView.Adapter<?> shown = rows.getAdapter();
        final ProgressBar progress = verses.getView().findViewById(R.id.progressbar);
        // The bar shows at once; the empty read then hides it without replacing the adapter.
        verses.GetVerseData("verses/none");
        assertEquals(View.VISIBLE, progress.getVisibility());
        Screens.idleUntil(() -> progress.getVisibility() == View.INVISIBLE);
        assertSame(shown, rows.getAdapter());
    }
}
