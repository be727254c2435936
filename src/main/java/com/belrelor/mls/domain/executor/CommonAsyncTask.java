/*
 * Base AsyncTask that forwards each lifecycle stage to an optional Callback. Subclasses report
 * failure by setting occurredException in doInBackground and returning. onPostExecute then routes
 * to onCancelled, onException or onSuccess, in that order of precedence. Every callback call is
 * guarded by a null check, so a task with no callback runs silently.
 */
package com.belrelor.mls.domain.executor;

import android.os.AsyncTask;

/**
 *
 * @param <Params> Params is AsyncTask's Params Type.
 * @param <Progress> Progress is AsyncTask's Progress Type.
 * @param <Result> Result is AsyncTask's Result Type.
 */
public abstract class CommonAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Set from doInBackground and read in onPostExecute to choose between onException and
     * onSuccess.
     */
    protected Exception occurredException;
    protected Callback<Progress, Result> callback;

    @SuppressWarnings("unused")
    public CommonAsyncTask<Params, Progress, Result> setCallback(Callback<Progress, Result> callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onPrepare();
        }
    }

    @Override
    protected void onProgressUpdate(Progress... values) {
        if (callback != null) {
            // Only the first value of each publishProgress call is forwarded.
            callback.onProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Result resultObject) {
        if (isCancelled()) {
            if (callback != null) {
                callback.onCancelled();
            }
            return;
        }

        if (occurredException != null) {
            if (callback != null) {
                callback.onException(occurredException);
            }
            return;
        }

        if (callback != null) {
            // Reached only when no exception was recorded, so a null result without an exception
            // still counts as success.
            callback.onSuccess(resultObject);
        }
    }

    public interface Callback<PROGRESS, RESULT> {
        void onPrepare();
        void onProgress(PROGRESS progress);
        void onSuccess(RESULT resultObject);
        void onCancelled();
        void onException(Exception e);
    }

    public abstract static class SimpleCallback<PROGRESS, RESULT> implements Callback<PROGRESS, RESULT> {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onProgress(PROGRESS progress) {
        }

        public abstract void onFail(String errMsg);

        @Override
        public void onCancelled() {
            onFail("Cancelled");
        }

        @Override
        public void onException(Exception e) {
            // e.getMessage() may be null for exceptions created without a message, so onFail can
            // receive null.
            onFail(e.getMessage());
        }
    }
}
