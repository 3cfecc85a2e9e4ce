/*
 * Room queries for the filter table, added to BaseDao: lookup by rule text, by enable flag, a full
 * listing and bulk updates.
 */
package com.mh.adblock.database.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.api.common.dao.BaseDao
import com.mh.adblock.database.entity.Filter

@Dao
interface FilterDao : BaseDao<Filter> {

    /**
     * LIMIT 1 returns a single row, or null when none matches. When rule texts are duplicated,
     * which row comes back is unspecified.
     */
    @Query("SELECT * FROM filter where filter = :filter LIMIT 1")
    fun findByFilter(filter: String): Filter?

    @Query("SELECT * FROM filter where enable = :enable")
    fun findByEnable(enable: Boolean): List<Filter>

    @Query("SELECT * FROM filter")
    fun findAll(): List<Filter>

    @Update(entity = Filter::class, onConflict = OnConflictStrategy.ROLLBACK)
    fun updateAllFilter(list: List<Filter>)

    @Query("update filter set enable = :enable")
    fun updateAllByEnable(enable: Boolean)
}
