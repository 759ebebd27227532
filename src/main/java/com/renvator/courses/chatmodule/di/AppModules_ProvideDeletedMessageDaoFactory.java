/*
 * Supplies a DeletedMessageDao to Dagger by handing the CoreDb from dbProvider to the module's
 * provideDeletedMessageDao and rejecting a null result. The constructor and create only store the
 * module and the provider, so no database work happens until get runs.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.DeletedMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideDeletedMessageDaoFactory implements Factory<DeletedMessageDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideDeletedMessageDaoFactory(AppModules module,
      Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DeletedMessageDao get() {
    // Each call fetches the database again and calls the module again, so nothing is cached at
    // this level.
    return provideDeletedMessageDao(module, dbProvider.get());
  }

  public static AppModules_ProvideDeletedMessageDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideDeletedMessageDaoFactory(module, dbProvider);
  }

  public static DeletedMessageDao provideDeletedMessageDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideDeletedMessageDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
