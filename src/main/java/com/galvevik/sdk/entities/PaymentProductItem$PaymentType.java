/*
 * Bit-mask kinds of payment a product supports; BOTH sets all 16 low bits and NONE sets none.
 */
package com.galvevik.sdk.entities;

public enum PaymentProductItem$PaymentType {

        PAYMENT     (0b00000000_00000001),
        RECURRENT   (0b00000000_00000010),
        BOTH        (0b11111111_11111111),
        NONE        (0b00000000_00000000)
        ;

        private int value;
        PaymentProductItem$PaymentType(int v){ this.value = v; }

        /**
         * Only an exact value matches, so a combination such as 3 (PAYMENT plus RECURRENT) is not
         * found and falls back to BOTH.
         */
        public static PaymentProductItem$PaymentType fromValue(int value) {
            for (int i = 0; i < values().length; i++)
                if (values()[i].value == value)
                    return values()[i];
            return BOTH;
        }

        public int getValue() {
            return value;
        }
    }
