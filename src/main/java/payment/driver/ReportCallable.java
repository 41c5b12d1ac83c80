/*
 * Runs one report-style request on a SkyLanmeVex when called, picking the request name and
 * TransactionType from an integer code and returning whatever execute gives back. SkyPosImpl wraps
 * it in Single.fromCallable, so nothing is sent until that Single is subscribed.
 */
package payment.driver;

import app.lanmevex.PosStateListeners;
import app.lanmevex.SkyLanmeVex;

import com.dorrania.skypos.TransactionType;

import logging.TreeLogger;

import java.util.concurrent.Callable;

public final class ReportCallable implements Callable {

    /**
     * Selects the request: 0 is full report, 1 is short report, 2 is test connection, and any
     * other value is reconciliation.
     */
    public final int reportType;
    public final PosStateListeners driver;

    public ReportCallable(PosStateListeners driver, int reportType) {
        this.reportType = reportType;
        this.driver = driver;
    }

    @Override
    public Object call() {
        switch (reportType) {
            case 0: {
                // The cast throws ClassCastException if the listener holder is not a SkyLanmeVex,
                // which fails the wrapping Single.
                SkyLanmeVex skyPos = (SkyLanmeVex) driver;
                TreeLogger.tag("SkyLanmeVex").info("fullReport");
                return skyPos.execute(SkyLanmeVex.createRequest("FullReport"), TransactionType.FULL_REPORT);
            }
            case 1: {
                SkyLanmeVex skyPos = (SkyLanmeVex) driver;
                TreeLogger.tag("SkyLanmeVex").info("shortReport");
                return skyPos.execute(SkyLanmeVex.createRequest("ShortReport"), TransactionType.SHORT_REPORT);
            }
            case 2: {
                SkyLanmeVex skyPos = (SkyLanmeVex) driver;
                TreeLogger.tag("SkyLanmeVex").info("testConnection");
                return skyPos.execute(SkyLanmeVex.createRequest("TestConnection"), TransactionType.TEST_CONNECTION);
            }
            // Catches every other code; SkyPosImpl.closeDay passes 3, which lands here and sends a
            // Reconciliation request.
            default: {
                SkyLanmeVex skyPos = (SkyLanmeVex) driver;
                TreeLogger.tag("SkyLanmeVex").info("closeDay");
                return skyPos.execute(SkyLanmeVex.createRequest("Reconciliation"), TransactionType.RECONCILIATION);
            }
        }
    }
}
