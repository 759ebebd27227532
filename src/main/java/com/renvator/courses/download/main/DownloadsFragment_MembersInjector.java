/*
 * Dagger members injector for the abstract DownloadsFragment. It holds a provider of
 * MediaRepository, and each injectMembers call takes one instance from that provider and writes it
 * into the protected mediaRepository field. The queued and finished lists get the repository
 * through their common base class.
 */
package com.renvator.courses.download.main;

import com.renvator.courses.download.repository.MediaRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected MediaRepository of both download lists through their common base.
 */
public final class DownloadsFragment_MembersInjector implements MembersInjector<DownloadsFragment> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public DownloadsFragment_MembersInjector(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<DownloadsFragment> create(Provider<MediaRepository> mediaRepositoryProvider) {
    return new DownloadsFragment_MembersInjector(mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(DownloadsFragment instance) {
    // This calls get() once per injection. Whether lists share one repository depends on how the
    // provider's binding is scoped.
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  public static void injectMediaRepository(DownloadsFragment instance, MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }
}
