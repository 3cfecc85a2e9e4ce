/*
 * Fills an App's three injected fields: injectMembers pulls one value from each provider and
 * stores it through the matching static setter.
 */
package com.mh.adblock;

import androidx.hilt.work.HiltWorkerFactory;

import com.api.common.init.CommonInit;
import com.mh.adblock.block.Block;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<CommonInit> commonInitProvider;

  private final Provider<Block> blockProvider;

  public App_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CommonInit> commonInitProvider, Provider<Block> blockProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.commonInitProvider = commonInitProvider;
    this.blockProvider = blockProvider;
  }

  public static MembersInjector<App> create(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<CommonInit> commonInitProvider, Provider<Block> blockProvider) {
    return new App_MembersInjector(workerFactoryProvider, commonInitProvider, blockProvider);
  }

  /**
   * Sets workerFactory, then commonInit, then block; every call invokes get on each provider
   * again, so shared or fresh objects depend on binding scope.
   */
  @Override
  public void injectMembers(App instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectCommonInit(instance, commonInitProvider.get());
    injectBlock(instance, blockProvider.get());
  }

  /**
   * Assigns the field directly, so App's field must not be private; being public and static, it
   * can be called with a value already in hand.
   */
  public static void injectWorkerFactory(App instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectCommonInit(App instance, CommonInit commonInit) {
    instance.commonInit = commonInit;
  }

  public static void injectBlock(App instance, Block block) {
    instance.block = block;
  }
}
