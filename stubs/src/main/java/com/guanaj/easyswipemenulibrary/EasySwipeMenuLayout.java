/* Stand-in for the EasySwipeMenuLayout library (not the library's code): the first child is the content, the others a menu to its right that a left swipe reveals. */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class EasySwipeMenuLayout extends ViewGroup {
    private final int touchSlop;
    private final OverScroller scroller;
    private boolean canLeftSwipe = true;
    private boolean dragging;
    private float downX, downY, lastX;
    private int menuWidth; // the menus' total width: how far the content scrolls away

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new OverScroller(context);
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (canLeftSwipe) return;
        scroller.forceFinished(true); // and close an open menu
        scrollTo(0, 0);
    }

    /** A right swipe would reveal a left menu; this stand-in has none, so there is nothing to switch. */
    public void setCanRightSwipe(boolean canRightSwipe) {}

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = getChildAt(0);
        measureChildWithMargins(content, widthSpec, 0, heightSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
        int width = resolveSize(content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthSpec);
        int height = resolveSize(content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                + getPaddingTop() + getPaddingBottom(), heightSpec);
        setMeasuredDimension(width, height);
        int menuWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY); // match_parent: the row's height
        for (int i = 1; i < getChildCount(); i++) measureChildWithMargins(getChildAt(i), menuWidthSpec, 0, menuHeightSpec, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), contentEnd = x;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int left = x + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x = left + child.getMeasuredWidth() + lp.rightMargin;
            if (i == 0) contentEnd = x;
        }
        menuWidth = x - contentEnd;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev); // takes the gesture from the children once it is a horizontal drag
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows a gesture; true once it is a horizontal drag, which scrolls the menu in or out. */
    private boolean track(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = lastX = x;
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canLeftSwipe && Math.abs(x - downX) > touchSlop
                        && Math.abs(x - downX) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) scrollTo(Math.max(0, Math.min(menuWidth, getScrollX() + (int) (lastX - x))), 0);
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) { // settle open when dragged past half the menu, else closed
                    int sx = getScrollX();
                    scroller.startScroll(sx, 0, (sx > menuWidth / 2 ? menuWidth : 0) - sx, 0);
                    postInvalidateOnAnimation();
                }
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }
}
