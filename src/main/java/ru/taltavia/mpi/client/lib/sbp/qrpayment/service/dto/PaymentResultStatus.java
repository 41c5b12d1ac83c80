/*
 * States a QR payment result can report: the code registered, the payment accepted, canceled by
 * the merchant, or rejected.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public enum PaymentResultStatus {
    QRC_REGISTERED, PAYMENT_ACCEPTED, CANCELED_BY_MERCHANT, REJECTED_BY_SBP
}
