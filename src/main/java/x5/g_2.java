package x5;

/** A coroutine context element (its key). */
public interface g_2 {
    h_2 getKey();
}
