/*
 * Mutable bean of registration settings: registration type, work mode, tax system, agent code,
 * organisation and OFD details, feature flags and reason flags, with Lombok-generated accessors,
 * equals, hashCode and toString.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class RegisterData {
    private int registrationType;
    private int workMode;
    private int orgTaxSystem;
    private int agent = 0;
    private String orgName;
    private String orgAddress;
    private String orgPlace;
    private String orgInn;
    private String rnm;
    private String automat;
    private String ofdName;
    private String ofdInn;
    private String senderEmail;
    private String userName;
    private boolean excise;
    private boolean gambling;
    private boolean lottery;
    private boolean reasonFiscal;
    private boolean reasonOfd;
    private boolean reasonRequisites;
    private boolean reasonSettings;
    private long reasons_1_1;

    /**
     * Lombok's generated equals calls canEqual on the other object, so it only treats RegisterData
     * instances as possibly equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof RegisterData;
    }
}
