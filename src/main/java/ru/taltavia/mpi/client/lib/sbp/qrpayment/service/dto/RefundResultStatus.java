/*
 * The two states a refund result can report: registered or rejected.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto;

public enum RefundResultStatus {
    REFUND_REGISTERED, REJECTED_BY_SBP
}
