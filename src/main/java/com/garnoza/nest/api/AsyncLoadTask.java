package com.garnoza.nest.api;

import android.os.AsyncTask;

/**
 * Background work whose result comes back on the main thread.
 */
public abstract class AsyncLoadTask extends AsyncTask<Object, Object, Object> {
    public final void start() {
        executeOnExecutor(THREAD_POOL_EXECUTOR);
    }
}
