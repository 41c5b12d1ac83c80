/*
 * Defines the request and response for command type 3. The request describes an earlier sale by
 * amount, receipt number, reference numbers, auth code, time and cryptogram, and it also carries
 * contact details. Each field maps to a fixed Bundle key, and fromBundle and toBundle use the same
 * keys, so a request written on one side reads back whole on the other. toLog lists only the
 * fields that are set and then appends the base block. toString shows the base text with a few of
 * the fields.
 */
package ru.galtatra.opensdk;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class CancelMsg {


    private CancelMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * The range annotation is a lint hint only; neither fromBundle nor setAmount checks it, so
         * any long value passes through.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        private String authCode;
        private String cryptogram;
        private String currency;
        private String mailAddress;
        /**
         * Travels as an int under "request_receipt_no", and toLog treats zero as not set.
         */
        @IntRange(from = 0, to = 999999L)
        private int voucherNo;
        /**
         * Field initialisers run before the constructor body, so in the Bundle constructor
         * fromBundle overwrites this 0.
         */
        private int operType = 0;
        private String orgRefNo;
        @IntRange(from = 0, to = 9999999999L)
        private long originalAmount;
        private String phoneNumber;
        private String transactionId;
        private String originalTransTime;
        private String saleRefId;

        public Request() {
        }

        /**
         * Runs the overridden fromBundle, which fills the base fields and every cancel field from
         * the same Bundle.
         */
        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        public boolean checkArgs() {
            return true;
        }

        /**
         * Calls the base version first so the shared app id, package and kiosk flag are filled
         * before the cancel fields. Each key here must match the one toBundle writes, or the value
         * is lost in the round trip.
         */
        public void fromBundle(Bundle extras) {
            super.fromBundle(extras);
            this.voucherNo = IntentUtil.getIntExtra(extras, "request_receipt_no");
            this.amount = IntentUtil.getLongExtra(extras, "request_amount");
            this.originalAmount = IntentUtil.getLongExtra(extras, "request_original_amount");
            this.operType = IntentUtil.getIntExtra(extras, "request_oper_type");
            this.orgRefNo = IntentUtil.getStringExtra(extras, "request_org_ref_no");
            this.authCode = IntentUtil.getStringExtra(extras, "request_auth_code");
            // Uses the same "currency_code" key as BalinqMsg and CompletionMsg.
            this.currency = IntentUtil.getStringExtra(extras, "currency_code");
            this.phoneNumber = IntentUtil.getStringExtra(extras, "phone_number");
            this.mailAddress = IntentUtil.getStringExtra(extras, "mail_address");
            this.transactionId = IntentUtil.getStringExtra(extras, "transaction_id");
            this.originalTransTime = IntentUtil.getStringExtra(extras, "request_original_trans_time");
            this.saleRefId = IntentUtil.getStringExtra(extras, "request_sale_ref_id");
            this.cryptogram = IntentUtil.getStringExtra(extras, "request_cryptogram");
        }

        /**
         * Each field that is present adds a line starting with a line break. For example,
         * voucherNo 12 with amount 500 builds "\nReceipt Number: 12\nAmount: 500", and then the
         * base block follows.
         */
        @Override
        @SuppressLint("DefaultLocale")
        public String toLog() {
            StringBuilder builder = new StringBuilder();

            // Only zero counts as unset, so a negative receipt number would still be printed.
            if (voucherNo != 0) {
                builder.append(String.format("\nReceipt Number: %d", voucherNo));
            }

            // Only positive amounts appear, so an amount of 0 is left out of the log.
            if (amount > 0) {
                builder.append(String.format("\nAmount: %d", amount));
            }

            if (originalAmount > 0) {
                builder.append(String.format("\nOriginal Amount: %d", originalAmount));
            }

            if (isAvailable(currency)) {
                builder.append(String.format("\nCurrency Code: %s", currency));
            }

            if (isAvailable(orgRefNo)) {
                builder.append(String.format("\nOriginal RRN: %s", orgRefNo));
            }

            if (isAvailable(authCode)) {
                builder.append(String.format("\nOriginal Auth Code: %s", authCode));
            }

            if (isAvailable(phoneNumber)) {
                builder.append(String.format("\nPhone Number: %s", phoneNumber));
            }

            if (isAvailable(mailAddress)) {
                builder.append(String.format("\nMail Address: %s", mailAddress));
            }

            if (isAvailable(originalTransTime)) {
                // Appended directly instead of through String.format, which gives the same line
                // layout.
                builder.append("\nOriginal Trans Time: ");
                builder.append(originalTransTime);
            }

            if (isAvailable(saleRefId)) {
                builder.append("\nSale Reference Identification: ");
                builder.append(saleRefId);
            }

            if (isAvailable(cryptogram)) {
                builder.append(String.format("\nCryptogram: %s", cryptogram));
            }

            // the leading line break of the first entry is cut off
            builder.append("\n").append(super.toLog());

            // Also works when no field is set, because the builder then starts with the "\n" added
            // before the base block, and that is the character dropped.
            return builder.toString().substring(1);
        }

        public String toString() {
            // After the base text, only voucherNo, originalTransTime, saleRefId and cryptogram are
            // shown, separated by single spaces.
            return super.toString() + " " + voucherNo + " " + originalTransTime + " " + saleRefId + " " + cryptogram;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle extras) {
            // The base fields and "command_type" go in first, and the same Bundle instance is
            // filled and returned.
            super.toBundle(extras);
            extras.putInt("request_receipt_no", voucherNo);
            // operType goes in as an int, and fromBundle reads it back with getIntExtra under the
            // same key.
            extras.putInt("request_oper_type", operType);
            extras.putLong("request_amount", amount);
            extras.putLong("request_original_amount", originalAmount);
            extras.putString("request_org_ref_no", orgRefNo);
            extras.putString("request_auth_code", authCode);
            extras.putString("currency_code", currency);
            extras.putString("phone_number", phoneNumber);
            extras.putString("mail_address", mailAddress);
            extras.putString("transaction_id", transactionId);
            extras.putString("request_original_trans_time", originalTransTime);
            extras.putString("request_sale_ref_id", saleRefId);
            extras.putString("request_cryptogram", cryptogram);
            return extras;
        }

        public long getAmount() {
            return amount;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getCryptogram() {
            return cryptogram;
        }

        public String getCurrency() {
            return currency;
        }

        public String getMailAddress() {
            return mailAddress;
        }

        public int getOperType() {
            return operType;
        }

        public String getOrgRefNo() {
            return orgRefNo;
        }

        public long getOriginalAmount() {
            return originalAmount;
        }

        public String getOriginalTransTime() {
            return originalTransTime;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getSaleRefId() {
            return saleRefId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Equal to Response.getType; BaseRequest.toBundle stores it under "command_type".
         */
        public int getType() {
            return 3;
        }

        public int getVoucherNo() {
            return voucherNo;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setCryptogram(String cryptogram) {
            this.cryptogram = cryptogram;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

        public void setOperType(int operType) {
            this.operType = operType;
        }

        public void setOrgRefNo(String orgRefNo) {
            this.orgRefNo = orgRefNo;
        }

        public void setOriginalAmount(long originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setOriginalTransTime(String originalTransTime) {
            this.originalTransTime = originalTransTime;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setSaleRefId(String saleRefId) {
            this.saleRefId = saleRefId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * The range annotation is a hint to callers, and the value is stored without any check.
         */
        public void setVoucherNo(@IntRange(from = 0, to = 999999L) int voucherNo) {
            this.voucherNo = voucherNo;
        }
    }

    public static class Response extends TransResponse {

        public Response() {
        }

        /**
         * The fields are read by the inherited fromBundle.
         */
        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        public boolean checkArgs() {
            return true;
        }

        public int getType() {
            return 3;
        }
    }

}
