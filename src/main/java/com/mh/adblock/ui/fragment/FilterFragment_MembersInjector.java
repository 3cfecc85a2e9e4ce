/*
 * Fills the databaseRepository and block fields of a FilterFragment from two providers.
 * injectMembers calls get on each provider at the moment of injection, repository first and block
 * second, and hands the results to static setters that can also be called one at a time.
 */
package com.mh.adblock.ui.fragment;

import com.mh.adblock.block.Block;
import com.mh.adblock.database.DatabaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<Block> blockProvider;

  public FilterFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider, Provider<Block> blockProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.blockProvider = blockProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider, Provider<Block> blockProvider) {
    return new FilterFragment_MembersInjector(databaseRepositoryProvider, blockProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // Calls get on every injection, so whether fragments share an instance depends on each
    // provider, not on this class.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectBlock(instance, blockProvider.get());
  }

  public static void injectDatabaseRepository(FilterFragment instance,
      DatabaseRepository databaseRepository) {
    // Writes the field directly, so it must be reachable from this package and not private.
    instance.databaseRepository = databaseRepository;
  }

  public static void injectBlock(FilterFragment instance, Block block) {
    instance.block = block;
  }
}
