/*
 * Request and response for command type 62. Neither adds fields, so only the shared base fields
 * cross the Bundle, and the request's argument check always returns true.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

public class CheckConnectMsg {
    private CheckConnectMsg() {
    }

    public static class Request extends BaseRequest {

        public Request() {}

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            // Kept equal to Response.getType.
            return 62;
        }

    }

    public static class Response extends TransResponse {
        public Response() {}

        public Response(Bundle extras) {
            fromBundle(extras);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 62;
        }

    }

}
