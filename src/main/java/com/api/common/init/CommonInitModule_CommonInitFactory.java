/*
 * Gives Dagger a CommonInit built by CommonInitModule from a Context and a CommonNetwork, each
 * pulled from its own provider when get() runs. create wires the module and both providers into a
 * factory, and the static commonInit makes the module call and checks its result.
 */
package com.api.common.init;

import android.content.Context;

import com.api.common.network.CommonNetwork;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonInitModule_CommonInitFactory implements Factory<CommonInit> {
  private final CommonInitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CommonNetwork> commonNetworkProvider;

  public CommonInitModule_CommonInitFactory(CommonInitModule module,
      Provider<Context> contextProvider, Provider<CommonNetwork> commonNetworkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.commonNetworkProvider = commonNetworkProvider;
  }

  @Override
  public CommonInit get() {
    // Java evaluates arguments left to right, so the Context provider is always asked before the
    // CommonNetwork provider.
    return commonInit(module, contextProvider.get(), commonNetworkProvider.get());
  }

  public static CommonInitModule_CommonInitFactory create(CommonInitModule module,
      Provider<Context> contextProvider, Provider<CommonNetwork> commonNetworkProvider) {
    return new CommonInitModule_CommonInitFactory(module, contextProvider, commonNetworkProvider);
  }

  public static CommonInit commonInit(CommonInitModule instance, Context context,
      CommonNetwork commonNetwork) {
    // A null CommonInit from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.commonInit(context, commonNetwork), "Cannot return null from a non-@Nullable @Provides method");
  }
}
