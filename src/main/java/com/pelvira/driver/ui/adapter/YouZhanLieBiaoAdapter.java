/*
 * Fills each row of a station list from a search result. A row shows the distance in kilometres, a
 * round station picture, the product name, the discounted and base price of the first entry in
 * guns, the saving between them, the station name and the address. Each value that depends on
 * parsing or on a list entry is set inside its own try block. A missing or malformed value
 * therefore blanks only that view instead of breaking the row. Tapping the navigation area hands
 * the station's coordinates to whichever app handles geo links.
 */
package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.pelvira.driver.R;
import com.pelvira.driver.model.YouZhanLieBiao;
import com.pelvira.driver.presenter.YouZhanLieBiaoPresenter;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class YouZhanLieBiaoAdapter extends BaseAdapter<YouZhanLieBiaoAdapter.VHolder, YouZhanLieBiao.ResultBean.SearchListBean, YouZhanLieBiaoPresenter> {

    public YouZhanLieBiaoAdapter(Context context, YouZhanLieBiaoPresenter presenter, View view) {
        super(context, presenter, view);
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder viewHolder, final int position) {
        YouZhanLieBiao.ResultBean.SearchListBean it = data.get(position);
        try {
            // distance is parsed and divided by 1000, then shown with one decimal: "1260" gives
            // 1.26 and shows "1.3km". A null or non-numeric distance throws and is caught, which
            // clears the text.
            double km = Double.parseDouble(it.distance)/1000;
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数
            String num = df.format(km);
            viewHolder.tv_juli.setText(num+"km");
        }catch (Exception e){
            viewHolder.tv_juli.setText("");
        }
        try {
            // Only the first picture is used, cropped to a circle. A null or empty pictures list
            // throws before Glide loads anything, and the catch loads the default drawable without
            // the crop.
            Glide.with(context).load(it.pictures.get(0)).placeholder(R.drawable.youzhantu).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(viewHolder.im_touxiang);
        }catch (Exception e){
            Glide.with(context).load(R.drawable.youzhantu).into(viewHolder.im_touxiang);
        }
        try {
            // The product name and both prices come from the first entry of guns. Each read has
            // its own try, so a null or empty guns list blanks each of these views separately.
            viewHolder.tv_youpin.setText(it.guns.get(0).skuName);
        }catch (Exception e){
            viewHolder.tv_youpin.setText("");
        }
        try {
            viewHolder.tv_youjia.setText(it.guns.get(0).lvPrice+"");
        }catch (Exception e){
            viewHolder.tv_youjia.setText("");
        }
        try {
            viewHolder.tv_shichangjia.setText(it.guns.get(0).basePrice+"");

        }catch (Exception e){
            viewHolder.tv_shichangjia.setText("");
        }
        viewHolder.tv_jiayouzhanname.setText(it.stationName);
        // The base price is struck through on every bind, even when its text was blanked.
        viewHolder.tv_shichangjia.getPaint().setStrikeThruText(true);

        try {
            // The saving is base price minus discounted price. new BigDecimal takes the exact
            // binary value of the double difference and rounds it half up to two places, so 7.50
            // and 6.98 give about 0.52 and show "省0.52".
            double diff = it.guns.get(0).basePrice-it.guns.get(0).lvPrice;

            BigDecimal bg = new BigDecimal(diff).setScale(2, RoundingMode.HALF_UP);
            viewHolder.tv_jiesheng.setText("省" + bg);
        }catch (Exception e){
            viewHolder.tv_jiesheng.setText("");
        }
        viewHolder.tv_dizhi.setText(it.address+"");
        viewHolder.ll_daohang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a geo URI of the form geo:lat,lng?q=<encoded address>. startActivity
                // throws ActivityNotFoundException if no installed app can open it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + it.lat + "," + it.lng + "?q=" + Uri.encode(it.address))));
            }
        });
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.youka_list_item;
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_touxiang)
        ImageView im_touxiang;
        @BindView(R.id.tv_jiayouzhanname)
        TextView tv_jiayouzhanname;
        @BindView(R.id.tv_youpin)
        TextView tv_youpin;
        @BindView(R.id.tv_youjia)
        TextView tv_youjia;
        @BindView(R.id.tv_shichangjia)
        TextView tv_shichangjia;
        @BindView(R.id.tv_jiesheng)
        TextView tv_jiesheng;
        @BindView(R.id.tv_dizhi)
        TextView tv_dizhi;
        @BindView(R.id.ll_daohang)
        LinearLayout ll_daohang;
        @BindView(R.id.tv_juli)
        TextView tv_juli;

        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
