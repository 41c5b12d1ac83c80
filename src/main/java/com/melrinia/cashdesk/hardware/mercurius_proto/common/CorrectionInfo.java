/*
 * Holds a correction's numeric type, an optional free-text description, and a document date and
 * number. Both constructors assign the fields directly with no checks, and every field can be
 * replaced later through its setter.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrDate_T;

public class CorrectionInfo {

    private int type;
    private PrDate_T docDate;
    private String desc;
    private String docNum;

    public CorrectionInfo(final int type, final String desc, final PrDate_T docDate, final String docNum) {
        this.type = type;
        this.desc = desc;
        this.docDate = docDate;
        this.docNum = docNum;
    }

    /**
     * Leaves desc unassigned, so getDesc returns null until setDesc is called.
     */
    public CorrectionInfo(final int type, final PrDate_T docDate, final String docNum) {
        this.type = type;
        this.docDate = docDate;
        this.docNum = docNum;
    }

    public String getDesc() {
        return desc;
    }

    public PrDate_T getDocDate() {
        return docDate;
    }

    public String getDocNum() {
        return docNum;
    }

    public int getType() {
        return type;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public void setDocDate(final PrDate_T docDate) {
        this.docDate = docDate;
    }

    public void setDocNum(final String docNum) {
        this.docNum = docNum;
    }

    public void setType(final int type) {
        this.type = type;
    }
}
