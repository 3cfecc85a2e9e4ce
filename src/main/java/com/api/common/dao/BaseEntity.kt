package com.api.common.dao

import androidx.room.PrimaryKey

/**
 * id 0 means not yet saved; the DAOs insert it as NULL so SQLite assigns the rowid.
 */
open class BaseEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
