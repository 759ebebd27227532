/*
 * Hands out UnUpdatedVoiceMessageStatDao by resolving CoreDb through dbProvider and passing it,
 * with the stored AppModules, to provideUnUpdatedVoiceMessageStatDao. The module's method builds
 * the DAO, and a null from it ends in a NullPointerException.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.UnUpdatedVoiceMessageStatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideUnUpdatedVoiceMessageStatDaoFactory implements Factory<UnUpdatedVoiceMessageStatDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideUnUpdatedVoiceMessageStatDaoFactory(AppModules module,
      Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public UnUpdatedVoiceMessageStatDao get() {
    // The database is looked up here, on demand, so building the factory through create or the
    // constructor does not need a CoreDb to exist yet.
    return provideUnUpdatedVoiceMessageStatDao(module, dbProvider.get());
  }

  public static AppModules_ProvideUnUpdatedVoiceMessageStatDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideUnUpdatedVoiceMessageStatDaoFactory(module, dbProvider);
  }

  public static UnUpdatedVoiceMessageStatDao provideUnUpdatedVoiceMessageStatDao(AppModules instance,
      CoreDb db) {
    return Preconditions.checkNotNull(instance.provideUnUpdatedVoiceMessageStatDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
