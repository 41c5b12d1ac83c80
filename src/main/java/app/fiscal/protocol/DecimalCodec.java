/*
 * Stores decimals as scaled integers. scale fixes how many fraction digits are kept, and codecType
 * is passed to Bytes as the field length.
 */
package app.fiscal.protocol;


import java.io.ByteArrayInputStream;
import java.math.BigDecimal;

public final class DecimalCodec implements Codec {
    public final int codecType;
    public final int scale;

    public DecimalCodec(int codecType, int scale) {
        this.codecType = codecType;
        this.scale = scale;
    }

    @Override
    public byte[] encode(Object value) {
        if (value instanceof BigDecimal decimalValue) {
            // Extra fraction digits are truncated, e.g. 12.345 with scale 2 gives 1234.
            long longValue = decimalValue.movePointRight(scale).longValue();
            return Bytes.toBytes(longValue, codecType);
        }

        throw new RuntimeException();
    }

    @Override
    public Object decode(ByteArrayInputStream stream) {
        if (stream.available() == 0) {
            return null;
        }

        long longValue = Bytes.readLong(codecType, stream);
        long i = codecType == 6 ? 281474976710655L : 1099511627775L;
        // If every bit of this width-dependent mask is set, the amount is absent and decodes to
        // null.
        if ((longValue & i) == i) {
            return null;
        }

        // Reverses the scaling, e.g. 1234 with scale 2 becomes 12.34.
        return new BigDecimal(longValue).movePointLeft(scale);
    }
}
