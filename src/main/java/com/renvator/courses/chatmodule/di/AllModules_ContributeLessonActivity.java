/*
 * Sets up member injection for LessonActivity: a child subcomponent is declared and its factory is
 * stored in the class-keyed injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.Activities.LessonActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link LessonActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeLessonActivity.LessonActivitySubcomponent.class)
public abstract class AllModules_ContributeLessonActivity {

  private AllModules_ContributeLessonActivity() {}

  /**
   * With no modules installed, the subcomponent can inject only the bindings inherited from
   * AppComponent.
   */
  @Subcomponent
  public interface LessonActivitySubcomponent extends AndroidInjector<LessonActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LessonActivity> {}
  }

  /**
   * Under the LessonActivity key there must be exactly one factory, or the map binding is
   * rejected.
   */
  @Binds @IntoMap @ClassKey(LessonActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LessonActivitySubcomponent.Factory factory);
}
