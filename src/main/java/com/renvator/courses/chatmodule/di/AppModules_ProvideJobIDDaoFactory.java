/*
 * Yields a JobIdDao for injection by passing the CoreDb from dbProvider to the module's
 * provideJobIDDao; a null return becomes a NullPointerException.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.JobIdDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideJobIDDaoFactory implements Factory<JobIdDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideJobIDDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public JobIdDao get() {
    // dbProvider.get runs before the module is called, so if it throws, no DAO is requested from
    // the module.
    return provideJobIDDao(module, dbProvider.get());
  }

  /**
   * Equivalent to the constructor; it only pairs the module with the database provider and
   * performs no lookup.
   */
  public static AppModules_ProvideJobIDDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideJobIDDaoFactory(module, dbProvider);
  }

  public static JobIdDao provideJobIDDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideJobIDDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
