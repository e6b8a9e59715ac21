package startup;

import android.content.Context;
import android.os.AsyncTask;

/**
 * The security provider update run in the background when the activation screen opens. Without
 * Google Play services there is no provider to install; the listener is told it is done.
 */
public final class StatusFetchTask extends AsyncTask<Void, Void, Void> {
    private final ActivityInitializer listener;

    public StatusFetchTask(Context context, ActivityInitializer listener) {
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.onProviderInstalled();
    }
}
