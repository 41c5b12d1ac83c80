/*
 * Holds the outcome of a card payment operation and moves it through an Android Bundle, covering
 * merchant and terminal ids, card data, EMV tags, amounts, receipt text and balances. fromBundle
 * lets the base class read its own part first and then reads every field here under a "response_"
 * key. toBundle writes those same keys back after the base class has written its own, so the two
 * methods must keep their key lists paired for a response to survive the round trip. toLog builds
 * a multi-line readable dump that skips absent values and turns card and operation codes into
 * Russian labels, while toString gives a flat space-separated line. Concrete subclasses supply
 * checkArgs and getType.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Abstract class for transactions responses
 */

public abstract class TransResponse extends BaseResponse {

	/**
	 * Card type: unknown type
	 */

	public static final int UNKNOWN_TYPE = 0;

	/**
	 * Card type: card swiper
	 */

	public static final int MAG = 1;

	/**
	 * Card type: chip card
	 */

	public static final int ICC = 2;

	/**
	 * Card type: contactless
	 */

	public static final int PICC = 3;

	/**
	 * Card type: manual input
	 */

	public static final int MANUAL = 4;

	/**
	 * Card type: SBP QR code
	 */

	public static final int QRCODE_SBP = 5;

    /**
     * Card Type: None card
     */

    public static final int NO_CARD = 0;

	/**
	 * Operation Type: Sale
	 */

	public static final int SALE = 101;

	/**
	 * Operation Type: Cancel
	 */

	public static final int CANCEL = 102;

	/**
	 * Operation Type: Refund
	 */

	public static final int REFUND = 103;

	/**
	 * Operation Type: Balance
	 */

	public static final int BALINQ = 104;

	/**
	 * Operation Type: Credit
	 */

	public static final int CREDIT = 105;

	/**
	 * Operation Type: ReqStatus
	 */

	public static final int REQ_STATUS = 106;

	/**
	 * Operation Type: Sale with Cash Back
	 */

	public static final int SALE_CASH_BACK = 107;

    /**
     * Operation Type: Pre-Authorization
     */

    public static final int PRE_AUTH = 108;

    /**
     * Operation Type: Increment Authorization
     */

    public static final int INC_AUTH = 109;

    /**
     * Operation Type: Completion
     */

    public static final int COMPLETION = 110;


	/**
	 * Annotation for Card Type
	 */

	@IntDef({UNKNOWN_TYPE, MAG, ICC, PICC, MANUAL, QRCODE_SBP})
	@Retention(RetentionPolicy.SOURCE)
	public @interface CardType {
	}

	/**
	 * Operation codes run from 101 to 110. The source-retained IntDef only guides lint checks on
	 * getOperType, and the field's starting value of 0 lies outside this set.
	 */
	@IntDef({SALE, SALE_CASH_BACK, CANCEL, REFUND, BALINQ, CREDIT, REQ_STATUS, PRE_AUTH, INC_AUTH, COMPLETION})
	@Retention(RetentionPolicy.SOURCE)
	public @interface OperType {
	}


