/*
 * Dagger Factory that builds Retrofit. It takes an OkHttpClient from its provider and passes it to
 * CommonNetworkModule.releaseRetrofit. Which OkHttpClient it receives is decided by how
 * clientProvider is wired, not by this class.
 */
package com.api.common.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CommonNetworkModule_ReleaseRetrofitFactory implements Factory<Retrofit> {
  private final CommonNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public CommonNetworkModule_ReleaseRetrofitFactory(CommonNetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched before the module call, so if the client provider fails, Retrofit is
    // never built.
    return releaseRetrofit(module, clientProvider.get());
  }

  public static CommonNetworkModule_ReleaseRetrofitFactory create(CommonNetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new CommonNetworkModule_ReleaseRetrofitFactory(module, clientProvider);
  }

  public static Retrofit releaseRetrofit(CommonNetworkModule instance, OkHttpClient client) {
    // If the module returns null, this fails with a NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.releaseRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
