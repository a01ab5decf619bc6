/*
 * Edits a growing list of entry rows, each with two spinners, a price field and an add or remove
 * button. The last row shows the add icon and appends a fresh entry. Every other row shows the
 * remove icon and deletes its own entry. Both actions refresh the whole list. Because rows are
 * recycled, the spinner choices and price typed into a row are written back to its YingShou in
 * onViewRecycled and restored from it in bindData.
 */
package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rey.material.widget.Spinner;
import com.pelvira.driver.R;
import com.pelvira.driver.bean.YingShou;
import com.pelvira.driver.presenter.YingShouLuRuPresenter;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class YingShouLuRuAdapter extends BaseAdapter<YingShouLuRuAdapter.VHolder,
        YingShou,YingShouLuRuPresenter> {
    public YingShouLuRuAdapter(Context context, YingShouLuRuPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, final int position) {
        final YingShou info=data.get(position);
        // New spinner adapters are built on every bind from the entry's own option lists, so each
        // entry supplies its own choices.
        final SpinnerAdapter fadapter = new SpinnerAdapter<>(context, R.layout.row_spn_dropdown,info.type);
        holder.fspinner.setAdapter(fadapter);
        final SpinnerAdapter sadapter = new SpinnerAdapter<>(context, R.layout.row_spn_dropdown,info.shouzhi);
        holder.sspinner.setAdapter(sadapter);
        // Remembers which entry this holder shows, so onViewRecycled can write the edits back to
        // it.
        holder.info=info;
        holder.fspinner.setSelection(info.typeAt);
        holder.sspinner.setSelection(info.shouzhiAt);
        holder.price.setText(info.price);
        // isAdd is recomputed on every bind. With three entries, only position 2 gets the add
        // icon; after an append, the old last row rebinds with the remove icon.
        if(data.size()-1==position){
            holder.addorsub.setImageResource(R.drawable.add_icon);
            info.isAdd=true;
        }else{
            holder.addorsub.setImageResource(R.drawable.sub_icon);
            info.isAdd=false;
        }

        holder.addorsub.setOnClickListener(v -> {
            if (info.isAdd){
                // A new entry gets only the two fixed option lists. Its price and selected
                // positions stay as YingShou initializes them.
                YingShou news=new YingShou();
                List<String> ftype=new ArrayList<>();
                ftype.add("收入");
                ftype.add("支出");
                news.type=ftype;
                List<String> stype=new ArrayList<>();
                stype.add("货损");
                stype.add("补贴");
                news.shouzhi=stype;
                data.add(news);
                notifyDataSetChanged();
            }else{
                // position is the value captured when this row was bound. notifyDataSetChanged
                // rebinds every row, so each captured position matches the list again.
                data.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Copies the typed price and both selected positions back into the entry before the holder is
     * reused, so a row scrolled out and back shows what was entered. Edits in rows still on screen
     * are not copied here.
     */
    @Override
    public void onViewRecycled(VHolder holder) {
        holder.info.price=holder.price.getText().toString();
        holder.info.typeAt=holder.fspinner.getSelectedItemPosition();
        holder.info.shouzhiAt=holder.sspinner.getSelectedItemPosition();
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.a_yingshouluru_item;
    }
    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fspinner)
        Spinner fspinner;
        @BindView(R.id.sspinner)
        Spinner sspinner;
        @BindView(R.id.price)
        EditText price;
        @BindView(R.id.addorsub)
        ImageView addorsub;
        YingShou info;
        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
