/*
 * Handles raw byte arrays, integers and text of a given length, picking the form by codecType. A
 * length of 0 means the field takes the whole string or all remaining bytes.
 */
package app.fiscal.protocol;


import java.io.ByteArrayInputStream;

public final class ScalarCodec implements Codec {
    public final int codecType; // 0 — raw, 1 — number, 2 — string
    public final int length;

    /**
     * Arguments come as length first and type second, the reverse of the field declarations.
     */
    public ScalarCodec(int length, int codecType) {
        this.codecType = codecType;
        this.length = length;
    }

    @Override
    public byte[] encode(Object value) {
        return switch (codecType) {
            case 0 -> (byte[]) value;
            // An Integer uses the int overload; any other value must be a boxed Long, or the cast
            // fails.
            case 1 -> value instanceof Integer ? Bytes.toBytes((int) value, length) : Bytes.toBytes((long) value, length);
            default -> length == 0 ? Bytes.encodeString(((String) value).length(), (String) value) : Bytes.encodeString(length, (String) value);
        };
    }

    @Override
    public Object decode(ByteArrayInputStream stream) {
        return switch (codecType) {
            case 0 -> {
                if (length == 0) {
                    byte[] bytes = new byte[stream.available()];
                    stream.read(bytes, 0, bytes.length);
                    yield bytes;
                }
                byte[] bytes = new byte[length];
                // ByteArrayInputStream copies at most what remains, so a short stream leaves
                // trailing zero bytes in the array.
                stream.read(bytes, 0, bytes.length);
                yield bytes;
            }
            // An empty stream decodes to null rather than zero.
            case 1 -> stream.available() == 0 ? null : Bytes.readLong(length, stream);
            default -> length == 0 ? Bytes.readString(stream.available(), stream) : Bytes.readString(length, stream);
        };
    }
}
