/*
 * Declares, for each listed activity, receiver, service and RoomHelper, a separate injector
 * subcomponent whose factory is registered in the class-keyed injector map that
 * AndroidInjectionModule collects. At runtime the injector for a class is looked up by that class,
 * so a class left out of this list cannot be injected through the map. AppComponent installs this
 * module, so every subcomponent declared here can reach the singleton database and DAO bindings of
 * AppModules.
 */
package com.renvator.courses.chatmodule.di;

import com.renvator.courses.Activities.CourseDetailsActivity;
import com.renvator.courses.Activities.LessonActivity;
import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.chatmodule.BaseActivity;
import com.renvator.courses.chatmodule.activitieschat.FullscreenActivity;
import com.renvator.courses.chatmodule.activitieschat.MediaGalleryActivity;
import com.renvator.courses.chatmodule.activitieschat.messaging.ChatActivity;
import com.renvator.courses.chatmodule.receivers.HandleReplyReceiver;
import com.renvator.courses.chatmodule.receivers.MarkAsReadReceiver;
import com.renvator.courses.chatmodule.services.MyFCMService;
import com.renvator.courses.chatmodule.utils.RoomHelper;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
abstract class AllModules {

    @ContributesAndroidInjector
    abstract ChatActivity contributeChatActivity();

    @ContributesAndroidInjector
    abstract CourseDetailsActivity contributeCourseDetailsActivity();

    @ContributesAndroidInjector
    abstract LessonActivity contributeLessonActivity();

    @ContributesAndroidInjector
    abstract FullscreenActivity contributeFullScreenActivity();

    /**
     * Only MainActivity's subcomponent installs extra bindings, from MainActivityModules, and
     * those bindings are visible to MainActivity alone.
     */
    @ContributesAndroidInjector(modules = MainActivityModules.class)
    abstract MainActivity contributeMainActivity();

    @ContributesAndroidInjector
    abstract MediaGalleryActivity contributeMediaGallaryActivity();

    @ContributesAndroidInjector
    abstract HandleReplyReceiver contributesHandleReplyReciever();

    @ContributesAndroidInjector
    abstract MarkAsReadReceiver contributesMarkasReadReciever();

    @ContributesAndroidInjector
    abstract BaseActivity contributesBaseActivity();


    @ContributesAndroidInjector
    abstract MyFCMService contributesFcmService();

    /**
     * RoomHelper appears both here and as a direct inject method on AppComponent, so it can be
     * injected either way.
     */
    @ContributesAndroidInjector
    abstract RoomHelper contributeRoomHelper();


}
