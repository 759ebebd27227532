package com.renvator.courses.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Held in a ViewModel so the position survives configuration changes such as rotation; 0 means
 * start from the beginning.
 */
public class FullScreenVideoViewModel extends ViewModel {

    // Playback progress of the current video
    public int progress=0;
}
