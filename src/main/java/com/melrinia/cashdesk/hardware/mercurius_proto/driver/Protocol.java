/*
 * Drives a fiscal cash register over a protobuf-based command protocol. Each public method follows
 * the same path: it builds a command message, writes it to the driver's trace, sends the bytes
 * with a command code through DeviceDriver.send, and parses the reply into the matching answer
 * type. A reply whose error code is above zero becomes a KkmException. openSession must succeed
 * first, because almost every command carries the stored sessionId. loadProtocolVersion must run
 * before the version queries give a real answer. The ffd2 flag, read from the driver once, picks
 * between two message families for receipts, shifts, device info and status.
 */
package com.melrinia.cashdesk.hardware.mercurius_proto.driver;

import static com.melrinia.cashdesk.hardware.mercurius_proto.common.Command.*;

import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures;
import com.melrinia.cashdesk.hardware.mercurius_proto.GeneralStructures.PrAnswGetEcrVer_T;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAgentDataOuterClass.PrAgentData;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswAcceptMarkingCodeOuterClass.PrAnswAcceptMarkingCode;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswCashInOutcomeOuterClass.PrAnswCashInOutcome;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswCheckMarkingCodeOuterClass.PrAnswCheckMarkingCode;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswCommonOuterClass.PrAnswCommon;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetLineLengthOuterClass.PrAnswGetLineLength;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetMarkingCodeCheckResultOuterClass.PrAnswGetMarkingCodeCheckResult;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetStatusKKT2OuterClass.PrAnswGetStatusKKT2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetStatusKKTOuterClass.PrAnswGetStatusKKT;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetTableParamKKT2OuterClass.PrAnswGetTableParamKKT2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswGetTableParamKKTOuterClass.PrAnswGetTableParamKKT;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswRepCurStatOfSettl2OuterClass.PrAnswRepCurStatOfSettl2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswSessionOpenOuterClass.PrAnswSessionOpen;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftClose2OuterClass.PrAnswShiftClose2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftCloseOuterClass.PrAnswShiftClose;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpen2OuterClass.PrAnswShiftOpen2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswShiftOpenOuterClass.PrAnswShiftOpen;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketClose2OuterClass.PrAnswTicketClose2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketCloseOuterClass.PrAnswTicketClose;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOpen2OuterClass.PrAnswTicketOpen2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOpenOuterClass.PrAnswTicketOpen;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrAnswTicketOperOuterClass.PrAnswTicketOper;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCashInOutcomeOuterClass.PrCmdCashInOutcome;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCheckMarkingCodeOuterClass.PrCmdCheckMarkingCode;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCommonSessionOuterClass;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCommonSessionOuterClass.PrCmdCommonSession;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdCommonSessionParamOuterClass;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdPrintBarcodeOuterClass.PrCmdPrintBarcode;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdPrintTextStringOuterClass.PrCmdPrintTextString;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdPrintXReportOuterClass.PrCmdPrintXReport;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdRepCurStatOfSettlOuterClass.PrCmdRepCurStatOfSettl;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdSessionOpenOuterClass.PrCmdSessionOpen;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdShiftClose2OuterClass.PrCmdShiftClose2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdShiftCloseOuterClass.PrCmdShiftClose;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdShiftOpen2OuterClass.PrCmdShiftOpen2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdShiftOpenOuterClass.PrCmdShiftOpen;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdTicketClose2OuterClass.PrCmdTicketClose2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdTicketCloseOuterClass.PrCmdTicketClose;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdTicketOpen2OuterClass.PrCmdTicketOpen2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdTicketOpenOuterClass.PrCmdTicketOpen;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdTicketOper2OuterClass.PrCmdTicketOper2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrCmdTicketOperOuterClass.PrCmdTicketOper;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrGoodCodeData2OuterClass.PrGoodCodeData2;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrGoodCodeDataOuterClass.PrGoodCodeData;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrInUserParamOuterClass;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrIndAttributeOuterClass;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrMarkingCodeCheckResultOuterClass.PrMarkingCodeCheckResult;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrPaymentsOuterClass;
import com.melrinia.cashdesk.hardware.mercurius_proto.PrPurveyorDataOuterClass.PrPurveyorData;
import com.melrinia.cashdesk.android.core.beans.BarcodeType;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.CorrectionInfo;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.CustomerInfo;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.FiscalInfo;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.IndustryRequis;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktInfo;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktStatus;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.OperationalRequs;
import com.melrinia.cashdesk.hardware.mercurius_proto.common.ShiftInfo;
import com.melrinia.cashdesk.android.core.kkm.receipt.TaxSystem;
import com.melrinia.cashdesk.android.core.kkm.exceptions.KkmException;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one driver plus the session and version state learned from the device. Every command
 * method goes through the same send, parse and error-check sequence. Each method catches every
 * non-KkmException failure and rethrows it as a KkmException with the prefix "Ошибка: " (only
 * loadProtocolVersion uses its own prefix). A caller therefore sees a single exception type,
 * whether the failure was encoding, transport, parsing or a device error.
 */
public class Protocol {

    /**
     * Request counter shared by every Protocol instance in the process, because it is static. Each
     * built command takes the current value and bumps it, so ids start at 1 and two commands never
     * get the same id unless the int wraps past Integer.MAX_VALUE. AtomicInteger keeps that true
     * when several threads build commands at once.
     */
    private static AtomicInteger reqId = new AtomicInteger(1);

    /**
     * Transport used for open, send, trace, queryEcrVersion and the ffd2 check. The constructor
     * receives it and this class never replaces it.
     */
    private DeviceDriver driver;
    /**
     * Session token returned by the device in openSession and copied into each command. It is null
     * before a session is opened and after closeSession succeeds. openSession and closeSession use
     * that null to decide whether they have any work to do.
     */
    private String sessionId;
    /**
     * Protocol version reported by the device. It stays null until loadProtocolVersion succeeds,
     * and getProtocolVersion and isNewVatProtocolVersion both check for that null.
     */
    private Integer protocolVersion;
    /**
     * Chooses the "2" message variants (PrCmdTicketOper2, PrAnswGetStatusKKT2 and so on) when
     * true. It is captured once in the constructor, so a later change in the driver does not
     * affect an existing Protocol.
     */
    private boolean ffd2;

    /**
     * Reads the ffd2 mode before opening the driver. Construction is the only place driver.open is
     * called, so a Protocol is ready to send as soon as it exists. Session and version still have
     * to be set up with openSession and loadProtocolVersion.
     */
    public Protocol(DeviceDriver driver) {
        this.driver = driver;
        this.ffd2 = driver.isFfd2();
        driver.open();
    }

