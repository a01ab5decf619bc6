// Stand-in for XPopup (com.lxj.xpopup): confirm popup shown as an android.app.AlertDialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) { this.context = context; }

        public ConfirmPopupView asConfirm(String title, String content, OnConfirmListener listener) {
            return new ConfirmPopupView(context, title, content, listener);
        }
    }

    public static class ConfirmPopupView {
        private final Context context;
        private final String title, content;
        private final OnConfirmListener listener;

        ConfirmPopupView(Context context, String title, String content, OnConfirmListener listener) {
            this.context = context; this.title = title; this.content = content; this.listener = listener;
        }

        /**
         * A plain AlertDialog here; XPopup draws its own popup view.
         */
        public void show() {
            AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(content)
                    .setPositiveButton("确定", (d, w) -> { if (listener != null) listener.onConfirm(); })
                    .setNegativeButton("取消", null);
            if (!TextUtils.isEmpty(title)) b.setTitle(title);
            b.show();
        }
    }
}
