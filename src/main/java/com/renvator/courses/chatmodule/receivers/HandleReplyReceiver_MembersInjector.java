/*
 * Sets the coreDb field of HandleReplyReceiver from a CoreDb provider. The constructor or create
 * stores the provider, and each injectMembers call asks it for a value and writes that value
 * through injectCoreDb.
 */
package com.renvator.courses.chatmodule.receivers;

import com.renvator.courses.chatmodule.db.CoreDb;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandleReplyReceiver_MembersInjector implements MembersInjector<HandleReplyReceiver> {
  private final Provider<CoreDb> coreDbProvider;

  public HandleReplyReceiver_MembersInjector(Provider<CoreDb> coreDbProvider) {
    this.coreDbProvider = coreDbProvider;
  }

  public static MembersInjector<HandleReplyReceiver> create(Provider<CoreDb> coreDbProvider) {
    return new HandleReplyReceiver_MembersInjector(coreDbProvider);
  }

  @Override
  public void injectMembers(HandleReplyReceiver instance) {
    // The provider is asked once per call, so whether receivers share a CoreDb depends on the
    // provider.
    injectCoreDb(instance, coreDbProvider.get());
  }

  public static void injectCoreDb(HandleReplyReceiver instance, CoreDb coreDb) {
    instance.coreDb = coreDb;
  }
}
