/*
 * Hilt module that builds one app-wide Room database file named "database" and wraps it in the
 * repository implementation that callers inject.
 */
package com.mh.adblock.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun appDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "database")
            .addMigrations(Migration1To2()).build()

    /**
     * Singleton scope means every injected repository shares the same AppDatabase and its DAOs.
     */
    @Singleton
    @Provides
    fun databaseRepository(appDatabase: AppDatabase): DatabaseRepository = DatabaseRepositoryImpl(appDatabase)

    /**
     * 数据库版本迁移
     * */
    class Migration1To2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
        }
    }
}
