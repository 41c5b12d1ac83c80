/*
 * Carries a session number, must-close and must-open flags and an error code, with
 * Lombok-generated accessors, equals, hashCode and toString.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class SessionInfo {
    private int sessionNumber;
    private boolean mustBeClosed;
    private boolean mustBeOpened;
    private int errorCode;

    public SessionInfo(int sessionNumber, boolean mustBeClosed, boolean mustBeOpened, int errorCode) {
        this.sessionNumber = sessionNumber;
        this.mustBeClosed = mustBeClosed;
        this.mustBeOpened = mustBeOpened;
        this.errorCode = errorCode;
    }

    /**
     * Leaves every field at zero or false for setters to fill.
     */
    public SessionInfo() {}

    public boolean canEqual(Object o) {
        return o instanceof SessionInfo;
    }
}
