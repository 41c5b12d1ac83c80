/*
 * Card-reading messages: Request sends an amount in minor units and an ISO 4217 currency code, and
 * Response adds the card data as a TLV byte array on top of TransResponse. Both move their fields
 * through a Bundle under fixed keys after the base fields. Both report type code 99, the code
 * generateRequest maps to this Request.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Чтение карты
 */
public class ReadCardMsg {
    private ReadCardMsg() {
    }

    public static class Request extends BaseRequest {
        /**
         * Сумма транзакции в минимальных еденицах
         */
        @IntRange(from = 0L, to = 9999999999L)
        private long amount;
        /**
         * Код валюты по ISO 4217
         */
        private String currencyCode;

        public Request() {
        }

        public Request(Bundle workIntent) {
            fromBundle(workIntent);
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

        @Override
        public int getType() {
            return 99;
        }

        public void setAmount(@IntRange(from = 0L, to = 9999999999L) long amount) {
            this.amount = amount;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            // Uses the same request_amount and currency_code keys as PreAuthMsg.Request.
            amount = IntentUtil.getLongExtra(bundle, "request_amount");
            currencyCode = IntentUtil.getStringExtra(bundle, "currency_code");
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putLong("request_amount", amount);
            bundle.putString("currency_code", currencyCode);
            return bundle;
        }
        @Override
        public String toLog() {
            StringBuilder builder = new StringBuilder();
            // The amount is always logged, so 500 gives "Amount: 500". The currency follows on its
            // own line only when isAvailable accepts it, and the base log comes last.
            builder.append(String.format("Amount: %d", amount));
            if (isAvailable(currencyCode)){
                builder.append(String.format("\nCurrency Code: %s", currencyCode));
            }
            return builder.append("\n" + super.toLog()).toString();
        }
        @Override
        public String toString() {
            return super.toString() + " " + amount + " " + currencyCode;
        }
    }

    public static class Response extends TransResponse {
        /**
         * Данные карты в формате TLV
         */
        private byte[] tlvData;

        public Response() {
        }

        public Response(Bundle workIntent) {
            fromBundle(workIntent);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public byte[] getTlvData() {
            return tlvData;
        }

        @Override
        public int getType() {
            return 99;
        }

        public void setTlvData(byte[] tlvData) {
            this.tlvData = tlvData;
        }

        @Override
        public void fromBundle(Bundle bundle) {
            // Base response fields are read first, then the TLV bytes from
            // response_extra_tlv_data, the key toBundle writes.
            super.fromBundle(bundle);
            tlvData = IntentUtil.getByteArrayExtra(bundle, "response_extra_tlv_data");
        }

        @Override
        @NonNull
        public Bundle toBundle(@NonNull Bundle bundle) {
            super.toBundle(bundle);
            bundle.putByteArray("response_extra_tlv_data", tlvData);
            return bundle;
        }

    }
}
