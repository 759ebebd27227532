/*
 * Fills the messageDao, chatDao and coreDb fields of MyFCMService from three providers held since
 * construction or create. Each injectMembers call asks every provider once, in the order message
 * DAO, chat DAO, database, and writes each value through its own static inject method. Those
 * static methods can also be called on their own to set a single field.
 */
package com.renvator.courses.chatmodule.services;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFCMService_MembersInjector implements MembersInjector<MyFCMService> {
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<CoreDb> coreDbProvider;

  public MyFCMService_MembersInjector(Provider<MessageDao> messageDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<CoreDb> coreDbProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.coreDbProvider = coreDbProvider;
  }

  public static MembersInjector<MyFCMService> create(Provider<MessageDao> messageDaoProvider,
      Provider<ChatDao> chatDaoProvider, Provider<CoreDb> coreDbProvider) {
    return new MyFCMService_MembersInjector(messageDaoProvider, chatDaoProvider, coreDbProvider);
  }

  @Override
  public void injectMembers(MyFCMService instance) {
    // The writes run one after another, so if a provider throws, the fields after it stay unset.
    injectMessageDao(instance, messageDaoProvider.get());
    injectChatDao(instance, chatDaoProvider.get());
    injectCoreDb(instance, coreDbProvider.get());
  }

  /**
   * These static setters write the service's fields directly, so those fields must be reachable
   * from this package.
   */
  public static void injectMessageDao(MyFCMService instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectChatDao(MyFCMService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectCoreDb(MyFCMService instance, CoreDb coreDb) {
    instance.coreDb = coreDb;
  }
}
