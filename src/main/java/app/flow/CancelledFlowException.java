/*
 * Cancellation exception that AbortingCoroutine treats as handled when it cancels a child.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

/** Cancellation exception that carries no stack trace. */
public final class CancelledFlowException extends CancellationException {

    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        // fillInStackTrace never calls the superclass version, so no frames are captured on any
        // throw.
        super.setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public CancelledFlowException(String message) {
        super(message);
    }
}
