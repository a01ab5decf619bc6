/*
 * Wires the five views of a bank card row into the fields of YinHangKaLieBiaoAdapter.VHolder and
 * clears them again in unbind. The constructor finds each view by id in the row view. Every lookup
 * is required, so a missing id or a view of another type fails at once instead of leaving a null
 * field.
 */
package com.pelvira.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvira.driver.R;

public class YinHangKaLieBiaoAdapter$VHolder_ViewBinding implements Unbinder {
  private YinHangKaLieBiaoAdapter.VHolder target;

  public YinHangKaLieBiaoAdapter$VHolder_ViewBinding(YinHangKaLieBiaoAdapter.VHolder target,
      View source) {
    this.target = target;

    target.im_yhk = Utils.findRequiredViewAsType(source, R.id.im_yhk, "field 'im_yhk'", ImageView.class);
    target.tv_kahao = Utils.findRequiredViewAsType(source, R.id.tv_kahao, "field 'tv_kahao'", TextView.class);
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tv_default = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tv_default'", TextView.class);
  }

  @Override
  public void unbind() {
    YinHangKaLieBiaoAdapter.VHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_yhk = null;
    target.tv_kahao = null;
    target.tv_bankname = null;
    target.tvDelete = null;
    target.tv_default = null;
  }
}
