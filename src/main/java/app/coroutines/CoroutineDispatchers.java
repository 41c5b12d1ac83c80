package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Dispatchers that the generated bindings start their coroutines on.
 */
public final class CoroutineDispatchers {
    private CoroutineDispatchers() {}

    public static final CoroutineDispatcher background = Dispatchers.getIO();
}
