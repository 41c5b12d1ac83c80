/*
 * Defines the refund request and response messages that travel between components as Android
 * Bundles. Request holds an amount, an original amount and strings for the original transaction
 * and the customer. toBundle writes these under fixed keys after the base fields, and fromBundle
 * reads the same keys back, so the two key lists must stay in step. Both nested classes return
 * type 4, which ties a Request to its Response, and neither rejects any field values in checkArgs.
 * Response adds no fields and takes all its content from TransResponse.
 */
package ru.galtatra.opensdk;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class RefundMsg {
    /**
     * Holder for the nested Request and Response only; the private constructor keeps the outer
     * class from being instantiated.
     */
    private RefundMsg () {}

    public static class Request extends BaseRequest {
        /**
         * A long is needed, not an int, because the upper bound 9999999999 is above the int
         * maximum of 2147483647. The annotation is a lint hint only, so setAmount stores any value
         * it is given.
         */
        @IntRange(from = 0, to = 9999999999L)
        private long amount;
        @SuppressWarnings("unused")
        @IntRange(from = 0, to = 9999999999L)
        private long orgAmount;
        private String orgRefNo;
        private String authCode;
        private String currency;
        private String phoneNumber;
        private String mailAddress;
        private String transactionId;
        private String originalTransTime;

        public Request() {
        }

        /** Сумма операции
         *
         * @param amount Сумма операции
         */
        public void setAmount(@IntRange(from = 0, to = 9999999999L) long amount) {
            this.amount = amount;
        }
        /** Сумма операции
         *
         * @return Сумма операции
         */
        public long getAmount() {
            return amount;
        }

        /** Код валюты
         *
         * @param currency Код валюты
         */
        public void setCurrency(String currency) {
            this.currency = currency;
        }
        /** Код валюты
         *
         * @return Код валюты
         */
        public String getCurrency() {
            return currency;
        }

        /** Номер ссылки возвратной транзакции
         *
         * @param rrn Номер ссылки возвратной транзакции
         */
        public void setOrgRefNo(String rrn) {
            // The parameter is named rrn, and toLog prints this value under the RRN label.
            this.orgRefNo = rrn;
        }
        /** Номер ссылки возвратной транзакции
         *
         * @return Номер ссылки возвратной транзакции
         */
        public String getOrgRefNo() {
            return orgRefNo;
        }

        @SuppressWarnings("unused")
        public void setOrgAmount(long amount) {
            this.orgAmount = amount;
        }

        public long getOrgAmount() {
            return orgAmount;
        }

        /** Код авторизации возвратной транзакции
         *
         * @param authCode Код авторизации возвратной транзакции
         */
        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }
        /** Код авторизации возвратной транзакции
         *
         * @return Код авторизации возвратной транзакции
         */
        public String getAuthCode() {
            return authCode;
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

        public String getTransactionId() {
            return transactionId;
        }

        @SuppressWarnings("unused")
        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Оригинальное время транзакции
         *
         * @return Оригинальное время транзакции
         */
        public String getOriginalTransTime() {
            return originalTransTime;
        }

        /**
         * Оригинальное время транзакции
         *
         * @param originalTransTime Оригинальное время транзакции
         */
        public void setOriginalTransTime(String originalTransTime) {
            this.originalTransTime = originalTransTime;
        }


        @Override
        public int getType() {
            // Returns the same code, 4, as Response.getType below, so both directions of the
            // refund exchange carry one type.
            return 4;
        }

        /**  @see BaseRequest#toBundle(Bundle)  */
        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle dest) {
            // The base fields are written first and the refund keys after them, so a refund key
            // equal to a base key would replace the base value. Every key written here must match
            // the key fromBundle reads.
            super.toBundle(dest);
            dest.putLong("request_amount", amount);
            // Always written, and it stays 0 when setOrgAmount was never called.
            dest.putLong("request_original_amount", orgAmount);
            dest.putString("request_org_ref_no", orgRefNo);
            dest.putString("request_auth_code", authCode);
            dest.putString("currency_code", currency);
            dest.putString("phone_number", phoneNumber);
            dest.putString("mail_address", mailAddress);
            dest.putString("transaction_id", transactionId);
            // A null string is still put, so the key is present in the Bundle with a null value.
            dest.putString("request_original_trans_time", originalTransTime);
            return dest;
        }

        /**
         * @see BaseRequest#toString()
         */
        @Override
        public String toString() {
            // Joins the fields with single spaces in a fixed order that differs from the Bundle
            // order. Unset strings appear as the text null: for example, amount 1500 with nothing
            // else set ends in "1500 0 null null null null null null null".
            return super.toString()
                    + " " + amount
                    + " " + orgAmount
                    + " " + currency
                    + " " + orgRefNo
                    + " " + authCode
                    + " " + phoneNumber
                    + " " + mailAddress
                    + " " + transactionId
                    + " " + originalTransTime;
        }

        @SuppressLint("DefaultLocale")
        @Override
        public String toLog() {
            StringBuilder msg = new StringBuilder();
            // Amount and original amount are logged every time, even when they are 0. Each string
            // field gets its own line only when isAvailable accepts it, and the base log comes
            // last after a newline.
            msg.append(String.format("Amount: %d", amount));
            msg.append(String.format("\nOriginal Amount: %d", orgAmount));
            if (isAvailable(currency)) msg.append(String.format("\nCurrency Code: %s", currency));
            if (isAvailable(orgRefNo)) msg.append(String.format("\nRRN: %s", orgRefNo));
            if (isAvailable(authCode)) msg.append(String.format("\nAuth Code: %s", authCode));
            if (isAvailable(phoneNumber)) msg.append(String.format("\nPhone Number: %s", phoneNumber));
            if (isAvailable(mailAddress)) msg.append(String.format("\nMail Address: %s", mailAddress));
            if (isAvailable(transactionId)) msg.append("\nTransaction ID: ").append(transactionId);
            // Checked inline instead of through isAvailable; the line is skipped only when the
            // value is null or empty.
            if ((originalTransTime != null) && !originalTransTime.isEmpty()) {
                msg.append("\nOriginal Trans Time: ").append(originalTransTime);
            }
            msg.append("\n").append(super.toLog());
            return msg.toString();
        }

        /**
         * @see BaseRequest#fromBundle(Bundle)
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // These keys mirror toBundle, so renaming a key there requires the same change here.
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            orgAmount = IntentUtil.getLongExtra(bundle, "request_original_amount");
            orgRefNo = IntentUtil.getStringExtra(bundle, "request_org_ref_no");
            authCode = IntentUtil.getStringExtra(bundle, "request_auth_code");
            currency = IntentUtil.getStringExtra(bundle, "currency_code");
            phoneNumber = IntentUtil.getStringExtra(bundle, "phone_number");
            mailAddress = IntentUtil.getStringExtra(bundle, "mail_address");
            transactionId = IntentUtil.getStringExtra(bundle, "transaction_id");
            originalTransTime = IntentUtil.getStringExtra(bundle, "request_original_trans_time");
        }

        /**
         * Создание объекта для запроса операции из {@link Bundle}
         *
         * @param bundle {@link Bundle}
         */
        public Request(Bundle bundle) {
            // The fields have no initializers, so the values set by the overridden fromBundle
            // during construction stay in place.
            fromBundle(bundle);
        }

        /**
         * @see BaseRequest#checkArgs()
         */
        @Override
        public boolean checkArgs() {
            // Accepts every combination of fields, including a zero amount and all strings null.
            return true;
        }
    }

    /**
     * Adds no fields. getType returns 4 to match Request, and building from a Bundle relies
     * entirely on the inherited fromBundle.
     */
    public static class Response extends TransResponse {
        public Response() {}

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public int getType() {
            return 4;
        }

        @Override
        public boolean checkArgs() {
            // Never rejects a response.
            return true;
        }
    }
}
