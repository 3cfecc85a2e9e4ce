/*
 * Room queries for the subscript table that mirror FilterDao but are keyed by URL instead of rule
 * text.
 */
package com.mh.adblock.database.dao

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.api.common.dao.BaseDao
import com.mh.adblock.database.entity.Subscript

@Dao
interface SubscriptDao : BaseDao<Subscript> {

    @Query("SELECT * FROM subscript where url = :url LIMIT 1")
    fun findByUrl(url: String): Subscript?

    @Query("SELECT * FROM subscript where enable = :enable")
    fun findByEnable(enable: Boolean): List<Subscript>

    @Query("SELECT * FROM subscript")
    fun findAll(): List<Subscript>

    /**
     * ROLLBACK aborts the transaction on a conflict, so the list is applied all together or not at
     * all.
     */
    @Update(entity = Subscript::class, onConflict = OnConflictStrategy.ROLLBACK)
    fun updateAllSubscript(list: List<Subscript>)

    @Query("update subscript set enable = :enable")
    fun updateAllByEnable(enable: Boolean)
}
