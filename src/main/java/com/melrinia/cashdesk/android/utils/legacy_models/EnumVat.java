/*
 * Lists VAT rates, each with a Russian display label, a numeric rate and a string index, and finds
 * a constant by label, by rate or by index. Every lookup scans values() in declaration order and
 * returns the first match, or null when nothing matches.
 */
package com.melrinia.cashdesk.android.utils.legacy_models;

import java.math.BigDecimal;

public enum EnumVat {
    WITHOUT_VAT("НДС не облагается", null, "1"),
    VAT_0("НДС 0%", BigDecimal.ZERO, "2"),
    VAT_10("НДС 10%", new BigDecimal(10), "3"),
    VAT_110("НДС 10/110", new BigDecimal(110), "4"),
    VAT_20("НДС 20%", new BigDecimal(20), "5"),
    VAT_120("НДС 20/120", new BigDecimal(120), "6"),
    VAT_22("НДС 22%", new BigDecimal(22), "11"),
    VAT_122("НДС 22/122", new BigDecimal(122), "12"),
    VAT_5("НДС 5%", new BigDecimal(5), "7"),
    VAT_105("НДС 5/105", new BigDecimal(105), "9"),
    VAT_7("НДС 7%", new BigDecimal(7), "8"),
    VAT_107("НДС 7/107", new BigDecimal(107), "10");

    String name_;
    BigDecimal value;
    /**
     * Index strings do not follow declaration order: VAT_22 is "11" while VAT_5 is "7".
     */
    String arrayIndex;

    private EnumVat(String name_, BigDecimal value, String arrayIndex) {
        this.name_ = name_;
        this.value = value;
        this.arrayIndex = arrayIndex;
    }

    public String getName_() {
        return this.name_;
    }

    public BigDecimal getValue() {
        return this.value;
    }

    public String getArrayIndex() {
        return this.arrayIndex;
    }

    /**
     * A null or unknown label gives null, and matching is exact and case-sensitive.
     */
    public static EnumVat findFromName(String name) {
        if (name == null) {
            return null;
        } else {
            EnumVat[] vats = values();
            int count = vats.length;

            for(int i = 0; i < count; ++i) {
                EnumVat enmVat = vats[i];
                if (enmVat.name_.equals(name)) {
                    return enmVat;
                }
            }

            return null;
        }
    }

    /**
     * A null rate means no VAT. Otherwise WITHOUT_VAT, whose rate is null, is skipped, so it is
     * reached only through null, and 0 gives VAT_0.
     */
    public static EnumVat findFromValue(Long value) {
        if (value == null) {
            return WITHOUT_VAT;
        } else {
            EnumVat[] vats = values();
            int count = vats.length;

            for(int i = 0; i < count; ++i) {
                EnumVat enmVat = vats[i];
                if (enmVat.value != null && enmVat.value.longValue() == value.longValue()) {
                    return enmVat;
                }
            }

            return null;
        }
    }

    /**
     * longValue drops the fraction before matching, so 10.9 finds VAT_10 while 110 finds VAT_110.
     */
    public static EnumVat findFromValue(BigDecimal value) {
        return value == null ? WITHOUT_VAT : findFromValue(value.longValue());
    }

    /**
     * A null or unknown index gives null, because equals with null is false.
     */
    public static EnumVat findFromIndex(String index) {
        EnumVat[] vats = values();
        int count = vats.length;

        for(int i = 0; i < count; ++i) {
            EnumVat enmVat = vats[i];
            if (enmVat.arrayIndex.equals(index)) {
                return enmVat;
            }
        }

        return null;
    }
}
