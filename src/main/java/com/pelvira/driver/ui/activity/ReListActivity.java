/*
 * Subclasses only issue the request. Every response, whatever its type, comes back as a raw JSON
 * body to success, refresh or loadMore, which parse it into tender records for one shared adapter.
 * page counts the pages already shown and is the only state kept between calls.
 */
package com.pelvira.driver.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.pelvira.driver.R;
import com.pelvira.driver.bean.TenderLineBean;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.adapter.TextAdapter;
import com.pelvira.driver.ui.view.ReView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/** Bidding records in pages of 10: first load (type 1), pull-to-refresh (2), load-more (3). */
public abstract class ReListActivity<P extends BasePresenterImp<ReView>> extends BaseActivity<P> implements ReView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TextAdapter<TenderLineBean.Record> adapter = new TextAdapter<>(this);
    /**
     * Number of pages shown so far; it is zero until the first response arrives.
     */
    private int page;

    abstract void getData(int pageNo, int type);

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_re_list;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> getData(1, 2));
        // Asks for the page after the last one shown; page itself only advances when a response
        // arrives.
        refreshLayout.setOnLoadMoreListener(layout -> getData(page + 1, 3));
        getData(1, 1);
    }

    @Override
    public void success(String body) {
        refresh(body);
    }

    @Override
    public void refresh(String body) {
        // Resetting page to 0 and clearing the list first lets loadMore do the append. After a
        // refresh, page is therefore 1 and the adapter holds just the new records.
        page = 0;
        adapter.setData(new ArrayList<>());
        loadMore(body);
    }

    @Override
    public void loadMore(String body) {
        List<TenderLineBean.Record> list = GsonUtils.fromJson(body, TenderLineBean.class).result.records;
        page++;
        adapter.addData(list);
        // A full page of 10 leaves load-more on. A page of 7 records means the last page was
        // reached, so load-more is turned off.
        refreshLayout.setEnableLoadMore(list.size() == 10);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void failed(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        toast(msg);
    }
}
