package com.renvator.courses.download.adddownload;

import androidx.lifecycle.ViewModel;

/**
 * The state behind the add-download dialog.
 */
public class AddDownloadViewModel extends ViewModel {
}
