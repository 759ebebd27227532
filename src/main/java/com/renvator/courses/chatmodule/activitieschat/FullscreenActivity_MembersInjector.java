/*
 * Keeps a CoreDb provider and, on injectMembers, writes one value from it into
 * FullscreenActivity's package-private coreDb field. It sits in the same package so it can reach
 * that field.
 */
package com.renvator.courses.chatmodule.activitieschat;

import com.renvator.courses.chatmodule.db.CoreDb;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected coreDb field of FullscreenActivity.
 */
public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
  private final Provider<CoreDb> coreDbProvider;

  public FullscreenActivity_MembersInjector(Provider<CoreDb> coreDbProvider) {
    this.coreDbProvider = coreDbProvider;
  }

  public static MembersInjector<FullscreenActivity> create(Provider<CoreDb> coreDbProvider) {
    return new FullscreenActivity_MembersInjector(coreDbProvider);
  }

  @Override
  public void injectMembers(FullscreenActivity instance) {
    // One provider call per injection; the provider alone decides whether the database object is
    // shared.
    injectCoreDb(instance, coreDbProvider.get());
  }

  public static void injectCoreDb(FullscreenActivity instance, CoreDb coreDb) {
    instance.coreDb = coreDb;
  }
}
