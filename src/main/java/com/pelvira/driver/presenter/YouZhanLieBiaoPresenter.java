package com.pelvira.driver.presenter;

import com.pelvira.driver.presenter.base.BasePresenterImp;

public class YouZhanLieBiaoPresenter extends BasePresenterImp {
}
