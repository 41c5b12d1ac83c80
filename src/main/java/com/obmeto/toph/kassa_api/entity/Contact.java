/*
 * Immutable record of email, phone and tax number, readable as public final fields or through
 * getters.
 */
package com.obmeto.toph.kassa_api.entity;

public class Contact {

    public final String email;
    public final String phone;
    public final Long taxNumber;

    /**
     * The no-argument form leaves all three fields null, giving an empty contact.
     */
    public Contact() {
        this.email = null;
        this.phone = null;
        this.taxNumber = null;
    }

    public Contact(String email, String phone, Long taxNumber) {
        this.email = email;
        this.phone = phone;
        this.taxNumber = taxNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public Long getTaxNumber() {
        return taxNumber;
    }
}
