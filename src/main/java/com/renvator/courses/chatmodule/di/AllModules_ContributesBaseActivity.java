/*
 * Sets up member injection for BaseActivity through a subcomponent whose factory is stored in the
 * class-keyed injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.BaseActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link BaseActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributesBaseActivity.BaseActivitySubcomponent.class)
public abstract class AllModules_ContributesBaseActivity {

  private AllModules_ContributesBaseActivity() {}

  /**
   * The subcomponent has no modules of its own and relies on AppComponent's bindings.
   */
  @Subcomponent
  public interface BaseActivitySubcomponent extends AndroidInjector<BaseActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BaseActivity> {}
  }

  /**
   * The lookup is by the exact runtime class, so a subclass of BaseActivity uses its own entry, or
   * fails if none exists.
   */
  @Binds @IntoMap @ClassKey(BaseActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BaseActivitySubcomponent.Factory factory);
}
