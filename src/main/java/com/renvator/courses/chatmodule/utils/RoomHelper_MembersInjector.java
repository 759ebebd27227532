/*
 * Dagger members injector for RoomHelper: each injectMembers call takes a value from the stored
 * provider and writes it straight into the instance's dispatchingAndroidInjector field. Because
 * this is a plain field assignment, that field must stay non-private and visible from this
 * package, or this class stops compiling.
 */
package com.renvator.courses.chatmodule.utils;

import dagger.android.DispatchingAndroidInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the dispatching injector field of RoomHelper.
 */
public final class RoomHelper_MembersInjector implements MembersInjector<RoomHelper> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public RoomHelper_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<RoomHelper> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new RoomHelper_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(RoomHelper instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  public static void injectDispatchingAndroidInjector(RoomHelper instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // No setter runs, so no code in RoomHelper sees this assignment happen.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
