/*
 * Holds the objects the app's dependency injector sets on a course-details screen. It lends that
 * injector to its fragments so they are filled from the same graph.
 */
package com.renvator.courses.Activities;

import androidx.appcompat.app.AppCompatActivity;

import com.renvator.courses.chatmodule.db.dao.ChatDao;
import com.renvator.courses.chatmodule.db.dao.MessageDao;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * A course's details; injected by the app when it is created.
 */
public class CourseDetailsActivity extends AppCompatActivity implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject
    ChatDao chatDao;
    @Inject
    MessageDao messageDao;

    /**
     * Dagger's fragment injection looks up this method on the host activity, so it must return the
     * injected field.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
