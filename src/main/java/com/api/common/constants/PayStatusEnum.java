/*
 * Order payment states, as held in OrderVO.payStatus; each of the four constants carries a getDesc
 * display string.
 */
package com.api.common.constants;

public enum PayStatusEnum {
    PENDING("\u5f85\u652f\u4ed8"),
    PAID("\u5df2\u652f\u4ed8"),
    REFUNDED("\u5df2\u9000\u6b3e"),
    CLOSED("\u5df2\u5173\u95ed");

    String desc;

    PayStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
