/*
 * Dagger Factory for the OkHttpClient returned by CommonNetworkModule.okHttpFileClient rather than
 * okHttpClient. It has no dependencies and calls the module again on each get.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class CommonNetworkModule_OkHttpFileClientFactory implements Factory<OkHttpClient> {
  private final CommonNetworkModule module;

  public CommonNetworkModule_OkHttpFileClientFactory(CommonNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so two get() calls make two module calls. Any reuse must come from
    // scoping around this factory.
    return okHttpFileClient(module);
  }

  public static CommonNetworkModule_OkHttpFileClientFactory create(CommonNetworkModule module) {
    return new CommonNetworkModule_OkHttpFileClientFactory(module);
  }

  public static OkHttpClient okHttpFileClient(CommonNetworkModule instance) {
    return Preconditions.checkNotNull(instance.okHttpFileClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
