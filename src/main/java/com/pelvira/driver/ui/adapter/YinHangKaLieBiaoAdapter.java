/*
 * Shows a list of bank cards and lets the user delete a card or make it the default one. Each row
 * shows the holder name and card number, the bank name, and a default button that is disabled for
 * the card already marked default. Both actions first ask for confirmation in a popup, then send a
 * request with the card id and the user's access token. A successful delete drops the row locally,
 * while a successful default change asks the presenter to reload the list. A failure shows the
 * server's message as a toast.
 */
package com.pelvira.driver.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.R;
import com.pelvira.driver.model.BankDeleteResult;
import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.model.SetDefaultBankCard;
import com.pelvira.driver.model.YinHangKaLieBiao;
import com.pelvira.driver.presenter.YinHangKaLieBiaoPresenter;
import com.pelvira.driver.ui.adapter.base.BaseAdapter;
import com.pelvira.driver.utils.LssUserUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class YinHangKaLieBiaoAdapter extends BaseAdapter<YinHangKaLieBiaoAdapter.VHolder, YinHangKaLieBiao.ResultBean.RecordsBean, YinHangKaLieBiaoPresenter> {
    LssUserUtil userUtil = new LssUserUtil(context);
    /**
     * The stored user is fetched once when the adapter is built. Both requests read their token
     * from this object when the user confirms.
     */
    LSSLogin loginInfo = userUtil.getUser();
    Context mContext;
    public YinHangKaLieBiaoAdapter(Context context, YinHangKaLieBiaoPresenter presenter) {
        super(context, presenter);
        this.mContext = context;
    }

    @Override
    public VHolder createVH(ViewGroup parent, int viewType, View view) {
        return new VHolder(view);
    }

    @Override
    public void bindData(VHolder viewHolder, final int position) {
        YinHangKaLieBiao.ResultBean.RecordsBean it = data.get(position);
        // Holder name and card number share one text view, separated by two spaces.
        viewHolder.tv_kahao.setText(it.accountOwnerName+"  "+it.bankCardNumber);
        viewHolder.tv_bankname.setText(it.bankName);
        // isDefault equal to 1 marks the current default card, so its button is disabled to stop
        // it being set again; any other value enables it. Both branches set both the enabled flag
        // and the background because a recycled row keeps the state of the card it showed before.
        if (it.isDefault==1){
            viewHolder.tv_default.setEnabled(false);
            viewHolder.tv_default.setBackground(context.getResources().getDrawable(R.drawable.shape_morenhui));
        }else {
            viewHolder.tv_default.setEnabled(true);
            viewHolder.tv_default.setBackground(context.getResources().getDrawable(R.drawable.shape_hong));
        }
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until the user confirms; dismissing the popup drops the action.
                new XPopup.Builder(mContext).asConfirm("", "确认删除?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The delete sends the card id as a request parameter, with the token in
                        // the X-Access-Token header.
                        OkGo.<String>delete("https://pt.freight.example/jeecg-boot/ntocc/tmsBankCard/delete")
                                .headers("X-Access-Token",loginInfo.getResult().getToken())
                                .params("id",it.id)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BankDeleteResult deleteResult = GsonUtils.fromJson(response.body(),BankDeleteResult.class);
                                        // Code 200 means the card was deleted. removeItem is
                                        // handed the record object itself, not the position
                                        // captured at bind time.
                                        if (deleteResult.code==200){
                                            removeItem(it);
                                        }else {
                                            ToastUtils.showShort(deleteResult.message);
                                        }
                                    }
                                });
                    }
                }).show();
            }
        });
        viewHolder.tv_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(mContext).asConfirm("", "确定设置为默认银行卡?", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Unlike the delete, the default change sends the id in a JSON body of the
                        // form {"id": <card id>} with a UTF-8 JSON media type.
                        MediaType mediaType =MediaType.parse("application/json; charset=utf-8");
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("id",it.id);
                            RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
                            OkGo.<String>put("https://pt.freight.example/jeecg-boot/ntocc/tmsBankCard/setDefaultBankCard")
                                    .headers("X-Access-Token",loginInfo.getResult().getToken())
                                    .upRequestBody(requestBody)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            SetDefaultBankCard defaultBankCard = GsonUtils.fromJson(response.body(),
                                                    SetDefaultBankCard.class);
                                            if (defaultBankCard.code==200){
                                                // The whole list is fetched again instead of being
                                                // edited in place, because the previous default
                                                // card's row must also get its button enabled again.
                                                presenter.getData(1,10,"","","","","","","");
                                            }else {
                                                ToastUtils.showShort(defaultBankCard.message);
                                            }
                                        }
                                    });
                        } catch (JSONException e) {
                            // A JSONException from put skips the request entirely; it only prints
                            // a stack trace and the user sees nothing.
                            e.printStackTrace();
                        }
                    }
                }).show();
            }
        });
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.yinhangkalist_item;
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from the row view in the
     * constructor.
     */
    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.im_yhk)
        ImageView im_yhk;
        @BindView(R.id.tv_kahao)
        TextView tv_kahao;
        @BindView(R.id.tv_bankname)
        TextView tv_bankname;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_default)
        TextView tv_default;
        public VHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
