/*
 * Pairs a request and a response for the LOAD_KEYS command code, neither with fields of its own.
 * Both inherit all Bundle conversion, and each Bundle constructor only runs fromBundle.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.LOAD_KEYS;

import android.os.Bundle;

public class LoadKeyMsg {

    private LoadKeyMsg() {

    }

    public static class Request extends BaseRequest {

        @Override public int getType() {
            return LOAD_KEYS;
        }

        public Request() {

        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Always passes, because the request carries nothing beyond its base fields.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return LOAD_KEYS;
        }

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
