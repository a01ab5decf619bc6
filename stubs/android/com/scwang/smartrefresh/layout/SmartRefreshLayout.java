// Stand-in for SmartRefreshLayout 1.x: FrameLayout with refresh/load-more state, load-more at list end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;

    public SmartRefreshLayout(Context context) { super(context); }

    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    /**
     * These four setters are ignored here, whereas SmartRefreshLayout applies them to its header's
     * drag behaviour.
     */
    @Override public RefreshLayout setDragRate(float rate) { return this; }

    @Override public RefreshLayout setHeaderHeight(float heightDp) { return this; }

    @Override public RefreshLayout setHeaderMaxDragRate(float rate) { return this; }

    @Override public RefreshLayout setHeaderTriggerRate(float rate) { return this; }

    @Override public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    @Override public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    @Override public RefreshLayout setEnableLoadMore(boolean enabled) { enableLoadMore = enabled; return this; }

    @Override public RefreshState getState() { return state; }

    /**
     * Sets the state and calls the listener at once, whereas SmartRefreshLayout first animates the
     * header open.
     */
    @Override public boolean autoRefresh() {
        if (state != RefreshState.None) return false;
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override public boolean autoLoadMore() {
        if (state != RefreshState.None || !enableLoadMore) return false;
        state = RefreshState.Loading;
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override public RefreshLayout finishRefresh() { state = RefreshState.None; return this; }

    @Override public RefreshLayout finishLoadMore() { state = RefreshState.None; return this; }
}
