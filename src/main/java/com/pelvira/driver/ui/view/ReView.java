/*
 * Callbacks that pass the raw body as a string, split into first load, refresh and load-more, plus
 * a failure message.
 */
package com.pelvira.driver.ui.view;

import com.pelvira.driver.ui.view.base.BaseView;

public interface ReView extends BaseView {
    void success(String body);

    void refresh(String body);

    void loadMore(String body);

    void failed(String msg);
}
