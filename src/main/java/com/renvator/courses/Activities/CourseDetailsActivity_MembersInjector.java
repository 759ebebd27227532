/*
 * A Dagger MembersInjector for CourseDetailsActivity. It keeps three providers and, in
 * injectMembers, takes one value from each and assigns it to the activity's
 * dispatchingAndroidInjector, chatDao and messageDao fields, in that order. The static inject
 * methods set a single field on a given instance, so they can be called without creating an
 * injector.
 */
package com.renvator.courses.Activities;

import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CourseDetailsActivity_MembersInjector implements MembersInjector<CourseDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<MessageDao> messageDaoProvider;

  public CourseDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ChatDao> chatDaoProvider, Provider<MessageDao> messageDaoProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<CourseDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ChatDao> chatDaoProvider, Provider<MessageDao> messageDaoProvider) {
    return new CourseDetailsActivity_MembersInjector(dispatchingAndroidInjectorProvider, chatDaoProvider, messageDaoProvider);
  }

  @Override
  public void injectMembers(CourseDetailsActivity instance) {
    // get() is called again on each injection, so whether the activity instances share objects
    // depends on how each provider is scoped.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectChatDao(instance, chatDaoProvider.get());
    injectMessageDao(instance, messageDaoProvider.get());
  }

  public static void injectDispatchingAndroidInjector(CourseDetailsActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectChatDao(CourseDetailsActivity instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectMessageDao(CourseDetailsActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
