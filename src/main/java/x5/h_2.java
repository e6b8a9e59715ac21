package x5;

/** The key of a coroutine context element. */
public interface h_2 { }
