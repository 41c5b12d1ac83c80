/*
 * Runs one payment-related job as a Callable. The integer type picks the job, and the two untyped
 * fields are cast to that job's inputs. Types 0–2 start a purchase for a BigDecimal amount through
 * PayMeProtocol, an IngenicoDriver or a SkyLanmeVex driver. Types 3, 4 and any other value send
 * text, binary or a generic message over an RxWebSocket held in first.
 */
package com.melrinia.cashdesk.android.pay_me;

import com.dorrania.ingenicopos.IngenicoDriver;
import com.dorrania.ingenicopos.TaskContext;
import com.dorrania.ingenicopos.TransactionStatus2;
import com.dorrania.ingenicopos.TransactionType;
import com.dorrania.skypos.data.Rpc;
import com.dorrania.skypos.data.TransactionParams;

import app.lanmevex.SkyLanmeVex;

import logging.TreeLogger;

import payment.driver.SkyPosImpl;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.Callable;

import okio.ByteString;

import ru.elsatra.PMCore.WebSocketLibrary.RxWebSocket;

public final class PayMePaymentTask implements Callable {
    public final Object second;
    public final Object first;
    public final int type;

    public PayMePaymentTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        int type = this.type;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                return PayMeProtocol.runPayment((BigDecimal) first, (PayMeProtocol) second);
            // For an Ingenico terminal, second is a TaskContext holding the driver. The status
            // object given to sendTransaction is the one returned to the caller.
            case 1: {
                TaskContext taskContext = (TaskContext) second;
                BigDecimal amount = (BigDecimal) first;
                IngenicoDriver driver = (IngenicoDriver) taskContext.driver;
                TreeLogger.tag("IngenicoDriver").log("payment: %s", amount);
                // The driver is prepared before the transaction is sent.
                driver.prepare();
                String formattedAmount = String.format(Locale.ROOT, "", amount);
                TransactionStatus2 status = new TransactionStatus2(TransactionType.PAYMENT);
                driver.sendTransaction(formattedAmount, status, null);
                return status;
            }
            case 2: {
                SkyPosImpl skyPos = (SkyPosImpl) second;
                BigDecimal amount = (BigDecimal) first;
                SkyLanmeVex driver = (SkyLanmeVex) skyPos.driver;
                TreeLogger.tag("SkyLanmeVex").log("pay");
                Rpc rpc = SkyLanmeVex.createRpc("Transaction");
                TransactionParams params = new TransactionParams();
                params.setType("Purchase");
                // Amount is sent in minor units
                params.setAmount(amount.movePointRight(2).toString());
                params.setCurrency(new TransactionParams.Currency(643, 2));
                rpc.setParams(driver.gson.toJsonTree(params));
                // The built request is run with the purchase transaction type, and its result is
                // returned as is.
                return driver.execute(rpc, com.dorrania.skypos.TransactionType.PURCHASE);
            }
            // For the websocket cases, first is the socket and second is the payload; the default
            // case passes the payload without a cast.
            case 3:
                return RxWebSocket.sendText((RxWebSocket) first, (String) second);
            case 4:
                return RxWebSocket.sendBinary((RxWebSocket) first, (ByteString) second);
            default:
                return RxWebSocket.sendMessage((RxWebSocket) first, second);
        }
    }

    /**
     * Same fields with the parameters reordered; first is typed BigDecimal here, so this form
     * suits the amount-based cases 0–2.
     */
    public PayMePaymentTask(Object second, BigDecimal first, int type) {
        this.type = type;
        this.second = second;
        this.first = first;
    }
}
