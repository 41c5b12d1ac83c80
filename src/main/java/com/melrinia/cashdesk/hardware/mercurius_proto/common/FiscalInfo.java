/*
 * Mutable holder for a check number, fd, fs, shift number and a date-time, each set through its
 * own setter with no checks.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDateTime_T;

public class FiscalInfo {

    private int checkNumber;
    private int fd;
    /**
     * Unlike the int counters, fs is a long and can hold values beyond Integer.MAX_VALUE; the
     * primitives start at 0 and time starts null until set.
     */
    private long fs;
    private int shift;
    private PrDateTime_T time;

    public int getCheckNumber() {
        return checkNumber;
    }

    public int getFd() {
        return fd;
    }

    public long getFs() {
        return fs;
    }

    public int getShift() {
        return shift;
    }

    public PrDateTime_T getTime() {
        return time;
    }

    public void setCheckNumber(final int checkNumber) {
        this.checkNumber = checkNumber;
    }


    public void setFd(final int fd) {
        this.fd = fd;
    }

    public void setFs(final long fs) {
        this.fs = fs;
    }

    public void setShift(final int shift) {
        this.shift = shift;
    }

    public void setTime(final PrDateTime_T time) {
        this.time = time;
    }
}
