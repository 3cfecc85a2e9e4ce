/*
 * add, addAll and enableLogger return CommonInit, so calls chain before initAll.
 */
package com.api.common.init

/**
 * 通用初始化
 */
interface CommonInit {
    fun add(init: Init): CommonInit

    fun addAll(inits: Array<Init>): CommonInit

    fun enableLogger(enable: Boolean): CommonInit

    fun initAll()
}
