/*
 * Immutable holder for an activation request's login, password, email, phone and tax number. All
 * five are set once in the constructor and can be read either as public final fields or through
 * getters.
 */
package com.obmeto.toph.kassa_api.entity;

public class ActivationWithoutOtp {

    public final String login;
    public final String password;
    public final String email;
    public final String phone;
    /**
     * Boxed Long, so a missing tax number can be null.
     */
    public final Long taxNumber;

    public ActivationWithoutOtp(String login, String password, String email, String phone, Long taxNumber) {
        this.login = login;
        this.password = password;
        this.email = email;
        this.phone = phone;
        this.taxNumber = taxNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public Long getTaxNumber() {
        return taxNumber;
    }
}
