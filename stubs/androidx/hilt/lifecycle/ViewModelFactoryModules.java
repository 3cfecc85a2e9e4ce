// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel's androidx.hilt.lifecycle.ViewModelFactoryModules (not served).
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Module;

import java.util.Map;

import javax.inject.Provider;

/**
 * Provide the default view-model factory that Hilt's DefaultViewModelFactories hands to
 * activities (DefaultActivityViewModelFactory set) and fragments (DefaultFragmentViewModelFactory
 * set).
 */
public final class ViewModelFactoryModules {
  private ViewModelFactoryModules() {
  }

  @Module
  public abstract static class ActivityModule {
    public static ViewModelProvider.Factory provideFactory(Activity activity,
        Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      ComponentActivity owner = (ComponentActivity) activity;
      Bundle defaultArgs = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
      SavedStateViewModelFactory delegate =
          new SavedStateViewModelFactory(application, owner, defaultArgs);
      return new HiltViewModelFactory(owner, defaultArgs, delegate, viewModelFactories);
    }
  }

  @Module
  public abstract static class FragmentModule {
    public static ViewModelProvider.Factory provideFactory(Fragment fragment,
        Application application,
        Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
      Bundle defaultArgs = fragment.getArguments();
      SavedStateViewModelFactory delegate =
          new SavedStateViewModelFactory(application, fragment, defaultArgs);
      return new HiltViewModelFactory(fragment, defaultArgs, delegate, viewModelFactories);
    }
  }
}
