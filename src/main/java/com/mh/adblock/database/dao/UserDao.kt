/*
 * Finds TUser rows whose userName contains name, ordered by id; '%' and '_' in name act as LIKE
 * wildcards.
 */
package com.mh.adblock.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.api.common.dao.BaseDao
import com.mh.adblock.database.entity.TUser

@Dao
interface UserDao : BaseDao<TUser> {

    @Query("SELECT * FROM TUser where userName like '%' || :name || '%' order by id")
    fun findByName(name: String): List<TUser>
}
