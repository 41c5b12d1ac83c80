package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Holder for the SBP_SHOW_QR_CODE request and response pair. The private constructor keeps it from
 * being instantiated.
 */
public class SBPShowQRCodeMsg {

    private SBPShowQRCodeMsg() {}

    /**
     * Запрос команды SBP_SHOW_QR_CODE
     */
    public static class Request extends BaseRequest {
        private String QRCodeData;  //значение QR-кода
        private int Timeout;        //таймаут отображения QR-кода в секундах

        @Override
        public int getType() {
            // Command code 14. TransAPIImpl.handleResponse maps command_type 14 back to
            // SBPShowQRCodeMsg.Response, so Request and Response must keep the same value.
            return 14;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // These keys must match the ones written in toBundle, or a round trip through an
            // Intent loses the QR data and the timeout.
            QRCodeData = IntentUtil.getStringExtra(bundle, "request_qr_code_data");
            Timeout = IntentUtil.getIntExtra(bundle, "request_qr_code_timeout");
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            // The fields are added to the bundle the base class returns, after the common fields.
            Bundle bundleCommon = super.toBundle(bundle);
            bundleCommon.putString("request_qr_code_data", QRCodeData);
            bundleCommon.putInt("request_qr_code_timeout", Timeout);
            return bundleCommon;
        }

        @Override
        public String toLog() {
            return super.toLog() +
                    "\n" + "QR Code data: " + QRCodeData +
                    "\n" + "Timeout: " + Timeout;
        }

        @Override
        public String toString() {
            return super.toString() +
                    " " + QRCodeData +
                    " " + Timeout;
        }

        /**
         * Конструктор пакета запроса на основе содержимого пакета
         * @param intentExtras - bundle, полученный в intent data (см Intent.getExtras())
         */
        public Request(Bundle intentExtras) {
            // fromBundle is overridable and runs from the constructor, so all fields are filled
            // before any setter is used.
            fromBundle(intentExtras);
        }

        /**
         * Конструктор пустого пакета запроса, используемый для формирования пакета запроса
         */
        public Request() {}

        /**
         * Получить значение QR-кода
         * @return значение QR-кода
         */
        public String getQRCodeData() {
            return QRCodeData;
        }

        /**
         * Получить таймаут отображения QR-кода в секундах
         * @return таймаут отображения QR-кода в секундах
         */
        public int getTimeout() {
            return Timeout;
        }

        /**
         * Установить значение QR-кода
         * @param qrCodeData значение QR-кода
         */
        public void setQRCodeData(String qrCodeData) {
            QRCodeData = qrCodeData;
        }

        /**
         * Установить таймаут отображения QR-кода в секундах
         * @param timeout таймаут отображения QR-кода в секундах
         */
        public void setTimeout(int timeout) {
            Timeout = timeout;
        }

    }

    /**
     * Ответ на запрос команды SBP_SHOW_QR_CODE;
     */
    public static class Response extends TransResponse {

        private int rspCode;    //код завершения операции

        @Override
        public int getType() {
            return 14;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public String toLog() {
            return super.toLog() +
                    "\n" + "Rsp Code: " + rspCode;
        }

        @Override
        public String toString() {
            return super.toString() +
                    " " + rspCode;
        }

        /**
         * Конструктор пакета ответа на основе содержимого пакета
         * @param intentExtras - bundle, полученный в intent data (см Intent.getExtras())
         */
        public Response(Bundle intentExtras) {
            fromBundle(intentExtras);
            // The code is read after fromBundle, straight from the extras. getRspCode returns this
            // copy in place of the inherited one.
            rspCode = IntentUtil.getIntExtra(intentExtras, "response_code");
        }

        /**
         * Конструктор пустого пакета ответа, используемый для формирования пакета ответа
         */
        public Response() {}

        /**
         * Получить код завершения операции
         * @return код завершения операции
         */
        @Override
        public int getRspCode() {
            return rspCode;
        }

    }

}
