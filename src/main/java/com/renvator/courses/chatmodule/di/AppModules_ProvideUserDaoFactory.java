/*
 * Supplies UserDao for injection, delegating to the module's provideUserDao with the CoreDb from
 * dbProvider and rejecting null with a NullPointerException.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideUserDaoFactory implements Factory<UserDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideUserDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    return provideUserDao(module, dbProvider.get());
  }

  /**
   * A static entry that only wraps the constructor; neither the module nor the provider is called
   * or checked here.
   */
  public static AppModules_ProvideUserDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideUserDaoFactory(module, dbProvider);
  }

  public static UserDao provideUserDao(AppModules instance, CoreDb db) {
    // A null module or dbProvider fails here or in get, not at construction.
    return Preconditions.checkNotNull(instance.provideUserDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
