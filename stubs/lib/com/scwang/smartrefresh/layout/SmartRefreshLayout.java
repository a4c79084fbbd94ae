// Stand-in for SmartRefreshLayout 1.1.0: a FrameLayout holding header, content and footer; a pull down or autoRefresh calls onRefresh, a pull up or its list reaching the end calls onLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.a.a_2;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d;

public class SmartRefreshLayout extends FrameLayout implements j {
    private static com.scwang.smartrefresh.layout.a.b sHeaderCreator;
    private static a_2 sFooterCreator;

    private g mRefreshHeader;
    private f mRefreshFooter;
    private View mRefreshContent;
    private View mScrollTarget;
    private d mRefreshListener;
    private com.scwang.smartrefresh.layout.c.b mLoadMoreListener;
    private final i mKernel = new i() {
    };

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;
    private float mHeaderMaxDragRate = 2.5f;
    private int[] mPrimaryColors;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private com.scwang.smartrefresh.layout.b.b mState = com.scwang.smartrefresh.layout.b.b.None;
    /** Offset of the content: positive while the header shows, negative while the footer shows. */
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private final int mTouchSlop;

    private final RecyclerView.OnScrollListener mRecyclerScroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener mTreeScroll = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (mScrollTarget != null && mScrollTarget.canScrollVertically(-1)) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(com.scwang.smartrefresh.layout.a.b creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(a_2 creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child instanceof g && mRefreshHeader == null) {
                mRefreshHeader = (g) child;
            } else if (child instanceof f && mRefreshFooter == null) {
                mRefreshFooter = (f) child;
            } else if (mRefreshContent == null && child != internalView(mRefreshHeader) && child != internalView(mRefreshFooter)) {
                mRefreshContent = child;
            }
        }
        if (mRefreshHeader == null && sHeaderCreator != null) {
            setHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        }
        if (mRefreshFooter == null && sFooterCreator != null) {
            setFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        }
        if (mPrimaryColors != null) {
            applyPrimaryColors();
        }
        if (mScrollTarget == null && mRefreshContent != null) {
            mScrollTarget = findScrollTarget(mRefreshContent);
            if (mScrollTarget instanceof RecyclerView) {
                ((RecyclerView) mScrollTarget).addOnScrollListener(mRecyclerScroll);
            }
        }
        if (!(mScrollTarget instanceof RecyclerView)) {
            getViewTreeObserver().addOnScrollChangedListener(mTreeScroll);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mTreeScroll);
        super.onDetachedFromWindow();
    }

    private void setHeader(g header) {
        mRefreshHeader = header;
        mHeaderInitialized = false;
        if (header != null && header.getView().getParent() == null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void setFooter(f footer) {
        mRefreshFooter = footer;
        mFooterInitialized = false;
        if (footer != null && footer.getView().getParent() == null) {
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The view that scrolls: the content or the first RecyclerView, list or scroll view inside it. */
    private static View findScrollTarget(View view) {
        View found = findScrollable(view);
        return found != null ? found : view;
    }

    private static View findScrollable(View view) {
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof android.support.v4.widget.NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                View found = findScrollable(group.getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View internalView(h internal) {
        return internal == null ? null : internal.getView();
    }

    private int headerHeight() {
        View view = internalView(mRefreshHeader);
        int height = view == null ? 0 : view.getMeasuredHeight();
        return height > 0 ? height : com.scwang.smartrefresh.layout.d.b.a(100);
    }

    private int footerHeight() {
        View view = internalView(mRefreshFooter);
        int height = view == null ? 0 : view.getMeasuredHeight();
        return height > 0 ? height : com.scwang.smartrefresh.layout.d.b.a(60);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View header = internalView(mRefreshHeader);
        View footer = internalView(mRefreshFooter);
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        for (View view : new View[]{header, footer}) {
            if (view != null && view.getParent() == this) {
                int lpHeight = view.getLayoutParams().height;
                view.measure(width, lpHeight > 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (mRefreshHeader != null && !mHeaderInitialized) {
            mHeaderInitialized = true;
            mRefreshHeader.onInitialized(mKernel, headerHeight(), (int) (headerHeight() * mHeaderMaxDragRate));
        }
        if (mRefreshFooter != null && !mFooterInitialized) {
            mFooterInitialized = true;
            mRefreshFooter.onInitialized(mKernel, footerHeight(), footerHeight() * 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View header = internalView(mRefreshHeader);
        View footer = internalView(mRefreshFooter);
        int width = right - left;
        int height = bottom - top;
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child == header) {
                child.layout(0, mSpinner - child.getMeasuredHeight(), width, mSpinner);
            } else if (child == footer) {
                child.layout(0, height + mSpinner, width, height + mSpinner + child.getMeasuredHeight());
            } else {
                child.offsetTopAndBottom(mSpinner);
            }
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        requestLayout();
        invalidate();
    }

    private void notifyState(com.scwang.smartrefresh.layout.b.b state) {
        com.scwang.smartrefresh.layout.b.b old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    private boolean canPullDown() {
        return mState == com.scwang.smartrefresh.layout.b.b.None && (mEnableRefresh || mEnableOverScrollDrag)
                && mScrollTarget != null && !mScrollTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mState == com.scwang.smartrefresh.layout.b.b.None && (mEnableLoadMore || mEnableOverScrollDrag)
                && mScrollTarget != null && !mScrollTarget.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mTouchY = ev.getY();
                    mDragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mDragging) {
                    if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                        mTouchY = ev.getY();
                        mDragging = true;
                    }
                    return true;
                }
                onDrag((int) dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onDrag(int offset) {
        if (offset > 0) {
            int height = headerHeight();
            int max = (int) (height * mHeaderMaxDragRate);
            int spinner = Math.min(offset, max);
            moveSpinner(spinner);
            if (mRefreshHeader != null) {
                mRefreshHeader.onMoving(true, 1f * spinner / height, spinner, height, max);
            }
            if (mEnableRefresh) {
                notifyState(spinner >= height ? com.scwang.smartrefresh.layout.b.b.ReleaseToRefresh
                        : com.scwang.smartrefresh.layout.b.b.PullDownToRefresh);
            }
        } else {
            int height = footerHeight();
            int max = height * 2;
            int spinner = Math.max(offset, -max);
            moveSpinner(spinner);
            if (mRefreshFooter != null) {
                mRefreshFooter.onMoving(true, -1f * spinner / height, -spinner, height, max);
            }
            if (mEnableLoadMore) {
                notifyState(-spinner >= height ? com.scwang.smartrefresh.layout.b.b.ReleaseToLoad
                        : com.scwang.smartrefresh.layout.b.b.PullUpToLoad);
            }
        }
    }

    private void onRelease() {
        if (mState == com.scwang.smartrefresh.layout.b.b.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == com.scwang.smartrefresh.layout.b.b.ReleaseToLoad) {
            startLoadMore();
        } else {
            notifyState(com.scwang.smartrefresh.layout.b.b.None);
            moveSpinner(0);
        }
    }

    private void startRefresh() {
        int height = headerHeight();
        int max = (int) (height * mHeaderMaxDragRate);
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, height, max);
        }
        moveSpinner(height);
        notifyState(com.scwang.smartrefresh.layout.b.b.Refreshing);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, max);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = footerHeight();
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, height, height * 2);
        }
        moveSpinner(-height);
        notifyState(com.scwang.smartrefresh.layout.b.b.Loading);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, height * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    /** The list reached its end: load more without a pull, as autoLoadMore does. */
    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && mEnableLoadMore && mLoadMoreListener != null
                && mState == com.scwang.smartrefresh.layout.b.b.None
                && mScrollTarget != null && !mScrollTarget.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void applyPrimaryColors() {
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(mPrimaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    /** setOnRefreshListener */
    public SmartRefreshLayout a(d listener) {
        mRefreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout a(com.scwang.smartrefresh.layout.c.b listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout b(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** setEnableRefresh */
    public SmartRefreshLayout c(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    /** setEnableOverScrollBounce */
    public SmartRefreshLayout f(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    /** setEnableAutoLoadMore */
    public SmartRefreshLayout g(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** setEnableOverScrollDrag */
    public SmartRefreshLayout l(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** setHeaderMaxDragRate */
    public SmartRefreshLayout h(float rate) {
        mHeaderMaxDragRate = rate;
        mHeaderInitialized = false;
        return this;
    }

    /** finishRefresh: the header shows its result for the time its onFinish asks, then closes. */
    public SmartRefreshLayout g() {
        if (mState == com.scwang.smartrefresh.layout.b.b.Refreshing) {
            int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
            finish(com.scwang.smartrefresh.layout.b.b.RefreshFinish, delay);
        }
        return this;
    }

    /** finishLoadMore: the footer shows its result for the time its onFinish asks, then closes. */
    public SmartRefreshLayout h() {
        if (mState == com.scwang.smartrefresh.layout.b.b.Loading) {
            int delay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, true);
            finish(com.scwang.smartrefresh.layout.b.b.LoadFinish, delay);
        }
        return this;
    }

    private void finish(final com.scwang.smartrefresh.layout.b.b finishState, int delay) {
        notifyState(finishState);
        Runnable close = new Runnable() {
            @Override
            public void run() {
                if (mState == finishState) {
                    notifyState(com.scwang.smartrefresh.layout.b.b.None);
                    moveSpinner(0);
                }
            }
        };
        if (delay > 0) {
            postDelayed(close, delay);
        } else {
            close.run();
        }
    }

    /** autoRefresh: shows the header and calls onRefresh once the layout is running. */
    public boolean k() {
        if (mState != com.scwang.smartrefresh.layout.b.b.None || !mEnableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == com.scwang.smartrefresh.layout.b.b.None && mEnableRefresh) {
                    notifyState(com.scwang.smartrefresh.layout.b.b.PullDownToRefresh);
                    notifyState(com.scwang.smartrefresh.layout.b.b.ReleaseToRefresh);
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public j N(boolean enabled) {
        return b(enabled);
    }

    @Override
    public j M(boolean enabled) {
        return c(enabled);
    }

    @Override
    public j n() {
        return h();
    }

    @Override
    public j o() {
        return g();
    }

    @Override
    public j c(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int k = 0; k < primaryColorIds.length; k++) {
            colors[k] = ContextCompat.getColor(getContext(), primaryColorIds[k]);
        }
        mPrimaryColors = colors;
        applyPrimaryColors();
        return this;
    }
}
