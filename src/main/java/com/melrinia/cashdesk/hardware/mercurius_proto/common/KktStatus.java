/*
 * Mutable snapshot of device state: its clock, fd and receipt numbers, counts of unsent items and
 * two shift flags. Numbers are boxed Longs left null until set, so a reader can tell an unreported
 * value from zero, while the boolean flags default to false, so a fresh instance reads as shift
 * closed and not expired.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import java.util.Date;

public class KktStatus {

    /**
     * The setter stores and the getter returns the same java.util.Date object, so a caller
     * changing that Date also changes this status.
     */
    private Date dateTime;
    private Long firstUnsentNumber;
    private Long lastFdNumber;
    private Long lastReceiptNumber;
    private boolean shiftExpired;
    private Long shiftNumber;
    private boolean shiftOpen;
    private Long unsentCount;

    public Date getDateTime() {
        return dateTime;
    }

    public Long getFirstUnsentNumber() {
        return firstUnsentNumber;
    }

    public Long getLastFdNumber() {
        return lastFdNumber;
    }

    public Long getLastReceiptNumber() {
        return lastReceiptNumber;
    }

    /**
     * Returns null when never set; auto-unboxing it to long in that state throws
     * NullPointerException.
     */
    public Long getShiftNumber() {
        return shiftNumber;
    }

    public Long getUnsentCount() {
        return unsentCount;
    }

    public boolean isShiftExpired() {
        return shiftExpired;
    }

    public boolean isShiftOpen() {
        return shiftOpen;
    }

    public void setDateTime(final Date dateTime) {
        this.dateTime = dateTime;
    }

    public void setFirstUnsentNumber(final Long firstUnsentNumber) {
        this.firstUnsentNumber = firstUnsentNumber;
    }

    public void setLastFdNumber(final Long lastFdNumber) {
        this.lastFdNumber = lastFdNumber;
    }

    public void setLastReceiptNumber(final Long lastReceiptNumber) {
        this.lastReceiptNumber = lastReceiptNumber;
    }

    public void setShiftExpired(boolean shiftExpired) {
        this.shiftExpired = shiftExpired;
    }

    public void setShiftNumber(final Long shiftNumber) {
        this.shiftNumber = shiftNumber;
    }

    public void setShiftOpen(boolean shiftOpen) {
        this.shiftOpen = shiftOpen;
    }

    public void setUnsentCount(final Long unsentCount) {
        this.unsentCount = unsentCount;
    }
}
