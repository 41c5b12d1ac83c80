/*
 * Error consumer whose constructor kind picks the sink. Kind 0 broadcasts through TreeLogger, 1
 * and 2 print the stack trace, and 3 and any other value go to two RxWebSocket calls.
 */
package payment.driver;

import io.reactivex.functions.Consumer;

import logging.TreeLogger;

import ru.elsatra.PMCore.WebSocketLibrary.RxWebSocket;

public final class ErrorLogger implements Consumer {

    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(final Object t) {
        // The kind value picks the error sink; 0 is used for configuration errors in
        // MultiLanmeVex.
        switch (kind) {
            case 0: {
                // Every branch casts the argument to Throwable, so any other object throws
                // ClassCastException.
                TreeLogger.broadcast.error((Throwable) t);
                break;
            }
            case 1: {
                ((Throwable) t).printStackTrace();
                break;
            }
            case 2: {
                ((Throwable) t).printStackTrace();
                break;
            }
            case 3: {
                RxWebSocket.d((Throwable) t);
                break;
            }
            default: {
                RxWebSocket.j((Throwable) t);
                break;
            }
        }
    }
}
