/*
 * Stand-in for FABRevealLayout's listener, which no registry here serves (see FABRevealLayout).
 */
package com.truizlop.fabreveallayout;

import android.view.View;

public interface OnRevealChangeListener {

    void onMainViewAppeared(FABRevealLayout fabRevealLayout, View mainView);

    void onSecondaryViewAppeared(FABRevealLayout fabRevealLayout, View secondaryView);
}
