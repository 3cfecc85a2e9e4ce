/*
 * Registers PayViewModel_AssistedFactory in a Dagger map of ViewModel factories, keyed by the view
 * model's fully qualified class name as a string.
 */
package com.mh.adblock.ui.viewmodel;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface PayViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.mh.adblock.ui.viewmodel.PayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PayViewModel_AssistedFactory factory);
}
