package com.renvator.courses.chatmodule.di;

import com.renvator.courses.Fragments.DownloadManagerFragment;
import com.renvator.courses.download.main.FinishedDownloadsFragment;
import com.renvator.courses.download.main.QueuedDownloadsFragment;

import dagger.android.ContributesAndroidInjector;

/**
 * Dagger.Android creates a subcomponent for each fragment below, whose parent is the component
 * that includes this module.
 */
@dagger.Module
abstract class MainActivityModules {

    /**
     * Each method makes its fragment injectable; a fragment not listed cannot be injected through
     * this module.
     */
    @ContributesAndroidInjector
    abstract FinishedDownloadsFragment contributeFinishedDownloadsFragment();

    @ContributesAndroidInjector
    abstract QueuedDownloadsFragment contributeQueuedDownloadsFragment();

    @ContributesAndroidInjector
    abstract DownloadManagerFragment contributeDownloadManagerFragment();
}
