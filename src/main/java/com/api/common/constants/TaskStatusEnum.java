/*
 * Lists three task states, each paired with a fixed description string that getDesc returns.
 */
package com.api.common.constants;

public enum TaskStatusEnum {
    PENDING("\u5f85\u5904\u7406"),
    SUCCESS("\u5904\u7406\u6210\u529f"),
    FAILED("\u5904\u7406\u5931\u8d25");

    String desc;

    TaskStatusEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
