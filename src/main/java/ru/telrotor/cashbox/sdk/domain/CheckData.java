/*
 * Mutable holder for one check's data; Lombok generates accessors, equals, hashCode, toString and
 * both constructors from its fields.
 */
package ru.telrotor.cashbox.sdk.domain;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CheckData {
    /**
     * The all-args constructor takes these fields in declaration order, so moving or adding one
     * shifts every caller's arguments.
     */
    private String cashier;
    private String cashierInn;
    private int taxSystem;
    private int calculationType;
    private String userMailOrPhone;
    private String clientInn;
    private long payCash;
    private long payElectron;
    private long payDeposit;
    private long payCredit;
    private long payBarter;
    private String pointAddress;
    private String pointPlace;
    private String pointAutomatic;
    private String addRequisite;
    private String addUserRequisiteName;
    private String addUserRequisiteValue;
    private String clientName;
    private boolean noPrinting;
    private boolean forceOpenCloseSession;
    private List<PrintFrag> fragments;

    /**
     * Lombok's equals calls this on the other object, and Lombok keeps this public version instead
     * of generating its own.
     */
    public boolean canEqual(Object o) {
        return o instanceof CheckData;
    }
}
