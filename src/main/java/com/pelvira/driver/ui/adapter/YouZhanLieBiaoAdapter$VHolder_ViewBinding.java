/*
 * Attaches the nine views of a station list row to the fields of YouZhanLieBiaoAdapter.VHolder and
 * detaches them again in unbind. The constructor looks each view up by id in the row view and
 * assigns it to the matching field. unbind can run only once: it drops the holder reference first
 * and then sets every field back to null.
 */
package com.pelvira.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvira.driver.R;

public class YouZhanLieBiaoAdapter$VHolder_ViewBinding implements Unbinder {
  private YouZhanLieBiaoAdapter.VHolder target;

  public YouZhanLieBiaoAdapter$VHolder_ViewBinding(YouZhanLieBiaoAdapter.VHolder target,
      View source) {
    this.target = target;

    // Every lookup in this class is optional. An id missing from the row layout leaves its field
    // null instead of throwing, while a view of the wrong type still fails the cast.
    target.im_touxiang = Utils.findOptionalViewAsType(source, R.id.im_touxiang, "field 'im_touxiang'", ImageView.class);
    target.tv_jiayouzhanname = Utils.findOptionalViewAsType(source, R.id.tv_jiayouzhanname, "field 'tv_jiayouzhanname'", TextView.class);
    target.tv_youpin = Utils.findOptionalViewAsType(source, R.id.tv_youpin, "field 'tv_youpin'", TextView.class);
    target.tv_youjia = Utils.findOptionalViewAsType(source, R.id.tv_youjia, "field 'tv_youjia'", TextView.class);
    target.tv_shichangjia = Utils.findOptionalViewAsType(source, R.id.tv_shichangjia, "field 'tv_shichangjia'", TextView.class);
    target.tv_jiesheng = Utils.findOptionalViewAsType(source, R.id.tv_jiesheng, "field 'tv_jiesheng'", TextView.class);
    target.tv_dizhi = Utils.findOptionalViewAsType(source, R.id.tv_dizhi, "field 'tv_dizhi'", TextView.class);
    target.ll_daohang = Utils.findOptionalViewAsType(source, R.id.ll_daohang, "field 'll_daohang'", LinearLayout.class);
    target.tv_juli = Utils.findOptionalViewAsType(source, R.id.tv_juli, "field 'tv_juli'", TextView.class);
  }

  @Override
  public void unbind() {
    YouZhanLieBiaoAdapter.VHolder target = this.target;
    // Calling unbind twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_touxiang = null;
    target.tv_jiayouzhanname = null;
    target.tv_youpin = null;
    target.tv_youjia = null;
    target.tv_shichangjia = null;
    target.tv_jiesheng = null;
    target.tv_dizhi = null;
    target.ll_daohang = null;
    target.tv_juli = null;
  }
}
