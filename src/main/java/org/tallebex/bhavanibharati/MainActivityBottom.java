/*
 * Runs the app's main screen. A bottom navigation bar swaps four tab fragments into one container,
 * a streaming audio player offers play, stop and seek, and a language filter list is built from
 * the Realtime Database. onCreate wires the views and listeners and shows the home tab. It then
 * reads the "translation" node and afterwards the "audio-low" node; both reads share
 * mFirebaseDatabase and valueEventListener, so each call detaches the previous persistent listener
 * before attaching its own. Playback runs from musicplayer into playSong, and a handler task then
 * moves the seek bar. Picking a language stores its key in the static whatshow and asks the verses
 * fragment in the container to refresh.
 */
package org.tallebex.bhavanibharati;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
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

import fragment.AknolFragment;
import fragment.HomeFragment;
import fragment.LineIndexFragment;
import fragment.VersesListFragment;

import gettersetter.TransliterationGtSt;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.PreferenceHelper;
import utils.TypefaceSpan;
import utils.Typefaces;
import utils.Utilities;
import utils.Utils;

public class MainActivityBottom extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    public static Activity activity;

    /**
     * Key of the language the verses list shows. It starts as "sa" and is replaced only when a
     * filter row whose status is 1 is tapped.
     */
    public static String whatshow = "sa";
    static HashMap<String, Integer> translationends = new HashMap<>();
    BottomNavigation bottomNavigationView;
    ImageButton btnPlay;
    ImageButton btnNext;
    ImageButton btnPrevious;
    ImageButton btnstop;
    ProgressBar bufferprogress;
    FABRevealLayout fabRevealLayout;
    FrameLayout languagefilter;
    ImageView imgclose;
    ImageButton closeview;
    RelativeLayout secondaryrelative;
    String AudioUrl;
    /**
     * True after a pause or after the track completes, so the next Play tap calls start() on the
     * current player instead of streaming the file again. Stop and musicplayer clear it.
     */
    boolean paused;
    boolean playall;
    boolean firsttime;
    ArrayList<Object> languageItems = new ArrayList<>();
    PersonAdapter adapter;
    ListView transliterationlist;
    /**
     * True only while the Verses tab is selected. It decides whether the player layout is shown
     * and whether the language menu item is visible.
     */
    boolean showhidefilter = false;
    private FragmentManager fragmentManager;
    /**
     * Latest fragment passed to replaceFragment; the delayed add commits a fragment only if it is
     * still this one.
     */
    private Fragment pendingFragment;
    String MusicId = "1.1";
    //MediaPlayer
    private SeekBar songProgressBar;
    private MediaPlayer mp;
    // Handler to update UI timer, progress bar etc,.
    private Handler mHandler = new Handler();
    private Utilities utilities;
    /**
     * When false, musicplayer starts a fresh stream; when true, it toggles pause and resume on the
     * current player instead.
     */
    boolean IsBuffer = false;
    private DatabaseReference mFirebaseDatabase;
    private FirebaseDatabase mFirebaseInstance;
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Starting stream address, used until the one-shot read in GetAudioUrl overwrites it with
        // the value stored under the "audio-low" node.
        AudioUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/bhavani-bharati.mp3?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        paused = false;
        playall = false;
        firsttime = false;

        activity = MainActivityBottom.this;

        imgclose = findViewById(R.id.imgclose);
        languagefilter = findViewById(R.id.languagefilter);
        transliterationlist = findViewById(R.id.transliterationlist);

        try {
            // The up arrow enabled a few lines above is switched off here, so the action bar shows
            // no back arrow.
            actionBar.setDisplayHomeAsUpEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        changeActionbarTitle("Bhavani Bharati");
        try {
            bottomNavigationView = findViewById(R.id.BottomNavigation);
            // Index 0 matches the HomeFragment that onCreate adds below, so the highlighted tab
            // and the shown fragment agree at start.
            bottomNavigationView.setDefaultSelectedIndex(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            songProgressBar = findViewById(R.id.songProgressBar);
            mp = new MediaPlayer();
            utilities = new Utilities();
            // Listeners
            songProgressBar.setOnSeekBarChangeListener(this); // Important
            // The completion listener flips the Play button back and marks the player paused when
            // the track ends.
            mp.setOnCompletionListener(this); // Important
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


        // The close image toggles the language filter panel, just as the language menu item does
        // once rows exist.
        imgclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowHide();
            }
        });

        try {
            fabRevealLayout = findViewById(R.id.fab_reveal_layout);
            configureFABReveal(fabRevealLayout);
            secondaryrelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fabRevealLayout.revealMainView();
                }
            });

            // Starts with the main view of the reveal layout showing. Tapping the secondary view
            // or the close button brings that main view back.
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

        bottomNavigationView.setOnMenuItemClickListener(new BottomNavigation.OnMenuItemSelectionListener() {
            @Override
            public void onMenuItemSelect(@IdRes int itemId, int position, boolean fromUser) {

                try {

                    // Tabs map by position: 0 home, 1 verses, 2 line index, 3 about.
                    // showhidefilter is set before replaceFragment because replaceFragment reads
                    // it to show or hide the player and to rebuild the menu. Only the verses tab
                    // gets the player and the language item.
                    if (position == 0) {

                        showhidefilter = false;
                        HomeFragment homefragment = new HomeFragment();
                        replaceFragment(homefragment, "");
                        setActionBarTitle(MainActivityBottom.this, "Bhavani Bharati", getSupportActionBar());
                    }

                    if (position == 1) {

                        showhidefilter = true;
                        VersesListFragment versesFragment = new VersesListFragment();
                        replaceFragment(versesFragment, "");
                        setActionBarTitle(MainActivityBottom.this, "Verses", getSupportActionBar());
                    }

                    if (position == 2) {

                        showhidefilter = false;
                        LineIndexFragment lineIndexFragment = new LineIndexFragment();
                        replaceFragment(lineIndexFragment, "");
                        setActionBarTitle(MainActivityBottom.this, "Line Index", getSupportActionBar());
                    }

                    if (position == 3) {

                        showhidefilter = false;
                        AknolFragment aboutFragment = new AknolFragment();
                        replaceFragment(aboutFragment, "");
                        setActionBarTitle(MainActivityBottom.this, "About", getSupportActionBar());
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onMenuItemReselect(@IdRes int itemId, int position, boolean fromUser) {

            }
        });

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Play is a three-state toggle, and any tap while the buffering spinner is
                    // visible is ignored. A playing player is paused. A paused or completed player
                    // is resumed with start(). Otherwise, when the network is up, a fresh stream
                    // is started through musicplayer.
                    if (AudioUrl != null && !AudioUrl.equals("")) {

                        if (bufferprogress.getVisibility() != View.VISIBLE) {
                            if (mp != null && mp.isPlaying()) {
                                mp.pause();
                                paused = true;
                                btnPlay.setImageResource(R.drawable.btn_play_new);
                            } else if (mp != null) { // Resume song
                                if (paused) {
                                    mp.start();
                                    btnPlay.setImageResource(R.drawable.btn_pause_new);
                                } else {
                                    if (Utils.haveNetworkConnection(MainActivityBottom.this)) {
                                        try {
                                            musicplayer(AudioUrl);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast toast = Toast.makeText(MainActivityBottom.this, "Please check internet connection", Toast.LENGTH_LONG);
                                        toast.show();
                                    }
                                }
                            }
                        }

                    } else {
                        Toast.makeText(MainActivityBottom.this, "No audio Available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        btnstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Stop acts only while audio is playing. It clears paused, so the next Play
                    // streams again through playSong, whose reset() lets a stopped player be
                    // prepared anew, and it returns the seek bar to 0 of 100.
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

        try {
            mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //Intialize Home fragment
            HomeFragment homefragment = new HomeFragment();
            // Same home setup as tab 0, so the screen has content before any tab is tapped.
            replaceFragment(homefragment, "");
            setActionBarTitle(MainActivityBottom.this, "Bhavani Bharati", getSupportActionBar());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The translation read runs first; the audio read that follows detaches the persistent
            // listener this one attached, while both one-shot reads still deliver.
            GetVerseData("translation");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GetAudioUrl("audio-low");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void GetAudioUrl(String UrlKey) {
        // Only keys containing "audio-low" get through; null, empty or other keys make the call do
        // nothing.
        if (UrlKey != null && !UrlKey.equals("") && !UrlKey.isEmpty() && UrlKey.contains("audio-low")) {
            try {
                mFirebaseInstance = FirebaseDatabase.getInstance();
                if (mFirebaseDatabase != null) {
                    // The persistent listener is taken off the previous reference before the field
                    // is pointed at the new node, so it does not stay attached to a node no longer
                    // tracked.
                    mFirebaseDatabase.removeEventListener(valueEventListener);
                }

                // Get reference to the requested node
                mFirebaseDatabase = mFirebaseInstance.getReference(UrlKey);
                //dont forget to sync firebase data
                mFirebaseDatabase.keepSynced(true);

                try {
                    // InitListener replaces the field each time it is called; the listener added
                    // before it was removed above, and onDestroy removes the last one.
                    InitListener();
                    mFirebaseDatabase.addValueEventListener(valueEventListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // A one-shot read stores the node's value, as a string, in AudioUrl. A null value
            // throws inside the try and leaves the previous URL in place.
            mFirebaseDatabase.addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            try {
                                AudioUrl = snapshot.getValue().toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }

    /**
     * Pauses only if audio is playing; setting paused makes the next Play tap resume instead of
     * reloading.
     */
    public void pausesaudio() {

        try {
            if (mp != null && mp.isPlaying()) {
                mp.pause();
                paused = true;
                btnPlay.setImageResource(R.drawable.btn_play_new);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears paused and stops any playing stream before choosing a branch. With IsBuffer false and
     * the network up, the path goes to playSong; with IsBuffer true, the current player is toggled
     * between pause and resume.
     */
    public void musicplayer(String AudioPath) {
        try {

            paused = false;
            try {
                if (mp != null && mp.isPlaying()) {
                    IsBuffer = false;
                    mp.stop();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                // check for already playing
                if (!IsBuffer) {

                    // check connectivity
                    if (Utils.haveNetworkConnection(this)) {
                        playSong("" + AudioPath);
                    } else {
                        Toast.makeText(this, "Please check internet connection", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (mp.isPlaying()) {
                        if (mp != null) {
                            mp.pause();
                            // Changing button image to play button
                            btnPlay.setImageResource(R.drawable.btn_play_new);
                        }
                    } else {

                        // Resume song
                        if (mp != null) {
                            mp.start();
                            // Changing button image to pause button
                            btnPlay.setImageResource(R.drawable.btn_pause_new);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playSong(String AudioPath) {

        try {
            // The spinner goes up first: the Play and Stop handlers ignore taps while it is
            // visible, which keeps them off a player that is still preparing.
            bufferprogress.setVisibility(View.VISIBLE);
            // reset() returns the player to its idle state, which setDataSource requires even
            // after a stop or a finished track.
            mp.reset();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(AudioPath);
            // prepareAsync returns at once; playback and the UI updates happen later in the
            // prepared listener below.
            mp.prepareAsync();
            mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The player starts first, and the button, seek bar and progress ticks are
                    // then updated on the UI thread.
                    mp.start();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                bufferprogress.setVisibility(View.INVISIBLE);

                                // Changing Button Image to pause image
                                btnPlay.setImageResource(R.drawable.btn_pause_new);

                                // set Progress bar values
                                songProgressBar.setProgress(0);
                                // A maximum of 100 puts the seek bar on the 0 to 100 scale that
                                // the progress task and onStopTrackingTouch convert to and from.
                                songProgressBar.setMax(100);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Updating progress bar
                            updateProgressBar();
                        }
                    });

                }
            });
            // Set Error Listener so we can check for error in the media connection
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // The spinner is hidden so Play and Stop take taps again; returning true
                    // marks the error handled.
                    bufferprogress.setVisibility(View.INVISIBLE);
                    return true;
                }
            });
        } catch (IllegalArgumentException e) {
            // Each of these failures hides the spinner, so Play and Stop respond again.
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
     * Only the first tick is scheduled here; the task reposts itself every 100 ms after that.
     */
    public void updateProgressBar() {
        mHandler.postDelayed(mUpdateTimeTask, 100);
    }

    private void configureFABReveal(FABRevealLayout fabRevealLayout) {
        fabRevealLayout.setOnRevealChangeListener(new OnRevealChangeListener() {
            @Override
            public void onMainViewAppeared(FABRevealLayout fabRevealLayout, View view) {
            }

            @Override
            public void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View view) {
            }
        });
    }

    //We will make use of Runnable mUpdateTimeTask to update the SeekBar on playing song
    private Runnable mUpdateTimeTask = new Runnable() {
        // Reads the duration and position in milliseconds, turns them into seek bar progress
        // through utilities, and reposts itself. An exception from the player skips the repost,
        // which ends the chain of ticks.
        public void run() {
            try {
                long totalDuration = mp.getDuration();
                long currentDuration = mp.getCurrentPosition();

                // Updating progress bar
                int progress = utilities.getProgressPercentage(currentDuration, totalDuration);
                songProgressBar.setProgress(progress);
                // Running this thread after 100 milliseconds
                mHandler.postDelayed(this, 100);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Creates a fresh listener with empty callbacks and stores it in the field, so the next
     * GetAudioUrl or GetVerseData call, or onDestroy, can remove that exact instance.
     */
    private void InitListener() {
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Failed to read value

            }
        };
    }

    public void GetVerseData(String key) {
        // Only keys containing "translation" get through, and the node's children "orignals" and
        // "translation" are read by those exact names.
        if (key != null && !key.equals("") && !key.isEmpty() && key.contains("translation")) {
            try {
                mFirebaseInstance = FirebaseDatabase.getInstance();
                if (mFirebaseDatabase != null) {
                    mFirebaseDatabase.removeEventListener(valueEventListener);
                }

                // Get reference to the requested node
                mFirebaseDatabase = mFirebaseInstance.getReference(key);
                //dont forget to sync firebase data
                mFirebaseDatabase.keepSynced(true);

                try {
                    InitListener();
                    mFirebaseDatabase.addValueEventListener(valueEventListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
            // One read builds the filter list in order. The "Original Verses" header comes first,
            // then each original with status 1, then the "Translations" header, then each
            // translation with status 1. For example, originals with statuses 1 and 0 and one
            // translation with status 1 give four items: header, first original, header,
            // translation. Items are appended; the menu handler calls this again only while the
            // list is empty.
            mFirebaseDatabase.addListenerForSingleValueEvent(
                    new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            try {

                                //Adding orignals to ArrayList
                                languageItems.add("Original Verses");
                                for (DataSnapshot datasnapshot : snapshot.child("orignals").getChildren()) {
                                    TransliterationGtSt languageGtSt = new TransliterationGtSt();
                                    // A child lacking key or display throws here. The outer catch
                                    // then ends both loops and skips ShowDataDetail, and the items
                                    // added so far stay in languageItems.
                                    languageGtSt.setKey(datasnapshot.child("key").getValue().toString());
                                    languageGtSt.setDisplay(datasnapshot.child("display").getValue().toString());
                                    // The Realtime Database returns whole numbers as Long, hence
                                    // the cast.
                                    languageGtSt.setStatus((Long) (datasnapshot.child("status").getValue()));

                                    try {
                                        int status = ((Long) datasnapshot.child("status").getValue()).intValue();
                                        // Every child's status is saved to preferences, including
                                        // status 0, even though only status 1 rows enter the list.
                                        PreferenceHelper.SetTransLationLang(languageGtSt.getKey(), MainActivityBottom.this, status);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (languageGtSt.getStatus() == 1) {
                                        languageItems.add(languageGtSt);
                                    }
                                }

                                //Adding translation to ArrayList
                                languageItems.add("Translations");
                                for (DataSnapshot datasnapshot : snapshot.child("translation").getChildren()) {
                                    TransliterationGtSt languageGtSt = new TransliterationGtSt();
                                    languageGtSt.setKey(datasnapshot.child("key").getValue().toString());
                                    languageGtSt.setDisplay(datasnapshot.child("display").getValue().toString());
                                    languageGtSt.setStatus((Long) (datasnapshot.child("status").getValue()));

                                    try {
                                        int status = ((Long) datasnapshot.child("status").getValue()).intValue();
                                        PreferenceHelper.SetTransLationLang(languageGtSt.getKey(), MainActivityBottom.this, status);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    if (languageGtSt.getStatus() == 1) {
                                        languageItems.add(languageGtSt);
                                    }
                                }

                                if (languageItems != null && !languageItems.isEmpty()) {
                                    ShowDataDetail();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
        }
    }

    /**
     * Builds a new PersonAdapter over the same languageItems list on the UI thread and attaches
     * it, so the rows show the list's contents at that moment.
     */
    public void ShowDataDetail() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {

                    adapter = new PersonAdapter(MainActivityBottom.this, languageItems);
                    transliterationlist.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        try {
            // Marking the player paused makes the next Play tap call start() on the completed
            // player instead of streaming the file again.
            paused = true;
            btnPlay.setImageResource(R.drawable.btn_play_new);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When user starts moving the progress handler
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // remove message Handler from updating progress bar
        mHandler.removeCallbacks(mUpdateTimeTask);
    }

    /**
     * When user stops moving the progress handler
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Stops the tick task, maps the 0 to 100 thumb value back to milliseconds through
        // progressToTimer with the track duration, seeks there, and restarts the ticks. Removing
        // the task first keeps a single chain of ticks running.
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void changeActionbarTitle(String Title) {
        setActionBarTitle(MainActivityBottom.this, Title, getSupportActionBar());
    }

    /**
     * If the named typeface loads, the whole title gets a color span and a typeface span;
     * otherwise the plain text is set. Any failure leaves the previous title in place.
     */
    public void setActionBarTitle(Context context, String Title, ActionBar actionBar) {

        try {
            if (Typefaces.get(context, "HelveticaNeue Light") != null) {
                SpannableString s = new SpannableString(Title);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#A84138")), 0, Title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new TypefaceSpan(context, "HelveticaNeue Light"), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s);
            } else {
                actionBar.setTitle(Title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GONE rather than INVISIBLE, so on tabs other than Verses the player takes no space in the
     * layout.
     */
    public void showhidemusicplayer() {
        try {
            if (showhidefilter) {
                fabRevealLayout.setVisibility(View.VISIBLE);
            } else {
                fabRevealLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void replaceFragment(final Fragment targetFragment, final String msg) {

        try {
            // The player visibility and the menu are updated at once, before the fragment arrives,
            // so both follow the new showhidefilter value.
            showhidemusicplayer();
        } catch (Exception e) {
            e.printStackTrace();

        }
        invalidateOptionsMenu();

        // The back stack is emptied now, while the new fragment is added 500 ms later. Every tab
        // fragment is added with addToBackStack, so popping removes the previous tab before the
        // next one arrives; only the latest requested fragment is added, so a second tab tapped
        // within the delay replaces the first and one tab fragment stays in container_body.
        clearFragmentBackStack();
        pendingFragment = targetFragment;
        System.gc();
        // The background thread only waits. The fragment transaction itself runs on the UI thread
        // through runOnUiThread.
        Thread th = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (targetFragment != null && targetFragment == pendingFragment) {

                                fragmentManager = getSupportFragmentManager();
                                fragmentManager.addOnBackStackChangedListener(MainActivityBottom.this);

                                FragmentTransaction transaction = fragmentManager.beginTransaction();

                                // The tag is the fragment's class name. The add is skipped while a
                                // fragment with that tag is still in the manager, which the back
                                // stack pop above normally prevents.
                                String backStateName = targetFragment.getClass().getCanonicalName();
                                if (fragmentManager.findFragmentByTag(backStateName) == null) {
                                    transaction.add(R.id.container_body, targetFragment, backStateName);
                                    transaction.addToBackStack(backStateName);

                                    // msg reaches the fragment as the "STRING" argument, and it is
                                    // set before the commit.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("STRING", msg);
                                    targetFragment.setArguments(bundle);

                                    // The activity may have saved its state during the delay.
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        th.start();

    }

    /**
     * Pops as many entries as were counted at the start, each one immediately. With one tab on the
     * stack, a single pop removes that tab's fragment.
     */
    public void clearFragmentBackStack() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                int size = fm.getBackStackEntryCount();
                for (int i = 0; i < size; ++i) {
                    fm.popBackStackImmediate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onBackPressed() {
        // finish() follows the default handling, so one back press always leaves the activity,
        // even when super only popped a tab fragment.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and detaches the last persistent database listener. A failure in
        // either step is caught, and the rest of teardown goes on.
        super.onDestroy();
        try {
            try {
                if (mp != null) {
                    mp.release();
                }
                mFirebaseDatabase.removeEventListener(valueEventListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The language item works in three cases. With rows present and an adapter holding them,
        // it toggles the filter panel. With rows but an empty adapter, it rebuilds the adapter.
        // With no rows yet, it fetches the "translation" node again.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.actionlanguage:

                try {
                    if (languageItems != null && !languageItems.isEmpty()) {
                        if (adapter.getCount() == 0) {
                            ShowDataDetail();
                        } else {
                            ShowHide();
                        }
                    } else {
                        try {
                            GetVerseData("translation");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
        }
        return false;
    }

    public void ShowHide() {
        try {
            if (languagefilter.getVisibility() == View.VISIBLE) {
                languagefilter.setVisibility(View.GONE);
            } else {
                languagefilter.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The language item is shown only while showhidefilter is true; invalidateOptionsMenu in
        // replaceFragment makes this method run again after each tab change.
        final MenuItem languageItem = menu.findItem(R.id.actionlanguage);
        languageItem.setVisible(showhidefilter);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Single-choice checkbox list of languages, where selectedPosition -1 means no row is checked.
     * Each bound row's box is checked only at the selected position, and a click records the
     * choice and redraws the list.
     */
    public class ListViewAdapter extends ArrayAdapter<TransliterationGtSt> {

        private Activity activity;
        private List<TransliterationGtSt> languages;

        private int selectedPosition = -1;

        public ListViewAdapter(Activity a, int resource, List<TransliterationGtSt> objects) {
            super(a, resource, objects);
            activity = a;
            languages = objects;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewHolder holder = null;
            // A new row view is inflated once and its holder kept in the view's tag, so recycled
            // rows skip the findViewById lookup.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_listview, parent, false);


                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.checkBox.setTag(position);
            if (position == selectedPosition) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            holder.checkBox.setOnClickListener(onStateChangedListener(holder.checkBox, position));
            // When a box becomes checked, a language with status 1 sets whatshow, refreshes the
            // verses fragment in container_body and hides the panel. Any other status shows a
            // toast.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        try {

                            TransliterationGtSt languageGtSt = getItem(position);
                            if (languageGtSt.getStatus() == 1) {
                                whatshow = languageGtSt.getKey();
                                VersesListFragment versesFragment = (VersesListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                                versesFragment.Refreshdata();
                                ShowHide();
                            } else {
                                Toast.makeText(MainActivityBottom.this, languageGtSt.getDisplay() + " Translation not available,it will coming soon", Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

            return convertView;
        }

        /**
         * Saves the clicked row as the selection, or clears it to -1 when the box was unchecked,
         * then redraws so every other row loses its check.
         */
        private View.OnClickListener onStateChangedListener(final CheckBox checkBox, final int position) {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (checkBox.isChecked()) {
                        selectedPosition = position;
                    } else {
                        selectedPosition = -1;
                    }

                    notifyDataSetChanged();


                }
            };
        }

        //ViewHolder for listItem
        private class ViewHolder {
            /**
             * Holds the row's checkbox so getView can reuse it without searching the view again.
             */
            private CheckBox checkBox;

            public ViewHolder(View v) {
                checkBox = v.findViewById(R.id.check);
            }
        }
    }

    /**
     * One list mixes String section headers with TransliterationGtSt language rows.
     * getItemViewType tells them apart, and getViewTypeCount of 2 makes the ListView hand back
     * recycled views of the matching kind. Headers are disabled, so only language rows respond to
     * taps.
     */
    public class PersonAdapter extends BaseAdapter {

        private static final int TYPE_LANGUAGE = 0;
        private static final int TYPE_DIVIDER = 1;

        private ArrayList<Object> items;
        private LayoutInflater inflater;
        /**
         * Starts at 1, the first row after the "Original Verses" header in the list GetVerseData
         * builds. If no original has status 1, position 1 is the "Translations" header, which has
         * no box, so nothing shows as checked.
         */
        private int selectedPosition = 1;

        public PersonAdapter(Context context, ArrayList<Object> items) {
            this.items = items;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (getItem(position) instanceof TransliterationGtSt) {
                return TYPE_LANGUAGE;
            } else {
                return TYPE_DIVIDER;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public boolean isEnabled(int position) {
            if (getItemViewType(position) == TYPE_LANGUAGE) {
                return true;
            } else return false;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            // A view is inflated only when none is recycled. Because the types are declared, a
            // recycled view already has the layout that matches its type.
            if (convertView == null) {
                switch (type) {
                    case TYPE_LANGUAGE:
                        convertView = inflater.inflate(R.layout.item_listview, parent, false);
                        break;
                    case TYPE_DIVIDER:
                        convertView = inflater.inflate(R.layout.headerview, parent, false);
                        break;
                }
            }

            switch (type) {
                case TYPE_LANGUAGE:
                    final TransliterationGtSt language = (TransliterationGtSt) getItem(position);
                    // Here using the checkbox widget, but if you have one titleview you can handled your own here
                    final CheckBox nameCheckBox = convertView.findViewById(R.id.check);
                    nameCheckBox.setTag(position);
                    nameCheckBox.setText(language.getDisplay());

                    // The checked state is set on every bind, because a recycled row would
                    // otherwise keep the state of the row it last showed.
                    if (position == selectedPosition) {
                        nameCheckBox.setChecked(true);
                    } else {
                        nameCheckBox.setChecked(false);
                    }

                    nameCheckBox.setOnClickListener(onStateChangedListener(nameCheckBox, position));

                    break;
                case TYPE_DIVIDER:
                    // Divider items are the plain header strings added by GetVerseData.
                    final String headerText = (String) getItem(position); // Section header
                    final TextView nameTextView = convertView.findViewById(R.id.header);
                    nameTextView.setText(headerText);

                    break;
            }
            return convertView;
        }

        private View.OnClickListener onStateChangedListener(final CheckBox checkBox, final int position) {

            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // A status 1 language keeps its box checked, becomes whatshow, refreshes
                        // the verses fragment and closes the panel. Any other language is
                        // unchecked, announced with a toast, and the panel still closes. If the
                        // container holds no verses fragment, this block throws after whatshow is
                        // set, and the block below still records the selection.
                        TransliterationGtSt languageGtSt = (TransliterationGtSt) getItem(position);
                        if (languageGtSt.getStatus() == 1) {
                            checkBox.setChecked(true);
                            whatshow = languageGtSt.getKey();
                            VersesListFragment versesFragment = (VersesListFragment) getSupportFragmentManager().findFragmentById(R.id.container_body);
                            versesFragment.Refreshdata();
                            ShowHide();
                        } else {
                            checkBox.setChecked(false);
                            Toast.makeText(MainActivityBottom.this, languageGtSt.getDisplay() + " Translation not available,it will coming soon", Toast.LENGTH_LONG).show();
                            ShowHide();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The selection follows the box's final state, and the redraw unchecks
                        // every other row.
                        if (checkBox.isChecked()) {
                            selectedPosition = position;
                        } else {
                            selectedPosition = -1;
                        }
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }
    }


}
