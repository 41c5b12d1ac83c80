/*
 * Defines the request and response for command type 16. On top of the base fields, the request
 * carries an amount, a currency, contact details, an auth code, a transaction id and a cryptogram.
 * fromBundle and toBundle call the base version first and move each field under a fixed key, so
 * the Bundle constructor rebuilds a request packed by toBundle. toLog always starts with the
 * amount line and then lists only the string fields that are set.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class CompletionMsg {


    private CompletionMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * The range bound is a lint hint; fromBundle stores whatever long the Bundle gives.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        private String authCode;
        private String cryptogram;
        private String currencyCode;
        private String mailAddress;
        private String phoneNumber;
        private String transactionId;

        public Request() {
        }

        /**
         * The overridden fromBundle runs here and reads the completion fields after the base ones.
         */
        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        public boolean checkArgs() {
            return true;
        }

        public void fromBundle(Bundle extras) {
            super.fromBundle(extras);
            // CancelMsg uses this same "request_amount" key, along with the auth code, cryptogram,
            // currency, transaction id and contact keys.
            this.amount = IntentUtil.getLongExtra(extras, "request_amount");
            this.currencyCode = IntentUtil.getStringExtra(extras, "currency_code");
            this.phoneNumber = IntentUtil.getStringExtra(extras, "phone_number");
            this.mailAddress = IntentUtil.getStringExtra(extras, "mail_address");
            this.authCode = IntentUtil.getStringExtra(extras, "request_auth_code");
            this.transactionId = IntentUtil.getStringExtra(extras, "transaction_id");
            this.cryptogram = IntentUtil.getStringExtra(extras, "request_cryptogram");
        }

        public String toLog() {
            StringBuilder builder = new StringBuilder();

            // Printed even when zero, so amount 0 still gives "Amount: 0". Because this first line
            // has no leading break, nothing needs trimming at the end, unlike in CancelMsg.
            builder.append(String.format("Amount: %d", amount));

            if (isAvailable(currencyCode)) {
                builder.append(String.format("\nCurrency Code: %s", currencyCode));
            }

            if (isAvailable(phoneNumber)) {
                builder.append(String.format("\nPhone Number: %s", phoneNumber));
            }

            if (isAvailable(mailAddress)) {
                builder.append(String.format("\nMail Address: %s", mailAddress));
            }

            if (isAvailable(authCode)) {
                builder.append(String.format("\nAuth Code: %s", authCode));
            }

            if (isAvailable(transactionId)) {
                builder.append(String.format("\nTransaction ID: %s", transactionId));
            }

            if (isAvailable(cryptogram)) {
                builder.append(String.format("\nCryptogram: %s", cryptogram));
            }

            // The base block begins without a line break, so one is added here. For amount 250
            // with nothing else set and kiosk mode off, the result is "Amount: 250\nCommand Type:
            // 16\nKiosk Mode: false".
            return builder.append("\n" + super.toLog()).toString();
        }

        public String toString() {
            // Lists every completion field after the base text, and null fields print as "null".
            return super.toString() + " " + amount + " " + currencyCode + " " + phoneNumber + " " + mailAddress + " " + authCode + " " + transactionId + " " + cryptogram;
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            // Fills the shared fields and "command_type" first, then adds the completion keys to
            // the same Bundle.
            super.toBundle(bundle);
            bundle.putLong("request_amount", this.amount);
            bundle.putString("currency_code", this.currencyCode);
            bundle.putString("phone_number", this.phoneNumber);
            bundle.putString("mail_address", this.mailAddress);
            bundle.putString("request_auth_code", this.authCode);
            bundle.putString("transaction_id", this.transactionId);
            bundle.putString("request_cryptogram", this.cryptogram);
            return bundle;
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

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getMailAddress() {
            return mailAddress;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getTransactionId() {
            return transactionId;
        }

        /**
         * Matches Response.getType, so both sides carry the same command type.
         */
        public int getType() {
            return 16;
        }

        /**
         * The annotation marks the expected range for callers, and the value is stored unchanged.
         */
        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public void setCryptogram(String cryptogram) {
            this.cryptogram = cryptogram;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    public static class Response extends TransResponse {

        public Response() {
        }

        /**
         * Uses the inherited fromBundle to fill its fields.
         */
        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public int getType() {
            return 16;
        }
    }

}
