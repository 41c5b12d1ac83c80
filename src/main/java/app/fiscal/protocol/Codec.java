/*
 * Converts one field value to bytes and reads it back from a stream.
 */
package app.fiscal.protocol;

import java.io.ByteArrayInputStream;

public interface Codec {
    byte[] encode(Object value);

    Object decode(ByteArrayInputStream stream);
}
