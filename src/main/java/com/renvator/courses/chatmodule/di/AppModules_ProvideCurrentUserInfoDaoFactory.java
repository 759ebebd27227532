/*
 * Wraps AppModules.provideCurrentUserInfoDao as a Provider: get pulls a CoreDb from the database
 * provider and hands it to the module, and the static method checks the result for null. The class
 * does no caching.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.CurrentUserInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideCurrentUserInfoDaoFactory implements Factory<CurrentUserInfoDao> {
  private final AppModules module;

  /**
   * Asked on every get, so whether callers see one database or several depends on how this
   * provider is scoped.
   */
  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideCurrentUserInfoDaoFactory(AppModules module,
      Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public CurrentUserInfoDao get() {
    // Repeated calls call the module again, and the module returns whatever
    // db.currentUserInfoDao() yields for that database.
    return provideCurrentUserInfoDao(module, dbProvider.get());
  }

  public static AppModules_ProvideCurrentUserInfoDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideCurrentUserInfoDaoFactory(module, dbProvider);
  }

  public static CurrentUserInfoDao provideCurrentUserInfoDao(AppModules instance, CoreDb db) {
    // A null DAO throws here with this message, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideCurrentUserInfoDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
