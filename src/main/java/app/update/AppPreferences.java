/*
 * Opens the app's private SharedPreferences, named after the package plus _preferences, once when
 * the class is first used; it throws if Application.instance has not been set yet.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendenix.custom.Application;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppPreferences {
   public static final SharedPreferences preferences;

   static {
      Context context = Application.instance;
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("instance");
         throw null;
      }
      preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
   }
}
