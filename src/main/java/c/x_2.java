package c;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/** A back-press callback that runs the given function with itself. */
public final class x_2 extends OnBackPressedCallback {
    private final Function1<Object, Object> onBackPressed;

    public x_2(boolean enabled, Function1<Object, Object> onBackPressed) {
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        onBackPressed.invoke(this);
    }
}
