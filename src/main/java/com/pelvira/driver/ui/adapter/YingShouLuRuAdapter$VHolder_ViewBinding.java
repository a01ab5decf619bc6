/*
 * Binds the two spinners, the price field and the add/remove icon of an entry row to
 * YingShouLuRuAdapter.VHolder, and releases them in unbind. Every lookup is required, so a row
 * layout that lacks one of these ids, or holds a different view type under it, fails as soon as
 * the holder is built.
 */
package com.pelvira.driver.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Spinner;
import com.pelvira.driver.R;

public class YingShouLuRuAdapter$VHolder_ViewBinding implements Unbinder {
  private YingShouLuRuAdapter.VHolder target;

  public YingShouLuRuAdapter$VHolder_ViewBinding(YingShouLuRuAdapter.VHolder target, View source) {
    this.target = target;

    target.fspinner = Utils.findRequiredViewAsType(source, R.id.fspinner, "field 'fspinner'", Spinner.class);
    target.sspinner = Utils.findRequiredViewAsType(source, R.id.sspinner, "field 'sspinner'", Spinner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", EditText.class);
    target.addorsub = Utils.findRequiredViewAsType(source, R.id.addorsub, "field 'addorsub'", ImageView.class);
  }

  @Override
  public void unbind() {
    YingShouLuRuAdapter.VHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fspinner = null;
    target.sspinner = null;
    target.price = null;
    target.addorsub = null;
  }
}
