/*
 * Holds a shared column-name string, and the private constructor blocks instances.
 */
package com.renvator.courses.chatmodule.model.constants;

public final class DBConstants {
    public static final String TIMESTAMP = "timestamp";

    private DBConstants() {
    }
}
