/*
 * Carries a date, id, number and free-form data, all given together to the constructor and
 * replaceable later through setters.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDate_T;

public class IndustryRequis {

    private PrDate_T date;
    private String id;
    private String number;
    private String data;

    /**
     * With no default constructor, all four values must be supplied at creation; none are checked,
     * and null is stored as given.
     */
    public IndustryRequis(final PrDate_T date, final String id, final String number, final String data) {
        this.date = date;
        this.id = id;
        this.number = number;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public PrDate_T getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public void setData(final String data) {
        this.data = data;
    }

    public void setDate(final PrDate_T date) {
        this.date = date;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setNumber(final String number) {
        this.number = number;
    }
}
