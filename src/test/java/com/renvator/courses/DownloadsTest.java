/*
 * Robolectric tests of the download-manager wiring. The first test reaches the queued list inside
 * MainActivity's download manager fragment, pulls its injected MediaRepository by reflection,
 * saves a Download and reads it back through LiveData. The second inflates four data-binding
 * layouts and checks their views, variables and one bound text.
 */
package com.renvator.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.lifecycle.LiveData;

import com.renvator.courses.Activities.MainActivity;
import com.renvator.courses.databinding.DialogAddDownloadBinding;
import com.renvator.courses.databinding.DialogDownloadVideoBinding;
import com.renvator.courses.databinding.DialogErrorDownloadBinding;
import com.renvator.courses.databinding.DownloadManagerLayoutBinding;
import com.renvator.courses.download.adddownload.AddDownloadViewModel;
import com.renvator.courses.download.entitiy.Download;
import com.renvator.courses.download.main.QueuedDownloadsFragment;
import com.renvator.courses.download.repository.MediaRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    @Test
    public void downloadManagerListsAreInjectedAndADownloadReadsBack() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The queued list is a child of the download manager fragment, so it is looked up through
        // that fragment's child fragment manager and not the activity's.
        QueuedDownloadsFragment queued = (QueuedDownloadsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.download_manager_container).getChildFragmentManager().findFragmentById(R.id.queued_downloads);
        // mediaRepository is declared on the superclass, and getDeclaredField only sees a class's
        // own fields, so the lookup goes through getSuperclass. setAccessible is needed because
        // the field is protected and this test sits in another package.
        Field field = queued.getClass().getSuperclass().getDeclaredField("mediaRepository");
        field.setAccessible(true);
        MediaRepository repository = (MediaRepository) field.get(queued);

        Download download = new Download();
        download.setId(7);
        download.setTitle("Lesson 1");
        download.setLocalPath("/data/lesson1.zuber");
        // The row is saved with id 7 and then looked up by that same id.
        repository.addMovie(download);
        LiveData<Download> saved = repository.getDownLoadedMediaInfo(7);
        // Room's LiveData runs its query only while it has an active observer, so an empty
        // observer tied to the activity starts it. The test then waits for a non-null value.
        saved.observe(activity, ignored -> { });
        TestSupport.waitUntil(() -> saved.getValue() != null);
        assertEquals("Lesson 1", saved.getValue().getTitle());
        assertEquals("/data/lesson1.zuber", saved.getValue().getLocalPath());
    }

    @Test
    public void bindingsInflateWithTheirViewsAndVariables() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertNotNull(DownloadManagerLayoutBinding.inflate(inflater).getRoot());

        DialogAddDownloadBinding add = DialogAddDownloadBinding.inflate(inflater);
        AddDownloadViewModel model = new AddDownloadViewModel();
        add.setViewModel(model);
        assertSame(model, add.getViewModel());
        assertNotNull(add.closeImageBtn);
        assertNotNull(add.checksum);
        // setVariable returns true when the binding declares that variable id, even when the value
        // given is null.
        assertTrue(add.setVariable(BR.viewModel, null));

        DialogDownloadVideoBinding video = DialogDownloadVideoBinding.inflate(inflater);
        assertNotNull(video.userAgent);
        assertNotNull(video.advancedLayout);

        DialogErrorDownloadBinding error = DialogErrorDownloadBinding.inflate(inflater);
        error.setDetailError("Disk full");
        // executePendingBindings applies detailError to the text view right away, so the text can
        // be checked without waiting for the next frame.
        error.executePendingBindings();
        assertEquals("Disk full", error.detailErrorText.getText().toString());
        assertNotNull(error.expansionHeader);
    }
}
