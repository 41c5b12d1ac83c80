/*
 * Pairs a request and a response for the LOG_OFF command code with no fields of their own. Bundle
 * conversion is inherited, and the Bundle constructors only delegate to fromBundle.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.LOG_OFF;

import android.os.Bundle;

public class LogOff {

    private LogOff() {

    }

    public static class Request extends BaseRequest {

        @Override public int getType() {
            return LOG_OFF;
        }

        public Request() {

        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Returns true unconditionally; there are no fields of its own to validate.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return LOG_OFF;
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
