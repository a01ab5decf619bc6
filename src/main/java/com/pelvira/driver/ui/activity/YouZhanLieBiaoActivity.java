/*
 * Lists results from one request made on start. Each success replaces the adapter's list with
 * result.searchList, and a failure only shows a toast.
 */
package com.pelvira.driver.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.model.YouZhanLieBiao;
import com.pelvira.driver.presenter.YouZhanLieBiaoPresenter;
import com.pelvira.driver.ui.adapter.YouZhanLieBiaoAdapter;
import com.pelvira.driver.ui.view.YouZhanLieBiaoView;

public class YouZhanLieBiaoActivity extends BaseActivity<YouZhanLieBiaoPresenter> implements YouZhanLieBiaoView {
    /**
     * Intent extra key for the token this screen sends. getData reads it from the intent rather
     * than from token(), so callers must put it; if it is missing, null is passed.
     */
    public static final String TOKEN = "token";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private YouZhanLieBiaoAdapter adapter;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_youzhan;
    }

    @Override
    protected YouZhanLieBiaoPresenter createPresenter() {
        return new YouZhanLieBiaoPresenter();
    }

    @Override
    protected void initView() {
        // Besides the presenter, the adapter gets the tv_empty view found on this layout.
        adapter = new YouZhanLieBiaoAdapter(this, presenter, findViewById(R.id.tv_empty));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter.getData(getIntent().getStringExtra(TOKEN));
    }

    @Override
    public void getDataSuccess(YouZhanLieBiao youZhanLieBiao) {
        adapter.setData(youZhanLieBiao.result.searchList);
    }

    @Override
    public void getDataFailed(String msg) {
        toast(msg);
    }
}
