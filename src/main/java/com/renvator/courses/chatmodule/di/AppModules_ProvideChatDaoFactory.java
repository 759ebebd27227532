/*
 * Wraps AppModules.provideChatDao as a Provider: each get asks the database provider for a CoreDb
 * and passes it to the module method, and the static method adds a null check. No caching happens
 * in this class.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideChatDaoFactory implements Factory<ChatDao> {
  private final AppModules module;

  /**
   * Supplies the CoreDb argument on every get, so what is shared depends on how this provider is
   * scoped.
   */
  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideChatDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ChatDao get() {
    return provideChatDao(module, dbProvider.get());
  }

  public static AppModules_ProvideChatDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideChatDaoFactory(module, dbProvider);
  }

  public static ChatDao provideChatDao(AppModules instance, CoreDb db) {
    // A null from the module method throws here with this message, because the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideChatDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
