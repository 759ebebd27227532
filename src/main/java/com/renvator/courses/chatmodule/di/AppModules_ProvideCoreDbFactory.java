/*
 * Wraps AppModules.provideCoreDb as a Provider that passes the application instance to the module
 * and rejects a null database. This class does no caching.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.utils.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideCoreDbFactory implements Factory<CoreDb> {
  private final AppModules module;

  private final Provider<MyApp> appProvider;

  public AppModules_ProvideCoreDbFactory(AppModules module, Provider<MyApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public CoreDb get() {
    // Every call runs Room.databaseBuilder again, so keeping one shared database depends on the
    // caller caching the result.
    return provideCoreDb(module, appProvider.get());
  }

  public static AppModules_ProvideCoreDbFactory create(AppModules module,
      Provider<MyApp> appProvider) {
    return new AppModules_ProvideCoreDbFactory(module, appProvider);
  }

  public static CoreDb provideCoreDb(AppModules instance, MyApp app) {
    // A null return throws here with the given message, because the method is not marked
    // @Nullable.
    return Preconditions.checkNotNull(instance.provideCoreDb(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
