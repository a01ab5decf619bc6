/*
 * Reply read by YinHangKaLieBiaoPresenter: a page of records, each an id, owner name, card number,
 * bank name and int default marker.
 */
package com.pelvira.driver.model;

import java.util.List;

public class YinHangKaLieBiao {
    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String id;
            public String accountOwnerName;
            public String bankCardNumber;
            public String bankName;
            public int isDefault;
        }
    }
}
