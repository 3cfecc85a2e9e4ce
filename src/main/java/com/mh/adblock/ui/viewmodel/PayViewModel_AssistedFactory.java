/*
 * Creates PayViewModel objects from a network client provider, a context provider and a per-call
 * SavedStateHandle, with no database repository involved.
 */
package com.mh.adblock.ui.viewmodel;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.api.common.network.CommonNetwork;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PayViewModel_AssistedFactory implements ViewModelAssistedFactory<PayViewModel> {
  private final Provider<CommonNetwork> commonNetwork;

  private final Provider<Context> context;

  @Inject
  PayViewModel_AssistedFactory(Provider<CommonNetwork> commonNetwork, Provider<Context> context) {
    this.commonNetwork = commonNetwork;
    this.context = context;
  }

  /**
   * Both providers are resolved here, once for each view model created.
   */
  @Override
  public PayViewModel create(SavedStateHandle arg0) {
    return new PayViewModel(commonNetwork.get(), context.get(), arg0);
  }
}
