/*
 * Exercises MainActivityBottom under Robolectric: the Home page, the title, player and language
 * item each tab sets, the language list and filter panel, and the whole-poem player's play, pause,
 * resume and stop. It also covers play without a network, a failing stream, and tab changes that
 * overlap or meet a backgrounded activity. Each test starts from launch, which fixes the verse
 * language, registers the stream with the shadow player and keeps the last MediaPlayer the app
 * creates.
 */
package org.tallebex.bhavanibharati;

import android.media.MediaPlayer;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.truizlop.fabreveallayout.FABRevealLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import fragment.AknolFragment;
import fragment.HomeFragment;
import fragment.LineIndexFragment;
import fragment.VersesListFragment;
import gettersetter.TransliterationGtSt;
import it.sephiroth.android.library.bottomnavigation.BottomNavigation;
import utils.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityBottomTest {

    /**
     * The low-quality whole-poem stream the player is expected to open; launch registers it so the
     * shadow player can prepare it.
     */
    static final String AUDIO_LOW = "http://localhost:8080/audio/whole-poem-low.mp3";

    MainActivityBottom activity;
    /**
     * The last MediaPlayer the app built, set by the create listener; null until the app builds
     * one.
     */
    MediaPlayer mediaPlayer;

    @Before
    public void launch() {
        // The verse language read by the verses tab, set before the activity is built.
        MainActivityBottom.whatshow = "sa";
        // The shadow player reports this source as 60000 ms long and finishes preparing it without
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO_LOW), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayer = player);
        activity = Screens.launchBottom();
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    boolean languageItemShown() {
        // A fresh menu each call, so the item's visibility reflects whichever tab is shown now.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.actionlanguage).isVisible();
    }

    @Test
    public void opensOnHomeWithSummaryAndIntroduction() {
        // Home sets the app title and fills both the summary text and the introduction WebView.
        assertEquals("Bhavani Bharati", title());
        TextView summary = activity.findViewById(R.id.txtdesc);
        assertTrue(summary.getText().toString().startsWith("Bhavani Bharati is Sri Aurobindo's only poem in Sanskrit"));
        WebView introduction = activity.findViewById(R.id.txtdescript);
        String page = shadowOf(introduction).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<p>Placeholder introduction to the poem, shown on the Home tab.</p>"));
        assertTrue(page.contains("background-color:#ffffff;color:#232323"));
        assertFalse(page.contains("<title>"));
    }

    @Test
    public void eachTabShowsItsFragmentAndTitle() {
        View player = activity.findViewById(R.id.fab_reveal_layout);
        // Only the Verses tab shows the whole-poem player and the language item; Home and Line
        // Index hide them.
        assertEquals(View.GONE, player.getVisibility());
        assertFalse(languageItemShown());

        Screens.selectTab(activity, 1, VersesListFragment.class);
        assertEquals("Verses", title());
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(languageItemShown());

        Screens.selectTab(activity, 2, LineIndexFragment.class);
        assertEquals("Line Index", title());
        assertEquals(View.GONE, player.getVisibility());
        assertFalse(languageItemShown());

        AknolFragment about = Screens.selectTab(activity, 3, AknolFragment.class);
        assertEquals("About", title());
        // The About layout's first child is the TextView holding about_text.
        TextView aboutText = (TextView) ((ViewGroup) about.getView()).getChildAt(0);
        assertEquals(activity.getString(R.string.about_text), aboutText.getText().toString());

        Screens.selectTab(activity, 0, HomeFragment.class);
        assertEquals("Bhavani Bharati", title());
    }

    @Test
    public void languageFilterListsAvailableLanguagesAndSwitchesTheVerses() {
        VersesListFragment verses = Screens.selectTab(activity, 1, VersesListFragment.class);
        final RecyclerView rows = verses.getView().findViewById(R.id.contactrecycler);
        // Waits for the first verse row so both the language list and the verses are in before
        // filtering.
        Screens.idleUntil(() -> Screens.rowText(rows, 0).equals("श्लोकः 1.1 1.1"));

        ListView languages = activity.findViewById(R.id.transliterationlist);
        ListAdapter list = languages.getAdapter();
        StringBuilder shown = new StringBuilder();
        int english = -1;
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItem(i);
            // Plain items are section headings and are appended as themselves; TransliterationGtSt
            // items append their key.
            shown.append(item instanceof TransliterationGtSt ? ((TransliterationGtSt) item).getKey() : item).append(',');
            if (item instanceof TransliterationGtSt && ((TransliterationGtSt) item).getKey().equals("en")) {
                english = i;
            }
        }
        assertEquals("Original Verses,sa,transliteration,saDev,saRo,Translations,hi,mr,bn,en,ta,or,kn,", shown.toString());
        // gu is absent from the list and its status reads 0, while en is listed and reads 1.
        assertEquals(0, PreferenceHelper.getTransStatus("gu", activity, 1));
        assertEquals(1, PreferenceHelper.getTransStatus("en", activity, 0));

        View panel = activity.findViewById(R.id.languagefilter);
        // The language menu item opens the filter panel; tapping the English row closes it and
        // reloads the verses in English.
        shadowOf(activity).clickMenuItem(R.id.actionlanguage);
        assertEquals(View.VISIBLE, panel.getVisibility());
        list.getView(english, null, languages).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The English text reaching the third row shows the reload covered every row.
        Screens.idleUntil(() -> Screens.rowText(rows, 2).equals("English placeholder for verse 1.3 1.3"));
    }

    @Test
    public void wholePoemPlayerPlaysPausesResumesAndStops() {
        // Play needs a connected network, so WIFI is set before the tab opens.
        Screens.connect(activity, "WIFI");
        Screens.selectTab(activity, 1, VersesListFragment.class);
        FABRevealLayout reveal = activity.findViewById(R.id.fab_reveal_layout);
        View player = activity.findViewById(R.id.secondaryid);
        assertEquals(View.GONE, player.getVisibility());
        // The reveal layout's first child is the button that shows the player panel secondaryid.
        reveal.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, player.getVisibility());

        ImageButton play = activity.findViewById(R.id.btnPlay);
        // The first tap prepares and starts the low-quality stream and shows the pause icon. The
        // second pauses with the play icon, the third resumes, and stop halts the player and
        // resets the icon.
        play.performClick();
        Screens.idleUntil(() -> mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(AUDIO_LOW), shadowOf(mediaPlayer).getDataSource());
        assertEquals(R.drawable.btn_pause_new, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(mediaPlayer).getState());
        assertEquals(R.drawable.btn_play_new, shadowOf(play.getDrawable()).getCreatedFromResId());

        play.performClick();
        assertTrue(mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_pause_new, shadowOf(play.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.btnstop).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mediaPlayer).getState());
        assertEquals(R.drawable.btn_play_new, shadowOf(play.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playWithoutNetworkAsksForAConnection() {
        // With neither network connected, Play only shows a toast, and the player the app built is
        // never given a source, so it stays IDLE.
        Screens.connect(activity, null);
        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void twoQuickTabTapsLeaveOnlyTheLastTab() throws InterruptedException {
        BottomNavigation navigation = activity.findViewById(R.id.BottomNavigation);
        // Both selections happen before the first tab's delayed add has run; the 600 ms sleep lets
        // both 500 ms delays pass.
        navigation.setSelectedIndex(1, false);
        navigation.setSelectedIndex(2, false);
        Thread.sleep(600);
        Screens.idleUntil(() -> Screens.shown(activity) instanceof LineIndexFragment);
        // Both delayed adds have run by now, yet the manager must hold a single fragment.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void goingToTheBackgroundBeforeTheTabArrivesShowsItOnReturn() throws InterruptedException {
        // Built here rather than through launchBottom, which would wait for Home and leave no
        // delay to cover.
        ActivityController<MainActivityBottom> controller = Robolectric.buildActivity(MainActivityBottom.class).setup();
        Screens.backgroundDuringTheDelay(controller);
        Screens.idleUntil(() -> Screens.shown(controller.get()) instanceof HomeFragment);
    }

    @Test
    public void aFailedStreamLetsPlayBeTappedAgain() {
        Screens.connect(activity, "WIFI");
        // A preparation delay of -1 never completes, so the stream stays preparing until the error
        // listener is invoked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO_LOW), new ShadowMediaPlayer.MediaInfo(60000, -1));
        View spinner = activity.findViewById(R.id.progressBar4);
        ImageButton play = activity.findViewById(R.id.btnPlay);
        play.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // An error while preparing must hide the spinner so Play can be tapped again.
        shadowOf(mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.INVISIBLE, spinner.getVisibility());

        // setDataSource now throws IOException, which must leave the spinner hidden and the player
        // IDLE.
        ShadowMediaPlayer.addException(DataSource.toDataSource(AUDIO_LOW), new IOException("unreachable"));
        play.performClick();
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mediaPlayer).getState());
    }
}
