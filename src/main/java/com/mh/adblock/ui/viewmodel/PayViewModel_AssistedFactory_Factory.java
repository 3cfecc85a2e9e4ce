/*
 * Supplies PayViewModel_AssistedFactory to Dagger by holding the network and context providers and
 * building a new assisted factory from them in get.
 */
package com.mh.adblock.ui.viewmodel;

import android.content.Context;

import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayViewModel_AssistedFactory_Factory implements Factory<PayViewModel_AssistedFactory> {
  private final Provider<CommonNetwork> commonNetworkProvider;

  private final Provider<Context> contextProvider;

  public PayViewModel_AssistedFactory_Factory(Provider<CommonNetwork> commonNetworkProvider,
      Provider<Context> contextProvider) {
    this.commonNetworkProvider = commonNetworkProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached, so each call yields a separate assisted factory that shares the same two
   * providers.
   */
  @Override
  public PayViewModel_AssistedFactory get() {
    return newInstance(commonNetworkProvider, contextProvider);
  }

  public static PayViewModel_AssistedFactory_Factory create(
      Provider<CommonNetwork> commonNetworkProvider, Provider<Context> contextProvider) {
    return new PayViewModel_AssistedFactory_Factory(commonNetworkProvider, contextProvider);
  }

  /**
   * Passes providers, not resolved values, so resolution waits until a PayViewModel is created.
   */
  public static PayViewModel_AssistedFactory newInstance(Provider<CommonNetwork> commonNetwork,
      Provider<Context> context) {
    return new PayViewModel_AssistedFactory(commonNetwork, context);
  }
}
