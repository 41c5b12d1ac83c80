package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceMsg {

    public static class Request extends BaseRequest {
        /**
         * These are the values for serviceType. getServiceOperationDescription names each one for
         * the log.
         */
        public static final int DELETE_AUTOCANCEL       = 1;
        public static final int DELETE_BATCH            = 2;
        public static final int DELETE_WKEYS            = 3;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {
        }

        /**
         * 0 matches none of the constants, so a request left unset logs as an unknown operation.
         */
        private int serviceType = 0;    //Сервисная операция

        @Override
        public int getType() {
            return 64;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        /**
         * Формирование bundle на основе содержимого данного пакета
         *
         * @return готовый bundle
         */
        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            // Written under "request_service_type". The Request(Bundle) constructor reads it back
            // with the same key.
            bundle.putInt("request_service_type", serviceType);
            return bundle;
        }

        @Override
        public String toLog() {
            return "Service Operation: " + getServiceOperationDescription(serviceType) +
                    "\n" + super.toLog();
        }

        @Override
        public String toString() {
            // serviceType is left out here and appears only in toLog.
            return super.toString();
        }

        /**
         * Конструктор пакета запроса на основе содержимого bundle
         *
         * @param bundle - bundle, полученный в intent data (см Intent.getExtras())
         */
        public Request(Bundle bundle) {
            fromBundle(bundle);
            // serviceType is read in the constructor, not in a fromBundle override. Calling
            // fromBundle on an existing object therefore leaves it unchanged.
            serviceType = IntentUtil.getIntExtra(bundle, "request_service_type");
        }

        /**
         * Конструктор пустого пакета запроса, используемый для формирования пакета запроса
         */
        public Request() {
        }

        private String getServiceOperationDescription(int serviceOperation) {
            switch (serviceOperation) {
                case DELETE_AUTOCANCEL:
                    return "УДАЛЕНИЕ АВТООТМЕНЫ";
                case DELETE_BATCH:
                    return "ОЧИСТКА ЖУРНАЛА ТРАНЗАКЦИЙ";
                case DELETE_WKEYS:
                    return "ОЧИСТКА БАЗЫ КЛЮЧЕЙ";
                default:
                    return "НЕИЗВЕСТНАЯ ОПЕРАЦИЯ";
            }
        }

        /**
         * Тип операции
         * @return тип операции (@see Type)
         */
        @Type
        public int getServiceType() {
            return serviceType;
        }

        /**
         * Тип операции
         * @param serviceType тип операции (@see Type)
         */
        public void setServiceType(@Type int serviceType) {
            this.serviceType = serviceType;
        }

    }

    /**
     * Ответ на запрос сервисной операции
     */
    public static class Response extends BaseResponse {

        /**
         * Same code 64 as the Request. This Response extends BaseResponse rather than
         * TransResponse.
         */
        @Override
        public int getType() {
            return 64;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        /**
         * Конструктор пакета ответа на основе содержимого bundle
         *
         * @param bundle - bundle, полученный в intent data (см Intent.getExtras())
         */
        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Конструктор пустого пакета ответа, используемый для формирования пакета ответа
         */
        public Response() {
        }

    }
}
