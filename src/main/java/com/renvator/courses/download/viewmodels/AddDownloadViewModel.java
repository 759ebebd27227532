package com.renvator.courses.download.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The state behind the add-download dialog.
 */
public class AddDownloadViewModel extends ViewModel {
}
