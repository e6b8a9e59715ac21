package app.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import java.util.Locale;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity that passes its base and configuration contexts through b5.a.a. It recreates
 * itself when the default Locale changes while paused.
 */
public abstract class BasePlayerActivity extends h.j_2 {
    public final V1.B_2 localeHelper;

    public abstract void initLayout();

    public BasePlayerActivity() {
        V1.B_2 helper = new V1.B_2(14, false);
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        helper.t = locale;
        localeHelper = helper;
    }

    @Override
    public final androidx.appcompat.app.AppCompatDelegate T() {
        // The delegate is created on the first call and reused on every later call.
        if (O == null) {
            O = super.T();
        }
        androidx.appcompat.app.AppCompatDelegate T = O;
        Intrinsics.checkNotNullExpressionValue(T, "getDelegate(...)");
        V1.B_2 helper = this.localeHelper;
        helper.getClass();
        // The wrapped delegate is created once and cached on the helper
        androidx.appcompat.app.LocaleHelperAppCompatDelegate wrapped = (androidx.appcompat.app.LocaleHelperAppCompatDelegate) helper.u;
        if (wrapped == null) {
            wrapped = new androidx.appcompat.app.LocaleHelperAppCompatDelegate(T);
            helper.u = wrapped;
        }
        return wrapped;
    }

    @Override
    public final Context getApplicationContext() {
        Context applicationContext = super.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        this.localeHelper.getClass();
        return applicationContext;
    }

    @Override
    public final void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        this.localeHelper.getClass();
        // The incoming context is wrapped by b5.a.a before super receives it.
        super.attachBaseContext(b5.a.a(context));
    }

    @Override
    public final Context createConfigurationContext(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "overrideConfiguration");
        Context createConfigurationContext = super.createConfigurationContext(configuration);
        boolean localeState = b5.a.a;
        Intrinsics.checkNotNull(createConfigurationContext);
        return b5.a.a(createConfigurationContext);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.localeHelper.getClass();
        View decorView = getWindow().getDecorView();
        boolean localeState = b5.a.a;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Right-to-left layout for languages listed in the RTL set
        decorView.setLayoutDirection(((Set) b5.d_2.a.getValue()).contains(locale.getLanguage()) ? 1 : 0);
        c.w_2 N = N();
        Intrinsics.checkNotNullExpressionValue(N, "<get-onBackPressedDispatcher>(...)");
        N5.f_2 callback = new N5.f_2(2, this);
        // Back presses go to an enabled callback that is tied to this activity's lifecycle.
        N.a(this, new c.x_2(true, callback));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.localeHelper.getClass();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The locale at pause is remembered so onResume can detect a change made while the
        // activity was in the background.
        this.localeHelper.t = locale;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.localeHelper.getClass();
        // Any difference from the stored locale recreates the activity so its resources reload for
        // the new language.
        if (!Intrinsics.areEqual((Locale) this.localeHelper.t, Locale.getDefault())) {
            recreate();
        }
    }
}
