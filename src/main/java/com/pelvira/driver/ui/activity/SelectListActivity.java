/*
 * Subclasses issue the request in load and handle a tapped row in pick. Their response callbacks
 * pass the rows to show, which sets page, chooses between replace and append, and decides whether
 * load-more stays on. The search button does not call load itself; it starts the layout's refresh,
 * which reaches load(1, 2) through the listener.
 */
package com.pelvira.driver.ui.activity;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.adapter.TextAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/** A searched list: load on opening (type 1), refresh (2), load-more (3); pick on a tap. */
public abstract class SelectListActivity<P extends BasePresenterImp, D> extends BaseActivity<P> {
    public static final String ID = "id";
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView, so it is null before initView runs.
     */
    TextAdapter<D> adapter;
    int page;

    protected abstract void load(int page, int type);

    protected abstract void pick(D item);

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    protected void initView() {
        adapter = new TextAdapter<>(this);
        adapter.setOnItemClickListener((v, at, item) -> pick(item));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(r -> load(1, 2));
        refreshLayout.setOnLoadMoreListener(r -> load(page + 1, 3));
        load(1, 1);
    }

    @OnClick(R.id.btn_search)
    public void search() {
        refreshLayout.autoRefresh();
    }

    /**
     * at is the page number the rows belong to: page 1 replaces the list and any other page is
     * appended. For example, with total 25, after page 1 the adapter holds 10 and load-more stays
     * on; after page 3 adds 5 it holds 25 and load-more is turned off.
     */
    void show(List<D> list, int at, int total) {
        page = at;
        if (at == 1) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
        refreshLayout.setEnableLoadMore(adapter.getItemCount() < total);
        stop();
    }

    public void failed(String msg) {
        stop();
        toast(msg);
    }

    private void stop() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * noMore and hasMore set load-more directly, overriding whatever show last decided.
     */
    public void noMore() {
        refreshLayout.setEnableLoadMore(false);
    }

    public void hasMore() {
        refreshLayout.setEnableLoadMore(true);
    }
}
