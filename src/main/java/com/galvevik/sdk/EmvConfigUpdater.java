/*
 * Asks the terminal API whether the selected reader needs a new EMV configuration and, when a
 * valid signed config comes back, delivers it. call then records a config-store entry and posts
 * handler message 16 carrying the config text and any parsed limit. Next it applies the config to
 * the active payment and starts a separate thread that reports the outcome with the reader type
 * and serial number. It returns Boolean.TRUE only when every step is reached; a rejected response
 * or any caught exception returns Boolean.FALSE.
 */
package com.galvevik.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;

import com.melrinia.cashdesk.android.sdk.EmvConfigResultSender;
import com.galvevik.sdk.entities.SignedPayload;
import com.galvevik.sdk.entities.TerminalConfigResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.concurrent.Callable;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.NodeList;

public final class EmvConfigUpdater implements Callable {
    public final PaymentController controller;
    public final PaymentController.ReaderType readerType;
    public final boolean forceUpdate;
    public final boolean delayed;
    public final boolean sendResult;

    public EmvConfigUpdater(PaymentController paymentController, PaymentController.ReaderType readerType, boolean forceUpdate, boolean delayed) {
        this.controller = paymentController;
        this.readerType = readerType;
        this.forceUpdate = forceUpdate;
        this.delayed = delayed;
        this.sendResult = true;
    }

    @Override
    public final Object call() {
        String serialNumber;
        String nodeValue;
        Handler handler = this.controller.handler;
        PaymentController.ActivePayment activePayment = this.controller.activePayment;
        try {
            // The request, the config store and the result sender all use this fresh Credentials
            // filled by copyFrom, not the controller's own object.
            Credentials credentials = new Credentials();
            credentials.copyFrom(this.controller.credentials);
            String type = this.readerType.getType();
            // The serial number reported with the result is null when the payment has no reader
            // info or no values map.
            if (activePayment.info == null || activePayment.info.values == null) {
                serialNumber = null;
            } else {
                serialNumber = activePayment.info.values.get("serialNumber");
            }
            TerminalConfigResponse configResponse = RequestUtils.TerminalApi.checkEmvConfigUpdate(this.controller.getContext(), credentials, type, activePayment.info, this.forceUpdate);
            // Rejects a null response, an unsuccessful one, one without an EMV config, and one
            // whose config fails isValid.
            if (configResponse == null || !configResponse.isSuccess() || configResponse.getEmvConfig() == null || !configResponse.getEmvConfig().isValid()) {
                if (!this.sendResult) {
                    activePayment.onConfigResult(configResponse == null ? "Connection lost" : !configResponse.isSuccess() ? configResponse.getErrorMessage() : null, configResponse != null && configResponse.isSuccess());
                }
                return Boolean.FALSE;
            }
            if (this.delayed) {
                // An interrupt during this two-second wait reaches the InterruptedException
                // handler, which restores the flag and returns FALSE before anything is saved or
                // sent.
                Thread.sleep(2000L);
            }
            if (this.sendResult) {
                PaymentController.ConfigStore.save(this.controller.getContext(), credentials.userId, new PaymentController.ConfigStore.SaveArgs(this.readerType, false));
            }
            SignedPayload emvConfig = configResponse.getEmvConfig();
            // Stays empty if optString throws. An empty string then fails XML parsing below, so
            // the message goes out with an empty readerConfig and no configParams.
            String readerConfig = "";
            try {
                if (emvConfig.isValid()) {
                    readerConfig = emvConfig.optString("Value");
                }
            } catch (Exception e) {
            }
            Message message = handler.obtainMessage(16);
            Bundle bundle = new Bundle();
            bundle.putString("readerConfig", readerConfig);
            try {
                Hashtable<String, Object> hashtable = new Hashtable<>();
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setIgnoringComments(true);
                factory.setIgnoringElementContentWhitespace(true);
                try {
                    // Enables the Xerces option that rejects any document containing a DOCTYPE
                    // declaration; a parser that lacks the option throws here, and parsing
                    // continues without it.
                    factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                } catch (ParserConfigurationException ignored) {
                }
                NodeList elementsByTagName = factory.newDocumentBuilder()
                        .parse(new ByteArrayInputStream(readerConfig.getBytes(StandardCharsets.UTF_8)))
                        .getElementsByTagName("ttk_terminal_limit");
                // Reads the text of the first ttk_terminal_limit element's last child, so
                // <ttk_terminal_limit>150000</ttk_terminal_limit> stores 150000L under
                // terminalLimit. A non-numeric value throws, is printed, and leaves configParams
                // out of the bundle.
                if (elementsByTagName != null && elementsByTagName.getLength() > 0 && elementsByTagName.item(0).getLastChild() != null && StringUtils.isNotEmpty(nodeValue = elementsByTagName.item(0).getLastChild().getNodeValue())) {
                    hashtable.put("terminalLimit", Long.valueOf(Long.parseLong(nodeValue)));
                }
                bundle.putSerializable("configParams", hashtable);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            message.setData(bundle);
            // The config reaches the handler before applyReaderConfig runs, and the pair that call
            // returns is what the sender thread reports.
            handler.sendMessage(message);
            Pair<Boolean, String> result = activePayment.applyReaderConfig(readerConfig);
            // Reporting runs on its own named thread, so call returns TRUE without waiting for it.
            new Thread(new EmvConfigResultSender(this.controller, credentials, type, serialNumber, result), "EmvConfigUpdateResultSender").start();
            return Boolean.TRUE;
        } catch (InterruptedException e3) {
            e3.printStackTrace();
            Thread.currentThread().interrupt();
            return Boolean.FALSE;
        } catch (Exception e4) {
            e4.printStackTrace();
            return Boolean.FALSE;
        }
    }
}
