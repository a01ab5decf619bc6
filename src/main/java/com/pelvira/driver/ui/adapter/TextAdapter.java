/*
 * Shows any list as plain one-line text rows, using the platform's list layout and no presenter.
 * Each item is written with String.valueOf, so a null item shows as "null".
 */
package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvira.driver.ui.adapter.base.BaseAdapter;

public class TextAdapter<D> extends BaseAdapter<TextAdapter.VHolder, D, Object> {
    public TextAdapter(Context context) {
        super(context, null);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    /**
     * The item view itself is cast to TextView. This holds because the root of simple_list_item_1
     * is a TextView.
     */
    @Override
    public void bindData(VHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(data.get(position)));
    }

    @Override
    public int provideItemLayoutId() {
        return android.R.layout.simple_list_item_1;
    }

    /**
     * Has no bound fields, because the text view is the item view itself.
     */
    static class VHolder extends RecyclerView.ViewHolder {
        VHolder(View view) {
            super(view);
        }
    }
}
