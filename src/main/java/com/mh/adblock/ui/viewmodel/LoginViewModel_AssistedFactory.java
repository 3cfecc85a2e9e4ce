/*
 * Creates LoginViewModel objects on request by combining injected dependencies with the
 * SavedStateHandle supplied at creation time. The constructor stores providers, and create pulls
 * values from them.
 */
package com.mh.adblock.ui.viewmodel;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.api.common.network.CommonNetwork;
import com.mh.adblock.database.DatabaseRepository;

import javax.inject.Inject;
import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<DatabaseRepository> databaseRepository;

  private final Provider<CommonNetwork> commonNetwork;

  private final Provider<Context> context;

  @Inject
  LoginViewModel_AssistedFactory(Provider<DatabaseRepository> databaseRepository,
      Provider<CommonNetwork> commonNetwork, Provider<Context> context) {
    this.databaseRepository = databaseRepository;
    this.commonNetwork = commonNetwork;
    this.context = context;
  }

  /**
   * Calls get on each provider at creation, not at injection, so each view model receives whatever
   * the providers return at that moment, along with the caller's handle.
   */
  @Override
  public LoginViewModel create(SavedStateHandle arg0) {
    return new LoginViewModel(databaseRepository.get(), commonNetwork.get(), context.get(), arg0);
  }
}
