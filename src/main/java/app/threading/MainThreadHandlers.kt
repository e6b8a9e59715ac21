/*
 * Builds a handler on the main looper once, when the object is first used, and wraps it in
 * HandlerDispatcher. Because of runCatching, main is left null if building the handler throws,
 * instead of failing the object's initialization.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    private val main = runCatching {
        HandlerDispatcher(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()

    // Creates an asynchronous handler through reflection, falling back to a plain Handler
    // when the hidden constructor is not available.
    fun createMainHandler(looper: Looper): Handler {
        // Handler.createAsync exists from API 28, so newer versions get an asynchronous handler
        // from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java
                .getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }

        // Older versions try the constructor whose true flag asks for asynchronous messages. If
        // that constructor is absent, a plain synchronous Handler is used.
        return try {
            Handler::class.java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                .newInstance(looper, null, true)
        } catch (_: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
