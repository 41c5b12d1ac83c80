/*
 * Pairs a request and a response for the KEY_BINDING command code, neither with fields of its own.
 * Both rely on their base classes for all Bundle conversion, and their Bundle constructors simply
 * run fromBundle.
 */
package ru.galtatra.opensdk;

import static ru.galtatra.opensdk.Constants.KEY_BINDING;

import android.os.Bundle;

public class KeyBindingMsg {

    private KeyBindingMsg() {

    }

    public static class Request extends BaseRequest {

        @Override
        public int getType() {
            return KEY_BINDING;
        }

        public Request() {

        }

        public Request(Bundle bundle) {
            fromBundle(bundle);
        }

        /**
         * Accepts every state, since the request has nothing of its own to check.
         */
        @Override
        public boolean checkArgs() {
            return true;
        }
    }

    public static class Response extends TransResponse {

        @Override public int getType() {
            return KEY_BINDING;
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
