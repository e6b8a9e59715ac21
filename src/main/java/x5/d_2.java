package x5;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the hand-written coroutines use. */
public interface d_2 extends Continuation<Object> { }
