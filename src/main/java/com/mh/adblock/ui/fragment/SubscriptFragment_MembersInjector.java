/*
 * Fills the databaseRepository, block and progressDialog fields of a SubscriptFragment from three
 * providers. injectMembers calls get on each provider when injection runs, in the order
 * repository, block, dialog, and passes each result to a static setter; the setters can also be
 * called one at a time to set a single field.
 */
package com.mh.adblock.ui.fragment;

import com.api.common.dialog.ProgressDialog;
import com.mh.adblock.block.Block;
import com.mh.adblock.database.DatabaseRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscriptFragment_MembersInjector implements MembersInjector<SubscriptFragment> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<Block> blockProvider;

  private final Provider<ProgressDialog> progressDialogProvider;

  public SubscriptFragment_MembersInjector(
      Provider<DatabaseRepository> databaseRepositoryProvider, Provider<Block> blockProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.blockProvider = blockProvider;
    this.progressDialogProvider = progressDialogProvider;
  }

  public static MembersInjector<SubscriptFragment> create(
      Provider<DatabaseRepository> databaseRepositoryProvider, Provider<Block> blockProvider,
      Provider<ProgressDialog> progressDialogProvider) {
    return new SubscriptFragment_MembersInjector(databaseRepositoryProvider, blockProvider, progressDialogProvider);
  }

  @Override
  public void injectMembers(SubscriptFragment instance) {
    // Each get happens per injection, so instance sharing between fragments is decided by the
    // providers, not here.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectBlock(instance, blockProvider.get());
    injectProgressDialog(instance, progressDialogProvider.get());
  }

  public static void injectDatabaseRepository(SubscriptFragment instance,
      DatabaseRepository databaseRepository) {
    // Assigns the field directly, so it must be visible from this package and not private.
    instance.databaseRepository = databaseRepository;
  }

  public static void injectBlock(SubscriptFragment instance, Block block) {
    instance.block = block;
  }

  public static void injectProgressDialog(SubscriptFragment instance,
      ProgressDialog progressDialog) {
    // Holds whatever the provider returned; with no check here, a null from the provider would be
    // stored as is.
    instance.progressDialog = progressDialog;
  }
}
