/*
 * Shows each freight listing as one row with route, goods, freight, shipper and a phone view. The
 * base adapter inflates the item layout, the holder binds its views through ButterKnife, and
 * bindData fills them from the record at the position. A tap on the phone view goes to the public
 * onPhoneClick listener, which the owner has to set before rows are bound and tapped.
 */
package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvira.driver.R;
import com.pelvira.driver.model.HuoYunZhongXin;
import com.pelvira.driver.presenter.HuoYunZhongXinPresenter;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;

public class HuoYunZhongXinItemAdapter extends BaseAdapter<HuoYunZhongXinItemAdapter.VHolder, HuoYunZhongXin.ResultBean.RecordsBean, HuoYunZhongXinPresenter> {
    /**
     * Gets taps on a row's phone view with the view, position and record, and is read at the
     * moment of each tap.
     */
    public OnItemClickListener<HuoYunZhongXin.ResultBean.RecordsBean> onPhoneClick;

    public HuoYunZhongXinItemAdapter(Context context, HuoYunZhongXinPresenter presenter) {
        super(context, presenter);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder holder, int position) {
        HuoYunZhongXin.ResultBean.RecordsBean it = data.get(position);
        holder.tv_route.setText(it.getLineTitleLeft() + " → " + it.getLineTitleRight());
        // Type, name, max weight and unit are joined with the weight and unit touching, e.g. a
        // weight of 5 and a unit of "t" give "5t".
        holder.tv_goods.setText(it.getGoodsType() + "  " + it.getGoodsName() + "  " + it.getWeightMax() + it.getGoodsUntis());
        holder.tv_freight.setText("运费 " + it.getFreightHope());
        // Each part shows only when its flag equals 1. With both flags set, the company and the
        // shipper are separated by two spaces; with neither, the text is empty.
        holder.tv_shipper.setText((it.getIsShowCompany() == 1 ? it.getCompanyName() + "  " : "")
                + (it.getIsShowName() == 1 ? it.getShipperName() : ""));
        // GONE rather than INVISIBLE, so a hidden phone takes no space in the row.
        holder.tv_phone.setVisibility(it.getIsShowPhone() == 1 ? View.VISIBLE : View.GONE);
        // The listener is set again on every bind because holders are reused, so a recycled row
        // never calls back with the record from its earlier position.
        holder.tv_phone.setOnClickListener(v -> onPhoneClick.onItemClick(v, position, it));
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.huoyunzhongxin_item;
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_route)
        TextView tv_route;
        @BindView(R.id.tv_goods)
        TextView tv_goods;
        @BindView(R.id.tv_freight)
        TextView tv_freight;
        @BindView(R.id.tv_shipper)
        TextView tv_shipper;
        @BindView(R.id.tv_phone)
        TextView tv_phone;

        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
