/*
 * Lists the entries of the regions string array. On a tap it splits the entry into name and code,
 * returns them with RESULT_OK and closes. It has no presenter, since createPresenter returns null.
 */
package com.pelvira.driver.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelvira.driver.R;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.adapter.TextAdapter;

import java.util.Arrays;

/** Picks a region and returns its name (addressNameQu) and code (addressCode). */
public class LssCitySelectActivity extends BaseActivity<BasePresenterImp> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_lss_city_select;
    }

    @Override
    protected BasePresenterImp createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        TextAdapter<String> adapter = new TextAdapter<>(this);
        adapter.setData(Arrays.asList(getResources().getStringArray(R.array.regions)));
        adapter.setOnItemClickListener((view, position, item) -> {
            // Each entry must read "name code" with one space. For "Alpha 100", it[0] is Alpha and
            // it[1] is 100. An entry with no space makes it[1] throw, and a name containing a
            // space shifts the code.
            String[] it = item.split(" ");
            setResult(RESULT_OK, new Intent().putExtra("addressNameQu", it[0]).putExtra("addressCode", it[1]));
            finish();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
