/*
 * Sets up member injection for MyFCMService: a subcomponent factory keyed by the service class is
 * added to the injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.services.MyFCMService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link MyFCMService}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributesFcmService.MyFCMServiceSubcomponent.class)
public abstract class AllModules_ContributesFcmService {

  private AllModules_ContributesFcmService() {}

  /**
   * This is separate from AppComponent.inject(MyFCMService), which injects the service directly
   * without the map.
   */
  @Subcomponent
  public interface MyFCMServiceSubcomponent extends AndroidInjector<MyFCMService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MyFCMService> {}
  }

  /**
   * A second binding under the MyFCMService key would be rejected as a duplicate.
   */
  @Binds @IntoMap @ClassKey(MyFCMService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyFCMServiceSubcomponent.Factory factory);
}
