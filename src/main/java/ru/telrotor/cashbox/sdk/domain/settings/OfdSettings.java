/*
 * Mutable holder of OFD server connection settings, with equals, hashCode and toString based on
 * the values of all four fields. The no-arg constructor keeps the field defaults. The full
 * constructor overwrites every field, so a null host can be stored.
 */
package ru.telrotor.cashbox.sdk.domain.settings;

/**
 * ОФД настройки
 * Хост адрес сервера ОФД
 * Порт сервера ОФД
 * Таймаут сервера ОФД
 * Таймаут связи c сервером
 */
public class OfdSettings {
    /**
     * Defaults used by the no-arg constructor are port 7777, fiscalTimer 10 and connectionTimer
     * 300. Neither the constructors nor the setters check ranges, and this class does not fix the
     * units.
     */
    private String HostAddress = "";
    private int portNumber = 7777;
    private int fiscalTimer = 10;
    private int connectionTimer = 300;

    public OfdSettings(String hostAddress, int portNumber, int fiscalTimer, int connectionTimer) {
        HostAddress = hostAddress;
        this.portNumber = portNumber;
        this.fiscalTimer = fiscalTimer;
        this.connectionTimer = connectionTimer;
    }

    public int getConnectionTimer() {
        return connectionTimer;
    }

    public int getFiscalTimer() {
        return fiscalTimer;
    }

    public String getHostAddress() {
        return HostAddress;
    }

    public int getPortNumber() {
        return portNumber;
    }

    public void setConnectionTimer(int connectionTimer) {
        this.connectionTimer = connectionTimer;
    }

    public void setFiscalTimer(int fiscalTimer) {
        this.fiscalTimer = fiscalTimer;
    }

    public void setHostAddress(String hostAddress) {
        HostAddress = hostAddress;
    }

    public void setPortNumber(int portNumber) {
        this.portNumber = portNumber;
    }

    /**
     * Two objects are equal only if each accepts the other through canEqual, which keeps equals
     * symmetric when a subclass overrides canEqual.
     */
    public boolean canEqual(Object other) {
        return other instanceof OfdSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof OfdSettings)) return false;
        OfdSettings other = (OfdSettings) o;
        if (!other.canEqual(this)) return false;
        Object this$HostAddress = this.getHostAddress();
        Object other$HostAddress = other.getHostAddress();
        // The host comparison is null-safe: two null hosts are equal, and a null host never equals
        // a non-null one.
        if (this$HostAddress == null ? other$HostAddress != null : !this$HostAddress.equals(other$HostAddress))
            return false;
        if (this.getPortNumber() != other.getPortNumber()) return false;
        if (this.getFiscalTimer() != other.getFiscalTimer()) return false;
        if (this.getConnectionTimer() != other.getConnectionTimer()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with prime 59, using 43 for a null host. For a
        // null host, port 7777, fiscalTimer 10 and connectionTimer 300, the result goes 102,
        // 13795, 813915, then 48021285. The setters change these fields, so an object used as a
        // hash key must not be modified while it is stored.
        final int PRIME = 59;
        int result = 1;
        Object $HostAddress = this.getHostAddress();
        result = result * PRIME + ($HostAddress == null ? 43 : $HostAddress.hashCode());
        result = result * PRIME + this.getPortNumber();
        result = result * PRIME + this.getFiscalTimer();
        result = result * PRIME + this.getConnectionTimer();
        return result;
    }

    @Override
    public String toString() {
        return "OfdSettings(HostAddress=" + this.getHostAddress() + ", portNumber=" + this.getPortNumber() + ", fiscalTimer=" + this.getFiscalTimer() + ", connectionTimer=" + this.getConnectionTimer() + ")";
    }

    public OfdSettings() {
    }
}
