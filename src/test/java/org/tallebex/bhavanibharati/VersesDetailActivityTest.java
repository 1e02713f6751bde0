/*
 * Checks VersesDetailActivity opened with a verse id in extra u after Home has loaded. It covers
 * which language rows show or hide and the roman switch. It also covers next and previous links
 * that stop at the first and last verse and halt playing audio, sharing the verse link from the
 * menu and the share button, verse audio, and a failed stream. Each test opens a verse with open,
 * which waits for the main layout to become visible.
 */
package org.tallebex.bhavanibharati;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VersesDetailActivityTest {

    MainActivityBottom home;
    VersesDetailActivity activity;
    /**
     * The last MediaPlayer the app built, captured by the create listener.
     */
    MediaPlayer mediaPlayer;

    /** The app's own way in: Home has read the translation list before a verse is opened. */
    @Before
    public void launchHome() {
        // Registered before Home launches, so every player the app builds afterwards is captured.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayer = player);
        home = Screens.launchBottom();
    }

    void open(String u) {
        // The intent starts from Home's context and carries the verse id as extra u.
        Intent intent = new Intent(home, VersesDetailActivity.class).putExtra("u", u);
        activity = Robolectric.buildActivity(VersesDetailActivity.class, intent).setup().get();
        // mainrelative turns visible once the verse data is in, so tests see a filled screen.
        Screens.idleUntil(() -> shown(R.id.mainrelative));
    }

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void showsTheVerseLeavingOutUnavailableLanguages() {
        open("1.1");
        assertEquals("Verse 1.1", title());
        // Each text ends in a space, as the screen sets it.
        assertEquals("श्लोकः 1.1 ", text(R.id.txtdevnagari));
        assertEquals("English placeholder for verse 1.1 ", text(R.id.txtenglish));
        assertTrue(shown(R.id.odiarelative));
        assertEquals("ଓଡ଼ିଆ 1.1 ", text(R.id.txtodia));
        // gurelative stays GONE for a language the list leaves out, while Odia shows.
        assertEquals(View.GONE, activity.findViewById(R.id.gurelative).getVisibility());
        // The word-meaning WebView shows each word in a coloured font tag alongside its meaning.
        String meanings = shadowOf((WebView) activity.findViewById(R.id.wordmeaning)).getLastLoadDataWithBaseURL().data;
        assertTrue(meanings.contains("<font color=#A84138>śabdaḥ</font>"));
        assertTrue(meanings.contains("word of verse 1.1"));
    }

    @Test
    public void verseWithoutAnOptionalTextHidesItsRow() {
        // Verse 1.2 lacks those texts, so kannadrelative and sanskritdevnagarirelaive are GONE
        // while Odia stays.
        open("1.2");
        assertEquals(View.GONE, activity.findViewById(R.id.kannadrelative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sanskritdevnagarirelaive).getVisibility());
        assertTrue(shown(R.id.odiarelative));
    }

    @Test
    public void romanSwitchShowsAndHidesTheRomanRows() {
        open("1.1");
        // The roman rows start GONE. Checking the switch shows both the verse and anvaya roman
        // rows, and unchecking hides them again.
        SwitchCompat roman = activity.findViewById(R.id.romanswitch);
        assertEquals(View.GONE, activity.findViewById(R.id.romanrelative).getVisibility());
        roman.setChecked(true);
        assertTrue(shown(R.id.romanrelative));
        assertTrue(shown(R.id.anvayaromanrelative));
        assertEquals("ślokaḥ 1.1 ", text(R.id.txtroman));
        roman.setChecked(false);
        assertEquals(View.GONE, activity.findViewById(R.id.romanrelative).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.anvayaromanrelative).getVisibility());
    }

    @Test
    public void nextAndPreviousFollowTheLinksAndStopAtTheEnds() {
        open("1.1");
        // Verse 1.1 has no previous link, so after 100 ms of looper time the title is unchanged.
        activity.findViewById(R.id.btnprev).performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Verse 1.1", title());

        activity.findViewById(R.id.btnnext).performClick();
        Screens.idleUntil(() -> title().equals("Verse 1.2"));
        assertEquals("English placeholder for verse 1.2 ", text(R.id.txtenglish));
        activity.findViewById(R.id.btnnext).performClick();
        Screens.idleUntil(() -> title().equals("Verse 1.3"));
        // 1.3 is the last verse, so Next leaves it in place.
        activity.findViewById(R.id.btnnext).performClick();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Verse 1.3", title());

        activity.findViewById(R.id.btnprev).performClick();
        Screens.idleUntil(() -> title().equals("Verse 1.2"));
    }

    @Test
    public void shareSendsTheVerseLink() {
        open("1.3");
        // The share menu item starts a chooser wrapping ACTION_SEND whose text is the verse's
        // link.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://library.example/verses/1.3", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playPlaysTheVerseAudio() {
        // The stream for verse 1.2, registered as 30000 ms long with no preparation delay.
        String audio = "http://localhost:8080/audio/1.2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(30000, 0));
        // MOBILE alone is enough for the verse audio to stream.
        Screens.connect(home, "MOBILE");
        open("1.2");
        activity.findViewById(R.id.btnPlay).performClick();
        Screens.idleUntil(() -> mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(audio), shadowOf(mediaPlayer).getDataSource());
    }

    @Test
    public void nextAndPreviousStopThePlayingAudio() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8080/audio/1.2.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost:8080/audio/1.3.mp3"), new ShadowMediaPlayer.MediaInfo(30000, 0));
        Screens.connect(home, "WIFI");
        open("1.2");
        activity.findViewById(R.id.btnPlay).performClick();
        Screens.idleUntil(() -> mediaPlayer.isPlaying());
        // Next stops the player at once, which is checked before the looper runs.
        activity.findViewById(R.id.btnnext).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mediaPlayer).getState());

        Screens.idleUntil(() -> title().equals("Verse 1.3"));
        // The player now holds the 1.3 stream; Previous stops it in turn.
        activity.findViewById(R.id.btnPlay).performClick();
        Screens.idleUntil(() -> mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource("http://localhost:8080/audio/1.3.mp3"), shadowOf(mediaPlayer).getDataSource());
        activity.findViewById(R.id.btnprev).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void aFailedStreamLetsPlayBeTappedAgain() {
        String audio = "http://localhost:8080/audio/1.2.mp3";
        // -1 leaves preparation pending until the error listener fires.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(30000, -1));
        Screens.connect(home, "WIFI");
        open("1.2");
        View spinner = activity.findViewById(R.id.progressBar4);
        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // An error must hide the spinner; a later setDataSource that throws IOException leaves it
        // hidden and the player IDLE.
        shadowOf(mediaPlayer).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(View.INVISIBLE, spinner.getVisibility());

        ShadowMediaPlayer.addException(DataSource.toDataSource(audio), new IOException("unreachable"));
        activity.findViewById(R.id.btnPlay).performClick();
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(mediaPlayer).getState());
    }

    @Test
    public void aVerseWithoutWordMeaningsShowsNoneOfThePreviousVerse() {
        open("1.2");
        // Going from 1.2, which has word meanings, to 1.3 must replace the meaning page rather
        // than keep the old one.
        activity.findViewById(R.id.btnnext).performClick();
        Screens.idleUntil(() -> title().equals("Verse 1.3"));
        String meanings = shadowOf((WebView) activity.findViewById(R.id.wordmeaning)).getLastLoadDataWithBaseURL().data;
        assertFalse(meanings.contains("word of verse 1.2"));
    }

    @Test
    public void theShareButtonSharesTheVerseShown() {
        open("1.1");
        // The provider is read once from a fresh menu; after Next it must hand out the new verse
        // link without being recreated.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        ShareActionProvider provider = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share));
        assertEquals("https://library.example/verses/1.1", sharedText(provider));
        activity.findViewById(R.id.btnnext).performClick();
        Screens.idleUntil(() -> title().equals("Verse 1.2"));
        assertEquals("https://library.example/verses/1.2", sharedText(provider));
    }

    /** The text the action bar's share button would send. */
    String sharedText(ShareActionProvider provider) {
        // ActivityChooserModel.get returns the model kept for the provider's history file name,
        // and its getIntent is the intent the share button would send.
        Object model = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.support.v7.widget.ActivityChooserModel"), "get",
                ClassParameter.from(Context.class, activity), ClassParameter.from(String.class, ReflectionHelpers.getField(provider, "mShareHistoryFileName")));
        Intent share = ReflectionHelpers.callInstanceMethod(model, "getIntent");
        return share.getStringExtra(Intent.EXTRA_TEXT);
    }
}
