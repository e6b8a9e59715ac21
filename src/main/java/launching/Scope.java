package launching;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx CoroutineScope. */
public interface Scope extends CoroutineScope { }
