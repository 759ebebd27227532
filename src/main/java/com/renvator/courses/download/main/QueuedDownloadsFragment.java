package com.renvator.courses.download.main;

/**
 * The downloads that wait or run.
 */
public class QueuedDownloadsFragment extends DownloadsFragment {
}
