/*
 * Sets up member injection for CourseDetailsActivity: one subcomponent per injected activity, with
 * its factory put into the class-keyed injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.Activities.CourseDetailsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link CourseDetailsActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeCourseDetailsActivity.CourseDetailsActivitySubcomponent.class)
public abstract class AllModules_ContributeCourseDetailsActivity {

  private AllModules_ContributeCourseDetailsActivity() {}

  /**
   * The subcomponent has no modules of its own, so it sees only what the parent AppComponent
   * provides.
   */
  @Subcomponent
  public interface CourseDetailsActivitySubcomponent extends AndroidInjector<CourseDetailsActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<CourseDetailsActivity> {}
  }

  /**
   * The key must be exactly CourseDetailsActivity; a subclass is not matched by this entry.
   */
  @Binds @IntoMap @ClassKey(CourseDetailsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CourseDetailsActivitySubcomponent.Factory factory);
}
