/*
 * Does the network and install work of an update for its UpdateManager. downloadUpdate runs one
 * HTTP call, streams the body into the manager's apkFile, and reports percent progress and then
 * completion through the emitter. startInstall shows the installing message, opens a full-install
 * PackageInstaller session and launches ApkSessionWriter on the IO dispatcher to write and commit
 * the file. UpdateManager passes an UpdateHandler as the completion callback of the download
 * stream.
 */
package app.update;

import android.content.pm.PackageInstaller;

import androidx.lifecycle.LifecycleOwnerKt;

import app.net.HttpResponse;

import com.fendenix.R;
import com.fendenix.activities.LoadingActivity;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlinx.coroutines.Dispatchers;

import launching.Launcher;

import timber.log.Timber;

import okhttp3.ResponseBody;


import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class UpdateHandler {
   public final UpdateManager owner;

    public UpdateHandler(UpdateManager updateManager)  {
        this.owner = updateManager;
    }

    public final void startInstall() throws IOException {
        LoadingActivity loadingActivity = (LoadingActivity) this.owner.callbacks;
        Timber.d(null, new Object[0]);
        loadingActivity.binding.getValue().loadTitle.setText(loadingActivity.getString(R.string.installing_update));
        UpdateManager manager = (UpdateManager) loadingActivity.updateManager.getValue();
        LoadingActivity activity = manager.activity;
        PackageInstaller packageInstaller = activity.getPackageManager().getPackageInstaller();
        // createSession returns a session id that openSession turns into a writable session;
        // ApkSessionWriter then commits and closes it.
        PackageInstaller.Session session = packageInstaller.openSession(packageInstaller.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)));
        Launcher.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), new ApkSessionWriter(manager, session,
               null), 2);
    }

    public void downloadUpdate(SourceEmitter emitter) throws IOException {
        UpdateManager manager = this.owner;

        String url = "https://media-updates.example/app.apk";
        HttpClient client = (HttpClient) manager.clientLazy.getValue();
        RequestBuilder requestBuilder = new RequestBuilder(3);
        // WebSocket schemes are mapped to their HTTP counterparts.
        if (StringsKt.startsWith("https://media-updates.example/app.apk", "ws:", true)) {
            url = "http:".concat("ps://media-updates.example/app.apk");
        } else if (StringsKt.startsWith("https://media-updates.example/app.apk", "wss:", true)) {
            url = "https:".concat("s://media-updates.example/app.apk");
        }
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, url);
        requestBuilder.url = urlBuilder.build();
        HttpRequest request = new HttpRequest(requestBuilder);
        HttpCall call = new HttpCall(client, request);
        // A call can run only once; a second execute is rejected here.
        if (!call.executed.compareAndSet(false, true)) {
            throw new IllegalStateException("Already Executed");
        }
        call.timeout.enter();
        call.callStackTrace = PlatformSupport.current.closeableTrace();
        HttpResponse response;
        try {
            // The call is listed in the dispatcher's running calls under its lock for the length
            // of the request, and finished removes it on both the success and the failure path.
            CallDispatcher dispatcher = client.dispatcher;
            synchronized (dispatcher) {
                dispatcher.runningCalls.add(call);
            }
            response = call.fetchResponse();
        } catch (Throwable error) {
            CallDispatcher dispatcher = call.client.dispatcher;
            dispatcher.finished(dispatcher.runningCalls, call);
            throw error;
        }
        CallDispatcher dispatcher = client.dispatcher;
        dispatcher.finished(dispatcher.runningCalls, call);
        ResponseBody body = response.body;
        int code = response.code;
        // Any code outside 200 to 299, or a response without a body, fails the download; the
        // body's source is closed first so the connection is released.
        if (code < 200 || code >= 300 || body == null) {
            if (body != null) {
                body.source().close();
            }
            throw new IllegalArgumentException("Error occurred while downloading update");
        }
        long length = body.contentLength();
        InputStream inputStream = body.source().inputStream();
        FileOutputStream fileOutputStream = new FileOutputStream(manager.apkFile);
        try {
            byte[] buffer = new byte[8192];
            int read = inputStream.read(buffer);
            int total = 0;
            // Progress is computed after the next read, so one emission also happens when read
            // returns -1, reflecting the full total. For example, with a length of 4000, emissions
            // run 50 after 2000 bytes and 100 at the end. The multiplication is done in long so it
            // does not overflow int.
            while (read >= 0) {
                fileOutputStream.write(buffer, 0, read);
                total += read;
                read = inputStream.read(buffer);
                // An unknown (-1) or zero length shows no progress.
                Integer progress = (int) (length > 0 ? total * 100L / length : 0);
                // Once the subscriber has disposed, the copy keeps going but no more progress is
                // sent.
                if (emitter.get() == DisposableHelper.DISPOSED) {
                    continue;
                }
                emitter.observer.next(progress);
            }
        } catch (Throwable error) {
            // On failure both streams are closed, and the original error stays the one rethrown.
            CloseableKt.closeFinally(fileOutputStream, error);
            CloseableKt.closeFinally(inputStream, error);
            throw error;
        }
        CloseableKt.closeFinally(fileOutputStream, null);
        CloseableKt.closeFinally(inputStream, null);
        // Completion is signalled only while still subscribed, and the emitter is disposed even if
        // complete throws.
        if (emitter.get() != DisposableHelper.DISPOSED) {
            try {
                emitter.observer.complete();
            } finally {
                emitter.dispose();
            }
        }
    }
}
