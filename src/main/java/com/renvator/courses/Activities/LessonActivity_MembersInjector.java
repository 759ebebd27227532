/*
 * Fills four fields of a LessonActivity: a media repository, an Android injector and two chat
 * DAOs. It holds one Provider per field, and injectMembers asks each provider for a value at
 * injection time and stores it through the matching static helper. The helpers assign the
 * activity's fields directly, so those fields must be visible within this package.
 */
package com.renvator.courses.Activities;

import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.download.repository.MediaRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LessonActivity_MembersInjector implements MembersInjector<LessonActivity> {
  /**
   * Each provider is read only in injectMembers, so a value is fetched each time an activity is
   * injected, not when this injector is built.
   */
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public LessonActivity_MembersInjector(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ChatDao> chatDaoProvider,
      Provider<MessageDao> messageDaoProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  /**
   * Static factory that simply forwards the four providers to the constructor.
   */
  public static MembersInjector<LessonActivity> create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ChatDao> chatDaoProvider,
      Provider<MessageDao> messageDaoProvider) {
    return new LessonActivity_MembersInjector(
        mediaRepositoryProvider,
        dispatchingAndroidInjectorProvider,
        chatDaoProvider,
        messageDaoProvider);
  }

  @Override
  public void injectMembers(LessonActivity instance) {
    // Fields are set in this order: repository, injector, chat DAO, message DAO. A provider that
    // throws leaves the later fields unset.
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectChatDao(instance, chatDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  /**
   * The static helpers let a single field be set with a given value, without going through a
   * provider.
   */
  public static void injectMediaRepository(
      LessonActivity instance, MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectDispatchingAndroidInjector(
      LessonActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectChatDao(LessonActivity instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectMessageDao(LessonActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
