/*
 * Sets up map-based injection for RoomHelper by binding its subcomponent factory under the
 * RoomHelper class key.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.utils.RoomHelper;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link RoomHelper}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeRoomHelper.RoomHelperSubcomponent.class)
public abstract class AllModules_ContributeRoomHelper {

  private AllModules_ContributeRoomHelper() {}

  /**
   * This path is separate from AppComponent.inject(RoomHelper); both end up filling the same
   * fields from the same singletons.
   */
  @Subcomponent
  public interface RoomHelperSubcomponent extends AndroidInjector<RoomHelper> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RoomHelper> {}
  }

  /**
   * Only an exact RoomHelper instance matches this key.
   */
  @Binds @IntoMap @ClassKey(RoomHelper.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RoomHelperSubcomponent.Factory factory);
}
