package com.belrelor.oauth.util;

import android.os.AsyncTask;

/**
 * Base of the SDK's background requests: work runs in doInBackground, the result comes back on the
 * main thread in onPostExecute.
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
