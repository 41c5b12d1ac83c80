/*
 * Pairs a request and a response for the INFO_KEYS command code, neither with fields of its own.
 * All Bundle conversion is inherited, and the Bundle constructors just call fromBundle.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.INFO_KEYS;

import android.os.Bundle;

public class KeysInfoMsg {

    private KeysInfoMsg() {

    }

    public static class Request extends BaseRequest {

        @Override
        public int getType() {
            return INFO_KEYS;
        }

        public Request() {

        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Always true, as there are no fields here that could be invalid.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends TransResponse {

        @Override public int getType() {
            return INFO_KEYS;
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
