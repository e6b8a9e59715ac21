package continuations;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the callbacks use. */
public interface Resumable extends Continuation<Object> {
}
