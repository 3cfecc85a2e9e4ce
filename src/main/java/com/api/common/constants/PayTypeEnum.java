/*
 * Payment methods a ConfirmOrderDto names; each constant carries a getDesc display string.
 */
package com.api.common.constants;

public enum PayTypeEnum {
    ALIPAY_APP("\u652f\u4ed8\u5b9d"),
    WXPAY_APP("\u5fae\u4fe1\u652f\u4ed8");

    String desc;

    PayTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
