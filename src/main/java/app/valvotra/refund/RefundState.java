/*
 * Refund progress states, each a data-free subclass with one shared INSTANCE, so callers can test
 * a state by identity against INSTANCE or with instanceof.
 */
package app.valvotra.refund;

import org.jetbrains.annotations.NotNull;

/**
 * Declares no members; the subclasses differ only by type.
 */
public abstract class RefundState {

    public static final class Initial extends RefundState {
        @NotNull
        public static final Initial
                INSTANCE = new Initial();
    }

    public static final class Loading extends RefundState {
        @NotNull
        public static final Loading
                INSTANCE = new Loading();
    }

    public static final class Success  extends RefundState
    {
        @NotNull
        public static final Success
                INSTANCE = new Success();
    }

    public static final class Failure extends RefundState {
        @NotNull
        public static final Failure
                INSTANCE = new Failure();
    }

    public static final class Cancelled  extends RefundState
    {
        @NotNull
        public static final Cancelled
                INSTANCE = new Cancelled();
    }

}
