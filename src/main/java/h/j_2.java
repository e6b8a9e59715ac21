package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * AppCompatActivity with its delegate behind {@link #T()}, so a subclass can wrap it, and its
 * back-press dispatcher behind {@link #N()}.
 */
public abstract class j_2 extends AppCompatActivity {
    /** The delegate a subclass caches. */
    public AppCompatDelegate O;

    /** The delegate: AppCompatActivity's own unless a subclass wraps it. */
    public AppCompatDelegate T() {
        return super.getDelegate();
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return T();
    }

    public c.w_2 N() {
        return new c.w_2(getOnBackPressedDispatcher());
    }
}
