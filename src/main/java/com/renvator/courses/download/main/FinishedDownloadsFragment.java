package com.renvator.courses.download.main;

/**
 * The downloads that are complete.
 */
public class FinishedDownloadsFragment extends DownloadsFragment {
}
