/*
 * Loads a page of bank cards through OkGo rather than the Retrofit Api, sending the stored login
 * token as the X-Access-Token header. The JSON reply is parsed with Gson and the view gets either
 * the record list or the server's message.
 */
package com.pelvira.driver.presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelvira.driver.model.YinHangKaLieBiao;
import com.pelvira.driver.ui.view.YinHangKaLieBiaoView;
import com.pelvira.driver.utils.LssUserUtil;

public class YinHangKaLieBiaoPresenter extends RecyclerViewPresenter<YinHangKaLieBiaoView> {
    /**
     * startIndex goes out as the pageNo parameter, so it counts pages, not items.
     */
    @Override
    public void getData(int startIndex, int pageSize, String lazy, String shipperCode, String consigneeCode,
                        String requirement, String operation, String warehous, String state) {
        // Uses its own fixed host rather than Net.BASE_URL, but still runs through Net's client
        // and interceptor, since App handed that client to OkGo.
        OkGo.<String>get("https://pt.freight.example/jeecg-boot/ntocc/tmsBankCard/list")
                .headers("X-Access-Token", new LssUserUtil(view.getContext()).getUser().getResult().getToken())
                .params("pageNo", startIndex)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        YinHangKaLieBiao cards = new Gson().fromJson(response.body(), YinHangKaLieBiao.class);
                        // Success means code 200 inside the JSON, not just an HTTP 2xx reply;
                        // otherwise the server message is shown.
                        if (cards.code == 200) {
                            view.getDataSuccess(cards.result.records);
                        } else {
                            view.getDataFailed(cards.message);
                        }
                    }
                });
    }
}
