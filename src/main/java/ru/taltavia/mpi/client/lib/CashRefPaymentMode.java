/*
 * Selects whether a CashRef payment shows its payment form or skips it.
 */
package ru.taltavia.mpi.client.lib;

public enum CashRefPaymentMode {
    SHOW_PAYMENT_FORM,
    DO_NOT_SHOW_PAYMENT_FORM
}
