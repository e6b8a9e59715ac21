/*
 * Keeps activity UI in step with the default Locale, using one ActivityLocaleState per instance.
 * The constructor and onPause store Locale.getDefault() in that state, and onResume compares the
 * stored value with the current default, so only changes made while the activity was paused are
 * caught. getDelegate hands out a LocaleHelperAppCompatDelegate kept on the same state object,
 * wrapping AppCompat's own delegate. onCreate sets the window's layout direction from the default
 * language and registers a back-press callback bound to this activity's lifecycle.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.LocaleHelperAppCompatDelegate;

import app.locale.ActivityLocaleState;

import com.zeugmasolutions.localehelper.LocaleHelper;
import com.zeugmasolutions.localehelper.Locales;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base activity that passes its base and configuration contexts through LocaleHelper.onAttach. It recreates
 * itself when the default Locale changes while paused.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * getDelegate, onPause and onResume all use this one object: it holds both the locale snapshot
     * and the wrapped delegate.
     */
    public final ActivityLocaleState localeHelper;
    /** AppCompatActivity's own delegate, cached on the first getDelegate(). */
    private AppCompatDelegate baseDelegate;

    public abstract void handleBackPress();

    /**
     * The snapshot is taken here because the first onResume runs before any onPause. That first
     * check compares against the locale at construction time rather than an unset value.
     */
    public BaseActivity() {
        ActivityLocaleState helper = new ActivityLocaleState();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        helper.locale = locale;
        localeHelper = helper;
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // super.getDelegate() is called only once; later calls reuse the cached result, so the
        // wrapper below always wraps the same delegate.
        if (baseDelegate == null) {
            baseDelegate = super.getDelegate();
        }
        AppCompatDelegate delegate = baseDelegate;
        Intrinsics.checkNotNullExpressionValue(delegate, "getDelegate(...)");
        ActivityLocaleState helper = this.localeHelper;
        helper.getClass();
        // The wrapped delegate is created once and cached on the helper
        LocaleHelperAppCompatDelegate wrapped = (LocaleHelperAppCompatDelegate) helper.appCompatDelegate;
        if (wrapped == null) {
            wrapped = new LocaleHelperAppCompatDelegate(delegate);
            helper.appCompatDelegate = wrapped;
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
        // The incoming context is wrapped by LocaleHelper.onAttach before super receives it.
        super.attachBaseContext(LocaleHelper.INSTANCE.onAttach(context));
    }

    @Override
    public final Context createConfigurationContext(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "overrideConfiguration");
        Context configurationContext = super.createConfigurationContext(configuration);
        // A null context from super throws here, before LocaleHelper.onAttach is reached.
        Intrinsics.checkNotNull(configurationContext);
        return LocaleHelper.INSTANCE.onAttach(configurationContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.localeHelper.getClass();
        // This runs after super.onCreate, by which point the window and its decor view exist.
        View decorView = getWindow().getDecorView();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // Right-to-left layout for languages listed in the RTL set
        decorView.setLayoutDirection(Locales.INSTANCE.getRTL().contains(locale.getLanguage()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        BackPressLambda callback = new BackPressLambda(2, this);
        // Registering with this activity as lifecycle owner lets the dispatcher drop the callback
        // when the activity is destroyed; the true argument makes it enabled from the start.
        dispatcher.addCallback(this, new FunctionBackPressedCallback(true, callback));
    }

    @Override
    public void onPause() {
        super.onPause();
        this.localeHelper.getClass();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        // The snapshot is refreshed on every pause, so onResume reacts only to a change made after
        // this point.
        this.localeHelper.locale = locale;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.localeHelper.getClass();
        // The comparison uses Locale.equals. A snapshot of en_US against a default of en_GB
        // differs and triggers recreate; an unchanged default leaves the activity as it is.
        if (!Intrinsics.areEqual(this.localeHelper.locale, Locale.getDefault())) {
            recreate();
        }
    }
}
