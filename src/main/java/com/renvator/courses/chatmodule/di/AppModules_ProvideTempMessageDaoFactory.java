/*
 * Produces TempMessageDao for injection: get asks dbProvider for the CoreDb, then the static
 * provideTempMessageDao calls the module's method of the same name and refuses a null result.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.TempMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideTempMessageDaoFactory implements Factory<TempMessageDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideTempMessageDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public TempMessageDao get() {
    return provideTempMessageDao(module, dbProvider.get());
  }

  public static AppModules_ProvideTempMessageDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideTempMessageDaoFactory(module, dbProvider);
  }

  /**
   * Usable on its own by passing the module and a database already obtained, bypassing the
   * provider; the null check applies either way.
   */
  public static TempMessageDao provideTempMessageDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideTempMessageDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
