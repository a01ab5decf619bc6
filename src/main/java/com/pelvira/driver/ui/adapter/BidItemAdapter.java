package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvira.driver.bean.TenderLineBean;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;

public class BidItemAdapter extends BaseAdapter<BidItemAdapter.VHolder, TenderLineBean.Record, Object> {
    public BidItemAdapter(Context context) {
        super(context, null);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        TenderLineBean.Record it = data.get(position);
        holder.text1.setText(it.title + "  " + it.price + "元");
    }

    @Override
    public int provideItemLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    static class VHolder extends RecyclerView.ViewHolder {
        @BindView(android.R.id.text1)
        TextView text1;

        VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
