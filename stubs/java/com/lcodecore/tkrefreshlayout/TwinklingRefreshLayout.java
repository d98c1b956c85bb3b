// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): a FrameLayout around one list
// with pull-down refresh and automatic load-more at the list's end.
// A small working replacement written from this app's callers; only the called members, plus the
// public startRefresh()/startLoadMore() that the touch and scroll handling use.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private View headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean autoLoadMore;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    /** How far (px) a pull must go before release starts a refresh or a load-more. */
    private final int pullDistance;
    private float downY;
    /** The current gesture is a pull this layout handles (the list is at its top or end). */
    private boolean pulling;
    /** The user has dragged since the last touch down or the last load-more. */
    private boolean userScrolled;
    private View watched;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    /** Shown at the top while refreshing. */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Shown at the bottom while loading more. */
    public void setBottomView(View bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        bottom.setVisibility(loadingMore ? VISIBLE : GONE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** With true, scrolling the list to its end (or pulling up there) loads more. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        watchContent();
    }

    /** Starts a refresh as a pull-down does: shows the header and calls onRefresh. Ignored while busy. */
    public void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        setShown(headerView, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** Starts a load-more as reaching the list's end does: shows the bottom view and calls onLoadMore. Ignored while busy. */
    public void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        userScrolled = false;
        setShown(bottomView, true);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        setShown(headerView, false);
    }

    public void finishLoadmore() {
        loadingMore = false;
        setShown(bottomView, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchContent();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                userScrolled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getY() - downY) > touchSlop) {
                    userScrolled = true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canPull(ev.getY() - downY)) {
            pulling = true;
            return true;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && canPull(dy)) {
                    pulling = true;
                }
                if (pulling && content != null) {
                    content.setTranslationY(Math.max(-pullDistance, Math.min(pullDistance, dy / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                if (pulling && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dy >= pullDistance) {
                        startRefresh();
                    } else if (dy <= -pullDistance && autoLoadMore) {
                        startLoadMore();
                    }
                }
                pulling = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** A drag of dy (down positive) is ours: down with the list at its top, or up at its end with auto load-more. */
    private boolean canPull(float dy) {
        if (refreshing || loadingMore) {
            return false;
        }
        View content = content();
        if (dy > touchSlop) {
            return content == null || !content.canScrollVertically(-1);
        }
        if (dy < -touchSlop && autoLoadMore) {
            return content == null || !content.canScrollVertically(1);
        }
        return false;
    }

    /** Watches the list's scrolling: a user scroll (or its fling) that reaches the list's end loads more. */
    private void watchContent() {
        View content = content();
        if (content == null || content == watched) {
            return;
        }
        watched = content;
        content.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                if (autoLoadMore && userScrolled && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                    startLoadMore();
                }
            }
        });
    }

    /** The wrapped list: the first child that is neither the header nor the bottom view. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return null;
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
