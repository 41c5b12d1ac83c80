package com.dorrania.multipos;

/**
 * Outcome of a terminal operation.
 */
public enum Result {
    SUCCESS,
    FAILED
}