    /**
     * Builds the minimal request header used by most commands: a fresh request id plus the current
     * sessionId. Generated protobuf setters reject null, so calling this before openSession fails
     * with a NullPointerException. That NullPointerException then surfaces from the caller as a
     * KkmException with the prefix "Ошибка: ".
     */
    private PrCmdCommonSessionOuterClass.PrCmdCommonSession commonSession() {
        return PrCmdCommonSessionOuterClass.PrCmdCommonSession.newBuilder()
                .setRequestID(reqId.getAndIncrement())
                .setSessionID(sessionId)
                .build();
    }

    /**
     * Same header as commonSession, extended with the cashier block from prInUserParam. Shift,
     * receipt opening, cash in/out and settlement report commands use it. Each call consumes one
     * request id, just like commonSession.
     */
    private PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam commonSessionParam(String agent, String inn) throws Exception {
        return PrCmdCommonSessionParamOuterClass.PrCmdCommonSessionParam.newBuilder()
                .setRequestID(reqId.getAndIncrement())
                .setSessionID(sessionId)
                .setUserParam(prInUserParam(agent, inn))
                .build();
    }

    /**
     * Turns the caller's industry requisites into protocol attributes one by one, keeping their
     * order. An empty list gives an empty list, while a null list is never passed in because both
     * callers check for null first. Text fields go out as cp1251 bytes and the date is copied
     * unchanged.
     */
    private List<PrIndAttributeOuterClass.PrIndAttribute> convert(List<IndustryRequis> industryRequis) throws Exception {
        List<PrIndAttributeOuterClass.PrIndAttribute> list = new ArrayList<>();
        for (IndustryRequis requis : industryRequis) {
            PrIndAttributeOuterClass.PrIndAttribute.Builder builder = PrIndAttributeOuterClass.PrIndAttribute.newBuilder();
            builder.setIndAttributeDate(requis.getDate());
            // ByteString.copyFrom with a charset name can throw UnsupportedEncodingException,
            // which is why this method and its callers declare throws Exception. A null requisite
            // field would fail here and be wrapped by the caller.
            builder.setIndAttributeFOIVBytes(ByteString.copyFrom(requis.getId(), "cp1251"));
            builder.setIndAttributeNumberBytes(ByteString.copyFrom(requis.getNumber(), "cp1251"));
            builder.setIndAttributeValueBytes(ByteString.copyFrom(requis.getData(), "cp1251"));
            list.add(builder.build());
        }
        return list;
    }

    /**
     * Builds the cashier block. The name is always set as cp1251 bytes, so an empty string (as
     * cancelReceipt passes) gives an empty name rather than leaving the field unset.
     */
    private PrInUserParamOuterClass.PrInUserParam prInUserParam(String agent, String inn) throws Exception {
        PrInUserParamOuterClass.PrInUserParam.Builder builder = PrInUserParamOuterClass.PrInUserParam.newBuilder()
                .setCashierNameBytes(ByteString.copyFrom(agent, "cp1251"));
        // The INN is optional. When it is null the field stays at its protobuf default and the
        // device receives no INN.
        if (inn != null) {
            builder.setCashierINN(inn);
        }

        return builder.build();
    }

