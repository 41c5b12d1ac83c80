package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Holder for the sale request and response. The private constructor keeps it from being
 * instantiated.
 */
public class SaleMsg {

    private SaleMsg() {}

    /**
     * Запрос продажи
     */
    public static class Request extends BaseRequest {

        @IntRange(from=0, to=9999999999L) private long amount;   //сумма продажи в минимальных единицах (например, в копейках);
        private String currencyCode;    //ISO-код валюты (см. справочник ISO-кодов);
        private String phoneNumber;     //номер телефона для печати чека;
        private String mailAddress;     //адрес для отправки чека в электронном виде

        @Override
        public int getType() {
            // Command code 2. TransAPIImpl.handleResponse maps command_type 2 to SaleMsg.Response,
            // so Request and Response must keep the same value.
            return 2;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // These keys must stay in step with toBundle. A key absent from the bundle leaves its
            // field at whatever IntentUtil returns for it.
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            currencyCode = IntentUtil.getStringExtra(bundle, "currency_code");
            phoneNumber = IntentUtil.getStringExtra(bundle, "phone_number");
            mailAddress = IntentUtil.getStringExtra(bundle, "mail_address");
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            // The base fields are written first into the same bundle. The bundle super returns is
            // not used.
            super.toBundle(bundle);
            bundle.putLong("request_amount", amount);
            bundle.putString("currency_code", currencyCode);
            bundle.putString("phone_number", phoneNumber);
            bundle.putString("mail_address", mailAddress);

            return bundle;
        }

        @Override
        public String toLog() {
            StringBuilder res = new StringBuilder();

            // The amount is logged in minor units, for example 99900 for 999.00. Fields that
            // isAvailable rejects are skipped, and the common part follows them.
            res.append(String.format("Amount: %d", amount));
            if (isAvailable(this.currencyCode))
                res.append(String.format("\nCurrency Code: %s", this.currencyCode));
            if (isAvailable(this.phoneNumber))
                res.append(String.format("\nPhone Number: %s", this.phoneNumber));
            if (isAvailable(this.mailAddress))
                res.append(String.format("\nMail Address: %s", this.mailAddress));

            res.append("\n"+ super.toLog());

            return res.toString();
        }

        @Override
        public String toString() {
            // Null fields appear as "null" in this form.
            return super.toString() +
                    " " + amount +
                    " " + currencyCode +
                    " " + phoneNumber +
                    " " + mailAddress;
        }

        /**
         * Конструктор пакета запроса на основе содержимого пакета
         * @param intentExtras - bundle, полученный в intent data (см Intent.getExtras())
         */
        public Request(Bundle intentExtras) {
            fromBundle(intentExtras);
        }

        /**
         * Конструктор пустого пакета запроса, используемый для формирования пакета запроса
         */
        public Request() {}

        /**
         * Сумма продажи.
         * @return сумма продажи в минимальных единицах (например, в копейках)
         */
        public long getAmount() {
            return amount;
        }

        /**
         * Код валюты.
         * @return ISO-код валюты (см. справочник ISO-кодов)
         */
        public String getCurrencyCode() {
            return currencyCode;
        }

        /**
         * Номер телефона для печати чека.
         * @return номер телефона
         */
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Адрес для отправки чека в электронном виде.
         * @return адрес
         */
        public String getMailAddress() {
            return mailAddress;
        }

        /**
         * Сумма продажи.
         * @param amount Сумма продажи в минимальных единицах (например, в копейках)
         */
        public void setAmount(@IntRange(from=0, to=9999999999L) long amount) {
            // The range is only a lint hint, so this setter stores any long.
            this.amount = amount;
        }

        /**
         * Код валюты.
         * @param currencyCode ISO-код валюты (см. справочник ISO-кодов)
         */
        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        /**
         * Номер телефона для печати чека.
         * @param phoneNumber номер телефона
         */
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Адрес для отправки чека в электронном виде.
         * @param mailAddress адрес
         */
        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

    }

    /**
     * Ответ на запрос продажи
     */
    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return 2;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        /**
         * Конструктор пакета ответа на основе содержимого пакета
         * @param intentExtras - bundle, полученный в intent data (см Intent.getExtras())
         */
        public Response(Bundle intentExtras) {
            fromBundle(intentExtras);
        }

        /**
         * Конструктор пустого пакета ответа, используемый для формирования пакета ответа
         */
        public Response() {}

    }

}
