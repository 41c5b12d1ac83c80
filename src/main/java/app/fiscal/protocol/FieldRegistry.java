/*
 * Describes a packet layout as an ordered list of field names plus a codec for each name, built by
 * calling the add methods in wire order. The names list keeps that order for walking the fields,
 * and the types map tells how to encode or decode each one. Registering the same name twice lists
 * it twice but keeps only the last codec.
 */
package app.fiscal.protocol;

import java.util.HashMap;
import java.util.LinkedList;

public final class FieldRegistry {
    public final int version;
    public final LinkedList<String> names = new LinkedList<>();
    public final HashMap<String, Codec> types = new HashMap<>();

    public FieldRegistry(int version) {
        this.version = version;
    }

    public void addDecimal(String name) {
        names.add(name);
        // A five-byte value with two fraction digits.
        types.put(name, new DecimalCodec(5, 2));
    }

    /**
     * @param length 0 = include all remaining bytes
     */
    public void addBytes(int length, String name) {
        names.add(name);
        types.put(name, new ScalarCodec(length, 0));
    }

    public void addRaw(String name) {
        names.add(name);
        // Registers the same codec as addBytes with length 0.
        types.put(name, new ScalarCodec(0, 0));
    }

    public void addString(String name) {
        names.add(name);
        // Registered as a one-byte number, not as text; addBytesOfLength is the method that uses
        // the text codec.
        types.put(name, new ScalarCodec(1, 1));
    }

    public void addDate(String name) {
        names.add(name);
        types.put(name, new DateTimeCodec(0));
    }

    public void addDateTime() {
        names.add("Дата и время");
        types.put("Дата и время", new DateTimeCodec(1));
    }

    public void addError() {
        names.add("Ошибка");
        types.put("Ошибка", new ScalarCodec(1, 1));
    }

    public void addUint16(String name) {
        names.add(name);
        types.put(name, new ScalarCodec(2, 1));
    }

    public void addUint32(String name) {
        names.add(name);
        types.put(name, new ScalarCodec(4, 1));
    }

    public void addUint40(String name) {
        names.add(name);
        types.put(name, new ScalarCodec(5, 1));
    }

    public void addWorkStatus() {
        names.add("Статус работы с кодами маркировки");
        types.put("Статус работы с кодами маркировки", new ScalarCodec(8, 1));
    }

    public void addPassword() {
        names.add("Пароль");
        types.put("Пароль", new ScalarCodec(4, 1));
    }

    public void addQuantity() {
        names.add("Количество");
        // Six bytes with six fraction digits.
        types.put("Количество", new DecimalCodec(6, 6));
    }

    public void addBytesOfLength(int length, String name) {
        names.add(name);
        // Text codec; length 0 sizes the field from the string on encode and from the remaining
        // bytes on decode.
        types.put(name, new ScalarCodec(length, 2));
    }

    public void addTime() {
        names.add("Время");
        types.put("Время", new DateTimeCodec(2));
    }
}
