/*
 * Root singleton component that joins AndroidInjectionModule, AppModules and AllModules. It must
 * be built through Builder with the application instance, because the database binding needs it.
 * It exposes the database and two DAOs directly, and injects three classes without the injector
 * map.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;
import com.renvator.courses.chatmodule.services.MyFCMService;
import com.renvator.courses.chatmodule.utils.MyApp;
import com.renvator.courses.chatmodule.utils.RoomHelper;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class,AppModules.class, AllModules.class})
public interface AppComponent {

    // These getters return the same singleton instances that AppModules provides to injected
    // classes.
    CoreDb provideCoreDB();
    ChatDao provideChatDao();
    MessageDao provideMessageDao();

    @Component.Builder
    interface Builder {
        /**
         * The given MyApp becomes the argument of provideCoreDb; build() throws if it was never
         * set.
         */
        @BindsInstance  Builder application(MyApp application);
        AppComponent build();
    }

    void inject(MyFCMService service);
    void inject(RoomHelper helper);
    void inject(MyApp app);
}
