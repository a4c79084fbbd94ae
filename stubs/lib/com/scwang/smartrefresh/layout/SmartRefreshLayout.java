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

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;
    private View mScrollTarget;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * The kernel is empty here, so a header or footer can't ask it to move the spinner or to lay
     * itself out again, unlike the library's working kernel.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    /**
     * Only stored and never read: no bounce plays when a fling hits the end of the content, unlike
     * in the library.
     */
    private boolean mEnableOverScrollBounce = true;
    private boolean mEnableOverScrollDrag = false;
    private float mHeaderMaxDragRate = 2.5f;
    private int[] mPrimaryColors;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;

    private RefreshState mState = RefreshState.None;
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

    /**
     * Reads no XML attributes, unlike the library, which takes its enable flags, drag rates and
     * heights from attrs; here these fields keep their defaults unless a setter changes them.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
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

    private void setHeader(RefreshHeader header) {
        mRefreshHeader = header;
        mHeaderInitialized = false;
        if (header != null && header.getView().getParent() == null) {
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void setFooter(RefreshFooter footer) {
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

    private View internalView(RefreshInternal internal) {
        return internal == null ? null : internal.getView();
    }

    private int headerHeight() {
        View view = internalView(mRefreshHeader);
        int height = view == null ? 0 : view.getMeasuredHeight();
        return height > 0 ? height : SmartUtil.dp2px(100);
    }

    private int footerHeight() {
        View view = internalView(mRefreshFooter);
        int height = view == null ? 0 : view.getMeasuredHeight();
        return height > 0 ? height : SmartUtil.dp2px(60);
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

    /**
     * Every header and footer is placed as if it slides along with the content, and
     * getSpinnerStyle is never asked, unlike the library, which lays out each spinner style its
     * own way.
     */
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

    /**
     * Jumps straight to the new offset with no animation. The library animates its spinner, so
     * here releases, finishes and autoRefresh snap open or shut at once.
     */
    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        requestLayout();
        invalidate();
    }

    private void notifyState(RefreshState state) {
        RefreshState old = mState;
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
        return mState == RefreshState.None && (mEnableRefresh || mEnableOverScrollDrag)
                && mScrollTarget != null && !mScrollTarget.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mState == RefreshState.None && (mEnableLoadMore || mEnableOverScrollDrag)
                && mScrollTarget != null && !mScrollTarget.canScrollVertically(1);
    }

    /**
     * Only raw touch events are intercepted here, and nested scrolling from a child is not
     * handled, unlike the library, which acts as a NestedScrollingParent.
     */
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

    /**
     * The content follows the finger one to one up to the cap, unlike the library, which damps the
     * drag more the further it goes.
     */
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
                notifyState(spinner >= height ? RefreshState.ReleaseToRefresh
                        : RefreshState.PullDownToRefresh);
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
                notifyState(-spinner >= height ? RefreshState.ReleaseToLoad
                        : RefreshState.PullUpToLoad);
            }
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            notifyState(RefreshState.None);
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
        notifyState(RefreshState.Refreshing);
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
        notifyState(RefreshState.Loading);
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
                && mState == RefreshState.None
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

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        mHeaderInitialized = false;
        return this;
    }

    /** The header shows its result for the time its onFinish asks, then closes. */
    public SmartRefreshLayout finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            int delay = mRefreshHeader == null ? 0 : mRefreshHeader.onFinish(this, true);
            finish(RefreshState.RefreshFinish, delay);
        }
        return this;
    }

    /** The footer shows its result for the time its onFinish asks, then closes. */
    public SmartRefreshLayout finishLoadMore() {
        if (mState == RefreshState.Loading) {
            int delay = mRefreshFooter == null ? 0 : mRefreshFooter.onFinish(this, true);
            finish(RefreshState.LoadFinish, delay);
        }
        return this;
    }

    private void finish(final RefreshState finishState, int delay) {
        notifyState(finishState);
        Runnable close = new Runnable() {
            @Override
            public void run() {
                if (mState == finishState) {
                    notifyState(RefreshState.None);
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

    /** Shows the header and calls onRefresh once the layout is running. */
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    notifyState(RefreshState.PullDownToRefresh);
                    notifyState(RefreshState.ReleaseToRefresh);
                    startRefresh();
                }
            }
        });
        return true;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int k = 0; k < primaryColorIds.length; k++) {
            colors[k] = ContextCompat.getColor(getContext(), primaryColorIds[k]);
        }
        mPrimaryColors = colors;
        applyPrimaryColors();
        return this;
    }
}
