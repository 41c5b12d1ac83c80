/*
 * Mutable bean of connection settings for a fiscal device: address and connection type as strings,
 * a model, and two flags. Reference fields start null and booleans start false. The setters do no
 * validation, so callers must check the nullable getters before connecting.
 */
package com.melrinia.cashdesk.android.mercurius.beans;

import org.jetbrains.annotations.Nullable;

/** Настройки подключения к устройству Incotex. */
public final class IncotexConnectionSettings {
    private @Nullable  String address;
    private @Nullable  String connectionType;
    /**
     * Defaults to false until setFfd2 is called.
     */
    private  boolean ffd2;

    private boolean sendReceiptInOfd;
    /**
     * Stays null until setModel is called, so getModel can return null.
     */
    private @Nullable  IncotexModel model;
    private long taxSystemCode;

    /**
     * Returns null until setAddress is called; the string's format is not checked here.
     */
    public final @Nullable String getAddress() {
        return address;
    }

    public final @Nullable String getConnectionType() {
        return connectionType;
    }

    public final @Nullable IncotexModel getModel() {
        return model;
    }

    public final boolean isFfd2() {
        return ffd2;
    }

    public final boolean isSendReceiptInOfd() {
        return sendReceiptInOfd;
    }

    public final void setAddress(@Nullable  final String address) {
        this.address = address;
    }

    public final void setConnectionType(@Nullable final String connectionType) {
        this.connectionType = connectionType;
    }

    public final void setFfd2(final boolean ffd2) {
        this.ffd2 = ffd2;
    }

    public final void setModel(@Nullable final IncotexModel model) {
        this.model = model;
    }

    public final void setSendReceiptInOfd(final boolean sendReceiptInOfd) {
        this.sendReceiptInOfd = sendReceiptInOfd;
    }
}
