/*
 * Pairs each fiscal-drive state with a display description and a numeric code, and maps a code
 * back to its constant.
 */
package com.melrinia.cashdesk.android.mspos;

public enum FnStateManual {
    CONFIGURATION("Настройка", 0),
    READY_TO_OBVIMEX("Готов к регистрации", 1),
    FISCAL_MODE("Фискальный режим", 3),
    FISCAL_CLOSED("Фискальный режим закрыт, идёт передача ОФД", 7),
    FN_ARCHIVE_READ("Чтение данных из архива ФН", 15),
    FN_NOT_INSTALLED("ФН не установлен", 16);
    
    private String description;
    private int value;

    FnStateManual(String description, int value) {
        this.description = description;
        this.value = value;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans in declaration order; the codes are distinct, so at most one constant matches.
     */
    public static FnStateManual fromValue(int value) {
        for (FnStateManual fnState : values()) {
            if (fnState.getValue() == value) {
                return fnState;
            }
        }
        // Codes outside the list, such as 2, give null, which callers must handle.
        return null;
    }
}
