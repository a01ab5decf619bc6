/*
 * Abstract base for message-list presenters: subclasses load pages and mark or delete messages by
 * token, then use setDataStatus for paging.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.base.LoadMoreView;

public abstract class RecyclerViewPresenterlss<V extends LoadMoreView> extends BasePresenterImp<V> {

    public abstract void getData(int all, int unread, int startIndex, String token);

    public abstract void alreadRead(String token);

    public abstract void allRead(String token);

    public abstract void allDelete(String token);

    public void setDataStatus(int all, int unread, int pageSize, String token) {
        // Paging compares unread with pageSize, and all and token are not read. For example,
        // unread 5 with pageSize 10 calls noMore.
        if (unread < pageSize) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }
}
