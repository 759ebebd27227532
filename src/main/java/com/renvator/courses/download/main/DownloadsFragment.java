package com.renvator.courses.download.main;

import androidx.fragment.app.Fragment;

import com.renvator.courses.chatmodule.di.Injectable;
import com.renvator.courses.download.repository.MediaRepository;

import javax.inject.Inject;

/**
 * A list of downloads, with the download store injected.
 */
public abstract class DownloadsFragment extends Fragment implements Injectable {
    /**
     * DownloadsFragment_MembersInjector sets this field; it stays null until injection runs.
     */
    @Inject
    protected MediaRepository mediaRepository;
}
