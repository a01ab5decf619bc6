package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.driver.ui.adapter.base.BaseAdapter;

/** Regions as "name,code": the name above, the code below. */
public class CitySelectAdapter extends BaseAdapter<CitySelectAdapter.VHolder, String, Void> {
    public CitySelectAdapter(Context context) {
        super(context, null);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        String[] it = data.get(position).split(",");
        holder.text1.setText(it[0]);
        holder.text2.setText(it[1]);
    }

    @Override
    public int provideItemLayoutId() {
        return android.R.layout.simple_list_item_2;
    }

    static class VHolder extends RecyclerView.ViewHolder {
        TextView text1;
        TextView text2;

        VHolder(View view) {
            super(view);
            text1 = view.findViewById(android.R.id.text1);
            text2 = view.findViewById(android.R.id.text2);
        }
    }
}
