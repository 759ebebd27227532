/*
 * Supplies PhoneNumberDao through Dagger's Factory contract, fetching a CoreDb from dbProvider on
 * each get and letting the module's providePhoneNumberDao build the DAO from it.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.PhoneNumberDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvidePhoneNumberDaoFactory implements Factory<PhoneNumberDao> {
  private final AppModules module;

  private final Provider<CoreDb> dbProvider;

  /**
   * Stores its arguments without touching them, so the provider is not invoked until get; create
   * offers the same construction as a static call.
   */
  public AppModules_ProvidePhoneNumberDaoFactory(AppModules module, Provider<CoreDb> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public PhoneNumberDao get() {
    return providePhoneNumberDao(module, dbProvider.get());
  }

  public static AppModules_ProvidePhoneNumberDaoFactory create(AppModules module,
      Provider<CoreDb> dbProvider) {
    return new AppModules_ProvidePhoneNumberDaoFactory(module, dbProvider);
  }

  public static PhoneNumberDao providePhoneNumberDao(AppModules instance, CoreDb db) {
    return Preconditions.checkNotNull(instance.providePhoneNumberDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
