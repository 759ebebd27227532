/*
 * Turns the module's provideGroupDao into a Factory<GroupDao>. The module and a CoreDb provider
 * are kept from construction, and each get call resolves the database and asks the module for the
 * DAO.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.GroupDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideGroupDaoFactory implements Factory<GroupDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideGroupDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupDao get() {
    return provideGroupDao(module, dbProvider.get());
  }

  public static AppModules_ProvideGroupDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideGroupDaoFactory(module, dbProvider);
  }

  /**
   * Static, so code that already holds a CoreDb can reach the module without a factory instance.
   * It fails fast with a NullPointerException when the module returns null.
   */
  public static GroupDao provideGroupDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideGroupDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
