/*
 * Builds an AsyncTaskExecutor whose execute starts each task on AsyncTask's shared thread pool.
 */
package com.zxing.common.executor;

import android.os.AsyncTask;

/**
 * Makes the AsyncTaskExecutor: tasks run on AsyncTask's thread pool, so one waiting task does not
 * hold up others (AsyncTask.execute would queue them on one thread).
 */
public final class AsyncTaskExecutorFactory {

    public AsyncTaskExecutor build() {
        return new AsyncTaskExecutor() {
            @Override
            public void execute(AsyncTask task) {
                // An AsyncTask runs only once, so a task passed here a second time makes
                // executeOnExecutor throw. The task's doInBackground receives an empty parameter
                // array.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        };
    }
}
