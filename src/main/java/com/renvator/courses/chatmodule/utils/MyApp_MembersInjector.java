/*
 * Dagger members injector for MyApp: create wraps a provider of the dispatching Android injector,
 * and each injectMembers call takes one value from that provider and hands it to MyApp's
 * setDispatchingAndroidInjector. The static inject method lets a component call that setter
 * directly with a value it already holds, without going through the provider.
 */
package com.renvator.courses.chatmodule.utils;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects MyApp through its setDispatchingAndroidInjector method.
 */
public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<DispatchingAndroidInjector<Object>> setDispatchingAndroidInjectorProvider;

  public MyApp_MembersInjector(Provider<DispatchingAndroidInjector<Object>> setDispatchingAndroidInjectorProvider) {
    this.setDispatchingAndroidInjectorProvider = setDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<MyApp> create(Provider<DispatchingAndroidInjector<Object>> setDispatchingAndroidInjectorProvider) {
    return new MyApp_MembersInjector(setDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    // Provider.get is called on every injection; nothing is cached here.
    injectSetDispatchingAndroidInjector(instance, setDispatchingAndroidInjectorProvider.get());
  }

  public static void injectSetDispatchingAndroidInjector(MyApp instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.setDispatchingAndroidInjector(dispatchingAndroidInjector);
  }
}
