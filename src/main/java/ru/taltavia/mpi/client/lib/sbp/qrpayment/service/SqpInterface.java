/*
 * Declares the QR payment operations: paying by QR code, querying a payment's result, refunding,
 * and registering, paying through and deactivating a cash reference. Each operation takes a
 * request DTO extending DoSbpOperationDto and returns a result object. Every method reports
 * failure through SqpException.
 */
package ru.taltavia.mpi.client.lib.sbp.qrpayment.service;

import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.SqpException;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoCashRefPaymentDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoPaymentDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoRefundDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoRegisterCashRefDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.GetPaymentResultDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.PaymentResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.RefundResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.SqpCashRefPaymentResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.SqpDeactivateCashRefResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.SqpRegisterCashRefResult;

public interface SqpInterface {
    /**
     * Only doPayment and doCashRefPayment also declare InterruptedException, so their
     * implementations may block, and callers must handle thread interruption.
     */
    PaymentResult doPayment(DoPaymentDto requestSqp) throws SqpException, InterruptedException;
    PaymentResult getPaymentResult(GetPaymentResultDto requestSqp) throws SqpException;
    RefundResult doRefund(DoRefundDto requestSqp) throws SqpException;
    SqpRegisterCashRefResult registerCashRef(DoRegisterCashRefDto requestSqp) throws SqpException;
    SqpCashRefPaymentResult doCashRefPayment(DoCashRefPaymentDto cashRefPaymentDto) throws SqpException, InterruptedException;
    /**
     * Deactivation takes the same DoCashRefPaymentDto as doCashRefPayment rather than a request
     * type of its own.
     */
    SqpDeactivateCashRefResult deactivateCashRef(DoCashRefPaymentDto cashRefPaymentDto) throws SqpException;
}