	/**
	 * Plain state with no validation. The setters store values as given and fromBundle replaces
	 * them all, so the last of those two to run decides what a caller sees.
	 */
	private String merchantName;
	private String merchantId;
	private String terminalId;
	private String cardNo;
	private String cardHolderName;
	/**
	 * Stays UNKNOWN_TYPE until a setter or fromBundle assigns it. NO_CARD has the same value 0, so
	 * the two cannot be told apart once stored.
	 */
	private int cardType = UNKNOWN_TYPE;
	/**
	 * A value of 0 means no operation has been recorded. toLog relies on this and omits the
	 * Operation line while it is 0.
	 */
	private int operType = 0;
	/**
	 * The IntRange is only a lint hint and nothing here enforces it. The field starts at 0, below
	 * the range, and toLog treats any value of 0 or less as no receipt number.
	 */
	@IntRange(from = 1, to = 999999)
	private long voucherNo;
	/**
	 * Same lint-only range as voucherNo. toLog does not test this value: it prints it whenever the
	 * base response code is 0.
	 */
	@IntRange(from = 1, to = 999999)
	private long batchNo;
	/**
	 * Issuer and acquirer names have no getter or setter in this class. They are filled only by
	 * fromBundle and are read by toString, toLog and toBundle.
	 */
	private String issuerName;
	private String acquirerName;
	private String refNo;
	private String transTime;
	private String transHostTime;
	private String amount;
	private String authCode;
	private String responseHostCode;
	private String expireDate;
	/**
	 * List fields hold whatever list reference was stored, whether it came from a setter or from
	 * fromBundle.
	 */
	private ArrayList<String> reportListData;
	private String reportTextData;
	private ArrayList<String> reportImagePath;
	private String transactionId;
	/**
	 * Both signature arrays have no accessor here. They are only carried from fromBundle to
	 * toBundle and never appear in toString or toLog.
	 */
	private byte[] signatureJbig;
	private byte[] signaturePath;
	private String tvr;
	private String tsi;
	private String appLabel;
	private String paymentSystemName;
	private String signatureFlag;
	private String enterPinFlag;
	private String noCvmFlag;
	private String cdCvmPerformedFlag;
	private String availableBalance;
	private ArrayList<String> balancesListData;
	private String addAmount;
	private String cryptogram;

	/**
	 * Merchant name
	 *
	 * @return {@code String} Merchant name
	 */

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Merchant id
	 *
	 * @return {@code String} Merchant id
	 */

	public String getMerchantId() {
		return merchantId;
	}

	/**
	 * Terminal id
	 *
	 * @return {@code String} Terminal id
	 */

	public String getTerminalId() {
		return terminalId;
	}

	/**
	 * Card number
	 *
	 * @return {@code String} Card number
	 */

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * Card Holder Name
	 *
	 * @return {@code String} Card Holder Name
	 */

	public String getCardHolderName() {
		return cardHolderName;
	}

	/**
	 * Card Type
	 *
	 * @return {@code int} Card Type
	 * @see CardType
	 */

	@CardType
	public int getCardType() {
		return cardType;
	}

	/**
	 * Operation Type
	 *
	 * @return {@code int} Operation Type
	 * @see OperType
	 */

	@OperType
	public int getOperType() {
		return operType;
	}

	/**
	 * Voucher number
	 *
	 * @return {@code long} Voucher number
	 */

	public long getVoucherNo() {
		return voucherNo;
	}

	/**
	 * Batch number
	 *
	 * @return {@code long} Batch number
	 */

	public long getBatchNo() {
		return batchNo;
	}

	/**
	 * Reference number (RRN)
	 *
	 * @return {@code String} Reference number (RRN)
	 */

	public String getRefNo() {
		return refNo;
	}

	/**
	 * Expiry date as read from "response_exp_date". It has no setter, so only fromBundle changes
	 * it, and toLog prints it when it is available.
	 */
	public String getExpireDate() {
		return expireDate;
	}


	/**
	 * Transaction time
	 *
	 * @return {@code String} Transaction time
	 */

	public String getTransTime() {
		return transTime;
	}

	/**
	 * Transaction host time
	 *
	 * @return {@code String} Transaction host time
	 */

	public String getTransHostTime() {
		return transHostTime;
	}

	/**
	 * Transaction amount
	 *
	 * @return {@code String} Transaction amount
	 */

	public String getAmount() {
		return amount;
	}

	/**
	 * Transaction authorization code
	 *
	 * @return {@code String} Transaction authorization code
	 */

	public String getAuthCode() {
		return authCode;
	}

	/**
	 * Transaction response host code
	 *
	 * @return {@code String} Transaction response host code
	 */

	public String getResponseHostCode() {
		return responseHostCode;
	}

	/**
	 * Transaction Report data
	 *
	 * @return {@code ArrayList<String>} Transaction report data
	 */

