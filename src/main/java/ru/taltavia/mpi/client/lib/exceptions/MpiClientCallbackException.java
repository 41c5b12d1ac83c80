/*
 * Checked exception built from a message, a cause or both, so callers must catch or declare it.
 */
package ru.taltavia.mpi.client.lib.exceptions;

public class MpiClientCallbackException  extends Exception {

    public MpiClientCallbackException(String message) {
        super(message);
    }

    public MpiClientCallbackException(Throwable cause) {
        super(cause);
    }

    public MpiClientCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
