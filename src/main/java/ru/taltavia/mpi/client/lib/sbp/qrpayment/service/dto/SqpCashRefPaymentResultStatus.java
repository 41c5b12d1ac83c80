/*
 * Cash-reference payment outcomes; unlike PaymentResultStatus, this includes an expired waiting
 * period and has no registered state.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public enum SqpCashRefPaymentResultStatus {
    PAYMENT_ACCEPTED, REJECTED_BY_SBP, CANCELED_BY_MERCHANT, PAYMENT_WAITING_PERIOD_HAS_EXPIRED
}