	public ArrayList<String> getReportListData() {
		// Returns the stored list itself, not a copy. Changes a caller makes to it alter this
		// response and what toBundle later writes.
		return reportListData;
	}

	/**
	 * Transaction Report text data
	 *
	 * @return {@code String} Transaction report text data
	 */

	public String getReportTextData() {
		return reportTextData;
	}

	/**
	 * Transaction Report image path
	 *
	 * @return {@code ArrayList<String>} Transaction report image paths
	 */

	public ArrayList<String> getReportImagePath() {
		// Hands out the stored list directly, like getReportListData.
		return reportImagePath;
	}

	/**
	 * Transaction Id
	 *
	 * @return {@code String} Transaction Id
	 */

	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * TVR
	 *
	 * @return {@code String} TVR
	 */

	public String getTvr() {
		return tvr;
	}

	/**
	 * TSI
	 *
	 * @return {@code String} TSI
	 */

	public String getTsi() {
		return tsi;
	}

	/**
	 * App Label
	 *
	 * @return {@code String} App Label
	 */

	public String getAppLabel() {
		return appLabel;
	}

	/**
	 * Payment System Name
	 *
	 * @return {@code String} Payment System Name
	 */

	public String getPaymentSystemName() {
		return paymentSystemName;
	}

	/**
	 * Signature flag
	 *
	 * @return {@code String} Signature flag
	 */

	public String getSignatureFlag() {
		return signatureFlag;
	}

	/**
	 * Enter PIN flag
	 *
	 * @return {@code String} Enter PIN flag
	 */

	public String getEnterPinFlag() {
		return enterPinFlag;
	}

	/**
	 * No CVM flag
	 *
	 * @return {@code String} No CVM flag
	 */

	public String getNoCvmFlag() {
		return noCvmFlag;
	}

	/**
	 * Customer Device CVM Performed flag
	 *
	 * @return {@code String} Customer device CVM performed flag
	 */

	public String getCdCvmPerformedFlag() {
		return cdCvmPerformedFlag;
	}

	/**
	 * Available balance
	 *
	 * @return {@code String} Available balance
	 */

	public String getAvailableBalance() {
		return availableBalance;
	}

	/**
	 * Balances list data
	 *
	 * @return {@code ArrayList<String>} Balances list data
	 */

	public ArrayList<String> getBalancesListData() {
		// Hands out the stored list directly, so toLog and toBundle see any changes the caller
		// makes to it.
		return balancesListData;
	}

	/**
	 * Additional amount
	 * @return {@code String} Additional amount
     */

	public String getAddAmount() {
		return addAmount;
	}

	/**
	 * Cryptogram
	 * @return {@code String} Cryptogram
	 */

    public String getCryptogram() {
        return cryptogram;
    }


	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setTerminalId(String terminalId) {
		this.terminalId = terminalId;
	}

	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	/**
	 * Any int is accepted. A value outside CardType shows as the unknown-card label in toLog.
	 */
	public void setCardType(int cardType) {
		this.cardType = cardType;
	}

	/**
	 * Any int is accepted. Passing 0 suppresses the Operation line in toLog, and codes without a
	 * case in getOperationNameDescription print the unknown-operation label.
	 */
	public void setOperType(int operType) {
		this.operType = operType;
	}

	/**
	 * No range check is made. A value of 0 or a negative value hides the Receipt Number line in
	 * toLog.
	 */
	public void setVoucherNo(long voucherNo) {
		this.voucherNo = voucherNo;
	}

	public void setBatchNo(long batchNo) {
		this.batchNo = batchNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}

