// Stand-in for the SwipeRevealLayout library's layout: the last child is the main view, the first the
// secondary one under it; a horizontal swipe moves the main view aside to reveal the secondary one.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private boolean dragging;

    public SwipeRevealLayout(Context context) { this(context, null); }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() { return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null; }

    private int revealWidth() { return getChildCount() > 1 ? getChildAt(0).getWidth() : 0; }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View main = mainView();
        if (main == null) return false;
        int width = revealWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX() - main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                main.setTranslationX(Math.max(-width, Math.min(0, ev.getX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Snaps open past half the secondary view's width, closed otherwise.
                main.setTranslationX(main.getTranslationX() < -width / 2f ? -width : 0);
                return true;
        }
        return false;
    }

}
