/*
 * Bridges a Kotlin function to AndroidX back-press dispatch; each back press passes this callback
 * to the function.
 */
package app.player.ui;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/** A back-press callback that runs the given function with itself. */
public final class FunctionBackPressedCallback extends OnBackPressedCallback {
    private final Function1<Object, Object> onBackPressed;

    public FunctionBackPressedCallback(boolean enabled, Function1<Object, Object> onBackPressed) {
        // Sets the starting enabled state, which decides whether the dispatcher delivers back
        // presses here.
        super(enabled);
        this.onBackPressed = onBackPressed;
    }

    @Override
    public void handleOnBackPressed() {
        // The function's return value is discarded.
        onBackPressed.invoke(this);
    }
}
