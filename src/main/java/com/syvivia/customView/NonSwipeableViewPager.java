/*
 * A ViewPager that ignores all touch input, so pages change only when code asks for it, and whose
 * page animations always last 350 milliseconds. The constructor puts a SpeedScroller in place by
 * reflection before any scroll can start.
 */
package com.syvivia.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
        this.replaceScroller();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false passes touches on to the page content instead of starting a swipe.
        return false;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The pager consumes no touch events of its own, so dragging never changes pages.
        return false;
    }


    /**
     * A Scroller with a decelerating curve, so page motion slows toward its end.
     */
    public class SpeedScroller extends Scroller {

        SpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration, use fixed one instead
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }

    private void replaceScroller() {

        // swap the pager's private scroller for one with a fixed duration
        try {
            // Looks up a field named "v" declared on ViewPager and overwrites it on this instance.
            // If the lookup or the write fails, the stack trace is printed and the default
            // scroller and timing stay in place.
            Field scroller = ViewPager.class.getDeclaredField("v");
            scroller.setAccessible(true);
            scroller.set(this, new SpeedScroller(this.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
