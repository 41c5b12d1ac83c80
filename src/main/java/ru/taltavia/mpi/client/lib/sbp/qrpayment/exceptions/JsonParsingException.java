/*
 * Checked exception for JSON parsing failures; each constructor passes a message, a cause or both
 * straight to Exception.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions;

public class JsonParsingException extends Exception {
    public JsonParsingException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParsingException(Throwable cause) {
        super(cause);
    }

    public JsonParsingException(String message) {
        super(message);
    }
}
