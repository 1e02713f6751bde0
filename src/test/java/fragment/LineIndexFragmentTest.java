/*
 * Drives the Line Index tab, tab 2 of MainActivityBottom. Its list first shows the index in
 * Devanagari, the roman switch swaps in a new adapter with romanised lines, and tapping a line
 * opens VersesDetailActivity for its verse. A second test gives GetIndexList a path with no data
 * and checks that only the progress bar reacts.
 */
package fragment;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
public class LineIndexFragmentTest {

    MainActivityBottom activity;
    LineIndexFragment index;
    ListView lines;

    @Before
    public void openLineIndexTab() {
        activity = Screens.launchBottom();
        index = Screens.selectTab(activity, 2, LineIndexFragment.class);
        lines = index.getView().findViewById(R.id.indexlist);
        // The index is read asynchronously, so the adapter stays null until the data arrives.
        Screens.idleUntil(() -> lines.getAdapter() != null);
    }

    /**
     * Joins the text of every adapter row, headings included, each followed by '|'. getView with a
     * null convertView builds a fresh row each time, so no layout pass is needed.
     */
    String shownLines() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            shown.append(((TextView) lines.getAdapter().getView(i, null, lines)).getText()).append('|');
        }
        return shown.toString();
    }

    @Test
    public void showsDevanagariLinesRomanOnSwitchAndATapOpensTheVerse() {
        assertEquals("अ|अ पङ्क्तिः|अ द्वितीया पङ्क्तिः|भ|भ पङ्क्तिः|", shownLines());

        // Kept so the wait below can tell when the switch has installed a different adapter.
        final ListAdapter devanagari = lines.getAdapter();
        ((SwitchCompat) index.getView().findViewById(R.id.romanswitch)).setChecked(true);
        Screens.idleUntil(() -> lines.getAdapter() != devanagari);
        assertEquals("a|a paṅktiḥ|a dvitīyā paṅktiḥ|bh|bha paṅktiḥ|", shownLines());

        // Row 2 is the third row, whose line belongs to verse 1.3, the id sent as extra u.
        lines.getAdapter().getView(2, null, lines).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(VersesDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1.3", detail.getStringExtra("u"));
    }

    @Test
    public void pathWithNoDataHidesTheProgressBarAndSetsNoAdapter() {
        ListAdapter shown = lines.getAdapter();
        final ProgressBar progress = index.getView().findViewById(R.id.progressBar1);
        index.GetIndexList("indexNone");
        // The bar shows at once and hides only after the empty read returns, while the earlier
        // adapter stays in place.
        assertEquals(View.VISIBLE, progress.getVisibility());
        Screens.idleUntil(() -> progress.getVisibility() == View.INVISIBLE);
        assertSame(shown, lines.getAdapter());
    }
}
