/*
 * Wires MessageDao into the graph: get resolves CoreDb through dbProvider, then hands it and the
 * stored module to provideMessageDao, which calls the module and null-checks its result.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideMessageDaoFactory implements Factory<MessageDao> {
  /**
   * The module whose provideMessageDao method builds the DAO; it is fixed at construction and
   * shared by every get call.
   */
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideMessageDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(module, dbProvider.get());
  }

  public static AppModules_ProvideMessageDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideMessageDaoFactory(module, dbProvider);
  }

  public static MessageDao provideMessageDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideMessageDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
