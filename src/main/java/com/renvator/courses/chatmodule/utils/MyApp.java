/*
 * Application subclass that, in onCreate, stores itself in a static field, builds the Dagger
 * component and injects itself. That injection fills the dispatching injector through the @Inject
 * setter, which androidInjector() then returns. It also registers activity callbacks that inject
 * Injectable or HasAndroidInjector activities, and attach fragment callbacks that do the same for
 * fragments. context() and getCoreDb() give other code access to the instance and to the
 * component's database.
 */
package com.renvator.courses.chatmodule.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renvator.courses.chatmodule.db.CoreDb;
import com.renvator.courses.chatmodule.di.AppComponent;
import com.renvator.courses.chatmodule.di.DaggerAppComponent;
import com.renvator.courses.chatmodule.di.Injectable;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

/**
 * The application: builds the Dagger graph, injects itself, and injects every activity and
 * fragment marked Injectable (or holding an injector of its own) when it is created.
 */
public class MyApp extends Application implements HasAndroidInjector {
    /**
     * Null until onCreate runs, so context() returns null before then.
     */
    private static MyApp instance;

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    private AppComponent appComponent;

    public static Context context() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the component is built, so code running during construction can already
        // reach context().
        instance = this;
        appComponent = DaggerAppComponent.builder().application(this).build();
        // Injection calls setDispatchingAndroidInjector; androidInjector() returns null until it
        // has run.
        appComponent.inject(this);
        // Registered after injection, so the first activity created finds the injector in place.
        registerActivityLifecycleCallbacks(new InjectingCallbacks());
    }

    @Inject
    void setDispatchingAndroidInjector(DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        this.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public CoreDb getCoreDb() {
        return appComponent.provideCoreDB();
    }

    /**
     * True for the Injectable marker and for any class holding its own injector.
     */
    private static boolean isInjected(Object target) {
        return target instanceof Injectable || target instanceof HasAndroidInjector;
    }

    private static final class InjectingCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            // This callback is dispatched from the activity's super.onCreate, so its injected
            // fields are set once that call returns.
            if (isInjected(activity))
                AndroidInjection.inject(activity);
            // Each FragmentActivity gets its own callbacks, and the recursive flag true extends
            // them to nested child fragments.
            if (activity instanceof FragmentActivity)
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                                // Pre-attach runs before the fragment's onAttach, so injected
                                // fields are ready before its own lifecycle code.
                                if (isInjected(f))
                                    AndroidSupportInjection.inject(f);
                            }
                        }, true);
        }

        /**
         * The remaining callbacks are empty; the interface requires them.
         */
        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
