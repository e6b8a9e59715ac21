package app.coroutines;

/** A scope's own coroutine (as kotlinx's ScopeCoroutine, a JobSupport), which the flow check walks past. */
public abstract class ScopeCoroutine extends JobSupport { }
