package com.renvator.courses.chatmodule.di;

/**
 * Marker interface for activities and fragments that should be injected.
 */
public interface Injectable {
}
