/*
 * Plain entity with an age, defaulting to 0, and a user name.
 */
package com.mh.adblock.database.entity

import com.api.common.dao.BaseEntity

class TUser : BaseEntity() {
    var age = 0
    var userName = ""
}
