/*
 * Dagger Factory that produces a CommonNetworkCall. It takes a Retrofit instance from its provider
 * and passes it to CommonNetworkModule.commonNetworkCall. The static create and commonNetworkCall
 * methods let the same wiring run with or without a factory object.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonNetworkModule_CommonNetworkCallFactory implements Factory<CommonNetworkCall> {
  private final CommonNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CommonNetworkModule_CommonNetworkCallFactory(
      CommonNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonNetworkCall get() {
    // Resolves Retrofit on each call, so whether it is shared depends on how that provider is
    // scoped.
    return commonNetworkCall(module, retrofitProvider.get());
  }

  public static CommonNetworkModule_CommonNetworkCallFactory create(
      CommonNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new CommonNetworkModule_CommonNetworkCallFactory(module, retrofitProvider);
  }

  public static CommonNetworkCall commonNetworkCall(CommonNetworkModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.commonNetworkCall(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
