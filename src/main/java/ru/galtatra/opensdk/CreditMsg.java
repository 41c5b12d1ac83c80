/*
 * Defines the request and response messages for the CREDIT command. Request carries an amount,
 * currency code, phone number and mail address. Its toBundle writes them after the base fields,
 * and fromBundle reads them back under the same Constants.Req keys. Response adds nothing to
 * TransResponse except its command code, and both messages accept any contents in checkArgs.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.CREDIT;
import static ru.galtatra.opensdk.Constants.Req.REQ_AMOUNT;
import static ru.galtatra.opensdk.Constants.Req.REQ_CURRENCY_CODE;
import static ru.galtatra.opensdk.Constants.Req.REQ_MAIL_ADDRESS;
import static ru.galtatra.opensdk.Constants.Req.REQ_PHONE_NUMBER;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class CreditMsg {
    private CreditMsg() {
    }

    public static class Response extends TransResponse {
        @Override public int getType() { return CREDIT; }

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

    public static class Request extends BaseRequest {
        /**
         * The range is a lint annotation only; nothing here rejects values outside it, and
         * fromBundle stores -1 when the key is missing.
         */
        @IntRange(from = 0L, to = 9999999999L)
        private long amount;
        private String currencyCode;
        private String phoneNumber;
        private String mailAddress;

        @Override public int getType() { return CREDIT; }

        public Request() { }

        /**
         * Base fields are read first. Each field of this class then falls back to IntentUtil's
         * defaults, -1 for the amount and null for the strings, when the bundle or key is absent.
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            amount = IntentUtil.getLongExtra(bundle, REQ_AMOUNT);
            currencyCode = IntentUtil.getStringExtra(bundle, REQ_CURRENCY_CODE);
            phoneNumber = IntentUtil.getStringExtra(bundle, REQ_PHONE_NUMBER);
            mailAddress = IntentUtil.getStringExtra(bundle, REQ_MAIL_ADDRESS);
        }

        /**
         * Writes into the caller's bundle and returns that same instance, so calls can be chained;
         * null strings are stored as null entries rather than skipped.
         */
        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putLong(REQ_AMOUNT, amount);
            bundle.putString(REQ_CURRENCY_CODE, currencyCode);
            bundle.putString(REQ_PHONE_NUMBER, phoneNumber);
            bundle.putString(REQ_MAIL_ADDRESS, mailAddress);
            return bundle;
        }

        /**
         * The amount line is always written, the other lines only when isAvailable accepts their
         * value, and the base log follows on a new line. With amount 1500 and nothing else
         * available, the text is Amount: 1500, a newline, then the base log.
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
            builder.append("\n" + super.toLog());
            return builder.toString();
        }

        @Override
        public String toString() {
            return super.toString() + " " +
                    amount + " " +
                    currencyCode + " " +
                    phoneNumber + " " +
                    mailAddress;
        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Returns true for every state, including the -1 amount left by a missing key.
         */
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
    }

}
