/*
 * Wraps command 69 as a request and a response that carry no fields of their own; checkArgs always
 * passes, and TransAPIImpl builds this response when a result has command_type 69.
 */
package ru.galtatra.opensdk;

import android.os.Bundle;

public class SaUpdateMsg {

    private SaUpdateMsg() {}

    public static class Request extends BaseRequest {

        @Override
        public int getType() {
            return 69;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        /**
         * Only the inherited fields are filled from the extras, as this command reads no keys of
         * its own.
         */
        public Request(Bundle intentExtras) {
            fromBundle(intentExtras);

        }

        public Request() {}

    }

    public static class Response extends TransResponse {

        @Override
        public int getType() {
            return 69;
        }

        @Override
        public boolean checkArgs() {
            return true;
        }

        public Response(Bundle intentExtras) {
            fromBundle(intentExtras);
        }

        public Response() {}

    }
}