	public void setTransHostTime(String transHostTime) {
		this.transHostTime = transHostTime;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setResponseHostCode(String responseHostCode) {
		this.responseHostCode = responseHostCode;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up here.
	 */
	public void setReportListData(ArrayList<String> reportListData) {
		this.reportListData = reportListData;
	}

	public void setReportTextData(String reportTextData) {
		this.reportTextData = reportTextData;
	}

	/**
	 * Keeps the caller's list reference, as setReportListData does.
	 */
	public void setReportImagePath(ArrayList<String> reportImagePath) {
		this.reportImagePath = reportImagePath;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTvr(String tvr) {
		this.tvr = tvr;
	}

	public void setTsi(String tsi) {
		this.tsi = tsi;
	}

	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}

	public void setPaymentSystemName(String paymentSystemName) {
		this.paymentSystemName = paymentSystemName;
	}

	public void setSignatureFlag(String signatureFlag) {
		this.signatureFlag = signatureFlag;
	}

	public void setEnterPinFlag(String enterPinFlag) {
		this.enterPinFlag = enterPinFlag;
	}

	public void setNoCvmFlag(String noCvmFlag) {
		this.noCvmFlag = noCvmFlag;
	}

	public void setCdCvmPerformedFlag(String cdCvmPerformedFlag) {
		this.cdCvmPerformedFlag = cdCvmPerformedFlag;
	}

	public void setAvailableBalance(String availableBalance) {
		this.availableBalance = availableBalance;
	}

	/**
	 * Keeps the caller's list reference. Each entry becomes its own Balance line in toLog.
	 */
	public void setBalancesListData(ArrayList<String> balancesListData) {
		this.balancesListData = balancesListData;
	}

	public void setAddAmount(String addAmount) {
		this.addAmount = addAmount;
	}

	public void setCryptogram(String cryptogram) {
		this.cryptogram = cryptogram;
	}

	/**
	 * @return {@code String} Space-separated main fields of the response
	 */

	@Override
	public String toString() {
		// String concatenation prints a null field as "null", and voucherNo and batchNo print even
		// when they are 0. For example, with everything unset after the base part, the line reads
		// " null null null null 0 0 null ...". Card type, operation type and holder name are not
		// included.
		return super.toString() + " " + merchantName + " " + merchantId + " " + terminalId + " " + cardNo + " " + voucherNo + " " + batchNo
				+ " " + issuerName + " " + acquirerName + " " + refNo + " " + transTime + " " + amount + " "
				+ authCode + " " + responseHostCode + " " + addAmount + " " + cryptogram;
	}

	/**
	 * @return {@code String} Linear representation of TransResponse
	 */
	@Override
	public String toLog() {
		// Each optional line below starts with "\n", so the result begins with the base class's
		// log text and does not end with a newline.
		final StringBuilder sb = new StringBuilder();

		sb.append(super.toLog());
		// Checks for 0 directly rather than going through isAvailable, because operType is a
		// primitive int with 0 as its unset value.
		if (operType != 0)
			sb.append(String.format("\nOperation: %s", getOperationNameDescription(operType)));
		if (isAvailable(cardNo))
			sb.append(String.format("\nCard Number: %s", cardNo));
		if (isAvailable(expireDate))
			sb.append(String.format("\nExpire Date: %s", expireDate));
		// The card type line appears only for SALE, CANCEL, REFUND and SALE_CASH_BACK. For BALINQ,
		// for example, the card type is left out even when cardType is set.
		if (operType == SALE || operType == CANCEL || operType == REFUND || operType == SALE_CASH_BACK)
			sb.append(String.format("\nCard Type: %s", getCardTypeDescription(cardType)));
		if (isAvailable(paymentSystemName))
			sb.append(String.format("\nPayment System Name: %s", paymentSystemName));
		if (isAvailable(appLabel))
			sb.append(String.format("\nApplication Label: %s", appLabel));
		if (isAvailable(amount))
			sb.append(String.format("\nAmount: %s", amount));
		if (isAvailable(refNo))
			sb.append(String.format("\nRRN: %s", refNo));
		if (isAvailable(authCode))
			sb.append(String.format("\nAuth Code : %s", authCode));
		if (isAvailable(responseHostCode))
			sb.append(String.format("\nResponse Host Code : %s", responseHostCode));
		if (isAvailable(transTime))
			sb.append(String.format("\nTransaction Time: %s", transTime));
		if (isAvailable(transHostTime))
			sb.append(String.format("\nTransaction Host Time: %s", transHostTime));
		// Uses %d, which formats the long directly. For example, voucherNo 42 adds "Receipt
		// Number: 42" as a new line.
		if (voucherNo > 0)
			sb.append(String.format("\nReceipt Number: %d", voucherNo));
		// Depends on the base response code, not on batchNo. When getRspCode() is 0, the line is
		// printed even if batchNo is still 0.
		if (getRspCode() == 0)
			sb.append(String.format("\nBatch Number: %d", batchNo));
		// The report text goes on the lines after a "Receipt:" heading, so any newlines inside it
		// are kept as they are.
		if (isAvailable(reportTextData))
			sb.append(String.format("\nReceipt:\n%s", reportTextData));
		if (isAvailable(merchantName))
			sb.append(String.format("\nMerchant Name: %s", merchantName));
		if (isAvailable(merchantId))
			sb.append(String.format("\nMerchant Id: %s", merchantId));
		if (isAvailable(terminalId))
			sb.append(String.format("\nTerminal Id: %s", terminalId));
		if (isAvailable(issuerName))
			sb.append(String.format("\nIssuer Name: %s", issuerName));
		if (isAvailable(acquirerName))
			sb.append(String.format("\nAcquirer Name: %s", acquirerName));
		if (isAvailable(transactionId))
			sb.append(String.format("\nTransaction Id: %s", transactionId));
		if (isAvailable(tvr))
			sb.append(String.format("\nTVR: %s", tvr));
		if (isAvailable(tsi))
			sb.append(String.format("\nTSI: %s", tsi));
		if (isAvailable(signatureFlag))
			sb.append(String.format("\nSignature Flag: %s", signatureFlag));
		if (isAvailable(enterPinFlag))
			sb.append(String.format("\nEnter Pin Flag: %s", enterPinFlag));
		if (isAvailable(noCvmFlag))
			sb.append(String.format("\nNoCvm Flag: %s", noCvmFlag));
		if (isAvailable(cdCvmPerformedFlag))
			sb.append(String.format("\nCD Cvm Performed Flag: %s", cdCvmPerformedFlag));
		if (isAvailable(availableBalance))
			sb.append(String.format("\nAvailable Balance: %s", availableBalance));
		// Writes one Balance line per entry, in list order. For example, a list of two entries
		// adds two lines.
		if (isAvailable(balancesListData)) {
			Iterator<String> iterator = balancesListData.iterator();
			while (iterator.hasNext())
				sb.append(String.format("\nBalance: %s", iterator.next()));
		}
		if (isAvailable(addAmount))
			sb.append(String.format("\nAdditional Amount: %s", addAmount));
		if (isAvailable(cryptogram))
			sb.append(String.format("\nCryptogram: %s", cryptogram));

		return sb.toString();
	}

	/**
	 * Turns a card type code into a Russian label for toLog. For example, PICC (3) gives the
	 * contactless-card label. Every value without a case, including UNKNOWN_TYPE and NO_CARD (both
	 * 0), falls to the default unknown-type label.
	 */
	private String getCardTypeDescription(int cardType) {
		switch (cardType) {
			case MAG:
				return "Карта с магнитной полосой";
			case ICC:
				return "Чиповая карта";
			case PICC:
				return "Бесконтактная карта";
			case MANUAL:
				return "Ручной ввод";
            case QRCODE_SBP:
                return "QR код СБП";
			default:
				return "НЕИЗВЕСТНЫЙ ТИП КАРТЫ";
		}
	}

	/**
	 * Turns an operation code into a Russian label for toLog. For example, SALE_CASH_BACK (107)
	 * matches its own case. REQ_STATUS (106) has no case, so it and any unlisted code return the
	 * default unknown-operation label.
	 */
	private String getOperationNameDescription(int operType) {
		switch (operType) {
			case SALE:
				return "ОПЛАТА";
			case CANCEL:
				return "ОТМЕНА";
			case REFUND:
				return "ВОЗВРАТ";
            case SALE_CASH_BACK:
                return "ОПЛАТА С НАЛ";
            case BALINQ:
                return "БАЛАНС";
            case PRE_AUTH:
                return "ПРЕАВТОРИЗАЦИЯ";
            case INC_AUTH:
                return "ДОАВТОРИЗАЦИЯ";
            case COMPLETION:
                return "ЗАВЕРШЕНИЕ РАСЧЕТА";
            case CREDIT:
                return "ВНЕСЕНИЕ";
			default:
				return "НЕИЗВЕСТНАЯ ОПЕРАЦИЯ";
		}
	}

	/*==========================================================================*
	 * <<<=== Abstract section ===>>>
	 *==========================================================================*/

	@Override
	public abstract boolean checkArgs();
	/**
	 * Each concrete response reports its own type code here, alongside its own checkArgs.
	 */
	@Override
	public abstract int getType();

	/*==========================================================================*
	 * <<<=== Serializes section ===>>>
	 *==========================================================================*/

	@Override
	public void fromBundle(Bundle bundle) {
		// The base class reads its fields first. After that every field below is reassigned from
		// the bundle, so values set earlier through setters are replaced.
		super.fromBundle(bundle);

		merchantName = IntentUtil.getStringExtra(bundle, "response_merchant_name");
		merchantId = IntentUtil.getStringExtra(bundle, "response_merchant_id");
		terminalId = IntentUtil.getStringExtra(bundle, "response_terminal_id");
		cardNo = IntentUtil.getStringExtra(bundle, "response_card_no");
		cardHolderName = IntentUtil.getStringExtra(bundle, "response_card_holder_name");
		// Card and operation types arrive as raw ints and are not checked against the CardType or
		// OperType sets.
		cardType = IntentUtil.getIntExtra(bundle, "response_card_type");
		operType = IntentUtil.getIntExtra(bundle, "response_oper_type");
		voucherNo = IntentUtil.getLongExtra(bundle, "response_voucher_no");
		batchNo = IntentUtil.getLongExtra(bundle, "response_batch_no");
		issuerName = IntentUtil.getStringExtra(bundle, "response_issuer_name");
		acquirerName = IntentUtil.getStringExtra(bundle, "response_acquirer_name");
		refNo = IntentUtil.getStringExtra(bundle, "response_ref_no");
		transTime = IntentUtil.getStringExtra(bundle, "response_trans_time");
		transHostTime = IntentUtil.getStringExtra(bundle, "response_trans_host_time");
		amount = IntentUtil.getStringExtra(bundle, "response_amount");
		authCode = IntentUtil.getStringExtra(bundle, "response_auth_code");
		responseHostCode = IntentUtil.getStringExtra(bundle, "response_host_code");
		// The signature keys are shared with toBundle and must keep exactly the same spelling, or
		// the data is lost on a round trip.
		signatureJbig = IntentUtil.getByteArrayExtra(bundle, "response_cardholder_signature");
		signaturePath = IntentUtil.getByteArrayExtra(bundle, "response_cardholder_signature_path");
		reportListData = IntentUtil.getStringArrayListExtra(bundle, "response_report_list_data");
		reportTextData = IntentUtil.getStringExtra(bundle, "response_report_text_data");
		reportImagePath = IntentUtil.getStringArrayListExtra(bundle, "response_report_img_path");
		transactionId = IntentUtil.getStringExtra(bundle, "response_transaction_id");
		expireDate = IntentUtil.getStringExtra(bundle, "response_exp_date");
		tvr = IntentUtil.getStringExtra(bundle, "response_tvr");
		tsi = IntentUtil.getStringExtra(bundle, "response_tsi");
		appLabel = IntentUtil.getStringExtra(bundle, "response_app_label");
		paymentSystemName = IntentUtil.getStringExtra(bundle, "response_payment_system_name");
		signatureFlag = IntentUtil.getStringExtra(bundle, "response_signature_flag");
		enterPinFlag = IntentUtil.getStringExtra(bundle, "response_enter_pin_flag");
		noCvmFlag = IntentUtil.getStringExtra(bundle, "response_no_cvm_flag");
		// This key is spelled in full, unlike the shorter field name. toBundle uses the same
		// string.
		cdCvmPerformedFlag = IntentUtil.getStringExtra(bundle, "response_customer_device_cvm_performed_flag");
		availableBalance = IntentUtil.getStringExtra(bundle, "response_available_balance");
		balancesListData = IntentUtil.getStringArrayListExtra(bundle, "response_balances_list_data");
		addAmount = IntentUtil.getStringExtra(bundle, "response_additional_amount");
        // The last key read. A field added to this class needs a matching line both here and in
        // toBundle.
        cryptogram = IntentUtil.getStringExtra(bundle, "response_cryptogram");
	}

	/**
	 * Writes into the bundle the caller passes in, not a new one, after the base class has written
	 * its part. The keys mirror fromBundle one to one.
	 */
	@Override
	@NonNull
	public Bundle toBundle(@NonNull Bundle bundle) {
		super.toBundle(bundle);

		bundle.putString("response_merchant_name", merchantName);
		bundle.putString("response_merchant_id", merchantId);
		bundle.putString("response_terminal_id", terminalId);
		bundle.putString("response_card_no", cardNo);
		bundle.putString("response_card_holder_name", cardHolderName);
		// Primitive fields are always written, even at their starting values, such as cardType
		// UNKNOWN_TYPE or operType 0.
		bundle.putInt("response_card_type", cardType);
		bundle.putInt("response_oper_type", operType);
		bundle.putLong("response_voucher_no", voucherNo);
		bundle.putLong("response_batch_no", batchNo);
		bundle.putString("response_issuer_name", issuerName);
		bundle.putString("response_acquirer_name", acquirerName);
		bundle.putString("response_ref_no", refNo);
		bundle.putString("response_trans_time", transTime);
		bundle.putString("response_trans_host_time", transHostTime);
		bundle.putString("response_amount", amount);
		bundle.putString("response_auth_code", authCode);
		bundle.putString("response_host_code", responseHostCode);
		// The signature arrays are written back only because fromBundle stored them, since this
		// class offers no other way to set them.
		bundle.putByteArray("response_cardholder_signature", signatureJbig);
		bundle.putByteArray("response_cardholder_signature_path", signaturePath);
		bundle.putStringArrayList("response_report_list_data", reportListData);
		bundle.putString("response_report_text_data", reportTextData);
		bundle.putStringArrayList("response_report_img_path", reportImagePath);
		bundle.putString("response_transaction_id", transactionId);
		bundle.putString("response_exp_date", expireDate);
		bundle.putString("response_tvr", tvr);
		bundle.putString("response_tsi", tsi);
		bundle.putString("response_app_label", appLabel);
		bundle.putString("response_payment_system_name", paymentSystemName);
		bundle.putString("response_signature_flag", signatureFlag);
		bundle.putString("response_enter_pin_flag", enterPinFlag);
		bundle.putString("response_no_cvm_flag", noCvmFlag);
		bundle.putString("response_customer_device_cvm_performed_flag", cdCvmPerformedFlag);
		bundle.putString("response_available_balance", availableBalance);
		// Puts the same list reference that getBalancesListData returns.
		bundle.putStringArrayList("response_balances_list_data", balancesListData);
		bundle.putString("response_additional_amount", addAmount);
        bundle.putString("response_cryptogram", cryptogram);

		// Returns the same bundle it received, so a caller can chain or pass it on directly.
		return bundle;
	}
}
