/*
 * Holds one printable fragment: its text, integer codes for alignment, size and decoration, and a
 * QR-code flag, with Lombok-generated accessors, equals, hashCode and toString.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class PrintFrag {
    private String text;
    private int align;
    private int size;
    private int decoration;
    /**
     * Lombok names this boolean's accessors isQRCode() and setQRCode().
     */
    private boolean isQRCode;

    public PrintFrag(String text, int align, int size, int decoration, boolean isQRCode) {
        this.text = text;
        this.align = align;
        this.size = size;
        this.decoration = decoration;
        this.isQRCode = isQRCode;
    }

    public boolean canEqual(Object o) {
        return o instanceof PrintFrag;
    }
}
