package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendenix.custom.Application;

import jvm.Checks;

public abstract class AppPreferences {
   public static final SharedPreferences preferences;

   static {
      Context context = Application.instance;
      if (context == null) {
         Checks.throwUninitialized("instance");
         throw null;
      }
      preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
   }
}
