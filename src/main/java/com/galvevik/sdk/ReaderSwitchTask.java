/*
 * Switches the active payment to another reader type and connection; NotifyingRunnable runs it
 * under a lock. When the requested type and device already match, it returns without changes.
 * Otherwise it marks the payment inactive, detaches and stops the reader objects held in the
 * reader, terminal and pos slots, and clears those slots and the reader info. It then stores the
 * new connection mode and creates the reader object that matches the new type.
 */
package com.galvevik.sdk;

import android.content.Context;
import android.util.Pair;

import com.galvevik.sdk.hardware.reader.ttk.TtkClient;

import app.pos.qpos.QposConnector;
import qpos.ReaderBase;
import pelnelin.PelneLinReader;

public final class ReaderSwitchTask implements Runnable {
    public final PaymentController.ActivePayment state;
    public final PaymentController.ReaderType readerType;
    public final String deviceId;
    public final Context context;

    public ReaderSwitchTask(Context context, PaymentController.ActivePayment activePayment, PaymentController.ReaderType readerType, String deviceId) {
        this.state = activePayment;
        this.readerType = readerType;
        this.deviceId = deviceId;
        this.context = context;
    }

    @Override
    public final void run() {
        // A null deviceId never matches, so it always leads to a full switch.
        if (this.state.readerType == this.readerType && this.deviceId != null && this.deviceId.equals(this.state.controller.connectionMode)) {
            if (this.state.readerType.isTTK()) {
                this.state.controller.connectionMode = this.deviceId;
                return;
            }
            return;
        }
        this.state.active = false;
        // Each old reader has its listener or callback cleared before it is stopped or
        // disconnected.
        if (this.state.reader != null) {
            ((ReaderBase) this.state.reader).callback = null;
            ((ReaderBase) this.state.reader).stop();
        }
        if (this.state.terminal != null) {
            TtkClient client = (TtkClient) this.state.terminal;
            client.listener = null;
            client.stop();
        }
        if (this.state.pos != null) {
            PelneLinReader pelneLinReader = (PelneLinReader) this.state.pos;
            pelneLinReader.listener = null;
            // Disconnect is attempted only when the reader reports both a connection and a
            // session.
            if (pelneLinReader.connected && pelneLinReader.session != null) {
                pelneLinReader.disconnect();
            }
            // Clears the shared running flag for PelneLin.
            PelneLinReader.running = false;
        }
        this.state.readerType = this.readerType;
        this.state.reader = null;
        this.state.terminal = null;
        this.state.pos = null;
        this.state.info = null;
        this.state.controller.connectionMode = this.deviceId;
        // A reader type without USB support cannot keep "usb_mode". For example, switching to such
        // a type with deviceId "USB_MODE" leaves connectionMode as an empty string.
        if (this.readerType != null && !this.readerType.isUsbSupported() && this.state.controller.connectionMode != null && this.state.controller.connectionMode.equalsIgnoreCase("usb_mode")) {
            this.state.controller.connectionMode = "";
        }
        if (this.readerType != null) {
            switch (this.readerType) {
                case P17:
                    // The last argument is true only when the connection mode equals usb_mode,
                    // ignoring case.
                    this.state.reader = new QposConnector(this.context, this.state.controller.connectionMode, this.state, this.state.controller.connectionMode != null && this.state.controller.connectionMode.equalsIgnoreCase("usb_mode"));
                    return;
                case PELNELIN:
                    // Double-checked creation keeps one shared PelneLin reader across switches.
                    if (PelneLinReader.instance == null) {
                        synchronized (PelneLinReader.class) {
                            if (PelneLinReader.instance == null) {
                                PelneLinReader.instance = new PelneLinReader(this.context);
                            }
                        }
                    }
                    this.state.pos = PelneLinReader.instance;
                    return;
                case TTK:
                    // deviceId is parsed into an address pair. When parsing returns null or
                    // throws, the terminal stays assigned but gets no address.
                    this.state.terminal = TtkClient.getInstance(this.state);
                    try {
                        Pair address = TtkClient.parseAddress(this.deviceId);
                        if (address != null) {
                            ((TtkClient) this.state.terminal).setAddress((Integer) address.second, (String) address.first);
                            return;
                        }
                        return;
                    } catch (Exception unused) {
                        return;
                    }
                default:
                    return;
            }
        }
        // Reached only when readerType is null, since every switch branch returns.
        this.state.reader = null;
    }
}
