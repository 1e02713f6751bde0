/*
 * Stand-in for FABRevealLayout, which no registry here serves. It holds a floating action button,
 * a main view and a secondary view, in that order of its non-button children. It starts on its
 * main view; a tap on the button shows the secondary view, and revealMainView shows the main view
 * again. No animation.
 */
package com.truizlop.fabreveallayout;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class FABRevealLayout extends RelativeLayout {

    private FloatingActionButton button;
    private View mainView;
    private View secondaryView;
    private OnRevealChangeListener listener;

    public FABRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FloatingActionButton) {
                button = (FloatingActionButton) child;
            } else if (mainView == null) {
                mainView = child;
            } else {
                secondaryView = child;
            }
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                revealSecondaryView();
            }
        });
        show(false);
    }

    public void setOnRevealChangeListener(OnRevealChangeListener listener) {
        this.listener = listener;
    }

    public void revealMainView() {
        show(false);
        if (listener != null) {
            listener.onMainViewAppeared(this, mainView);
        }
    }

    private void revealSecondaryView() {
        show(true);
        if (listener != null) {
            listener.onSecondaryViewAppeared(this, secondaryView);
        }
    }

    private void show(boolean secondary) {
        button.setVisibility(secondary ? GONE : VISIBLE);
        mainView.setVisibility(secondary ? GONE : VISIBLE);
        secondaryView.setVisibility(secondary ? VISIBLE : GONE);
    }
}
