/*
 * Defines the request and response messages for the INC_AUTH command. Request adds an amount,
 * currency code, phone number, mail address, authorization code, transaction id and cryptogram to
 * the base request. Its toBundle writes them after the base fields, and fromBundle reads them back
 * under the same Constants.Req keys. Response has no fields of its own and inherits all parsing
 * from TransResponse. Both messages accept any contents in checkArgs, so callers get no validation
 * here.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.INC_AUTH;
import static ru.galtatra.opensdk.Constants.Req.REQ_AMOUNT;
import static ru.galtatra.opensdk.Constants.Req.REQ_AUTH_CODE;
import static ru.galtatra.opensdk.Constants.Req.REQ_CRYPTOGRAM;
import static ru.galtatra.opensdk.Constants.Req.REQ_CURRENCY_CODE;
import static ru.galtatra.opensdk.Constants.Req.REQ_MAIL_ADDRESS;
import static ru.galtatra.opensdk.Constants.Req.REQ_PHONE_NUMBER;
import static ru.galtatra.opensdk.Constants.Req.REQ_TRANSACTION_ID;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class IncAuthMsg {

    private IncAuthMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * The IntRange bound is a lint hint only; setAmount and fromBundle store any long,
         * including -1 when the bundle lacks the amount key.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        private String currencyCode;
        private String phoneNumber;
        private String mailAddress;
        private String authCode;
        private String transactionId;
        private String cryptogram;

        @Override public int getType() { return INC_AUTH; }

        public Request() { }

        /**
         * Calls the base reader first, then fills each field. Absent keys or a null bundle set the
         * amount to -1 and every string to null, which also overwrites earlier values when an
         * object is reused.
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            amount = IntentUtil.getLongExtra(bundle, REQ_AMOUNT);
            currencyCode = IntentUtil.getStringExtra(bundle, REQ_CURRENCY_CODE);
            phoneNumber = IntentUtil.getStringExtra(bundle, REQ_PHONE_NUMBER);
            mailAddress = IntentUtil.getStringExtra(bundle, REQ_MAIL_ADDRESS);
            authCode = IntentUtil.getStringExtra(bundle, REQ_AUTH_CODE);
            transactionId = IntentUtil.getStringExtra(bundle, REQ_TRANSACTION_ID);
            cryptogram = IntentUtil.getStringExtra(bundle, REQ_CRYPTOGRAM);
        }

        /**
         * Fills the caller's bundle in place and returns it. The transaction id goes under
         * transaction_id, a key without the request_ prefix, so readers must use the constant
         * rather than assume the prefix.
         */
        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putLong(REQ_AMOUNT, amount);
            bundle.putString(REQ_CURRENCY_CODE, currencyCode);
            bundle.putString(REQ_PHONE_NUMBER, phoneNumber);
            bundle.putString(REQ_MAIL_ADDRESS, mailAddress);
            bundle.putString(REQ_AUTH_CODE, authCode);
            bundle.putString(REQ_TRANSACTION_ID, transactionId);
            bundle.putString(REQ_CRYPTOGRAM, cryptogram);
            return bundle;
        }

        /**
         * Amount is always logged; every other field gets its own line only when isAvailable
         * accepts it, and the base log ends the text. For amount 200 with only an auth code set,
         * the output starts Amount: 200, then a newline and Auth Code: followed by the code.
         */
        @Override
        public String toLog() {
            StringBuilder builder = new StringBuilder();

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
            builder.append("\n" + super.toLog());
            return builder.toString();
        }

        /**
         * Joins the base text and all seven fields with single spaces; unset strings appear as the
         * word null, so the number of parts stays fixed.
         */
        @Override
        public String toString() {
            return super.toString() + " " +
                    amount + " " +
                    currencyCode + " " +
                    phoneNumber + " " +
                    mailAddress + " " +
                    authCode + " " +
                    transactionId + " " +
                    cryptogram;
        }

        /**
         * Same as the no-argument constructor followed by fromBundle.
         */
        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public long getAmount() {
            return amount;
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

        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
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

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getCryptogram() {
            return cryptogram;
        }

        public void setCryptogram(String cryptogram) {
            this.cryptogram = cryptogram;
        }
    }

    public static class Response extends TransResponse {
        @Override public int getType() { return INC_AUTH; }

        public Response() {

        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }
    }


}
