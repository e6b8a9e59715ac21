/*
 * Fetches the data for a MediaStore Uri by picking another fetcher and handing the load to it. On
 * legacy external storage it reads the entry's file path from the content resolver and asks the
 * file loader for that File. Otherwise it asks the Uri loader for the Uri, marked to require the
 * original media when ACCESS_MEDIA_LOCATION is granted. The chosen fetcher is kept in delegate,
 * which cleanup and cancel forward to, and the volatile cancelled flag covers a cancel that
 * arrives before delegate is set.
 */
package app.loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Glide's QMediaStoreUriFetcher: loads a MediaStore Uri through the file loader (the entry's file
 * path) on legacy external storage, else through the Uri loader.
 */
final class MediaUriFetcher implements DataFetcher<Object> {
    private final Context context;
    private final ModelLoader fileLoader;
    private final ModelLoader uriLoader;
    private final Uri uri;
    private final int width;
    private final int height;
    private final Options options;
    private final Class dataClass;
    /**
     * Set by cancel from any thread; loadData checks it after publishing delegate, so a cancel
     * that ran before delegate existed still reaches the new fetcher.
     */
    private volatile boolean cancelled;
    /**
     * Null until loadData builds a request; cleanup and cancel read it once into a local, so a
     * concurrent write can't null it between their check and their use.
     */
    private volatile DataFetcher delegate;

    MediaUriFetcher(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super Object> callback) {
        ModelLoader.LoadData request;
        try {
            if (Environment.isExternalStorageLegacy()) {
                // queryForFile may throw FileNotFoundException, which the catch below reports as a
                // load failure.
                request = fileLoader.buildLoadData(queryForFile(), width, height, options);
            } else {
                boolean original = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
                request = uriLoader.buildLoadData(original ? MediaStore.setRequireOriginal(uri) : uri, width, height, options);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
            return;
        }
        // A loader that can't handle the model gives null; that is reported as a failure so the
        // callback is still answered.
        if (request == null) {
            callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
            return;
        }
        delegate = request.fetcher;
        // Checked after delegate is assigned: if cancel ran first, it saw no delegate, so cancel
        // runs again here to cancel the new fetcher instead of starting it.
        if (cancelled) {
            cancel();
        } else {
            delegate.loadData(priority, callback);
        }
    }

    /**
     * Reads the DATA column of the Uri's first row; a null cursor, no rows or an empty path each
     * raise FileNotFoundException, and try-with-resources closes the cursor on every path.
     */
    private File queryForFile() throws FileNotFoundException {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to find media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public void cleanup() {
        DataFetcher local = delegate;
        if (local != null) {
            local.cleanup();
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        DataFetcher local = delegate;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public Class<Object> getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
