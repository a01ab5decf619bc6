/*
 * Shows usage records in one list that only grows. There is no pull-to-refresh, and the page to
 * fetch is worked out from how many rows are already shown rather than kept in a field.
 */
package com.pelvira.driver.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.model.XiaoFeiJiLu;
import com.pelvira.driver.presenter.ShiYongJiLuPresenter;
import com.pelvira.driver.ui.adapter.TextAdapter;
import com.pelvira.driver.ui.view.ShiYongJiLuView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Every page, the first too, comes as a load-more and is appended. */
public class ShiYongJiLuActivity extends BaseActivity<ShiYongJiLuPresenter> implements ShiYongJiLuView {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TextAdapter<XiaoFeiJiLu.ResultBean.RecordsBean> adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_shiyongjilu;
    }

    @Override
    protected ShiYongJiLuPresenter createPresenter() {
        return new ShiYongJiLuPresenter();
    }

    @Override
    protected void initView() {
        adapter = new TextAdapter<>(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnLoadMoreListener(layout ->
                presenter.getData(adapter.getItemCount() / 10 + 1, 10, "", "", "", "", "", "", ""));
        // Fires the load-more listener at once, which makes the first request.
        refreshLayout.autoLoadMore();
    }

    @Override
    public void Successssy(XiaoFeiJiLu xiaoFeiJiLu) {
        // Rows are always appended; within this class only noMore switches load-more off.
        adapter.addData(xiaoFeiJiLu.result.records);
        refreshLayout.finishLoadMore();
    }

    @Override
    public void Errorsy(String msg) {
        refreshLayout.finishLoadMore();
        toast(msg);
    }

    @Override
    public void noMore() {
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void hasMore() {
        refreshLayout.setEnableLoadMore(true);
    }
}
