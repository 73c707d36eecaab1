/*
 * One call that hands an AsyncTask off to run; AsyncTaskExecutorFactory builds the implementation.
 */
package com.zxing.common.executor;

import android.os.AsyncTask;

/**
 * Runs AsyncTasks (the auto focus task) without blocking the caller.
 */
public interface AsyncTaskExecutor {

    void execute(AsyncTask task);
}
