/*
 * Declares the Room database that holds the TUser, Filter and Subscript tables at schema version
 * 1, and hands out one DAO per table.
 */
package com.mh.adblock.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mh.adblock.database.dao.FilterDao
import com.mh.adblock.database.dao.SubscriptDao
import com.mh.adblock.database.dao.UserDao
import com.mh.adblock.database.entity.Filter
import com.mh.adblock.database.entity.Subscript
import com.mh.adblock.database.entity.TUser

/**
 * exportSchema is off, so no schema JSON is written at build time.
 */
@Database(entities = [TUser::class, Filter::class, Subscript::class],
    version = 1,
    exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao

    abstract fun filterDao(): FilterDao

    abstract fun subscriptDao(): SubscriptDao
}
