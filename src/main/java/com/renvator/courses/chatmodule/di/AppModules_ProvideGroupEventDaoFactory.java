/*
 * Provides GroupEventDao instances through Dagger's Factory interface by delegating to
 * AppModules.provideGroupEventDao with a database obtained from dbProvider, and checks that the
 * result is non-null.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.GroupEventDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideGroupEventDaoFactory implements Factory<GroupEventDao> {
  private final AppModules module;

  /**
   * Kept as a Provider rather than a CoreDb, so the database is obtained on each get call and not
   * when the factory is built.
   */
  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideGroupEventDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GroupEventDao get() {
    return provideGroupEventDao(module, dbProvider.get());
  }

  public static AppModules_ProvideGroupEventDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideGroupEventDaoFactory(module, dbProvider);
  }

  public static GroupEventDao provideGroupEventDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideGroupEventDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
