/*
 * Carries a date-time, a one-byte id and free-form data, set together by the constructor and
 * changeable through setters.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T;

public class OperationalRequs {

    private PrDateTime_T date;
    /**
     * Boxed Byte, so id may be null; unboxing it to byte while null throws NullPointerException.
     */
    private Byte id;
    private String data;

    public OperationalRequs(final PrDateTime_T date, final Byte id, final String data) {
        this.date = date;
        this.id = id;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public PrDateTime_T getDate() {
        return date;
    }

    public Byte getId() {
        return id;
    }

    public void setData(final String data) {
        this.data = data;
    }

    public void setDate(final PrDateTime_T date) {
        this.date = date;
    }

    public void setId(final Byte id) {
        this.id = id;
    }
}
