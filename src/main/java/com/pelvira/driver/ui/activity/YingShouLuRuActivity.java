/*
 * Shows a single entry form without loading anything. A YingShou row is built locally with two
 * option lists and given to the adapter, which also receives the presenter.
 */
package com.pelvira.driver.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.bean.YingShou;
import com.pelvira.driver.presenter.YingShouLuRuPresenter;
import com.pelvira.driver.ui.adapter.YingShouLuRuAdapter;

import java.util.Arrays;
import java.util.Collections;

public class YingShouLuRuActivity extends BaseActivity<YingShouLuRuPresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected YingShouLuRuPresenter createPresenter() {
        return new YingShouLuRuPresenter();
    }

    @Override
    protected void initView() {
        YingShou row = new YingShou();
        // The adapter is handed a one-item list, so exactly one row is shown, and both option
        // lists are fixed in code.
        row.type = Arrays.asList("收入", "支出");
        row.shouzhi = Arrays.asList("货损", "补贴");
        YingShouLuRuAdapter adapter = new YingShouLuRuAdapter(this, presenter);
        adapter.setData(Collections.singletonList(row));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
