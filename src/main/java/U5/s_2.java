package U5;

/** A scope's own coroutine (kotlinx ScopeCoroutine), which the flow check walks past. */
public abstract class s_2 extends P5.c0_2 { }
