/*
 * Sets up member injection for MediaGalleryActivity: its subcomponent factory is contributed to
 * the class-keyed injector map that the root component holds.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.activitieschat.MediaGalleryActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link MediaGalleryActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeMediaGallaryActivity.MediaGalleryActivitySubcomponent.class)
public abstract class AllModules_ContributeMediaGallaryActivity {

  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AllModules_ContributeMediaGallaryActivity() {}

  /**
   * Each injection creates a fresh subcomponent, so nothing scoped to it outlives one activity
   * instance.
   */
  @Subcomponent
  public interface MediaGalleryActivitySubcomponent extends AndroidInjector<MediaGalleryActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MediaGalleryActivity> {}
  }

  /**
   * The key uses the spelling of the MediaGalleryActivity class, not the misspelled module name.
   */
  @Binds @IntoMap @ClassKey(MediaGalleryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MediaGalleryActivitySubcomponent.Factory factory);
}
