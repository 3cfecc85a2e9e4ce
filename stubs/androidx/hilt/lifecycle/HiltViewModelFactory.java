// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's androidx.hilt.lifecycle.HiltViewModelFactory (not served).
package androidx.hilt.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a view model through the assisted factory bound under its class name; a class without
 * one goes to the delegate factory.
 */
public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
  private final SavedStateViewModelFactory delegateFactory;

  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories;

  HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
      SavedStateViewModelFactory delegateFactory,
      Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
    super(owner, defaultArgs);
    this.delegateFactory = delegateFactory;
    this.viewModelFactories = viewModelFactories;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected <T extends ViewModel> T create(String key, Class<T> modelClass,
      SavedStateHandle handle) {
    Provider<ViewModelAssistedFactory<? extends ViewModel>> factoryProvider =
        viewModelFactories.get(modelClass.getCanonicalName());
    if (factoryProvider == null) {
      return delegateFactory.create(key, modelClass);
    }
    return (T) factoryProvider.get().create(handle);
  }
}
