/*
 * Runs a list of Callables one after another on the AsyncTask background thread, publishing a
 * progress string before and after each. The first exception stops the loop and is stored in
 * occurredException, and the remaining callables do not run. The result is always null.
 */
package com.belrelor.mls.domain.executor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class AsyncSequentialTask extends CommonAsyncTask<Void, String, Void> {

    private static final String PROGRESS_DONE_FORMAT = "%s done";
    private static final String PROGRESS_PREPARE_FORMAT = "%s prepare";

    private List<Callable> callableList = new ArrayList<>();

    public AsyncSequentialTask addCallable(Callable callable) {
        callableList.add(callable);
        return this;
    }

    public AsyncSequentialTask addCallable(List<Callable> callables) {
        callableList.addAll(callables);
        return this;
    }

    @Override
    protected Void doInBackground(Void... params) {

        try {
            // For a callable of class Foo, the progress values are "Foo prepare" and then "Foo
            // done".
            for (Callable callable : callableList) {
                publishProgress(String.format(PROGRESS_PREPARE_FORMAT, callable.getClass().getSimpleName()));
                callable.call();
                publishProgress(String.format(PROGRESS_DONE_FORMAT, callable.getClass().getSimpleName()));
            }
        } catch (Exception e) {
            occurredException = e;
        }

        return null;
    }
}
