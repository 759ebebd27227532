/*
 * Exposes UnUpdatedStatDao to Dagger as a Factory that hands the CoreDb from dbProvider to the
 * module's provideUnUpdatedStatDao and throws if that method returns null.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.UnUpdatedStatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class is final and both fields are final, so the module and the provider cannot change after
 * construction and every get uses the same pair.
 */
public final class AppModules_ProvideUnUpdatedStatDaoFactory implements Factory<UnUpdatedStatDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideUnUpdatedStatDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UnUpdatedStatDao get() {
    return provideUnUpdatedStatDao(module, dbProvider.get());
  }

  public static AppModules_ProvideUnUpdatedStatDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideUnUpdatedStatDaoFactory(module, dbProvider);
  }

  public static UnUpdatedStatDao provideUnUpdatedStatDao(AppModules instance, CoreDb db) {
    // checkNotNull returns its argument unchanged when it is non-null.
    return Preconditions.checkNotNull(instance.provideUnUpdatedStatDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
