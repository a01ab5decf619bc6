package com.pelvira.driver.presenter;

import com.pelvira.driver.ui.view.base.LoadMoreView;

public class YinHangKaLieBiaoPresenter extends RecyclerViewPresenter<LoadMoreView> {
    @Override
    public void getData(int startIndex, int pageSize, String lazy, String shipperCode, String consigneeCode,
                        String requirement, String operation, String warehous, String state) {
    }
}
