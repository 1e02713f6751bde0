/*
 * Hosts a single screen whose body is a fragment container, set up with a tinted segmented
 * control, a recolored back arrow and a styled title. onCreate configures the action bar, then
 * calls replaceFragment to load the verses list fragment. replaceFragment clears the back stack at
 * once, then waits half a second on a worker thread before adding the fragment on the UI thread,
 * so the fragment appears after onCreate returns. A static field exposes the live activity to
 * other code, and onDestroy clears it.
 */
package org.tallebex.bhavanibharati;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import fragment.VersesListFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

import utils.TypefaceSpan;
import utils.Typefaces;

public class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {

    /**
     * Null until the first delayed fragment transaction runs; it is assigned on the UI thread
     * inside replaceFragment.
     */
    private FragmentManager fragmentManager;
    /**
     * Set in onCreate to the most recently created instance; null before the first onCreate and
     * after that instance is destroyed.
     */
    public static Activity activity=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainlayout_segment);
        SegmentedGroup segmentedGroup2 = findViewById(R.id.segmented2);
        // The segmented group must be present in the layout, or this call throws and onCreate
        // fails.
        segmentedGroup2.setTintColor(Color.parseColor("#5A5A5A"));
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        activity=this;
        // If the back drawable or color lookup fails, the exception is printed and the default up
        // indicator stays.
        try {
            Drawable arrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            arrow.setColorFilter(getResources().getColor(R.color.gereenapp), PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(arrow);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Passing getSupportActionBar again is equivalent to the actionBar local above.
        setActionBarTitle(this, "Bhavani Bharati", getSupportActionBar());
        // The empty string becomes the fragment's "STRING" argument.
        replaceFragment(new VersesListFragment(),"");

    }
    public void changeActionbarTitle(String title) {
        setActionBarTitle(this, title, getSupportActionBar());
    }
    /**
     * Falls back to a plain title when the typeface cannot be loaded; any exception, such as a
     * null action bar or title, is printed and leaves the title unchanged.
     */
    public void  setActionBarTitle(Context context, String title, ActionBar actionBar) {
        try {
            Typeface myTypeface = Typefaces.get(context, "HelveticaNeue Light");
            if (myTypeface != null) {
                SpannableString s = new SpannableString(title);
                // Both spans cover the whole title, from index zero to its length.
                s.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new TypefaceSpan(context, "HelveticaNeue Light"), 0, s.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                actionBar.setTitle(s);
            }else {
                actionBar.setTitle(title);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Clears the back stack synchronously, then adds the fragment after a 500 ms delay on a
     * background thread that posts back to the UI thread. A fragment is added only when none with
     * the same class canonical name tag is present, so a second call with the same fragment class
     * adds nothing. The new entry goes on the back stack under that name.
     */
    public void replaceFragment(final Fragment fragment, final String msg) {
        clearFragmentBackStack();
        // Only asks the runtime to collect garbage; it does not guarantee a collection.
        System.gc();
        new Thread() {
            public void run() {
                try {
                    sleep(500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (fragment != null) {
                                fragmentManager = getSupportFragmentManager();
                                fragmentManager.addOnBackStackChangedListener(MainActivity.this);
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                String name = fragment.getClass().getCanonicalName();
                                if (fragmentManager.findFragmentByTag(name) == null) {
                                    transaction.add(R.id.container_body, fragment, name);
                                    transaction.addToBackStack(name);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("STRING", msg);
                                    fragment.setArguments(bundle);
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

        }.start();
    }

    /**
     * Empty, so registering this activity as a back stack listener has no visible effect.
     */
    @Override
    public void onBackStackChanged() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points at this instance, so a newer instance's
        // reference is not wiped.
        if (activity == this) {
            activity = null;
        }
    }

    /**
     * Pops once per entry counted at entry; an exception, such as popping after state is saved, is
     * printed and stops the loop.
     */
    public void clearFragmentBackStack() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                int BackStackCount = fragmentManager.getBackStackEntryCount();
                for (int i = 0; i < BackStackCount; i++) {
                    fragmentManager.popBackStackImmediate();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default handling may pop a back stack entry, but finish then closes the activity
        // anyway.
        super.onBackPressed();
        finish();
    }
}
