/*
 * Describes a rule subscription: its address, name, description, creation and last-update times,
 * and an enabled flag.
 */
package com.mh.adblock.database.entity

import com.api.common.dao.BaseEntity

class Subscript : BaseEntity() {
    // 创建时间
    var createTime: Long = 0

    // 最后更新时间
    var lastUpdateTime: Long = 0

    // 订阅地址
    var url: String = ""

    // 名称
    var name: String = ""

    // 描述
    var desc: String = ""

    // 是否启用
    var enable: Boolean = true
}
