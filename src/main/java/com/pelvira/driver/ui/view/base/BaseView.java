/*
 * The least every screen interface here inherits: a Context and a way to start an activity by its
 * class.
 */
package com.pelvira.driver.ui.view.base;

import android.content.Context;

public interface BaseView {
    Context getContext();

    void startActivity(Class<?> cls);
}
