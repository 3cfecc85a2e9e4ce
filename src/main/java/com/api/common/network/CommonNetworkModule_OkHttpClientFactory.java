/*
 * Dagger Factory for the OkHttpClient returned by CommonNetworkModule.okHttpClient. It has no
 * dependencies of its own and asks the module for a client on every get.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CommonNetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final CommonNetworkModule module;

  public CommonNetworkModule_OkHttpClientFactory(CommonNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return okHttpClient(module);
  }

  public static CommonNetworkModule_OkHttpClientFactory create(CommonNetworkModule module) {
    return new CommonNetworkModule_OkHttpClientFactory(module);
  }

  public static OkHttpClient okHttpClient(CommonNetworkModule instance) {
    // If the module returns null, this throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.okHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
