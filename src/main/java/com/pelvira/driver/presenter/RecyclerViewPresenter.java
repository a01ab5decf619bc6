/*
 * Abstract base for paged list presenters. Subclasses fetch a page with getData, then call
 * setDataStatus to tell the LoadMoreView whether more pages remain.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.view.base.LoadMoreView;

/**
 * 可刷新的RecyclerView Presenter
 */
public abstract class RecyclerViewPresenter<V extends LoadMoreView> extends BasePresenterImp<V> {
    /**
     * 请求数据
     * @param startIndex 开始索引
     * @param pageSize 页面数据总量
     */
    public abstract void getData(int startIndex, int pageSize, String lazy, String shipperCode, String consigneeCode,
                                 String requirement, String operation, String warehous,String state);

    /**
     * 根据返回结果来设置数据状态
     * @param dataSize 总数据量
     * @param pageSize 页面数据总量
     */
    public void setDataStatus(int dataSize, int pageSize, String lazy, String shipperCode,
                              String requirement, String consigneeCode, String operation, String timeOrPrice, String priceHigh) {
        // A short page ends paging. With pageSize 20, a reply of 12 items calls noMore, while
        // exactly 20 calls hasMore even if nothing follows. Only dataSize and pageSize are read.
        if (dataSize < pageSize) {
            view.noMore();
        } else {
            view.hasMore();
        }
    }
}
