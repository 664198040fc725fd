/*
 * A horizontal pager with a dot indicator. On a size-changing layout, children placed directly in
 * this view are moved into an inner PageContainer, which lays pages side by side one width apart
 * and selects a page through its scrollX. A 20dp strip along the bottom holds one dot per page,
 * with the dot for currentPage highlighted. Drags pan the container, and on release a fast fling
 * or the nearest half-page picks the target page, which a Scroller animates to. updateIndicator is
 * the shared refresh point: it is called from the outer add and remove methods and from the inner
 * scrollToPage, and it reads the inner currentPage.
 */
package com.zenlano.shopingandfood;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.zenlano.R;

public class PageScrollView extends ViewGroup {

    private OnPageChangeListener pageListener;
    private PageContainer pageContainer;
    private FrameLayout indicatorLayout;
    private Context context;
    public PageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The container is created here but attached only by the first size-changing layout.
        this.pageContainer = new PageContainer(context);
    }

    public PageScrollView(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            int cc = getChildCount();
            for (int i = 0; i < cc; i++) {
                View childView = getChildAt(i);
                // Skips the container and the dot strip, so only page views are moved.
                if (childView == this.pageContainer || childView == this.indicatorLayout) continue;
                removeView(childView);
                this.pageContainer.addView(childView);
                // removeView shifts the later children down by one, so i and cc step back. With
                // three children, removing index 0 moves the old index 1 to 0, and that slot is
                // checked again.
                i--;
                cc--;
            }
            this.pageContainer.layout(0, 0, getWidth(), getHeight());
            // Added through super.addView because this class's addView routes children into the
            // container instead.
            if (this.pageContainer.getParent() == null)
                super.addView(this.pageContainer);
            
            if (this.indicatorLayout == null) {
                this.indicatorLayout = new FrameLayout(context);
            }

            // 设置处理小圆点的layout
            int indicatorHeight = (int) (20 * context.getResources().getDisplayMetrics().density + 0.5f);
            // The strip is 20dp tall, rounded to pixels; at density 2 that is 40 px, covering the
            // bottom 40 px of this view.
            this.indicatorLayout.layout(0, getHeight() - indicatorHeight, getWidth(), getHeight());
            if (this.indicatorLayout.getParent() == null)
                super.addView(this.indicatorLayout);
            
            // Dots are built here because the strip now has a real width and height to size them
            // from.
            updateIndicator();
        }
    }

    @Override
    public void addView(View child) {
        // Pages added after layout go straight into the container and get a matching dot.
        this.pageContainer.addView(child);
        updateIndicator();
    }

    @Override
    public void removeViewAt(int index) {
        this.pageContainer.removeViewAt(index);
        updateIndicator();
    }

    @Override
    public void removeAllViews() {
        this.pageContainer.removeAllViews();
        updateIndicator();
    }

    private void updateIndicator() {
        // Until the first layout creates the strip, changes to the pages build no dots; that
        // layout builds them.
        if (this.indicatorLayout == null)
            return;

        // Keeps the strip drawn above the container.
        this.indicatorLayout.bringToFront();
        
        final int childCount = this.pageContainer.getChildCount();

        // With zero or one page the strip is hidden, but its dots are still kept in step with the
        // page count.
        if (childCount <= 1) {
            this.indicatorLayout.setVisibility(View.GONE);
        } else {
            this.indicatorLayout.setVisibility(View.VISIBLE);
        }
        
        int cc = this.indicatorLayout.getChildCount();
        // The dots are rebuilt only when their count differs from the page count; otherwise only
        // their images are updated.
        if (cc != childCount) {
            this.indicatorLayout.removeAllViews();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            for (int i = 0; i < childCount; i++) {
                ImageView bv = new ImageView(context);
                bv.setScaleType(ImageView.ScaleType.CENTER);
                indicatorLayout.addView(bv, lp);
                
                // Each dot is a square one thirtieth of the strip width, and the row is centred.
                // With width 600 and 4 pages: size 20, start (600-80)/2 = 260, so the dots sit at
                // x 260, 280, 300 and 320, vertically centred.
                int size = (int)((float)indicatorLayout.getWidth()/30);
                int beginPoint = (int)((float)indicatorLayout.getWidth() - childCount*size)/2;
                int l = i*size + beginPoint;
                int t = indicatorLayout.getHeight() / 2 - size / 2;
                bv.layout(l, t, l+size, t+size);
            }
            cc = indicatorLayout.getChildCount();
        }
        for (int i = 0; i < cc; i++) {
            ImageView bv = (ImageView) indicatorLayout.getChildAt(i);
            // The dot at currentPage gets home_page1 and every other dot gets home_page2.
            bv.setImageResource(pageContainer.currentPage == i ? R.drawable.home_page1
                    :R.drawable.home_page2);
        }
        
        // After pages are removed, a currentPage past the end is pulled back to the last page;
        // scrollToPage clamps -1 to 0 when no pages remain.
        if (pageContainer.currentPage > 0 && pageContainer.currentPage >= pageContainer.getChildCount())
            pageContainer.scrollToPage(pageContainer.getChildCount()-1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every event, asks the parent not to intercept, so an enclosing scrolling view does
        // not take over horizontal drags.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Holds the pages, with page i occupying x from i*width to (i+1)*width. scrollX chooses which
     * page is visible, and Scroller animates the change.
     */
    public final class PageContainer extends ViewGroup {
        private int initialPage = 0;
        /**
         * In pixels per second, because velocity is computed with units of 1000.
         */
        private final int flingThreshold = 600;
        private Scroller scroller;
        /**
         * The target page index; it is set when a scroll to that page starts, not when the scroll
         * finishes.
         */
        private int currentPage = this.initialPage;
        private float lastX;
        private float downX;
        private VelocityTracker velocityTracker;
        private PageContainer(Context context) {
            super(context, null);
            scroller = new Scroller(context);
        }
        
        @Override
        protected final void onLayout(boolean changed, int left, int top,
                int right, int bottom) {
            // Pages are repositioned only when the size changes; pages added between those changes
            // are placed by addView.
            if (changed) {
                int width = getWidth();
                int height = getHeight();
                int count = getChildCount();
                for (int i = 0; i < count; i++) {
                    // Each page is measured to this view's own size, so its children get their sizes.
                    getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                    getChildAt(i).layout(i * width, 0, (i + 1) * width, height);
                }
            }
        }
        
        @Override
        public final void addView(View child) {
            super.addView(child);
            // A new child is measured and laid out at once in the next page slot, because onLayout
            // repositions children only when the size changes.
            child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            child.layout(getWidth() * (getChildCount() - 1), 0, getWidth()
                    * getChildCount(), getHeight());
        }

        @Override
        public final void computeScroll() {
            // Called while drawing; each call moves to the Scroller's current offset and requests
            // another frame until the animation ends.
            if (scroller.computeScrollOffset()) {
                int scrollX = scroller.getCurrX();
                scrollTo(scrollX, scroller.getCurrY());
                postInvalidate();
            }
        }
        
        @Override
        public final boolean onInterceptTouchEvent(MotionEvent ev) {
            // Touches are fed to onTouchEvent even when a child receives them, so dragging still
            // pans. On up, the touch is taken only if x moved, so a still tap stays a click on the
            // child.
            onTouchEvent(ev);
            if(ev.getAction() == MotionEvent.ACTION_DOWN){
                lastX = ev.getX();
            }else if (ev.getAction() == MotionEvent.ACTION_UP){
                if(ev.getX() - lastX != 0) return true;
            }
            return false;
        }
       
        @Override
        public final boolean onTouchEvent(MotionEvent event) {
            int action = event.getAction();
            float x = event.getX();
           
            switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A tracker is obtained on touch-down only if none exists, and the down event is
                // recorded only then.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(event);
                }
                // A new touch stops a settling animation, so the drag continues from the current
                // position.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = x;
                break;

            case MotionEvent.ACTION_MOVE:
                // deltaX is positive when the finger moves left, which scrolls toward later pages.
                int deltaX = (int) (downX - x);
                // Blocks dragging left of the first page or right of the last. With 3 pages 500
                // wide, scrollX ranges over 0..1000, and at 1000 a positive deltaX is refused.
                boolean shouldPan = (getScrollX() > 0 || deltaX >= 0)
                        && (getScrollX() < getChildCount() * getWidth() - getWidth() || deltaX <= 0);

                if (shouldPan) {
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(event);
                    }
                    // downX advances only when a pan happens, so refused moves are measured from
                    // the last accepted point.
                    downX = x;
                    scrollBy(deltaX, 0);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int velocityX = 0;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    velocityX = (int) (velocityTracker.getXVelocity());
                }
                // Positive velocity means the finger moved right, so a fast fling goes back one
                // page; a fast leftward fling goes forward one page.
                if (velocityX > flingThreshold && currentPage > 0) {
                    scrollToPage(currentPage - 1);
                } else if (velocityX < -flingThreshold
                        && currentPage < getChildCount() - 1) {
                    scrollToPage(currentPage + 1);
                } else {
                    int width = getWidth();
                    // Otherwise it snaps to the nearest page. With width 500, scrollX 740 gives
                    // (740+250)/500 = 1, and 760 gives 2.
                    scrollToPage((getScrollX() + width / 2) / width);
                }
                if (velocityTracker != null) {
                    // The tracker is released after every gesture, so the next touch-down obtains
                    // a fresh one.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
            }
            // Always consumes the event, so move and up events keep arriving.
            return true;
        }
        
        public final void scrollToPage(int pageNum) {
            // Clamps to 0..last page; with no pages it gives 0.
            pageNum = Math.max(0, Math.min(pageNum, getChildCount() - 1));
            // If already aligned on the page, nothing happens, including no update of currentPage
            // or the dots.
            if (getScrollX() != pageNum * getWidth()) {
                int scrollDis = pageNum * getWidth() - getScrollX();
                // Animates from the current offset to the page's x over 300 ms; computeScroll
                // applies each step.
                scroller.startScroll(getScrollX(), 0, scrollDis, 0, 300);
                currentPage = pageNum;
                updateIndicator();
                invalidate();
                if (pageListener != null){
                    OnPageChangeListener listener = pageListener;
                    int page = currentPage;
                }
            }
        }

    }

    public interface OnPageChangeListener {  
    } 
}
