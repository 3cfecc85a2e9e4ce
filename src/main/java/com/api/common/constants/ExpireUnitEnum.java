/*
 * Units for feature expiry lengths; each constant carries a display string from getDesc.
 */
package com.api.common.constants;

public enum ExpireUnitEnum {
    DAY("\u5929"),
    MONTH("\u6708"),
    YEAR("\u5e74");

    String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
