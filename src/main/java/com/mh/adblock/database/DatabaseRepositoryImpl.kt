/*
 * Implements DatabaseRepository on the DAOs of the injected AppDatabase and turns each DAO call
 * into a DataResult. Each method catches any Exception and returns Error with code "-1", dropping
 * the exception, so callers see failures only through the result. Calls run on the calling thread.
 * This builder does not allow main-thread queries, so Room rejects them, and the rejection shows
 * up here as Error.
 */
package com.mh.adblock.database

import com.api.common.DataResult
import com.mh.adblock.database.entity.Filter
import com.mh.adblock.database.entity.Subscript

class DatabaseRepositoryImpl(val appDatabase: AppDatabase) : DatabaseRepository {

    private val userDao = appDatabase.userDao()

    private val filterDao = appDatabase.filterDao()

    private val subscriptDao = appDatabase.subscriptDao()

    /**
     * 保存过滤
     * */
    override fun saveFilter(filter: Filter) = try {
        // The value returned by save is taken as the new row id and written back into the
        // argument, so the caller's Filter object is changed in place.
        filterDao.save(filter).let {
            filter.id = it
            DataResult.Success(filter)
        }
    } catch (e: Exception) {
        // Any exception from the DAO ends in the same code and message, and the exception itself
        // is discarded.
        DataResult.Error("-1", "错误")
    }

    /**
     * 根据过滤内容查找过滤
     * */
    override fun findFilter(filter: String) = try {
        // A missing row is not an exception. It yields Error with the same "-1" code but a
        // different message, so only the message tells not-found apart from a failure.
        filterDao.findByFilter(filter)?.let {
            DataResult.Success(it)
        } ?: DataResult.Error("-1", "不存在")
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 根据开关查询
     * */
    override fun findFilterByEnable(enable: Boolean) = try {
        DataResult.Success(filterDao.findByEnable(enable))
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 查询所有
     * */
    override fun findAllFilter() = try {
        DataResult.Success(filterDao.findAll())
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 更新过滤
     * */
    override fun updateFilter(filter: Filter) = try {
        filterDao.update(filter)
        // Success only means that update did not throw; whether any row matched the filter's key
        // is not checked.
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 更新所有
     * */
    override fun updateAllFilter(list: List<Filter>) = try {
        // Rows are updated under ROLLBACK conflict handling, so a conflict on one item undoes the
        // batch and lands in the catch below.
        filterDao.updateAllFilter(list)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 根据开关更新
     * */
    override fun updateAllFilterByEnable(enable: Boolean) = try {
        // Flips the enable column of every filter row, not only the ones the caller holds.
        filterDao.updateAllByEnable(enable)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 删除过滤
     * */
    override fun deleteFilter(filter: Filter) = try {
        filterDao.delete(filter)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 保存订阅
     * */
    override fun saveSubscript(subscript: Subscript) = try {
        // As in saveFilter, the value returned by save becomes subscript.id on the caller's
        // object.
        subscriptDao.save(subscript).let {
            subscript.id = it
            DataResult.Success(subscript)
        }
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 根据URL查询订阅
     * */
    override fun findSubscript(url: String) = try {
        // Not-found handling matches findFilter: a null from the DAO becomes Error with code "-1".
        subscriptDao.findByUrl(url)?.run {
            DataResult.Success(this)
        } ?: DataResult.Error("-1", "不存在")
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 根据开关查询
     * */
    override fun findSubscriptByEnable(enable: Boolean) = try {
        DataResult.Success(subscriptDao.findByEnable(enable))
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 查询所有
     * */
    override fun findAllSubscript() = try {
        DataResult.Success(subscriptDao.findAll())
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 更新订阅
     * */
    override fun updateSubscript(subscript: Subscript) = try {
        subscriptDao.update(subscript)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 根据开关更新
     * */
    override fun updateAllSubscriptByEnable(enable: Boolean) = try {
        subscriptDao.updateAllByEnable(enable)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 更新所有
     * */
    override fun updateAllSubscript(list: List<Subscript>) = try {
        subscriptDao.updateAllSubscript(list)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }

    /**
     * 删除订阅
     * */
    override fun deleteSubscript(subscript: Subscript) = try {
        subscriptDao.delete(subscript)
        DataResult.Success(true)
    } catch (e: Exception) {
        DataResult.Error("-1", "错误")
    }
}
