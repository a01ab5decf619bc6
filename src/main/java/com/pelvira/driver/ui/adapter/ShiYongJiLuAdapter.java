package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.driver.model.XiaoFeiJiLu;
import com.pelvira.driver.presenter.ShiYongJiLuPresenter;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;

public class ShiYongJiLuAdapter extends BaseAdapter<ShiYongJiLuAdapter.VHolder, XiaoFeiJiLu.ResultBean.RecordsBean, ShiYongJiLuPresenter> {
    public ShiYongJiLuAdapter(Context context, ShiYongJiLuPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        XiaoFeiJiLu.ResultBean.RecordsBean it = data.get(position);
        holder.text1.setText(it.stationName + "  " + it.amount + "元");
        holder.text2.setText(it.createTime);
    }

    @Override
    public int provideItemLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    class VHolder extends RecyclerView.ViewHolder {
        TextView text1, text2;

        VHolder(View view) {
            super(view);
            text1 = view.findViewById(android.R.id.text1);
            text2 = view.findViewById(android.R.id.text2);
        }
    }
}
