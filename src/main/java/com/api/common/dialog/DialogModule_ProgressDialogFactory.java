/*
 * Gives Dagger a ProgressDialog by passing a Context from the provider to the stored DialogModule;
 * create builds the factory and the static progressDialog makes the checked module call.
 */
package com.api.common.dialog;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogModule_ProgressDialogFactory implements Factory<ProgressDialog> {
  private final DialogModule module;

  private final Provider<Context> contextProvider;

  public DialogModule_ProgressDialogFactory(DialogModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProgressDialog get() {
    // Each get() fetches a Context and calls the module again; this factory caches nothing.
    return progressDialog(module, contextProvider.get());
  }

  public static DialogModule_ProgressDialogFactory create(DialogModule module,
      Provider<Context> contextProvider) {
    return new DialogModule_ProgressDialogFactory(module, contextProvider);
  }

  public static ProgressDialog progressDialog(DialogModule instance, Context context) {
    // A null ProgressDialog from the module is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.progressDialog(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
