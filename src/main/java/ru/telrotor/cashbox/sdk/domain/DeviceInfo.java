/*
 * Carries a snapshot of a cash device's state: identity strings, fiscal storage and registration
 * flags, session and document counters, and the fiscal data of the last document held as a nested
 * FiscalData object. Lombok @Data supplies accessors, equals, hashCode and toString, and equality
 * compares the nested FiscalData through its own generated equals.
 */
package ru.telrotor.cashbox.sdk.domain;

import lombok.Data;

@Data
public class DeviceInfo {
    private boolean canWork;
    private String deviceSerial;
    private String fiscalSerial;
    private boolean hasFiscalStorage;
    private boolean registered;
    private boolean closed;
    private int sessionNumber;
    private long lastDocumentNumber;
    private int versionSupported;
    private int versionRegistered;
    private String innStored;
    private String rnmStored;
    private boolean sessionIsOpen;
    private FiscalData lastDocumentFiscalData;
    private String modelName;

    /**
     * Copies all fifteen values without checks; parameters follow the field order, so swapping
     * same-typed neighbours such as the two version ints still compiles.
     */
    public DeviceInfo(boolean canWork,
                      String deviceSerial,
                      String fiscalSerial,
                      boolean hasFiscalStorage,
                      boolean registered,
                      boolean closed,
                      int sessionNumber,
                      long lastDocumentNumber,
                      int versionSupported,
                      int versionRegistered,
                      String innStored,
                      String rnmStored,
                      boolean sessionIsOpen,
                      FiscalData lastDocumentFiscalData,
                      String modelName) {
        this.canWork = canWork;
        this.deviceSerial = deviceSerial;
        this.fiscalSerial = fiscalSerial;
        this.hasFiscalStorage = hasFiscalStorage;
        this.registered = registered;
        this.closed = closed;
        this.sessionNumber = sessionNumber;
        this.lastDocumentNumber = lastDocumentNumber;
        this.versionSupported = versionSupported;
        this.versionRegistered = versionRegistered;
        this.innStored = innStored;
        this.rnmStored = rnmStored;
        this.sessionIsOpen = sessionIsOpen;
        this.lastDocumentFiscalData = lastDocumentFiscalData;
        this.modelName = modelName;
    }

    /**
     * Booleans start false, numbers zero, and strings and the nested data null.
     */
    public DeviceInfo() {
    }
}
