/*
 * Offers static logging calls at five levels, each with and without a throwable, and every method
 * body is empty, so calls made through this class produce no output. Callers such as
 * MpiClientAndroid pass their class name as the first argument.
 */
package ru.taltavia.mpi.client.lib.android;

public class Logger {
    /**
     * Each parameter is annotated unused so the empty bodies raise no warnings.
     */
    static public void logTrace(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText) {
    }

    static public void logDebug(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText) {
    }

    static public void logInfo(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText) {
    }

    static public void logWarn(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText) {
    }

    static public void logError(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText) {
    }

    /**
     * The overloads taking a Throwable mirror the five levels of the two-argument set and likewise
     * do nothing.
     */
    static public void logTrace(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText, @SuppressWarnings("unused") Throwable e) {
    }

    static public void logDebug(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText, @SuppressWarnings("unused") Throwable e) {
    }

    static public void logInfo(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText, @SuppressWarnings("unused") Throwable e) {
    }

    static public void logWarn(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText, @SuppressWarnings("unused") Throwable e) {
    }

    static public void logError(@SuppressWarnings("unused") String methodName, @SuppressWarnings("unused") String logText, @SuppressWarnings("unused") Throwable e) {
    }
}
