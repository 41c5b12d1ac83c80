/*
 * Pairs a request and a response for the LOG_ON command code with no fields of their own. Both
 * inherit Bundle conversion, and the Bundle constructors just run fromBundle.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.LOG_ON;

import android.os.Bundle;

public class LogOn {

    private LogOn() {

    }

    public static class Request extends BaseRequest {

        @Override public int getType() {
            return LOG_ON;
        }

        public Request() {

        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Returns true unconditionally, since the request has no fields of its own.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return LOG_ON;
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
