/*
 * Defines the messages that ask for the status of a transaction and report it; both return type 72
 * and move as Android Bundles. The request carries four string identifiers (request id, original
 * reference number, QRC id, trx id) plus customer contact strings. The response returns request,
 * QRC and trx ids and a currency code. In each class, toBundle writes the base fields first and
 * then its own keys, and fromBundle reads the same keys through the setters, so each pair of key
 * lists must match exactly.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class RequestTransactionStatusMsg {
    private RequestTransactionStatusMsg() {
    }

    public static class Request extends BaseRequest {

        private String requestId;
        private String orgRefNo;
        private String qrcId;
        private String trxId;
        private String phoneNumber;
        private String mailAddress;

        public Request() {
        }

        @Override
        public boolean checkArgs() {
            // No identifier is required; a request with every field null still passes.
            return true;
        }


        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getOrgRefNo() {
            return orgRefNo;
        }

        public void setOrgRefNo(String orgRefNo) {
            this.orgRefNo = orgRefNo;
        }

        public String getQrcId() {
            return qrcId;
        }

        public void setQrcId(String qrcId) {
            this.qrcId = qrcId;
        }

        public String getTrxId() {
            return trxId;
        }

        public void setTrxId(String trxId) {
            this.trxId = trxId;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }


        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getMailAddress() {
            return mailAddress;
        }

        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Values pass through the setters, not direct field writes. request_org_ref_no is the
            // same key that RefundMsg and SBPRefundMsg use for their orgRefNo.
            setRequestId(IntentUtil.getStringExtra(bundle, "request_request_id"));
            setOrgRefNo(IntentUtil.getStringExtra(bundle, "request_org_ref_no"));
            setQrcId(IntentUtil.getStringExtra(bundle, "request_qrc_id"));
            setTrxId(IntentUtil.getStringExtra(bundle, "request_trx_id"));
            setPhoneNumber(IntentUtil.getStringExtra(bundle, "phone_number"));
            setMailAddress(IntentUtil.getStringExtra(bundle, "mail_address"));
        }

        @Override
        public int getType() {
            // The same code, 72, is returned by Response.getType, which pairs the two classes.
            return 72;
        }

        @Override
        public @NonNull
        Bundle toBundle(@NonNull Bundle dest) {
            // dst is the Bundle returned by the base call; this method fills it and hands it back.
            final Bundle dst = super.toBundle(dest);
            dst.putString("request_request_id", getRequestId());
            dst.putString("request_org_ref_no", getOrgRefNo());
            dst.putString("request_qrc_id", getQrcId());
            dst.putString("request_trx_id", getTrxId());
            dst.putString("phone_number", getPhoneNumber());
            dst.putString("mail_address", getMailAddress());
            return dst;
        }

        @Override
        public String toString() {
            // Fields follow the base text, separated by spaces; a null field appears as the text
            // null.
            StringBuilder msg = new StringBuilder(super.toString());
            msg.append(" ").append(requestId);
            msg.append(" ").append(orgRefNo);
            msg.append(" ").append(qrcId);
            msg.append(" ").append(trxId);
            msg.append(" ").append(phoneNumber);
            msg.append(" ").append(mailAddress);
            return msg.toString();
        }

        @Override
        public String toLog() {
            // Unlike RefundMsg, the base log comes first here and every field is printed with no
            // availability check. With only trxId set to "T1", the log ends with lines such as
            // "Request id: null" and "Trx id: T1".
            StringBuilder msg = new StringBuilder(super.toLog());
            msg.append("\nRequest id: ").append(requestId);
            // The value logged under this label is orgRefNo.
            msg.append("\nOrginal transaction id: ").append(orgRefNo);
            msg.append("\nQRC id: ").append(qrcId);
            msg.append("\nTrx id: ").append(trxId);
            msg.append("\nPhone number: ").append(phoneNumber);
            msg.append("\nMail address: ").append(mailAddress);
            return msg.toString();
        }


        public Request (Bundle bundle) {
            fromBundle(bundle);
        }
    }

    /**
     * Every key here carries the response_ prefix, so none of them equals a key that Request
     * writes.
     */
    public static class Response extends TransResponse {

        private String requestId;
        private String qrcId;
        private String trxId;
        /**
         * currencyCode travels in the Bundle under response_currency_code, like the other response
         * fields.
         */
        private String currencyCode;

        @Override
        public boolean checkArgs() {
            return true;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getQrcId() {
            return qrcId;
        }

        public void setQrcId(String qrcId) {
            this.qrcId = qrcId;
        }

        public String getTrxId() {
            return trxId;
        }

        public void setTrxId(String trxId) {
            this.trxId = trxId;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public Response() {
        }

        @Override
        public int getType() {
            return 72;
        }


        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Reads the same four keys that toBundle writes, each through its setter.
            setRequestId(IntentUtil.getStringExtra(bundle, "response_request_id"));
            setQrcId(IntentUtil.getStringExtra(bundle, "response_qrc_id"));
            setTrxId(IntentUtil.getStringExtra(bundle, "response_trx_id"));
            setCurrencyCode(IntentUtil.getStringExtra(bundle, "response_currency_code"));
        }

        @Override
        public @NonNull
        Bundle toBundle(@NonNull Bundle dest) {
            // The base fields are written first, then the four response keys.
            super.toBundle(dest);
            dest.putString("response_request_id", getRequestId());
            dest.putString("response_qrc_id", getQrcId());
            dest.putString("response_trx_id", getTrxId());
            dest.putString("response_currency_code", getCurrencyCode());
            return dest;
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }
    }
}
