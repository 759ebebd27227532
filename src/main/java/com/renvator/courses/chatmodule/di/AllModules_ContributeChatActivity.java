/*
 * Sets up member injection for ChatActivity: a subcomponent built per ChatActivity instance, whose
 * factory is bound into the class-keyed injector map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.activitieschat.messaging.ChatActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create bindings for {@link ChatActivity}.
 */
@dagger.Module(
  subcomponents = AllModules_ContributeChatActivity.ChatActivitySubcomponent.class)
public abstract class AllModules_ContributeChatActivity {

  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private AllModules_ContributeChatActivity() {}

  @Subcomponent
  public interface ChatActivitySubcomponent extends AndroidInjector<ChatActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChatActivity> {}
  }

  /**
   * A second map entry under the ChatActivity key would be rejected as a duplicate key.
   */
  @Binds @IntoMap @ClassKey(ChatActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatActivitySubcomponent.Factory factory);
}
