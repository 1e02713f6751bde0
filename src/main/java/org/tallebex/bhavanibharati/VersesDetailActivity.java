/*
 * Shows one verse from the "verses" node of a Firebase Realtime Database, found by the "u" value
 * passed in the launching intent. The verse appears as texts in several scripts, a word-meaning
 * page in a WebView, a share link and streamed audio. GetDataVerses queries the node, fills a
 * VersesDetailGtSt, sets AudioUrl, shareurl and wordMeaningHtml, and hands the object to
 * ShowDataDetail, which fills the views. Next and Previous reload through GetDataVerses, using
 * keys taken from the current verse's nxt and pre values. One MediaPlayer, created in onCreate and
 * released in onDestroy, is driven by the play, stop, next and previous buttons through the paused
 * and IsBuffer flags, while a Handler loop moves the seek bar every 100 ms. The fields pb and
 * bufferprogress look up the same view, so a verse load and audio buffering share one spinner, and
 * the play and stop buttons leave the player alone while it is visible.
 */
package org.tallebex.bhavanibharati;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.truizlop.fabreveallayout.FABRevealLayout;
import com.truizlop.fabreveallayout.OnRevealChangeListener;

import gettersetter.VersesDetailGtSt;

import java.io.IOException;
import java.util.ArrayList;

import utils.ContentItem;
import utils.PreferenceHelper;
import utils.TypefaceSpan;
import utils.Typefaces;
import utils.Utilities;
import utils.Utils;

/**
 * The activity is its own completion listener and seek-bar listener. onCreate registers it with
 * the MediaPlayer and the seek bar, so the end of a track and drags on the bar come back to the
 * overriding methods at the end of the class.
 */
