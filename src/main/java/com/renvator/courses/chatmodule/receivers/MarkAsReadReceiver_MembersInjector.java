/*
 * Sets the messageDao field of MarkAsReadReceiver from a MessageDao provider. create or the
 * constructor keeps the provider, and each injectMembers call takes one value from it and writes
 * it through injectMessageDao, which can also be called alone with a ready DAO.
 */
package com.renvator.courses.chatmodule.receivers;

import com.renvator.courses.chatmodule.db.dao.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarkAsReadReceiver_MembersInjector implements MembersInjector<MarkAsReadReceiver> {
  private final Provider<MessageDao> messageDaoProvider;

  public MarkAsReadReceiver_MembersInjector(Provider<MessageDao> messageDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
  }

  public static MembersInjector<MarkAsReadReceiver> create(Provider<MessageDao> messageDaoProvider) {
    return new MarkAsReadReceiver_MembersInjector(messageDaoProvider);
  }

  @Override
  public void injectMembers(MarkAsReadReceiver instance) {
    injectMessageDao(instance, messageDaoProvider.get());
  }

  public static void injectMessageDao(MarkAsReadReceiver instance, MessageDao messageDao) {
    // The field is written directly, so messageDao has to stay reachable from this package.
    instance.messageDao = messageDao;
  }
}
