package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class SaleCashBackMsg {

    private SaleCashBackMsg() {}

    /**
     * Запрос продажи с выдачей наличных.
     */
    public static class Request extends BaseRequest {
        /**
         * The range caps each sum at ten digits, for example 9999999999 kopecks. The annotation is
         * only a lint hint, and checkArgs accepts any value.
         */
        @IntRange(from=0, to=9999999999L) private long amount;   //сумма запроса в минимальных единицах (например, в копейках)
        @IntRange(from=0, to=9999999999L) private long cashAmount;   //сумма выдачи наличных в минимальных единицах (например, в копейках)
        private String currencyCode;    //ISO-код валюты (см. справочник ISO-кодов)
        private String phoneNumber;     //номер телефона для печати
        private String mailAddress;     //адрес для отправки

        @Override
        public int getType() {
            // Command code 73 is shared with the Response. TransAPIImpl.handleResponse uses it to
            // pick SaleCashBackMsg.Response.
            return 73;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        /**
         * Заполнение полей данного пакета из bundle
         * @param bundle - bundle, полученный из intent
         */
        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // "request_amount", "currency_code", "phone_number" and "mail_address" are the same
            // keys SaleMsg uses. Only "request_cash_amount" is specific to this request.
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            cashAmount = IntentUtil.getLongExtra(bundle, "request_cash_amount");
            currencyCode = IntentUtil.getStringExtra(bundle, "currency_code");
            phoneNumber = IntentUtil.getStringExtra(bundle, "phone_number");
            mailAddress = IntentUtil.getStringExtra(bundle, "mail_address");
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            // The result of super.toBundle is not used. All fields go into the bundle passed in,
            // which is also the one returned.
            super.toBundle(bundle);

            bundle.putLong("request_amount", amount);
            bundle.putLong("request_cash_amount", cashAmount);
            bundle.putString("currency_code", currencyCode);
            bundle.putString("phone_number", phoneNumber);
            bundle.putString("mail_address", mailAddress);

            return bundle;
        }

        @Override
        public String toLog() {
            StringBuilder res = new StringBuilder();

            // Sums are logged as raw minor units, for example 150050 for 1500.50. The optional
            // strings are added only when isAvailable accepts them, and the common fields come
            // last.
            res.append(String.format("Amount: %d", amount));
            res.append(String.format("\nCash Amount: %d", cashAmount));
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
            // Unset strings print as "null" here, while toLog leaves them out.
            return super.toString() +
                    " " + amount +
                    " " + cashAmount +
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
         * Сумма запроса.
         *
         * @return Сумма в минимальных единицах (например, в копейках)
         */
        public long getAmount() {
            return amount;
        }

        /**
         * Сумма выдачи наличных.
         *
         * @return Сумма в минимальных единицах (например, в копейках)
         */
        public long getCashAmount() {
            return cashAmount;
        }

        /**
         * Код валюты запроса.
         *
         * @return ISO-код валюты (см. справочник ISO-кодов)
         */
        public String getCurrencyCode() {
            return currencyCode;
        }

        /**
         * Phone Number
         *
         * @return номер телефона
         */
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Mail Address
         *
         * @return адрес для отправки
         */
        public String getMailAddress() {
            return mailAddress;
        }

        /**
         * Сумма запроса
         * @param amount  сумма в минимальных единицах (например, в копейках)
         */
        public void setAmount(@IntRange(from=0, to=9999999999L) long amount) {
            // Values out of range are stored as given, because the IntRange bound is not checked
            // at runtime.
            this.amount = amount;
        }

        /**
         * Сумма выдачи наличных
         * @param cashAmount  сумма в минимальных единицах (например, в копейках)
         */
        public void setCashAmount(@IntRange(from=0, to=9999999999L) long cashAmount) {
            this.cashAmount = cashAmount;
        }

        /**
         * Код валюты запроса.
         * @param currencyCode ISO-код валюты (см. справочник ISO-кодов)
         */
        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        /**
         * Номер телефона для печати.
         * @param phoneNumber номер телефона
         */
        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        /**
         * Адрес для отправки.
         * @param mailAddress адрес
         */
        public void setMailAddress(String mailAddress) {
            this.mailAddress = mailAddress;
        }

    }

    /**
     * Ответ на запрос продажи с выдачей наличных.
     */
    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return 73;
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
