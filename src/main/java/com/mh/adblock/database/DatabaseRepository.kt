/*
 * Defines the storage operations for filter rules and subscriptions; every call is synchronous and
 * returns its outcome wrapped in DataResult.
 */
package com.mh.adblock.database

import com.api.common.DataResult
import com.mh.adblock.database.entity.Filter
import com.mh.adblock.database.entity.Subscript

interface DatabaseRepository {

    /**
     * In the shown implementation, the returned filter carries the id assigned on insert.
     */
    fun saveFilter(filter: Filter): DataResult<Filter>

    /**
     * Looks a filter up by its rule text, not by id.
     */
    fun findFilter(filter: String): DataResult<Filter>

    fun findFilterByEnable(enable: Boolean): DataResult<List<Filter>>

    fun findAllFilter(): DataResult<List<Filter>>

    fun updateFilter(filter: Filter): DataResult<Boolean>

    fun updateAllFilter(list: List<Filter>): DataResult<Boolean>

    /**
     * Sets enable on every stored filter at once, not only on chosen ones.
     */
    fun updateAllFilterByEnable(enable: Boolean): DataResult<Boolean>

    fun deleteFilter(filter: Filter): DataResult<Boolean>

    fun saveSubscript(subscript: Subscript): DataResult<Subscript>

    /**
     * Subscriptions are looked up by their URL.
     */
    fun findSubscript(url: String): DataResult<Subscript>

    fun findSubscriptByEnable(enable: Boolean): DataResult<List<Subscript>>

    fun findAllSubscript(): DataResult<List<Subscript>>

    fun updateSubscript(subscript: Subscript): DataResult<Boolean>

    fun updateAllSubscriptByEnable(enable: Boolean): DataResult<Boolean>

    /**
     * Applies all items of the list in one DAO call.
     */
    fun updateAllSubscript(list: List<Subscript>): DataResult<Boolean>

    fun deleteSubscript(subscript: Subscript): DataResult<Boolean>
}
