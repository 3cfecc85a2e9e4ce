// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's androidx.hilt.lifecycle.ViewModelAssistedFactory (not served).
package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Creates a view model of type T from its SavedStateHandle.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  T create(SavedStateHandle handle);
}
