/*
 * Request and response for command type 7 that carry nothing beyond their base classes. The
 * request's argument check always passes, and both sides build themselves from a Bundle through
 * the inherited fromBundle.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

public class CancelLastTransactionMsg {
    private CancelLastTransactionMsg() {
    }

    public static class Request extends BaseRequest {

        public Request() {
        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            // Kept equal to Response.getType so both sides agree.
            return 7;
        }
    }

    public static class Response extends TransResponse {

        public Response() {
        }

        public Response(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 7;
        }
    }
}
