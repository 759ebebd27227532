/*
 * Inflates the download-manager layout through its generated binding. It then fills the layout's
 * two containers with child fragments, one for queued downloads and one for finished ones.
 */
package com.renvator.courses.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvator.courses.R;
import com.renvator.courses.chatmodule.di.Injectable;
import com.renvator.courses.databinding.DownloadManagerLayoutBinding;
import com.renvator.courses.download.main.FinishedDownloadsFragment;
import com.renvator.courses.download.main.QueuedDownloadsFragment;

/**
 * The download manager: the queued downloads above the finished ones.
 */
public class DownloadManagerFragment extends Fragment implements Injectable {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return DownloadManagerLayoutBinding.inflate(inflater, container, false).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only on a fresh start; after recreation the child fragment manager restores both
        // children, and replacing them again would discard their state.
        if (savedInstanceState == null)
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.queued_downloads, new QueuedDownloadsFragment())
                    .replace(R.id.finished_downloads, new FinishedDownloadsFragment())
                    .commit();
    }
}
