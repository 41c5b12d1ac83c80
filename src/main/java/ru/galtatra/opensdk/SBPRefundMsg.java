/*
 * Defines the SBPRefundMsg request and response, both of type 12, passed as Android Bundles. The
 * request shares its keys with RefundMsg for amount, currency, original reference number and
 * contact strings, and it also writes request_request_id, the same key that
 * RequestTransactionStatusMsg and SBPSaleMsg use. The response adds a request id and a trx id
 * under response_ keys. Serialization goes through the getters and setters, so each key list in
 * toBundle must match the one in fromBundle.
 */
package ru.galtatra.opensdk;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class SBPRefundMsg {
    private SBPRefundMsg () {}

    public static class Request extends BaseRequest {
        /**
         * Bounded at 9999999999, which is past the int range, so a long is used. The bound is a
         * lint hint and is not enforced at runtime.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        private String currency;
        private String orgRefNo;
        private String requestId;
        private String phoneNumber;
        private String mailAddress;

        public Request() {
        }

        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }
        public long getAmount() {
            return amount;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
        public String getCurrency() {
            return currency;
        }

        public void setOrgRefNo(String rrn) {
            this.orgRefNo = rrn;
        }
        public String getOrgRefNo() {
            return orgRefNo;
        }


        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        /** Телефонный номер клиента
         * @param phoneNumber Телефонный номер клиента
         */
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
        /** Телефонный номер клиента
         * @return Телефонный номер клиента
         */
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /** Email адрес клиента
         * @param mailAddress Email адрес клиента
         */
        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }
        /** Email адрес клиента
         * @return Email адрес клиента
         */
        public String getMailAddress() {
            return mailAddress;
        }

        @Override
        public int getType() {
            // Returns 12, the same code as Response.getType.
            return 12;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle dest) {
            // Base fields go in first. The getters are used here, so an override of a getter would
            // change what gets serialized.
            super.toBundle(dest);
            dest.putLong("request_amount", getAmount());
            dest.putString("currency_code", getCurrency());
            dest.putString("request_org_ref_no", getOrgRefNo());
            dest.putString("request_request_id", getRequestId());
            dest.putString("phone_number", getPhoneNumber());
            dest.putString("mail_address", getMailAddress());
            return dest;
        }


        /**
         * @see BaseRequest#toString()
         */
        @Override
        public String toString() {
            // Space-separated in a fixed order; unset strings appear as null, for example "... 700
            // null null null null null" for amount 700 alone.
            return super.toString()
                    + " " + amount
                    + " " + currency
                    + " " + orgRefNo
                    + " " + requestId
                    + " " + phoneNumber
                    + " " + mailAddress;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toLog() {
            StringBuilder msg = new StringBuilder();
            // Amount is logged every time. Each other field appears only when isAvailable accepts
            // it, and the base log follows last after a newline.
            msg.append(String.format("Amount: %d", amount));
            if (isAvailable(currency)) msg.append(String.format("\nCurrency Code: %s", currency));
            if (isAvailable(orgRefNo)) msg.append(String.format("\nRRN: %s", orgRefNo));
            if (isAvailable(requestId)) msg.append("\nRequest ID: ").append(requestId);
            if (isAvailable(phoneNumber)) msg.append(String.format("\nPhone Number: %s", phoneNumber));
            if (isAvailable(mailAddress)) msg.append(String.format("\nMail Address: %s", mailAddress));
            msg.append("\n").append(super.toLog());
            return msg.toString();
        }

        /**
         * @see BaseRequest#fromBundle(Bundle)
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Same keys as toBundle, applied through the setters; any rename must be made on both
            // sides.
            setAmount(IntentUtil.getLongExtra(bundle, "request_amount"));
            setCurrency(IntentUtil.getStringExtra(bundle, "currency_code"));
            setOrgRefNo(IntentUtil.getStringExtra(bundle, "request_org_ref_no"));
            setRequestId(IntentUtil.getStringExtra(bundle, "request_request_id"));
            setPhoneNumber(IntentUtil.getStringExtra(bundle, "phone_number"));
            setMailAddress(IntentUtil.getStringExtra(bundle, "mail_address"));
        }

        public Request(Bundle bundle) {
            // The fields have no initializers, so values set by fromBundle during construction are
            // kept.
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            // Accepts any field values.
            return true;
        }
    }

    /**
     * Carries a request id and a trx id on top of TransResponse, under the response_ keys that
     * RequestTransactionStatusMsg.Response and SBPSaleMsg.Response also use.
     */
    public static class Response extends TransResponse {

        private String requestId;
        private String trxId;

        public Response() {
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
            return 12;
        }

        @Override
        public String toString() {
            // Both fields follow the base text, each with a leading space; null shows as the text
            // null.
            StringBuilder msg = new StringBuilder(super.toString());
            msg.append(" ").append(requestId);
            msg.append(" ").append(trxId);
            return msg.toString();
        }

        @Override
        public String toLog() {
            // The base log comes first, then both ids printed unconditionally.
            StringBuilder msg = new StringBuilder(super.toLog());
            msg.append("\nRequest id: ").append(requestId);
            msg.append("\nTrx id: ").append(trxId);
            return msg.toString();
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Reads the keys that toBundle writes.
            setRequestId(IntentUtil.getStringExtra(bundle, "response_request_id"));
            setTrxId(IntentUtil.getStringExtra(bundle, "response_trx_id"));
        }

        @Override
        public @NonNull
        Bundle toBundle(@NonNull Bundle dest) {
            super.toBundle(dest);
            dest.putString("response_request_id", getRequestId());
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
