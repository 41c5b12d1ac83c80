/*
 * Defines the request for a QR code and the response that returns it; both are type 13 and passed
 * as Android Bundles. The request sends an amount, a currency code and a request id. The response
 * brings back the QR code data as a string and as a Base64 string. Each class writes its base
 * fields before its own keys and reads the same keys back in fromBundle.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class SBPRequestQRCodeMsg {
    private SBPRequestQRCodeMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * A long because the bound 9999999999 exceeds the int maximum of 2147483647; the
         * annotation is not checked at runtime.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        private String currencyCode;
        private String requestId;


        public Request() {
        }

        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }
        public long getAmount() {
            return amount;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }
        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public int getType() {
            // Returns 13, the same code as Response.getType.
            return 13;
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle dest) {
            // requestId is stored under transaction_id, not under the request_request_id key used
            // by the other request messages. fromBundle reads the same key, so changing only one
            // side would lose the value on the round trip.
            final Bundle dst = super.toBundle(dest);
            dest.putLong("request_amount", getAmount());
            dest.putString("currency_code", getCurrencyCode());
            dst.putString("transaction_id", getRequestId());
            return dst;
        }


        @Override
        public String toString() {
            return super.toString()
                    + " " + amount
                    + " " + currencyCode
                    + " " + requestId;
        }

        @Override
        public String toLog() {
            // The base log comes first, and every field is printed; a null currency code or
            // request id shows as the text null.
            return super.toLog()
                    + "\nAmount: " + amount
                    + "\nCurrency Code: " + currencyCode
                    + "\nRequest id: " + requestId;
        }


        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            currencyCode = IntentUtil.getStringExtra(bundle, "currency_code");
            // Reads transaction_id into requestId, matching toBundle.
            requestId = IntentUtil.getStringExtra(bundle, "transaction_id");
        }

        public Request (Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends TransResponse {

        /**
         * Filled through setQRCodeData and read through getQRCode.
         */
        private String QRCode;
        private String QRCodeBase64;

        public Response() {
        }

        @Override
        public int getType() {
            return 13;
        }

        public String getQRCode() {
            return QRCode;
        }

        /**
         * Named setQRCodeData, but it fills the field that getQRCode returns; the value travels
         * under response_qr_code_data.
         */
        public void setQRCodeData(String qrCode) {
            QRCode = qrCode;
        }

        public String getQRCodeBase64() {
            return QRCodeBase64;
        }

        public void setQRCodeBase64(String qrCodeBase64) {
            QRCodeBase64 = qrCodeBase64;
        }

        @Override
        public String toString() {
            StringBuilder msg = new StringBuilder(super.toString());
            msg.append(" ").append(QRCode);
            msg.append(" ").append(QRCodeBase64);
            return msg.toString();
        }

        @Override
        public String toLog() {
            StringBuilder msg = new StringBuilder(super.toLog());
            msg.append("\nQR-Code: ").append(QRCode);
            msg.append("\nQR-Code Base64: ").append(QRCodeBase64);
            return msg.toString();
        }


        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Both keys match the ones toBundle writes.
            QRCode = IntentUtil.getStringExtra(bundle, "response_qr_code_data");
            QRCodeBase64 = IntentUtil.getStringExtra(bundle, "response_qr_code_data_base64");
        }

        @Override
        public @NonNull
        Bundle toBundle(@NonNull Bundle dest) {
            super.toBundle(dest);
            dest.putString("response_qr_code_data", getQRCode());
            dest.putString("response_qr_code_data_base64", getQRCodeBase64());
            return dest;
        }

        @Override
        public boolean checkArgs() {
            // Accepts any response, including one with both QR fields null.
            return true;
        }

        public Response (Bundle bundle) {
            fromBundle(bundle);
        }
    }
}
