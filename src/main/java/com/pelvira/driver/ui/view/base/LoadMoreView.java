package com.pelvira.driver.ui.view.base;

/**
 * Lets a paged screen turn load-more off or on; RecyclerViewFragment maps both to its
 * SmartRefreshLayout.
 */
public interface LoadMoreView extends BaseView {
    void noMore();

    void hasMore();
}
