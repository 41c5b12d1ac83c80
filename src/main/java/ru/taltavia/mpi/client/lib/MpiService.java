/*
 * Resolves a caller-facing slot id to the slot's internal id through the callback, reads that
 * slot's stored device parameters, and runs activation, QR payment, refund, cash-reference
 * registration, payment and deactivation, payment-status polling, and slot or record queries.
 * Payment-type calls go through sqpService, whose MpiSqp gets this object as its SbpClient, so
 * each outgoing request comes back into doRequest and is sent by
 * doProtocolExchangeByMpiSlotInternalId through a short-lived MpiRequests. Payment and refund
 * calls first store an operation record with status NOT_STARTED_DUE_TO_FAILURE, then set its
 * status from the server answer and replace it with a result date and error text. Most operation
 * methods catch failures and report them as an MpiError inside the returned result; doRequest and
 * getMpiSlotInternalId are the public methods that throw.
 */
package ru.taltavia.mpi.client.lib;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.simple.JSONObject;

import util.StringUtils;
import ru.taltavia.mpi.client.lib.constants.DeviceMpiParametersKey;
import ru.taltavia.mpi.client.lib.constants.MpiRecordAdditionalInfoJsonKey;
import ru.taltavia.mpi.client.lib.constants.QrRefundRefType;
import ru.taltavia.mpi.client.lib.exceptions.MpiClientCallbackException;
import ru.taltavia.mpi.client.lib.operation.results.ActivationResult;
import ru.taltavia.mpi.client.lib.operation.results.CashPaymentResultDataMapKey;
import ru.taltavia.mpi.client.lib.operation.results.CashRefPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.DeactivateCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.DeviceMpiParametersGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiError;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecord;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationRecordsListGettingResult;
import ru.taltavia.mpi.client.lib.operation.results.MpiOperationStatus;
import ru.taltavia.mpi.client.lib.operation.results.ProtocolExchangeResult;
import ru.taltavia.mpi.client.lib.operation.results.QrOperationResultDataMapValue;
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResult;
import ru.taltavia.mpi.client.lib.operation.results.QrPaymentResultDataMapKey;
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResult;
import ru.taltavia.mpi.client.lib.operation.results.QrRefundResultDataMapKey;
import ru.taltavia.mpi.client.lib.operation.results.RegisterCashRefResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotRemovalResult;
import ru.taltavia.mpi.client.lib.operation.results.SlotsListGettingResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.client.MpiSqpClientCallback;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.JsonParsingException;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.exceptions.SqpException;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.SqpInterface;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoCashRefPaymentDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoPaymentDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoRefundDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.DoRegisterCashRefDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.GetPaymentResultDto;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.PaymentResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.PaymentResultStatus;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.RefundResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.RefundResultStatus;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.SqpCashRefPaymentResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.SqpCashRefPaymentResultStatus;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.dto.SqpRegisterCashRefResult;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.SbpClient;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.SbpRequest;
import ru.taltavia.mpi.client.lib.sbp.qrpayment.service.sbpclient.requests.dto.DoRequestDto;

/**
 * Основной сервис клиента МПИ - находит внутренний идентификатор слота по переданному mpiSlotId,
 * а потом выполняет запрошенную операцию.
 */
class MpiService implements SbpClient {
    /**
     * Class name used as the log tag; getMpiSlotInternalId passes the same name directly instead
     * of this constant.
     */
    private static final String LOG_TAG = MpiService.class.getName();
    /**
     * Protocol tag that doRequest hands to doProtocolExchangeByMpiSlotInternalId; it becomes both
     * the value of the mpi_tag field and the name of the field that carries the Base64 body.
     */
    private static final String SBP_C2B_PROTOCOL_TAG = "sbp_c2b";
    /**
     * Prefix of the IllegalStateException messages built when a server status or stored record
     * status falls outside the cases a switch handles; those exceptions are only logged, never
     * thrown.
     */
    private static final String UNEXPECTED_VALUE_STRING = "Unexpected value: ";
    /**
     * English text goes to the log and the Russian text into the result when constructing
     * MpiRequests fails.
     */
    private static final String HTTPS_VERIFICATION_ERROR_STRING = "https verification error";
    private static final String HTTPS_VERIFICATION_ERROR_RUS_STRING = "Ошибка при создании https соединения";
    /**
     * Log text used when readMpiParameters throws.
     */
    private static final String READING_DEVICE_MPI_PARAMETERS_ERROR_STRING =
            "Reading device MPI parameters error";
    /**
     * Additional error text returned with MPI_SERVICE_ERROR when updateMpiOperationRecord cannot
     * replace the stored operation record after the server call.
     */
    private static final String MPI_OPERATION_WRITING_ERROR_STRING =
            "Ошибка при записи операции в базу данных";
    /**
     * Fallback QR or cash-reference lifetime in seconds: isPaymentWaitingPeriodHasExpired
     * multiplies the stored lifetime by 1000 before comparing it with elapsed milliseconds, so 300
     * means five minutes.
     */
    private static final long DEFAULT_LOCAL_EXP_DT = 300L;
    /**
     * Payment purpose substituted by initializePaymentPurpose when the caller passes null.
     */
    private static final String DEFAULT_PAYMENT_PURPOSE = "Оплата товара или услуги";
    /**
     * Picture size put into the payment and cash-reference registration DTOs together with the PNG
     * media type.
     */
    private static final int QRC_PICTURE_SIZE = 600;

    /**
     * Holds the MpiRequests built inside activateDevice or doProtocolExchangeByMpiSlotInternalId
     * for the duration of that call only; both methods set it back to null in finally, so it is
     * null between calls and a fresh one is built each time.
     */
    private MpiRequests mpiRequests;
    /**
     * Host-supplied callback for slots, device parameters, key pairs, operation records, the
     * current date, Base64 encoding and logging; this class reads the clock and storage only
     * through it.
     */
    private final MpiClientCallback mpiClientCallback;
    /**
     * Performs the payment, refund and cash-reference operations; its transport is this object,
     * through doRequest.
     */
    private final SqpInterface sqpService;

    /**
     * Wires sqpService: the MpiSqp receives a MpiSqpClientCallback wrapping the same host
     * callback, and this instance as the SbpClient whose doRequest sends its requests.
     */
    public MpiService(MpiClientCallback mpiClientCallback) {
        this.mpiClientCallback = mpiClientCallback;
        sqpService = new MpiSqp(new MpiSqpClientCallback(mpiClientCallback), this);
    }

    /**
     * Asks sqpService to deactivate the cash reference named in dto and succeeds only when the
     * answer reports it as no longer activated; an answer that still shows it activated becomes
     * MPI_SERVICE_ERROR with a fixed message. SqpException is mapped by error type:
     * protocol-exchange errors keep their own MpiError, both negative-response types become
     * NEGATIVE_SERVER_RESPONSE, connection errors become SERVICE_CONNECTION_ERROR, anything else
     * MPI_SERVICE_ERROR, each with the exception's user text.
     */
    private DeactivateCashRefResult doSbpDeactivateCashRef(DoCashRefPaymentDto dto) {
        DeactivateCashRefResult deactivateCashRefResult;
        try {
            // isActivated describes the reference after the call, so false is the success case
            // here.
            if (!sqpService.deactivateCashRef(dto).isActivated()) {
                deactivateCashRefResult = new DeactivateCashRefResult(MpiError.OK);
            } else {
                deactivateCashRefResult = new DeactivateCashRefResult(
                        MpiError.MPI_SERVICE_ERROR, "Неожиданный ответ сервера");
            }
        } catch (SqpException e) {
            SqpException.ErrorType errorType = e.getErrorType();
            // MPI_PROTOCOL_EXCHANGE_ERROR is raised by doRequest when the exchange failed, so the
            // exception already carries the precise MpiError to report and no translation is
            // needed.
            if (Objects.equals(errorType, SqpException.ErrorType.MPI_PROTOCOL_EXCHANGE_ERROR)) {
                deactivateCashRefResult = new DeactivateCashRefResult(e.getMpiError(),
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE)
                    || Objects.equals(errorType,
                    SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION)) {
                deactivateCashRefResult = new DeactivateCashRefResult(
                        MpiError.NEGATIVE_SERVER_RESPONSE, e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.SERVER_CONNECTION_ERROR)) {
                deactivateCashRefResult = new DeactivateCashRefResult(
                        MpiError.SERVICE_CONNECTION_ERROR, e.getAdditionalErrorDescriptionForUser());
            } else {
                deactivateCashRefResult = new DeactivateCashRefResult(
                        MpiError.MPI_SERVICE_ERROR, e.getAdditionalErrorDescriptionForUser());
            }
        }
        return deactivateCashRefResult;
    }

