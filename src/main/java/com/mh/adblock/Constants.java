/*
 * Holds app-wide values: a preference key and two thread-safe counters that start at zero.
 */
package com.mh.adblock;

import java.util.concurrent.atomic.AtomicInteger;

public class Constants {
    //第一次使用sp
    public static final String SP_IS_FIRST = "sp_is_first";
    //广告拦截的条目
    public static final AtomicInteger interceptAmout = new AtomicInteger(0);
    public static final AtomicInteger filterSettingAmout = new AtomicInteger(0);
}
