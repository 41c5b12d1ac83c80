package ru.telrotor.cashbox.sdk.domain.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Tax systems as bit flags. Each id is a distinct power of two, so several can share one int mask.
 */
public enum TaxMode {
    COMMON(1),      //Общая система налогообложения
    USN_PLUS(2),
    //    Упрощенная система налогообложения
// (доходы)
    USN_MINUS(4),
    //    Упрощенная система налогообложения
// (доходы минус расходы)
    ENVD(8),// Единый налог на вмененный
// доход
    ESHN(16),// Единый сельскохозяйственный
// налог
    PATENT(32);

    private Integer id;

    TaxMode(int i) {
        id = i;
    }

    /**
     * Matches a single exact id only. A combined mask or an unknown value returns null.
     */
    public static TaxMode getById(int id) {
        for (TaxMode taxMode : values()) {
            if (taxMode.id == id) {
                return taxMode;
            }
        }
        return null;
    }

    /**
     * Returns every mode whose bit is set in the mask. For example, a mask of 6 gives USN_PLUS and
     * USN_MINUS. A mask of 0 gives an empty list.
     */
    public static List<TaxMode> parse(int taxTypeMask) {
        List<TaxMode> list = new ArrayList<>();
        for (TaxMode tm : values()) {
            if ((tm.getId() & taxTypeMask) != 0) list.add(tm);
        }
        return list;
    }

    public Integer getId() {
        return id;
    }
}