    /**
     * Runs the cash-reference payment, sets the status of the operation record held by dto from
     * the server status, and on a recognised status adds the QRC id, local QRC id, params id,
     * local params id and transaction id to resultDataMap. The caller owns resultDataMap and the
     * record and persists them afterwards; this method does not call the callback's storage
     * methods itself. SqpException uses the same mapping as doSbpDeactivateCashRef.
     */
    private CashRefPaymentResult doSbpServiceCashRefPayment(DoCashRefPaymentDto dto,
                                                            Map<String, QrOperationResultDataMapValue> resultDataMap) {
        CashRefPaymentResult result;
        try {
            SqpCashRefPaymentResult sqpCashRefPaymentResult = sqpService.doCashRefPayment(dto);
            MpiOperationRecord mpiOperationRecord = dto.getMpiOperationRecord();
            SqpCashRefPaymentResultStatus cashRefPaymentResultStatus =
                    sqpCashRefPaymentResult.getCashRefPaymentResultStatus();
            // Only the four statuses below yield a result; any other status is logged and returns
            // MPI_SERVICE_ERROR at once, leaving resultDataMap without server ids and the record's
            // status unchanged.
            switch (cashRefPaymentResultStatus) {
                case PAYMENT_ACCEPTED:
                    result = new CashRefPaymentResult(MpiError.OK);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.PAYMENT_ACCEPTED);
                    break;
                case REJECTED_BY_SBP:
                    result = new CashRefPaymentResult(MpiError.REJECTED_BY_SBP);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REJECTED_BY_SBP);
                    break;
                case CANCELED_BY_MERCHANT:
                    result = new CashRefPaymentResult(MpiError.CANCELED_BY_MERCHANT);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REJECTED_BY_SBP);
                    break;
                case PAYMENT_WAITING_PERIOD_HAS_EXPIRED:
                    result = new CashRefPaymentResult(MpiError.PAYMENT_WAITING_PERIOD_HAS_EXPIRED);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.PAYMENT_WAITING_PERIOD_HAS_EXPIRED);
                    break;
                default: {
                    IllegalStateException e = new IllegalStateException(UNEXPECTED_VALUE_STRING +
                            cashRefPaymentResultStatus);
                    mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                    return new CashRefPaymentResult(MpiError.MPI_SERVICE_ERROR);
                }
            }
            // Ids are read only after the switch so they are added for every recognised status,
            // including rejection and expiry; the numeric local ids become decimal strings, e.g.
            // 1024 becomes "1024".
            String qrcId = sqpCashRefPaymentResult.getQrcId();
            String localQrcId = Long.toString(sqpCashRefPaymentResult.getLocalQrcId());
            String paramsId = sqpCashRefPaymentResult.getParamsId();
            String localParamsId = Long.toString(sqpCashRefPaymentResult.getLocalParamsId());
            String trxId = sqpCashRefPaymentResult.getTrxId();
            resultDataMap.put(CashPaymentResultDataMapKey.QRC_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.QRC_ID.getDescriptionRus(), qrcId));
            resultDataMap.put(CashPaymentResultDataMapKey.LOCAL_QRC_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.LOCAL_QRC_ID.getDescriptionRus(), localQrcId));
            resultDataMap.put(CashPaymentResultDataMapKey.PARAMS_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.PARAMS_ID.getDescriptionRus(), paramsId));
            resultDataMap.put(CashPaymentResultDataMapKey.LOCAL_PARAMS_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.LOCAL_PARAMS_ID.getDescriptionRus(), localParamsId));
            resultDataMap.put(CashPaymentResultDataMapKey.TRX_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.TRX_ID.getDescriptionRus(), trxId));
        } catch (SqpException e) {
            SqpException.ErrorType errorType = e.getErrorType();
            if (Objects.equals(errorType, SqpException.ErrorType.MPI_PROTOCOL_EXCHANGE_ERROR)) {
                result = new CashRefPaymentResult(e.getMpiError(),
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE)
                    || Objects.equals(errorType,
                    SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION)) {
                result = new CashRefPaymentResult(MpiError.NEGATIVE_SERVER_RESPONSE,
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.SERVER_CONNECTION_ERROR)) {
                result = new CashRefPaymentResult(MpiError.SERVICE_CONNECTION_ERROR,
                        e.getAdditionalErrorDescriptionForUser());
            } else {
                result = new CashRefPaymentResult(MpiError.MPI_SERVICE_ERROR,
                        e.getAdditionalErrorDescriptionForUser());
            }
        } catch (InterruptedException e) {
            // Interruption while waiting for the payment outcome is logged, the thread's interrupt
            // flag is restored so callers further up can still see it, and the operation ends as
            // MPI_SERVICE_ERROR without server ids.
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            Thread.currentThread().interrupt();
            result = new CashRefPaymentResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Runs the QR payment through sqpService and translates its PaymentResultStatus into a
     * QrPaymentResult and a new status on dto's operation record; for handled statuses it then
     * copies the local QRC id, QRC id and transaction id into both resultDataMap and the record.
     * SqpException goes through processSqpException; other exceptions apart from
     * InterruptedException, such as a NumberFormatException from the expiry check, propagate to
     * doQrPayment, which reports MPI_SERVICE_ERROR.
     */
    private QrPaymentResult doSqpQrPayment(DoPaymentDto dto,
                                           Map<String, QrOperationResultDataMapValue> resultDataMap) {
        QrPaymentResult result;
        try {
            PaymentResult sqpPaymentResult = sqpService.doPayment(dto);
            MpiOperationRecord mpiOperationRecord = dto.getMpiOperationRecord();
            PaymentResultStatus paymentResultStatus = sqpPaymentResult.getPaymentResultStatus();
            switch (paymentResultStatus) {
                // QRC_REGISTERED is accepted only in QRC_REGISTRATION mode, where the result
                // carries the payload as the QR URL and the Base64 image; in any other mode this
                // status is treated as unexpected and logged.
                case QRC_REGISTERED:
                    if (Objects.equals(dto.getQrPaymentMode(), QrPaymentMode.QRC_REGISTRATION)) {
                        result = new QrPaymentResult(MpiError.OK);
                        result.setQrcUrl(sqpPaymentResult.getPayload());
                        result.setQrcImageBase64(sqpPaymentResult.getQrcImageBase64());
                        mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.QRC_REGISTERED);
                    } else {
                        IllegalStateException e = new IllegalStateException(UNEXPECTED_VALUE_STRING +
                                paymentResultStatus);
                        mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                        return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
                    }
                    break;
                case PAYMENT_ACCEPTED:
                    result = new QrPaymentResult(MpiError.OK);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.PAYMENT_ACCEPTED);
                    break;
                case CANCELED_BY_MERCHANT:
                    result = new QrPaymentResult(MpiError.CANCELED_BY_MERCHANT);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REJECTED_BY_SBP);
                    break;
                // A REJECTED_BY_SBP answer is split locally from the record's start time and
                // lifetime: elapsed time at or past the lifetime gives
                // PAYMENT_WAITING_PERIOD_HAS_EXPIRED, otherwise REJECTED_BY_SBP. If the record's
                // JSON cannot be read the result is MPI_OPERATION_RECORD_READING_ERROR and no ids
                // are added.
                case REJECTED_BY_SBP:
                    boolean isPaymentWaitingPeriodHasExpired;
                    try {
                        isPaymentWaitingPeriodHasExpired = isPaymentWaitingPeriodHasExpired(mpiOperationRecord);
                    } catch (JsonParsingException | MpiClientCallbackException e) {
                        mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                        return new QrPaymentResult(MpiError.MPI_OPERATION_RECORD_READING_ERROR);
                    }

                    if (isPaymentWaitingPeriodHasExpired) {
                        result = new QrPaymentResult(MpiError.PAYMENT_WAITING_PERIOD_HAS_EXPIRED);
                        mpiOperationRecord.setMpiOperationStatus(
                                MpiOperationStatus.PAYMENT_WAITING_PERIOD_HAS_EXPIRED);
                    } else {
                        result = new QrPaymentResult(MpiError.REJECTED_BY_SBP);
                        mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REJECTED_BY_SBP);
                    }
                    break;
                default: {
                    IllegalStateException e = new IllegalStateException(UNEXPECTED_VALUE_STRING +
                            paymentResultStatus);
                    mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                    return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
                }
            }
            // Server ids are stored both in the result map and on the record, so a later
            // getPaymentResult can check the local QRC id and rebuild the result from the record
            // alone.
            String localQrcId = Long.toString(sqpPaymentResult.getLocalQrcId());
            String qrcId = sqpPaymentResult.getQrcId();
            String paymentTrxId = sqpPaymentResult.getTrxId();
            resultDataMap.put(QrPaymentResultDataMapKey.LOCAL_QRC_ID.getName(), new QrOperationResultDataMapValue(
                    QrPaymentResultDataMapKey.LOCAL_QRC_ID.getDescriptionRus(), localQrcId));
            resultDataMap.put(QrPaymentResultDataMapKey.QRC_ID.getName(), new QrOperationResultDataMapValue(
                    QrPaymentResultDataMapKey.QRC_ID.getDescriptionRus(), qrcId));
            resultDataMap.put(QrPaymentResultDataMapKey.TRX_ID.getName(), new QrOperationResultDataMapValue(
                    QrPaymentResultDataMapKey.TRX_ID.getDescriptionRus(), paymentTrxId));
            mpiOperationRecord.setLocalQrcId(localQrcId);
            mpiOperationRecord.setQrcId(qrcId);
            mpiOperationRecord.setPaymentTrxId(paymentTrxId);
        } catch (SqpException e) {
            result = processSqpException(e);
        } catch (InterruptedException e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            // Restoring the interrupt flag keeps the interruption visible to the calling thread
            // after it is caught here.
            Thread.currentThread().interrupt();
            result = new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Runs the refund, maps REFUND_REGISTERED to OK and REJECTED_BY_SBP to that error and updates
     * the record status; for either it adds the internal, refund and original transaction ids to
     * resultDataMap and the record. Its SqpException mapping differs from the payment methods:
     * NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION becomes REJECTED_BY_SBP, plain
     * NEGATIVE_SERVER_RESPONSE stays NEGATIVE_SERVER_RESPONSE, and SERVER_CONNECTION_ERROR falls
     * through to MPI_SERVICE_ERROR.
     */
    private QrRefundResult doSqpRefund(DoRefundDto dto,
                                       Map<String, QrOperationResultDataMapValue> resultDataMap) {
        QrRefundResult result;
        try {
            RefundResult sqpRefundResult = sqpService.doRefund(dto);
            MpiOperationRecord mpiOperationRecord = dto.getMpiOperationRecord();
            RefundResultStatus refundResultStatus = sqpRefundResult.getRefundResultStatus();
            switch (refundResultStatus) {
                case REFUND_REGISTERED:
                    result = new QrRefundResult(MpiError.OK);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REFUND_REGISTERED);
                    break;
                case REJECTED_BY_SBP:
                    result = new QrRefundResult(MpiError.REJECTED_BY_SBP);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REJECTED_BY_SBP);
                    break;
                default:
                    IllegalStateException e = new IllegalStateException(UNEXPECTED_VALUE_STRING +
                            refundResultStatus);
                    mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                    return new QrRefundResult(MpiError.MPI_SERVICE_ERROR);
            }
            String internalTxId = sqpRefundResult.getInternalTxId();
            String trxId = sqpRefundResult.getTrxId();
            String orgnlTxId = sqpRefundResult.getOrgnlTxId();
            resultDataMap.put(QrRefundResultDataMapKey.INTERNAL_TX_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.INTERNAL_TX_ID.getDescriptionRus(), internalTxId));
            resultDataMap.put(QrRefundResultDataMapKey.TRX_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.TRX_ID.getDescriptionRus(), trxId));
            resultDataMap.put(QrRefundResultDataMapKey.ORGNL_TX_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.ORGNL_TX_ID.getDescriptionRus(), orgnlTxId));
            mpiOperationRecord.setInternalTxId(internalTxId);
            mpiOperationRecord.setRefundTrxId(trxId);
            // The refunded payment's transaction id is kept in the record's paymentTrxId field,
            // while the refund's own id goes into refundTrxId.
            mpiOperationRecord.setPaymentTrxId(orgnlTxId);
        } catch (SqpException e) {
            SqpException.ErrorType errorType = e.getErrorType();
            if (Objects.equals(errorType, SqpException.ErrorType.MPI_PROTOCOL_EXCHANGE_ERROR)) {
                result = new QrRefundResult(e.getMpiError(),
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType,
                    SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION)) {
                result = new QrRefundResult(MpiError.REJECTED_BY_SBP,
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE)) {
                result = new QrRefundResult(MpiError.NEGATIVE_SERVER_RESPONSE,
                        e.getAdditionalErrorDescriptionForUser());
            } else {
                result = new QrRefundResult(MpiError.MPI_SERVICE_ERROR,
                        e.getAdditionalErrorDescriptionForUser());
            }
        }
        return result;
    }

    /**
     * Registers a cash reference and, on success, writes its QRC id, Base64 image and URL payload
     * into the slot's parameter map and saves the whole map under slotId. doCashRefPayment and
     * deactivateCashRef later read CASH_REF_ID from these parameters and refuse to run while it is
     * absent, so registration must succeed and be saved before either can work. A save failure
     * returns MPI_SERVICE_ERROR after the server call has already succeeded.
     */
    private RegisterCashRefResult doSqpRegisterCashRef(DoRegisterCashRefDto dto, String slotId,
                                                       Map<String, String> mpiParameters) {
        RegisterCashRefResult result;
        try {
            SqpRegisterCashRefResult sqpRegisterCashRefResult = sqpService.registerCashRef(dto);
            String payload = sqpRegisterCashRefResult.getPayload();
            String qrcImageBase64 = sqpRegisterCashRefResult.getQrcImageBase64();
            String qrcId = sqpRegisterCashRefResult.getQrcId();

            // mpiParameters is the map read in registerCashRef, so the saved map keeps every
            // earlier parameter and only adds or overwrites these three keys.
            mpiParameters.put(DeviceMpiParametersKey.CASH_REF_ID.getName(), qrcId);
            mpiParameters.put(DeviceMpiParametersKey.CASH_REF_QRC_IMAGE.getName(), qrcImageBase64);
            mpiParameters.put(DeviceMpiParametersKey.CASH_REF_URL.getName(), payload);
            try {
                mpiClientCallback.saveMpiParameters(slotId, mpiParameters);
            } catch (MpiClientCallbackException e) {
                return new RegisterCashRefResult(MpiError.MPI_SERVICE_ERROR,
                        "Ошибка при сохранении параметров");
            }
            result = new RegisterCashRefResult(MpiError.OK);
        } catch (SqpException e) {
            SqpException.ErrorType errorType = e.getErrorType();
            if (Objects.equals(errorType, SqpException.ErrorType.MPI_PROTOCOL_EXCHANGE_ERROR)) {
                result = new RegisterCashRefResult(e.getMpiError(),
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE)
                    || Objects.equals(errorType,
                    SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION)) {
                result = new RegisterCashRefResult(MpiError.NEGATIVE_SERVER_RESPONSE,
                        e.getAdditionalErrorDescriptionForUser());
            } else if (Objects.equals(errorType, SqpException.ErrorType.SERVER_CONNECTION_ERROR)) {
                result = new RegisterCashRefResult(MpiError.SERVICE_CONNECTION_ERROR,
                        e.getAdditionalErrorDescriptionForUser());
            } else {
                result = new RegisterCashRefResult(MpiError.MPI_SERVICE_ERROR,
                        e.getAdditionalErrorDescriptionForUser());
            }
        }
        return result;
    }

    /**
     * Looks up the slot by the caller's slot id and returns its internal id, which keys the stored
     * device parameters and key pair and is the slot id placed in DTOs sent through sqpService.
     * Callback failures propagate as MpiClientCallbackException; the slot-based operations call
     * this first inside a catch of Exception.
     */
    public static String getMpiSlotInternalId(String mpiSlotId, MpiClientCallback mpiClientCallback) throws MpiClientCallbackException {
        MpiSlot mpiSlot = mpiClientCallback.getSlot(mpiSlotId);
        String mpiSlotInternalId = mpiSlot.getInternalId();
        mpiClientCallback.logDebug(MpiService.class.getName(),
                StringUtils.join("Get mpiSlotInternalId: ",
                        mpiSlotInternalId, " for mpiSlotId: ", mpiSlotId));
        return mpiSlotInternalId;
    }

    /**
     * Polls the server for the outcome of a QR payment whose record is still QRC_REGISTERED,
     * building a fresh MpiSqp around the same host callback and this service instead of reusing
     * sqpService. Every handled status returns OK: QRC_REGISTERED leaves the record unchanged so a
     * later poll asks again, PAYMENT_ACCEPTED also stores the transaction id, and REJECTED_BY_SBP
     * is split into expiry or rejection by isPaymentWaitingPeriodHasExpired. Only the record's
     * status tells these outcomes apart for the caller.
     */
    private QrPaymentResult getSbpPaymentResult(GetPaymentResultDto dto, MpiOperationRecord mpiOperationRecord) {
        try {
            MpiSqpClientCallback mpiSqpClientCallback = new MpiSqpClientCallback(mpiClientCallback);
            MpiSqp sqp = new MpiSqp(mpiSqpClientCallback, this);
            PaymentResult paymentResult = sqp.getPaymentResult(dto);
            QrPaymentResult result;
            PaymentResultStatus paymentResultStatus = paymentResult.getPaymentResultStatus();
            switch (paymentResultStatus) {
                case QRC_REGISTERED:
                    result = new QrPaymentResult(MpiError.OK);
                    break;
                case PAYMENT_ACCEPTED:
                    result = new QrPaymentResult(MpiError.OK);
                    mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.PAYMENT_ACCEPTED);
                    mpiOperationRecord.setPaymentTrxId(paymentResult.getTrxId());
                    break;
                case REJECTED_BY_SBP:
                    result = new QrPaymentResult(MpiError.OK);
                    boolean isPaymentWaitingPeriodHasExpired;
                    try {
                        isPaymentWaitingPeriodHasExpired = isPaymentWaitingPeriodHasExpired(mpiOperationRecord);
                    } catch (JsonParsingException | MpiClientCallbackException e) {
                        mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                        return new QrPaymentResult(MpiError.MPI_OPERATION_RECORD_READING_ERROR);
                    }
                    if (isPaymentWaitingPeriodHasExpired) {
                        mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.PAYMENT_WAITING_PERIOD_HAS_EXPIRED);
                    } else {
                        mpiOperationRecord.setMpiOperationStatus(MpiOperationStatus.REJECTED_BY_SBP);
                    }
                    break;
                default: {
                    IllegalStateException e = new IllegalStateException(UNEXPECTED_VALUE_STRING +
                            paymentResultStatus);
                    mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                    return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
                }
            }
            return result;
        } catch (SqpException e) {
            return processSqpException(e);
        }
    }

    /**
     * Chooses the lifetime in seconds for a QR payment: a non-zero argument wins as is, negative
     * values included, otherwise the slot's LOCAL_EXP_DT parameter, otherwise
     * DEFAULT_LOCAL_EXP_DT. For example 0 with a stored "120" gives 120, 0 with nothing stored
     * gives 300, and 45 gives 45 whatever is stored. A stored value that is not a decimal long
     * throws NumberFormatException, which doQrPayment reports as MPI_SERVICE_ERROR.
     */
    private long initializeFinalLocalExpDt(long localExpDt, Map<String, String> mpiParameters) {
        long finalLocalExpDt;
        if (localExpDt == 0) {
            String localExpDtString = mpiParameters.get(DeviceMpiParametersKey.LOCAL_EXP_DT.getName());
            if (localExpDtString != null) {
                finalLocalExpDt = Long.parseLong(localExpDtString);
            } else {
                finalLocalExpDt = DEFAULT_LOCAL_EXP_DT;
            }
        } else {
            finalLocalExpDt = localExpDt;
        }
        return finalLocalExpDt;
    }

    /**
     * Decides expiry from the record's additional JSON, which doQrPayment fills with the start
     * time in epoch milliseconds and the lifetime in seconds, both as decimal strings, and
     * compares elapsed time with the lifetime in milliseconds. Example: start 1000000, lifetime
     * 300 and a callback date of 1300000 give 300000 >= 300000, so true; at 1299999 it is false.
     * Non-numeric strings throw NumberFormatException, which the declared exceptions do not cover.
     */
    private boolean isPaymentWaitingPeriodHasExpired(MpiOperationRecord mpiOperationRecord) throws JsonParsingException, MpiClientCallbackException {
        // The raw JSON and the parsed object are logged at trace level before use, which shows
        // what was stored if a later lookup or number parse fails.
        mpiClientCallback.logTrace(LOG_TAG, mpiOperationRecord.getAdditionalInfoJson());
        JSONObject additionalInfoJson = JsonUtils.parseJsonObject(mpiOperationRecord.getAdditionalInfoJson());
        mpiClientCallback.logTrace(LOG_TAG, additionalInfoJson.toString());
        String operationStartDateString = JsonUtils.getStringJsonValue(
                additionalInfoJson, MpiRecordAdditionalInfoJsonKey.OPERATION_START_DATE.getName());
        Date operationStartDate = new Date(Long.parseLong(operationStartDateString));
        String qrcLifetimeString = JsonUtils.getStringJsonValue(
                additionalInfoJson, MpiRecordAdditionalInfoJsonKey.QRC_LIFETIME.getName());
        long qrcLifetime = Long.parseLong(qrcLifetimeString);
        Date currentDate = mpiClientCallback.getDate();
        long timeFromStartDateInMillis = currentDate.getTime() - operationStartDate.getTime();
        return (timeFromStartDateInMillis >= qrcLifetime * 1000);
    }

    /**
     * Shared SqpException mapping for the QR payment paths: protocol-exchange errors keep the
     * MpiError carried by the exception, both negative-response kinds become
     * NEGATIVE_SERVER_RESPONSE, connection errors SERVICE_CONNECTION_ERROR and any other type
     * MPI_SERVICE_ERROR, each with the exception's user description as extra info.
     */
    private QrPaymentResult processSqpException(SqpException e) {
        QrPaymentResult result;
        SqpException.ErrorType errorType = e.getErrorType();
        if (Objects.equals(errorType, SqpException.ErrorType.MPI_PROTOCOL_EXCHANGE_ERROR)) {
            result = new QrPaymentResult(e.getMpiError(),
                    e.getAdditionalErrorDescriptionForUser());
        } else if (Objects.equals(errorType, SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE)
                || Objects.equals(errorType,
                SqpException.ErrorType.NEGATIVE_SERVER_RESPONSE_WITH_DESCRIPTION)) {
            result = new QrPaymentResult(MpiError.NEGATIVE_SERVER_RESPONSE,
                    e.getAdditionalErrorDescriptionForUser());
        } else if (Objects.equals(errorType, SqpException.ErrorType.SERVER_CONNECTION_ERROR)) {
            result = new QrPaymentResult(MpiError.SERVICE_CONNECTION_ERROR,
                    e.getAdditionalErrorDescriptionForUser());
        } else {
            result = new QrPaymentResult(MpiError.MPI_SERVICE_ERROR,
                    e.getAdditionalErrorDescriptionForUser());
        }
        return result;
    }

    /**
     * Removes the slot under the caller's slot id, then the parameters and key pair under the
     * internal id. Each step has its own catch, so a failure is logged and the next step still
     * runs; the result is true only if all three succeeded. Example: if parameter removal throws,
     * the key pair is still removed and false is returned.
     */
    public static boolean removeActivationData(String slotId, String mpiSlotInternalId, MpiClientCallback mpiClientCallback) {
        boolean success = true;
        try {
            // The slot record is keyed by the caller's id, while the next two removals use the
            // internal id.
            mpiClientCallback.removeSlot(slotId);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, "MPI slot removal error", e);
            success = false;
        }
        try {
            mpiClientCallback.removeMpiParameters(mpiSlotInternalId);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, "MPI slot parameters removal error", e);
            success = false;
        }
        try {
            mpiClientCallback.removeKeyPair(mpiSlotInternalId);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, "MPI slot key pair removal error", e);
            success = false;
        }
        return success;
    }

    /**
     * Makes every QrPaymentResultDataMapKey present in the result data, turning missing keys and
     * null values into empty strings, attaches the map to the result and copies the record's
     * current status onto it. It must run after the record's status has been set from the server
     * answer, or the result would report the earlier status.
     */
    private void setQrPaymentResultDataAndStatus(QrPaymentResult result,
                                                 Map<String, QrOperationResultDataMapValue> resultDataMap,
                                                 MpiOperationRecord mpiOperationRecord) {
        for (QrPaymentResultDataMapKey key : QrPaymentResultDataMapKey.values()) {
            String keyString = key.getName();
            // Example: after doSqpQrPayment returns early on an unexpected status, QRC_ID and
            // TRX_ID were never added, so each gets an entry with its Russian description and "";
            // present non-null values are kept.
            if (!resultDataMap.containsKey(keyString) || resultDataMap.get(keyString).getValue() == null) {
                resultDataMap.put(keyString, new QrOperationResultDataMapValue(key.getDescriptionRus(), ""));
            }
        }
        result.setData(resultDataMap);

        MpiOperationStatus mpiOperationStatus = mpiOperationRecord.getMpiOperationStatus();
        result.setMpiOperationStatus(mpiOperationStatus);
    }

    /**
     * Stamps the record with the result date, sets error text only for a non-zero error code, and
     * replaces the stored record through the callback. The error text is the Russian error
     * description, followed by a line separator and the additional info when that is non-null; for
     * code 0 any earlier error text is left as it was. Returns false after logging if the replace
     * fails, and the callers then return MPI_SERVICE_ERROR instead of the operation's result.
     */
    private boolean updateMpiOperationRecord(MpiOperationRecord mpiOperationRecord,
                                             Date operationResultDate, MpiError error,
                                             String additionalErrorInfo) {
        mpiOperationRecord.setDate(operationResultDate);
        if (error.getCode() != 0) {
            if (additionalErrorInfo != null) {
                mpiOperationRecord.setErrorInfo(error.getDescriptionRus() + System.lineSeparator() + additionalErrorInfo);
            } else {
                mpiOperationRecord.setErrorInfo(error.getDescriptionRus());
            }
        }
        try {
            mpiClientCallback.replaceMpiOperationRecord(mpiOperationRecord);
        } catch (MpiClientCallbackException e) {
            mpiClientCallback.logError(LOG_TAG, "Updating Mpi Operation Record error. " +
                    "MpiOperationRecord: " + mpiOperationRecord, e);
            return false;
        }
        return true;
    }

    /**
     * Rebuilds the result data of a QR payment from the stored record alone: amount, purpose,
     * entity, merchant and point ids, and the three server ids, then fills any remaining keys and
     * the status through setQrPaymentResultDataAndStatus. getPaymentResult uses it both after
     * polling and for finished records, so the data always reflects what the record holds.
     */
    private void updateQrPaymentResultFromMpiOperationRecord(QrPaymentResult result,
                                                             MpiOperationRecord mpiOperationRecord) {
        Map<String, QrOperationResultDataMapValue> resultDataMap = new HashMap<>();
        resultDataMap.put(QrPaymentResultDataMapKey.AMOUNT.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.AMOUNT.getDescriptionRus(),
                        Long.toString(mpiOperationRecord.getAmount())));
        resultDataMap.put(QrPaymentResultDataMapKey.PAYMENT_PURPOSE.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.PAYMENT_PURPOSE.getDescriptionRus(),
                        mpiOperationRecord.getPaymentPurpose()));
        resultDataMap.put(QrPaymentResultDataMapKey.EXT_ENTITY_ID.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.EXT_ENTITY_ID.getDescriptionRus(),
                        mpiOperationRecord.getExtEntityId()));
        resultDataMap.put(QrPaymentResultDataMapKey.MERCHANT_ID.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.MERCHANT_ID.getDescriptionRus(),
                        mpiOperationRecord.getMerchantId()));
        resultDataMap.put(QrPaymentResultDataMapKey.POINT_ID.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.POINT_ID.getDescriptionRus(),
                        mpiOperationRecord.getPointId()));
        resultDataMap.put(QrPaymentResultDataMapKey.LOCAL_QRC_ID.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.LOCAL_QRC_ID.getDescriptionRus(),
                        mpiOperationRecord.getLocalQrcId()));
        resultDataMap.put(QrPaymentResultDataMapKey.QRC_ID.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.QRC_ID.getDescriptionRus(),
                        mpiOperationRecord.getQrcId()));
        resultDataMap.put(QrPaymentResultDataMapKey.TRX_ID.getName(),
                new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.TRX_ID.getDescriptionRus(),
                        mpiOperationRecord.getPaymentTrxId()));
        setQrPaymentResultDataAndStatus(result, resultDataMap, mpiOperationRecord);
    }

    /**
     * Builds a MpiRequests for this call and lets it activate the client with the given code,
     * password and serial; a failure while building it is reported as an HTTPS connection error,
     * any other exception as MPI_SERVICE_ERROR. The finally block drops the MpiRequests even when
     * returning from inside the try.
     */
    public ActivationResult activateDevice(String activationCodeString, String devicePassword, String deviceSerial) {
        ActivationResult activationResult;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("activateDevice") +
                            LoggerUtils.createParametersLogString(
                                    activationCodeString, devicePassword, deviceSerial));
            try {
                mpiRequests = new MpiRequests(mpiClientCallback);
            } catch (Exception e) {
                mpiClientCallback.logError(LOG_TAG, HTTPS_VERIFICATION_ERROR_STRING, e);
                return new ActivationResult(MpiError.MPI_SERVICE_ERROR,
                        HTTPS_VERIFICATION_ERROR_RUS_STRING);
            }
            activationResult = mpiRequests.activateClient(activationCodeString, devicePassword, deviceSerial);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            activationResult = new ActivationResult(MpiError.MPI_SERVICE_ERROR);
        } finally {
            mpiRequests = null;
        }
        return activationResult;
    }

    /**
     * Deactivates the slot's registered cash reference. It needs CASH_REF_ID in the slot's
     * parameters, which registerCashRef stores, and returns MPI_SERVICE_ERROR with a fixed message
     * when it is absent; no operation record is written.
     */
    public DeactivateCashRefResult deactivateCashRef(String mpiSlotId) {
        DeactivateCashRefResult deactivateCashRefResult;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("deactivateCashRef") +
                            LoggerUtils.createParametersLogString(mpiSlotId));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            Map<String, String> mpiParameters;
            try {
                mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new DeactivateCashRefResult(MpiError.DEVICE_PARAMETERS_READING_ERROR);
            }
            String cashRefId = mpiParameters.get(DeviceMpiParametersKey.CASH_REF_ID.getName());
            if (cashRefId == null) {
                return new DeactivateCashRefResult(MpiError.MPI_SERVICE_ERROR,
                        "Кассовая ссылка не зарегистрирована");
            }
            DoCashRefPaymentDto dto = new DoCashRefPaymentDto();
            dto.setSlotId(mpiSlotInternalId);
            dto.setCashRefId(cashRefId);
            deactivateCashRefResult = doSbpDeactivateCashRef(dto);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            deactivateCashRefResult = new DeactivateCashRefResult(MpiError.MPI_SERVICE_ERROR);
        }
        return deactivateCashRefResult;
    }

    /**
     * Takes a payment against the slot's registered cash reference. Order: resolve slot, read
     * parameters, require CASH_REF_ID, build the result map, read the start date, store a new
     * record with status NOT_STARTED_DUE_TO_FAILURE, run the payment, read the result date,
     * complete the map, copy the record status and replace the record. An early return after the
     * record is added, such as a failed second date read, leaves the stored record in its initial
     * status.
     */
    public CashRefPaymentResult doCashRefPayment(CashRefPaymentMode cashRefPaymentMode, String mpiSlotId,
                                                 String operationId, long amount, String paymentPurpose,
                                                 long localExpDt) {
        CashRefPaymentResult result;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("doCashRefPayment") +
                            LoggerUtils.createParametersLogString(cashRefPaymentMode.toString(),
                                    mpiSlotId, operationId, Long.toString(amount), paymentPurpose,
                                    Long.toString(localExpDt)));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            Map<String, String> mpiParameters;
            try {
                mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new CashRefPaymentResult(MpiError.DEVICE_PARAMETERS_READING_ERROR);
            }
            String cashRefId = mpiParameters.get(DeviceMpiParametersKey.CASH_REF_ID.getName());
            if (cashRefId == null) {
                return new CashRefPaymentResult(MpiError.MPI_SERVICE_ERROR,
                        "Кассовая ссылка не зарегистрирована");
            }
            String finalPaymentPurpose = initializePaymentPurpose(paymentPurpose);
            String extEntityId = mpiParameters.get(DeviceMpiParametersKey.EXT_ENTITY_ID.getName());
            String merchantId = mpiParameters.get(DeviceMpiParametersKey.MERCHANT_ID.getName());
            // The point id shown in the result and record is the slot's MPI device id parameter.
            String pointId = mpiParameters.get(DeviceMpiParametersKey.MPI_DEVICE_ID.getName());
            Map<String, QrOperationResultDataMapValue> resultDataMap = new HashMap<>();
            resultDataMap.put(CashPaymentResultDataMapKey.AMOUNT.getName(),
                    new QrOperationResultDataMapValue(CashPaymentResultDataMapKey.AMOUNT.getDescriptionRus(),
                            Long.toString(amount)));
            resultDataMap.put(CashPaymentResultDataMapKey.PAYMENT_PURPOSE.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.PAYMENT_PURPOSE.getDescriptionRus(), finalPaymentPurpose));
            resultDataMap.put(CashPaymentResultDataMapKey.EXT_ENTITY_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.EXT_ENTITY_ID.getDescriptionRus(), extEntityId));
            resultDataMap.put(CashPaymentResultDataMapKey.MERCHANT_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.MERCHANT_ID.getDescriptionRus(), merchantId));
            resultDataMap.put(CashPaymentResultDataMapKey.POINT_ID.getName(),
                    new QrOperationResultDataMapValue(
                            CashPaymentResultDataMapKey.POINT_ID.getDescriptionRus(), pointId));
            Date operationStartDate;
            try {
                operationStartDate = mpiClientCallback.getDate();
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                return new CashRefPaymentResult(MpiError.DATE_GETTING_ERROR);
            }
            // NOT_STARTED_DUE_TO_FAILURE is the initial status; it changes only once
            // doSbpServiceCashRefPayment maps a server status onto the record.
            MpiOperationRecord mpiOperationRecord = new MpiOperationRecord(operationId,
                    MpiOperationRecord.MpiOperationType.SBP_CASH_REF_PAYMENT,
                    operationStartDate, MpiOperationStatus.NOT_STARTED_DUE_TO_FAILURE,
                    amount, extEntityId, merchantId, pointId);
            String account = mpiParameters.get(DeviceMpiParametersKey.ACCOUNT.getName());
            String accAlias = mpiParameters.get(DeviceMpiParametersKey.ACC_ALIAS.getName());
            // Account data and the start time in epoch milliseconds are kept as strings in the
            // record's JSON; the lifetime goes under CASH_REF_LIFETIME, not QRC_LIFETIME.
            JSONObject additionalInfoJson = new JSONObject();
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.ACCOUNT.getName(), account);
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.ACC_ALIAS.getName(), accAlias);
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.OPERATION_START_DATE.getName(),
                    Long.toString(operationStartDate.getTime()));
            // Unlike doQrPayment, the slot's LOCAL_EXP_DT parameter is not consulted here.
            // Example: 0 gives 300 seconds, 90 gives 90.
            long finalLocalExpDt = (localExpDt == 0) ? DEFAULT_LOCAL_EXP_DT : localExpDt;
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.CASH_REF_LIFETIME.getName(),
                    Long.toString(finalLocalExpDt));
            mpiOperationRecord.setAdditionalInfoJson(additionalInfoJson.toString());
            mpiOperationRecord.setPaymentPurpose(finalPaymentPurpose);
            try {
                // If the record cannot be stored the payment is not attempted at all.
                mpiClientCallback.addMpiOperationRecord(mpiOperationRecord);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, "Addition Mpi Operation Record error. " +
                        "MpiOperationRecord: " + mpiOperationRecord, e);
                return new CashRefPaymentResult(MpiError.MPI_OPERATION_RECORD_WRITING_ERROR);
            }
            // The image saved by registerCashRef is passed along; the map yields null when none
            // was saved.
            String qrcImageBase64 = mpiParameters.get(DeviceMpiParametersKey.CASH_REF_QRC_IMAGE.getName());
            DoCashRefPaymentDto dto = new DoCashRefPaymentDto();
            dto.setSlotId(mpiSlotInternalId);
            dto.setMpiOperationRecord(mpiOperationRecord);
            dto.setCashRefPaymentMode(cashRefPaymentMode);
            dto.setCashRefId(cashRefId);
            dto.setAmount(amount);
            dto.setPaymentPurpose(finalPaymentPurpose);
            dto.setLocalExpDt(finalLocalExpDt);
            dto.setQrcImageBase64(qrcImageBase64);
            result = doSbpServiceCashRefPayment(dto, resultDataMap);
            Date operationResultDate;
            try {
                operationResultDate = mpiClientCallback.getDate();
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                return new CashRefPaymentResult(MpiError.DATE_GETTING_ERROR);
            }
            result.setDate(operationResultDate);

            // Every CashPaymentResultDataMapKey ends up in the data, with missing or null values
            // as empty strings, so the caller can read each key's value without null checks.
            for (CashPaymentResultDataMapKey key : CashPaymentResultDataMapKey.values()) {
                String keyString = key.getName();
                if (!resultDataMap.containsKey(keyString) || resultDataMap.get(keyString).getValue() == null) {
                    resultDataMap.put(keyString, new QrOperationResultDataMapValue(key.getDescriptionRus(), ""));
                }
            }
            result.setData(resultDataMap);

            // Read after doSbpServiceCashRefPayment, so it reflects the server answer, or stays
            // NOT_STARTED_DUE_TO_FAILURE when the payment failed before any status was set.
            MpiOperationStatus mpiOperationStatus = mpiOperationRecord.getMpiOperationStatus();
            result.setMpiOperationStatus(mpiOperationStatus);

            // The stored record is replaced only after the result is complete; if that fails the
            // caller gets MPI_SERVICE_ERROR with the writing-error text in place of the payment
            // result.
            boolean success = updateMpiOperationRecord(mpiOperationRecord, operationResultDate,
                    result.getMpiError(), result.getAdditionalErrorInfo());
            if (!success) {
                return new CashRefPaymentResult(MpiError.MPI_SERVICE_ERROR,
                        MPI_OPERATION_WRITING_ERROR_STRING);
            }
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            result = new CashRefPaymentResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Public variant that first turns the caller's slot id into the internal id; a failure there,
     * including an unknown slot, ends as MPI_SERVICE_ERROR, while failures inside the exchange
     * keep the errors chosen by doProtocolExchangeByMpiSlotInternalId.
     */
    public ProtocolExchangeResult doProtocolExchange(String mpiSlotId, String mpiTag,
                                                     String method, String path,
                                                     String headers, String bodyJson) {
        ProtocolExchangeResult protocolExchangeResult;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("doProtocolExchange") +
                            LoggerUtils.createParametersLogString(mpiSlotId, mpiTag, method,
                                    headers, path, bodyJson));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            protocolExchangeResult = doProtocolExchangeByMpiSlotInternalId(mpiSlotInternalId, mpiTag,
                    method, path, headers, bodyJson);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            protocolExchangeResult = new ProtocolExchangeResult(MpiError.MPI_SERVICE_ERROR);
        }
        return protocolExchangeResult;
    }

    /**
     * Wraps one HTTP request into the JSON envelope that MpiRequests sends to the slot's auth
     * host: the tag, the Base64 UTF-8 body under a field named by the tag, the method, the Base64
     * headers and the path. Connection settings and device and member ids come from the slot's
     * parameters. doRequest calls this method, so its errors reach the sqp layer as SqpException.
     */
    public ProtocolExchangeResult doProtocolExchangeByMpiSlotInternalId(String mpiSlotInternalId,
                                                                        String mpiTag, String method,
                                                                        String path, String headers,
                                                                        String bodyJson) {
        ProtocolExchangeResult protocolExchangeResult;
        mpiClientCallback.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("doProtocolExchangeByMpiSlotInternalId") +
                LoggerUtils.createParametersLogString(mpiSlotInternalId, mpiTag, method, headers, path, bodyJson));
        try {
            Map<String, String> mpiParameters;
            try {
                mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new ProtocolExchangeResult(MpiError.MPI_SERVICE_ERROR,
                        "Ошибка при чтении параметров устройства");
            }
            String hostSignPubKey = mpiParameters.get(DeviceMpiParametersKey.HOST_SIGN_PUB_KEY.getName());
            // A missing or empty host signing key is treated as an unactivated slot and returns
            // NOT_ACTIVATED before any request object is built.
            if (hostSignPubKey == null || hostSignPubKey.isEmpty()) {
                return new ProtocolExchangeResult(MpiError.NOT_ACTIVATED);
            }
            JSONObject requestBodyJson = new JSONObject();
            requestBodyJson.put("mpi_tag", mpiTag);
            // A null body is sent as an empty string under the tag field; headers have no such
            // check, so null headers throw inside the try and end as SERVICE_CONNECTION_ERROR.
            String bodyBase64 = "";
            if (bodyJson != null) {
                bodyBase64 = mpiClientCallback.encodeBase64(bodyJson.getBytes(StandardCharsets.UTF_8));
            }
            requestBodyJson.put(mpiTag, bodyBase64);
            requestBodyJson.put("method", method);
            requestBodyJson.put("http_headers", mpiClientCallback.encodeBase64(
                    headers.getBytes(StandardCharsets.UTF_8)));
            requestBodyJson.put("path", path);
            try {
                mpiRequests = new MpiRequests(mpiClientCallback);
            } catch (Exception e) {
                mpiClientCallback.logError(LOG_TAG, HTTPS_VERIFICATION_ERROR_STRING, e);
                return new ProtocolExchangeResult(MpiError.SERVICE_CONNECTION_ERROR,
                        HTTPS_VERIFICATION_ERROR_RUS_STRING);
            }
            String authHostUrl = mpiParameters.get(DeviceMpiParametersKey.AUTH_HOST_URL.getName());
            // Both timeouts must be stored as decimal ints; a missing or non-numeric value throws
            // NumberFormatException, reported as SERVICE_CONNECTION_ERROR.
            int connectTimeout = Integer.parseInt(mpiParameters.get(DeviceMpiParametersKey.AUTH_HOST_CONNECT_TIMEOUT.getName()));
            int requestTimeout = Integer.parseInt(mpiParameters.get(DeviceMpiParametersKey.AUTH_HOST_REQUEST_TIMEOUT.getName()));
            String deviceId = mpiParameters.get(DeviceMpiParametersKey.MPI_DEVICE_ID.getName());
            String memberId = mpiParameters.get(DeviceMpiParametersKey.MPI_MEMBER_ID.getName());
            protocolExchangeResult = mpiRequests.doProtocolExchange(mpiSlotInternalId, authHostUrl,
                    connectTimeout, requestTimeout, deviceId, memberId, mpiTag, requestBodyJson);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            protocolExchangeResult = new ProtocolExchangeResult(MpiError.SERVICE_CONNECTION_ERROR);
        } finally {
            // Cleared on every exit, including the early returns inside the try, so the field
            // never keeps an instance from an earlier call.
            mpiRequests = null;
        }
        return protocolExchangeResult;
    }

    /**
     * Creates a dynamic QR payment for the slot. Order: resolve slot, read parameters, settle
     * purpose and lifetime, build the result map, read the start date, store a record with
     * NOT_STARTED_DUE_TO_FAILURE and its JSON, run the payment, read the result date, fill result
     * data and status, replace the record. The start time and lifetime put into the record's JSON
     * here are what isPaymentWaitingPeriodHasExpired reads, so they must be set before the server
     * call.
     */
    public QrPaymentResult doQrPayment(QrPaymentMode qrPaymentMode, String mpiSlotId,
                                       String operationId, long amount, String paymentPurposeInput,
                                       long localExpDtInput) {
        QrPaymentResult result;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("doQrPayment") +
                            LoggerUtils.createParametersLogString(qrPaymentMode.toString(), mpiSlotId,
                                    operationId, Long.toString(amount), paymentPurposeInput,
                                    Long.toString(localExpDtInput)));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            Map<String, String> mpiParameters;
            try {
                mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new QrPaymentResult(MpiError.DEVICE_PARAMETERS_READING_ERROR);
            }
            String finalPaymentPurpose = initializePaymentPurpose(paymentPurposeInput);
            long finalLocalExpDt = initializeFinalLocalExpDt(localExpDtInput, mpiParameters);
            String extEntityId = mpiParameters.get(DeviceMpiParametersKey.EXT_ENTITY_ID.getName());
            String merchantId = mpiParameters.get(DeviceMpiParametersKey.MERCHANT_ID.getName());
            String pointId = mpiParameters.get(DeviceMpiParametersKey.MPI_DEVICE_ID.getName());
            Map<String, QrOperationResultDataMapValue> resultDataMap = new HashMap<>();
            resultDataMap.put(QrPaymentResultDataMapKey.AMOUNT.getName(),
                    new QrOperationResultDataMapValue(QrPaymentResultDataMapKey.AMOUNT.getDescriptionRus(),
                            Long.toString(amount)));
            resultDataMap.put(QrPaymentResultDataMapKey.PAYMENT_PURPOSE.getName(),
                    new QrOperationResultDataMapValue(
                            QrPaymentResultDataMapKey.PAYMENT_PURPOSE.getDescriptionRus(), finalPaymentPurpose));
            resultDataMap.put(QrPaymentResultDataMapKey.EXT_ENTITY_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrPaymentResultDataMapKey.EXT_ENTITY_ID.getDescriptionRus(), extEntityId));
            resultDataMap.put(QrPaymentResultDataMapKey.MERCHANT_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrPaymentResultDataMapKey.MERCHANT_ID.getDescriptionRus(), merchantId));
            resultDataMap.put(QrPaymentResultDataMapKey.POINT_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrPaymentResultDataMapKey.POINT_ID.getDescriptionRus(), pointId));
            Date operationStartDate;
            try {
                operationStartDate = mpiClientCallback.getDate();
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                return new QrPaymentResult(MpiError.DATE_GETTING_ERROR);
            }
            MpiOperationRecord mpiOperationRecord = new MpiOperationRecord(operationId,
                    MpiOperationRecord.MpiOperationType.SBP_QR_PAYMENT, operationStartDate,
                    MpiOperationStatus.NOT_STARTED_DUE_TO_FAILURE, amount, extEntityId, merchantId, pointId);
            String account = mpiParameters.get(DeviceMpiParametersKey.ACCOUNT.getName());
            String accAlias = mpiParameters.get(DeviceMpiParametersKey.ACC_ALIAS.getName());
            JSONObject additionalInfoJson = new JSONObject();
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.ACCOUNT.getName(), account);
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.ACC_ALIAS.getName(), accAlias);
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.OPERATION_START_DATE.getName(),
                    Long.toString(operationStartDate.getTime()));
            // Seconds, as chosen by initializeFinalLocalExpDt.
            additionalInfoJson.put(MpiRecordAdditionalInfoJsonKey.QRC_LIFETIME.getName(),
                    Long.toString(finalLocalExpDt));
            mpiOperationRecord.setAdditionalInfoJson(additionalInfoJson.toString());
            mpiOperationRecord.setPaymentPurpose(finalPaymentPurpose);
            try {
                mpiClientCallback.addMpiOperationRecord(mpiOperationRecord);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, "Addition Mpi Operation Record error. " +
                        "MpiOperationRecord: " + mpiOperationRecord, e);
                return new QrPaymentResult(MpiError.MPI_OPERATION_RECORD_WRITING_ERROR);
            }
            DoPaymentDto dto = new DoPaymentDto();
            dto.setQrPaymentMode(qrPaymentMode);
            dto.setSlotId(mpiSlotInternalId);
            // The request asks for a dynamic QR code as a PNG of QRC_PICTURE_SIZE; the point id is
            // also sent as the device id.
            dto.setQrcMediaTypeValue(SbpRequest.QrcMediaTypeValue.PNG);
            dto.setQrcPictureSize(QRC_PICTURE_SIZE);
            dto.setExtEntityId(extEntityId);
            dto.setMerchantId(merchantId);
            dto.setAccount(account);
            dto.setAccAlias(accAlias);
            dto.setAmount(amount);
            dto.setPaymentPurpose(finalPaymentPurpose);
            dto.setQrcTypeValue(SbpRequest.QrcTypeValue.QR_DYNAMIC);
            dto.setLocalExpDt(finalLocalExpDt);
            dto.setDeviceId(pointId);
            dto.setMemberId(mpiParameters.get(DeviceMpiParametersKey.MPI_MEMBER_ID.getName()));
            dto.setMpiOperationRecord(mpiOperationRecord);
            result = doSqpQrPayment(dto, resultDataMap);
            Date operationResultDate;
            try {
                operationResultDate = mpiClientCallback.getDate();
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                return new QrPaymentResult(MpiError.DATE_GETTING_ERROR);
            }
            result.setDate(operationResultDate);
            // Runs after doSqpQrPayment, so the copied status and ids are the ones taken from the
            // server answer; missing server ids become empty strings.
            setQrPaymentResultDataAndStatus(result, resultDataMap, mpiOperationRecord);
            boolean success = updateMpiOperationRecord(mpiOperationRecord, operationResultDate,
                    result.getMpiError(), result.getAdditionalErrorInfo());
            if (!success) {
                return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR,
                        MPI_OPERATION_WRITING_ERROR_STRING);
            }
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            result = new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Refunds an earlier payment identified by refOperationId, with qrRefundRefType and refData
     * describing the reference passed to the server. A refund record is stored with
     * NOT_STARTED_DUE_TO_FAILURE before the server call, carrying the reference id, receiver phone
     * and, in its additional JSON, the ref type and data; afterwards its status, ids, date and
     * error text are replaced as for payments. Parameter-reading and record-writing failures are
     * reported as MPI_SERVICE_ERROR here.
     */
    public QrRefundResult doQrRefund(String mpiSlotId, String operationId, String refOperationId, long amount,
                                     QrRefundRefType qrRefundRefType, String refData, String rcvPhone) {
        QrRefundResult result;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("doQrRefund") +
                            LoggerUtils.createParametersLogString(mpiSlotId, operationId,
                                    Long.toString(amount), qrRefundRefType.getName(), refData, rcvPhone));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            Map<String, String> mpiParameters;
            try {
                mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new QrRefundResult(MpiError.MPI_SERVICE_ERROR);
            }
            String extEntityId = mpiParameters.get(DeviceMpiParametersKey.EXT_ENTITY_ID.getName());
            String merchantId = mpiParameters.get(DeviceMpiParametersKey.MERCHANT_ID.getName());
            String pointId = mpiParameters.get(DeviceMpiParametersKey.MPI_DEVICE_ID.getName());
            Map<String, QrOperationResultDataMapValue> resultDataMap = new HashMap<>();
            resultDataMap.put(QrRefundResultDataMapKey.REF_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.REF_ID.getDescriptionRus(), refOperationId));
            resultDataMap.put(QrRefundResultDataMapKey.AMOUNT.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.AMOUNT.getDescriptionRus(), Long.toString(amount)));
            resultDataMap.put(QrRefundResultDataMapKey.REF_TYPE.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.REF_TYPE.getDescriptionRus(), qrRefundRefType.getName()));
            resultDataMap.put(QrRefundResultDataMapKey.REF_DATA.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.REF_DATA.getDescriptionRus(), refData));
            resultDataMap.put(QrRefundResultDataMapKey.RCV_PHONE.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.RCV_PHONE.getDescriptionRus(), rcvPhone));
            resultDataMap.put(QrRefundResultDataMapKey.EXT_ENTITY_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.EXT_ENTITY_ID.getDescriptionRus(), extEntityId));
            resultDataMap.put(QrRefundResultDataMapKey.MERCHANT_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.MERCHANT_ID.getDescriptionRus(), merchantId));
            resultDataMap.put(QrRefundResultDataMapKey.POINT_ID.getName(),
                    new QrOperationResultDataMapValue(
                            QrRefundResultDataMapKey.POINT_ID.getDescriptionRus(), pointId));
            Date operationStartDate;
            try {
                operationStartDate = mpiClientCallback.getDate();
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                return new QrRefundResult(MpiError.DATE_GETTING_ERROR);
            }
            MpiOperationRecord mpiOperationRecord = new MpiOperationRecord(operationId,
                    MpiOperationRecord.MpiOperationType.SBP_QR_REFUND,
                    operationStartDate, MpiOperationStatus.NOT_STARTED_DUE_TO_FAILURE,
                    amount, extEntityId, merchantId, pointId);
            mpiOperationRecord.setRefId(refOperationId);
            mpiOperationRecord.setRcvPhone(rcvPhone);

            HashMap<String, String> additionalInfoValues = new HashMap<>();
            additionalInfoValues.put(MpiRecordAdditionalInfoJsonKey.REF_TYPE.getName(), qrRefundRefType.getName());
            additionalInfoValues.put(MpiRecordAdditionalInfoJsonKey.REF_DATA.getName(), refData);
            mpiOperationRecord.addValuesToAdditionalInfoJson(additionalInfoValues);

            // With LOCAL_QRC_ID as the reference type, refData is also stored as the refund
            // record's local QRC id and shown in the result under LOCAL_QRC_ID; for other types
            // that key ends up as an empty string.
            if (qrRefundRefType.equals(QrRefundRefType.LOCAL_QRC_ID)) {
                resultDataMap.put(QrRefundResultDataMapKey.LOCAL_QRC_ID.getName(),
                        new QrOperationResultDataMapValue(
                                QrRefundResultDataMapKey.LOCAL_QRC_ID.getDescriptionRus(), refData));
                mpiOperationRecord.setLocalQrcId(refData);
            }
            try {
                mpiClientCallback.addMpiOperationRecord(mpiOperationRecord);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, "Addition Mpi Operation Record error. " +
                        "MpiOperationRecord: " + mpiOperationRecord, e);
                return new QrRefundResult(MpiError.MPI_SERVICE_ERROR);
            }
            DoRefundDto dto = new DoRefundDto();
            dto.setSlotId(mpiSlotInternalId);
            dto.setRefType(qrRefundRefType);
            dto.setRefData(refData);
            dto.setRefId(refOperationId);
            dto.setAmount(amount);
            dto.setRcvPhone(rcvPhone);
            dto.setDeviceId(pointId);
            dto.setMemberId(mpiParameters.get(DeviceMpiParametersKey.MPI_MEMBER_ID.getName()));
            dto.setMpiOperationRecord(mpiOperationRecord);
            result = doSqpRefund(dto, resultDataMap);
            Date operationResultDate;
            try {
                operationResultDate = mpiClientCallback.getDate();
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                return new QrRefundResult(MpiError.DATE_GETTING_ERROR);
            }
            result.setDate(operationResultDate);

            // Every QrRefundResultDataMapKey is present in the data, with missing or null values
            // as empty strings.
            for (QrRefundResultDataMapKey key : QrRefundResultDataMapKey.values()) {
                String keyString = key.getName();
                if (!resultDataMap.containsKey(keyString) || resultDataMap.get(keyString).getValue() == null) {
                    resultDataMap.put(keyString, new QrOperationResultDataMapValue(key.getDescriptionRus(), ""));
                }
            }
            result.setData(resultDataMap);
            MpiOperationStatus mpiOperationStatus = mpiOperationRecord.getMpiOperationStatus();
            result.setMpiOperationStatus(mpiOperationStatus);
            boolean success = updateMpiOperationRecord(mpiOperationRecord, operationResultDate,
                    result.getMpiError(), result.getAdditionalErrorInfo());
            if (!success) {
                return new QrRefundResult(MpiError.MPI_SERVICE_ERROR,
                        MPI_OPERATION_WRITING_ERROR_STRING);
            }
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            result = new QrRefundResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Transport for the sqp layer: sends the DTO's request through
     * doProtocolExchangeByMpiSlotInternalId under the sbp_c2b tag and returns the HTTP status
     * code, content type and body in a map keyed by SbpRequest.ResponseMapKey. A non-zero exchange
     * error becomes an SqpException of type MPI_PROTOCOL_EXCHANGE_ERROR carrying the MpiError and
     * extra info, which the methods here unwrap back into their results. The status code is a
     * decimal string, e.g. 200 becomes "200".
     */
    @Override
    public Map<String, String> doRequest(DoRequestDto dto) throws SqpException {
        // The path object is sent in its toString form and the HTTP method as its name.
        ProtocolExchangeResult protocolExchangeResult = doProtocolExchangeByMpiSlotInternalId(
                dto.getSlotId(), SBP_C2B_PROTOCOL_TAG, dto.getHttpRequestType().getName(),
                dto.getPath().toString(), dto.getHeaders(), dto.getBody());
        int protocolExchangeErrorCode = protocolExchangeResult.getErrorCode();
        if (protocolExchangeErrorCode != 0) {
            throw new SqpException(SqpException.ErrorType.MPI_PROTOCOL_EXCHANGE_ERROR,
                    protocolExchangeResult.getMpiError(), protocolExchangeResult.getAdditionalErrorInfo());
        }
        Map<String, String> result = new HashMap<>();
        result.put(SbpRequest.ResponseMapKey.STATUS_CODE.getName(),
                Integer.toString(protocolExchangeResult.getResponseStatusCode()));
        result.put(SbpRequest.ResponseMapKey.CONTENT_TYPE.getName(),
                protocolExchangeResult.getResponseContentType());
        result.put(SbpRequest.ResponseMapKey.BODY.getName(), protocolExchangeResult.getResponseBody());
        return result;
    }

    /**
     * Returns the slot's stored parameters; any failure, including a parameter read error, gives
     * MPI_SERVICE_ERROR with no parameters.
     */
    public DeviceMpiParametersGettingResult getDeviceMpiParameters(String mpiSlotId) {
        DeviceMpiParametersGettingResult deviceMpiParametersGettingResult;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("run getDeviceMpiParameters") +
                            LoggerUtils.createParametersLogString(mpiSlotId));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            Map<String, String> mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            // Removed before the map is placed in the result, so the host signing key is never
            // handed out by this method.
            mpiParameters.remove(DeviceMpiParametersKey.HOST_SIGN_PUB_KEY.getName());
            deviceMpiParametersGettingResult = new DeviceMpiParametersGettingResult(MpiError.OK,
                    mpiParameters);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            deviceMpiParametersGettingResult = new DeviceMpiParametersGettingResult(MpiError.MPI_SERVICE_ERROR);
        }
        return deviceMpiParametersGettingResult;
    }

    /**
     * Looks a record up directly by operation id through the callback, without slot resolution;
     * only MpiClientCallbackException is turned into MPI_SERVICE_ERROR.
     */
    public MpiOperationRecordGettingResult getMpiOperationRecord(String operationId) {
        MpiOperationRecordGettingResult mpiOperationRecordGettingResult;
        try {
            mpiOperationRecordGettingResult = new MpiOperationRecordGettingResult(MpiError.OK,
                    mpiClientCallback.getMpiOperationRecord(operationId));
        } catch (MpiClientCallbackException e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            mpiOperationRecordGettingResult = new MpiOperationRecordGettingResult(MpiError.MPI_SERVICE_ERROR);
        }
        return mpiOperationRecordGettingResult;
    }

    /**
     * Passes the caller's slot id and date string straight to the callback without resolving the
     * internal id; only MpiClientCallbackException is turned into MPI_SERVICE_ERROR.
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(String mpiSlotId,
                                                                           String date) {
        MpiOperationRecordsListGettingResult mpiOperationRecordsListGettingResult;
        try {
            mpiOperationRecordsListGettingResult = new MpiOperationRecordsListGettingResult(
                    MpiError.OK, mpiClientCallback.getMpiOperationRecordsList(mpiSlotId, date));
        } catch (MpiClientCallbackException e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            mpiOperationRecordsListGettingResult =
                    new MpiOperationRecordsListGettingResult(MpiError.MPI_SERVICE_ERROR);
        }
        return mpiOperationRecordsListGettingResult;
    }

    /**
     * Reports the outcome of a QR payment by operation id. The stored local QRC id must equal
     * localQrcId, both null counting as equal, or the call returns MPI_SERVICE_ERROR. The record's
     * status then decides: REFUND_REGISTERED is refused, QRC_REGISTERED triggers a server poll and
     * a record update, the finished or failed statuses are answered from the record with its
     * stored date and no server call, and any other status is logged as unexpected.
     */
    public QrPaymentResult getPaymentResult(String mpiSlotId, String operationId, String localQrcId) {
        QrPaymentResult result;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("getPaymentResult") +
                            LoggerUtils.createParametersLogString(mpiSlotId, operationId, localQrcId));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            MpiOperationRecord mpiOperationRecord;
            try {
                mpiOperationRecord = mpiClientCallback.getMpiOperationRecord(operationId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new QrPaymentResult(MpiError.DEVICE_PARAMETERS_READING_ERROR);
            }
            String savedLocalQrcId = mpiOperationRecord.getLocalQrcId();
            // Example: a record holding "17" queried with "18" is refused here before any status
            // check.
            if (!Objects.equals(savedLocalQrcId, localQrcId)) {
                return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR,
                        "Номер ссылки оплаты не соответствует Id операции");
            }
            MpiOperationStatus mpiOperationStatus = mpiOperationRecord.getMpiOperationStatus();
            // A record whose status is REFUND_REGISTERED is not reported as a payment.
            if (Objects.equals(mpiOperationStatus, MpiOperationStatus.REFUND_REGISTERED)) {
                return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR, "Невозможно " +
                        "получить результат оплаты. По данному платежу зарегистрирован возврат");
            } else if (Objects.equals(mpiOperationStatus, MpiOperationStatus.QRC_REGISTERED)) {
                Map<String, String> mpiParameters;
                try {
                    mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
                } catch (MpiClientCallbackException e) {
                    mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                    return new QrPaymentResult(MpiError.DEVICE_PARAMETERS_READING_ERROR);
                }
                GetPaymentResultDto dto = new GetPaymentResultDto();
                dto.setSlotId(mpiSlotInternalId);
                dto.setDeviceId(mpiParameters.get(DeviceMpiParametersKey.MPI_DEVICE_ID.getName()));
                dto.setMemberId(mpiParameters.get(DeviceMpiParametersKey.MPI_MEMBER_ID.getName()));
                dto.setLocalQrcId(localQrcId);
                dto.setMpiOperationRecord(mpiOperationRecord);
                // The poll can return an error such as NEGATIVE_SERVER_RESPONSE; the data is still
                // rebuilt from the record and the record is still replaced, writing that error
                // into its error text.
                result = getSbpPaymentResult(dto, mpiOperationRecord);

                updateQrPaymentResultFromMpiOperationRecord(result, mpiOperationRecord);
                Date operationResultDate;
                try {
                    operationResultDate = mpiClientCallback.getDate();
                } catch (MpiClientCallbackException e) {
                    mpiClientCallback.logError(LOG_TAG, MpiError.DATE_GETTING_ERROR.getDescriptionEng(), e);
                    return new QrPaymentResult(MpiError.DATE_GETTING_ERROR);
                }
                result.setDate(operationResultDate);
                boolean success = updateMpiOperationRecord(mpiOperationRecord,
                        operationResultDate, result.getMpiError(), result.getAdditionalErrorInfo());
                if (!success) {
                    return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR,
                            MPI_OPERATION_WRITING_ERROR_STRING);
                }
            } else if (Objects.equals(mpiOperationStatus, MpiOperationStatus.NOT_STARTED_DUE_TO_FAILURE) ||
                    Objects.equals(mpiOperationStatus, MpiOperationStatus.PAYMENT_ACCEPTED) ||
                    Objects.equals(mpiOperationStatus, MpiOperationStatus.REJECTED_BY_SBP) ||
                    Objects.equals(mpiOperationStatus, MpiOperationStatus.PAYMENT_WAITING_PERIOD_HAS_EXPIRED)) {
                // These statuses are not polled again, so the answer is OK with data taken from
                // the record; the error field is OK even for rejected or expired payments, whose
                // outcome lies in the status.
                result = new QrPaymentResult(MpiError.OK);
                updateQrPaymentResultFromMpiOperationRecord(result, mpiOperationRecord);
                // The date is the one written by the last updateMpiOperationRecord, not the
                // current time.
                result.setDate(mpiOperationRecord.getDate());
            } else {
                IllegalStateException e = new IllegalStateException(UNEXPECTED_VALUE_STRING +
                        mpiOperationStatus);
                mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
                return new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
            }
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            result = new QrPaymentResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Lists the caller-facing ids of the stored slots in the order the callback returns them.
     */
    public SlotsListGettingResult getSlotsList() {
        SlotsListGettingResult slotsListGettingResult;
        try {
            mpiClientCallback.logDebug(LOG_TAG, LoggerUtils.createRunMethodLogString("run getSlotsList"));
            List<MpiSlot> mpiSlotList = mpiClientCallback.getSlotsList();
            List<String> slotsList = new ArrayList<>();
            mpiSlotList.forEach(mpiSlot -> addSlotId(slotsList, mpiSlot));
            slotsListGettingResult = new SlotsListGettingResult(MpiError.OK, slotsList);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            slotsListGettingResult = new SlotsListGettingResult(MpiError.MPI_SERVICE_ERROR);
        }
        return slotsListGettingResult;
    }

    /**
     * Registers a cash reference for the slot using its entity, merchant, account and alias
     * parameters and a PNG QR image of QRC_PICTURE_SIZE; doSqpRegisterCashRef writes the answer
     * back into the same parameter map. No operation record is written for registration.
     */
    public RegisterCashRefResult registerCashRef(String mpiSlotId) {
        RegisterCashRefResult result;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("registerCashRef") +
                            LoggerUtils.createParametersLogString(mpiSlotId));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            Map<String, String> mpiParameters;
            try {
                mpiParameters = mpiClientCallback.readMpiParameters(mpiSlotInternalId);
            } catch (MpiClientCallbackException e) {
                mpiClientCallback.logError(LOG_TAG, READING_DEVICE_MPI_PARAMETERS_ERROR_STRING, e);
                return new RegisterCashRefResult(MpiError.DEVICE_PARAMETERS_READING_ERROR);
            }
            String extEntityId = mpiParameters.get(DeviceMpiParametersKey.EXT_ENTITY_ID.getName());
            String merchantId = mpiParameters.get(DeviceMpiParametersKey.MERCHANT_ID.getName());
            String account = mpiParameters.get(DeviceMpiParametersKey.ACCOUNT.getName());
            String accAlias = mpiParameters.get(DeviceMpiParametersKey.ACC_ALIAS.getName());
            DoRegisterCashRefDto dto = new DoRegisterCashRefDto();
            dto.setSlotId(mpiSlotInternalId);
            dto.setQrcMediaTypeValue(SbpRequest.QrcMediaTypeValue.PNG);
            dto.setQrcPictureSize(QRC_PICTURE_SIZE);
            dto.setExtEntityId(extEntityId);
            dto.setMerchantId(merchantId);
            dto.setAccount(account);
            dto.setAccAlias(accAlias);
            result = doSqpRegisterCashRef(dto, mpiSlotInternalId, mpiParameters);
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            result = new RegisterCashRefResult(MpiError.MPI_SERVICE_ERROR);
        }
        return result;
    }

    /**
     * Resolves the internal id first, since parameters and key pair are stored under it, then
     * removes all activation data; a partial failure is reported as MPI_SERVICE_ERROR with a fixed
     * message, and the parts already removed stay removed.
     */
    public SlotRemovalResult removeSlot(String mpiSlotId) {
        SlotRemovalResult slotRemovalResult;
        try {
            mpiClientCallback.logDebug(LOG_TAG,
                    LoggerUtils.createRunMethodLogString("run removeSlot") +
                            LoggerUtils.createParametersLogString(mpiSlotId));
            String mpiSlotInternalId = getMpiSlotInternalId(mpiSlotId, mpiClientCallback);
            // The caller's id is passed as well, because the slot entry itself is removed by that
            // id.
            boolean success = removeActivationData(mpiSlotId, mpiSlotInternalId, mpiClientCallback);
            if (!success) {
                slotRemovalResult = new SlotRemovalResult(MpiError.MPI_SERVICE_ERROR,
                        "Ошибка при удалении слота");
            } else {
                slotRemovalResult = new SlotRemovalResult(MpiError.OK);
            }
        } catch (Exception e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            slotRemovalResult = new SlotRemovalResult(MpiError.MPI_SERVICE_ERROR);
        }
        return slotRemovalResult;
    }

    /**
     * Date-range variant of the record listing; both bounds go to the callback unchanged and only
     * MpiClientCallbackException becomes MPI_SERVICE_ERROR.
     */
    public MpiOperationRecordsListGettingResult getMpiOperationRecordsList(Date startDate,
                                                                           Date endDate) {
        MpiOperationRecordsListGettingResult mpiOperationRecordsListGettingResult;
        try {
            mpiOperationRecordsListGettingResult = new MpiOperationRecordsListGettingResult(
                    MpiError.OK, mpiClientCallback.getMpiOperationRecordsList(startDate, endDate));
        } catch (MpiClientCallbackException e) {
            mpiClientCallback.logError(LOG_TAG, e.getMessage(), e);
            mpiOperationRecordsListGettingResult =
                    new MpiOperationRecordsListGettingResult(MpiError.MPI_SERVICE_ERROR);
        }
        return mpiOperationRecordsListGettingResult;
    }

    /**
     * Overload for refunds referenced by local QRC id: the numeric id becomes its decimal string,
     * e.g. 42 becomes "42", and the call proceeds with QrRefundRefType.LOCAL_QRC_ID.
     */
    public QrRefundResult doQrRefund(String mpiSlotId, String operationId, String refOperationId,
                                     long amount, long localQrcIdLong, String rcvPhone) {
        return doQrRefund(mpiSlotId, operationId, refOperationId, amount,
                QrRefundRefType.LOCAL_QRC_ID, Long.toString(localQrcIdLong), rcvPhone);
    }

    /**
     * Helper used by getSlotsList to collect each slot's id; duplicates are added as they come.
     */
    public static void addSlotId(List<String> slotList, MpiSlot mpiSlot) {
        slotList.add(mpiSlot.getId());
    }

    /**
     * Only null is replaced by DEFAULT_PAYMENT_PURPOSE; an empty or blank purpose is passed on
     * unchanged.
     */
    private String initializePaymentPurpose(String paymentPurpose) {
        String finalPaymentPurpose;
        if (paymentPurpose == null) {
            finalPaymentPurpose = DEFAULT_PAYMENT_PURPOSE;
        } else {
            finalPaymentPurpose = paymentPurpose;
        }
        return finalPaymentPurpose;
    }
}
