/*
 * Request and response for command type 6 with no fields of their own. The request carries only
 * the base app id, package name and kiosk flag, and each Bundle constructor fills its object
 * through fromBundle.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

public class CloseDayMsg {


    private CloseDayMsg() {
    }

    public static class Request extends BaseRequest {

        public Request() {
        }

        public Request(Bundle extras) {
            fromBundle(extras);
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        @Override
        public int getType() {
            return 6;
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
            return 6;
        }

    }

}
