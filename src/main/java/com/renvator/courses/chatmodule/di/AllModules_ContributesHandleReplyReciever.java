/*
 * Sets up member injection for HandleReplyReceiver by contributing its subcomponent factory to the
 * class-keyed injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.receivers.HandleReplyReceiver;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link HandleReplyReceiver}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributesHandleReplyReciever.HandleReplyReceiverSubcomponent.class)
public abstract class AllModules_ContributesHandleReplyReciever {

  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AllModules_ContributesHandleReplyReciever() {}

  /**
   * Each broadcast that injects gets a new subcomponent, so nothing scoped to it carries over
   * between broadcasts.
   */
  @Subcomponent
  public interface HandleReplyReceiverSubcomponent extends AndroidInjector<HandleReplyReceiver> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HandleReplyReceiver> {}
  }

  /**
   * The key is the HandleReplyReceiver class itself, unaffected by the misspelled module name.
   */
  @Binds @IntoMap @ClassKey(HandleReplyReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HandleReplyReceiverSubcomponent.Factory factory);
}
