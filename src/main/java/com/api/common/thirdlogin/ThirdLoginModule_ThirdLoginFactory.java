/*
 * Supplies ThirdLogin objects for the dependency graph by calling ThirdLoginModule.thirdLogin with
 * a Context, CommonCache, CommonNetwork and OkHttpClient. A component calls create once to wrap
 * the module and the four providers. Later get calls pull current values from those providers and
 * pass them through the static thirdLogin, which can also be called directly with plain values.
 * Any scoping comes from a wrapper around this factory, not from the class itself.
 */
package com.api.common.thirdlogin;

import android.content.Context;

import com.api.common.cache.CommonCache;
import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for ThirdLogin; each get() asks the four providers and calls the module again,
 * so nothing is kept here.
 */
public final class ThirdLoginModule_ThirdLoginFactory implements Factory<ThirdLogin> {
  private final ThirdLoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonCache> commonCacheProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the arguments unchecked; a null provider shows up only as a NullPointerException when
   * get reads it.
   */
  public ThirdLoginModule_ThirdLoginFactory(ThirdLoginModule module,
      Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider,
      Provider<CommonNetwork> commonNetworkProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonCacheProvider = commonCacheProvider;
    this.commonNetworkProvider = commonNetworkProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ThirdLogin get() {
    // Argument order matches thirdLogin's parameters, and the providers are read left to right.
    return thirdLogin(module, contextProvider.get(), commonCacheProvider.get(), commonNetworkProvider.get(), okHttpClientProvider.get());
  }

  /**
   * Static creation path; it does no work beyond calling the constructor.
   */
  public static ThirdLoginModule_ThirdLoginFactory create(ThirdLoginModule module,
      Provider<Context> contextProvider, Provider<CommonCache> commonCacheProvider,
      Provider<CommonNetwork> commonNetworkProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ThirdLoginModule_ThirdLoginFactory(module, contextProvider, commonCacheProvider, commonNetworkProvider, okHttpClientProvider);
  }

  /**
   * A null from the module fails here with a NullPointerException instead of reaching the
   * injection site.
   */
  public static ThirdLogin thirdLogin(ThirdLoginModule instance, Context context,
      CommonCache commonCache, CommonNetwork commonNetwork, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.thirdLogin(context, commonCache, commonNetwork, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
