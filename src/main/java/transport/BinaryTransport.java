/*
 * Contract for a byte channel with an optional listener, explicit open and close, and writes and
 * reads that may throw IOException.
 */
package transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import lanmevex.PosController.PosControllerListener;

public interface BinaryTransport {
    void setListener(@Nullable PosControllerListener listener);

    void open();

    void close();

    void write(byte[] data) throws IOException;

    @NonNull
    public byte[] readBytes() throws IOException;
}
