/*
 * Declares the Dagger component tree for the app: a @Singleton application component whose
 * children are a service component and an activity-retained component; the latter holds activity
 * components, which hold fragment and view components, and fragment components hold
 * views-with-fragment components. Each builder module names one child in its subcomponents and
 * binds that child's Builder to the matching Hilt builder interface. Parents hand those builders
 * to Hilt's component managers by implementing the managers' entry-point interfaces, and each
 * component implements the injector interfaces of the classes it fills. A child sees its
 * ancestors' bindings, so where a module is installed decides who can use it.
 */
package com.mh.adblock;

import androidx.hilt.lifecycle.ViewModelFactoryModules;
import androidx.hilt.work.WorkerFactoryModule;

import com.api.common.cache.CommonCacheModule;
import com.api.common.dialog.DialogModule;
import com.api.common.init.CommonInitModule;
import com.api.common.network.CommonNetworkModule;
import com.api.common.thirdlogin.ThirdLoginModule;
import com.mh.adblock.block.BlockModule;
import com.mh.adblock.database.DatabaseModule;
import com.mh.adblock.ui.activity.login.LoginActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.login.RegisterActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.setting.AddFilterActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.setting.FeedbackActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.setting.GetPermissionActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.setting.MineActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.setting.PayActivity_GeneratedInjector;
import com.mh.adblock.ui.activity.setting.UseHelpActivity_GeneratedInjector;
import com.mh.adblock.ui.fragment.CommonProblemFragment_GeneratedInjector;
import com.mh.adblock.ui.fragment.FilterFragment_GeneratedInjector;
import com.mh.adblock.ui.fragment.HowUseFragment_GeneratedInjector;
import com.mh.adblock.ui.fragment.SubscriptFragment_GeneratedInjector;
import com.mh.adblock.ui.viewmodel.LoginViewModel_HiltModule;
import com.mh.adblock.ui.viewmodel.MainViewModel_HiltModule;
import com.mh.adblock.ui.viewmodel.PayViewModel_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  private App_HiltComponents() {
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child and exposing that child's builder
   * under the Hilt builder type.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Lists no modules, so it offers only bindings inherited from FragmentC and above.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, making ViewC a child of the activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Adds no modules of its own, so it sees only ActivityC's bindings and those above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ApplicationC, so services get a child of the singleton component rather than of
   * any activity.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Hangs directly off ApplicationC and has no modules, so it sees only application-wide bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Injects the four fragment classes it implements, adds view-model factory support, and exposes
   * the ViewWithFragmentC builder through its entry point.
   */
  @Subcomponent(
    modules = {
        ViewWithFragmentCBuilderModule.class,
        DefaultViewModelFactories.FragmentModule.class,
        ViewModelFactoryModules.FragmentModule.class
    }
  )
  public abstract static class FragmentC implements CommonProblemFragment_GeneratedInjector,
      FilterFragment_GeneratedInjector, HowUseFragment_GeneratedInjector,
      SubscriptFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment component is created from, and can use the bindings
   * of, an activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ApplicationC, so the lifecycle entry point on ApplicationC can produce
   * ActivityRetainedC instances.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Sits between the application and activity components; the three view-model modules live here,
   * not in ActivityC, and it hands out ActivityC builders through its entry point.
   */
  @Subcomponent(
    modules = {
        ActivityCBuilderModule.class,
        LoginViewModel_HiltModule.class,
        MainViewModel_HiltModule.class,
        PayViewModel_HiltModule.class
    }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so activity bindings can use the view-model bindings above
   * them.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Injects the nine activity classes it implements, including MainActivity, whose injector
   * interface is in this package; DialogModule and ThirdLoginModule are visible only from here
   * down.
   */
  @Subcomponent(
    modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        DefaultViewModelFactories.ActivityModule.class,
        DialogModule.class,
        HiltWrapper_ActivityModule.class,
        ThirdLoginModule.class,
        ViewModelFactoryModules.ActivityModule.class
    }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector, RegisterActivity_GeneratedInjector,
      AddFilterActivity_GeneratedInjector, FeedbackActivity_GeneratedInjector,
      GetPermissionActivity_GeneratedInjector, MineActivity_GeneratedInjector,
      PayActivity_GeneratedInjector, UseHelpActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Component(
    modules = {
        ApplicationContextModule.class,
        App_HiltComponents.ActivityRetainedCBuilderModule.class,
        App_HiltComponents.ServiceCBuilderModule.class,
        BlockModule.class,
        CommonCacheModule.class,
        CommonInitModule.class,
        CommonNetworkModule.class,
        DatabaseModule.class,
        WorkerFactoryModule.class
    }
  )
  @Singleton
  public abstract static class ApplicationC implements App_GeneratedInjector,
      ApplicationComponent, HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
  }
}
