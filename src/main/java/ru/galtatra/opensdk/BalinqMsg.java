/*
 * Pairs a request and a response for command type 8, held as nested classes of a holder that
 * cannot be instantiated. The request adds one currency code string to the shared base fields. It
 * moves that string in and out of a Bundle under the "currency_code" key, and the response adds
 * nothing to what its parent reads.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class BalinqMsg {
    private BalinqMsg() {}

    public static class Request extends BaseRequest {
        private String currencyCode;

        public Request() {
        }

        public Request(Bundle extras) {
            fromBundle(extras);
        }

        @Override
        public void fromBundle(Bundle extras) {
            super.fromBundle(extras);
            this.currencyCode = IntentUtil.getStringExtra(extras, "currency_code");
        }

        @NonNull
        @Override
        public Bundle toBundle(@NonNull Bundle extras) {
            super.toBundle(extras);
            extras.putString("currency_code", currencyCode);
            return extras;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        @Override
        public int getType() {
            // Same value as Response.getType, which is what ties the two classes together.
            return 8;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }
    }

    public static class Response extends TransResponse {

        public Response() {
        }

        public Response(Bundle extras) {
            fromBundle(extras);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 8;
        }
    }
}
