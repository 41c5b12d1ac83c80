package com.dorrania.multipos;

/**
 * Kind of a terminal operation that a TransactionResponse answers.
 */
public enum Type {
    TEST_CONNECTION,
    PAYMENT,
    REFUND,
    CLOSE_DAY,
    REPORT,
    FULL_REPORT
}
