/*
 * Dagger factory for MediaRepository that keeps providers for the two DAOs. get() fetches one DAO
 * from each provider and hands both to newInstance, which calls the package-private constructor.
 * create() only wraps the providers.
 */
package com.renvator.courses.download.repository;

import com.renvator.courses.download.db.downloaddao.DownloadDataDao;
import com.renvator.courses.download.db.downloaddao.MoviesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaRepository_Factory implements Factory<MediaRepository> {
  private final Provider<MoviesDao> moviesDaoProvider;

  private final Provider<DownloadDataDao> downloadDaoProvider;

  public MediaRepository_Factory(Provider<MoviesDao> moviesDaoProvider,
      Provider<DownloadDataDao> downloadDaoProvider) {
    this.moviesDaoProvider = moviesDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
  }

  // Each call builds a new MediaRepository. This factory stores no instance, so any sharing must
  // come from its caller.
  @Override
  public MediaRepository get() {
    return newInstance(moviesDaoProvider.get(), downloadDaoProvider.get());
  }

  public static MediaRepository_Factory create(Provider<MoviesDao> moviesDaoProvider,
      Provider<DownloadDataDao> downloadDaoProvider) {
    return new MediaRepository_Factory(moviesDaoProvider, downloadDaoProvider);
  }

  public static MediaRepository newInstance(MoviesDao moviesDao, DownloadDataDao downloadDao) {
    return new MediaRepository(moviesDao, downloadDao);
  }
}
