/*
 * Chooses the first screen: navigate opens the login activity when no user is stored, and the main
 * activity otherwise.
 */
package com.pelvira.driver.presenter;

import com.pelvira.driver.model.LSSLogin;
import com.pelvira.driver.presenter.base.BasePresenterImp;
import com.pelvira.driver.ui.activity.LssLoginActivity;
import com.pelvira.driver.ui.activity.MainActivity;
import com.pelvira.driver.ui.view.SplashView;
import com.pelvira.driver.utils.LssUserUtil;

public class SplashPresenter extends BasePresenterImp<SplashView>{

    public void navigate() {
        LssUserUtil userUtil = new LssUserUtil(view.getContext());

        // Only a null user counts as logged out; the stored user's token is not checked here.
        LSSLogin user = userUtil.getUser();
        //判断是否登陆
        if (user == null) {  //没有登陆
            //跳到登陆
            view.startActivity(LssLoginActivity.class);
        } else {
            //已经登陆

            //跳到首页
            view.startActivity(MainActivity.class);
        }
    }
}
