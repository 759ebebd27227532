/*
 * Builds a DownloadDataDao for injection: get pulls a CoreDb from dbProvider and passes it, with
 * the stored AppModules, to the static provideDownloadDataDao, which calls the module method.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.download.db.downloaddao.DownloadDataDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideDownloadDataDaoFactory implements Factory<DownloadDataDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideDownloadDataDaoFactory(AppModules module,
      Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public DownloadDataDao get() {
    return provideDownloadDataDao(module, dbProvider.get());
  }

  public static AppModules_ProvideDownloadDataDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideDownloadDataDaoFactory(module, dbProvider);
  }

  public static DownloadDataDao provideDownloadDataDao(AppModules instance, CoreDb db) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so null never reaches the place the DAO is injected.
    return Preconditions.checkNotNull(instance.provideDownloadDataDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
