/*
 * Shows card records from a single request. On start it asks for page 1 with 10 rows and empty
 * filters, and each result replaces the adapter's list.
 */
package com.pelvira.driver.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.model.YinHangKaLieBiao;
import com.pelvira.driver.presenter.YinHangKaLieBiaoPresenter;
import com.pelvira.driver.ui.adapter.YinHangKaLieBiaoAdapter;
import com.pelvira.driver.ui.view.YinHangKaLieBiaoView;

import java.util.List;

public class YinHangKaLieBiaoActivity extends BaseActivity<YinHangKaLieBiaoPresenter> implements YinHangKaLieBiaoView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private YinHangKaLieBiaoAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected YinHangKaLieBiaoPresenter createPresenter() {
        return new YinHangKaLieBiaoPresenter();
    }

    @Override
    protected void initView() {
        // The adapter is given the presenter as well as the context.
        adapter = new YinHangKaLieBiaoAdapter(this, presenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.getData(1, 10, "", "", "", "", "", "", "");
    }

    @Override
    public void getDataSuccess(List<YinHangKaLieBiao.ResultBean.RecordsBean> cards) {
        adapter.setData(cards);
    }

    @Override
    public void getDataFailed(String msg) {
        toast(msg);
    }

    /**
     * initView requests only the first page, and this layout has no load-more control to toggle,
     * so noMore and hasMore are left empty.
     */
    @Override
    public void noMore() {
    }

    @Override
    public void hasMore() {
    }
}
