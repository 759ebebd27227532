/*
 * Holds a CoreDb provider and, for each injectMembers call, stores a fresh value from it in
 * MediaGalleryActivity's package-private coreDb field, which is why it shares that package.
 */
package com.renvator.courses.chatmodule.activitieschat;

import com.renvator.courses.chatmodule.db.CoreDb;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected coreDb field of MediaGalleryActivity.
 */
public final class MediaGalleryActivity_MembersInjector implements MembersInjector<MediaGalleryActivity> {
  private final Provider<CoreDb> coreDbProvider;

  public MediaGalleryActivity_MembersInjector(Provider<CoreDb> coreDbProvider) {
    this.coreDbProvider = coreDbProvider;
  }

  public static MembersInjector<MediaGalleryActivity> create(Provider<CoreDb> coreDbProvider) {
    return new MediaGalleryActivity_MembersInjector(coreDbProvider);
  }

  @Override
  public void injectMembers(MediaGalleryActivity instance) {
    // The activity gets whatever object the provider returns at this moment.
    injectCoreDb(instance, coreDbProvider.get());
  }

  public static void injectCoreDb(MediaGalleryActivity instance, CoreDb coreDb) {
    instance.coreDb = coreDb;
  }
}
