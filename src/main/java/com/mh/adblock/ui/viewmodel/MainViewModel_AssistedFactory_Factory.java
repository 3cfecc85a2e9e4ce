/*
 * Supplies MainViewModel_AssistedFactory to Dagger. The static create wraps three providers into
 * this factory, and each get passes those same providers, still unresolved, to newInstance, which
 * builds a new assisted factory.
 */
package com.mh.adblock.ui.viewmodel;

import android.content.Context;

import com.api.common.network.CommonNetwork;
import com.mh.adblock.database.DatabaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_AssistedFactory_Factory implements Factory<MainViewModel_AssistedFactory> {
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  private final Provider<Context> contextProvider;

  public MainViewModel_AssistedFactory_Factory(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<CommonNetwork> commonNetworkProvider, Provider<Context> contextProvider) {
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.commonNetworkProvider = commonNetworkProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a fresh assisted factory on every call, since no instance is cached here.
   */
  @Override
  public MainViewModel_AssistedFactory get() {
    return newInstance(databaseRepositoryProvider, commonNetworkProvider, contextProvider);
  }

  public static MainViewModel_AssistedFactory_Factory create(
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<CommonNetwork> commonNetworkProvider, Provider<Context> contextProvider) {
    return new MainViewModel_AssistedFactory_Factory(databaseRepositoryProvider, commonNetworkProvider, contextProvider);
  }

  /**
   * Forwards the providers themselves rather than their values, so the repository, network client
   * and context are first resolved only when the assisted factory's create runs.
   */
  public static MainViewModel_AssistedFactory newInstance(
      Provider<DatabaseRepository> databaseRepository, Provider<CommonNetwork> commonNetwork,
      Provider<Context> context) {
    return new MainViewModel_AssistedFactory(databaseRepository, commonNetwork, context);
  }
}
