/* Stand-in for the EasySwipeMenuLayout library (not served by any Maven registry): a swipe-to-reveal row.
 * The content child (app:contentView, else the first child) fills the width; the child named by
 * app:leftMenuView sits off-screen to the left; all other children sit off-screen to the right.
 * Swiping left (when canLeftSwipe) reveals the right menus, swiping right (when canRightSwipe) the left menu. */
package com.guanaj.easyswipemenulibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

public class EasySwipeMenuLayout extends ViewGroup {
    private final OverScroller scroller;
    private final int touchSlop;
    private boolean canLeftSwipe = true;
    private boolean canRightSwipe = true;
    private int contentId;
    private int leftMenuId;
    private float downX, downY;
    private int downScroll;
    private boolean dragging;
    private int leftWidth, rightWidth;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Layout attributes are read by name, without a styleable.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("contentView".equals(name)) contentId = attrs.getAttributeResourceValue(i, 0);
            else if ("leftMenuView".equals(name)) leftMenuId = attrs.getAttributeResourceValue(i, 0);
            else if ("canLeftSwipe".equals(name)) canLeftSwipe = attrs.getAttributeBooleanValue(i, true);
            else if ("canRightSwipe".equals(name)) canRightSwipe = attrs.getAttributeBooleanValue(i, true);
        }
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() > 0) closeMenuImmediately();
    }

    public void setCanRightSwipe(boolean canRightSwipe) {
        this.canRightSwipe = canRightSwipe;
        if (!canRightSwipe && getScrollX() < 0) closeMenuImmediately();
    }

    public boolean isCanLeftSwipe() {
        return canLeftSwipe;
    }

    public boolean isCanRightSwipe() {
        return canRightSwipe;
    }

    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    /** Slides any open menu back. */
    public void closeMenu() {
        smoothTo(0);
    }

    public void closeMenuImmediately() {
        scroller.forceFinished(true);
        scrollTo(0, 0);
    }

    private View contentView() {
        View v = contentId != 0 ? findViewById(contentId) : null;
        return v != null && v.getParent() == this ? v : getChildAt(0);
    }

    private boolean isLeftMenu(View child) {
        return leftMenuId != 0 && child.getId() == leftMenuId;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        View content = contentView();
        int w = getPaddingLeft() + getPaddingRight(), h = getPaddingTop() + getPaddingBottom();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthSpec, 0, heightSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            w += content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            h += content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(w, getSuggestedMinimumWidth()), widthSpec);
        int height = resolveSize(Math.max(h, getSuggestedMinimumHeight()), heightSpec);
        setMeasuredDimension(width, height);
        // Menus: as wide as they want (at most the row), as high as the row when match_parent.
        int menuW = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        int menuH = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == content || c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int cw = getChildMeasureSpec(menuW, lp.leftMargin + lp.rightMargin,
                    lp.width == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.width);
            int ch = getChildMeasureSpec(menuH, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            c.measure(cw, ch);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = contentView();
        int top = getPaddingTop();
        int left = getPaddingLeft();
        int right = getMeasuredWidth() - getPaddingRight();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            content.layout(cl, top + lp.topMargin, cl + content.getMeasuredWidth(),
                    top + lp.topMargin + content.getMeasuredHeight());
            right = cl + content.getMeasuredWidth() + lp.rightMargin;
            left = cl - lp.leftMargin;
        }
        int x = right, start = right;
        leftWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c == content || c.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) c.getLayoutParams();
            int ct = top + lp.topMargin;
            if (isLeftMenu(c)) {
                int cr = left - lp.rightMargin;
                c.layout(cr - c.getMeasuredWidth(), ct, cr, ct + c.getMeasuredHeight());
                leftWidth = c.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            } else {
                int cl = x + lp.leftMargin;
                c.layout(cl, ct, cl + c.getMeasuredWidth(), ct + c.getMeasuredHeight());
                x = cl + c.getMeasuredWidth() + lp.rightMargin;
            }
        }
        rightWidth = x - start;
        scrollTo(clamp(getScrollX()), 0);
    }

    private int clamp(int scroll) {
        int max = canLeftSwipe ? rightWidth : 0;
        int min = canRightSwipe ? -leftWidth : 0;
        return Math.max(min, Math.min(max, scroll));
    }

    private void smoothTo(int target) {
        scroller.forceFinished(true);
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                // A tap on the visible part of the content while a menu is open closes the menu.
                int sx = getScrollX();
                return sx > 0 && ev.getX() < getWidth() - sx || sx < 0 && ev.getX() > -sx;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean was = dragging;
                if (was || checkDrag(ev)) {
                    if (!was) cancelClick(ev); // a drag is not a click
                    scrollTo(clamp(downScroll - (int) (ev.getX() - downX)), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                if (wasDragging) {
                    settle();
                    return true;
                }
                if (getScrollX() != 0) { // a tap on the content of an open row only closes it
                    cancelClick(ev);
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        super.onTouchEvent(ev); // keeps click listeners on this row working
        return true;
    }

    private void cancelClick(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void startTouch(MotionEvent ev) {
        scroller.forceFinished(true);
        downX = ev.getX();
        downY = ev.getY();
        downScroll = getScrollX();
        dragging = false;
    }

    private boolean checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX, dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)
                && clamp(downScroll - (int) dx) != downScroll) {
            dragging = true;
            downX = ev.getX(); // start the drag from here, without a jump
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    /** Opens the revealed menu when dragged past half its width, otherwise closes. */
    private void settle() {
        int sx = getScrollX();
        if (sx > 0) smoothTo(sx > rightWidth / 2 ? clamp(rightWidth) : 0);
        else if (sx < 0) smoothTo(-sx > leftWidth / 2 ? clamp(-leftWidth) : 0);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
