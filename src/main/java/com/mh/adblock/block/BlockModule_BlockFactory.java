/*
 * Supplies Block instances to Dagger: each get() reads a Context from contextProvider and hands
 * it, with the stored module, to the static block method, which calls the module's block method.
 */
package com.mh.adblock.block;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockModule_BlockFactory implements Factory<Block> {
  private final BlockModule module;

  private final Provider<Context> contextProvider;

  public BlockModule_BlockFactory(BlockModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Block get() {
    return block(module, contextProvider.get());
  }

  public static BlockModule_BlockFactory create(BlockModule module,
      Provider<Context> contextProvider) {
    return new BlockModule_BlockFactory(module, contextProvider);
  }

  public static Block block(BlockModule instance, Context context) {
    // A null from the module's block method throws NullPointerException with this message instead
    // of being returned.
    return Preconditions.checkNotNull(instance.block(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
