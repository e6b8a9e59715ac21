package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import keys.ValueKey;

import loading.LoadRequest;
import loading.Loader;

import media.UriChecks;

import options.LoadOptions;

public final class MediaUriLoader implements Loader {
    public final Context appContext;
    public final Loader fileLoader;
    public final Loader uriLoader;
    public final Class dataClass;

    public MediaUriLoader(Context context, Loader fileLoader, Loader uriLoader, Class dataClass) {
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int width, int height, LoadOptions options) {
        Uri uri = (Uri) obj;
        return new LoadRequest(
                new ValueKey(uri),
                new MediaUriFetcher(appContext, fileLoader, uriLoader, uri, width, height, options, dataClass));
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && UriChecks.isMediaStoreUri(uri);
    }
}
