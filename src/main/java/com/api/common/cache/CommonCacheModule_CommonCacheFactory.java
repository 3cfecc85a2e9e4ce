/*
 * Hands Dagger a CommonCache by passing a Context from the provider to the stored
 * CommonCacheModule; create builds the factory and the static commonCache makes the checked module
 * call.
 */
package com.api.common.cache;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonCacheModule_CommonCacheFactory implements Factory<CommonCache> {
  private final CommonCacheModule module;

  private final Provider<Context> contextProvider;

  public CommonCacheModule_CommonCacheFactory(CommonCacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonCache get() {
    // Nothing is kept between calls: each get() pulls a Context and runs the module method again.
    return commonCache(module, contextProvider.get());
  }

  public static CommonCacheModule_CommonCacheFactory create(CommonCacheModule module,
      Provider<Context> contextProvider) {
    return new CommonCacheModule_CommonCacheFactory(module, contextProvider);
  }

  public static CommonCache commonCache(CommonCacheModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.commonCache(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
