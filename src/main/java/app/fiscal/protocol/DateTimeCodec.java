/*
 * Packs dates and times into single-byte fields and rebuilds Date objects from them. codecType
 * picks the layout. Type 0 is day, month and two-digit year, and type 1 adds hour and minute. Any
 * other type is hour, minute and second. Encoding takes a Date, or for types 0 and 1 a dotted text
 * form. Decoding reads the bytes back in the same order and yields a Date, with type 0 delegated
 * to Bytes.readDate.
 */
package app.fiscal.protocol;


import java.io.ByteArrayInputStream;
import java.util.Calendar;
import java.util.Date;

public final class DateTimeCodec implements Codec {
    public final int codecType;

    public DateTimeCodec(int codecType) {
        this.codecType = codecType;
    }

    @Override
    public byte[] encode(Object value) {
        return switch (codecType) {
            case 0 -> {
                if (value instanceof Date) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(((Date) value));
                    // The year is stored as an offset from 2000 so it fits in one byte, e.g. 2024
                    // becomes 24; decode adds 2000 back.
                    int year = calendar.get(Calendar.YEAR) - 2000;
                    // Calendar months start at 0, so 1 is added; 5 March 2024 encodes as {5, 3,
                    // 24}.
                    int month = calendar.get(Calendar.MONTH) + 1;
                    yield new byte[] {(byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) month, (byte) year};
                } else if (value instanceof String) {
                    // Expects three dot-separated integers already in day, month, two-digit year
                    // form, e.g. "05.03.24" gives {5, 3, 24}.
                    String[] split = ((String) value).split("\\.");
                    yield new byte[] {
                            (byte) Integer.parseInt(split[0]),
                            (byte) Integer.parseInt(split[1]),
                            (byte) Integer.parseInt(split[2])
                    };
                }
                throw new RuntimeException();
            }
            case 1 -> {
                if (value instanceof Date) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(((Date) value));
                    int year = calendar.get(Calendar.YEAR) - 2000;
                    int month = calendar.get(Calendar.MONTH) + 1;
                    yield new byte[] {
                            (byte) calendar.get(Calendar.DAY_OF_MONTH), (byte) month, (byte) year, (byte) calendar.get(Calendar.HOUR_OF_DAY), (byte) calendar.get(Calendar.MINUTE)
                    };
                } else if (value instanceof String) {
                    // Expects a date and a time separated by one space, e.g. "05.03.24 14:30"
                    // gives {5, 3, 24, 14, 30}.
                    String[] split = ((String) value).split(" ");
                    String[] splitDate = split[0].split("\\.");
                    String[] splitTime = split[1].split(":");
                    yield new byte[] {
                            (byte) Integer.parseInt(splitDate[0]),
                            (byte) Integer.parseInt(splitDate[1]),
                            (byte) Integer.parseInt(splitDate[2]),
                            (byte) Integer.parseInt(splitTime[0]),
                            (byte) Integer.parseInt(splitTime[1])
                    };
                }
                throw new RuntimeException();
            }
            default -> {
                Calendar calendar = Calendar.getInstance();
                // This layout accepts only a Date, and it keeps seconds where type 1 stops at
                // minutes.
                calendar.setTime(((Date) value));
                yield new byte[] {(byte) calendar.get(Calendar.HOUR_OF_DAY), (byte) calendar.get(Calendar.MINUTE), (byte) calendar.get(Calendar.SECOND)};
            }
        };
    }

    @Override
    public Object decode(ByteArrayInputStream stream) {
        return switch (codecType) {
            case 0 -> Bytes.readDate(stream);
            case 1 -> {
                // Fields not set here, such as seconds, are cleared to zero.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // If the stream runs out, ByteArrayInputStream.read returns -1, and the lenient
                // Calendar rolls that into a neighbouring date instead of failing.
                calendar.set(Calendar.DAY_OF_MONTH, stream.read());
                calendar.set(Calendar.MONTH, stream.read() - 1);
                calendar.set(Calendar.YEAR,2000 + stream.read());
                calendar.set(Calendar.HOUR_OF_DAY, stream.read());
                calendar.set(Calendar.MINUTE, stream.read());
                yield calendar.getTime();
            }
            default -> {
                Calendar calendar = Calendar.getInstance();
                // With the date fields cleared, the result falls on 1 January 1970 in the default
                // time zone, so only the time of day carries meaning.
                calendar.clear();
                calendar.set(Calendar.HOUR_OF_DAY, stream.read());
                calendar.set(Calendar.MINUTE, stream.read());
                calendar.set(Calendar.SECOND, stream.read());
                yield calendar.getTime();
            }
        };
    }
}
