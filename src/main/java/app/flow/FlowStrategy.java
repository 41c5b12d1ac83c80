package app.flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * Decides whether it accepts a {@link ComponentState} and hands back
 * the continuations that belong to it.
 */
public abstract class FlowStrategy<F> {

    /**
     * Callers check this before asking for continuations.
     */
    public abstract boolean accepts(ComponentState componentState);

    /**
     * Never null. An empty array means no continuations.
     */
    @NotNull
    public abstract Continuation[] createContinuations(ComponentState state);

}
