package app.threading

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** kotlinx's main HandlerContext, under the name MainThreadHandlers uses: the dispatcher over the handler. */
fun MainHandlerHolder(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
