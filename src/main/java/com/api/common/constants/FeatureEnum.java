/*
 * Features a product grants or a user holds, with a getDesc display string.
 */
package com.api.common.constants;

public enum FeatureEnum {
    ADBLOCK("\u5e7f\u544a\u62e6\u622a");

    String desc;

    FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
