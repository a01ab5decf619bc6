package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.base.LoadMoreView;

import java.util.Map;

/**
 * 可刷新的RecyclerView Presenter
 */
public abstract class RecyclerViewNewPresenter<V extends LoadMoreView> extends BasePresenterImp<V> {
    /**
     * 请求数据
     * @param startIndex 开始索引
     * @param pageSize 页面数据总量
     */
    public abstract void getData(int startIndex, int pageSize, Map<String, Object> params);

    /**
     * 根据返回结果来设置数据状态
     * @param dataSize 总数据量
     * @param pageSize 页面数据总量
     */
    public void setDataStatus(int dataSize, int pageSize, Map<String, Object> params) {
        // Fewer items than pageSize means the last page has been reached. Example: 7 items with
        // pageSize 10 calls noMore. Exactly 10 items calls hasMore, even if nothing follows.
        if (dataSize < pageSize) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }
}
