/*
 * Lists seven order states as nested subclasses of one abstract type, each exposing a shared
 * INSTANCE, so code holding a ValvotraOrderState can branch on the concrete type. No class
 * overrides equals, so two objects compare equal only when they are the same object; callers that
 * use the INSTANCE fields get matching states.
 */
package app.valvotra.info;

import org.jetbrains.annotations.NotNull;

public abstract class ValvotraOrderState {

    /**
     * Created eagerly when the nested class loads; the same pattern repeats for every state below.
     */
    public static final class Idle extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Idle INSTANCE = new ValvotraOrderState.Idle();
    }

    public static final class Loading extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Loading INSTANCE = new ValvotraOrderState.Loading();
    }

    public static final class Success extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Success INSTANCE = new ValvotraOrderState.Success();
    }

    public static final class Error extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Error INSTANCE = new ValvotraOrderState.Error();
    }

    public static final class Empty extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Empty INSTANCE = new ValvotraOrderState.Empty();
    }

    public static final class Cancelled extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Cancelled INSTANCE = new ValvotraOrderState.Cancelled();
    }

    public static final class Retry extends ValvotraOrderState {
        @NotNull
        public static final ValvotraOrderState.Retry INSTANCE = new ValvotraOrderState.Retry();
    }

}
