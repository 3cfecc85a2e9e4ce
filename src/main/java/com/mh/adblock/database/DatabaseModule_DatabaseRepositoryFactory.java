/*
 * Supplies DatabaseRepository instances to Dagger: get() first asks appDatabaseProvider for an
 * AppDatabase, then passes it with the stored module to databaseRepository, so the repository is
 * built only after its database has been obtained.
 */
package com.mh.adblock.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_DatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_DatabaseRepositoryFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DatabaseRepository get() {
    // Each call asks the provider again, so repeated calls get the same AppDatabase only if that
    // provider returns a shared one.
    return databaseRepository(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_DatabaseRepositoryFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_DatabaseRepositoryFactory(module, appDatabaseProvider);
  }

  public static DatabaseRepository databaseRepository(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.databaseRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
