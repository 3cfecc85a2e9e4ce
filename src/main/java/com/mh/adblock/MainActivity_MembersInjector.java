/*
 * Fills a MainActivity's block, network, databaseRepository and progressDialog fields. The four
 * providers are captured through the constructor or create, and injectMembers reads one value from
 * each and stores it through a public static setter. Because those setters assign the fields
 * directly, the activity's fields must be reachable from this package.
 */
package com.mh.adblock;

import com.api.common.dialog.ProgressDialog;
import com.api.common.network.CommonNetwork;
import com.mh.adblock.block.Block;
import com.mh.adblock.database.DatabaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<Block> blockProvider;

  private final Provider<CommonNetwork> networkProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  /**
   * Providers are kept unresolved; nothing is fetched until injectMembers runs, so building the
   * injector creates no dependency.
   */
  public MainActivity_MembersInjector(Provider<Block> blockProvider,
      Provider<CommonNetwork> networkProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.blockProvider = blockProvider;
    this.networkProvider = networkProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<Block> blockProvider,
      Provider<CommonNetwork> networkProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new MainActivity_MembersInjector(blockProvider, networkProvider, databaseRepositoryProvider, progressDialogProvider);
  }

  /**
   * Assigns block, network, databaseRepository, then progressDialog; a provider that throws leaves
   * later fields unset, and a second call invokes get on every provider again.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    injectBlock(instance, blockProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  /**
   * Each setter assigns with no null check, so a null value reaches the activity unchanged.
   */
  public static void injectBlock(MainActivity instance, Block block) {
    instance.block = block;
  }

  public static void injectNetwork(MainActivity instance, CommonNetwork network) {
    instance.network = network;
  }

  public static void injectDatabaseRepository(MainActivity instance,
      DatabaseRepository databaseRepository) {
    instance.databaseRepository = databaseRepository;
  }

  public static void injectProgressDialog(MainActivity instance, ProgressDialog progressDialog) {
    instance.progressDialog = progressDialog;
  }
}
