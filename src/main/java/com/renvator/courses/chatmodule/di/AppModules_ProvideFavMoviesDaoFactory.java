/*
 * Dagger factory that yields MoviesDao. get() takes a CoreDb from databaseProvider and passes it,
 * with the module, to the static provideFavMoviesDao.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.download.db.downloaddao.MoviesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MoviesDao (CoreDb.favoriteDao) from CoreDb, calling AppModules on every get() with no caching of its own.
 */
public final class AppModules_ProvideFavMoviesDaoFactory implements Factory<MoviesDao> {
  private final AppModules module;

  private final Provider<CoreDb> databaseProvider;

  public AppModules_ProvideFavMoviesDaoFactory(AppModules module, Provider<CoreDb> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MoviesDao get() {
    return provideFavMoviesDao(module, databaseProvider.get());
  }

  public static AppModules_ProvideFavMoviesDaoFactory create(AppModules module,
      Provider<CoreDb> databaseProvider) {
    return new AppModules_ProvideFavMoviesDaoFactory(module, databaseProvider);
  }

  public static MoviesDao provideFavMoviesDao(AppModules instance, CoreDb database) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so injection fails at once instead of handing out null.
    return Preconditions.checkNotNull(instance.provideFavMoviesDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
