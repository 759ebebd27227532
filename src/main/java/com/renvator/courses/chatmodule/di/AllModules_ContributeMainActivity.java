/*
 * Sets up member injection for MainActivity; unlike its siblings, the subcomponent installs
 * MainActivityModules, so MainActivity can receive bindings that other classes cannot.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.Activities.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link MainActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class AllModules_ContributeMainActivity {

  private AllModules_ContributeMainActivity() {}

  /**
   * The bindings in MainActivityModules live only inside this subcomponent, while the AppComponent
   * singletons stay shared with it.
   */
  @Subcomponent(modules = com.renvator.courses.chatmodule.di.MainActivityModules.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }

  /**
   * The factory is keyed by MainActivity, so the lookup matches only that exact class.
   */
  @Binds @IntoMap @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory factory);
}
