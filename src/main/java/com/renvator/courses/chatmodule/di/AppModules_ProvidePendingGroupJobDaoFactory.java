/*
 * Provides a PendingGroupJobeDao for Dagger. The factory keeps the AppModules instance and a
 * CoreDb provider, and get combines them through providePendingGroupJobDao, which calls the module
 * method of that name.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.PendingGroupJobeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePendingGroupJobDaoFactory implements Factory<PendingGroupJobeDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvidePendingGroupJobDaoFactory(AppModules module,
      Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PendingGroupJobeDao get() {
    return providePendingGroupJobDao(module, dbProvider.get());
  }

  public static AppModules_ProvidePendingGroupJobDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvidePendingGroupJobDaoFactory(module, dbProvider);
  }

  public static PendingGroupJobeDao providePendingGroupJobDao(AppModules instance, CoreDb db) {
    // A null from the module raises a NullPointerException with the message below, so injection
    // fails here rather than later where the DAO is used.
    return Preconditions.checkNotNull(instance.providePendingGroupJobDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
