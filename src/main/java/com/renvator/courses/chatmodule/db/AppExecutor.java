package com.renvator.courses.chatmodule.db;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs database work off the main thread, one task after another in the order given.
 */
public class AppExecutor {
    private static AppExecutor instance;

    /**
     * A single thread keeps tasks in order: a task queued from inside another runs only after that
     * one ends.
     */
    private final Executor diskIO = Executors.newSingleThreadExecutor();

    /**
     * synchronized so that threads racing on first use still share one instance and one executor.
     */
    public static synchronized AppExecutor getInstance() {
        if (instance == null)
            instance = new AppExecutor();
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
