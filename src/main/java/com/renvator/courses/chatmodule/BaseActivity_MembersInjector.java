/*
 * Holds one provider per injected field of BaseActivity. On injectMembers it asks each provider
 * for a value and writes it into the matching field.
 */
package com.renvator.courses.chatmodule;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of the chat BaseActivity.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<CoreDb> coreDbProvider;

  private final Provider<ChatDao> chatDaoProvider;

  public BaseActivity_MembersInjector(Provider<MessageDao> messageDaoProvider, Provider<CoreDb> coreDbProvider, Provider<ChatDao> chatDaoProvider) {
    this.messageDaoProvider = messageDaoProvider;
    this.coreDbProvider = coreDbProvider;
    this.chatDaoProvider = chatDaoProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<MessageDao> messageDaoProvider, Provider<CoreDb> coreDbProvider, Provider<ChatDao> chatDaoProvider) {
    return new BaseActivity_MembersInjector(messageDaoProvider, coreDbProvider, chatDaoProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each injection asks the providers afresh, so whether two activities share a DAO depends on
    // the providers, not on this class.
    injectMessageDao(instance, messageDaoProvider.get());
    injectCoreDb(instance, coreDbProvider.get());
    injectChatDao(instance, chatDaoProvider.get());
  }

  /**
   * Static so one field can be set from a ready value without building an injector; it writes the
   * protected field directly, which works because this class is in BaseActivity's package.
   */
  public static void injectMessageDao(BaseActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  public static void injectCoreDb(BaseActivity instance, CoreDb coreDb) {
    instance.coreDb = coreDb;
  }

  public static void injectChatDao(BaseActivity instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }
}
