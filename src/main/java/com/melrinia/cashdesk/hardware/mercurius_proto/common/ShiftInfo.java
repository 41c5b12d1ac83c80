/*
 * Mutable holder for a shift number, a per-shift document number and a fiscal sign, with no
 * checks; each field stays zero until its setter is called.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

public class ShiftInfo {
    private int shiftNumber;
    private int shiftDocNum;
    private long fiscalSign;

    public long getFiscalSign() {
        return fiscalSign;
    }

    public int getShiftDocNum() {
        return shiftDocNum;
    }

    public int getShiftNumber() {
        return shiftNumber;
    }

    public void setFiscalSign(long fiscalSign) {
        this.fiscalSign = fiscalSign;
    }

    public void setShiftDocNum(int shiftDocNum) {
        this.shiftDocNum = shiftDocNum;
    }

    public void setShiftNumber(int shiftNumber) {
        this.shiftNumber = shiftNumber;
    }
}
