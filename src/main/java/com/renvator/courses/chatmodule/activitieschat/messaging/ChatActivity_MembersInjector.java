/*
 * Fills a ChatActivity's injectable fields from six Dagger providers held since construction.
 * injectMembers first sets the three fields handled by the base activity's injector (message DAO,
 * database and chat DAO), then the activity's own Android injector, chat DAO and message DAO
 * fields. Each provider's get() is called once per injection. Whether the base and activity fields
 * share an instance depends on how each provider is scoped.
 */
package com.renvator.courses.chatmodule.activitieschat.messaging;

import com.renvator.courses.chatmodule.BaseActivity_MembersInjector;
import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ChatActivity_MembersInjector implements MembersInjector<ChatActivity> {
  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<CoreDb> coreDbProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<ChatDao> chatDaoProvider2;

  private final Provider<MessageDao> messageDaoProvider2;

  public ChatActivity_MembersInjector(Provider<MessageDao> messageDaoProvider,
      Provider<CoreDb> coreDbProvider, Provider<ChatDao> chatDaoProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ChatDao> chatDaoProvider2, Provider<MessageDao> messageDaoProvider2) {
    this.messageDaoProvider = messageDaoProvider;
    this.coreDbProvider = coreDbProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.chatDaoProvider2 = chatDaoProvider2;
    this.messageDaoProvider2 = messageDaoProvider2;
  }

  /**
   * Only wraps the constructor, so arguments must keep the same order: the first three feed the
   * base fields and the last three feed the activity's own fields.
   */
  public static MembersInjector<ChatActivity> create(
      Provider<MessageDao> messageDaoProvider, Provider<CoreDb> coreDbProvider,
      Provider<ChatDao> chatDaoProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ChatDao> chatDaoProvider2, Provider<MessageDao> messageDaoProvider2) {
    return new ChatActivity_MembersInjector(messageDaoProvider, coreDbProvider, chatDaoProvider, dispatchingAndroidInjectorProvider, chatDaoProvider2, messageDaoProvider2);
  }

  @Override
  public void injectMembers(ChatActivity instance) {
    // Base fields are written before the activity's own fields, so anything set by the base
    // injector is already in place when the activity's assignments run.
    BaseActivity_MembersInjector.injectMessageDao(instance, messageDaoProvider.get());
    BaseActivity_MembersInjector.injectCoreDb(instance, coreDbProvider.get());
    BaseActivity_MembersInjector.injectChatDao(instance, chatDaoProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // chatDaoProvider2 is separate from chatDaoProvider, so the two get() calls may yield
    // different ChatDao objects unless the provider is scoped.
    injectChatDao(instance, chatDaoProvider2.get());
    injectMessageDao(instance, messageDaoProvider2.get());
  }

  /**
   * Each static setter assigns one field directly, so the field can be filled without a provider
   * or a full injection pass.
   */
  public static void injectDispatchingAndroidInjector(ChatActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectChatDao(ChatActivity instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectMessageDao(ChatActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }
}
