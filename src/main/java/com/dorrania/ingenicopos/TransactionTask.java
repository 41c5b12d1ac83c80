/*
 * Runs one terminal operation chosen by an integer: 0 closes the day, 1 requests the full
 * transaction log, 2 tests the connection, and any other value, negatives included, requests the
 * short report. Every branch casts the context driver to IngenicoDriver, so any other PosLink
 * throws ClassCastException. It then cancels a running DL exchange, blocks in sendAndPoll with a
 * fresh status of the matching type and null params, and returns that status. The status is
 * returned whether or not the transaction completed, so callers must check its completed flag.
 */
package com.dorrania.ingenicopos;

import logging.TreeLogger;

import java.util.concurrent.Callable;

public final class TransactionTask implements Callable {

    public final int kind;
    public final TaskContext context;

    public TransactionTask(TaskContext context, int type) {
        this.kind = type;
        this.context = context;
    }

    @Override
    public final Object call() {
        if (kind == 0) {
            IngenicoDriver ingenicoDriver = (IngenicoDriver) context.driver;
            TreeLogger.tag("IngenicoDriver").info("closeDay");
            // Sets directCancelled before the request, so a DL exchange the terminal resumes
            // during this session ends at its next DL message.
            ingenicoDriver.cancelDirectMessage();
            TransactionStatus2 status = new TransactionStatus2(TransactionType.CLOSE_DAY);
            ingenicoDriver.sendAndPoll("", status, null);
            return status;
        } else if (kind == 1) {
            IngenicoDriver ingenicoDriver = (IngenicoDriver) context.driver;
            TreeLogger.tag("IngenicoDriver").info("fullTransactionLog");
            ingenicoDriver.cancelDirectMessage();
            TransactionStatus2 status = new TransactionStatus2(TransactionType.FULL_REPORT);
            ingenicoDriver.sendAndPoll("", status, null);
            return status;
        } else if (kind == 2) {
            IngenicoDriver ingenicoDriver = (IngenicoDriver) context.driver;
            TreeLogger.tag("IngenicoDriver").info("testConnect");
            ingenicoDriver.cancelDirectMessage();
            TransactionStatus2 status = new TransactionStatus2(TransactionType.TEST);
            ingenicoDriver.sendAndPoll("", status, null);
            return status;
        } else {
            IngenicoDriver ingenicoDriver = (IngenicoDriver) context.driver;
            TreeLogger.tag("IngenicoDriver").info("shortReport");
            ingenicoDriver.cancelDirectMessage();
            TransactionStatus2 status = new TransactionStatus2(TransactionType.REPORT);
            ingenicoDriver.sendAndPoll("", status, null);
            return status;
        }
    }

}
