package com.belvalin.foundation_util.imagecache.image;

import android.os.AsyncTask;

/**
 * A task shaped like android.os.AsyncTask and run by one: execute, called on the main thread,
 * runs onPreExecute at once, doInBackground on AsyncTask's serial background executor, and then
 * onPostExecute with its result on the main looper.
 */
public abstract class BackgroundTask<Params, Progress, Result> {

    private final Worker worker = new Worker();

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final void execute(Params... params) {
        worker.execute(params);
    }

    /**
     * The same as execute.
     */
    @SafeVarargs
    public final void start(Params... params) {
        execute(params);
    }

    private class Worker extends AsyncTask<Params, Progress, Result> {

        @Override
        protected void onPreExecute() {
            BackgroundTask.this.onPreExecute();
        }

        @Override
        protected Result doInBackground(Params... params) {
            return BackgroundTask.this.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Result result) {
            BackgroundTask.this.onPostExecute(result);
        }
    }
}
