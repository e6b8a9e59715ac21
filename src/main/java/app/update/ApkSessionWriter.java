/*
 * Coroutine body that streams the downloaded APK file into an open PackageInstaller session and
 * then commits it, with a PendingIntent back to LoadingActivity as the status receiver.
 * UpdateHandler launches it on the IO dispatcher. Invoke makes a fresh copy through create and
 * runs invokeSuspend once, since the body has no suspension points.
 */
package app.update;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.fendenix.activities.LoadingActivity;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApkSessionWriter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UpdateManager manager;
   public final PackageInstaller.Session session;

   public ApkSessionWriter(UpdateManager updateManager, PackageInstaller.Session session, Continuation continuation) {
      super(2, continuation);
      this.manager = updateManager;
      this.session = session;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ApkSessionWriter writer = (ApkSessionWriter) create((CoroutineScope) scope, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      writer.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ApkSessionWriter(this.manager, this.session, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // Rethrows the failure if the coroutine was resumed with a failed result.
         ResultKt.throwOnFailure(result);
         UpdateManager owner = this.manager;
         InputStream input = new FileInputStream(owner.apkFile);
         try {
            // Copy the downloaded APK into the installer session.
            OutputStream output = session.openWrite("mostly-unused", 0L, owner.apkFile.length());
            // The session stream was opened with the file length as its expected size, so the
            // whole file is copied in 8192-byte chunks until read returns -1.
            try {
               byte[] buffer = new byte[8192];
               for (int read = input.read(buffer); read >= 0; read = input.read(buffer)) {
                  output.write(buffer, 0, read);
               }
               // fsync forces the written bytes to storage before the stream is closed.
               session.fsync(output);
            } catch (Throwable error) {
               CloseableKt.closeFinally(output, error);
               throw error;
            }
            // closeFinally closes the stream; on the error path the original error stays the one
            // that is rethrown.
            CloseableKt.closeFinally(output, null);
         } catch (Throwable error) {
            CloseableKt.closeFinally(input, error);
            throw error;
         }
         CloseableKt.closeFinally(input, null);
         Context applicationContext = owner.activity.getApplicationContext();
         Intent intent = new Intent(owner.activity, LoadingActivity.class);
         intent.setAction("update_action");
         // Both streams are closed before commit, which the installer requires. From Android 12
         // on, a mutability flag is mandatory, and FLAG_MUTABLE lets the installer add its status
         // extras to the intent.
         IntentSender intentSender = PendingIntent.getActivity(applicationContext, 3439, intent,
                 Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender();
         PackageInstaller.Session commitSession = this.session;
         commitSession.commit(intentSender);
         commitSession.close();
         return Unit.INSTANCE;
      } catch (Throwable undeclared) {
         // Checked exceptions escape unchanged through sneakyThrow, because invokeSuspend declares
         // none.
         throw sneakyThrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
