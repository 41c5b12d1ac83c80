/*
 * Defines the SBPSaleMsg request and response, both of type 11, passed as Android Bundles. The
 * request carries an amount, a currency code, a request id and customer contact strings under the
 * same keys that SBPRefundMsg uses. The response returns request, QRC and trx ids under the same
 * response_ keys as RequestTransactionStatusMsg.Response. In each class, toBundle writes the base
 * fields first and fromBundle reads back exactly the keys toBundle writes.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class SBPSaleMsg {
    private SBPSaleMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * A long because 9999999999 is above the int maximum; the range is a lint hint only.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        private String currencyCode;
        private String phoneNumber;
        private String mailAddress;
        private String requestId;

        public Request() {
        }

        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }
        public long getAmount() {
            return amount;
        }

        /**
         * The parameter is named currency, but the value is stored as currencyCode and written
         * under currency_code.
         */
        public void setCurrencyCode(String currency) {
            this.currencyCode = currency;
        }
        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }
        public String getMailAddress() {
            return mailAddress;
        }

        /**
         * The ID is capitalized here, unlike getRequestId in Response; toBundle reads through this
         * getter.
         */
        public String getRequestID() {
            return requestId;
        }

        public void setRequestID(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public int getType() {
            // Returns 11, the same code as Response.getType.
            return 11;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle dest) {
            // Base fields first, then five keys through the getters; each key must match
            // fromBundle.
            super.toBundle(dest);
            dest.putLong("request_amount", getAmount());
            dest.putString("currency_code", getCurrencyCode());
            dest.putString("request_request_id", getRequestID());
            dest.putString("phone_number", getPhoneNumber());
            dest.putString("mail_address", getMailAddress());
            return dest;
        }

        @Override
        public String toString() {
            // Fields are joined with spaces in a different order from the Bundle; null strings
            // print as null.
            return super.toString()
                    + " " + amount
                    + " " + currencyCode
                    + " " + requestId
                    + " " + phoneNumber
                    + " " + mailAddress;
        }

        @Override
        public String toLog() {
            StringBuilder msg = new StringBuilder();
            // Amount is logged every time, even when 0. Each string field is added only when
            // isAvailable accepts it.
            msg.append(String.format("Amount: %d", amount));
            if (isAvailable(currencyCode)) msg.append(String.format("\nCurrency Code: %s", currencyCode));
            if (isAvailable(phoneNumber)) msg.append(String.format("\nPhone Number: %s", phoneNumber));
            if (isAvailable(mailAddress)) msg.append(String.format("\nMail Address: %s", mailAddress));
            if (isAvailable(requestId)) msg.append(String.format("\nRequest Id: %s", requestId));
            // The base log is attached last, after a newline.
            return msg.append("\n" + super.toLog()).toString();
        }


        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Assigns the fields directly, bypassing the setters; the keys match toBundle.
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            currencyCode = IntentUtil.getStringExtra(bundle, "currency_code");
            requestId = IntentUtil.getStringExtra(bundle, "request_request_id");
            phoneNumber = IntentUtil.getStringExtra(bundle, "phone_number");
            mailAddress = IntentUtil.getStringExtra(bundle, "mail_address");
        }

        public Request (Bundle bundle) {
            // The fields have no initializers, so the values that fromBundle reads during
            // construction are kept.
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            // Accepts any field values.
            return true;
        }
    }

    public static class Response extends TransResponse {

        private String requestId;
        private String qrcId;
        private String trxId;

        public Response() {
        }

        public String getQrcId() {
            return qrcId;
        }

        public void setQrcId(String qrcId) {
            this.qrcId = qrcId;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getTrxId() {
            return trxId;
        }

        public void setTrxId(String trxId) {
            this.trxId = trxId;
        }

        @Override
        public int getType() {
            return 11;
        }

        @Override
        public String toString() {
            // The ids follow the base text, separated by spaces; null shows as the text null.
            StringBuilder msg = new StringBuilder(super.toString());
            msg.append(" ").append(requestId);
            msg.append(" ").append(qrcId);
            msg.append(" ").append(trxId);
            return msg.toString();
        }

        @Override
        public String toLog() {
            // The base log comes first, then all three ids with no availability check.
            StringBuilder msg = new StringBuilder(super.toLog());
            msg.append("\nRequest id: ").append(requestId);
            msg.append("\nQRC id: ").append(qrcId);
            msg.append("\nTrx id: ").append(trxId);
            return msg.toString();
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Same three keys and setters as toBundle below.
            setRequestId(IntentUtil.getStringExtra(bundle, "response_request_id"));
            setQrcId(IntentUtil.getStringExtra(bundle, "response_qrc_id"));
            setTrxId(IntentUtil.getStringExtra(bundle, "response_trx_id"));
        }

        @Override
        public @NonNull
        Bundle toBundle(@NonNull Bundle dest) {
            // Base fields first, then the three response_ keys.
            super.toBundle(dest);
            dest.putString("response_request_id", getRequestId());
            dest.putString("response_qrc_id", getQrcId());
            dest.putString("response_trx_id", getTrxId());
            return dest;
        }

        @Override
        public boolean checkArgs() {
            // Never rejects a response.
            return true;
        }

        public Response (Bundle bundle) {
            fromBundle(bundle);
        }
    }
}
