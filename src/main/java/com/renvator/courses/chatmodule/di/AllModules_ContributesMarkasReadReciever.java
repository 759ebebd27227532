/*
 * Sets up member injection for MarkAsReadReceiver: its subcomponent factory is bound into the
 * injector map under the receiver's class.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.receivers.MarkAsReadReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link MarkAsReadReceiver}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributesMarkasReadReciever.MarkAsReadReceiverSubcomponent.class)
public abstract class AllModules_ContributesMarkasReadReciever {

  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AllModules_ContributesMarkasReadReciever() {}

  /**
   * Without modules of its own, the subcomponent can inject only what AppComponent provides, such
   * as the DAOs.
   */
  @Subcomponent
  public interface MarkAsReadReceiverSubcomponent extends AndroidInjector<MarkAsReadReceiver> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<MarkAsReadReceiver> {}
  }

  /**
   * The map lookup matches only when the runtime class is exactly MarkAsReadReceiver.
   */
  @Binds @IntoMap @ClassKey(MarkAsReadReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MarkAsReadReceiverSubcomponent.Factory factory);
}
