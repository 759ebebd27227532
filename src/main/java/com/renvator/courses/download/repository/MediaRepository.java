/*
 * Thin repository that passes a Download to the movies DAO for saving and reads one download's
 * stored info from the download DAO as LiveData. Dagger supplies both DAOs through the
 * constructor.
 */
package com.renvator.courses.download.repository;

import androidx.lifecycle.LiveData;

import com.renvator.courses.download.db.downloaddao.DownloadDataDao;
import com.renvator.courses.download.db.downloaddao.MoviesDao;
import com.renvator.courses.download.entitiy.Download;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MediaRepository {

    private final MoviesDao moviesDao;
    private final DownloadDataDao downloadDao;

    private static final String REMOVING_S_TO_DATABASE = "Removing %s to database";

    @Inject
    MediaRepository(MoviesDao moviesDao, DownloadDataDao downloadDao) {
        this.moviesDao = moviesDao;
        this.downloadDao = downloadDao;
    }

    public void addMovie(Download mediaDetail) {
        moviesDao.saveMediaToFavorite1(mediaDetail);
    }

    public LiveData<Download> getDownLoadedMediaInfo(int movieid) {
        return downloadDao.getDownLoadedMediaInfo(movieid);
    }
}
