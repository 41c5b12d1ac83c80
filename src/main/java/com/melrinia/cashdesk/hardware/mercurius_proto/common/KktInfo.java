/*
 * Gathers values describing a kkt, filled field by field through setters and read back through
 * getters: fn, inn, rnm and serial, the model, organisation name and addresses, an ofd host and
 * port, and two ffd integers. Only the default constructor exists, so String fields start null and
 * numeric fields start 0; no setter checks its input.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.common;

public class KktInfo {

    private String fn;
    private int ffdFn;
    private String inn;
    private String model;
    private String ofdHost;
    /**
     * Stored as a long; a caller handing it to an API that takes an int port must narrow it.
     */
    private long ofdPort;
    private String orgAddress;
    private String orgName;
    private String paymentAddress;
    private String rnm;
    private String serial;
    private int ffdkkt;

    public int getFfdFn() {
        return ffdFn;
    }

    public int getFfdkkt() {
        return ffdkkt;
    }

    public String getFn() {
        return fn;
    }

    public String getInn() {
        return inn;
    }

    public String getModel() {
        return model;
    }

    public String getOfdHost() {
        return ofdHost;
    }

    public long getOfdPort() {
        return ofdPort;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPaymentAddress() {
        return paymentAddress;
    }

    public String getRnm() {
        return rnm;
    }

    public String getSerial() {
        return serial;
    }

    public void setFfdFn(final int ffdFn) {
        this.ffdFn = ffdFn;
    }

    public void setFfdkkt(final int ffdkkt) {
        this.ffdkkt = ffdkkt;
    }

    public void setFn(final String fn) {
        this.fn = fn;
    }

    public void setInn(final String inn) {
        this.inn = inn;
    }

    public void setModel(final String model) {
        this.model = model;
    }

    public void setOfdHost(final String ofdHost) {
        this.ofdHost = ofdHost;
    }

    public void setOfdPort(final long ofdPort) {
        this.ofdPort = ofdPort;
    }

    /**
     * The parameter is named address but is stored in orgAddress, kept separate from
     * paymentAddress.
     */
    public void setOrgAddress(final String address) {
        this.orgAddress = address;
    }

    public void setOrgName(final String orgName) {
        this.orgName = orgName;
    }

    public void setPaymentAddress(final String paymentAddress) {
        this.paymentAddress = paymentAddress;
    }

    public void setRnm(final String rnm) {
        this.rnm = rnm;
    }

    public void setSerial(final String serial) {
        this.serial = serial;
    }
}