    /**
     * Sends the abort command for the current marking-code check. It carries only the session
     * header, and the reply is the generic common answer that holds only an error block.
     */
    public void abortCheckMarkingCode() throws KkmException {
        try {
            AbstractMessageLite cmd = commonSession();
            driver.trace("CMD_FR_VT_ABORT_MARKING_CHECK>> " + cmd);
            // driver.send returns the raw reply bytes, and parseFrom decodes them. A malformed
            // reply makes parseFrom throw InvalidProtocolBufferException, which the generic catch
            // wraps.
            byte[] data = driver.send(CMD_FR_VT_ABORT_MARKING_CHECK, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("<< " + ans.toString());
            // Error rule used throughout the class. A reply counts as failed only when it has an
            // error block and that block's code is positive. The message bytes are decoded as
            // cp1251. For example, code 5 with message "abc" becomes the KkmException text "5:
            // abc".
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            // Rethrows the device error as is, so its "code: message" text is not wrapped a second
            // time by the generic catch below.
            throw e;
        } catch (Exception e) {
            // Any other failure (encoding, I/O inside send, parsing, a null session id) is
            // wrapped. The original is kept as the cause.
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Подтверждение кода маркировки
     */
    public int acceptMarkingCode() throws KkmException {
        // Confirms the marking code that the device has already checked. The only value passed
        // back is the integer check result from the reply; the meaning of its bits is defined by
        // the device, not here.
        try {
            AbstractMessageLite cmd = commonSession();
            driver.trace("CMD_FR_VT_ACCEPT_MARKING_CODE>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_ACCEPT_MARKING_CODE, cmd.toByteArray());
            PrAnswAcceptMarkingCode ans = PrAnswAcceptMarkingCode.parseFrom(data);
            driver.trace("<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            // Reached only when the reply carries no positive error code. An unset field returns
            // the protobuf default of zero.
            return ans.getMarkCheckRes();
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Добавление регистрационной позиции к текущему чеку
     *
     * @param name                         Наименование регистрационной позиции
     * @param price                        Цена регистрационной позиции
     * @param count                        Количество или вес регистрационной позиции
     * @param sumWithDiscount              Стоимость регистрационной позиции со скидкой
     * @param calculationSubject           Признак предмета расчёта
     * @param paymentMethod                Признак способа расчёта
     * @param taxNum                       Номер ставки/налога
     * @param markingCode                  Код маркировки (без ФФД 1.2). @Nullable
     * @param agent                        Признак агента/платежного агента. @Nullable
     * @param agentData                    Реквизиты агента. @Nullable
     * @param purveyorData                 Реквизиты поставщика. @Nullable
     * @param industryRequisites           Отраслевые реквизиты (ФФД 1.2). @Nullable
     * @param binaryMark                   Код маркировки в двоичном формате (без ФФД 1.2). @Nullable
     * @param goodCodeDataBinary           Данные о коде маркировки (ФФД 1.2). @Nullable
     * @param measurementUnitConfiguration Код единицы измерения (ФФД 1.2). @Nullable
     */
    public void addReceiptPosition(String name,
                                   BigDecimal price, BigDecimal count, BigDecimal sumWithDiscount, int calculationSubject, int paymentMethod, int
                                           taxNum,
                                   String markingCode, //@Nullable
                                   Integer agent, PrAgentData agentData, //@Nullable
                                   PrPurveyorData purveyorData, //@Nullable
                                   List<IndustryRequis> industryRequisites, //@Nullable
                                   byte[] binaryMark, //@Nullable.
                                   PrGoodCodeData2 goodCodeDataBinary, //@Nullable
                                   Integer measurementUnitConfiguration) throws KkmException {
        // Adds one item to the open receipt. Amounts are scaled to integers: price and the
        // discounted sum go to hundredths, count to thousandths. The ffd2 path takes structured
        // marking data and industry requisites and a unit of measure; the other path builds
        // marking data from the text code and optional binary form. Optional arguments left null
        // are not set and keep their protobuf defaults.
        try {
            // Both branches send the same command code, CMD_FR_VT_TICKET_OPER, and parse the same
            // answer type. Only the request message differs.
            if (ffd2) {
                PrCmdTicketOper2.Builder builder = PrCmdTicketOper2.newBuilder();
                builder.setRequestID(reqId.getAndIncrement());
                builder.setSessionID(sessionId);
                builder.setNameBytes(ByteString.copyFrom(name, "cp1251"));
                // movePointRight(2).intValue truncates any digits left after the shift and keeps
                // only the low 32 bits. Example: a price of 12.345 becomes 1234.5 and is sent as
                // 1234. A price above about 21 million wraps into a different int.
                builder.setPrice(price.movePointRight(2).intValue());
                // Quantity is sent in thousandths. Example: 1.5 becomes 1500 and 0.0004 becomes 0.
                // The same truncation and int limits apply as for price.
                builder.setCount(count.movePointRight(3).intValue());
                builder.setCalculationSubject(calculationSubject);
                builder.setPaymentMethod(paymentMethod);
                builder.setTaxNum(taxNum);
                // The discounted sum uses longValue, so it has far more room than price before
                // wrapping. Example: 99.99 is sent as 9999.
                builder.setSumWithDiscount(sumWithDiscount.movePointRight(2).longValue());
                // Under ffd2 the prebuilt code data is passed through unchanged. markingCode and
                // binaryMark are ignored on this path.
                if (goodCodeDataBinary != null) {
                    builder.setGoodCodeData(goodCodeDataBinary);
                }
                if (agent != null) {
                    builder.setAgent(agent);
                }
                if (agentData != null) {
                    builder.setAgentData(agentData);
                }
                if (purveyorData != null) {
                    builder.setPurveyorData(purveyorData);
                }
                // Only this path sends industry requisites. They are converted with the same
                // cp1251 rules used by openReceipt.
                if (industryRequisites != null) {
                    builder.addAllIndAttribute(convert(industryRequisites));
                }
                if (measurementUnitConfiguration != null) {
                    builder.setMeasureUnit(measurementUnitConfiguration);
                }
                // Logging happens before send, so the trace shows the request even when the
                // transport then fails.
                AbstractMessageLite cmd = builder.build();
                driver.trace("CMD_FR_VT_TICKET_OPER>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_TICKET_OPER, cmd.toByteArray());
                PrAnswTicketOper ans = PrAnswTicketOper.parseFrom(data);
                driver.trace("CMD_FR_VT_TICKET_OPER<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
            } else {
                // The non-ffd2 message carries no industry requisites and no unit of measure.
                // Those arguments are simply unused on this path.
                PrCmdTicketOper.Builder builder = PrCmdTicketOper.newBuilder();
                builder.setRequestID(reqId.getAndIncrement());
                builder.setSessionID(sessionId);
                builder.setNameBytes(ByteString.copyFrom(name, "cp1251"));
                builder.setPrice(price.movePointRight(2).intValue());
                builder.setCount(count.movePointRight(3).intValue());
                builder.setCalculationSubject(calculationSubject);
                builder.setPaymentMethod(paymentMethod);
                builder.setTaxNum(taxNum);
                builder.setSumWithDiscount(sumWithDiscount.movePointRight(2).longValue());
                // Marking data is attached only when the text code is present. The text is encoded
                // as cp1251 here, unlike checkMarkingCode, which encodes the full mark as UTF-8.
                if (markingCode != null) {
                    PrGoodCodeData.Builder goodCodeBuilder = PrGoodCodeData.newBuilder();
                    goodCodeBuilder.setMarkingBytes(ByteString.copyFrom(markingCode, "cp1251"));
                    // The binary form is attached only inside a present text code. A binaryMark
                    // given with a null markingCode is never sent.
                    if (binaryMark != null) {
                        goodCodeBuilder.setBinaryMark(ByteString.copyFrom(binaryMark));
                    }
                    builder.setGoodCodeData(goodCodeBuilder.build());
                }
                if (agent != null) {
                    builder.setAgent(agent);
                }
                if (agentData != null) {
                    builder.setAgentData(agentData);
                }
                if (purveyorData != null) {
                    builder.setPurveyorData(purveyorData);
                }
                PrCmdTicketOper cmd1 = builder.build();
                driver.trace("CMD_FR_VT_TICKET_OPER>> " + cmd1.toString());
                byte[] data = driver.send(CMD_FR_VT_TICKET_OPER, cmd1.toByteArray());
                PrAnswTicketOper ans = PrAnswTicketOper.parseFrom(data);
                driver.trace("CMD_FR_VT_TICKET_OPER<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Resets the receipt that is currently open. There is no throws clause, and the code still
     * compiles although it throws KkmException, so KkmException must be an unchecked exception.
     * Callers are not forced to handle it.
     */
    public void cancelReceipt() {
        try {
            // The reset command uses the header with the cashier block, but with an empty cashier
            // name and no INN.
            AbstractMessageLite cmd = commonSessionParam("", null);

            driver.trace("CMD_FR_VT_TICKET_RESET>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_TICKET_RESET, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("CMD_FR_VT_TICKET_RESET<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Внесение/выемка
     *
     * @param isCashIn     true - внесение false - выемка
     */
    public PrAnswCashInOutcome cashOperation(String agent, BigDecimal amount, boolean isCashIn) throws KkmException {
        // Registers a cash deposit or withdrawal and returns the device's full reply to the
        // caller. Only the cashier name goes into the user block, with no INN. The operation type
        // is 0 for a deposit and 1 for a withdrawal. The amount is sent in hundredths as a long;
        // for example, 1500.75 becomes 150075.
        try {
            AbstractMessageLite cmd = PrCmdCashInOutcome.newBuilder()
                    .setQueryParams(commonSessionParam(agent, null))
                    .setAmount(amount.movePointRight(2).longValue())
                    .setOperType(isCashIn ? 0 : 1)
                    .build();
            driver.trace("CMD_FR_VT_CASH_IN_OUTCOME>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_CASH_IN_OUTCOME, cmd.toByteArray());
            PrAnswCashInOutcome ans = PrAnswCashInOutcome.parseFrom(data);
            driver.trace("CMD_FR_VT_CASH_IN_OUTCOME<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            return ans;
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Проверка маркированного товара
     */
    public PrAnswCheckMarkingCode checkMarkingCode(String markingCode, int statusBeforeCheck, int count,
                                                   Integer roundingUpFraction,
                                                   Integer roundingDownFraction,
                                                   Integer measureCode,
                                                   int ismResponseTimeMs) throws KkmException {
        // Asks the device to check a marking code before sale. It passes the planned status, the
        // count, optional fraction and measure values, and a wait time in milliseconds. It returns
        // the whole reply; the result can later be accepted, rejected or read with
        // getMarkingCodeResult.
        try {
            PrCmdCheckMarkingCode.Builder builder = PrCmdCheckMarkingCode.newBuilder();
            builder.setQueryParams(commonSession());
            // The full mark is encoded as UTF-8. Every other string in this class goes out as
            // cp1251.
            builder.setMarkFull(ByteString.copyFrom(markingCode, "utf-8"));
            builder.setStatusPlanned(statusBeforeCheck);
            builder.setCount(count);
            // The fraction and measure fields are optional. When null they keep their protobuf
            // default of zero.
            if (roundingUpFraction != null) {
                builder.setFractUp(roundingUpFraction);
            }
            if (roundingDownFraction != null) {
                builder.setFractDown(roundingDownFraction);
            }
            if (measureCode != null) {
                builder.setMeasure(measureCode);
            }
            // The processing mode is always sent as 0; no caller can choose another value.
            builder.setProcessingMode(0);
            // The caller's timeout is passed through unchanged, in milliseconds as the parameter
            // name states.
            builder.setTimeoutOISM(ismResponseTimeMs);

            AbstractMessageLite cmd = builder.build();
            driver.trace("CMD_FR_VT_CHECK_MARKING_CODE>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_CHECK_MARKING_CODE, cmd.toByteArray());
            PrAnswCheckMarkingCode ans = PrAnswCheckMarkingCode.parseFrom(data);
            driver.trace("<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            return ans;
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Очистка всех кодов маркировки в буфере ККТ
     */
    public void clearMarkingCodeBuffer() throws KkmException {
        // Empties the device's buffer of stored marking-code results. The command carries only the
        // session header, and an error in the reply raises the usual "code: message" exception.
        try {
            AbstractMessageLite cmd = commonSession();
            driver.trace("CMD_FR_VT_CLEAR_ALL_MARKING_RESULT>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_CLEAR_ALL_MARKING_RESULT, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("<< " + ans.toString());

            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    //  payments: код типа оплаты (1-5) -> сумма
    public FiscalInfo closeReceipt(Map<Integer, BigDecimal> payments, String customerContact, boolean fiscalReceiptPrint, String
            cashierInn, int roundingSum) throws KkmException {
        // Closes the open receipt with payments keyed by type code and returns the fiscal data of
        // the closed document. Each payment amount is sent in hundredths. Both branches fill
        // PrPayments the same way, but their contact fields and their reply shapes differ.
        try {
            if (ffd2) {
                PrCmdTicketClose2.Builder builder = PrCmdTicketClose2.newBuilder();
                builder.setRequestID(reqId.getAndIncrement());
                builder.setSessionID(sessionId);
                if (customerContact != null) {
                    builder.setCustomerContactBytes(ByteString.copyFrom(customerContact, "cp1251"));
                }
                if (cashierInn != null) {
                    builder.setCustomerContactBytes(ByteString.copyFrom(cashierInn, "cp1251"));
                }
                builder.setPrintDoc(fiscalReceiptPrint);
                PrPaymentsOuterClass.PrPayments.Builder paymentsBuilder = PrPaymentsOuterClass.PrPayments.newBuilder();
                // Maps type codes to payment fields: 1 cash, 2 electronic, 3 advance, 4 credit, 5
                // the cash-provision field. Example: {1=100.50, 2=20} sends cash 10050 and
                // electronic 2000. An empty map sends a payments block with every amount at zero.
                for (Map.Entry<Integer, BigDecimal> paymentEntry : payments.entrySet()) {
                    switch (paymentEntry.getKey()) {
                        case 1:
                            paymentsBuilder.setCash(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 2:
                            paymentsBuilder.setElectronicPayment(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 3:
                            paymentsBuilder.setAdvancePayment(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 4:
                            paymentsBuilder.setCredit(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 5:
                            paymentsBuilder.setCashProvision(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        // Any key outside 1 to 5 is dropped without an error, so its amount never
                        // reaches the device.
                        default:
                            break;
                    }
                }
                builder.setPayments(paymentsBuilder);
                // The rounding sum is sent only when positive. A value of zero or below leaves the
                // field unset.
                if (roundingSum > 0) {
                    builder.setRoundingSum(roundingSum);
                }
                AbstractMessageLite cmd = builder.build();
                driver.trace("CMD_FR_VT_TICKET_CLOSE>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_TICKET_CLOSE, cmd.toByteArray());
                PrAnswTicketClose2 ans = PrAnswTicketClose2.parseFrom(data);
                driver.trace("CMD_FR_VT_TICKET_CLOSE<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                // Under ffd2 the fiscal data sits inside a nested close-result block, not at the
                // top level of the reply.
                FiscalInfo res = new FiscalInfo();
                res.setTime(ans.getTicketCloseResult().getFDocDataTime());
                res.setFd(ans.getTicketCloseResult().getFiscalDocNum());
                res.setFs(ans.getTicketCloseResult().getFiscalSign());
                res.setShift(ans.getTicketCloseResult().getShiftNumber());
                res.setCheckNumber(ans.getTicketCloseResult().getCheckNumber());
                return res;
            } else {
                // This message has no print flag and no rounding field, so fiscalReceiptPrint and
                // roundingSum have no effect on this path.
                PrCmdTicketClose.Builder builder = PrCmdTicketClose.newBuilder();
                builder.setRequestID(reqId.getAndIncrement());
                builder.setSessionID(sessionId);
                if (customerContact != null) {
                    builder.setCustomerEmailBytes(ByteString.copyFrom(customerContact, "cp1251"));
                }
                if (cashierInn != null) {
                    builder.setCustomerPhoneBytes(ByteString.copyFrom(cashierInn, "cp1251"));
                }
                PrPaymentsOuterClass.PrPayments.Builder paymentsBuilder = PrPaymentsOuterClass.PrPayments.newBuilder();
                for (Map.Entry<Integer, BigDecimal> paymentEntry : payments.entrySet()) {
                    switch (paymentEntry.getKey()) {
                        case 1:
                            paymentsBuilder.setCash(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 2:
                            paymentsBuilder.setElectronicPayment(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 3:
                            paymentsBuilder.setAdvancePayment(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 4:
                            paymentsBuilder.setCredit(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        case 5:
                            paymentsBuilder.setCashProvision(paymentEntry.getValue().movePointRight(2).longValue());
                            break;
                        default:
                            break;
                    }
                }
                builder.setPayments(paymentsBuilder);
                PrCmdTicketClose cmd1 = builder.build();
                driver.trace("CMD_FR_VT_TICKET_CLOSE>> " + cmd1.toString());
                byte[] data = driver.send(CMD_FR_VT_TICKET_CLOSE, cmd1.toByteArray());
                PrAnswTicketClose ans = PrAnswTicketClose.parseFrom(data);
                driver.trace("CMD_FR_VT_TICKET_CLOSE<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                // The older reply carries the same five fiscal values directly at its top level.
                FiscalInfo result = new FiscalInfo();
                result.setTime(ans.getFDocDataTime());
                result.setFd(ans.getFiscalDocNum());
                result.setFs(ans.getFiscalSign());
                result.setShift(ans.getShiftNumber());
                result.setCheckNumber(ans.getCheckNumber());
                return result;
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Ends the device session. It returns false without sending anything when no session is open,
     * and true once the device confirms the close.
     */
    public boolean closeSession() throws KkmException {
        try {
            // This null check makes a repeated call harmless: a second closeSession just returns
            // false.
            if (sessionId == null) {
                return false;
            }
            PrCmdCommonSession cmd = PrCmdCommonSession.newBuilder().setRequestID(reqId.getAndIncrement()).setSessionID(sessionId).build();
            driver.trace("CMD_FR_VT_SESSION_CLOSE>> " + cmd.toString());
            byte[] data = driver.send(CMD_FR_VT_SESSION_CLOSE, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("CMD_FR_VT_SESSION_CLOSE<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            // The id is cleared only after a successful reply. If the device reports an error,
            // sessionId keeps its value and the close can be retried.
            sessionId = null;
            return true;
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Closes the shift, with the cashier's name and INN in the user block. Only errors come back
     * to the caller. Both variants send the same command code and differ only in the request and
     * reply types.
     */
    public void closeShift(String cashierName, String cashierInn) throws KkmException {
        try {
            if (ffd2) {
                AbstractMessageLite cmd = PrCmdShiftClose2
                        .newBuilder()
                        .setQueryParams(commonSessionParam(cashierName, cashierInn))
                        .build();
                driver.trace("CMD_FR_VT_SHIFT_CLOSE>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_SHIFT_CLOSE, cmd.toByteArray());
                PrAnswShiftClose2 ans = PrAnswShiftClose2.parseFrom(data);
                driver.trace("CMD_FR_VT_SHIFT_CLOSE<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
            } else {
                PrCmdShiftClose cmd = PrCmdShiftClose
                        .newBuilder()
                        .setQueryParams(commonSessionParam(cashierName, cashierInn))
                        .build();
                driver.trace("CMD_FR_VT_SHIFT_CLOSE>> " + cmd.toString());
                byte[] data = driver.send(CMD_FR_VT_SHIFT_CLOSE, cmd.toByteArray());
                PrAnswShiftClose ans = PrAnswShiftClose.parseFrom(data);
                driver.trace("CMD_FR_VT_SHIFT_CLOSE<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Reads the device's registration and identity parameters into a KktInfo. The ffd2 reply nests
     * the registration fields in a RegParams block and also reports the FFD versions of the device
     * and the fiscal drive. The other reply keeps the registration fields at the top level and
     * leaves both version fields unset.
     */
    public KktInfo getInfo() throws KkmException {
        try {
            if (ffd2) {
                AbstractMessageLite cmd = commonSession();

                driver.trace("CMD_FR_VT_GET_PARAM_KKT>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_GET_PARAM_KKT, cmd.toByteArray());
                PrAnswGetTableParamKKT2 ans = PrAnswGetTableParamKKT2.parseFrom(data);
                driver.trace("CMD_FR_VT_GET_PARAM_KKT<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                KktInfo r = new KktInfo();
                // Model, organisation name and both addresses are decoded as cp1251 bytes.
                r.setModel(new String(ans.getModelBytes().toByteArray(), Charset.forName("cp1251")));
                // The serial number is decoded as UTF-8 and has its padding spaces trimmed.
                // Registration number, INN and fiscal drive number are trimmed as well.
                r.setSerial(ans.getKKTSerialNumberBytes().toStringUtf8().trim());
                r.setRnm(ans.getRegParams().getKKTNumber().trim());
                r.setInn(ans.getRegParams().getOrganizationINN().trim());
                r.setFn(ans.getFNSerialNumber().trim());
                r.setOfdHost(ans.getOFDURL());
                r.setOfdPort(ans.getOFDPort());
                // Only this branch fills the FFD version fields. KktInfo objects built by the
                // other branch keep their defaults.
                r.setFfdkkt(ans.getFFDVersionKKT());
                r.setFfdFn(ans.getFFDVersionFN());
                r.setOrgName(new String(ans.getRegParams().getOrganizationNameBytes().toByteArray(), Charset.forName("cp1251")));
                r.setOrgAddress(new String(ans.getRegParams().getAddressSettleBytes().toByteArray(), Charset.forName("cp1251")));
                r.setPaymentAddress(new String(ans.getRegParams().getPlaceSettleBytes().toByteArray(), Charset.forName("cp1251")));
                return r;
            } else {
                AbstractMessageLite cmd = commonSession();

                driver.trace("CMD_FR_VT_GET_PARAM_KKT>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_GET_PARAM_KKT, cmd.toByteArray());
                PrAnswGetTableParamKKT ans = PrAnswGetTableParamKKT.parseFrom(data);
                driver.trace("CMD_FR_VT_GET_PARAM_KKT<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                // The OFD host and port are copied without trimming in both branches.
                KktInfo r = new KktInfo();
                r.setModel(new String(ans.getModelBytes().toByteArray(), Charset.forName("cp1251")));
                r.setSerial(ans.getKKTSerialNumberBytes().toStringUtf8().trim());
                r.setRnm(ans.getKKTNumber().trim());
                r.setInn(ans.getOrganizationINN().trim());
                r.setFn(ans.getFNSerialNumber().trim());
                r.setOfdHost(ans.getOFDURL());
                r.setOfdPort(ans.getOFDPort());
                r.setOrgName(new String(ans.getOrganizationNameBytes().toByteArray(), Charset.forName("cp1251")));
                r.setOrgAddress(new String(ans.getAddressSettleBytes().toByteArray(), Charset.forName("cp1251")));
                r.setPaymentAddress(new String(ans.getPlaceSettleBytes().toByteArray(), Charset.forName("cp1251")));
                return r;
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Получение результатов проверки маркированного товара
     */
    public PrMarkingCodeCheckResult getMarkingCodeResult() throws KkmException {
        // Reads the result of the last marking-code check. Only the nested check-result message is
        // returned; the error block has already been handled.
        try {
            AbstractMessageLite cmd = commonSession();
            driver.trace("CMD_FR_VT_GET_MARKING_CHECK_RESULT>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_GET_MARKING_CHECK_RESULT, cmd.toByteArray());
            PrAnswGetMarkingCodeCheckResult ans = PrAnswGetMarkingCodeCheckResult.parseFrom(data);
            driver.trace("<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            return ans.getCheckResult();
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Returns the cached version and sends nothing to the device. It throws until
     * loadProtocolVersion has succeeded at least once.
     */
    public int getProtocolVersion() throws KkmException {
        if (protocolVersion == null) {
            throw new KkmException("Версия протокола не инициализирована.");
        }
        return protocolVersion;
    }

    /**
     * Sends one status query and reads the reply as the ffd2 or the older status type; both are
     * mapped to KktStatus the same way. The date of the first unsent document is turned into a
     * Date in the device's local time zone through Calendar.
     */
    public KktStatus getStatus() throws KkmException {
        try {
            AbstractMessageLite cmd = commonSession();
            driver.trace("CMD_FR_VT_GET_STATUS_KKT>> " + cmd);
            // The request is the same in both modes. Only the parsing below depends on ffd2.
            byte[] data  = driver.send(CMD_FR_VT_GET_STATUS_KKT, cmd.toByteArray());
            if (ffd2) {
                PrAnswGetStatusKKT2 ans = PrAnswGetStatusKKT2.parseFrom(data);
                driver.trace("CMD_FR_VT_GET_STATUS_KKT<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                KktStatus res = new KktStatus();
                res.setLastFdNumber(Long.valueOf(ans.getLastDocNum()));
                res.setLastReceiptNumber(Long.valueOf(ans.getCheckLastNum()));
                // A shift state above 1 counts as open, and exactly 3 also counts as expired.
                // Example: state 3 means open and expired, 2 means open only, 1 or 0 means closed.
                res.setShiftOpen(ans.getShiftState() > 1);
                res.setShiftNumber(Long.valueOf(ans.getShiftNumber()));
                res.setShiftExpired(ans.getShiftState() == 3);
                res.setUnsentCount(Long.valueOf(ans.getBacklogDocumentsCounter()));
                res.setFirstUnsentNumber(Long.valueOf(ans.getBacklogDocumentFirstNumber()));
                GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime = ans.getBacklogDocumentFirstDateTime();
                Calendar c = Calendar.getInstance();
                // The month is reduced by one because Calendar months start at 0. Example: device
                // month 1 becomes Calendar.JANUARY. If the fields are unset zeros, the lenient
                // Calendar rolls them into a real date instead of failing.
                c.set(backlogDocumentFirstDateTime.getDate().getYear(),
                        backlogDocumentFirstDateTime.getDate().getMonth() - 1,
                        backlogDocumentFirstDateTime.getDate().getDay(),
                        backlogDocumentFirstDateTime.getTime().getHour(),
                        backlogDocumentFirstDateTime.getTime().getMin(),
                        backlogDocumentFirstDateTime.getTime().getSec());
                res.setDateTime(c.getTime());
                return res;
            } else {
                PrAnswGetStatusKKT ans = PrAnswGetStatusKKT.parseFrom(data);
                driver.trace("CMD_FR_VT_GET_STATUS_KKT<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                KktStatus res = new KktStatus();
                res.setLastFdNumber(Long.valueOf(ans.getLastDocNum()));
                res.setLastReceiptNumber(Long.valueOf(ans.getCheckLastNum()));
                res.setShiftOpen(ans.getShiftState() > 1);
                res.setShiftNumber(Long.valueOf(ans.getShiftNumber()));
                res.setShiftExpired(ans.getShiftState() == 3);
                res.setUnsentCount(Long.valueOf(ans.getBacklogDocumentsCounter()));
                res.setFirstUnsentNumber(Long.valueOf(ans.getBacklogDocumentFirstNumber()));
                GeneralStructures.PrDateTime_T backlogDocumentFirstDateTime = ans.getBacklogDocumentFirstDateTime();
                Calendar c = Calendar.getInstance();
                c.set(backlogDocumentFirstDateTime.getDate().getYear(),
                        backlogDocumentFirstDateTime.getDate().getMonth() - 1,
                        backlogDocumentFirstDateTime.getDate().getDay(),
                        backlogDocumentFirstDateTime.getTime().getHour(),
                        backlogDocumentFirstDateTime.getTime().getMin(),
                        backlogDocumentFirstDateTime.getTime().getSec());
                res.setDateTime(c.getTime());
                return res;
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Returns the printable line length in characters that the device reports for its print line.
     */
    public int getStringLength() throws KkmException {
        try {
            PrCmdCommonSession cmd = commonSession();
            driver.trace("CMD_FR_VT_GET_LINE_LENGTH>> " + cmd.toString());
            byte[] data = driver.send(CMD_FR_VT_GET_LINE_LENGTH, cmd.toByteArray());
            PrAnswGetLineLength ans = PrAnswGetLineLength.parseFrom(data);
            driver.trace("CMD_FR_VT_GET_LINE_LENGTH<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            return ans.getLineLength();
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Reports whether the loaded protocol version falls into one of the two version ranges this
     * check accepts. It returns false until loadProtocolVersion has run.
     */
    public boolean isNewVatProtocolVersion() {
        if (protocolVersion == null) {
            return false;
        }
        // версия протокола сравнивается как беззнаковое 32-битное число
        long v = protocolVersion & 0xffffffffL;
        // The mask stops high-bit values from turning negative. Example: protocolVersion -1
        // becomes 4294967295, which is at or above the last bound, so the result is true. A value
        // between the first two bounds is accepted, a value from the second bound up to the third
        // is rejected, and anything from the third bound upward is accepted.
        return (v >= 0x00020102 && v < 0x000A0000) || v >= 0x000A0003;
    }

    /**
     * Queries the device's protocol version and caches it in protocolVersion. This goes through
     * driver.queryEcrVersion rather than send and needs no session or request id, so it can run
     * before openSession.
     */
    public void loadProtocolVersion() throws KkmException {
        try {
            // The query returns raw bytes that are parsed as the ECR version answer.
            PrAnswGetEcrVer_T ans = PrAnswGetEcrVer_T.parseFrom(driver.queryEcrVersion());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                // Unlike the other error checks in this class, this one reads the message through
                // getMessage instead of decoding its bytes as cp1251.
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessage());
            }
            // The cache is written only after an error-free reply. A failed call leaves any
            // earlier version in place.
            protocolVersion = ans.getVerProto();
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            // Failures here get a version-specific prefix rather than the generic "Ошибка: ". The
            // original exception is kept as the cause.
            throw new KkmException("Ошибка при получении версии протокола: " + e.getMessage(), e);
        }
    }

    /**
     * Открытие чека
     */
    public void openReceipt(String cashierName,
                            String cashierInn,
                            int paymentType,
                            TaxSystem taxSystem,
                            String organizationName,
                            String organizationInn,
                            String paymentAddress,
                            CorrectionInfo correctionReason, //@Nullable
                            String additionalAttribute, //@Nullable
                            String userAttributeName, //@Nullable
                            String userAttributeValue, //@Nullable
                            CustomerInfo customerInfo, //@Nullable
                            OperationalRequs operationalRequisites, //@Nullable
                            List<IndustryRequis> industryRequisites //@Nullable
    ) throws KkmException {
        // Opens a new receipt. It sends the cashier block, the tax system code, the payment type
        // and optional organisation, address, correction and extra-attribute data. The ffd2 path
        // adds the user attribute, customer identity fields, operational requisites and industry
        // requisites. Each optional value is sent only when not null, and text goes out as cp1251.
        try {
            if (ffd2) {
                PrCmdTicketOpen2.Builder builder = PrCmdTicketOpen2.newBuilder();
                builder.setQueryParams(commonSessionParam(cashierName, cashierInn));
                builder.setTaxVariant(taxSystem.getCode());
                if (organizationName != null) {
                    builder.setCustomerNameBytes(ByteString.copyFrom(organizationName, "cp1251"));
                }
                if (organizationInn != null) {
                    builder.setCustomerINNBytes(ByteString.copyFrom(organizationInn, "cp1251"));
                }
                if (paymentAddress != null) {
                    builder.setPlaceSettleBytes(ByteString.copyFrom(paymentAddress, "cp1251"));
                }
                if (additionalAttribute != null) {
                    builder.setAdditionalAttribute(additionalAttribute);
                }
                builder.setPaymentType(paymentType);
                // Correction receipts carry the type, the cause document's date and the cause
                // document's number. This branch never sends the correction description.
                if (correctionReason != null) {
                    builder.setCorrectionType(correctionReason.getType());
                    builder.setCauseDocDate(correctionReason.getDocDate());
                    builder.setCauseDocNumBytes(ByteString.copyFrom(correctionReason.getDocNum(), "cp1251"));
                }

                if (userAttributeName != null ) {
                    builder.setUserAttributeNameBytes(ByteString.copyFrom(userAttributeName, "cp1251"));
                    builder.setUserAttributeValBytes(ByteString.copyFrom(userAttributeValue, "cp1251"));
                }

                // Each customer field is checked on its own, so a CustomerInfo with only some
                // fields set sends just those fields.
                if (customerInfo != null) {
                    if (customerInfo.getCustomerAddress() != null) {
                        builder.setCustomerAddressBytes(ByteString.copyFrom(customerInfo.getCustomerAddress(), "cp1251"));
                    }
                    if (customerInfo.getCustomerCitizenship() != null) {
                        builder.setCustomerCitizenshipBytes(ByteString.copyFrom(customerInfo.getCustomerCitizenship(), "cp1251"));
                    }
                    if (customerInfo.getCustomerDateOfBirth() != null) {
                        builder.setCustomerDateOfBirth(customerInfo.getCustomerDateOfBirth());
                    }
                    if (customerInfo.getCustomerDocData() != null) {
                        builder.setCustomerDocDataBytes(ByteString.copyFrom(customerInfo.getCustomerDocData(), "cp1251"));
                    }
                    if (customerInfo.getCustomerDocTypeCode() != null) {
                        builder.setCustomerDocTypeCode(customerInfo.getCustomerDocTypeCode());
                    }
                }
                if (operationalRequisites != null) {
                    // The operational requisite sends all three parts together: data as cp1251,
                    // date, and id.
                    builder.setOperAttributeDataBytes(ByteString.copyFrom(operationalRequisites.getData(),"cp1251"));
                    builder.setOperAttributeDate(operationalRequisites.getDate());
                    // The id is narrowed to a byte, keeping only the low eight bits. Example: 300
                    // becomes 44 and 255 becomes -1.
                    builder.setOperAttributeID(operationalRequisites.getId().byteValue());
                }
                // Industry requisites are converted the same way as in addReceiptPosition. A null
                // list adds nothing.
                if (industryRequisites != null) {
                    builder.addAllIndAttribute(convert(industryRequisites));
                }
                AbstractMessageLite cmd = builder.build();
                driver.trace("CMD_FR_VT_TICKET_OPEN>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_TICKET_OPEN, cmd.toByteArray());
                PrAnswTicketOpen2 ans = PrAnswTicketOpen2.parseFrom(data);
                driver.trace("CMD_FR_VT_TICKET_OPEN<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
            } else {
                PrCmdTicketOpen.Builder builder = PrCmdTicketOpen.newBuilder();
                builder.setQueryParams(commonSessionParam(cashierName, cashierInn));
                builder.setTaxVariant(taxSystem.getCode());
                if (organizationName != null) {
                    builder.setCustomerNameBytes(ByteString.copyFrom(organizationName, "cp1251"));
                }
                if (organizationInn != null) {
                    builder.setCustomerINNBytes(ByteString.copyFrom(organizationInn, "cp1251"));
                }
                if (paymentAddress != null) {
                    builder.setPlaceSettleBytes(ByteString.copyFrom(paymentAddress, "cp1251"));
                }
                if (additionalAttribute != null) {
                    builder.setAdditionalAttribute(additionalAttribute);
                }
                builder.setPaymentType(paymentType);
                if (correctionReason != null) {
                    builder.setCorrectionType(correctionReason.getType());
                    // The older message adds the correction description, but only when it is
                    // non-null and non-empty. An empty description leaves the field unset.
                    if (correctionReason.getDesc() != null && correctionReason.getDesc().length() > 0) {
                        builder.setCauseNameBytes(ByteString.copyFrom(correctionReason.getDesc(), "cp1251"));
                    }
                    builder.setCauseDocDate(correctionReason.getDocDate());
                    builder.setCauseDocNumBytes(ByteString.copyFrom(correctionReason.getDocNum(), "cp1251"));
                }
                PrCmdTicketOpen cmd = builder.build();
                driver.trace("CMD_FR_VT_TICKET_OPEN>> " + cmd.toString());
                byte[] data = driver.send(CMD_FR_VT_TICKET_OPEN, cmd.toByteArray());
                PrAnswTicketOpen ans = PrAnswTicketOpen.parseFrom(data);
                driver.trace("CMD_FR_VT_TICKET_OPEN<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Logs in with an administrator number and password and stores the session id the device
     * returns. It returns false without contacting the device if a session is already held, so a
     * second login first needs closeSession.
     */
    public boolean openSession(int adminId, String adminPass) throws KkmException {
        try {
            // Unlike the other commands, the login request has no session header of its own. It
            // carries the request id and credentials directly.
            if (sessionId != null) {
                return false;
            }
            // The full message, including the password, is what gets sent. Only the trace copy
            // built next has the password removed.
            PrCmdSessionOpen cmd = PrCmdSessionOpen.newBuilder().setRequestID(reqId.getAndIncrement())
                    .setUserNum(adminId)
                    .setUserPasswd(adminPass)
                    .build();
            // пароль в журнал не выводится
            driver.trace("CMD_FR_VT_SESSION_OPEN >> " + cmd.toBuilder().clearUserPasswd().build().toString());
            byte[] data = driver.send(CMD_FR_VT_SESSION_OPEN, cmd.toByteArray());
            PrAnswSessionOpen ans = PrAnswSessionOpen.parseFrom(data);
            driver.trace("CMD_FR_VT_SESSION_OPEN<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
            // The session id is stored only after an error-free reply, so a failed login leaves
            // sessionId null and the call can be repeated.
            sessionId = ans.getSessionID();
            return true;
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Opens a shift for the given cashier and returns the shift number, the document number and
     * the fiscal sign. Under ffd2 these come from a nested open-result block. The older reply
     * carries them at the top level.
     */
    public ShiftInfo openShift(String cashierName, String cashierInn) throws KkmException {
        try {
            if (ffd2) {
                AbstractMessageLite cmd = PrCmdShiftOpen2.newBuilder().setQueryParams(commonSessionParam(cashierName, cashierInn)).build();
                driver.trace("CMD_FR_VT_SHIFT_OPEN>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_SHIFT_OPEN, cmd.toByteArray());
                PrAnswShiftOpen2 ans = PrAnswShiftOpen2.parseFrom(data);
                driver.trace("CMD_FR_VT_SHIFT_OPEN<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                // The ShiftInfo is filled only after the error check, so it always reflects a
                // reply the device accepted.
                ShiftInfo res = new ShiftInfo();
                res.setShiftNumber(ans.getShiftOpenResult().getShiftNumber());
                res.setShiftDocNum(ans.getShiftOpenResult().getShiftDocNum());
                res.setFiscalSign(ans.getShiftOpenResult().getFiscalSign());
                return res;
            } else {
                AbstractMessageLite cmd = PrCmdShiftOpen.newBuilder().setQueryParams(commonSessionParam(cashierName, cashierInn)).build();
                driver.trace("CMD_FR_VT_SHIFT_OPEN>> " + cmd);
                byte[] data = driver.send(CMD_FR_VT_SHIFT_OPEN, cmd.toByteArray());
                PrAnswShiftOpen ans = PrAnswShiftOpen.parseFrom(data);
                driver.trace("CMD_FR_VT_SHIFT_OPEN<< " + ans.toString());
                if (ans.hasErr() && ans.getErr().getCode() > 0) {
                    throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
                }
                ShiftInfo res = new ShiftInfo();
                res.setShiftNumber(ans.getShiftNumber());
                res.setShiftDocNum(ans.getShiftDocNum());
                res.setFiscalSign(ans.getFiscalSign());
                return res;
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Prints a barcode of the given type. The type is sent as BarcodeType.getCode and the barcode
     * content as cp1251 bytes.
     */
    public void printBarcode(String barcodeString, BarcodeType barcodeType) throws KkmException {
        try {
            AbstractMessageLite cmd = PrCmdPrintBarcode.newBuilder().
                    setQueryParams(commonSession()).setBarcodeType(barcodeType.getCode())
                    .setBarcodeBytes(ByteString.copyFrom(barcodeString, "cp1251")).build();
            driver.trace("CMD_FR_VT_PRINT_BARCODE>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_PRINT_BARCODE, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("CMD_FR_VT_PRINT_BARCODE<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Prints the current settlements report under the given cashier and INN. Both modes parse the
     * reply as the "2" answer type, and only errors come back to the caller.
     */
    public void printCurrStateOfSettlReport(String agent, String inn) throws KkmException {
        try {
            AbstractMessageLite cmd = PrCmdRepCurStatOfSettl.newBuilder().setQueryParams(commonSessionParam(agent, inn)).build();
            driver.trace("CMD_FR_VT_REP_CUR_STAT_OF_SETTLEMENTS>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_REP_CUR_STAT_OF_SETTLEMENTS, cmd.toByteArray());
            // The reply is decoded only for its error block; none of its other fields are read.
            PrAnswRepCurStatOfSettl2 ans = PrAnswRepCurStatOfSettl2.parseFrom(data);
            driver.trace("CMD_FR_VT_REP_CUR_STAT_OF_SETTLEMENTS<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }

        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Prints one text line. The boolean is sent as the force-print flag, 1 for true and 0 for
     * false, and the text goes out as cp1251 bytes.
     */
    public void printText(String text, boolean additionalAttribute) throws KkmException {
        try {
            PrCmdPrintTextString cmd = PrCmdPrintTextString.newBuilder().setQueryParams(commonSession())
                    .setForcePrint(additionalAttribute ? 1 : 0).setTextBytes(ByteString.copyFrom(text, "cp1251")).build();
            driver.trace("CMD_FR_VT_PRINT_TEXT_STRING>> " + cmd.toString());
            byte[] data = driver.send(CMD_FR_VT_PRINT_TEXT_STRING, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("CMD_FR_VT_PRINT_TEXT_STRING<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Prints an X report. The report type number is passed through unchanged, and the reply is
     * read only for errors.
     */
    public void printXReport(int reportType) throws KkmException {
        try {
            AbstractMessageLite cmd = PrCmdPrintXReport.newBuilder().setQueryParams(commonSession())
                    .setReportType(reportType).build();
            driver.trace("CMD_FR_VT_X_REPORT>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_X_REPORT, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("CMD_FR_VT_X_REPORT<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }

    /**
     * Отклонение кода маркировки
     */
    public void rejectMarkingCode() throws KkmException {
        // Rejects the marking code currently under check. It carries only the session header and
        // returns nothing when the device reports success.
        try {
            AbstractMessageLite cmd = commonSession();
            driver.trace("CMD_FR_VT_REJECT_MARKING_CODE>> " + cmd);
            byte[] data = driver.send(CMD_FR_VT_REJECT_MARKING_CODE, cmd.toByteArray());
            PrAnswCommon ans = PrAnswCommon.parseFrom(data);
            driver.trace("<< " + ans.toString());
            if (ans.hasErr() && ans.getErr().getCode() > 0) {
                throw new KkmException(ans.getErr().getCode() + ": " + ans.getErr().getMessageBytes().toString("cp1251"));
            }
        } catch (KkmException e) {
            throw e;
        } catch (Exception e) {
            throw new KkmException("Ошибка: " + e.getMessage(), e);
        }
    }
}
