/*
 * Makes QuotedMessageDao injectable by delegating to the module's provideQuotedMessageDao with the
 * CoreDb that dbProvider returns, and null-checks the result before it is handed out.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.QuotedMessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideQuotedMessageDaoFactory implements Factory<QuotedMessageDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  public AppModules_ProvideQuotedMessageDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public QuotedMessageDao get() {
    // No result is stored here, so each call reaches dbProvider and the module again; any reuse of
    // one DAO has to come from those or from the caller.
    return provideQuotedMessageDao(module, dbProvider.get());
  }

  public static AppModules_ProvideQuotedMessageDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvideQuotedMessageDaoFactory(module, dbProvider);
  }

  public static QuotedMessageDao provideQuotedMessageDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.provideQuotedMessageDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