public class VersesDetailActivity extends AppCompatActivity implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Verse key from the intent's "u" extra, which GetDataVerses matches against each child's "u"
     * value. It stays null when the intent carries no such extra, and is then passed on unchanged.
     */
    String urlno;
    WebView webView;
    /**
     * The verse now on screen, replaced at the start of every GetDataVerses or GetVerseData
     * callback. Shownext and ShowPrev read its nxt and pre values, so before the first load
     * arrives their taps end in a caught exception and load nothing.
     */
    VersesDetailGtSt versesDetailGtSt;
    TextView txtdevnagari, txtroman, txthindi, txtbangali, txttamail, txtenglish, txtkannad, txtgujrati, txtmarathi, txtodia;
    TextView txtsandevnagri, txtsanroman, txtanvayadevnagari, txtanvayaroman;
    RelativeLayout mainrelative, romanrelative, anvayadevrelative;
    RelativeLayout gurelative, odiarelative, kannadrelative;
    RelativeLayout sanskritdevnagarirelaive, sansromanrelaive, anvayaromanrelative;
    ProgressBar pb;
    RelativeLayout secondaryrelative;
    SwitchCompat romanswitch;
    /**
     * Stored in onCreateOptionsMenu and null until the menu is built. setShareIntent does nothing
     * while it is null, so a verse that loads before the menu exists gets its share intent from
     * the call in onCreateOptionsMenu instead.
     */
    private ShareActionProvider mShareActionProvider;

    TextView hbangali, htamail, henglish, hhindi, hmarahi, hgujrati, hroman, hdevnag, hkannad, hodia;
    TextView anvayahdevnag, hanvayaroman;
    RelativeLayout meaningwordrelative;

    ImageButton btnPlay, btnNext, btnPrevious, closeview, btnstop;
    ProgressBar bufferprogress;
    FrameLayout NxtPrv;
    TextView btnnext, btnprevious;
    private FirebaseDatabase mFirebaseInstance;
    private DatabaseReference mFirebaseDatabase;
    private MediaPlayer mp;
    /**
     * Created with the no-argument constructor while the activity object is built on the main
     * thread, so every task posted to it, including the seek-bar loop, runs on the main thread,
     * where views may be touched.
     */
    private Handler mHandler = new Handler();
    private Utilities utilities;
    private SeekBar songProgressBar;
    String MusicId = "1.1";
    /**
     * True after a Play tap pauses the stream or after playback completes. In that state the next
     * Play tap calls start() on the existing player instead of preparing the stream again. Every
     * path that stops the player sets it back to false.
     */
    boolean paused = false;
    boolean playall = false, firsttime = false, iswordmeaning = false;

    /**
     * Set to false wherever the player is stopped. musicplayer prepares a new stream only while it
     * is false; otherwise it toggles pause and play on the current player.
     */
    boolean IsBuffer = false;
    /**
     * Stream address of the current verse, copied from its "audio" child on each GetDataVerses
     * load. While it is empty or null, a Play tap only shows a toast.
     */
    String AudioUrl = "";
    /**
     * Text placed in both share paths, the chooser in share() and the action provider's intent.
     * GetDataVerses replaces it with the verse link on every load.
     */
    String shareurl = "https://library.example/";
    /**
     * Built by InitListener and attached to the reference in GetVerseData.
     */
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verses_detail);
        romanswitch = findViewById(R.id.romanswitch);
        mainrelative = findViewById(R.id.mainrelative);
        // Kept invisible until ShowDataDetail has a verse, so the empty layout is not shown while
        // the first asynchronous load runs.
        mainrelative.setVisibility(View.INVISIBLE);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Tints the stock back arrow with R.color.newwebcolor; SRC_ATOP keeps the arrow's shape
        // and replaces only its color. Any failure here is caught and leaves the default arrow.
        try {
            Drawable drawable = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            drawable.setColorFilter(getResources().getColor(R.color.newwebcolor),
                    PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getExtras() returns null when the intent has no extras; the resulting exception is
        // caught, which leaves urlno null.
        Bundle extras = getIntent().getExtras();
        try {
            if (extras.getString("u") != null) {
                urlno = extras.getString("u");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            songProgressBar = findViewById(R.id.songProgressBar);
            // One MediaPlayer serves the whole activity. playSong resets and reuses it for each
            // stream, and onDestroy releases it, so no other method should create another player.
            mp = new MediaPlayer();
            utilities = new Utilities();
            songProgressBar.setOnSeekBarChangeListener(this);
            mp.setOnCompletionListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The WebView only ever shows the word-meaning page built in ShowDataDetail. Of the
            // cache calls below, the later ones win: the app cache is off and LOAD_NO_CACHE is the
            // cache mode.
            webView = findViewById(R.id.wordmeaning);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.setHorizontalScrollBarEnabled(true);
            webView.setHorizontalFadingEdgeEnabled(false);
            webView.setHorizontalScrollbarOverlay(false);
            webView.setVerticalScrollBarEnabled(true);
            webView.setBackgroundColor(Color.parseColor("#ffffff"));
            webView.getSettings().setDefaultFontSize(15);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setAppCacheEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            webView.getSettings().setAppCacheEnabled(false);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        closeview = findViewById(R.id.search_close_btn);

        btnPlay = findViewById(R.id.btnPlay);
        btnNext = findViewById(R.id.btnNext);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnstop = findViewById(R.id.btnstop);
        bufferprogress = findViewById(R.id.progressBar4);
        secondaryrelative = findViewById(R.id.secondaryid);
        NxtPrv = findViewById(R.id.NxtPrv);
        btnnext = findViewById(R.id.btnnext);
        btnprevious = findViewById(R.id.btnprev);
        pb = findViewById(R.id.progressBar4);
        gurelative = findViewById(R.id.gurelative);
        odiarelative = findViewById(R.id.odiarelative);
        kannadrelative = findViewById(R.id.kannadrelative);
        anvayadevrelative = findViewById(R.id.anvayadevrelative);
        anvayaromanrelative = findViewById(R.id.anvayaromanrelative);
        romanrelative = findViewById(R.id.romanrelative);
        meaningwordrelative = findViewById(R.id.meaningwordrelative);
        sanskritdevnagarirelaive = findViewById(R.id.sanskritdevnagarirelaive);
        sansromanrelaive = findViewById(R.id.sansromanrelaive);
        hdevnag = findViewById(R.id.hdevnag);
        hroman = findViewById(R.id.hroman);
        hhindi = findViewById(R.id.hhindi);
        hmarahi = findViewById(R.id.hmarahi);
        hbangali = findViewById(R.id.hbangali);
        htamail = findViewById(R.id.htamail);
        henglish = findViewById(R.id.henglish);
        hgujrati = findViewById(R.id.hgujrati);
        hodia = findViewById(R.id.hodia);
        hkannad = findViewById(R.id.hkannad);
        anvayahdevnag = findViewById(R.id.anvayahdevnag);
        hanvayaroman = findViewById(R.id.hanvayaroman);
        hwordbywordmeaning = findViewById(R.id.hwordbywordmeaning);
        hsanskdevn = findViewById(R.id.hsanskdevn);
        hsanskdroman = findViewById(R.id.hsanskdroman);
        txtdevnagari = findViewById(R.id.txtdevnagari);
        txtroman = findViewById(R.id.txtroman);
        txthindi = findViewById(R.id.txthindi);
        txtmarathi = findViewById(R.id.txtmarathi);
        txtbangali = findViewById(R.id.txtbangali);
        txttamail = findViewById(R.id.txttamail);
        txtenglish = findViewById(R.id.txtenglish);
        txtgujrati = findViewById(R.id.txtgujrati);
        txtodia = findViewById(R.id.txtodia);
        txtkannad = findViewById(R.id.txtkannad);
        txtanvayadevnagari = findViewById(R.id.txtanvayadevnagari);
        txtanvayaroman = findViewById(R.id.txtanvayaroman);
        txtsandevnagri = findViewById(R.id.txtsandevnagri);
        txtsanroman = findViewById(R.id.txtsanroman);
        try {
            changeActionbarTitle("Verses Detail");
            // The Devanagari-script views get the Sanskrit_2003 font from Typefaces. When
            // Typefaces.get returns null they keep the font set in the layout.
            if (Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003") != null) {
                txtdevnagari.setTypeface(Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003"));
                txtmarathi.setTypeface(Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003"));
                txthindi.setTypeface(Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003"));
                txtgujrati.setTypeface(Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003"));
                txtanvayadevnagari.setTypeface(Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003"));
                txtsandevnagri.setTypeface(Typefaces.get(VersesDetailActivity.this, "Sanskrit_2003"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // revealMainView is called once at start, so the main view is what the user sees
            // first. Taps on the secondary view or on the close button switch back to it.
            final FABRevealLayout fabRevealLayout = findViewById(R.id.fab_reveal_layout);
            configureFABReveal(fabRevealLayout);
            secondaryrelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabRevealLayout.revealMainView();
                }
            });
            fabRevealLayout.revealMainView();
            closeview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabRevealLayout.revealMainView();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Only starts the asynchronous query; the views are filled later by the Firebase
            // callback, after onCreate has returned.
            GetDataVerses(urlno);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows or hides the roman transliteration and roman anvaya sections. ShowDataDetail reads
        // the switch again for the roman anvaya of each newly loaded verse, while romanrelative
        // keeps whatever this listener last set.
        romanswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    if (isChecked) {
                        ShowRoman(true);
                    } else {
                        ShowRoman(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Any audio that is playing, and not buffering, is stopped first so it does not run on under
        // the new verse; then the next verse is requested, whose load shows the shared spinner.
        // Audio that is paused is left in place.
        btnnext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    playall = false;
                    firsttime = false;
                    if (bufferprogress.getVisibility() != View.VISIBLE) {
                        if (mp != null && mp.isPlaying()) {

                            IsBuffer = false;
                            paused = false;
                            mp.stop();
                            btnPlay.setImageResource(R.drawable.btn_play_new);
                            // Resets the bar to 0 on the same 0 to 100 scale that playSong sets
                            // when a stream starts.
                            songProgressBar.setProgress(0);
                            songProgressBar.setMax(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Runs whether or not the player was stopped above, because the new verse is
                    // requested from the current verse's nxt value either way.
                    Shownext();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same sequence as the next button: stop a playing, non-buffering stream, then ask
        // ShowPrev for the verse named by the current verse's pre value.
        btnprevious.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    playall = false;
                    firsttime = false;
                    if (bufferprogress.getVisibility() != View.VISIBLE) {
                        if (mp != null && mp.isPlaying()) {
                            IsBuffer = false;
                            paused = false;
                            mp.stop();
                            btnPlay.setImageResource(R.drawable.btn_play_new);
                            songProgressBar.setProgress(0);
                            songProgressBar.setMax(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ShowPrev();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {
            // Buffering pauses inside a started stream toggle the shared spinner, and while it is
            // visible the play and stop taps leave the player alone. Returning false reports the
            // info event as not handled.
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {

                @Override
                public boolean onInfo(MediaPlayer player, int what, int extra) {
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            bufferprogress.setVisibility(View.VISIBLE);

                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            bufferprogress.setVisibility(View.INVISIBLE);
                            break;
                    }
                    return false;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A tap has three outcomes. A playing stream is paused. A paused stream resumes on the
        // same player. Otherwise, given a connection, musicplayer prepares AudioUrl from the
        // start. For example, after the stop button paused is false and isPlaying() is false, so
        // the stream is fetched and prepared again.
        btnPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {


                    // AudioUrl belongs to the current verse. Before any load, or for a verse whose
                    // "audio" value is empty, this check sends the tap to the "No audio Available"
                    // toast.
                    if (AudioUrl != null && !AudioUrl.equals("")) {
                        // ignore taps while the stream is buffering
                        if (bufferprogress.getVisibility() != View.VISIBLE) {

                            if (mp != null && mp.isPlaying()) {
                                mp.pause();
                                paused = true;
                                btnPlay.setImageResource(R.drawable.btn_play_new);
                            } else {
                                if (mp != null) {
                                    if (paused) {
                                        mp.start();
                                        btnPlay.setImageResource(R.drawable.btn_pause_new);
                                    } else {
                                        // Only the fresh-start path checks the network; resuming a
                                        // paused stream works from what the player already holds.
                                        if (Utils.haveNetworkConnection(VersesDetailActivity.this)) {
                                            try {
                                                musicplayer(AudioUrl);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Toast.makeText(VersesDetailActivity.this, "Please check internet connection", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(VersesDetailActivity.this, "No audio Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A paused track is not stopped here because isPlaying() is false. paused stays true, so
        // the next Play tap resumes it from where it was.
        btnstop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    playall = false;
                    firsttime = false;
                    if (bufferprogress.getVisibility() != View.VISIBLE) {
                        if (mp != null && mp.isPlaying()) {
                            IsBuffer = false;
                            paused = false;
                            mp.stop();
                            btnPlay.setImageResource(R.drawable.btn_play_new);
                            songProgressBar.setProgress(0);
                            songProgressBar.setMax(100);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Toggles only the two roman sections. GONE, unlike INVISIBLE, lets the layout close up the
     * space they took.
     */
    public void ShowRoman(boolean ishow) {
        try {
            if (ishow) {
                romanrelative.setVisibility(View.VISIBLE);
                anvayaromanrelative.setVisibility(View.VISIBLE);

            } else {
                romanrelative.setVisibility(View.GONE);
                anvayaromanrelative.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears paused and stops any playing stream, so a new stream always starts from a stopped
     * player. With IsBuffer false and a connection, it hands the url to playSong. The Play button
     * has already checked the network, and this method checks again before preparing.
     */
    public void musicplayer(String url) {
        try {
            try {
                paused = false;
                try {
                    if (mp != null) {
                        if (mp.isPlaying()) {
                            IsBuffer = false;
                            mp.stop();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (!IsBuffer) {
                        if (Utils.haveNetworkConnection(VersesDetailActivity.this)) {
                            playSong("" + url);
                        } else {
                            Toast.makeText(VersesDetailActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // With IsBuffer true the current player is toggled instead: a playing
                        // stream is paused, anything else is started, and the Play image follows
                        // the new state.
                        if (mp.isPlaying()) {
                            if (mp != null) {
                                mp.pause();
                                btnPlay.setImageResource(R.drawable.btn_play_new);
                            }
                        } else {
                            if (mp != null) {
                                mp.start();
                                btnPlay.setImageResource(R.drawable.btn_pause_new);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares the url on the shared player and starts it once ready. The spinner shown first
     * stays until onPrepared or onError hides it, or until a setup exception is caught below.
     */
    public void playSong(String path) {
        // Play song
        try {
            bufferprogress.setVisibility(View.VISIBLE);
            mp.reset();
            // reset() above returns the player to its idle state, which setDataSource requires
            // whether the player was stopped, completed or fresh. Output goes to the music stream,
            // so the media volume controls it.
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(path);
            // prepareAsync returns at once and the stream is fetched in the background, so
            // playback starts only in onPrepared.
            mp.prepareAsync();
            // The listener is set again on every call, so only the callback for the latest stream
            // is registered.
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();

                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            try {
                                bufferprogress.setVisibility(View.INVISIBLE);

                                btnPlay.setImageResource(R.drawable.btn_pause_new);
                                songProgressBar.setProgress(0);
                                songProgressBar.setMax(100);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // Starts the loop that moves the seek bar every 100 ms while the
                            // stream plays.
                            updateProgressBar();
                        }
                    });

                }
            });
            // The spinner is hidden so the player buttons take taps again. Returning true marks the
            // error as handled, so MediaPlayer does not go on to call onCompletion for it.
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    bufferprogress.setVisibility(View.INVISIBLE);
                    return true;
                }
            });
        } catch (IllegalArgumentException e) {
            // setDataSource can throw IOException or IllegalArgumentException for a path it cannot
            // use, and IllegalStateException comes from a call made in the wrong player state.
            // Each case hides the spinner so the player buttons respond again.
            e.printStackTrace();
            bufferprogress.setVisibility(View.INVISIBLE);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            bufferprogress.setVisibility(View.INVISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            bufferprogress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Schedules the first pass of mUpdateTimeTask 100 ms from now; each pass then schedules the
     * next.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    /**
     * Reads the duration and position from the player, turns them into a bar value through
     * utilities.getProgressPercentage, and reposts itself every 100 ms. Only the seek-bar drag
     * handlers remove it. If a read throws, the catch skips the repost and the loop stops.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        public void run() {
            try {
                long totalDuration = mp.getDuration();
                long currentDuration = mp.getCurrentPosition();

                // Updating progress bar
                int progress = utilities.getProgressPercentage(currentDuration, totalDuration);

                songProgressBar.setProgress(progress);

                mHandler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Word-meaning HTML fragment for the current verse. GetDataVerses builds it, and
     * ShowDataDetail wraps it into a whole page.
     */
    String wordMeaningHtml = "";
    TextView hwordbywordmeaning, hsanskdevn, hsanskdroman;
    /**
     * Page head with styles for headings, paragraphs and a bordered full-width table, followed by
     * the opening of a three-column table headed Devanāgarī, Roman and Meaning. The string ends
     * after the header row, so rows and the closing table, body and html tags must follow before
     * it makes a whole page.
     */
    String headinghtml = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "\n" +
            "<head><style type=\"text/css\">@font-face {font-family: MyFont;src: url('file:///android_asset/fonts/Sanskrit_2003.ttf');}</style></head>\n" +
            "    <title>Verse</title>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <style>\n" +
            "        @font-face {\n" +
            "            font-family: Sanskrit2003;\n" +
            "            src: url('Sanskrit_2003.TTF');\n" +
            "        }\n" +
            "\n" +
            "        .dev {\n" +
            "            font-family: Sanskrit2003\n" +
            "        }\n" +
            "\n" +
            "        h1 {\n" +
            "            text-align: center;\n" +
            "            font-size: 29px;\n" +
            "        }\n" +
            "\n" +
            "        h2 {\n" +
            "            text-align: center;\n" +
            "            font-size: 24px;\n" +
            "        }\n" +
            "\n" +
            "        h3 {\n" +
            "            text-align: center;\n" +
            "            font-size: 20px;\n" +
            "        }\n" +
            "\n" +
            "        p {\n" +
            "            font-size: 17px;\n" +
            "        }\n" +
            "\n" +
            "        table {\n" +
            "            width: 100%;\n" +
            "            border-collapse: collapse;\n" +
            "        }\n" +
            "\n" +
            "        tr {\n" +
            "            font-size: 17px;\n" +
            "        }\n" +
            "\n" +
            "        th,\n" +
            "        td {\n" +
            "            font-size: medium;\n" +
            "            text-align: left;\n" +
            "            border: 1px solid #dddddd;\n" +
            "            padding: 8px;\n" +
            "        }\n" +
            "\n" +
            "        td {\n" +
            "            font-size: 17px;\n" +
            "        }\n" +
            "    </style>\n" +
            "</head>\n" +
            "\n" +
            "<body style=\"margin: 1em;\">\n   \n" +
            "    <table>\n" +
            "        <tr>\n" +
            "            <th>Devanāgarī</th>\n" +
            "            <th>Roman</th>\n" +
            "            <th>Meaning</th>\n" +
            "        </tr>";

    /**
     * Runs one query over the "verses" node for children whose "u" equals VersesName, builds a new
     * VersesDetailGtSt, AudioUrl, shareurl and wordMeaningHtml from the result, and shows them.
     * The spinner shown first is hidden on every way out of the callback: success, caught failure
     * or cancellation.
     */
    public void GetDataVerses(String VersesName) {
        try {
            pb.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // getInstance returns the app's shared default database, so repeated loads reuse one
        // instance.
        mFirebaseInstance = FirebaseDatabase.getInstance();

        // get reference to 'verses' node
        mFirebaseDatabase = mFirebaseInstance.getReference("verses");

        // keepSynced keeps the whole "verses" node stored and refreshed on the device, so later
        // queries here can be answered from the local copy.
        mFirebaseDatabase.keepSynced(true);
        // A single-value listener fires once and then detaches itself, so every Next or Previous
        // tap sends its own query and leaves no listener behind.
        mFirebaseDatabase.orderByChild("u").equalTo(VersesName).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ChData) {
                try {

                    // A fresh object on each load means optional fields missing from the new verse
                    // do not carry over from the previous verse. wordMeaningHtml is cleared for
                    // the same reason.
                    versesDetailGtSt = new VersesDetailGtSt();
                    wordMeaningHtml = "";

                    // Each matching child overwrites the required fields, and the optional fields
                    // only when present. With several matches the last child wins, but it may keep
                    // an optional field set by an earlier child. With no match the loop does not
                    // run, and the empty object is still shown.
                    for (DataSnapshot datasnapshot : ChData.getChildren()) {
                        // audio, audio_fileName, bn, en and hi are read without checks. If one is
                        // absent, getValue() is null, and the NullPointerException ends the load
                        // in the outer catch. The screen then keeps the previous verse, though
                        // versesDetailGtSt already holds the new, partly filled object.
                        versesDetailGtSt.setAudio(datasnapshot.child("audio").getValue().toString());
                        versesDetailGtSt.setAudio_fileName(datasnapshot.child("audio_fileName").getValue().toString());
                        versesDetailGtSt.setBn(datasnapshot.child("bn").getValue().toString());
                        versesDetailGtSt.setEn(datasnapshot.child("en").getValue().toString());
                        versesDetailGtSt.setHi(datasnapshot.child("hi").getValue().toString());
                        // Optional fields are stored only when the child exists, is non-null and
                        // is not an empty string. Otherwise the field stays unset in the new
                        // object, and ShowDataDetail hides the sections that check for that.
                        if (datasnapshot.hasChild("mr")) {
                            if (datasnapshot.child("mr").getValue() != null) {
                                if (!datasnapshot.child("mr").getValue().toString().equals("")) {
                                    versesDetailGtSt.setMr(datasnapshot.child("mr").getValue().toString());
                                }
                            }
                        }
                        // nxt and pre hold paths that Shownext and ShowPrev split on "/" to get
                        // the key for the next query.
                        if (datasnapshot.hasChild("nxt")) {
                            if (datasnapshot.child("nxt").getValue() != null) {
                                if (!datasnapshot.child("nxt").getValue().toString().equals("")) {
                                    versesDetailGtSt.setNxt(datasnapshot.child("nxt").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("pre")) {
                            if (datasnapshot.child("pre").getValue() != null) {
                                if (!datasnapshot.child("pre").getValue().toString().equals("")) {
                                    versesDetailGtSt.setPre(datasnapshot.child("pre").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("sa")) {
                            if (datasnapshot.child("sa").getValue() != null) {
                                if (!datasnapshot.child("sa").getValue().toString().equals("")) {
                                    versesDetailGtSt.setSa(datasnapshot.child("sa").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("saDev")) {
                            if (datasnapshot.child("saDev").getValue() != null) {
                                if (!datasnapshot.child("saDev").getValue().toString().equals("")) {
                                    versesDetailGtSt.setSadev(datasnapshot.child("saDev").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("anvayaDev")) {
                            if (datasnapshot.child("anvayaDev").getValue() != null) {
                                if (!datasnapshot.child("anvayaDev").getValue().toString().equals("")) {
                                    versesDetailGtSt.setAnvayadev(datasnapshot.child("anvayaDev").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("saRo")) {
                            if (datasnapshot.child("saRo").getValue() != null) {
                                if (!datasnapshot.child("saRo").getValue().toString().equals("")) {
                                    versesDetailGtSt.setSaro(datasnapshot.child("saRo").getValue().toString());
                                }
                            }
                        }
                        if (datasnapshot.hasChild("anvayaRo")) {
                            if (datasnapshot.child("anvayaRo").getValue() != null) {
                                if (!datasnapshot.child("anvayaRo").getValue().toString().equals("")) {
                                    versesDetailGtSt.setAnvayaro(datasnapshot.child("anvayaRo").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("transliteration")) {
                            if (datasnapshot.child("transliteration").getValue() != null) {
                                if (!datasnapshot.child("transliteration").getValue().toString().equals("")) {
                                    versesDetailGtSt.setTransliteration(datasnapshot.child("transliteration").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("u")) {
                            if (datasnapshot.child("u").getValue() != null) {
                                if (!datasnapshot.child("u").getValue().toString().equals("")) {
                                    versesDetailGtSt.setU(datasnapshot.child("u").getValue().toString());
                                }
                            }
                        }

                        if (datasnapshot.hasChild("ta")) {
                            if (datasnapshot.child("ta").getValue() != null) {
                                if (!datasnapshot.child("ta").getValue().toString().equals("")) {
                                    versesDetailGtSt.setTa(datasnapshot.child("ta").getValue().toString());
                                }
                            }
                        }
                        // gu, or and kn also pass through PreferenceHelper.getTransStatus; any
                        // result other than 1 leaves the field unset, and ShowDataDetail then
                        // hides its section. If the preference check itself throws, the catch
                        // stores the value anyway.
                        try {
                            if (datasnapshot.hasChild("gu")) {
                                if (datasnapshot.child("gu").getValue() != null) {
                                    if (!datasnapshot.child("gu").getValue().toString().equals("")) {
                                        if (PreferenceHelper.getTransStatus("gu", VersesDetailActivity.this, 1) == 1) {
                                            versesDetailGtSt.setGu(datasnapshot.child("gu").getValue().toString());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            versesDetailGtSt.setGu(datasnapshot.child("gu").getValue().toString());
                            e.printStackTrace();
                        }
                        try {
                            if (datasnapshot.hasChild("or")) {
                                if (datasnapshot.child("or").getValue() != null) {
                                    if (!datasnapshot.child("or").getValue().toString().equals("")) {
                                        if (PreferenceHelper.getTransStatus("or", VersesDetailActivity.this, 1) == 1) {
                                            versesDetailGtSt.setOr(datasnapshot.child("or").getValue().toString());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            versesDetailGtSt.setOr(datasnapshot.child("or").getValue().toString());
                            e.printStackTrace();
                        }
                        try {
                            if (datasnapshot.hasChild("kn")) {
                                if (datasnapshot.child("kn").getValue() != null) {
                                    if (!datasnapshot.child("kn").getValue().toString().equals("")) {
                                        if (PreferenceHelper.getTransStatus("kn", VersesDetailActivity.this, 1) == 1) {
                                            versesDetailGtSt.setKn(datasnapshot.child("kn").getValue().toString());
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            versesDetailGtSt.setKn(datasnapshot.child("kn").getValue().toString());
                            e.printStackTrace();
                        }
                        try {
                            // Both values, and the share provider's intent, follow the last matching
                            // child; for example, u = "1.1" gives a share link ending in
                            // "/verses/1.1". AudioUrl may become empty or null, and the Play
                            // button then shows "No audio Available".
                            shareurl = "https://library.example/verses/" + versesDetailGtSt.getU();
                            AudioUrl = versesDetailGtSt.getAudio();
                            setShareIntent(0, shareurl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Builds the fragment from the "meanings" children in the order
                            // getChildren returns them. An entry adds wordDev and a dash in black,
                            // then wordRo in #A84138 and a black dash, then the meaning and a
                            // semicolon in black. A missing or empty part is left out. For
                            // example, an entry with only wordRo "dharma" and meaning "duty" adds
                            // "dharma" in #A84138, then " - duty;".
                            StringBuffer strbuffer = new StringBuffer();
                            if (datasnapshot.hasChild("meanings")) {
                                if (datasnapshot.child("meanings").getValue() != null) {
                                    if (!datasnapshot.child("meanings").getValue().toString().equals("")) {
                                        for (DataSnapshot entry : datasnapshot.child("meanings").getChildren()) {
                                            if (entry.hasChild("wordDev")) {
                                                if (entry.child("wordDev").getValue() != null) {
                                                    if (!entry.child("wordDev").getValue().toString().equals("")) {
                                                        strbuffer.append(" <font color=#000000;>" + entry.child("wordDev").getValue().toString() + " - </font>");
                                                    }
                                                }
                                            }
                                            if (entry.hasChild("wordRo")) {
                                                if (entry.child("wordRo").getValue() != null) {
                                                    if (!entry.child("wordRo").getValue().toString().equals("")) {
                                                        String outputString = " <font color=#A84138>" + entry.child("wordRo").getValue().toString() + "</font> <font color=#000000> - </font>";
                                                        strbuffer.append(outputString);

                                                    }
                                                }
                                            }


                                            if (entry.hasChild("meaning")) {
                                                if (entry.child("meaning").getValue() != null) {
                                                    if (!entry.child("meaning").getValue().toString().equals("")) {
                                                        String outputString = " <font color=#000000>" + entry.child("meaning").getValue().toString() + "</font> <font color=#000000>;</font>";
                                                        strbuffer.append(outputString);
                                                    }
                                                }
                                            }


                                        }
                                        // wordMeaningHtml is cleared for each load and only filled
                                        // when the verse has a non-empty "meanings" node.
                                        wordMeaningHtml = strbuffer.toString();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                    // A callback that gets this far always passes the object created above to
                    // ShowDataDetail, whether it was filled or not.
                    if (versesDetailGtSt != null) {
                        try {
                            pb.setVisibility(View.INVISIBLE);
                            ShowDataDetail(versesDetailGtSt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        pb.setVisibility(View.INVISIBLE);

                    }


                } catch (Exception e1) {
                    e1.printStackTrace();
                    pb.setVisibility(View.INVISIBLE);
                }

            }

            // Runs when the read is refused or fails. Only the spinner is hidden; the previous
            // verse, AudioUrl and shareurl stay as they were.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                pb.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Reads the node at the path directly, not by query. The path must be non-empty and
     * contain "verses", otherwise nothing happens. It fills fewer fields than GetDataVerses,
     * stores gu, or and kn without the preference check, and leaves AudioUrl, shareurl and
     * wordMeaningHtml unchanged.
     */
    public void GetVerseData(String path) {
        if (path != null) {
            if (!path.equals("") && !path.isEmpty()) {
                if (path.contains("verses")) {
                    try {
                        pb.setVisibility(View.VISIBLE);

                        mFirebaseInstance = FirebaseDatabase.getInstance();

                        // The reference here is the full path of one verse node, so the snapshot
                        // below is the verse itself rather than a set of query results.
                        mFirebaseDatabase = mFirebaseInstance.getReference(path);

                        mFirebaseDatabase.keepSynced(true);

                        try {
                            // An attached value listener keeps the path's data loaded and updated
                            // locally; this one ignores the events it receives. Every call
                            // attaches another one.
                            InitListener();
                            mFirebaseDatabase.addValueEventListener(valueEventListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This separate single-value read on the same reference is what fills and
                    // shows the verse.
                    mFirebaseDatabase.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot ChData) {

                            try {

                                versesDetailGtSt = new VersesDetailGtSt();

                                // The fields are read straight from the node. As in GetDataVerses,
                                // audio, audio_fileName, bn, en and hi must exist, or the load
                                // ends in the catch with only the spinner hidden.
                                versesDetailGtSt.setAudio(ChData.child("audio").getValue().toString());
                                versesDetailGtSt.setAudio_fileName(ChData.child("audio_fileName").getValue().toString());
                                versesDetailGtSt.setBn(ChData.child("bn").getValue().toString());
                                versesDetailGtSt.setEn(ChData.child("en").getValue().toString());
                                versesDetailGtSt.setHi(ChData.child("hi").getValue().toString());
                                if (ChData.hasChild("mr")) {
                                    if (ChData.child("mr").getValue() != null) {
                                        if (!ChData.child("mr").getValue().toString().equals("")) {
                                            versesDetailGtSt.setMr(ChData.child("mr").getValue().toString());
                                        }
                                    }
                                }
                                if (ChData.hasChild("nxt")) {
                                    if (ChData.child("nxt").getValue() != null) {
                                        if (!ChData.child("nxt").getValue().toString().equals("")) {
                                            versesDetailGtSt.setNxt(ChData.child("nxt").getValue().toString());
                                        }
                                    }
                                }

                                if (ChData.hasChild("mr")) {
                                    if (ChData.child("mr").getValue() != null) {
                                        if (!ChData.child("mr").getValue().toString().equals("")) {
                                            versesDetailGtSt.setMr(ChData.child("mr").getValue().toString());
                                        }
                                    }
                                }

                                if (ChData.hasChild("sa")) {
                                    if (ChData.child("sa").getValue() != null) {
                                        if (!ChData.child("sa").getValue().toString().equals("")) {
                                            versesDetailGtSt.setSa(ChData.child("sa").getValue().toString());
                                        }
                                    }
                                }

                                if (ChData.hasChild("transliteration")) {
                                    if (ChData.child("transliteration").getValue() != null) {
                                        if (!ChData.child("transliteration").getValue().toString().equals("")) {
                                            versesDetailGtSt.setTransliteration(ChData.child("transliteration").getValue().toString());
                                        }
                                    }
                                }

                                if (ChData.hasChild("u")) {
                                    if (ChData.child("u").getValue() != null) {
                                        if (!ChData.child("u").getValue().toString().equals("")) {
                                            versesDetailGtSt.setU(ChData.child("u").getValue().toString());
                                        }
                                    }
                                }

                                if (ChData.hasChild("ta")) {
                                    if (ChData.child("ta").getValue() != null) {
                                        if (!ChData.child("ta").getValue().toString().equals("")) {
                                            versesDetailGtSt.setTa(ChData.child("ta").getValue().toString());
                                        }
                                    }
                                }
                                if (ChData.hasChild("gu")) {
                                    if (ChData.child("gu").getValue() != null) {
                                        if (!ChData.child("gu").getValue().toString().equals("")) {
                                            versesDetailGtSt.setGu(ChData.child("gu").getValue().toString());
                                        }
                                    }
                                }
                                if (ChData.hasChild("or")) {
                                    if (ChData.child("or").getValue() != null) {
                                        if (!ChData.child("or").getValue().toString().equals("")) {
                                            versesDetailGtSt.setOr(ChData.child("or").getValue().toString());
                                        }
                                    }
                                }
                                if (ChData.hasChild("kn")) {
                                    if (ChData.child("kn").getValue() != null) {
                                        if (!ChData.child("kn").getValue().toString().equals("")) {
                                            versesDetailGtSt.setKn(ChData.child("kn").getValue().toString());
                                        }
                                    }
                                }


                                if (versesDetailGtSt != null) {
                                    try {
                                        pb.setVisibility(View.INVISIBLE);
                                        ShowDataDetail(versesDetailGtSt);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    pb.setVisibility(View.INVISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                pb.setVisibility(View.INVISIBLE);
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            try {
                                pb.setVisibility(View.INVISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills every verse view from the given object, then rebuilds the word-meaning page from the
     * wordMeaningHtml field, not from the argument. The posted task runs at once when the caller
     * is already on the main thread, which is where Firebase delivers its callbacks.
     */
    public void ShowDataDetail(final VersesDetailGtSt versesDetailGtSt) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // A null object hides the whole verse area and returns before the WebView
                    // update.
                    if (versesDetailGtSt == null) {
                        mainrelative.setVisibility(View.INVISIBLE);
                        return;
                    } else {
                        mainrelative.setVisibility(View.VISIBLE);
                        // For example, a verse whose u is "1.1" gets the title "Verse 1.1".
                        changeActionbarTitle("Verse " + versesDetailGtSt.getU());
                        // The seven plain fields, sa, transliteration, mr, bn, ta, en and hi, are
                        // set even when empty, so their sections always stay in the layout.
                        txtdevnagari.setText(versesDetailGtSt.getSa());
                        txtroman.setText(versesDetailGtSt.getTransliteration());
                        txtmarathi.setText(versesDetailGtSt.getMr());
                        txtbangali.setText(versesDetailGtSt.getBn());
                        txttamail.setText(versesDetailGtSt.getTa());
                        txtenglish.setText(versesDetailGtSt.getEn());
                        txthindi.setText(versesDetailGtSt.getHi());
                        // For gu, or and kn the whole section is hidden when the value is null or
                        // empty. This also covers a value held back by the PreferenceHelper check
                        // in GetDataVerses.
                        if (versesDetailGtSt.getGu() != null && !versesDetailGtSt.getGu().equals("")) {
                            gurelative.setVisibility(View.VISIBLE);
                            txtgujrati.setText(versesDetailGtSt.getGu());
                        } else {
                            gurelative.setVisibility(View.GONE);
                        }
                        if (versesDetailGtSt.getOr() != null && !versesDetailGtSt.getOr().equals("")) {
                            odiarelative.setVisibility(View.VISIBLE);
                            txtodia.setText(versesDetailGtSt.getOr());
                        } else {
                            odiarelative.setVisibility(View.GONE);
                        }
                        if (versesDetailGtSt.getKn() != null && !versesDetailGtSt.getKn().equals("")) {
                            kannadrelative.setVisibility(View.VISIBLE);
                            txtkannad.setText(versesDetailGtSt.getKn());
                        } else {
                            kannadrelative.setVisibility(View.GONE);
                        }
                        try {
                            if (versesDetailGtSt.getAnvayadev() != null && !versesDetailGtSt.getAnvayadev().equals("")) {
                                anvayadevrelative.setVisibility(View.VISIBLE);
                                txtanvayadevnagari.setText(versesDetailGtSt.getAnvayadev());
                            } else {
                                anvayadevrelative.setVisibility(View.GONE);
                            }
                            // the roman anvaya is shown only while the roman switch is on
                            if (versesDetailGtSt.getAnvayaro() != null && !versesDetailGtSt.getAnvayaro().equals("")) {
                                anvayaromanrelative.setVisibility(romanswitch.isChecked() ? View.VISIBLE : View.GONE);
                                txtanvayaroman.setText(versesDetailGtSt.getAnvayaro());
                            } else {
                                anvayaromanrelative.setVisibility(View.GONE);
                            }

                            if (versesDetailGtSt.getSadev() != null && !versesDetailGtSt.getSadev().equals("")) {
                                sanskritdevnagarirelaive.setVisibility(View.VISIBLE);
                                txtsandevnagri.setText(versesDetailGtSt.getSadev());
                            } else {
                                sanskritdevnagarirelaive.setVisibility(View.GONE);
                            }
                            if (versesDetailGtSt.getSaro() != null && !versesDetailGtSt.getSaro().equals("")) {
                                sansromanrelaive.setVisibility(View.VISIBLE);
                                txtsanroman.setText(versesDetailGtSt.getSaro());
                            } else {
                                sansromanrelaive.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
                try {
                    // Hidden again here because the page update is the last step of a load.
                    pb.setVisibility(View.INVISIBLE);
                    String html = wordMeaningHtml;
                    try {
                        // The line-height wrapper spaces out the wrapped lines of meanings. The
                        // head declares Sanskrit_2003 from the app's asset fonts as MyFont and
                        // makes it the body font for the whole fragment.
                        html = "<p style=\"line-height:1.5\">" + html + "</p>";
                        //changing the html format
                        String head = "<html><head><style type=\"text/css\">@font-face {"
                                + "font-family: MyFont;"
                                + "src: url('file:///android_asset/fonts/Sanskrit_2003.ttf');"
                                + "}"
                                + "body {"
                                + "font-family: MyFont;"
                                + "font-size: medium;"
                                + "text-align: justify;"
                                + "}"
                                + "</style></head>"
                                + "<body>";
                        String tail = "</body></html>";
                        html = head + html + tail;
                        // When wordMeaningHtml is empty the page still loads with an empty
                        // paragraph, which clears the previous verse's meanings from the view.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates a listener that ignores both data and cancellation events; GetVerseData attaches it
     * to its reference.
     */
    private void InitListener() {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
    }


    /**
     * Both callbacks are empty, so a switch between the main and secondary views does no further
     * work here.
     */
    private void configureFABReveal(final FABRevealLayout fabRevealLayout) {

        fabRevealLayout.setOnRevealChangeListener(new OnRevealChangeListener() {
            @Override
            public void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView) {
            }

            @Override
            public void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView) {
            }
        });
    }

    /**
     * Takes the second piece of nxt split on "/" as the key for GetDataVerses. For example,
     * "verses/1.2" splits into "verses" and "1.2", and 1.2 is queried. A value without "/" has no
     * second piece, and the resulting exception is caught, so nothing loads. An empty or missing
     * nxt also loads nothing.
     */
    public void Shownext() {
        try {
            if (versesDetailGtSt.getNxt() != null && !versesDetailGtSt.getNxt().equals("")) {
                String[] parts = versesDetailGtSt.getNxt().split("/");
                GetDataVerses(parts[1]);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as Shownext, using the pre value, so a verse with no pre leaves the Previous tap with
     * nothing to load.
     */
    public void ShowPrev() {
        try {
            if (versesDetailGtSt.getPre() != null && !versesDetailGtSt.getPre().equals("")) {
                String[] parts = versesDetailGtSt.getPre().split("/");
                GetDataVerses(parts[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on the support action bar. If there is none, the exception is caught inside
     * setActionBarTitle and the title stays as it was.
     */
    public void changeActionbarTitle(String title) {
        setActionBarTitle(this, title, getSupportActionBar());
    }

    /*
     * Sets the action bar title, colored and in the HelveticaNeue Light font when that font is available.
     */
    public void setActionBarTitle(Context context, String title, ActionBar actionBar) {
        try {
            if (Typefaces.get(context, "HelveticaNeue Light") != null) {
                SpannableString s = new SpannableString(title);
                // Both spans run from 0 to the title's length, so the whole title takes the color
                // #A84138, the color also given to wordRo in the word meanings, and the
                // HelveticaNeue Light face.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#A84138")), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new TypefaceSpan(context, "HelveticaNeue Light"), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s);
            } else {
                actionBar.setTitle(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends shareurl as plain text through the system chooser, so the user picks the target app on
     * each tap. The text is whatever the most recent GetDataVerses load left in shareurl.
     */
    public void share() {
        final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bhavani Bharati");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Returning false for items not handled here lets the framework give them to its other
     * handlers.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isReturn = true;
        switch (item.getItemId()) {

            case R.id.menu_share:
                try {
                    share();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The Up arrow behaves like Back and simply closes this screen.
            case android.R.id.home:
                isReturn = true;
                onBackPressed();
                break;
            default:
                isReturn = false;
                break;
        }
        return isReturn;
    }

    /**
     * finish() follows the default handling so that Back, and Up through the menu, always end this
     * activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Setting paused means the next Play tap calls start() rather than preparing the stream again.
     * Started from the completed state, MediaPlayer plays from the beginning, and the same
     * AudioUrl replays without a new download.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            paused = true;
            btnPlay.setImageResource(R.drawable.btn_play_new);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions during a drag are ignored here; the new position is applied once, in
     * onStopTrackingTouch, when the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {

    }

    /* Stop handler on seek start*/
    @Override

    public void onStartTrackingTouch(SeekBar seekBar) {
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * Converts the bar position with utilities.progressToTimer against the track duration and
     * seeks there. It then restarts the update loop that onStartTrackingTouch removed, so the bar
     * follows playback again.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        try {
            mHandler.removeCallbacks(mUpdateTimeTask);
            int totalDuration = mp.getDuration();
            int currentPosition = utilities.progressToTimer(seekBar.getProgress(), totalDuration);

            // forward or backward to certain seconds
            mp.seekTo(currentPosition);

            // update timer progress again
            updateProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.verse_detail, menu);

        // The share item is shown and its action provider is stored, so setShareIntent can update
        // the provider's intent from now on.
        MenuItem shareItem = menu.findItem(R.id.menu_share);
        // Fetch and store ShareActionProvider
        shareItem.setVisible(true);
        mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(shareItem);
        // Uses the first placeholder item's intent with shareurl as it stands when the menu is
        // built; each verse load then sets the intent again with that verse's link.
        setShareIntent(0, "https://library.example/");

        return true;
    }

    /**
     * Builds the intent from the ContentItem at position and fills in the subject and text. The
     * text is always the shareurl field, so callers must update shareurl first, as GetDataVerses
     * does. Does nothing until onCreateOptionsMenu has stored the provider. An index outside the
     * three entries of mItems throws, and the exception is caught.
     */
    private void setShareIntent(int position, String content) {
        try {
            if (mShareActionProvider != null) {
                Intent shareIntent = mItems.get(position).getShareIntent(this, "");
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Bhavani Bharati");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareurl);
                mShareActionProvider.setShareIntent(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filled once when the activity object is constructed. Only the entry at index 0 is read, by
     * setShareIntent.
     */
    private final ArrayList<ContentItem> mItems = getSampleContent();

    /**
     * Returns a new list of three ContentItem entries built with the same arguments, 1 and an
     * empty string.
     */
    static ArrayList<ContentItem> getSampleContent() {
        ArrayList<ContentItem> items = new ArrayList<ContentItem>();
        items.add(new ContentItem(1, ""));
        items.add(new ContentItem(1, ""));
        items.add(new ContentItem(1, ""));
        return items;
    }

    /**
     * Releasing the player frees its decoder and stream, and mp must not be used afterwards.
     * System.gc only asks the runtime for a collection, which it may put off or skip.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mp != null) {
                mp.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
