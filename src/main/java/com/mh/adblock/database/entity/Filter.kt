/*
 * Holds one user-defined blocking rule with its creation time, description and enabled flag.
 */
package com.mh.adblock.database.entity

import com.api.common.dao.BaseEntity

class Filter : BaseEntity() {
    // 创建时间
    var createTime: Long = 0

    // 规则
    var filter: String = ""

    // 描述
    var desc: String = ""

    // 是否启用
    var enable: Boolean = true
}
