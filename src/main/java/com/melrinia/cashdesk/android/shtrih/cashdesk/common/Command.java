/*
 * Each constant pairs a command code with two FieldRegistry layouts, one for its request and one
 * for its answer. The constructors leave the layouts empty, and the static block fills them after
 * all constants exist: a password field for each request, an error field for each answer, then the
 * per-command fields. The field names are the keys parse reads and returns, so renaming one here
 * breaks the matching lookup there. byCode maps an incoming code to its constant, and codeBytes
 * writes the code back.
 */
package com.melrinia.cashdesk.android.shtrih.cashdesk.common;

import app.fiscal.protocol.FieldRegistry;

/**
 * Shtrih-M protocol commands served by the emulator, with the field layout of each request and
 * answer. Codes above 0xFF are two-byte commands sent as 0xFF, low byte.
 */
public enum Command {
    GET_SHORT_STATUS(0x10, "Короткий запрос состояния"),
    PRINT_REPORT_WITH_CLEANING(0x41, "Суточный отчёт с гашением"),
    CANCEL_CHECK(0x88, "Аннулирование чека"),
    OPEN_CHECK(0x8D, "Открыть чек"),
    OPEN_SHIFT(0xE0, "Открыть смену"),
    FN_SEND_TLV(0xFF0C, "Передать произвольную TLV структуру"),
    FN_CLOSE_CHECK_EX_V2(0xFF45, "Закрытие чека расширенное вариант V2"),
    FN_OPERATION_V2(0xFF46, "Операция V2");

    public final int code;
    public final String title;
    /**
     * Each constant gets its own pair of registries, so adding a field to one command leaves the
     * others unchanged.
     */
    public final FieldRegistry request = new FieldRegistry(1);
    public final FieldRegistry response = new FieldRegistry(1);

    Command(int code, String title) {
        this.code = code;
        this.title = title;
    }

    static {
        // The password and error fields are added to every command before any of the per-command
        // fields below.
        for (Command command : values()) {
            command.request.addPassword();
            command.response.addError();
        }

        GET_SHORT_STATUS.response.addString("Порядковый номер оператора");
        GET_SHORT_STATUS.response.addUint16("Флаги ККТ");
        GET_SHORT_STATUS.response.addString("Режим ККТ");
        GET_SHORT_STATUS.response.addString("Подрежим ККТ");
        GET_SHORT_STATUS.response.addString("Количество операций в чеке");
        GET_SHORT_STATUS.response.addString("Напряжение резервной батареи");
        GET_SHORT_STATUS.response.addString("Напряжение источника питания");
        GET_SHORT_STATUS.response.addString("Код ошибки ФН");
        GET_SHORT_STATUS.response.addString("Код ошибки ЭКЛЗ");
        GET_SHORT_STATUS.response.addString("Количество операций в чеке (старший байт)");
        GET_SHORT_STATUS.response.addBytes(3, "Зарезервировано");

        PRINT_REPORT_WITH_CLEANING.response.addString("Порядковый номер оператора");
        CANCEL_CHECK.response.addString("Порядковый номер оператора");
        OPEN_SHIFT.response.addString("Порядковый номер оператора");

        OPEN_CHECK.request.addString("Тип документа");
        OPEN_CHECK.response.addString("Порядковый номер оператора");

        FN_SEND_TLV.request.addRaw("TLV структура");

        FN_OPERATION_V2.request.addString("Тип операции");
        FN_OPERATION_V2.request.addQuantity();
        FN_OPERATION_V2.request.addDecimal("Цена");
        FN_OPERATION_V2.request.addDecimal("Сумма операции");
        FN_OPERATION_V2.request.addDecimal("Налог");
        FN_OPERATION_V2.request.addString("Налоговая ставка");
        FN_OPERATION_V2.request.addString("Номер отдела");
        FN_OPERATION_V2.request.addString("Признак способа расчёта");
        FN_OPERATION_V2.request.addString("Признак предмета расчёта");
        FN_OPERATION_V2.request.addBytesOfLength(0, "Наименование товара");

        FN_CLOSE_CHECK_EX_V2.request.addDecimal("Сумма наличных");
        // Fifteen sum fields, "Сумма типа оплаты 2" to "Сумма типа оплаты 16", matching the names
        // closeCheck reads.
        for (int type = 2; type <= 16; type++) {
            FN_CLOSE_CHECK_EX_V2.request.addDecimal("Сумма типа оплаты " + type);
        }
        FN_CLOSE_CHECK_EX_V2.request.addString("Округление до рубля");
        // Six tax fields, "Налог 1" to "Налог 6".
        for (int tax = 1; tax <= 6; tax++) {
            FN_CLOSE_CHECK_EX_V2.request.addDecimal("Налог " + tax);
        }
        FN_CLOSE_CHECK_EX_V2.request.addString("Система налогообложения");
        FN_CLOSE_CHECK_EX_V2.request.addBytesOfLength(0, "Текст");
        // The answer fields carry the same names as the keys closeCheck returns.
        FN_CLOSE_CHECK_EX_V2.response.addDecimal("Сдача");
        FN_CLOSE_CHECK_EX_V2.response.addUint32("Номер ФД");
        FN_CLOSE_CHECK_EX_V2.response.addUint32("Фискальный признак");
        FN_CLOSE_CHECK_EX_V2.response.addDateTime();
    }

    /** The command with this code, or null when the emulator does not serve it. */
    public static Command byCode(int code) {
        // A linear scan over the eight constants; a code with no constant gives null.
        for (Command command : values()) {
            if (command.code == code) return command;
        }
        return null;
    }

    /** The code as sent on the wire: one byte, or 0xFF and the low byte. */
    public byte[] codeBytes() {
        // The byte cast keeps the low 8 bits: 0xFF45 is sent as 0xFF, 0x45, and 0x8D as the single
        // byte 0x8D.
        return code > 0xFF ? new byte[] {(byte) 0xFF, (byte) code} : new byte[] {(byte) code};
    }
}
