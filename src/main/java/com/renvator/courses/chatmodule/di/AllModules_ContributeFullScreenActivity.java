/*
 * Sets up member injection for FullscreenActivity by declaring a child subcomponent and placing
 * its factory into the class-keyed injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.activitieschat.FullscreenActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link FullscreenActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeFullScreenActivity.FullscreenActivitySubcomponent.class)
public abstract class AllModules_ContributeFullScreenActivity {

  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AllModules_ContributeFullScreenActivity() {}

  @Subcomponent
  public interface FullscreenActivitySubcomponent extends AndroidInjector<FullscreenActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FullscreenActivity> {}
  }

  /**
   * The map entry is keyed by the class object, so the activity's runtime class must be
   * FullscreenActivity for the lookup to find this factory.
   */
  @Binds @IntoMap @ClassKey(FullscreenActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FullscreenActivitySubcomponent.Factory factory);
}
