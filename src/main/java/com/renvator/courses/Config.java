package com.renvator.courses;

/**
 * App-wide switches and the names the app shares with Firebase.
 */
public final class Config {
    // Remote-config keys: the number of devices one account may use, and the days a device must be
    // registered before it may be deleted.
    public static final String TOTAL_DEVICE_ALLOWED = "total_device_allowed";
    public static final String DELETE_DEVICE_AFTER_DAYS = "delete_device_after_days";

    // Shows the demo login on the first screen.
    public static final boolean IS_DEVELOPMENT = false;

    // The sign-in method Firebase reports for an e-mail and password account.
    public static final String EMAILAUTH = "password";

    // The chat account of an e-mail user is userId + CHAT_EMAIL_PREFIX, its password userId + CHAT_PASSWORD_PREFIX.
    public static final String CHAT_EMAIL_PREFIX = "@chat.renvator.com";
    public static final String CHAT_PASSWORD_PREFIX = "_chat_pass";

    public static final boolean IS_PHONE_VERIFICATION_ENABLED = false;

    /**
     * Only the constants are used; the class is never instantiated.
     */
    private Config() {
    }
}
