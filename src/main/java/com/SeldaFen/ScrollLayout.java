/*
 * Pages its children horizontally: onMeasure gives every child this view's exact size, onLayout
 * lines them up at i times the width, and a page change scrolls this view's content.
 * onInterceptTouchEvent claims a gesture once the finger moves sideways past the touch slop, or
 * when a touch lands while a snap is still animating. onTouchEvent then drags the scroll and, on
 * release, picks a target page from the fling velocity or the nearest page and passes it to
 * snapToScreen. snapToScreen starts the Scroller animation, and computeScroll advances that
 * animation one frame at a time.
 */
package com.SeldaFen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Horizontal pager: each child is one page as wide as this view, laid side by side. A drag or
 * fling snaps to a page; the listener hears every page change.
 */
public class ScrollLayout extends ViewGroup {
	/**
	 * Fling speed in pixels per second, matching computeCurrentVelocity(1000), above which a
	 * release turns exactly one page whatever the position.
	 */
	private static final int SNAP_VELOCITY = 600;
	private final Scroller mScroller;
	private final int mTouchSlop;
	/**
	 * Created on the first touch event and recycled on up or cancel, so it is null between
	 * gestures.
	 */
	private VelocityTracker mVelocityTracker;
	/**
	 * Index of the page last snapped to; onLayout restores the scroll from it after a size change.
	 */
	private int mCurScreen;
	private float mLastX;
	private boolean mDragging;
	private OnViewChangeListener mListener;

	public ScrollLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnViewChangeListener(OnViewChangeListener listener) {
		mListener = listener;
	}

	public int getCurScreen() {
		return mCurScreen;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).measure(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Child i spans x from i*w to (i+1)*w; with w = 480, page 2 sits at 960..1440.
		int w = r - l;
		for (int i = 0; i < getChildCount(); i++)
			getChildAt(i).layout(i * w, 0, (i + 1) * w, b - t);
		// After a size change the running snap is stopped and the scroll jumps to the current page
		// at the new width, so rotating keeps the same page in view.
		if (changed) {
			mScroller.abortAnimation();
			scrollTo(mCurScreen * w, 0);
		}
	}

	/** Scrolls to page which (clamped) and tells the listener if the page changed. */
	public void snapToScreen(int which) {
		// Clamps to 0..childCount-1; with no children the upper bound is -1, so the result is 0.
		which = Math.max(0, Math.min(which, getChildCount() - 1));
		int delta = which * getWidth() - getScrollX();
		if (delta != 0) {
			// The duration in ms equals the distance in pixels, so a 480-pixel snap takes 480 ms.
			mScroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta));
			invalidate();
		}
		// The listener fires only on a real page change, and it fires as the animation starts, not
		// when it ends.
		if (which != mCurScreen) {
			mCurScreen = which;
			if (mListener != null)
				mListener.OnViewChange(which);
		}
	}

	@Override
	public void computeScroll() {
		// Called while drawing; as long as the Scroller runs it moves the scroll and asks for
		// another frame.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastX = ev.getX();
			// A touch that lands mid-animation is intercepted at once so onTouchEvent can stop the
			// snap.
			mDragging = !mScroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			// Only horizontal distance counts, so vertical moves never take the gesture from the
			// children.
			if (Math.abs(ev.getX() - mLastX) > mTouchSlop)
				mDragging = true;
			break;
		default:
			// Up, cancel and other actions end interception.
			mDragging = false;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null)
			mVelocityTracker = VelocityTracker.obtain();
		mVelocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.abortAnimation();
			mLastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			// Rightmost scroll offset; the clamp keeps a drag from showing empty space before the
			// first or after the last page.
			int max = Math.max(0, (getChildCount() - 1) * getWidth());
			// A finger moving left (x falling) scrolls right by the same number of pixels.
			scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (mLastX - x))), 0);
			mLastX = x;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			float v = mVelocityTracker.getXVelocity();
			// Positive velocity is a rightward fling, which goes back one page; snapToScreen
			// clamps the index at either end.
			if (v > SNAP_VELOCITY)
				snapToScreen(mCurScreen - 1);
			else if (v < -SNAP_VELOCITY)
				snapToScreen(mCurScreen + 1);
			else if (getWidth() > 0)
				snapToScreen((getScrollX() + getWidth() / 2) / getWidth());
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			mDragging = false;
			break;
		}
		// Always consumes the event, so the following moves and the up keep coming to this view.
		return true;
	}
}
