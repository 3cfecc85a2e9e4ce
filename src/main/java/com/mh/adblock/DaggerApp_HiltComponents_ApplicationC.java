/*
 * Builds the application's dependency graph and injects it. Builder.build needs only the
 * ApplicationContextModule and creates every other module with new; the constructor's initialize
 * then wires all singleton providers once. The nested component classes are inner classes, so each
 * reads the outer providers through its enclosing instance. Every activity and fragment therefore
 * gets the same CommonNetwork, Block and DatabaseRepository objects that App gets. Per-activity
 * objects, such as the ProgressDialog and the view-model factories, are made fresh on each
 * request. The view and service components check their argument for null and hold no bindings.
 */
package com.mh.adblock;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.ListenableWorker;

import com.api.common.cache.CommonCache;
import com.api.common.cache.CommonCacheModule;
import com.api.common.cache.CommonCacheModule_CommonCacheFactory;
import com.api.common.dialog.DialogModule;
import com.api.common.dialog.DialogModule_ProgressDialogFactory;
import com.api.common.dialog.ProgressDialog;
import com.api.common.init.CommonInit;
import com.api.common.init.CommonInitModule;
import com.api.common.init.CommonInitModule_CommonInitFactory;
import com.api.common.network.CommonNetwork;
import com.api.common.network.CommonNetworkCall;
import com.api.common.network.CommonNetworkModule;
import com.api.common.network.CommonNetworkModule_CommonNetworkCallFactory;
import com.api.common.network.CommonNetworkModule_CommonNetworkFactory;
import com.api.common.network.CommonNetworkModule_OkHttpClientFactory;
import com.api.common.network.CommonNetworkModule_ReleaseRetrofitFactory;
import com.mh.adblock.block.Block;
import com.mh.adblock.block.BlockModule;
import com.mh.adblock.block.BlockModule_BlockFactory;
import com.mh.adblock.database.AppDatabase;
import com.mh.adblock.database.DatabaseModule;
import com.mh.adblock.database.DatabaseModule_AppDatabaseFactory;
import com.mh.adblock.database.DatabaseModule_DatabaseRepositoryFactory;
import com.mh.adblock.database.DatabaseRepository;
import com.mh.adblock.ui.activity.login.LoginActivity;
import com.mh.adblock.ui.activity.login.RegisterActivity;
import com.mh.adblock.ui.activity.setting.AddFilterActivity;
import com.mh.adblock.ui.activity.setting.FeedbackActivity;
import com.mh.adblock.ui.activity.setting.GetPermissionActivity;
import com.mh.adblock.ui.activity.setting.MineActivity;
import com.mh.adblock.ui.activity.setting.PayActivity;
import com.mh.adblock.ui.activity.setting.UseHelpActivity;
import com.mh.adblock.ui.fragment.CommonProblemFragment;
import com.mh.adblock.ui.fragment.FilterFragment;
import com.mh.adblock.ui.fragment.FilterFragment_MembersInjector;
import com.mh.adblock.ui.fragment.HowUseFragment;
import com.mh.adblock.ui.fragment.SubscriptFragment;
import com.mh.adblock.ui.fragment.SubscriptFragment_MembersInjector;
import com.mh.adblock.ui.viewmodel.LoginViewModel_AssistedFactory;
import com.mh.adblock.ui.viewmodel.LoginViewModel_AssistedFactory_Factory;
import com.mh.adblock.ui.viewmodel.MainViewModel_AssistedFactory;
import com.mh.adblock.ui.viewmodel.MainViewModel_AssistedFactory_Factory;
import com.mh.adblock.ui.viewmodel.PayViewModel_AssistedFactory;
import com.mh.adblock.ui.viewmodel.PayViewModel_AssistedFactory_Factory;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The component tree of App_HiltComponents: @Singleton provisions are held in DoubleCheck
 * providers here, the view-model assisted factories in ActivityRetainedCImpl, the activity and its
 * @ActivityContext in ActivityCImpl, the fragment in FragmentCImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApp_HiltComponents_ApplicationC extends App_HiltComponents.ApplicationC {
  // Kept because the activity and fragment components later read the Application from it for their
  // view-model factories.
  private final ApplicationContextModule applicationContextModule;

  // A plain factory, not DoubleCheck: each get asks ApplicationContextModule for the context
  // again.
  private Provider<Context> provideContextProvider;

  // This and the later provider fields are DoubleCheck wrappers. The first get builds the object
  // and every later get returns that same one, so each binding has one instance per application
  // component.
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> releaseRetrofitProvider;

  private Provider<CommonNetworkCall> commonNetworkCallProvider;

  private Provider<CommonCache> commonCacheProvider;

  private Provider<CommonNetwork> commonNetworkProvider;

  private Provider<CommonInit> commonInitProvider;

  // App, MainActivity, FilterFragment and SubscriptFragment all read this provider, so they share
  // one Block.
  private Provider<Block> blockProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  // Shared by MainActivity, both fragments and the Login and Main view-model factories.
  private Provider<DatabaseRepository> databaseRepositoryProvider;

  // Private, so only Builder.build makes a component, and it passes all six modules.
  private DaggerApp_HiltComponents_ApplicationC(
      ApplicationContextModule applicationContextModuleParam, BlockModule blockModuleParam,
      CommonCacheModule commonCacheModuleParam, CommonInitModule commonInitModuleParam,
      CommonNetworkModule commonNetworkModuleParam, DatabaseModule databaseModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // Must come before any injection, since every provider field is null until initialize assigns
    // it.
    initialize(applicationContextModuleParam, blockModuleParam, commonCacheModuleParam, commonInitModuleParam, commonNetworkModuleParam, databaseModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Returns a new HiltWorkerFactory on each call, fed an empty map of worker factories.
  private HiltWorkerFactory getHiltWorkerFactory() {
    return WorkerFactoryModule.provideFactory(Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final BlockModule blockModuleParam, final CommonCacheModule commonCacheModuleParam,
      final CommonInitModule commonInitModuleParam,
      final CommonNetworkModule commonNetworkModuleParam,
      final DatabaseModule databaseModuleParam) {
    // Order matters: each factory's create receives provider objects, not values, read from the
    // fields at that moment. releaseRetrofitProvider takes okHttpClientProvider, so swapping those
    // two lines would hand it null. Nothing is built here; objects appear on the first get.
    this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
    this.okHttpClientProvider = DoubleCheck.provider(CommonNetworkModule_OkHttpClientFactory.create(commonNetworkModuleParam));
    this.releaseRetrofitProvider = DoubleCheck.provider(CommonNetworkModule_ReleaseRetrofitFactory.create(commonNetworkModuleParam, okHttpClientProvider));
    this.commonNetworkCallProvider = DoubleCheck.provider(CommonNetworkModule_CommonNetworkCallFactory.create(commonNetworkModuleParam, releaseRetrofitProvider));
    this.commonCacheProvider = DoubleCheck.provider(CommonCacheModule_CommonCacheFactory.create(commonCacheModuleParam, provideContextProvider));
    // Comes after the call, cache and context providers it takes, since CommonNetwork is built
    // from all three.
    this.commonNetworkProvider = DoubleCheck.provider(CommonNetworkModule_CommonNetworkFactory.create(commonNetworkModuleParam, commonNetworkCallProvider, commonCacheProvider, provideContextProvider));
    // CommonInit needs CommonNetwork, so its first get pulls the whole chain: context,
    // OkHttpClient, Retrofit, the network call, the cache and then the network itself.
    this.commonInitProvider = DoubleCheck.provider(CommonInitModule_CommonInitFactory.create(commonInitModuleParam, provideContextProvider, commonNetworkProvider));
    this.blockProvider = DoubleCheck.provider(BlockModule_BlockFactory.create(blockModuleParam, provideContextProvider));
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_AppDatabaseFactory.create(databaseModuleParam, provideContextProvider));
    // The repository is made from the single AppDatabase, which its first get also builds.
    this.databaseRepositoryProvider = DoubleCheck.provider(DatabaseModule_DatabaseRepositoryFactory.create(databaseModuleParam, appDatabaseProvider));
  }

  @Override
  public void injectApp(App app) {
    injectApp2(app);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, and each built ActivityRetainedCImpl gets its own
    // assisted-factory providers.
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  // Sets App's worker factory, CommonInit and Block in that order. When nothing asked for them
  // earlier, these get calls are where CommonInit and Block, with everything beneath them, are
  // first built.
  private App injectApp2(App instance) {
    App_MembersInjector.injectWorkerFactory(instance, getHiltWorkerFactory());
    App_MembersInjector.injectCommonInit(instance, commonInitProvider.get());
    App_MembersInjector.injectBlock(instance, blockProvider.get());
    return instance;
  }

  // The only required input is applicationContextModule; the other five modules are created in
  // build.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument fails here, not at build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.ApplicationC build() {
      // Throws IllegalStateException when applicationContextModule was never set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApp_HiltComponents_ApplicationC(applicationContextModule, new BlockModule(), new CommonCacheModule(), new CommonInitModule(), new CommonNetworkModule(), new DatabaseModule());
    }
  }

  private final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  // These providers are not DoubleCheck, so every get makes a new assisted factory, each created
  // from the outer singleton providers.
  private final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private Provider<LoginViewModel_AssistedFactory> loginViewModel_AssistedFactoryProvider;

    private Provider<MainViewModel_AssistedFactory> mainViewModel_AssistedFactoryProvider;

    private Provider<PayViewModel_AssistedFactory> payViewModel_AssistedFactoryProvider;

    private ActivityRetainedCImpl() {
      initialize();
    }

    /**
     * Maps each view model's fully qualified class name to its assisted-factory provider, building
     * a new three-entry map on each call. The raw Provider casts fit each specific provider into
     * the map's wildcard value type.
     */
    private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getMapOfStringAndProviderOfViewModelAssistedFactoryOf() {
      return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(3).put("com.mh.adblock.ui.viewmodel.LoginViewModel", (Provider) loginViewModel_AssistedFactoryProvider).put("com.mh.adblock.ui.viewmodel.MainViewModel", (Provider) mainViewModel_AssistedFactoryProvider).put("com.mh.adblock.ui.viewmodel.PayViewModel", (Provider) payViewModel_AssistedFactoryProvider).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      this.loginViewModel_AssistedFactoryProvider = LoginViewModel_AssistedFactory_Factory.create(DaggerApp_HiltComponents_ApplicationC.this.databaseRepositoryProvider, DaggerApp_HiltComponents_ApplicationC.this.commonNetworkProvider, DaggerApp_HiltComponents_ApplicationC.this.provideContextProvider);
      this.mainViewModel_AssistedFactoryProvider = MainViewModel_AssistedFactory_Factory.create(DaggerApp_HiltComponents_ApplicationC.this.databaseRepositoryProvider, DaggerApp_HiltComponents_ApplicationC.this.commonNetworkProvider, DaggerApp_HiltComponents_ApplicationC.this.provideContextProvider);
      // PayViewModel's factory takes no repository, only the network and the context.
      this.payViewModel_AssistedFactoryProvider = PayViewModel_AssistedFactory_Factory.create(DaggerApp_HiltComponents_ApplicationC.this.commonNetworkProvider, DaggerApp_HiltComponents_ApplicationC.this.provideContextProvider);
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    private final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        // Rejects a null activity at once.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public App_HiltComponents.ActivityC build() {
        // Throws when the activity was never set.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        // Each activity component gets its own new DialogModule.
        return new ActivityCImpl(new DialogModule(), activity);
      }
    }

    /**
     * One per activity; it caches nothing, so its getters build new objects on every call.
     */
    private final class ActivityCImpl extends App_HiltComponents.ActivityC {
      private final Activity activity;

      private final DialogModule dialogModule;

      private ActivityCImpl(DialogModule dialogModuleParam, Activity activityParam) {
        this.activity = activityParam;
        this.dialogModule = dialogModuleParam;
      }

      private ViewModelProvider.Factory getProvideFactory() {
        // Combines this activity, the Application taken from the context module and the retained
        // view-model map into a new ViewModelProvider.Factory on each call.
        return ViewModelFactoryModules.ActivityModule.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_ApplicationC.this.applicationContextModule), ActivityRetainedCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
      }

      private ProgressDialog getProgressDialog() {
        // Builds a new ProgressDialog bound to this activity on each call. Precondition:
        // DialogModule casts the activity to AppCompatActivity, so any other activity throws
        // ClassCastException here.
        return DialogModule_ProgressDialogFactory.progressDialog(dialogModule, activity);
      }

      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        // A one-element set around this activity's factory.
        return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
      }

      @Override
      public void injectMainActivity(MainActivity mainActivity) {
        injectMainActivity2(mainActivity);
      }

      /**
       * This and the following empty inject methods, through UseHelpActivity, leave those
       * activities untouched.
       */
      @Override
      public void injectLoginActivity(LoginActivity loginActivity) {
      }

      @Override
      public void injectRegisterActivity(RegisterActivity registerActivity) {
      }

      @Override
      public void injectAddFilterActivity(AddFilterActivity addFilterActivity) {
      }

      @Override
      public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
      }

      @Override
      public void injectGetPermissionActivity(GetPermissionActivity getPermissionActivity) {
      }

      @Override
      public void injectMineActivity(MineActivity mineActivity) {
      }

      @Override
      public void injectPayActivity(PayActivity payActivity) {
      }

      @Override
      public void injectUseHelpActivity(UseHelpActivity useHelpActivity) {
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * MainActivity gets the shared Block, CommonNetwork and repository, plus its own
       * ProgressDialog made new for this call.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectBlock(instance, DaggerApp_HiltComponents_ApplicationC.this.blockProvider.get());
        MainActivity_MembersInjector.injectNetwork(instance, DaggerApp_HiltComponents_ApplicationC.this.commonNetworkProvider.get());
        MainActivity_MembersInjector.injectDatabaseRepository(instance, DaggerApp_HiltComponents_ApplicationC.this.databaseRepositoryProvider.get());
        MainActivity_MembersInjector.injectProgressDialog(instance, getProgressDialog());
        return instance;
      }

      private final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public App_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          // Fragment components live inside this activity component, which is how
          // SubscriptFragment reaches the activity's getProgressDialog.
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * One per fragment; it holds only the fragment, which it uses for its view-model factory.
       */
      private final class FragmentCImpl extends App_HiltComponents.FragmentC {
        private final Fragment fragment;

        private FragmentCImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        private ViewModelProvider.Factory getProvideFactory() {
          // Like the activity version but keyed to the fragment; the view-model map still comes
          // from the retained component.
          return ViewModelFactoryModules.FragmentModule.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerApp_HiltComponents_ApplicationC.this.applicationContextModule), ActivityRetainedCImpl.this.getMapOfStringAndProviderOfViewModelAssistedFactoryOf());
        }

        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(getProvideFactory());
        }

        /**
         * CommonProblemFragment and HowUseFragment get empty inject methods, so nothing is set on
         * them.
         */
        @Override
        public void injectCommonProblemFragment(CommonProblemFragment commonProblemFragment) {
        }

        @Override
        public void injectFilterFragment(FilterFragment filterFragment) {
          injectFilterFragment2(filterFragment);
        }

        @Override
        public void injectHowUseFragment(HowUseFragment howUseFragment) {
        }

        @Override
        public void injectSubscriptFragment(SubscriptFragment subscriptFragment) {
          injectSubscriptFragment2(subscriptFragment);
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * FilterFragment gets the shared repository and Block, and no dialog.
         */
        private FilterFragment injectFilterFragment2(FilterFragment instance) {
          FilterFragment_MembersInjector.injectDatabaseRepository(instance, DaggerApp_HiltComponents_ApplicationC.this.databaseRepositoryProvider.get());
          FilterFragment_MembersInjector.injectBlock(instance, DaggerApp_HiltComponents_ApplicationC.this.blockProvider.get());
          return instance;
        }

        private SubscriptFragment injectSubscriptFragment2(SubscriptFragment instance) {
          SubscriptFragment_MembersInjector.injectDatabaseRepository(instance, DaggerApp_HiltComponents_ApplicationC.this.databaseRepositoryProvider.get());
          SubscriptFragment_MembersInjector.injectBlock(instance, DaggerApp_HiltComponents_ApplicationC.this.blockProvider.get());
          // A new dialog instance built with the host activity, not shared with the activity's own
          // dialog.
          SubscriptFragment_MembersInjector.injectProgressDialog(instance, ActivityCImpl.this.getProgressDialog());
          return instance;
        }

        private final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public App_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        /**
         * Holds nothing: the builder checks the view for null, and the view is then dropped.
         */
        private final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }

      private final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public App_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      /**
       * Same as above: no bindings, and the view is dropped.
       */
      private final class ViewCImpl extends App_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }
    }
  }

  private final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Throws when the service was never set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  // Service components carry no bindings, and the checked service is not kept.
  private final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }
  }
}
