/*
 * Pre-authorization message pair: Request carries an amount in minor units, an ISO 4217 currency
 * code and optional phone and e-mail receipt contacts, while Response is a TransResponse that adds
 * only its type code. Request reads and writes its fields in a Bundle under fixed keys after the
 * base class handles its own part. A Request written with toBundle and passed to the Bundle
 * constructor therefore comes back with the same values. Type code 1 matches the case
 * MessageUtils.generateRequest uses to build this Request.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Предавторизация
 */
public class PreAuthMsg {
    private PreAuthMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * Сумма денежной транзакции в минимальных еденицах
         */
        @IntRange(from = 0L, to = 9999999999L)
        private long amount;
        /**
         * Код валюты по ISO 4217
         */
        private String currencyCode;

        /**
         * Телефон для чека
         */
        private String phoneNumber;
        /**
         * Адрес эл. почты для чека
         */
        private String mailAddress;

        public Request() {
        }

        /**
         * Fills the object through the overridable fromBundle, so the base fields and the four
         * fields below are restored in one call.
         */
        public Request(Bundle workIntent) {
            fromBundle(workIntent);
        }

        /**
         * Accepts every combination of values, including a zero amount or null strings.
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

        @Override
        public int getType() {
            return 1;
        }

        public void setAmount(@IntRange(from = 0L, to = 9999999999L) long amount) {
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

        @Override
        public void fromBundle(Bundle bundle) {
            // Base fields are read first, and the keys here must match those written in toBundle.
            super.fromBundle(bundle);
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            currencyCode = IntentUtil.getStringExtra(bundle, "currency_code");
            phoneNumber = IntentUtil.getStringExtra(bundle, "phone_number");
            mailAddress = IntentUtil.getStringExtra(bundle, "mail_address");
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putLong("request_amount", amount);
            bundle.putString("currency_code", currencyCode);
            bundle.putString("phone_number", phoneNumber);
            bundle.putString("mail_address", mailAddress);
            return bundle;
        }

        @Override
        public String toLog() {
            StringBuilder builder = new StringBuilder();
            // The amount is always logged, so 150000 gives "Amount: 150000". Each other field gets
            // its own line only when isAvailable accepts it, and the base log follows after a
            // newline.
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
            return builder.append("\n" + super.toLog()).toString();
        }

        @Override
        public String toString() {
            return super.toString() + " " + amount + " " + currencyCode + " " + phoneNumber + " " + mailAddress;
        }
    }

    public static class Response extends TransResponse {
        public Response() {
        }

        public Response(Bundle workIntent) {
            fromBundle(workIntent);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 1;
        }
    }
}
