/*
 * Invitation states, each with an int code: ACCEPTED 0, CREATED 1, DELETED 2.
 */
package com.melrinia.cashdesk.android.rest.bean.employees;

public enum  InvitationStatus {
    ACCEPTED(0),
    CREATED(1),
    DELETED(2);

    private final int code;

    InvitationStatus(final int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
